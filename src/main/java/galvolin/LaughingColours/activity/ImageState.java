/*
 * Value holder for a TouchImageView's zoom scale, translation, scale type and owning view; every
 * field except the owner is public and mutable.
 */
package galvolin.LaughingColours.activity;

import android.widget.ImageView;

final class ImageState {
   final TouchImageView owner;
   public float scale;
   public float translateX;
   public float translateY;
   public ImageView.ScaleType scaleType;

   public ImageState(TouchImageView view, float scale, float translateX, float translateY, ImageView.ScaleType scaleType) {
      this.owner = view;
      this.scale = scale;
      this.translateX = translateX;
      this.translateY = translateY;
      this.scaleType = scaleType;
   }
}
