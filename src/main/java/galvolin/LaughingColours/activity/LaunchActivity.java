/*
 * Splash screen that starts the app. On Lollipop and later it lays out behind a transparent status
 * bar. It stores half the screen width in the "MyPref" preferences for the grid and exit screens,
 * opens a DatabaseHelper and checks connectivity once. When offline, it shows a non-cancelable
 * dialog whose button is handled by LaunchDialogClickListener. When online, it runs
 * LaunchLoadTask. loadSlider is a static helper that queues the slider request on AppController's
 * queue, with LaunchSliderListener and LaunchErrorListener as the callbacks.
 */
package galvolin.LaughingColours.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import galvolin.LaughingColours.R;
import galvolin.LaughingColours.database.DatabaseHelper;

import org.json.JSONArray;

public class LaunchActivity extends AppCompatActivity {

    JSONArray jsonArray;
    RequestQueue requestQueue;

    DatabaseHelper storage;

    boolean isOnline;

    static void loadSlider(LaunchActivity activity) {        // requests the slider data and queues the request
        activity.requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        // Successful responses go to LaunchSliderListener and failures go to LaunchErrorListener,
        // and both are given this activity.
        JsonObjectRequest sliderRequest = new JsonObjectRequest("http://gallery.example/gallery/funny_post/Php_All_Cat/funnypost_slider.php",
                new LaunchSliderListener(activity), new LaunchErrorListener(activity));
        AppController.getInstance().addToRequestQueue(sliderRequest);
    }

    final boolean isNetworkAvailable() {                      // check network connection
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no default network exists, which is why the null
        // check comes before isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Online only when an active network exists and is connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();        // returns true when there is network connection
        return isConnected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {     // launch activity is used as the splash screen of the app
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_launch_screen);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        SharedPreferences.Editor editor = pref.edit();
        // Both keys get the same value because both screens lay images out in two columns. For
        // example, a width of 1080 stores 540 under each key.
        editor.putInt("Size_Imagew", width / 2);
        editor.putInt("Size_Imagewexit", width / 2);
        // commit writes synchronously, so the values are on disk before any later activity reads
        // them.
        editor.commit();

        storage = new DatabaseHelper(getApplicationContext());

        // Connectivity is sampled only here, so a connection that comes up later is not noticed by
        // this activity on its own.
        isOnline = isNetworkAvailable();

        if (!isOnline) {                                    // if there is no network connection, a dialog asks the user to check it
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back or an outside tap cannot dismiss it, and the user can leave
            // it only through its button.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.show();

            TextView text1 = (TextView) dialog.findViewById(R.id.text);
            text1.setText("Check Your Connection And Try Again");

            Button cancel = (Button) dialog.findViewById(R.id.dialogButtonOK);
            cancel.setOnClickListener(new LaunchDialogClickListener(this, dialog));
        } else {
            new LaunchLoadTask(this).execute();
        }

    }

}
