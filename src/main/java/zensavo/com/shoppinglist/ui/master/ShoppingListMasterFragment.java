/*
 * Shows every shopping list in a RecyclerView, with a count text, empty-state views and a create
 * button. It serves as both the master View and the adapter's click callback, forwarding each user
 * action to the presenter and drawing whatever the presenter sends back. setPresenter must run
 * before onResume, because onResume and the button call the presenter without a null check. On
 * tablets it adds a border background and highlights the selected row.
 */
package zensavo.com.shoppinglist.ui.master;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.view.ShoppingListMasterAdapter;
import com.zensavo.modchartev2.CharteUtils;

import java.util.List;

/**
 * Displays a list of shopping lists.
 */
public class ShoppingListMasterFragment extends GSTrackablePageLoadFragment implements ShoppingListMasterAdapter.GSShoppingListAdapterCallback, ShoppingListMasterContract.View {

    private TextView mNumberShoppingLists;
    private RecyclerView mRecyclerView;
    private ShoppingListMasterAdapter mShoppingListAdapter;
    private ShoppingListMasterContract.Presenter mPresenter;
    private ImageView mIvListEmpty;
    private TextView mTvListEmpty;

    public static ShoppingListMasterFragment newInstance() {
        return new ShoppingListMasterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);
        mRecyclerView = view.findViewById(R.id.rv_shopping_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout on each update.
        mRecyclerView.setHasFixedSize(true);
        mNumberShoppingLists = view.findViewById(R.id.tv_master_number_shopping_lists);
        FloatingActionButton createShoppingListFab = view.findViewById(R.id.fab);
        mIvListEmpty = view.findViewById(R.id.iv_list_empty);
        mTvListEmpty = view.findViewById(R.id.tv_description_list_empty);
        // On tablets only, the border drawable is resolved from a theme attribute and set as the
        // master pane's background.
        if (CompatibilityUtil.isTablet(getContext())) {
            View linearLeftMaster = view.findViewById(R.id.rl_master_content);
            Drawable backgroundMaster = ContextCompat.getDrawable(getActivity(), CharteUtils.getResourceId(getContext(), R.attr.gs_layer_right_border_line_tablet_only));
            linearLeftMaster.setBackground(backgroundMaster);
        }

        // findViewById returns null when the layout has no fab, so the listener is attached only
        // when one is present.
        if (createShoppingListFab != null) {
            createShoppingListFab.setOnClickListener(v -> mPresenter.createNewShoppingList());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's flag makes this load only the first time, or again after a selection or
        // creation has cleared the flag.
        mPresenter.startShoppingListMaster();
    }

    @Override
    public void onItemClicked(String shoppingListId) {
        mPresenter.onShoppingListSelect(shoppingListId);
    }

    @Override
    public void onDeleteItemClicked(String shoppingListId) {
        mPresenter.deleteShoppingList(shoppingListId);
    }

    @Override
    public void setPresenter(ShoppingListMasterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Presenter callbacks that arrive after the fragment is detached see false and skip
        // drawing.
        return isAdded();
    }

    @Override
    public void showShoppingListDetail(String shoppingListId) {
        ShoppingListApi.getInstance().getShoppingListNavigator().startShoppingListDetailActivity(getActivity(), shoppingListId);
    }

    @Override
    public void displayShoppingLists(List<ShoppingListObject> shoppingLists) {
        // Only before the adapter exists and only when there is at least one list, the presenter
        // is told the first list's id.
        if (mShoppingListAdapter == null && !shoppingLists.isEmpty()) {
            mPresenter.displayFirstList(shoppingLists.get(0).getId());
        }

        if (mShoppingListAdapter == null) {
            // The first call creates the adapter; later calls only swap its items.
            mShoppingListAdapter = new ShoppingListMasterAdapter(getContext(), shoppingLists, this, CompatibilityUtil.isTablet(getContext()));
            mRecyclerView.setAdapter(mShoppingListAdapter);
        } else {
            mShoppingListAdapter.setItems(shoppingLists);
        }

        // An empty result hides the list and shows the empty-state image and text; otherwise the
        // reverse.
        if (shoppingLists.isEmpty()) {
            manageViewListEmptyVisiblity(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            manageViewListEmptyVisiblity(View.GONE);
        }
        // Zero and one both use the singular string: 0 and 1 are singular, and 3 is plural.
        if (shoppingLists.size() <= 1) {
            mNumberShoppingLists.setText(getString(R.string.shoppinglist_master_number_shopping_lists_singular, shoppingLists.size()));
        } else {
            mNumberShoppingLists.setText(getString(R.string.shoppinglist_master_number_shopping_lists_plural, shoppingLists.size()));
        }
    }

    private void manageViewListEmptyVisiblity(int visiblity) {
        mIvListEmpty.setVisibility(visiblity);
        mTvListEmpty.setVisibility(visiblity);
    }

    @Override
    public void highlightShoppingListItem(String shoppingListId) {
        // Highlighting happens only on tablets once the adapter exists. The position returned by
        // setSelectedItemId is used to scroll that row into view.
        if (mShoppingListAdapter != null && CompatibilityUtil.isTablet(getContext())) {
            int position = mShoppingListAdapter.setSelectedItemId(shoppingListId);
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("SHOP_LIST", "Shop_List_Home");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return ShoppingListApi.getInstance().getModuleConfiguration().getEventCollector();
    }
}
