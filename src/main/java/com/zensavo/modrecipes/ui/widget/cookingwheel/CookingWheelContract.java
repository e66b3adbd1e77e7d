/*
 * Declares an MVP contract for the cooking wheel. The view shows section labels and cooking
 * preferences and can add an editable anchor. The presenter loads preferences, exposes anchor
 * values by position, validates or removes anchors by id, and reports whether a maximum is
 * reached.
 */
package com.zensavo.modrecipes.ui.widget.cookingwheel;

import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.List;

public interface CookingWheelContract {
    interface View extends BaseView<Presenter> {
        void initSections(List<String> mSections);

        void updateCookingPreferences(List<CookingPreferencesListItem> listItems, Boolean isEditable);

        void addEditableAnchor(CookingPreferencesListItem cookingPreferenceEdit);
    }

    interface Presenter {
        void loadCookingPreferences();

        float getAnchorValue(int position);

        int getAnchorsLength();

        void start();

        void validateAnchor(int anchorId, int value, Section section);

        void removeAnchor(int anchorId, float mProgress);

        boolean isMaxReached();
    }
}
