/*
 * Wraps whichever platform scroller the running API level offers for flings. usePrimary tells
 * callers which of the two fields is set; the other stays null.
 */
package galvolin.LaughingColours.activity;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * The fling scroller: a Scroller before API 9, an OverScroller from then on.
 */
final class CompatScroller {
   final TouchImageView owner;
   boolean usePrimary;
   Scroller primaryScroller;
   OverScroller secondaryScroller;

   CompatScroller(TouchImageView view, Context context) {
      this.owner = view;
      // GINGERBREAD is API 9, so API 8 and lower get the plain Scroller.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
         this.usePrimary = true;
         this.primaryScroller = new Scroller(context);
      } else {
         this.usePrimary = false;
         this.secondaryScroller = new OverScroller(context);
      }
   }
}
