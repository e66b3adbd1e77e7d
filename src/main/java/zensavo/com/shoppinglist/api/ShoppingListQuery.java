/*
 * Runs a Realm query over ShoppingListObject for this module and turns filter keys into column
 * names through getRealmColumn. The constructor opens the query on the module's Realm, so that
 * Realm must be set up first.
 */
package zensavo.com.shoppinglist.api;

import com.zensavo.modcore.AbsGSQuery;
import com.zensavo.modcore.GSQueryException;

import zensavo.com.shoppinglist.api.beans.ShoppingListObject;

/**
 * Query available for module Shopping List
 */
public class ShoppingListQuery extends AbsGSQuery<ShoppingListObject, ShoppingListQuery> {

    @Override
    protected FIELD_TYPE getRealmType(String key) {
        // Every key gets null, so no field type is given for any filter.
        return null;
    }

    @Override
    protected String getRealmColumn(String key) {
        // Filter keys map to Realm columns; unknown keys give null.
        switch (key) {
            case ShoppingListFilter.ID:
                return ShoppingListObject.ID;
            case ShoppingListFilter.NAME:
                return ShoppingListObject.NAME;
        }
        return null;
    }

    public ShoppingListQuery() {
        try {
            // An IllegalArgumentException from opening the query is rethrown as GSQueryException,
            // with a message naming the object class.
            mQuery = ShoppingListApi.getInstance().getRealm().where(ShoppingListObject.class);
        } catch (IllegalArgumentException e) {
            throw new GSQueryException("Impossible to make query : The " + ShoppingListObject.class.getSimpleName() + " must be initialized before");
        }
    }
}
