package com.zensavo.mod.content.util;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public class ActivityUtils {

    /** Class non instanciable */
    private ActivityUtils() {
        // NO-OP
    }

    /**
     * Permet d'ajouter un fragment à une activaté.
     *
     * @param fragmentManager interface pour interragir avec des fragments associés à une activité
     * @param fragment        fragment qui va être ajouté à l'activité
     */
    public static void addFragmentToActivity(
            FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // Fails immediately on a null manager or fragment instead of inside the transaction.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        // commit() is asynchronous, so the fragment is not attached when this returns.
        transaction.commit();
    }

    /**
     * Permet de remplacer le fragment d'une activité, en ajoutant la transaction à la pile de retour.
     *
     * @param fragmentManager interface pour interragir avec des fragments associés à une activité
     * @param fragment        fragment qui va remplacer celui de l'activité
     */
    public static void replaceFragmentFromActivity(
            FragmentManager fragmentManager, Fragment fragment, int containerId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        // Adding to the back stack lets Back undo the replace and restore the previous fragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
