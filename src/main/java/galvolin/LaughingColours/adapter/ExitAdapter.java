/*
 * RecyclerView adapter over the list it is given, which must hold AppItem objects. The list is
 * kept by reference, so additions to it show once the adapter is notified.
 */
package galvolin.LaughingColours.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import galvolin.LaughingColours.R;
import galvolin.LaughingColours.model.AppItem;

/**
 * The exit screen's grid of other apps: each icon, imageSize wide, over its name.
 */
public class ExitAdapter extends RecyclerView.Adapter<ExitAdapter.ViewHolder> {

    private Context context;
    private List items;
    private int imageSize;

    public ExitAdapter(Context context, List items, int imageSize) {
        this.context = context;
        this.items = items;
        this.imageSize = imageSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item inflates exit_item. The holder finds the icon and name views once, so binding
        // does not search for them again.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.exit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppItem app = (AppItem) items.get(position);
        holder.name.setText(app.appName);
        // The icon is requested at imageSize by imageSize, so Volley decodes it no larger than
        // that.
        WallpaperGridAdapter.loadImage(holder.icon, app.iconUrl, imageSize, imageSize);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.exit_icon);
            name = (TextView) view.findViewById(R.id.exit_name);
        }
    }
}
