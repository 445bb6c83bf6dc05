/*
 * Main wallpaper screen. onCreate reads the half-width image size, pads and installs the toolbar,
 * fills the drawer list with categories from DatabaseHelper and sets a two-column grid. It then
 * clears the static itemList and starts CategoryLoadTask with endpoint "popular.php".
 * loadMoreItems pages through Config.wallpaperArray three entries at a time, turns each JSON
 * object into a Wallpaper in itemList and notifies gridAdapter. nextIndex and endIndex carry the
 * paging position between calls. SecondActivity reads the same static itemList by the tapped grid
 * position. Back goes to ExitActivity, and the options menu opens CreditActivity.
 */
package galvolin.LaughingColours.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

import galvolin.LaughingColours.R;
import galvolin.LaughingColours.adapter.DrawerListAdapter;
import galvolin.LaughingColours.adapter.WallpaperGridAdapter;
import galvolin.LaughingColours.database.DatabaseHelper;
import galvolin.LaughingColours.model.Wallpaper;

import org.json.JSONException;
import org.json.JSONObject;

public class NavDrawerActivity extends AppCompatActivity {

    /**
     * Shared by reference with SecondActivity, which looks items up by the grid position passed in
     * the intent, so this list's order must match the grid's order.
     */
    static List itemList = new ArrayList<>();

    private Toolbar toolbar;
    private ListView drawerList;
    DrawerLayout drawerLayout;
    private boolean drawerInitialized;
    NavigationView navigationView;
    Fragment fragment = null;
    FrameLayout contentFrame;
    LinearLayoutManager layoutManager;
    RequestQueue requestQueue;
    ArrayList categoryList;
    DrawerListAdapter drawerAdapter;
    ProgressDialog progressDialog;
    /**
     * The next array index to show: the first page adds indices 0 to 9, counting this up to 10.
     */
    int nextIndex = 0;
    /**
     * loadMoreItems overwrites this with nextIndex + 3 on each call. The starting value 10 is the
     * end of the first page.
     */
    int endIndex = 10;
    WallpaperGridAdapter gridAdapter;

    /**
     * Relative script name for the load task, set to "popular.php" just before CategoryLoadTask
     * starts.
     */
    String endpoint;
    RecyclerView recyclerView;
    /**
     * Half the screen width stored by LaunchActivity, or 0 if it was never stored.
     */
    int imageWidth;

    /**
     * Reads three entries starting at nextIndex. With nextIndex 10, indices 10, 11 and 12 are added
     * and nextIndex ends at 13.
     */
    static void loadMoreItems(NavDrawerActivity activity) {      // adds the next three items of the downloaded list
        activity.endIndex = activity.nextIndex + 3;
        try {
            // nextIndex advances once per added item. If an index is past the array end,
            // getJSONObject throws and the items added so far stay in the list; the adapter is told
            // of them either way.
            for (int index = activity.nextIndex; index < activity.endIndex; index++) {
                Wallpaper wallpaper = new Wallpaper();
                // Reads the static Config.wallpaperArray, so that array must already hold the
                // downloaded wallpapers when this runs.
                JSONObject jsonObject = Config.wallpaperArray.getJSONObject(index);
                int id = jsonObject.getInt("id");
                String thumbImage = jsonObject.getString("thumb_image");
                String originalImage = jsonObject.getString("original_image");
                int catId = jsonObject.getInt("cat_id");
                wallpaper.id = id;
                wallpaper.catId = catId;
                wallpaper.thumbImage = thumbImage;
                wallpaper.originalImage = originalImage;
                itemList.add(wallpaper);
                activity.nextIndex++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed finishes this activity, ExitActivity is started in its place.
        startActivity(new Intent(NavDrawerActivity.this, ExitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_drawer);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
        imageWidth = pref.getInt("Size_Imagew", 0);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;
        toolbar.setPadding(0, titleBarHeight, 0, 0);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        drawerList = (ListView) findViewById(R.id.listnav);
        drawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer);

        if (toolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_drawer);
            toolbar.setNavigationOnClickListener(new NavDrawerOpenClickListener(this));
        }

        // drawerInitialized starts false on every new instance, so the drawer is opened on each
        // onCreate.
        if (!drawerInitialized){
            drawerLayout.openDrawer(GravityCompat.START);
            drawerInitialized=true;
        }

        DatabaseHelper db = new DatabaseHelper(this);
        // Categories come from the local database, so the drawer is filled without waiting for the
        // network.
        categoryList = db.getCategoryList();

        drawerAdapter = new DrawerListAdapter(this, categoryList);
        drawerAdapter.notifyDataSetChanged();
        drawerList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        drawerList.setAdapter(drawerAdapter);
        // Single-choice mode plus setItemChecked highlights the row at the static
        // Config.selectedPosition, so the chosen category stays marked when the activity is
        // created again.
        drawerList.setItemChecked(Config.selectedPosition, true);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        contentFrame= (FrameLayout) findViewById(R.id.nav_contentframe);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        drawerLayout.closeDrawer(navigationView);

        // The endpoint must be set before the task starts, because the task runs against this
        // activity. The shared list is emptied first, so a screen started again (from the exit
        // screen) does not show the earlier screen's wallpapers twice.
        itemList.clear();
        endpoint = "popular.php";
        new CategoryLoadTask(this).execute();

        // Grid taps go through NavRecyclerTouchListener and then to NavItemSelectListener, which
        // receives this activity.
        recyclerView.addOnItemTouchListener(new NavRecyclerTouchListener(getApplicationContext(), recyclerView, new NavItemSelectListener(this)));

        drawerList.setOnItemClickListener(new NavDrawerItemClickListener(this));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings the navigation view above its siblings after a restore, so it is drawn on top and
        // gets touches first.
        navigationView.bringToFront();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item carries its own intent, so choosing it starts CreditActivity without any
        // onOptionsItemSelected handling.
        menu.add("Credits").setIntent(new Intent(this, CreditActivity.class));
        return true;
    }

}
