/*
 * Shows one dashboard alert as a line of text with an icon, inside a FrameLayout that inflates its
 * own layout when it is constructed. Callers pick an ALERT_TYPE and pass it to setAlert together
 * with optional content to format into the message, a custom text and icon for the custom types,
 * and a sticky flag that sets the text color. Each fixed type maps to its own string resource and
 * icon, while the two custom types take their text and icon from the caller. The enum records
 * whether each type is sticky; only CUSTOM_STICKY_ALERT is.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class DashboardAlertWidget extends FrameLayout {
    private TextView mTvErrorDescription;
    private ImageView mIvErrorIcon;

    public DashboardAlertWidget(@NonNull Context pContext) {
        super(pContext);
        initView();
    }

    public DashboardAlertWidget(@NonNull Context pContext, @Nullable AttributeSet pAttrs) {
        super(pContext, pAttrs);
        initView();
    }

    public DashboardAlertWidget(@NonNull Context pContext, @Nullable AttributeSet pAttrs, @AttrRes int pDefStyleAttr) {
        super(pContext, pAttrs, pDefStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DashboardAlertWidget(@NonNull Context pContext, @Nullable AttributeSet pAttrs, @AttrRes int pDefStyleAttr, @StyleRes int pDefStyleRes) {
        super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);
        initView();
    }

    /**
     * Every constructor ends here, so both view fields are set before setAlert can run. Inflating
     * with a null root means layout attributes on the inflated root are not applied; addView then
     * gives that root FrameLayout's default parameters.
     */
    private void initView() {
        // init Views
        View viewError = inflate(getContext(), R.layout.view_dashboard_error_widget, null);
        mTvErrorDescription = viewError.findViewById(R.id.tv_dashboard_error_widget_description);
        mIvErrorIcon = viewError.findViewById(R.id.iv_dashboard_error_widget_icon);
        addView(viewError);
    }

    /**
     * Sets the color, then the text and icon, from the arguments alone. The sticky flag comes from
     * pIsStickyAlert, not from pAlertType.isStickyAlert(), so the caller decides it. pCustomText
     * and pResIcon are read only by the custom types.
     */
    public void setAlert(@NonNull final ALERT_TYPE pAlertType, @Nullable String pContent, @Nullable String pCustomText, @DrawableRes int pResIcon, final boolean pIsStickyAlert) {
        // Sticky alerts use the theme's main accent color and all other alerts use the main
        // content color; both are read as theme attributes through the view's context.
        if (pIsStickyAlert) {
            mTvErrorDescription.setTextColor(CharteUtils.getColor(mTvErrorDescription.getContext(), R.attr.gs_accent_color_main));
        } else {
            mTvErrorDescription.setTextColor(CharteUtils.getColor(mTvErrorDescription.getContext(), R.attr.gs_content_color_main));
        }
        switch (pAlertType) {
            case TRANSFER_FAIL: {
                mTvErrorDescription.setText(R.string.recipes_dashboardcontainer_binarytransfer_fail_android);
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case BINARY_MISSING: {
                mTvErrorDescription.setText(R.string.recipes_dashboardcontainer_binarytransfer_no_binary_android);
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            // Cases that call getString with pContent insert it into the resource's format
            // argument; the cases that set a plain resource id ignore pContent.
            case BUSY: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_appliance_busy_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case MEMORY_FULL: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_appliance_memory_full_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case RECIPE_NOT_AVAILABLE: {
                mTvErrorDescription.setText(R.string.recipes_dashboardcontainer_error_recipe_not_available_android);
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            // This is the only fixed type shown with the info icon rather than the alert icon.
            case STEP_DESCRIPTION_NOT_AVAILABLE: {
                mTvErrorDescription.setText(R.string.recipes_dashboardcontainer_error_step_description_not_available_android);
                mIvErrorIcon.setImageResource(R.drawable.ic_infos);
                break;
            }
            case OBSOLETE_RECIPE: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_obsolete_recipe_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case OBSOLETE_PACK: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_obsolete_library_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case LANG_MISSING: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_missing_language_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case LANG_INCOMPATIBLE: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_incompatible_language_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case ASK_STOP_RECIPE: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_recipe_stopped_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            case GENERIC_ERROR: {
                mTvErrorDescription.setText(mTvErrorDescription.getContext().getString(R.string.recipes_dashboardcontainer_error_defect_android, pContent));
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
            // Both custom types share one branch, so what is displayed here is the same for both;
            // they differ only in the enum's sticky mark.
            case CUSTOM_STICKY_ALERT:
            case CUSTOM_ALERT: {
                // With null or empty custom text, the label keeps whatever text an earlier call
                // left on it.
                if (!TextUtils.isEmpty(pCustomText)) {
                    mTvErrorDescription.setText(pCustomText);
                }
                // getResourceName throws Resources.NotFoundException for an id that resolves to
                // nothing, such as 0. An invalid pResIcon therefore leaves the previous icon in
                // place instead of failing.
                try {
                    getResources().getResourceName(pResIcon);
                    mIvErrorIcon.setImageResource(pResIcon);
                } catch (Resources.NotFoundException pException) {
                    //Do nothing
                }
                break;
            }
            // Each current enum constant has its own case above, so this generic message and icon
            // are reached only by a constant that has none.
            default: {
                mTvErrorDescription.setText(R.string.recipes_dashboardcontainer_error_default_android);
                mIvErrorIcon.setImageResource(R.drawable.ic_alerte);
                break;
            }
        }
    }

    /**
     * Types of alert the widget can show. The constructor argument marks a type as sticky, and
     * isStickyAlert exposes that mark.
     */
    public enum ALERT_TYPE {
        TRANSFER_FAIL(false),
        BINARY_MISSING(false),
        BUSY(false),
        MEMORY_FULL(false),
        RECIPE_NOT_AVAILABLE(false),
        STEP_DESCRIPTION_NOT_AVAILABLE(false),
        OBSOLETE_RECIPE(false),
        OBSOLETE_PACK(false),
        LANG_INCOMPATIBLE(false),
        LANG_MISSING(false),
        ASK_STOP_RECIPE(false),
        CUSTOM_ALERT(false),
        GENERIC_ERROR(false),
        CUSTOM_STICKY_ALERT(true);
        /**
         * This is set once per constant and is true only for CUSTOM_STICKY_ALERT.
         */
        private boolean mStickyAlert;
        ALERT_TYPE(boolean pIsStickyAlert) {
            mStickyAlert = pIsStickyAlert;
        }

        public boolean isStickyAlert() {
            return mStickyAlert;
        }
    }
}
