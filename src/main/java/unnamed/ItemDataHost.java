/*
 * Lets callers read and replace the menu item entry an object holds.
 */
package unnamed;

public interface ItemDataHost {
    MenuItemEntry getItemData();

    void setItemData(MenuItemEntry itemData);
}
