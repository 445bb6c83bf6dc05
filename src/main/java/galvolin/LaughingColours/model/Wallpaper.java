/*
 * One wallpaper: the grid shows thumbImage, while the pager and the download use originalImage.
 */
package galvolin.LaughingColours.model;

public class Wallpaper {
    public int id;
    public int catId;
    public String thumbImage;
    public String originalImage;
}
