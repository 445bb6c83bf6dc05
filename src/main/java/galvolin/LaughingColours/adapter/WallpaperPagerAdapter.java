/*
 * PagerAdapter over the list it is given, whose items must be Wallpaper. Each page is a new
 * TouchImageView, added to the container and returned as the page key.
 */
package galvolin.LaughingColours.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import galvolin.LaughingColours.activity.TouchImageView;
import galvolin.LaughingColours.model.Wallpaper;

/**
 * The viewer's pages: one zoomable TouchImageView per Wallpaper, showing its original image. The
 * pager itself is set to the opening position.
 */
public class WallpaperPagerAdapter extends PagerAdapter {

    private Context context;
    private List items;

    public WallpaperPagerAdapter(Context context, List items, int position) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so pages are matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView image = new TouchImageView(context);
        // Size 0 by 0 loads the original image at full size, leaving fitting and zoom to
        // TouchImageView.
        WallpaperGridAdapter.loadImage(image, ((Wallpaper) items.get(position)).originalImage, 0, 0);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view drops the page. If the page comes back, the pager builds it again with
        // a fresh load.
        container.removeView((View) object);
    }
}
