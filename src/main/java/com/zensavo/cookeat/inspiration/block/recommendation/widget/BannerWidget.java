/*
 * Custom RelativeLayout that inflates the suggestion banner layout into itself and tints its
 * decorative images with accent theme attributes. It exposes a title setter and a switch between a
 * single-appliance look and a multi-appliance look. Every constructor runs init, so the child view
 * fields are filled before any public method can be called on the widget.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zensavo.cookeat.R;
import com.zensavo.modchartev2.CharteUtils;

public class BannerWidget extends RelativeLayout {

    /**
     * Selects which of the two mutually exclusive decorations setMultiApplianceState shows.
     */
    public enum ApplianceState {
        ONE_APPLIANCE, MULTI_APPLIANCE
    }

    private AppCompatTextView mBannerTitle;
    /**
     * Container of the multi-appliance bubble, shown only in MULTI_APPLIANCE state.
     */
    private RelativeLayout mRlMultiAppliances;
    /**
     * Left rectangle image; after setMultiApplianceState its visibility is always the opposite of
     * mRlMultiAppliances.
     */
    private ImageView mIvRectangleLeft;

    public BannerWidget(final Context context) {
        super(context);
        init(context);
    }

    public BannerWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Change the multi-appliance bubble state
     *
     * @param applianceState One of the two states<br> - {@link ApplianceState#ONE_APPLIANCE}<br> - {@link ApplianceState#MULTI_APPLIANCE}
     */
    public void setMultiApplianceState(final ApplianceState applianceState) {
        // Each case shows one view and hides the other with GONE, so the hidden one takes no
        // layout space; passing null throws NullPointerException at this switch.
        switch (applianceState) {
            case ONE_APPLIANCE:
                mRlMultiAppliances.setVisibility(View.GONE);
                mIvRectangleLeft.setVisibility(View.VISIBLE);
                break;
            case MULTI_APPLIANCE:
                mRlMultiAppliances.setVisibility(View.VISIBLE);
                mIvRectangleLeft.setVisibility(View.GONE);
                break;
            default:
                // No action.
        }
    }

    /**
     * Set banner title text
     *
     * @param title String to set
     */
    public void setBannerTitleText(final String title) {
        mBannerTitle.setText(title);
    }

    /**
     * Set banner title text
     *
     * @param resId Resource identifier of the string to display
     */
    public void setBannerTitleText(final int resId) {
        // Resolves the string through the view's context first, so an unknown id throws
        // Resources.NotFoundException.
        mBannerTitle.setText(getContext().getString(resId));
    }

    private void init(final Context context) {
        // attachToRoot is true, so the layout's views become children of this widget and the
        // findViewById lookups below can find them; those lookups must follow this call.
        LayoutInflater.from(context).inflate(R.layout.view_inspiration_suggestion_banner, this, true);

        mBannerTitle = findViewById(R.id.tv_banner_title);

        mRlMultiAppliances = findViewById(R.id.rl_banner_appliance);

        mIvRectangleLeft = findViewById(R.id.iv_banner_rectangle_left);
        // Both rectangle images are tinted with the gs_accent_color_dark attribute, while the ring
        // and the appliance icon below use gs_accent_color_main.
        mIvRectangleLeft.setImageDrawable(CharteUtils
                .getTintedDrawable(getContext(), R.drawable.rectangle_left, R.attr.gs_accent_color_dark));

        final AppCompatImageView imageView = findViewById(R.id.iv_banner_rectangle_right);
        imageView.setImageDrawable(CharteUtils
                .getTintedDrawable(getContext(), R.drawable.rectangle_right, R.attr.gs_accent_color_dark));

        final AppCompatImageView ivBackgroundAppliance = findViewById(R.id.iv_banner_appliance_background);
        ivBackgroundAppliance.setImageDrawable(CharteUtils
                .getTintedDrawable(getContext(), R.drawable.suggestion_multi_appliances_ring, R.attr.gs_accent_color_main));

        final AppCompatImageView ivApplianceModel = findViewById(R.id.iv_banner_appliance_type);
        ivApplianceModel.setImageDrawable(CharteUtils
                .getTintedDrawable(getContext(), R.drawable.ic_appliance_onair_button, R.attr.gs_accent_color_main));

    }

}
