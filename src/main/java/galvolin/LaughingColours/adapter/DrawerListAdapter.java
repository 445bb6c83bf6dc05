/*
 * List adapter for the navigation drawer, backed by the list it is given. getItemId and getView
 * cast its elements to CategoryItem, so it must hold only those. Each row inflates drawer_row,
 * shows sliderName and loads imgUrl through WallpaperGridAdapter.loadImage.
 */
package galvolin.LaughingColours.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import galvolin.LaughingColours.R;
import galvolin.LaughingColours.model.CategoryItem;

/**
 * The drawer's rows: each stored category's image and name.
 */
public class DrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList categories;

    public DrawerListAdapter(Context context, ArrayList categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The category id doubles as the row id.
        return ((CategoryItem) categories.get(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so both its text and its image are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_row, parent, false);
        }
        CategoryItem category = (CategoryItem) categories.get(position);
        ((TextView) convertView.findViewById(R.id.drawer_name)).setText(category.sliderName);
        ImageView image = (ImageView) convertView.findViewById(R.id.drawer_image);
        // Width and height 0 ask Volley's ImageRequest for the full decoded size.
        WallpaperGridAdapter.loadImage(image, category.imgUrl, 0, 0);
        return convertView;
    }
}
