/*
 * Builds queries over stored LegalObject records, starting from the LegalApi singleton's Realm.
 */
package com.zensavo.mod_android_legal.api;

import com.zensavo.mod_android_legal.api.beans.LegalObject;
import com.zensavo.modcore.AbsGSQuery;
import com.zensavo.modcore.GSQueryException;

public class LegalQuery extends AbsGSQuery<LegalObject, LegalQuery> {

    public LegalQuery() {
        try {
            // getInstance throws IllegalArgumentException until initialize has run, and that error
            // is rethrown as GSQueryException so callers see a query-level failure.
            mQuery = LegalApi.getInstance().getRealm().where(LegalObject.class);
        } catch (IllegalArgumentException e) {
            //If the LegalApi is not initialized, throw this exception
            throw new GSQueryException("Impossible to make query : The "
                    + LegalObject.class.getSimpleName()
                    + " must be initialized before");
        }
    }

    @Override
    protected FIELD_TYPE getRealmType(String columnName) {
        // Returns null for every column name, so no type mapping is given.
        return null;
    }

    @Override
    protected String getRealmColumn(String columnName) {
        return null;
    }
}
