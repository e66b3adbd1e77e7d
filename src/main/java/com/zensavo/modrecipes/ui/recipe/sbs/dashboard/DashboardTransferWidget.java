/*
 * A FrameLayout that shows the progress of a recipe or pack transfer. While the transfer runs it
 * shows a percentage and a circular progress bar, and on success it swaps the percentage for a
 * state icon whose animated drawable starts playing. Every constructor inflates the same layout,
 * so the widget works both from code and from XML. Callers push updates through
 * setBinaryTransferProgress and end with setBinaryTransferSuccess, which swaps which of the
 * percentage text and the icon is visible.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class DashboardTransferWidget extends FrameLayout {

    private TextView mTvTransferBinaryProgress;
    private TextView mTvTransferBinaryDescription;
    private ImageView mIvTransferBinaryState;
    private ProgressBar mPgTransferBinaryProgress;

    public enum TRANSFER_TYPE {
        RECIPE,
        PACK
    }

    public DashboardTransferWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public DashboardTransferWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DashboardTransferWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DashboardTransferWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflated with a null root and then added as a child, so the widget holds the inflated
        // layout as a nested view.
        View v = inflate(getContext(), R.layout.view_dashboard_transfer_widget, null);
        mTvTransferBinaryProgress = v.findViewById(R.id.tv_dashboard_transfer_widget_progress);
        mTvTransferBinaryDescription = v.findViewById(R.id.tv_dashboard_transfer_widget_description);
        mPgTransferBinaryProgress = v.findViewById(R.id.pg_dashboard_transfer_widget_progress);
        mIvTransferBinaryState = v.findViewById(R.id.iv_dashboard_transfer_widget_progress);
        // The circular progress drawable is tinted with the theme's main accent color.
        mPgTransferBinaryProgress.setProgressDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.view_circular_progress, R.attr.gs_accent_color_main));
        addView(v);
    }

    public void setBinaryTransferProgress(int progress, TRANSFER_TYPE transferType) {
        // A progress of 0 or below leaves the widget untouched, and values are not capped at 100;
        // for example, 42 shows "42%" and fills the bar to 42.
        if (progress > 0) {
            mTvTransferBinaryProgress.setVisibility(VISIBLE);
            mIvTransferBinaryState.setVisibility(GONE);
            mTvTransferBinaryProgress.setText(progress + "%");
            mPgTransferBinaryProgress.setProgress(progress);
            switch (transferType) {
                case RECIPE:
                    mTvTransferBinaryDescription.setText(R.string.recipes_dashboardcontainer_binarytransfer_in_progress_recipe);
                    break;
                case PACK:
                    mTvTransferBinaryDescription.setText(R.string.recipes_dashboardcontainer_binarytransfer_in_progress_pack);
                    break;
                default:
                    mTvTransferBinaryDescription.setText(R.string.recipes_dashboardcontainer_binarytransfer_in_progress_recipe);
                    break;
            }
        }
    }

    public void setBinaryTransferSuccess() {
        mTvTransferBinaryProgress.setVisibility(GONE);
        mIvTransferBinaryState.setVisibility(VISIBLE);
        // The bar is forced full, whatever progress was last reported.
        mPgTransferBinaryProgress.setProgress(100);
        mTvTransferBinaryDescription.setText(R.string.recipes_dashboardcontainer_binarytransfer_success);
        // The state icon's drawable must implement Animatable, such as an animated vector;
        // otherwise this cast throws ClassCastException.
        Animatable animatable = (Animatable) mIvTransferBinaryState.getDrawable();
        animatable.start();
    }
}
