/*
 * Kitchenware filter screen where the user either picks individual items from a list or taps a
 * single "my kitchenware" tile, and the two choices exclude each other: tapping the tile clears
 * list selections, and any list tap turns the tile off. The presenter supplies items through
 * displayKitchenware after start is called in onResume, and on validate receives the live item
 * list plus the tile flag. mMyKitchenwareIsSelected holds the tile state and is written by
 * updateMyKitchenwareTile; the validate button label is rebuilt from it and the selected count
 * after each change. setPresenter must run before onResume and before any validate tap.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modrecipes.ui.R;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Displays kitchenware selection filters
 */

public class KitchenwareSelectionFilterFragment extends GSTrackablePageLoadFragment
        implements OnKitchenwareSelectionChangeListener, KitchenwareSelectionFilterContract.View {
    public static final String TAG = KitchenwareSelectionFilterFragment.class.getSimpleName();

    private KitchenwareSelectionFilterContract.Presenter mPresenter;
    private KitchenwareSelectionFilterAdapter mKitchenwareAdapter;
    private CardView mMyKitchenwareCardView;
    private Button mValidateButton;
    private boolean mMyKitchenwareIsSelected = false;
    /**
     * Resolved through Koin only when getEventCollector first calls getValue.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    public static KitchenwareSelectionFilterFragment newInstance() {
        return new KitchenwareSelectionFilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kitchenware_selection_filter, container, false);
        initToolbar(view);
        RecyclerView kitchenwareRecyclerView = (RecyclerView) view.findViewById(R.id.rv_kitchenware);
        kitchenwareRecyclerView.setHasFixedSize(true);
        kitchenwareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mKitchenwareAdapter = new KitchenwareSelectionFilterAdapter(this);
        kitchenwareRecyclerView.setAdapter(mKitchenwareAdapter);

        mValidateButton = (Button) view.findViewById(R.id.bt_kitchenware_validate);
        // Passes the adapter's live list, so the selections toggled in the adapter are what the
        // presenter validates.
        mValidateButton.setOnClickListener(v -> mPresenter.validateKitchenwareFilters(
                mKitchenwareAdapter.getKitchenwareItems(), mMyKitchenwareIsSelected));


        mMyKitchenwareCardView = (CardView) view.findViewById(R.id.my_kitchenware_cardview);
        mMyKitchenwareCardView.setOnClickListener(v -> {
            // List selections are cleared before the tile is toggled, keeping the two choices
            // exclusive.
            mKitchenwareAdapter.unSelectAll();
            mMyKitchenwareIsSelected = !mMyKitchenwareIsSelected;
            updateMyKitchenwareTile(mMyKitchenwareIsSelected);
            updateValidateButton(mMyKitchenwareIsSelected, mKitchenwareAdapter.getSelectedKitchenwareCount());
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial label; with no selection it shows the singular text with a count of 0.
        updateValidateButton(mMyKitchenwareIsSelected, mKitchenwareAdapter.getSelectedKitchenwareCount());

    }

    private void initToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recipes_filters_kitchenwareselection_title));
        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        toolbar.setNavigationContentDescription(R.string.recipes_generic_close_button_accessibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter's start logic is repeated each time the screen
        // comes back.
        mPresenter.start();
    }

    @Override
    public void setPresenter(KitchenwareSelectionFilterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before calling back, and it is false once the fragment is
        // detached.
        return isAdded();
    }

    @Override
    public void displayKitchenware(List<KitchenwareSelectionFilterAdapterItem> kitchenwareSelectionFilterAdapterItemList,
                                   boolean myKitchenwareIsSelected) {
        mKitchenwareAdapter.setItems(kitchenwareSelectionFilterAdapterItemList);
        updateMyKitchenwareTile(myKitchenwareIsSelected);
        // updateMyKitchenwareTile has just stored the flag, so the field already equals
        // myKitchenwareIsSelected here.
        updateValidateButton(mMyKitchenwareIsSelected, mKitchenwareAdapter.getSelectedKitchenwareCount());
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onKitchenwareSelectionChange(int selectedKitchenwareCount) {
        // Any list tap, including one that deselects the last item, switches the tile off.
        updateMyKitchenwareTile(false);
        updateValidateButton(mMyKitchenwareIsSelected, selectedKitchenwareCount);
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("RECIPE", "Recipe_Filters_Accessories_List");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }

    // helper to restyle the tile when its state changes
    private void updateMyKitchenwareTile(boolean selected) {
        // Storing the flag here keeps the field in step with whatever state was last drawn.
        mMyKitchenwareIsSelected = selected;
        TypedArray cardItemThemeStyle;

        if (selected) {
            cardItemThemeStyle = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_selected});
        } else {
            cardItemThemeStyle = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_normal});
        }

        // Falls back to 0 when the theme does not define the attribute.
        int cardItemStyleId = cardItemThemeStyle.getResourceId(0, 0);
        Drawable cardItemDrawable = ContextCompat.getDrawable(getContext(), cardItemStyleId);
        mMyKitchenwareCardView.setBackground(cardItemDrawable);
    }

    // helper to update validate button text
    private void updateValidateButton(boolean myKitchenwareIsSelected, int selectedKitchenwareCount) {
        String buttonText = getString(R.string.recipes_filters_kitchenware_validate_mykitchenware);
        if (!myKitchenwareIsSelected) {
            // Counts 0 and 1 use the singular string and 2 or more the plural one, with the count
            // formatted in; for example 3 gives the plural text with 3.
            if (selectedKitchenwareCount < 2) {
                buttonText = getString(R.string.recipes_filters_kitchenware_validate_singular,
                        selectedKitchenwareCount);
            } else {
                buttonText = getString(R.string.recipes_filters_kitchenware_validate_plural,
                        selectedKitchenwareCount);
            }
        }
        mValidateButton.setText(buttonText);
    }
}
