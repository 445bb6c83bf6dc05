/*
 * Full-screen viewer for a tapped wallpaper. It reads the position from the "ItemPosition" extra
 * and shows the shared NavDrawerActivity.itemList in a ViewPager through WallpaperPagerAdapter,
 * starting at that position. Page changes and the download button are handled by their own
 * listeners. When Config.adsEnabled is set, it loads a banner and a back-press interstitial;
 * otherwise the banner layout is hidden. loadInterstitialAd and sendLike are helpers for
 * listeners: the first builds a fresh interstitial, and the second posts an item id through a
 * LikeCountRequest.
 */
package galvolin.LaughingColours.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import galvolin.LaughingColours.R;
import galvolin.LaughingColours.adapter.WallpaperPagerAdapter;

public class SecondActivity extends AppCompatActivity{       //second activity(show a full screen image when an image is clicked)

    private Toolbar toolbar;
    ViewPager viewPager;         //viewpager to slide the image
    int position;
    /**
     * This is a reference to NavDrawerActivity's static list, not a copy, so indices here match
     * the grid's positions.
     */
    List items = NavDrawerActivity.itemList;
    ProgressDialog progressDialog;
    int pageSize = 2;
    int currentIndex = 0;
    int currentPosition;
    int nextPosition;
    int previousPosition;
    int likeCount;
    ImageView downloadButton;
    private AdRequest adRequest;            // admob request to load an ad
    private AdRequest backAdRequest;
    private AdView adView;                                     //admob ad
    InterstitialAd interstitialAd;      //admob interstitial ad
    private InterstitialAd backInterstitialAd;

    static void sendLike(SecondActivity activity, int itemId) {      // posts the like of an item to the server
        String id = String.valueOf(itemId);
        LikeCountRequest likeRequest = new LikeCountRequest(activity, "http://gallery.example/gallery/funny_post/like_count.php",
                new LikeResponseListener(activity), new LikeErrorListener(activity), id);
        // Each call creates a new Volley queue instead of using AppController's shared one.
        Volley.newRequestQueue(activity).add(likeRequest);
    }

    @Override
    public void onBackPressed() {                        //if the interstitial ad is loaded then it will be shown on back press.
        super.onBackPressed();
        // backInterstitialAd is created only when ads are enabled, and the short-circuit && means
        // it is read only in that case.
        if (Config.adsEnabled && backInterstitialAd.isLoaded()) {
            backInterstitialAd.show();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_activity);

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

        // The back-press interstitial starts loading as the screen opens, so it can already be
        // loaded by the time back is pressed.
        if (Config.adsEnabled){
            backAdRequest = new AdRequest.Builder().build();
            backInterstitialAd = new InterstitialAd(this.getApplicationContext());
            backInterstitialAd.setAdUnitId(Config.interstitialAdUnitId);
            backInterstitialAd.loadAd(backAdRequest);
            backInterstitialAd.setAdListener(new BackAdListener(this));
        }
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adView);    //a relative layout to load the ad when admob is true.

        if (Config.adsEnabled) {
            adView = new AdView(this);
            adView.setAdUnitId(Config.bannerAdUnitId);
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adLayout.setVisibility(View.GONE);
        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        downloadButton = (ImageView) findViewById(R.id.dtown);
        position = this.getIntent().getIntExtra("ItemPosition", 0);          //position of the image which is clicked
        currentPosition = position;
        // For example, position 12 gives nextPosition 17 and previousPosition 7. For positions
        // under 5, previousPosition is negative.
        nextPosition = position+5;
        previousPosition = position-5;
        Log.i("MAin Lod", ""+position);
        // Throws IndexOutOfBoundsException when the extra points past the end of the list, before
        // the adapter is set.
        items.get(position);
        viewPager.setAdapter(new WallpaperPagerAdapter(getApplicationContext(), items, position));
        viewPager.setCurrentItem(position);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only dialog id 0 builds a dialog, and any other id returns null so no dialog is shown.
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(false);
                // A maximum of 100 lets callers report progress as a percentage.
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    public final void loadInterstitialAd() {                      //loads an interstitial ad when ads are enabled
        if(Config.adsEnabled) {
            adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(this.getApplicationContext());
            interstitialAd.setAdUnitId(Config.interstitialAdUnitId);
            // The listener is attached before loadAd, so it receives this ad's load events.
            interstitialAd.setAdListener(new InterstitialAdListener(this));
            interstitialAd.loadAd(adRequest);
        }
    }
}
