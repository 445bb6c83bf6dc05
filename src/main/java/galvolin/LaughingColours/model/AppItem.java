/*
 * One app of the exit list, filled by ExitResponseListener from a JSON entry.
 */
package galvolin.LaughingColours.model;

public class AppItem {
    public int id;
    public String packageName;
    public String iconUrl;
    public String appName;
}
