/*
 * RecyclerView adapter that builds each cell in code as a square ImageView and fills it with the
 * wallpaper's thumbImage. Its static loadImage is also used by the drawer, exit and pager
 * adapters. Images go through AppController's Volley queue, decoded as RGB_565 and center-cropped
 * when scaled.
 */
package galvolin.LaughingColours.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import galvolin.LaughingColours.activity.AppController;
import galvolin.LaughingColours.model.Wallpaper;

/**
 * The main screen's grid: one square thumbnail, imageWidth wide, per Wallpaper.
 */
public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.ViewHolder> {

    private Context context;
    private List items;
    private int imageWidth;

    public WallpaperGridAdapter(Context context, List items, int imageWidth) {
        this.context = context;
        this.items = items;
        this.imageWidth = imageWidth;
    }

    /**
     * Loads url into view with Volley. The view keeps the url as its tag, so a recycled view only
     * shows the image it was last bound to.
     */
    static void loadImage(final ImageView view, final String url, int width, int height) {
        view.setTag(url);
        // Clearing the image first keeps a recycled view from showing its old picture while the
        // new one loads.
        view.setImageDrawable(null);
        // The error listener is null, so a failed load leaves the view empty.
        AppController.getInstance().addToRequestQueue(new ImageRequest(url, bitmap -> {
            // Example: a view bound to A, then to B, carries B's tag. When A's bitmap arrives late
            // the tags differ and A is dropped.
            if (url.equals(view.getTag())) {
                view.setImageBitmap(bitmap);
            }
        }, width, height, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Both sides are imageWidth, so cells are square and match the size passed to loadImage.
        image.setLayoutParams(new RecyclerView.LayoutParams(imageWidth, imageWidth));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Wallpaper wallpaper = (Wallpaper) items.get(position);
        loadImage(holder.image, wallpaper.thumbImage, imageWidth, imageWidth);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
