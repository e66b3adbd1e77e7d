/*
 * Maps the two migration keys onto PrefHelper preference calls: GRAMEEZ_MIGRATION holds a
 * collection of appliance ids and KITCHENWARE_AUTO_SELECTION holds a Boolean flag. Any other key
 * is ignored by set and remove, and get returns null for it. Keys must not be null, because a
 * switch on a null String throws NullPointerException.
 */
package com.zensavo.gsmodappliance.migration;

import com.zensavo.gsmodappliance.util.PrefHelper;

import java.util.ArrayList;
import java.util.Set;

import timber.log.Timber;

public class MigrationDataSourceImpl implements MigrationDataSource {

    public static final String GRAMEEZ_MIGRATION = "GRAMEEZ_MIGRATION";

    public static final String KITCHENWARE_AUTO_SELECTION = "KITCHENWARE_AUTO_SELECTION";

    @Override
    public void set(final String key, final Object value) {
        // A null value is ignored and leaves the stored value unchanged, so clearing a key needs
        // remove.
        if (value == null) {
            return;
        }

        switch (key) {
            case GRAMEEZ_MIGRATION:
                try {
                    // Because of type erasure this cast only checks that the value is a Set; any
                    // other type throws ClassCastException, which is logged and dropped. The set
                    // is copied into a list in its own iteration order.
                    final Set<String> idsSet = (Set<String>) value;
                    PrefHelper.setKitchenwarePreviouslyAsUserApplianceIds(new ArrayList<>(idsSet));
                } catch (final ClassCastException e) {
                    Timber.w(e);
                }
                break;
            case KITCHENWARE_AUTO_SELECTION:
                // Values that are not Boolean are dropped without logging.
                if (value instanceof Boolean) {
                    PrefHelper.setAutoKitchenwareSelectionForMajV9Done((Boolean) value);
                }
                break;
        }
    }

    @Override
    public Object get(final String key) {
        switch (key) {
            case GRAMEEZ_MIGRATION:
                return PrefHelper.getKitchenwarePreviouslyAsUserApplianceIds();
            case KITCHENWARE_AUTO_SELECTION:
                return PrefHelper.isAutoKitchenwareSelectionForMajV9Done();
            default:
                break;
        }
        return null;
    }

    @Override
    public void remove(final String key) {
        switch (key) {
            case GRAMEEZ_MIGRATION:
                PrefHelper.removeKitchenwarePreviouslyAsUserApplianceIds();
                break;
            case KITCHENWARE_AUTO_SELECTION:
                PrefHelper.removeAutoKitchenwareSelectionForMajV9Done();
                break;
        }
    }
}
