/*
 * Filled column by column in DatabaseHelper.getCategoryList and shown by DrawerListAdapter.
 */
package galvolin.LaughingColours.model;

/**
 * One row of the poke_category table.
 */
public class CategoryItem {
    public int id;
    public String sliderName;
    public String phpName;
    public String imgUrl;
}
