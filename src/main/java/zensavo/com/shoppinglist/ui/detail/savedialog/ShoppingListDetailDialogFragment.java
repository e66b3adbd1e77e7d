/*
 * Wraps a shopping-list detail fragment in a fragment that can show as a dialog, and adds a save
 * button that copies the checked items into a new or existing list. The two-argument newInstance
 * reuses any fragment the manager already holds under TAG, or builds one that carries the list as
 * an argument, and keeps the manager for show(). onCreateView reads the list back, attaches or
 * reuses a child ShoppingListDetailFragment and gives it a ShoppingListDetailDialogPresenter built
 * on that list. A save click reads all lists and opens a picker whose first entry means a new
 * list. Confirming writes the items, notifies the module callback and closes this fragment.
 */
package zensavo.com.shoppinglist.ui.detail.savedialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.base.ShoppingListBaseDialogFragment;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailFragment;

import java.util.LinkedList;
import java.util.List;

/**
 * {@link DialogFragment} used to display a shopping list with SaveToListButton.
 */
public class ShoppingListDetailDialogFragment extends ShoppingListBaseDialogFragment {

    public static final String TAG = ShoppingListDetailDialogFragment.class.getSimpleName();
    private static final String ARG_SHOPPING_LIST_OBJECT = "ARG_SHOPPING_LIST_OBJECT";
    private FragmentManager mDialogFragmentManager;

    public ShoppingListDetailDialogFragment() {
        //no-op
    }

    public static ShoppingListDetailDialogFragment newInstance(FragmentManager dialogFragmentManager, ShoppingListObject shoppingListObject) {
        // Looking up TAG first means showing the dialog again reuses the instance the manager
        // already holds instead of adding a second one. The cast assumes anything registered under
        // TAG is this class.
        ShoppingListDetailDialogFragment saveDialogFragment = (ShoppingListDetailDialogFragment) dialogFragmentManager.findFragmentByTag(TAG);
        if (saveDialogFragment == null) {
            saveDialogFragment = newInstance(shoppingListObject);
        }
        // The manager is a plain field, not an argument, so it is set on both new and reused
        // instances and is not restored when the system recreates the fragment.
        saveDialogFragment.mDialogFragmentManager = dialogFragmentManager;
        return saveDialogFragment;
    }

    public static ShoppingListDetailDialogFragment newInstance(ShoppingListObject shoppingListObject) {
        ShoppingListDetailDialogFragment saveDialogFragment = new ShoppingListDetailDialogFragment();
        Bundle args = new Bundle();
        // The list travels as a parcelable argument so that it survives recreation; onCreateView
        // reads it back under the same key.
        args.putParcelable(ARG_SHOPPING_LIST_OBJECT, shoppingListObject);
        saveDialogFragment.setArguments(args);
        return saveDialogFragment;
    }

    /**
     * Showing as a dialog is the tablet path, so saving later calls dismiss instead of popping
     * the back stack. Needs the manager set by the two-argument newInstance.
     */
    public void show() {
        show(mDialogFragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_detail_save, container, false);
        Toolbar toolbar = view.findViewById(R.id.tb_shoppinglist);
        setupToolbar(toolbar);

        // If the key is absent the list stays null, and the presenter's checkNotNull throws when
        // the presenter is built below.
        ShoppingListObject shoppingListObject = null;
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_SHOPPING_LIST_OBJECT)) {
            shoppingListObject = args.getParcelable(ARG_SHOPPING_LIST_OBJECT);
        }

        // The existing child in fl_container is reused, so building the view again does not stack
        // a second detail fragment. A fresh presenter is still attached to it each time.
        ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);
        if (shoppingListDetailFragment == null) {
            shoppingListDetailFragment = ShoppingListDetailFragment.newInstance(false);
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, shoppingListDetailFragment).commit();
        }
        final ShoppingListDetailDialogPresenter presenter = new ShoppingListDetailDialogPresenter(shoppingListDetailFragment, shoppingListObject);
        shoppingListDetailFragment.setPresenter(presenter);

        // The local above is reassigned, so the lambda needs this effectively final copy.
        final ShoppingListDetailFragment finalShoppingListDetailFragment = shoppingListDetailFragment;
        Button saveButton = view.findViewById(R.id.bt_save);
        saveButton.setOnClickListener((v) -> {
            // Both run before any list is read, so the title being edited is stored in the
            // presenter's list object before it is saved.
            finalShoppingListDetailFragment.clearRecyclerFocus();
            finalShoppingListDetailFragment.updateTitleWithEditTextContent();
            //Display new list dialog
            ShoppingListApi.getInstance().readAllShoppingLists(new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
                @Override
                public void onSuccess(List<ShoppingListObject> allShoppingList) {
                    // Index 0 is the new-list label, so picker entry i + 1 is
                    // allShoppingList.get(i). For lists A and B the picker is [new, A, B], and
                    // choosing 2 targets B.
                    List<String> listPicker = new LinkedList<>();
                    listPicker.add(getString(R.string.shoppinglist_detail_save_picker_new_list));
                    for (ShoppingListObject list : allShoppingList) {
                        listPicker.add(list.getName());
                    }
                    // The presenter's object is the same instance the detail fragment has been
                    // editing, so the picker saves its current state.
                    showAlert(listPicker, presenter.getCurrentShoppingList(), allShoppingList);
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        });

        return view;
    }

    /**
     * Builds a single-choice dialog with entry 0 preselected. On confirm it either creates a list
     * or appends to the chosen one, then notifies the callback, dismisses the alert and closes
     * this fragment. The page-load event is sent as soon as the picker appears, whether or not the
     * user confirms.
     */
    final void showAlert(final List<String> listPicker, final ShoppingListObject shoppingListObject, final List<ShoppingListObject> allShoppingList) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.shoppinglist_detail_save_picker_title_android))
                .setSingleChoiceItems(listPicker.toArray(new String[listPicker.size()]), 0, null)
                .setPositiveButton(R.string.shoppinglist_detail_save_picker_save_android, (dialog, id) -> {
                    // No click listener was given to setSingleChoiceItems, so the choice is read
                    // from the list view. Confirming without touching the list returns the
                    // preselected 0, which means a new list.
                    int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    if (position == 0) {
                        // The new list copies only the name and the focused flag. Its items are
                        // the checked items of the current list.
                        ShoppingListObject listToSave = new ShoppingListObject();
                        listToSave.setName(shoppingListObject.getName());
                        listToSave.setHasBeenFocusedByUser(shoppingListObject.hasBeenFocusedByUser());
                        for (ShoppingListItem item : shoppingListObject.getItems()) {
                            if (item.isChecked()) {
                                // The item is the same instance held in the current list, so
                                // unchecking it here also unchecks it in the list shown on screen.
                                item.setChecked(false);
                                listToSave.getItems().add(item);
                            }
                        }
                        ShoppingListApi.getInstance().createShoppingList(listToSave, null);
                    } else {
                        ShoppingListObject listToAdd = allShoppingList.get(position - 1); //-1 because position 0 is the new list entry
                        // Only the name of each checked item is sent, one call per item; other
                        // item fields are not carried over.
                        for (ShoppingListItem item : shoppingListObject.getItems()) {
                            if (item.isChecked()) {
                                ShoppingListApi.getInstance().addItemToShoppingList(listToAdd.getId(), item.getName());
                            }
                        }
                    }

                    // The callback runs only when one is registered and the host is an
                    // AppCompatActivity; otherwise nothing is notified.
                    if (ShoppingListApi.getInstance().getOnShoppingListDetailDialogCallback() != null) {
                        if (getActivity() instanceof AppCompatActivity) {
                            ShoppingListApi.getInstance().getOnShoppingListDetailDialogCallback().onShoppingListCreated((AppCompatActivity) getActivity());
                        }
                    }
                    dialog.dismiss();

                    // getShowsDialog is true when the fragment was opened through show(), so it
                    // dismisses itself. When embedded, it pops the back stack instead.
                    if (getShowsDialog()) {
                        dismiss();
                    } else {
                        getFragmentManager().popBackStack();
                    }
                })
                .setCancelable(true)
                .show();

        sendShoppingListPageLoadEvent(ShoppingListApi.getInstance().getModuleConfiguration().getEventCollector());
    }

    @Override
    protected void onNavigationButtonClick() {
        // On phones with an attached activity, navigation acts as a back press. On tablets, or
        // with no activity, the base class handles it.
        Activity activity = getActivity();
        if (!CompatibilityUtil.isTablet(getContext()) && activity != null) {
            activity.onBackPressed();
        } else {
            super.onNavigationButtonClick();
        }
    }

    private void sendShoppingListPageLoadEvent(final GSEventCollector eventCollector) {
        // When the collector is null the event is built but not sent.
        final GSPageLoadEvent pageLoadEvent = new GSPageLoadEvent("SHOP_LIST", "Shop_List_Create");
        if (eventCollector != null) {
            eventCollector.collectPageLoad(pageLoadEvent);
        }
    }
}
