/*
 * Describes one recipe-search card: a tag, an optional description, a card type, a background type
 * and the grid span the adapter reads. The constructor fixes the background to DRAWABLE and sets
 * the tag and card type, and setters can change any of them later. BACKGROUND_TYPE.getByOrder maps
 * a number onto the colour backgrounds.
 */
package com.zensavo.modrecipes.ui.search.home.adapter.recipes;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.home.adapter.SpannableItem;

/**
 * Recipe filter item representing a tag, a description and a background type.
 */
public class RecipeFilterItem implements SpannableItem {

    private String mTag;
    private String mDescription;
    private BACKGROUND_TYPE mBackgroundType;
    private CARD_TYPE mCardType;

    private int mSpan;

    public RecipeFilterItem(String tag, CARD_TYPE cardType) {
        // Until setBackgroundType is called the adapter keeps the card's layout image, and the
        // description stays null until setDescription.
        mBackgroundType = BACKGROUND_TYPE.DRAWABLE;

        mTag = tag;
        setCardType(cardType);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public BACKGROUND_TYPE getBackgroundType() {
        return mBackgroundType;
    }

    public void setBackgroundType(BACKGROUND_TYPE backgroundType) {
        mBackgroundType = backgroundType;
    }

    public CARD_TYPE getCardType() {
        return mCardType;
    }

    public void setCardType(CARD_TYPE cardType) {
        // A null cardType throws here because equals is called on it, and an equal value returns
        // early.
        if (cardType.equals(mCardType)) {
            return;
        }
        mCardType = cardType;
    }

    @Override
    public int getSpan() {
        return mSpan;
    }

    @Override
    public void setSpan(int span) {
        mSpan = span;
    }

    /**
     * Recipe type to display.
     */
    public enum CARD_TYPE {
        APPLIANCE(0),
        PACK(1),
        COMMUNITY(2),
        FILTERS(3);

        private int order;

        CARD_TYPE(int order) {
            this.order = order;
        }

        public int getOrder() {
            return order;
        }
    }

    /**
     * Background type for the Recipe card.
     */
    public enum BACKGROUND_TYPE {
        /**
         * These ids are theme attributes that the adapter resolves to a colour with
         * CharteUtils.getColor; DRAWABLE holds 0 and the adapter never resolves it.
         */
        COLOR_PRIMARY_MAIN(R.attr.gs_accent_color_main),
        COLOR_PRIMARY_MEDIUM(R.attr.gs_accent_color_medium),
        COLOR_PRIMARY_DARK(R.attr.gs_accent_color_dark),
        DRAWABLE(0);

        private int mResourceId;

        BACKGROUND_TYPE(int resourceId) {
            mResourceId = resourceId;
        }

        public static BACKGROUND_TYPE getByOrder(int order) {
            // The modulus is values().length - 1, which is 3, so only the three colour values can
            // come back and DRAWABLE never does; for order 4, 4 % 3 = 1 gives
            // COLOR_PRIMARY_MEDIUM, and for order 3, 3 % 3 = 0 gives COLOR_PRIMARY_MAIN.
            return values()[order % (values().length - 1)];
        }

        public int getResourceId() {
            return mResourceId;
        }
    }

}
