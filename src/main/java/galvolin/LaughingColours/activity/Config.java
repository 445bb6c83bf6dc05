/*
 * Static fields shared by every screen. They live as long as the process, and every activity reads
 * and writes the same values.
 */
package galvolin.LaughingColours.activity;

import org.json.JSONArray;

/**
 * Settings and state shared by the screens: the ad switch and unit ids, the wallpaper array of the
 * category shown and the drawer row chosen.
 */
public class Config {
    public static boolean adsEnabled = true;
    public static String interstitialAdUnitId = "interstitial";
    public static String bannerAdUnitId = "banner";
    /**
     * Null until a screen assigns it.
     */
    public static JSONArray wallpaperArray;
    public static int selectedPosition;
}
