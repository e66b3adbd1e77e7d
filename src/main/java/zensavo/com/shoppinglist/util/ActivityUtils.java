package zensavo.com.shoppinglist.util;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment helpers of the shopping list screens.
 */
public class ActivityUtils {

    private ActivityUtils() {
        // not called
    }

    /**
     * Adds the fragment into the container of the activity's layout (the transaction is committed,
     * so it runs later on the main thread).
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }
}
