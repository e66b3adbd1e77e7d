package zensavo.com.shoppinglist.ui.base;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import zensavo.com.shoppinglist.R;

/**
 * Base of the shopping list dialogs: a toolbar whose close button dismisses the dialog.
 */
public abstract class ShoppingListBaseDialogFragment extends DialogFragment {

    protected void setupToolbar(Toolbar toolbar) {
        // The close icon replaces any navigation icon that the layout sets.
        toolbar.setNavigationIcon(R.drawable.ic_shoppinglist_close_24dp);
        toolbar.setNavigationOnClickListener(v -> onNavigationButtonClick());
    }

    /**
     * Subclasses override this to act on close; by default the dialog is only dismissed.
     */
    protected void onNavigationButtonClick() {
        dismiss();
    }
}
