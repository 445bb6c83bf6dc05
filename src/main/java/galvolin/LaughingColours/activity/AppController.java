/*
 * Holds the running Application object in a static field so other code can reach it, and builds
 * one shared Volley request queue lazily on the first addToRequestQueue call. Each request sent
 * through it is tagged with this class's simple name.
 */
package galvolin.LaughingColours.activity;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue mRequestQueue;

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {                //singleton class
        return mInstance;
    }

    public final <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        if(mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(request);
    }
}
