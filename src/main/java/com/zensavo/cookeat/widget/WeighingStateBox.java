/*
 * Compound view that inflates an icon and a label and restyles them for one of four weighing
 * states. Each state change sets the icon visibility, the label visibility and color, and a tinted
 * background drawable together, so nothing from the previous state is left over. Construction
 * always ends in the UNSET state.
 */
package com.zensavo.cookeat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.modchartev2.CharteUtils;

public class WeighingStateBox extends RelativeLayout {

    /**
     * UNSET is neutral, LOWER and HIGHER can carry a label, and VALID shows a check icon.
     */
    public enum WeighingState {UNSET, LOWER, HIGHER, VALID}

    private ImageView mIvState;
    private TextView mTvState;

    public WeighingStateBox(Context context) {
        super(context);
        init(context);
    }

    public WeighingStateBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeighingStateBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setState(WeighingState state) {
        setState(state, null);
    }

    /**
     * rangeValue is shown only for LOWER and HIGHER; UNSET and VALID clear the label whatever is
     * passed. A null state makes the enum switch throw NullPointerException.
     */
    public void setState(WeighingState state, CharSequence rangeValue) {
        switch (state) {
            case UNSET:
                // A zero resource hides the icon, and the color attribute is then ignored.
                setImage(0, 0);
                setText(null, 0);
                setBackground(CharteUtils.getTintedDrawable(getContext(), R.drawable.bg_weighing_state_box_unset, R.attr.gs_content_color_light));
                break;
            case LOWER:
                setImage(0, 0);
                setText(rangeValue, R.attr.gs_primary_color_main);
                setBackground(CharteUtils.getTintedDrawable(getContext(), R.drawable.bg_weighing_state_box_lower, R.attr.gs_primary_color_main));
                break;
            case HIGHER:
                setImage(0, 0);
                setText(rangeValue, R.attr.gs_content_color_reverse);
                setBackground(CharteUtils.getTintedDrawable(getContext(), R.drawable.bg_weighing_state_box_higher, R.attr.gs_primary_color_main));
                break;
            case VALID:
                setImage(R.drawable.ic_weighing_box_check, R.attr.gs_content_color_main);
                setText(null, 0);
                setBackground(CharteUtils.getTintedDrawable(getContext(), R.drawable.bg_weighing_state_box_valid, R.attr.gs_content_color_main));
                break;
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching with true adds the inflated children to this layout, which the findViewById
        // lookups below rely on.
        inflater.inflate(R.layout.view_weighing_state_box, this, true);

        mIvState = (ImageView) findViewById(R.id.iv_state);
        mTvState = (TextView) findViewById(R.id.tv_state);

        // This call must follow the two lookups, because setState writes to both views.
        setState(WeighingState.UNSET);
    }

    /**
     * A null value hides the label and empties its text; otherwise the color attribute is resolved
     * to a text color.
     */
    private void setText(CharSequence rangeValue, int colorAttr) {
        if (rangeValue != null) {
            mTvState.setVisibility(VISIBLE);
            mTvState.setText(rangeValue);
            mTvState.setTextColor(CharteUtils.getColor(getContext(), colorAttr));
        } else {
            mTvState.setVisibility(GONE);
            mTvState.setText("");
        }
    }

    private void setImage(int srcResource, int colorAttr) {
        if (srcResource != 0) {
            mIvState.setVisibility(VISIBLE);
            mIvState.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), srcResource, colorAttr));
        } else {
            mIvState.setVisibility(GONE);
        }
    }
}
