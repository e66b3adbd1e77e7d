/*
 * Holds the cooking preferences picked on a cooking wheel and keeps the in-memory list, the view
 * and the stored copy in step. start loads the stored preferences once the view reports itself
 * active. Each add through validateAnchor or removal through removeAnchor re-sorts the list by
 * wheel percent, pushes it to the view and saves it under the step id. The view reads anchor
 * values, the anchor count and the max flag from that same list. The constructor registers this
 * presenter on the view, so the view can call back before start runs.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.view;

import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants;
import com.zensavo.modrecipes.ui.widget.cookingwheel.CookingWheelContract;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CookingPreferencesPresenter implements CookingWheelContract.Presenter {

    /**
     * Upper bound on selected preferences: validateAnchor ignores additions once the list holds
     * this many, and isMaxReached reports it.
     */
    private static final int COOKING_PREFERENCES_MAX_COUNT = 6;

    private final String mStepId;
    private final CookingPreferencesManager mCookingPreferencesApi;
    private final CookingWheelContract.View mView;
    /**
     * Section labels, handed unchanged to the view's initSections on every load.
     */
    private final List<String> mCookingPreferences;

    /**
     * Set only after a load completes, so later start calls don't reload and overwrite selections
     * made since.
     */
    private boolean mIsAlreadyStartedWithSuccess;
    /**
     * Current selections, kept in ascending wheel-percent order after every add or remove. A load
     * replaces its contents only when the store returns a non-empty list.
     */
    private List<CookingPreferencesListItem> mCookingPreferencesListItems = new ArrayList<>();

    /**
     * Basic constructor.
     *
     * @param view                  widget view
     * @param cookingPreferencesApi cooking preferences storage
     * @param cookingPreferences    widget sections
     * @param stepId                associated step id
     */
    public CookingPreferencesPresenter(final CookingWheelContract.View view,
                                       final CookingPreferencesManager cookingPreferencesApi,
                                       final List<String> cookingPreferences,
                                       final String stepId) {
        this.mView = Preconditions.checkNotNull(view, "view cannot be null!");
        this.mCookingPreferencesApi = Preconditions.checkNotNull(cookingPreferencesApi, "CookingPreferencesApi " +
                "cannot be null!");
        this.mCookingPreferences = Preconditions.checkNotNull(cookingPreferences,
                "cookingPreferences cannot be null!");
        this.mStepId = stepId;

        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Nothing loads while the view is inactive; because the started flag stays false, a later
        // start call tries again.
        if (isVewActive()) {
            if (!mIsAlreadyStartedWithSuccess) {
                loadCookingPreferences();
            }
        }
    }

    @Override
    public void validateAnchor(int angle, int index, Section section) {
        // With six items already selected the call does nothing at all: no view update and no
        // save.
        if (mCookingPreferencesListItems.size() < COOKING_PREFERENCES_MAX_COUNT) {
            // The section index picks the preference type by enum ordinal, so an index outside the
            // enum's range throws ArrayIndexOutOfBoundsException.
            final CookingPreferencesConstants.CookingPreferencesType cookingPreferenceType = CookingPreferencesConstants.CookingPreferencesType.values()[section.getIndex()];
            final CookingPreferencesListItem cookingPreferencesListItem =
                    new CookingPreferencesListItem(section.getTitle(), cookingPreferenceType.getType(),
                            angle, index);
            mCookingPreferencesListItems.add(cookingPreferencesListItem);
            // Sorting before the view update keeps list positions in ascending percent order,
            // which the indices used by getAnchorValue and removeAnchor rely on.
            sortCookingPreferences();

            mView.updateCookingPreferences(mCookingPreferencesListItems, false);

            storeSelectionValidation();
        }
    }

    @Override
    public void removeAnchor(int index, float angle) {
        // index is a position in the sorted list; an out-of-range value throws before any view
        // update. The angle argument is not used.
        CookingPreferencesListItem currentItem =
                mCookingPreferencesListItems.remove(index);
        sortCookingPreferences();

        mView.updateCookingPreferences(mCookingPreferencesListItems, false);
        // The removed item is handed back to the view as an editable anchor.
        mView.addEditableAnchor(currentItem);

        storeSelectionValidation();
    }

    @Override
    public float getAnchorValue(int index) {
        // Indices past the end yield 0 instead of throwing, e.g. index 3 with two items returns
        // 0F.
        return
                index < mCookingPreferencesListItems.size() ?
                        mCookingPreferencesListItems.get(index).getCookingPreference().getPercentInPreferencesWheel() : 0F;
    }

    @Override
    public int getAnchorsLength() {
        return mCookingPreferencesListItems.size();
    }

    @Override
    public boolean isMaxReached() {
        return mCookingPreferencesListItems.size() >= COOKING_PREFERENCES_MAX_COUNT;
    }

    private void storeSelectionValidation() {
        // With a null step id nothing is saved, and selections live only in memory.
        if (mStepId != null) {
            final List<UserCookingPreference> userCookingPreferences = new ArrayList<>();

            for (CookingPreferencesListItem cookingPreferencesListItem :
                    mCookingPreferencesListItems) {
                userCookingPreferences.add(cookingPreferencesListItem.getCookingPreference());
            }

            // The whole current list is passed each time, not just the item that changed.
            mCookingPreferencesApi.saveCookingPreferences(mStepId, userCookingPreferences);
        }
    }

    @Override
    public void loadCookingPreferences() {
        mView.initSections(mCookingPreferences);

        final List<UserCookingPreference> cookingPreferences = mCookingPreferencesApi.fetchCookingPreferences(mStepId);

        // An empty stored result leaves the in-memory items untouched, so selections made before
        // the load survive.
        if (!cookingPreferences.isEmpty()) {
            mCookingPreferencesListItems.clear();

            for (UserCookingPreference cookingPreference : cookingPreferences) {
                // Rebuilt items carry only the stored name, type and percent; the angle and index
                // from validateAnchor are not restored.
                final CookingPreferencesListItem cookingPreferencesListItem =
                        new CookingPreferencesListItem(cookingPreference.getName(),
                                cookingPreference.getType(), cookingPreference.getPercentInPreferencesWheel());
                mCookingPreferencesListItems.add(cookingPreferencesListItem);
            }
        }

        // Only this path passes true; add and remove pass false.
        mView.updateCookingPreferences(mCookingPreferencesListItems, true);

        mIsAlreadyStartedWithSuccess = true;
    }

    private boolean isVewActive() {
        return mView.isActive();
    }

    private void sortCookingPreferences() {
        // Ascending by wheel percent, e.g. 0.7, 0.2, 0.5 becomes 0.2, 0.5, 0.7. Collections.sort
        // is stable, so equal percentages keep their insertion order.
        Collections.sort(mCookingPreferencesListItems,
                (cookingPreferencesListItem1,
                 cookingPreferencesListItem2) -> Float.compare(cookingPreferencesListItem1.getCookingPreference().getPercentInPreferencesWheel(), cookingPreferencesListItem2.getCookingPreference().getPercentInPreferencesWheel()));
    }
}
