/*
 * Exit screen, reached by pressing back on the wallpaper grid. It queues a JSON request on the
 * shared AppController queue, and ExitResponseListener and ExitErrorListener handle the reply.
 * Items are shown in a two-column grid whose ExitAdapter gets the static items list. The Yes, No
 * and Rate text views each get their own click listener, and grid taps go through
 * RecyclerItemTouchListener to ExitItemClickListener. Pressing back here starts NavDrawerActivity
 * again.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import galvolin.LaughingColours.R;
import galvolin.LaughingColours.adapter.ExitAdapter;

import org.json.JSONArray;

public class ExitActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    RequestQueue requestQueue;
    JSONArray jsonArray;
    ExitAdapter adapter;
    int imageSize;
    /**
     * Static, and replaced by a new empty list in each onCreate before the adapter receives it, so
     * each exit screen starts with no items.
     */
    static List items;

    TextView txtNo;
    TextView txtYes;
    TextView txtRate;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ExitActivity.this, NavDrawerActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitactivity);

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

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
        // Half the screen width, written by LaunchActivity, for example 540 for a 1080 px wide
        // display. It reads 0 if that key was never stored.
        imageSize = pref.getInt("Size_Imagewexit", 0);
        items = new ArrayList();
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest("http://gallery.example/app_add/app_add.php",
                new ExitResponseListener(this), new ExitErrorListener(this));
        // The request is queued before the grid and adapter are built, but Volley delivers the
        // reply on the main thread only after onCreate has returned.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerviewexit);
        // Two columns match the stored image size, which is half the screen width.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExitAdapter(getApplicationContext(), items, imageSize);
        recyclerView.setAdapter(adapter);

        txtNo = (TextView)findViewById(R.id.txt_no);
        txtYes = (TextView)findViewById(R.id.txt_yes);
        txtRate = (TextView)findViewById(R.id.txt_rate);

        txtYes.setOnClickListener(new ExitBroadcastListener(this));

        txtNo.setOnClickListener(new ExitToNavListener(this));

        txtRate.setOnClickListener(new ExitRateListener(this));

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), recyclerView, new ExitItemClickListener(this)));

    }
}
