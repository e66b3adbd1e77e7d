/*
 * Drives the cooking wheel presenter with a recording view and the shared preferences manager,
 * under Robolectric. The view keeps only the last list the presenter pushed, each item written as
 * title@percent, so the order and the cap can be compared as plain strings. Saved anchors are read
 * back through the manager singleton under the step key given to the presenter.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.view;

import static org.junit.Assert.assertEquals;

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modrecipes.ui.widget.cookingwheel.CookingWheelContract;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the cooking wheel: anchors kept in wheel order, six at most, saved for the step. */
@RunWith(RobolectricTestRunner.class)
public class CookingPreferencesPresenterTest {

    /** The wheel's view: what it was last told to show, and the anchor handed back to edit. */
    private static class WheelView implements CookingWheelContract.View {
        /**
         * Each entry is the title, "@", then the wheel percent truncated to an int, for example
         * "Medium@40".
         */
        List<String> shown = new ArrayList<>();
        CookingPreferencesListItem editable;

        @Override
        public void initSections(List<String> sections) {
        }

        @Override
        public void updateCookingPreferences(List<CookingPreferencesListItem> items, Boolean isEditable) {
            // Cleared on each update, so it mirrors only the latest list the presenter sent.
            shown.clear();
            for (CookingPreferencesListItem item : items) {
                shown.add(item.getTitle() + "@" + (int) item.getCookingPreference().getPercentInPreferencesWheel());
            }
        }

        @Override
        public void addEditableAnchor(CookingPreferencesListItem item) {
            editable = item;
        }

        @Override
        public void setPresenter(CookingWheelContract.Presenter presenter) {
        }

        @Override
        public boolean isActive() {
            return true;
        }
    }

    /**
     * Only the index and the title vary between sections; the other arguments are the same for
     * each.
     */
    private static Section section(int index, String title) {
        return new Section(index, 33.3f, true, 0, 0, 0, 0, 0, false, false, title);
    }

    @Test
    public void anchorsAreSortedCappedAtSixAndSavedForTheStep() {
        WheelView view = new WheelView();
        CookingPreferencesPresenter presenter = new CookingPreferencesPresenter(view,
                CookingPreferencesManager.getInstance(), Arrays.asList("Rare", "Medium", "Well done"), "STEP_RULES");
        presenter.start();

        // Seven anchors are offered out of order: 80, 10, then 40 to 44 in the middle section. The
        // expected list is sorted by percent and stops at six, so 44 is left out.
        presenter.validateAnchor(80, 0, section(2, "Well done"));
        presenter.validateAnchor(10, 0, section(0, "Rare"));
        for (int percent = 40; percent < 45; percent++) {
            presenter.validateAnchor(percent, 0, section(1, "Medium"));
        }

        // the seventh anchor is refused
        assertEquals(Arrays.asList("Rare@10", "Medium@40", "Medium@41", "Medium@42", "Medium@43", "Well done@80"), view.shown);
        // Anchors are saved under the same key the presenter was built with, first one first.
        List<UserCookingPreference> saved = CookingPreferencesManager.getInstance().fetchCookingPreferences("STEP_RULES");
        assertEquals(6, saved.size());
        assertEquals("Rare", saved.get(0).getName());

        // Removing the first anchor (Rare, at 10) hands it back to the view for editing and drops
        // the saved list from six to five.
        presenter.removeAnchor(0, 10f);
        assertEquals("Rare", view.editable.getTitle());
        assertEquals(5, CookingPreferencesManager.getInstance().fetchCookingPreferences("STEP_RULES").size());
    }
}
