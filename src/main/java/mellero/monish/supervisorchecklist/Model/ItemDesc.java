/*
 * Wraps a single item description string, null until setItemDesc is called.
 */
package mellero.monish.supervisorchecklist.Model;

public class ItemDesc {
    private String ItemDesc;

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }
}
