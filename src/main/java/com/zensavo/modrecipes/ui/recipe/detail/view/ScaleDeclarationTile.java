/*
 * A card that inflates a scale declaration layout into itself, tints its icon with the reverse
 * accent color, and reports taps on its dismiss button to at most one listener. All three
 * constructors run the same init, so the layout exists right after construction.
 */
package com.zensavo.modrecipes.ui.recipe.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class ScaleDeclarationTile extends CardView {

    private OnDismissListener mOnDismissListener;

    public ScaleDeclarationTile(final Context context) {
        super(context);
        init(context);
    }


    public ScaleDeclarationTile(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScaleDeclarationTile(final Context context, final AttributeSet attrs,
                                final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        // Passing this as the parent attaches the inflated views directly to the card, so the
        // lookups below search the card.
        View.inflate(context, R.layout.view_scale_declaration, this);

        ImageView iv = (ImageView) findViewById(R.id.iv_scale_declaration);
        ImageButton ib = (ImageButton) findViewById(R.id.ib_dismiss_scale_declaration);
        TextView tvDeclaration = (TextView) findViewById(R.id.tv_scale_declaration);

        iv.setImageDrawable(CharteUtils.getTintedDrawable(context, R.drawable.ic_grameez, R.attr.gs_accent_color_reverse));

        ib.setOnClickListener(v -> {
            // A tap with no listener set, or after it was cleared with null, does nothing; the
            // tile does not hide itself.
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });

    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnDismissListener(final OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
