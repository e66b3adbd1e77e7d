/*
 * Displays a recipe pack with its header image, its name, the list of its recipe names, and
 * buttons to see the recipes or send the pack to an appliance. It is the view half of the pack
 * detail contract. A presenter given through setPresenter pushes data in through the show and
 * enable methods, and it is started on resume and stopped on pause. The header image URL comes
 * from the fragment arguments set by newInstance, while clicks on download and see-recipes are
 * sent back to the presenter. Page-load tracking sends the pack id and name taken from the
 * presenter.
 */
package com.zensavo.modrecipes.ui.pack.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.ui.R;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Basic fragment of Recipe pack detail screen.
 */
public class PackDetailFragment extends GSTrackablePageLoadFragment implements PackDetailContract.View, View.OnClickListener {
    /**
     * Tag of the fragment.
     */
    public static final String TAG = "PackDetailFragment";

    /**
     * Result extra set to true when the screen closes because a binary transfer is starting.
     */
    public static final String BINARY_TRANSFER_IN_PROGRESS = "BINARY_TRANSFER_IN_PROGRESS";

    /**
     * Argument key for the pack image URL.
     */
    private static final String EXTRA_PACK_IMAGE_URL = "EXTRA_PACK_IMAGE_URL";

    private TextView mTvPackName;
    private TextView mTvPackDescription;
    private Button mBtSeeRecipes;
    private Button mBtDownloadPack;
    private ImageView mIvPack;
    private PackRecipesAdapter mAdapter;
    /**
     * Must be set through setPresenter before onViewCreated, onResume or createPageLoadEvent runs,
     * since all three use it without a null check.
     */
    private PackDetailContract.Presenter mPresenter;
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * Returns a {@link PackDetailFragment} instance.
     *
     * @return a {@link PackDetailFragment} instance.
     */
    public static PackDetailFragment newInstance(String imageUrl) {
        PackDetailFragment packDetailFragment = new PackDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_PACK_IMAGE_URL, imageUrl);
        packDetailFragment.setArguments(arguments);
        return packDetailFragment;
    }

    /**
     * Creates the view of {@link PackDetailFragment}.
     *
     * @param inflater           LayoutInflater to create the view from the xml file.
     * @param container          Top level layout inside which the content goes.
     * @param savedInstanceState bundle saved when screen is destroyed.
     * @return Instance of newly created {@link View}.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipe_pack_detail, container, false);

        ImageView ivClose = view.findViewById(R.id.iv_pack_detail_header_close);
        mIvPack = view.findViewById(R.id.iv_pack_detail_header);
        mTvPackDescription = view.findViewById(R.id.tv_fragment_pack_detail_description);
        mTvPackName = view.findViewById(R.id.tv_pack_detail_header_pack_name);
        mBtDownloadPack = view.findViewById(R.id.bt_fragment_pack_detail_download);
        mBtSeeRecipes = view.findViewById(R.id.bt_fragment_pack_detail_see_recipes);

        mBtDownloadPack.setOnClickListener(this);
        mBtSeeRecipes.setOnClickListener(this);
        // The close icon acts as the back button, but only while the fragment still has an
        // activity.
        ivClose.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        RecyclerView rvRecipes = view.findViewById(R.id.rv_fragment_pack_detail_recipes);

        rvRecipes.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PackRecipesAdapter();
        rvRecipes.setAdapter(mAdapter);
        // With nested scrolling off, the list scrolls together with its enclosing layout instead
        // of on its own.
        rvRecipes.setNestedScrollingEnabled(false);

        Bundle arg = getArguments();
        if (arg != null) {
            final String imageUrlToUse = arg.getString(EXTRA_PACK_IMAGE_URL);
            if (!TextUtils.isEmpty(imageUrlToUse)) {
                // Loading waits for the first global layout so that the image view has its size.
                // The listener removes itself at once, so the image is loaded only one time even
                // though layout passes repeat.
                mIvPack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIvPack.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Every occurrence of "thumb" becomes the {size} placeholder before the
                        // loader is asked for the THIRD resolution. For example, .../thumb/p.jpg
                        // becomes .../{size}/p.jpg.
                        String url = imageUrlToUse.replace("thumb", "{size}");
                        GSImageLoaderManager.getInstance().loadImage(getActivity(), mIvPack, url, Resolution.ResolutionType.THIRD);
                    }
                });
            }
        }

        // Hidden until enableTransferPack() is called
        mBtDownloadPack.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stop in onPause, so each time the screen becomes visible again the presenter
        // is started again.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        // The presenter is stopped before the framework's pause handling runs.
        mPresenter.stop();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The name from the presenter is shown as soon as the view exists, and showName can
        // replace it later.
        mTvPackName.setText(mPresenter.getPackName());
    }

    @Override
    public void showRecipesInPack(List<String> recipes) {
        mAdapter.setRecipes(recipes);
        // The description always shows the count, including zero.
        mTvPackDescription.setText(getString(R.string.recipes_pack_detail_description, recipes.size()));
        mTvPackDescription.setVisibility(View.VISIBLE);
        // An empty list leaves the visibility of the see-recipes button unchanged.
        if (!recipes.isEmpty()) {
            mBtSeeRecipes.setVisibility(View.VISIBLE);
        }

        // Exactly one recipe uses the singular text. Any other count, such as 3, is formatted into
        // the plural text.
        if (recipes.size() == 1) {
            mBtSeeRecipes.setText(getString(R.string.recipes_pack_detail_see_recipes_one_recipe));
        } else {
            mBtSeeRecipes.setText(getString(R.string.recipes_pack_detail_see_recipes_x_recipes, recipes.size()));
        }
    }

    @Override
    public void showImage(String imageUrl) {
        // A null URL keeps the current image. Unlike onCreateView, this method loads the image at
        // once without waiting for layout.
        if (imageUrl == null) {
            return;
        }
        String url = imageUrl.replace("thumb", "{size}");
        GSImageLoaderManager.getInstance().loadImage(getActivity(), mIvPack, url, Resolution.ResolutionType.THIRD);
    }

    @Override
    public void showName(String name) {
        mTvPackName.setText(name);
    }

    @Override
    public void showLoadPackDetailError() {
        // Nothing is shown once the fragment has no context, such as after it is detached.
        if (getContext() != null) {
            AlertDialog alert = new AlertDialog.Builder(getContext()).create();
            alert.setTitle(R.string.recipes_detail_pack_load_error_title_android);
            alert.setMessage(getString(R.string.recipes_detail_pack_load_error_message_android));
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.recipes_detail_pack_load_error_dismiss_button_android), (dialogInterface, i) -> dialogInterface.dismiss());
            alert.show();
        }
    }

    @Override
    public void enableTransferPack() {
        mBtDownloadPack.setVisibility(View.VISIBLE);
    }

    @Override
    public void backForBinaryTransfer() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            // The result intent tells the calling screen that the pack transfer has started.
            intent.putExtra(BINARY_TRANSFER_IN_PROGRESS, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(PackDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added and still has an activity.
        return getActivity() != null && isAdded();
    }

    /**
     * Handles click on {@link View}s.
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        if (v == mBtDownloadPack) {
            // Clicking download does nothing until the presenter holds the pack binary.
            if (mPresenter.getPackBinary() != null) {
                mPresenter.transferPackToAppliance();
            }
        } else if (v == mBtSeeRecipes) {
            mPresenter.goToRecipesList(getActivity());
        }
    }

    @Nullable
    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // The event carries the pack id and name as the presenter currently holds them.
        return new GSPageLoadEvent("PACK", "Pack_Display", mPresenter.getPackId(), mPresenter.getPackName());
    }

    @Nullable
    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }
}
