// The start command's host (Robolectric stands in for the device): brings the gallery server
// stand-in up, launches the manifest's launcher activity, runs the app as a device would until the
// main screen shows its wallpapers, then prints what that screen lists and saves it as
// target/main-screen.png. Run by the README's start command, not by the tests.
package galvolin.LaughingColours.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import galvolin.LaughingColours.GalleryServer;
import galvolin.LaughingColours.R;
import galvolin.LaughingColours.model.CategoryItem;
import galvolin.LaughingColours.model.Wallpaper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        GalleryServer.start();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity activity;
        do {
            System.out.println("Starting " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            if (!(activity instanceof NavDrawerActivity)) {
                intent = Device.nextStarted(activity);
            }
        } while (!(activity instanceof NavDrawerActivity));

        NavDrawerActivity main = (NavDrawerActivity) activity;
        Device.waitFor(() -> !main.progressDialog.isShowing() && !main.recyclerView.hasPendingAdapterUpdates());
        Device.waitFor(() -> {
            for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
                if (((android.widget.ImageView) main.recyclerView.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        ListView drawer = (ListView) main.findViewById(R.id.listnav);
        System.out.println("Drawer categories:");
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            CategoryItem category = (CategoryItem) drawer.getAdapter().getItem(i);
            System.out.println("  " + category.sliderName + " (" + category.phpName + ")");
        }
        System.out.println("Wallpaper grid, " + main.gridAdapter.getItemCount() + " thumbnails in 2 columns:");
        for (Object item : NavDrawerActivity.itemList) {
            System.out.println("  wallpaper " + ((Wallpaper) item).id + ": " + ((Wallpaper) item).thumbImage);
        }

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the main screen as target/main-screen.png");
    }
}
