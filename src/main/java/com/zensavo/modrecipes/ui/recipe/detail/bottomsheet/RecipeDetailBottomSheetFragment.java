/*
 * Shows a rounded bottom sheet with a header button and a child container that hosts the notebook
 * list for one recipe. The presenter arrives through setPresenter, and its ids build the child
 * list fragment during onCreateView, so setPresenter must come first. onResume calls the
 * presenter's start, which calls back into showNotebookView to attach the list. A global layout
 * listener sets the peek height and sizes the child container from measured heights. Results from
 * the child list go to the presenter's add and delete callbacks, and a notebook-name success or
 * failure also dismisses the sheet.
 */
package com.zensavo.modrecipes.ui.recipe.detail.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modchartev2.fragment.RoundedBottomSheetDialogFragment;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.notebook.list.NotebookListContract;
import com.zensavo.modrecipes.ui.notebook.list.NotebookListFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Bottom sheet listing the notebooks of a recipe.
 */
public class RecipeDetailBottomSheetFragment extends RoundedBottomSheetDialogFragment implements RecipeDetailBottomSheetContract.View,
        OnNotebookClickBottomSheetListener {

    public static final String TAG = RecipeDetailBottomSheetFragment.class.getSimpleName();

    private RecipeDetailBottomSheetContract.Presenter mBottomSheetPresenter;

    /**
     * Koin resolves this presenter only on the first getValue call, which happens in
     * showCreationDialog.
     */
    private Lazy<NotebookListContract.Presenter> mNotebookListPresenter = KoinJavaComponent.inject(NotebookListContract.Presenter.class);

    /**
     * Reused from the child fragment manager when one is already attached under the list tag,
     * otherwise created new in initBottomSheetView.
     */
    private BottomSheetNotebookListFragment mNotebookListFragment;

    public RecipeDetailBottomSheetFragment() {
    }

    /**
     * Creates a new instance.
     *
     * @return A new instance of a {@link RecipeDetailBottomSheetFragment}
     */
    public static RecipeDetailBottomSheetFragment newInstance() {
        return new RecipeDetailBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the dialog fragment places the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);

        // Manages the add recipe to notebook button
        ImageView ivNotebook = (AppCompatImageView) view.findViewById(R.id.iv_bottomsheet_add);

        // The tinted icon and the child list fragment are set up only while a context is
        // available.
        if (getContext() != null) {
            ivNotebook.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_add, R.attr.gs_accent_color_main));
            // init child view
            initBottomSheetView();
        }

        // Once laid out, sets the peek height and sizes the child container
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            // Total height of the sheet content; together with the header height below, it sets
            // both the peek height and the child container height.
            int viewHeight = view.getMeasuredHeight();
            int contentHeightBar = view.findViewById(R.id.cv_bottomsheet_header).getMeasuredHeight();

            // The cast requires the parent to use CoordinatorLayout params, where the bottom sheet
            // behavior is read from.
            View resView = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) resView.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                float cardThresholdOffset = getResources().getDimensionPixelSize(R.dimen.notebook_cardview_image_height);
                float cardTitleMinHeight = getResources().getDimensionPixelSize(R.dimen.notebook_cardview_title_min_height);
                float recyclerviewVerticalPadding = getResources().getDimensionPixelSize(R.dimen.notebook_rv_padding);
                float firstCardImageStrokeWidth = getResources().getDimensionPixelSize(R.dimen.notebook_cardview_images_inside_margin);
                float textMarginFromBottom = getResources().getDimensionPixelSize(R.dimen.bottomsheet_margin_content_peek_height);
                // Peek height is the sum of these dimensions plus the header height. For example,
                // 120 + 40 + 16 + 4 + 20 = 200 px, and a 56 px header gives a peek of 256 px.
                int peekHeight = Math.round(cardThresholdOffset + cardTitleMinHeight + recyclerviewVerticalPadding + firstCardImageStrokeWidth +
                        textMarginFromBottom);
                ((BottomSheetBehavior) behavior).setPeekHeight(peekHeight + contentHeightBar);
            }

            // Limits the bottom sheet child content so it never covers the title bar
            FrameLayout childContainer = view.findViewById(R.id.fl_bottomsheet_child_container);
            ViewGroup.LayoutParams childLayoutParams = childContainer.getLayoutParams();
            // The child height is the total minus the header minus medium spacing, so with 1000 px
            // total, a 56 px header and 16 px spacing it is 928 px.
            int childHeight = viewHeight - contentHeightBar -  getResources().getDimensionPixelSize(R.dimen.recipes_space_medium);
            // Set only when it changes: setLayoutParams asks for another layout, which calls this
            // listener again.
            if (childLayoutParams.height != childHeight) {
                childLayoutParams.height = childHeight;
                childContainer.setLayoutParams(childLayoutParams);
            }
            // The child view exists only after the list fragment transaction has run, so the
            // background is applied on the next layout pass that finds it.
            if (mNotebookListFragment.getView() != null) {
                mNotebookListFragment.getView().setBackgroundColor(CharteUtils.getColor(getContext(), R.attr.gs_background_color_main));
            }
        });

        // The click goes through the presenter, which calls back into showCreationDialog only
        // while this fragment is added.
        ivNotebook.setOnClickListener(v -> mBottomSheetPresenter.showCreationDialog());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the presenter; replaceChildFragment keeps this from adding the list
        // twice.
        mBottomSheetPresenter.start();
    }

    @Override
    public void setPresenter(RecipeDetailBottomSheetContract.Presenter presenter) {
        mBottomSheetPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Being added to an activity counts as active; the presenter skips its view calls
        // otherwise.
        return isAdded();
    }

    private void initBottomSheetView() {
        // The cast requires any fragment under the list tag to be a
        // BottomSheetNotebookListFragment.
        mNotebookListFragment = (BottomSheetNotebookListFragment) getChildFragmentManager().findFragmentByTag(NotebookListFragment.TAG);
        if (mNotebookListFragment == null) {
            mNotebookListFragment = BottomSheetNotebookListFragment.newInstance(mBottomSheetPresenter.getTopRecipeId(), mBottomSheetPresenter.getVariantId());
        }
    }

    @Override
    public void onNotebookNameSuccess() {
        // The add callback is told of success before the sheet closes.
        mBottomSheetPresenter.getOnAddRecipeToNotebookCallback().onSuccess();
        dismiss();
    }

    @Override
    public void onNotebookNameFailure() {
        // The add callback receives a generic Exception on failure, and the sheet is closed either
        // way.
        mBottomSheetPresenter.getOnAddRecipeToNotebookCallback().onFailure(new Exception("An error occurred when creating a notebook " +
                "and adding a new recipe"));
        dismiss();
    }

    @Override
    public NotebookDataSource.OnDeleteRecipeInNotebookCallback onDeleteRecipeFromNotebook() {
        return mBottomSheetPresenter.getOnDeleteRecipeFromNotebookCallback();
    }

    @Override
    public NotebookDataSource.OnAddRecipeInNotebookCallback onAddRecipeToNotebook() {
        return mBottomSheetPresenter.getOnAddRecipeToNotebookCallback();
    }

    @Override
    public void dismissBottomSheet() {
        dismiss();
    }

    @Override
    public void showNotebookView() {
        replaceChildFragment(mNotebookListFragment);
    }

    @Override
    public void showCreationDialog() {
        // The shared list presenter is pointed at this recipe and at this sheet's list fragment
        // before it is asked to show the dialog.
        mNotebookListPresenter.getValue().restore(mBottomSheetPresenter.getTopRecipeId());
        mNotebookListPresenter.getValue().setView(mNotebookListFragment);
        mNotebookListPresenter.getValue().showCreationDialog();
    }

    /**
     * Puts the given fragment in the child container under the notebook list tag.
     * If a fragment with that tag is already there, method does nothing.
     *
     * @param fragment fragment to show in the child container.
     */
    private void replaceChildFragment(final Fragment fragment) {
        // The tag check makes repeated calls, such as on each onResume, leave the existing child
        // in place.
        if (getChildFragmentManager().findFragmentByTag(NotebookListFragment.TAG) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_bottomsheet_child_container, fragment, NotebookListFragment.TAG)
                    .commit();
        }
    }
}
