/*
 * Displays one creator line: an icon plus a styled text holding the creator name and publication
 * date. setCreatorDescription sets the icon for the creator kind, formats the date in the device's
 * long date format and fills a string resource with the name and date. It then applies spans whose
 * positions come from searching the finished text for the name.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.creator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modrecipes.ui.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class CreatorWidget extends FrameLayout {

    private View mRootCreatorView;
    private TextView mTvCreator;
    private ImageView mIvCreator;

    public CreatorWidget(Context context) {
        super(context);
        initView();
    }

    public CreatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreatorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so the layout's root becomes this
        // FrameLayout's single child.
        View view = inflate(getContext(), R.layout.view_recipe_detail_creator, null);
        mRootCreatorView = view.findViewById(R.id.cl_recipe_detail_creator);
        mTvCreator = view.findViewById(R.id.tv_recipe_detail_creator_description);
        mIvCreator = view.findViewById(R.id.iv_recipe_detail_creator_icon);
        addView(view);
    }

    public void setCreatorDescription(CREATOR creator,
                                      @Nullable String creatorName,
                                      @Nullable String creatorMediaUrl,
                                      Date date,
                                      @Nullable final CreatorBlock.OnUgcCreatorNameClickListener onUgcCreatorNameClickListener) {

        if (creator == CREATOR.UGC) {
            // UGC always shows the tinted avatar drawable, never a loaded image.
            mIvCreator.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_avatar,
                    R.attr.gs_accent_color_main));
            // The click listener is only set here, never cleared, so one from an earlier call
            // stays when a later call passes null.
            if (creatorName != null && onUgcCreatorNameClickListener != null) {
                final String clickedCreatorName = creatorName;
                mRootCreatorView.setOnClickListener(view ->
                        onUgcCreatorNameClickListener.onUgcCreatorNameClick(clickedCreatorName));
            }
        } else if (creator == CREATOR.BRAND) {
            // Loaded square, with both sides set to the icon-size dimension cut to whole pixels; a
            // null URL leaves the current image in place.
            if (creatorMediaUrl != null) {
                GSImageLoaderManager.getInstance().loadImageWithSize(mIvCreator.getContext(), mIvCreator, creatorMediaUrl,
                        (int) getResources().getDimension(R.dimen.recipe_detail_creator_icon_size),
                        (int) getResources().getDimension(R.dimen.recipe_detail_creator_icon_size));
            }
        }

        if (date == null) {
            // A missing date falls back to the current time, so the line shows today's date.
            date = new Date(Calendar.getInstance().getTimeInMillis());
        }

        DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(getContext());

        // Needed because indexOf and length below require a non-null name; an empty name makes
        // indexOf return 0, so the bold span is empty and the lighter span covers the whole text.
        if (creatorName == null) {
            creatorName = "";
        }

        String creatorDescription = getContext().getString(R.string.recipes_detail_creator_description, creatorName, dateFormat.format(date));
        Spannable creatorSpannableDescription = new SpannableString(creatorDescription);
        // Spans use the first occurrence of the name. For example, a name of length 4 found at
        // index 3 is bold over 3 to 7, the lighter 0.9-size styling covers 7 to the end, and text
        // before 3 keeps the default style. If the template already held the name's text earlier,
        // the spans would land on that match.
        creatorSpannableDescription.setSpan(new StyleSpan(Typeface.BOLD),
                creatorDescription.indexOf(creatorName),
                creatorDescription.indexOf(creatorName) + creatorName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (creator == CREATOR.UGC) {
            // Only UGC names get the accent color; brand names stay bold in the default color.
            creatorSpannableDescription.setSpan(new ForegroundColorSpan(CharteUtils.getColor(getContext(), R.attr.gs_accent_color_main)),
                    creatorDescription.indexOf(creatorName),
                    creatorDescription.indexOf(creatorName) + creatorName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        creatorSpannableDescription.setSpan(new ForegroundColorSpan(CharteUtils.getColor(getContext(), R.attr.gs_content_color_light)),
                creatorDescription.indexOf(creatorName) + creatorName.length(),
                creatorDescription.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        creatorSpannableDescription.setSpan(new RelativeSizeSpan(0.9f),
                creatorDescription.indexOf(creatorName) + creatorName.length(),
                creatorDescription.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvCreator.setText(creatorSpannableDescription);
    }

    public enum CREATOR {UGC, BRAND}
}
