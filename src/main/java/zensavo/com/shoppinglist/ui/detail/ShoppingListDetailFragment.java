/*
 * Displays one shopping list's title, ingredient count and items, and forwards user actions to a
 * ShoppingListDetailContract.Presenter. That presenter must be set through setPresenter before the
 * fragment resumes, because onResume and the click and focus listeners call it directly.
 * onCreateView reads the editable flag from the arguments, which decides whether the delete button
 * is wired, how the adapter is built and which page-load event is reported. The presenter pushes
 * data back through refreshHeaderTitle, refreshNumberIngredients and refreshView. The adapter
 * reports row actions through the callback methods, which are relayed unchanged to the presenter.
 */
package zensavo.com.shoppinglist.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.view.ShoppingListDetailAdapter;
import com.zensavo.modchartev2.CharteUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListDetailFragment extends GSTrackablePageLoadFragment implements ShoppingListDetailAdapter.GSShoppingItemAdapterCallbacks,
        ShoppingListDetailContract.View {

    public static final String TAG = ShoppingListDetailFragment.class.getName();
    /**
     * Argument key read in onCreateView; its stored boolean becomes mIsEditableView as is.
     */
    private static final String ARG_ARE_ICONS_HIDDEN = "ARG_ARE_ICONS_HIDDEN";

    // is one of the mShoppingList* element is editable
    private boolean mIsEditableView;

    // Shopping List title
    private EditText mShoppingListTitle;
    // Ingredients number
    private TextView mNumberIngredients;
    // Text view if no shopping list is selected
    private TextView mNoShoppingListSelected;
    // Shopping List content
    private RecyclerView mRvShoppingListContent;
    // Shopping List adapter
    private ShoppingListDetailAdapter mShoppingListAdapter;
    // Main content
    private LinearLayout mShoppingListDetailContent;
    // Presenter for the shopping list detail
    private ShoppingListDetailContract.Presenter mPresenter;

    /**
     * Kept public and empty because the framework re-creates fragments through the no-argument
     * constructor; per-instance settings travel in the arguments bundle instead.
     */
    public ShoppingListDetailFragment() {
    }

    /**
     * Passes true, so a fragment made here gets the delete button, an adapter built with true and
     * the Shop_List_Ingredients page event.
     */
    public static ShoppingListDetailFragment newInstance() {
        return newInstance(true);
    }

    /**
     * Instantiate a new instance of this fragment
     * @param iconsHidden indicate if the icons must be hidden
     * @return the new instance
     */
    public static ShoppingListDetailFragment newInstance(boolean iconsHidden) {
        ShoppingListDetailFragment shoppingListDetailFragment = new ShoppingListDetailFragment();

        // The flag goes into the arguments rather than a field so it survives the fragment being
        // re-created by the framework.
        Bundle params = new Bundle();
        params.putBoolean(ARG_ARE_ICONS_HIDDEN, iconsHidden);
        shoppingListDetailFragment.setArguments(params);

        return shoppingListDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        mShoppingListTitle = (EditText) view.findViewById(R.id.et_shoppinglist_title);
        mNumberIngredients = (TextView) view.findViewById(R.id.tv_number_ingredients);
        mNoShoppingListSelected = (TextView) view.findViewById(R.id.tv_no_shopping_list_selected);

        // Defaults to true when there are no arguments or the key is absent; otherwise the stored
        // boolean is used unchanged.
        mIsEditableView = true;
        if (getArguments() != null && getArguments().containsKey(ARG_ARE_ICONS_HIDDEN)) {
            mIsEditableView = getArguments().getBoolean(ARG_ARE_ICONS_HIDDEN);
        }

        ImageButton shareButton = (ImageButton) view.findViewById(R.id.ib_share);
        shareButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_share_black_24dp, R.attr.gs_content_color_dark));
        // mPresenter is read at click time, so it only has to be set before the user taps; the
        // presenter ignores the tap until a list has been loaded.
        shareButton.setOnClickListener(view1 -> mPresenter.shareShoppingList(getActivity()));

        // When the flag is false the trash button is left untouched and gets no listener.
        if (mIsEditableView) {
            ImageButton deleteButton = (ImageButton) view.findViewById(R.id.ib_trash);
            deleteButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_delete_black_24dp, R.attr.gs_content_color_dark));
            // Deletion runs only when the user confirms; cancel or a back press just dismisses the
            // dialog.
            deleteButton.setOnClickListener(view1 -> new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.shoppinglist_detail_delete_alert_title))
                    .setMessage(getString(R.string.shoppinglist_detail_delete_alert_message))
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> mPresenter.deleteShoppingList())
                    .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.dismiss()).setCancelable(true).show());
            deleteButton.setVisibility(View.VISIBLE);
        }

        mShoppingListTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Limit the title to two lines by dropping the last typed character
                if (mShoppingListTitle.getLayout() != null && mShoppingListTitle.getLayout().getLineCount() > 2) {
                    // Deletes the final character of the whole text, wherever the cursor was.
                    // setText then fires this watcher again, and that repeats until the layout is
                    // back to two lines or fewer.
                    editable = mShoppingListTitle.getText().delete(mShoppingListTitle.getText().length() - 1, mShoppingListTitle.getText().length());
                    mShoppingListTitle.setText(editable.toString());
                    // Puts the cursor back at the end after setText replaced the content.
                    mShoppingListTitle.setSelection(mShoppingListTitle.getText().length()); //focus on the last element
                }
            }
        });

        mShoppingListTitle.setOnFocusChangeListener((view1, hasFocus) -> {
            // The title is saved only when the field loses focus, not on each keystroke;
            // updateTitleWithEditTextContent offers the same save without a focus change.
            if (!hasFocus) {
                mPresenter.updateShoppingListTitle(mShoppingListTitle.getText().toString());
            }
        });

        mShoppingListDetailContent = (LinearLayout) view.findViewById(R.id.ll_shoopinglist_detail);

        // Set has options menu
        setHasOptionsMenu(true);

        // Setup RecyclerView
        setupRecyclerView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, but the presenter loads only on its first call, so coming back
        // to this screen does not reload the list.
        mPresenter.startShoppingListDetail();
    }

    private void setupRecyclerView(final View view) {
        mRvShoppingListContent = (RecyclerView) view.findViewById(R.id.rv_frag_shopping_detail);
        mRvShoppingListContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on item updates.
        mRvShoppingListContent.setHasFixedSize(true);
        // The adapter gets this fragment as its callback target, so row actions come back through
        // removeItem, checkPosition, focusPosition, shoppingItemCreationRequest and
        // updateIngredientName.
        mShoppingListAdapter = new ShoppingListDetailAdapter(getContext(), this, mIsEditableView);
        mRvShoppingListContent.setAdapter(mShoppingListAdapter);
    }

    /**
     * update Shopping List title with new content
     */
    public void updateTitleWithEditTextContent() {
        mPresenter.updateShoppingListTitle(mShoppingListTitle.getText().toString());
    }

    @Override
    public void refreshHeaderTitle(String shoppingListTitle) {
        mShoppingListTitle.setText(shoppingListTitle);
    }

    @Override
    public void refreshNumberIngredients(int numberIngredients) {
        // 0 and 1 use the singular string, and 2 or more use the plural. The count is the format
        // argument in both cases, and the same text becomes the accessibility description.
        if (numberIngredients < 2) {
            String numberIngredientsText = getString(R.string.shoppinglist_detail_number_ingredients_singular, numberIngredients);
            mNumberIngredients.setText(numberIngredientsText);
            mNumberIngredients.setContentDescription(numberIngredientsText);
        } else {
            String numberIngredientsText = getString(R.string.shoppinglist_detail_number_ingredients_plural, numberIngredients);
            mNumberIngredients.setText(numberIngredientsText);
            mNumberIngredients.setContentDescription(numberIngredientsText);
        }
    }

    @Override
    public void refreshView(ShoppingListObject shoppingList) {
        // Data arriving while the fragment is not resumed is dropped, for example a load that
        // completes after onPause.
        if (isResumed()) {
            List<ShoppingListItem> shoppingListItems = new ArrayList<>();

            if (shoppingList != null) {
                // The items go into a new list before reaching the adapter, so the adapter is
                // handed a separate list, not the object's own collection.
                shoppingListItems.addAll(shoppingList.getItems());
                mNoShoppingListSelected.setVisibility(View.GONE);
                mShoppingListDetailContent.setVisibility(View.VISIBLE);

                // Only highlight the header title if the user has not focused this shopping list yet
                if (!shoppingList.hasBeenFocusedByUser()) {
                    // Runs only for a list the user has not focused yet: the title gets focus with
                    // the keyboard, and the presenter asks the API to mark the list as consulted.
                    highlightHeaderTitle();
                    mPresenter.markCurrentShoppingListsAsConsulted();
                }

            } else {
                // A null list hides the content and shows the empty message; the adapter still
                // receives an empty list below, so old rows are cleared.
                showNoShoppingListSelected();
            }

            mShoppingListAdapter.setItems(shoppingListItems);
        }
    }

    @Override
    public void highlightHeaderTitle() {
        // Set focus
        mShoppingListTitle.requestFocus();
        // Set the keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden, and hides it if it is already
        // showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @Override
    public void showNoShoppingListSelected() {
        mNoShoppingListSelected.setVisibility(View.VISIBLE);
        mShoppingListDetailContent.setVisibility(View.GONE);
    }

    @Override
    public void backToMaster() {
        // Finishes the whole host activity rather than removing just this fragment.
        getActivity().finish();
    }

    @Override
    public void clearShoppingItemCreationName() {
        // The creation row is expected at the last adapter position. With an empty adapter the
        // position is -1, and if that row is not laid out (for example scrolled off screen) the
        // holder is null and the name is left as is.
        RecyclerView.ViewHolder viewHolder = mRvShoppingListContent.findViewHolderForAdapterPosition(mShoppingListAdapter.getItemCount() - 1);
        // View type 1 is the item creation row
        if (viewHolder != null && viewHolder.getItemViewType() == 1) {
            ((ShoppingListDetailAdapter.ViewHolderItemCreation) viewHolder).clearName();
        }
    }

    @Override
    public void onPause() {
        // Focus is cleared while the rows still exist, before the framework pauses the fragment.
        clearRecyclerFocus();
        super.onPause();
    }

    @Override
    public void removeItem(String itemId) {
        mPresenter.removeShoppingItem(itemId);
    }

    @Override
    public void checkPosition(String itemId, boolean isChecked) {
        mPresenter.checkShoppingItem(itemId, isChecked);
    }

    @Override
    public void focusPosition(int position, boolean hasFocus) {
        // Only gaining focus scrolls, bringing that row into view; losing focus is ignored.
        if (hasFocus) {
            mRvShoppingListContent.scrollToPosition(position);
        }
    }

    @Override
    public void shoppingItemCreationRequest(String itemName) {
        mPresenter.addShoppingItem(itemName);
    }

    @Override
    public void updateIngredientName(String itemId, String newName) {
        mPresenter.updateShoppingListItemName(itemId, newName);
    }

    @Override
    public void setPresenter(ShoppingListDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached; the presenter checks this before calling into
        // the view, so callbacks that arrive after detach do nothing.
        return isAdded();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // The editable flag chooses between two page names that share the same first argument.
        if (mIsEditableView) {
            return new GSPageLoadEvent("SHOP_LIST", "Shop_List_Ingredients");
        } else {
            return new GSPageLoadEvent("SHOP_LIST", "Shop_Add_Shop_List");
        }
    }

    @Override
    public GSEventCollector getEventCollector() {
        // Events go to the collector from the module configuration held by the API singleton.
        return ShoppingListApi.getInstance().getModuleConfiguration().getEventCollector();
    }

    /**
     * Public so callers outside onPause can also drop focus from the list rows.
     */
    public void clearRecyclerFocus() {
        mRvShoppingListContent.clearFocus();
    }
}
