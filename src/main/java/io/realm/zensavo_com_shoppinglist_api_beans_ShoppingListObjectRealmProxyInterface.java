/*
 * Declares accessors for a shopping list: its id and name, three boolean state flags, a creation
 * date, and a Realm list of its items. The item type has its own accessor interface.
 */
package io.realm;

import zensavo.com.shoppinglist.api.beans.ShoppingListItem;

import java.util.Date;

public interface zensavo_com_shoppinglist_api_beans_ShoppingListObjectRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The boolean accessors use primitives, so they can never return null, unlike the String and
     * Date accessors.
     */
    public boolean realmGet$done();
    public void realmSet$done(boolean value);
    public boolean realmGet$hasBeenFocusedByUser();
    public void realmSet$hasBeenFocusedByUser(boolean value);
    public boolean realmGet$isAlreadyDiscovered();
    public void realmSet$isAlreadyDiscovered(boolean value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public RealmList<ShoppingListItem> realmGet$items();
    public void realmSet$items(RealmList<ShoppingListItem> value);
}
