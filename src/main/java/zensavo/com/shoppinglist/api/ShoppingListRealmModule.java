package zensavo.com.shoppinglist.api;

import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;

import io.realm.annotations.RealmModule;

/**
 * Realm module to register Realm objects
 */
@RealmModule(library = true, classes = {ShoppingListItem.class, ShoppingListObject.class})
public class ShoppingListRealmModule {
    // No method since module is for modules (library = true)
}
