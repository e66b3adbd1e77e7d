/*
 * Binds one nutritional row in one of two modes, fixed at construction by the subclass's isSub().
 * Sub holders own a nested two-column grid of portion cells that a button expands and collapses.
 * Main holders draw a progress wheel with an image, a rate text, a title, a frequency sentence,
 * details and an accessibility description. The wheel animates through its listener callbacks:
 * setWheelView arms mCurrentlyInitialize, widgetIsReady resets progress to 0, and progressDrawn
 * advances it up to mWheelPercent.
 */
package com.zensavo.modrecipes.ui.healthy.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Fit;
import com.zensavo.modimageloader.contract.GSImageLoaderCallback;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListAdapter;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListItem;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationVpoListAdapter;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationVpoListItem;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView;
import com.zensavo.modrecipes.ui.widget.drawings.model.Anchor;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AbsNutritionalInformationListViewHolder extends RecyclerView.ViewHolder implements CookingWheelView.CookingWheelListener {

    /**
     * Full wheel in percent; also the size of the single section drawn when the quantity is 0.
     */
    private static final float WHEEL_PERCENT_MAX = 100f;

    static final String NEW_LINE_STRING = "\n";

    /**
     * Guideline positions for SUB_SECONDARY rows: even items use 0.75 and odd items use 0.25.
     */
    private static final float QUARTER_WIDTH = 0.25f;
    private static final float THREE_QUARTER_WIDTH = 0.75f;

    /**
     * True from setWheelView until progressDrawn passes mWheelPercent. It gates the wheel
     * callbacks so only the animation started by the latest bind runs.
     */
    private boolean mCurrentlyInitialize;
    /**
     * Target progress, computed as quantity / recommended * 100 and truncated, e.g. 3 of 4
     * portions gives 75.
     */
    private int mWheelPercent;

    private View mSeparator;

    private CookingWheelView mWheelView;
    private ImageView mImage;
    private TextView mRate;
    private TextView mTitle;
    private TextView mFrequencyName;
    private TextView mDetails;

    private Guideline mVpoGuideline;
    private RecyclerView mVpoRecycler;
    private NutritionalInformationVpoListAdapter mVpoListAdapter;
    private ImageButton mVpoButton;
    private ImageView mVpoArrow;

    /**
     * isSub() runs here, before the subclass constructor, so it must not depend on subclass
     * fields. Only the views for the chosen mode are looked up and the others stay null, which is
     * why bind routes each mode to its own setters.
     */
    AbsNutritionalInformationListViewHolder(View itemView) {
        super(itemView);
        mSeparator = itemView.findViewById(R.id.nutritional_info_vpo_separator);

        if (isSub()) {
            mVpoRecycler = (RecyclerView) itemView.findViewById(R.id.rv_nutritional_information_vpo_recycler);
            mVpoGuideline = (Guideline) itemView.findViewById(R.id.gl_middle_button);

            mVpoListAdapter = new NutritionalInformationVpoListAdapter();

            // Two columns; the span lookup asks the nested adapter, so a single cell fills both
            // columns.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mVpoListAdapter.getItemSpan(position);
                }
            });

            mVpoRecycler.setLayoutManager(layoutManager);
            // Starts the portion list hidden: an unmeasured view has height 0, so the collapse has
            // nothing to shrink, has a zero duration, and its final step makes the list GONE.
            collapse(mVpoRecycler);

            mVpoRecycler.setAdapter(mVpoListAdapter);

            mVpoButton = (ImageButton) itemView.findViewById(R.id.ib_nutritional_info_vpo);
            mVpoArrow = (ImageView) itemView.findViewById(R.id.iv_nutritional_info_arrow);
        } else {
            mWheelView = (CookingWheelView) itemView.findViewById(R.id.cw_nutritional_information_wheel);
            mImage = (ImageView) itemView.findViewById(R.id.iv_nutritional_information_image);
            mRate = (TextView) itemView.findViewById(R.id.tv_nutritional_information_portions_rate);
            mTitle = (TextView) itemView.findViewById(R.id.tv_nutritional_info_title);
            mFrequencyName = (TextView) itemView.findViewById(R.id.tv_nutritional_info_frequency);
            mDetails = (TextView) itemView.findViewById(R.id.tv_nutritional_info_details);
        }
    }

    /**
     * Grows the view from 1 px to its measured height. On the last frame it switches to
     * WRAP_CONTENT so later content changes resize the view normally.
     */
    private static void expand(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1f
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration is 1 ms per dp of height, e.g. 300 px at density 2 gives 150 ms.
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view linearly from its current measured height and sets it GONE on the last
     * frame instead of applying a height of 0. The duration follows the same 1 ms per dp rule as
     * expand.
     */
    private static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    abstract boolean shouldDisplayCondition();

    abstract String getFinalFrequencyName(String frequencyName);

    abstract float getWheelStrokeWidth(Resources resources);

    abstract float getWheelHeight(Resources resources);

    abstract float getRateTextSize(Resources resources);

    abstract float getTitleTextSize(Resources resources);

    abstract boolean isSub();

    /**
     * Builds "quantity / recommended". Whole quantities print without decimals and others with one
     * decimal in the default locale, e.g. 2.5 of 3.0 gives "2.5 / 3" and 3.0 of 3.0 gives "3 / 3".
     * A recommendation that rounds to 0, such as 0.4, leaves just the quantity.
     */
    private static String getFinalRateText(NutritionalInformationListItem item) {
        final double quantity = item.getQuantity();
        int quantityInt = Math.round((float) quantity);
        String quantityString = String.valueOf(quantityInt);
        if (quantityInt != quantity) {
            quantityString = String.format(Locale.getDefault(), "%.1f", quantity);
        }

        int recommendedInt = Math.round((float) item.getRecommendedPortion());

        if (recommendedInt == 0) {
            return quantityString;
        } else {
            final String recommendedString = String.format(Locale.getDefault(), "%d", recommendedInt);
            return String.format(Locale.getDefault(), "%s / %s", quantityString, recommendedString);
        }
    }

    /**
     * Sub rows only set the guideline, the separator and the portion grid; main rows run every
     * display setter and then the accessibility text.
     */
    public void bind(NutritionalInformationListItem item) {
        if(isSub()) {

            // Only SUB_SECONDARY rows move the guideline; other sub rows keep the position from
            // the layout or from an earlier bind.
            if(mVpoGuideline != null && item.getType() == NutritionalInformationListAdapter.TYPE.SUB_SECONDARY) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVpoGuideline.getLayoutParams();
                if(item.isEven()) {
                    layoutParams.guidePercent = THREE_QUARTER_WIDTH;
                } else {
                    layoutParams.guidePercent = QUARTER_WIDTH;
                }
                mVpoGuideline.setLayoutParams(layoutParams);
            }
            setSeparatorVisibility(item);

            setSubPortions(item);
        } else {
            setSeparatorVisibility(item);

            setWheelView(item);
            setImage(item.getImageUrl());
            setRate(item);
            setTitle(item);
            setFrequencyName(item);
            setDetails(item);

            setAccessibility(item);
        }
    }

    public void recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(mImage);
    }

    /**
     * Sub rows hide the separator only for SUB_SECONDARY. Main rows hide it for MAIN_HALF, and for
     * MAIN_FULL when the item has portions.
     */
    private void setSeparatorVisibility(NutritionalInformationListItem item) {
        final NutritionalInformationListAdapter.TYPE type = item.getType();
        if (isSub()) {
            if (type == NutritionalInformationListAdapter.TYPE.SUB_SECONDARY) {
                mSeparator.setVisibility(View.INVISIBLE);
            }
        } else {

            if (type == NutritionalInformationListAdapter.TYPE.MAIN_HALF) {
                mSeparator.setVisibility(View.INVISIBLE);
            }

            if (!item.getPortions().isEmpty() && type == NutritionalInformationListAdapter.TYPE.MAIN_FULL) {
                mSeparator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds one section per started recommended portion, e.g. a recommendation of 2.5 gives
     * sections 0, 1 and 2. With quantity 0 the loop stops after one disabled section that covers
     * the whole wheel.
     */
    private void setWheelView(NutritionalInformationListItem item) {
        List<Section> list = new ArrayList<>();
        final double recommendedPortions = item.getRecommendedPortion();
        final double quantity = item.getQuantity();

        for (int i = 0; i < recommendedPortions; i++) {
            final Section section = getSection(quantity, recommendedPortions, i, item.getColor());

            list.add(section);

            if (quantity == 0) {
                break;
            }
        }

        mWheelPercent = (int) (quantity / recommendedPortions * WHEEL_PERCENT_MAX);

        // Marks a new animation as pending; widgetIsReady and progressDrawn act only while this
        // flag is true.
        mWheelView.initWithParameters(list, 1, 0, 4);
        mCurrentlyInitialize = true;

        // Only a positive quantity attaches the listener, so a holder first bound with quantity 0
        // gets no wheel callbacks.
        if (quantity > 0) {
            mWheelView.setListener(this);
        }

        Resources resources = getContext().getResources();
        mWheelView.setWheelStrokeWidth(getWheelStrokeWidth(resources));

        ViewGroup.LayoutParams layoutParams = mWheelView.getLayoutParams();
        // The subclass height is applied as pixels through the layout params.
        layoutParams.height = (int) getWheelHeight(resources);

        mWheelView.setLayoutParams(layoutParams);
    }

    @Override
    public void modeHasChanged(int newMode) {
        // Not used
    }

    @Override
    public void anchorProgressReached(int index, Anchor anchor) {
        // Not used
    }

    @Override
    public void getCurrentSection(Section section) {
        // Not used
    }

    /**
     * Runs only while a bind's animation is pending and the wheel is in mode 4. It switches the
     * wheel to mode 5, hides the anchors and resets progress to 0 as the starting point for
     * progressDrawn.
     */
    @Override
    public void widgetIsReady() {
        if (mWheelView.getMode() == 4 && mCurrentlyInitialize) {
            mWheelView.setMode(5);
            mWheelView.hideAnchors();
            mWheelView.setProgress(0f);
        }
    }

    /**
     * Advances the wheel one percent per callback while the next value stays within mWheelPercent,
     * then clears the pending flag. E.g. with 75 it sets 1 through 75 and stops when 76 would be
     * next.
     */
    @Override
    public void progressDrawn(float percent) {
        float value = percent + 1;
        if (value <= mWheelPercent && mCurrentlyInitialize) {
            mWheelView.setProgress(value);
        } else {
            mCurrentlyInitialize = false;
        }
    }

    private void setRate(NutritionalInformationListItem item) {
        String finalRateText = getFinalRateText(item);
        mRate.setText(finalRateText);

        float textSize = getRateTextSize(getContext().getResources());
        // The subclass size is applied in pixels, so it must already be converted from any dp or
        // sp value.
        mRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        hideViewIfQuantityEmpty(item.getQuantity(), mRate);
    }

    private void setImage(String url) {

        // Once the image is loaded, the same drawable is also given to the wheel.
        final GSImageLoaderCallback callback = new GSImageLoaderCallback() {
            @Override
            public void onResourceReady() {
                mWheelView.setDrawable(mImage.getDrawable());
            }

            @Override
            public void onFailed() {
                // Do nothing
            }
        };

        // The load is sized to the wheel's anchor dimensions and fills them.
        GSImageLoaderManager.getInstance().loadImageWithFit(getContext(),
                                                            mImage,
                                                            url,
                                                            Fit.FILL,
                                                            mWheelView.getAnchorWidth(),
                                                            mWheelView.getAnchorHeight(),
                                                            callback);
    }

    private void setTitle(NutritionalInformationListItem item) {
        String title = item.getTitle();
        // A null title skips the text and all title styling.
        if (title == null) {
            return;
        }

        mTitle.setText(title.toUpperCase(Locale.getDefault()));

        final Context context = getContext();
        // An empty row uses the theme's light content color; otherwise the title takes the item's
        // color.
        int titleColor = (item.getQuantity() == 0)
                ? CharteUtils.getColor(context, R.attr.gs_content_color_light)
                : item.getColor();

        mTitle.setTextColor(titleColor);

        float titleSize = getTitleTextSize(context.getResources());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    private void setFrequencyName(NutritionalInformationListItem item) {
        final String frequency = item.getFrequencyName();

        if (frequency != null) {
            final String uppercaseFrequency = frequency.toUpperCase(Locale.getDefault());
            // The subclass rewords the uppercased name, which is then inserted into the
            // recommended-portions string. The sentence is styled bold in the item color from the
            // word's first occurrence to its end, so any text after the word is styled too.
            final String word = getFinalFrequencyName(uppercaseFrequency);
            final String fullFrequency = getContext().getString(R.string.recipes_nutrition_recommended_portions, word);

            final int start = fullFrequency.indexOf(word);
            final int end = fullFrequency.length();

            SpannableString frequencySpannableString = new SpannableString(fullFrequency);
            frequencySpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            frequencySpannableString.setSpan(new ForegroundColorSpan(item.getColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mFrequencyName.setText(frequencySpannableString);
        }

        // Runs even when the frequency is null, so visibility always follows the quantity.
        hideViewIfQuantityEmpty(item.getQuantity(), mFrequencyName);
    }

    private void setDetails(NutritionalInformationListItem item) {
        boolean shouldDisplayExplanation = shouldShowExplanation(item);

        if (shouldDisplayExplanation) {
            mDetails.setText(stripHtml(item.getDetails()));
        }

        // GONE removes the details from the layout, unlike the INVISIBLE used for the rate and
        // frequency, which keeps their space.
        mDetails.setVisibility(shouldDisplayExplanation ? View.VISIBLE : View.GONE);
    }

    private void setSubPortions(NutritionalInformationListItem item) {
        // Only portions with a positive quantity become cells. The click listener is replaced on
        // each bind; it toggles between expanding the grid with the arrow flipped and collapsing
        // it with the arrow restored.
        if(!item.getPortions().isEmpty()) {

            List<NutritionalInformationVpoListItem> list = new ArrayList<>();
            for (RecipesHierarchicalPnnsPortion portion : item.getPortions()) {
                if (portion.getQuantity() > 0) {
                    NutritionalInformationVpoListItem vpoListItem = new NutritionalInformationVpoListItem(portion.getQuantity(), portion.getHierarchicalPnnsGroup().getName());
                    list.add(vpoListItem);
                }
            }
            mVpoListAdapter.setItems(list);
            mVpoButton.setVisibility(View.VISIBLE);
            mVpoArrow.setVisibility(View.VISIBLE);

            mVpoButton.setOnClickListener(view -> {
                if (mVpoButton.isActivated()) {
                    mVpoButton.setActivated(false);
                    mVpoArrow.setScaleY(1);
                    collapse(mVpoRecycler);
                } else {
                    mVpoButton.setActivated(true);
                    mVpoArrow.setScaleY(-1);
                    expand(mVpoRecycler);
                }
            });
        } else {
            // Hidden for an item without portions; shown again when the holder is reused for an
            // item with portions.
            mVpoButton.setVisibility(View.GONE);
            mVpoArrow.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the spoken description: the wheel label and the title. For a positive quantity it
     * adds the recommended-portions sentence with the unformatted frequency name and, when the
     * details are shown on screen, the details text as stored.
     */
    private void setAccessibility(NutritionalInformationListItem item) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getAccessibilityLabelForWheelView(item));
        stringBuilder.append(NEW_LINE_STRING);

        stringBuilder.append(item.getTitle());

        if (item.getQuantity() > 0) {
            final String recommendedPortions = item.getFrequencyName();
            stringBuilder.append(NEW_LINE_STRING);
            stringBuilder.append(getContext().getString(R.string.recipes_nutrition_recommended_portions,
                                                        recommendedPortions));

            if (shouldShowExplanation(item)) {
                stringBuilder.append(NEW_LINE_STRING);
                stringBuilder.append(item.getDetails());
            }
        }

        itemView.setContentDescription(stringBuilder);
    }

    private String stripHtml(String html) {
        // Converts HTML to plain text. API 24 and later take an explicit mode flag, and legacy
        // mode matches the older single-argument call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                : Html.fromHtml(html).toString();
    }

    private String getAccessibilityLabelForWheelView(NutritionalInformationListItem item) {
        final double quantity = item.getQuantity();

        // Quantity 0 is read as "0.0", the string form of a double zero; otherwise the shared
        // helper gets the quantity and the recommendation rounded to a whole number.
        if (quantity == 0) {
            return String.valueOf(quantity);
        } else {
            final float recommendedFloat = (float) item.getRecommendedPortion();
            final int recommendedInt = Math.round(recommendedFloat);
            return RecipesHelper.getRatingForAccessibility(getContext(), (float) quantity, recommendedInt);
        }
    }

    /**
     * Each section covers 100 / recommended percent, e.g. 25 for 4 portions, or the whole wheel
     * when disabled. The first boolean after the colors is true only for index 0. The second is
     * true for index (int) recommended - 1, e.g. 3 of 4, or for the disabled section.
     */
    private Section getSection(double quantity, double recommendedPortions, int index, int color) {
        boolean isDisabled = quantity == 0;
        final Context context = getContext();

        return new Section(index,
                           isDisabled ? WHEEL_PERCENT_MAX : (float) (WHEEL_PERCENT_MAX / recommendedPortions),
                           false,
                           color,
                           color,
                           color,
                           ContextCompat.getColor(context, R.color.cooking_wheel_section_disabled),
                           ContextCompat.getColor(context, android.R.color.white),
                           index == 0,
                           isDisabled || index == (int) recommendedPortions - 1,
                           "");
    }

    /**
     * Details show only when the subclass condition holds, details exist and the quantity is not
     * zero.
     */
    private boolean shouldShowExplanation(NutritionalInformationListItem item) {
        return shouldDisplayCondition()
                && item.getDetails() != null
                && item.getQuantity() != 0;
    }

    private void hideViewIfQuantityEmpty(double nutritionalInfoQuantity, View view) {
        // INVISIBLE rather than GONE keeps the layout stable for empty rows.
        final int visibility = nutritionalInfoQuantity == 0 ? View.INVISIBLE : View.VISIBLE;
        view.setVisibility(visibility);
    }

    private Context getContext() {
        return itemView.getContext();
    }
}
