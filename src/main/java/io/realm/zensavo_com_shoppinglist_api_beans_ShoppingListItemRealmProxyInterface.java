/*
 * Declares get and set accessors for a shopping list item: its id, its name, a checked flag, and
 * the dates it was created and checked. Both dates use java.util.Date rather than text.
 */
package io.realm;

import java.util.Date;

public interface zensavo_com_shoppinglist_api_beans_ShoppingListItemRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$dateChecked();
    public void realmSet$dateChecked(Date value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
}
