/*
 * Shows a static credits screen, opened from the "Credits" options menu item that
 * NavDrawerActivity adds. It inflates the credit layout and pushes the toolbar down by the gap
 * between the status bar and the content view. It then installs the toolbar as the action bar and
 * fills one text view with a fixed thank-you and disclaimer message.
 */
package galvolin.LaughingColours.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.TextView;

import galvolin.LaughingColours.R;

public class CreditActivity extends AppCompatActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_activity);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The visible display frame's top is the status bar height, and the content view's top
        // minus that is the extra space above the content. For example, a 24 px status bar and a
        // content top of 80 px give 56 px of top padding.
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;
        // Only the top padding is set, so the toolbar keeps zero padding on the other three sides.
        toolbar.setPadding(0, titleBarHeight, 0, 0);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        TextView txtCredit = (TextView) findViewById(R.id.text_credit);

        // The message is one concatenated literal, and the embedded newlines are what produce its
        // line breaks and blank lines in the TextView.
        String credit = "\nSpecial thanks to the following for making this app possible!\n" +
                "\nGreetings!\n" +
                "\nThank you for using this app!\n" +
                "In this page, we would like to dedicate\n" +
                "our gratitude to the following artists for\n" +
                "making this app possible:\n\n" +
                "In alphabetical order,\n" + "" +
                "-Alvero North\n" +
                "-Alvero South\n" +
                "-Alvero East\n" +
                "-Alvero West\n" +
                "-BrambleStatic\n" +
                "-dimlantern\n" +
                "-Drovanti\n" +
                "-Elverquin\n" +
                "-emberlo22\n" +
                "-Jalen Morrow\n" +
                "-Juniper Hale\n" +
                "-jtwinfield\n" +
                "-lumpet\n" +
                "-Morvane\n" +
                "-Silas Avery Dunmore\n\n" +
                "for without said artists' artworks, these wallpapers could not be enjoy enjoy by fans worldwide.\n\n" +
                "We would like to thank You for using this app " +
                "as well as for your support in our app. We will continue to ensure a high quality" +
                " app for all users to enjoy.\n\n" +
                "Remember to give us a rate if you like our app!\n\n" +
                "We hope you have a pleasant experience using this app, and find this app useful!\n\n" +
                "Thank you again!\n\n" +
                "Disclaimer:\n" +
                "This app is not official and it is not associated with The Pokemon Company or its affliates" +
                " in any manner. This app is created by pokemon fans for all Pokemon fans out there to enjoy!" +
                " We do not taken credit in the artworks present in this app, and had provided the original artists'" +
                " name as well as linking back to the original artists' webpages.";
        // The text is set once here, and nothing else in this activity changes it later.
        txtCredit.setText(credit);
    }
}
