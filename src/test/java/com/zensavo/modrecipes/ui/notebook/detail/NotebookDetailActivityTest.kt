/*
 * Exercises the notebook screens through the app's own screen helpers against the API stub server.
 * Before each test the app is loaded, an appliance chosen and a user signed in; a test then opens
 * the notebook list, taps a notebook by its shown name and follows the intent that tap started to
 * the detail screen. Sheets and dialogs are reached through the latest dialog Robolectric
 * recorded, so each one has to be read or tapped before the next is opened. The tests lean on the
 * stub's data: a default "Favourites" notebook holding the mushroom risotto and a "This week"
 * notebook holding the beef stew.
 */
package com.zensavo.modrecipes.ui.notebook.detail

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.chooseAppliance
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.find
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.AppScreensTestSupport.signIn
import com.zensavo.cookeat.AppScreensTestSupport.texts
import com.zensavo.cookeat.R
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.CktNotebookListPath
import com.zensavo.gsmodappliance.api.ApplianceApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My universe's notebooks, opened: their recipes, a recipe bookmarked from its detail, and the notebook's own actions. */
@RunWith(RobolectricTestRunner::class)
class NotebookDetailActivityTest {

    /**
     * The order matters: the stub server is started before the app loads, then the appliance is
     * chosen and the user signed in, so every screen opened later finds a signed-in user with the
     * APPLIANCE_M1 appliance.
     */
    @Before
    fun signInWithAnAppliance() {
        AppScreensTestSupport.startServer()
        loadApp()
        chooseAppliance("APPLIANCE_M1")
        signIn("ada@example.test", "Demo-1234")
    }

    /**
     * Clears the appliances the appliance API keeps for the user and stops the stub server, so the
     * appliance chosen here does not carry over into the next test.
     */
    @After
    fun stop() {
        ApplianceApi.getInstance().clearUserAppliances()
        ApiStubServer.stop()
    }

    /** My universe, then the notebook tapped there. */
    private fun openNotebook(name: String): AppCompatActivity {
        // The list fills in from the stub asynchronously, so the test waits for the name to be
        // shown before tapping it.
        val universe = open(CktNotebookListPath.TAG).get()
        await { shown(universe).contains(name) }
        click(universe, name)
        // Follows the intent the tap started; the class check fails at once if the tap opened some
        // other screen.
        val notebook = openNext(universe).get()
        assertEquals(NotebookDetailActivity::class.java, notebook.javaClass)
        return notebook
    }

    /** Taps a text of the dialog in front (the bottom sheets, the name dialog). */
    private fun tapInDialog(text: String) {
        // Lets pending main-thread work run first, so the dialog opened by the previous tap is
        // shown before its views are searched.
        pump()
        var view: View = find(ShadowDialog.getLatestDialog().window!!.decorView, text) ?: throw AssertionError("\"$text\" not in the dialog")
        // The matched view is usually a label inside a clickable row, so the loop climbs the
        // parents until one has a click listener; if none does, the cast fails at the top of the
        // hierarchy.
        while (!view.hasOnClickListeners()) {
            view = view.parent as View
        }
        view.performClick()
        pump()
    }

    @Test
    fun aNotebookListsItsRecipesWhichOpenTheirDetailWhoseBookmarkAddsToANotebook() {
        val favourites = openNotebook("Favourites")
        await { shown(favourites).contains("Creamy mushroom risotto") }
        assertEquals("Favourites", favourites.supportActionBar!!.title)
        // the default notebook cannot be deleted: its sheet has no such action
        click(favourites, favourites.getString(R.string.recipes_notebook_detail_actions_button))
        // texts skips views that are not visible, so this asserts the sheet shows exactly rename
        // and delete recipes, in that order.
        assertEquals(listOf(favourites.getString(R.string.recipes_notebook_bottom_sheet_rename), favourites.getString(R.string.recipes_notebook_bottom_sheet_delete_recipes)),
                texts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()

        click(favourites, "Creamy mushroom risotto")
        val detail = openNext(favourites).get()
        await { shown(detail).contains("Step 4/4") }
        // The bookmark action of the recipe detail opens the sheet that lists the user's
        // notebooks.
        shadowOf(detail).clickMenuItem(R.id.action_bookmarks)
        // the bookmark sheet settles: its layout listener asks for no layout again
        await { shadowOf(Looper.getMainLooper()).isIdle && find(ShadowDialog.getLatestDialog().window!!.decorView, "This week") != null }
        tapInDialog("This week")
        // The confirmation text on the detail screen shows that the recipe was added to "This
        // week".
        await { find(detail.window.decorView, detail.getString(R.string.recipes_notebook_add_recipe_succeed)) != null }

        // Opening the list again yields a new detail screen, so "This week" is loaded afresh and
        // must now hold both recipes.
        val week = openNotebook("This week")
        await { shown(week).containsAll(listOf("Beef and carrot stew", "Creamy mushroom risotto")) }
    }

    @Test
    fun aNotebookLeftAndResumedWhileLoadingListsEachRecipeOnce() {
        // the user leaves the notebook and comes back before its recipes arrive: each recipe is listed once
        val universe = open(CktNotebookListPath.TAG).get()
        await { shown(universe).contains("Favourites") }
        click(universe, "Favourites")
        // Pausing and resuming before the first answer arrives starts a second load of the same
        // notebook.
        val favourites = openNext(universe).pause().resume().get()
        // Gives the stub time to answer both loads before the main looper is run, so a duplicate
        // would already be listed when the count is taken.
        Thread.sleep(500) // the answers of both loads come back
        await { shown(favourites).contains("Creamy mushroom risotto") }
        // Counting the shown texts, rather than checking containment, is what catches the recipe
        // being listed twice.
        assertEquals(1, shown(favourites).count { it == "Creamy mushroom risotto" })
    }

    @Test
    fun theNotebooksActionsRenameItRemoveItsRecipesAndDeleteIt() {
        val week = openNotebook("This week")
        await { shown(week).contains("Beef and carrot stew") }

        click(week, week.getString(R.string.recipes_notebook_detail_actions_button))
        tapInDialog(week.getString(R.string.recipes_notebook_bottom_sheet_rename))
        (ShadowDialog.getLatestDialog() as AlertDialog).apply {
            // The name dialog's text field takes the new name; the positive button sends the
            // rename.
            findViewById<EditText>(R.id.et_notebook_name)!!.setText("Weeknights")
            getButton(Dialog.BUTTON_POSITIVE).performClick()
        }
        // The open screen updates its title in place once the rename succeeds.
        await { week.supportActionBar!!.title == "Weeknights" }
        // Reopening from the list shows that the new name was kept on the server and that the
        // notebook's recipes came with it.
        val renamed = openNotebook("Weeknights")
        await { shown(renamed).contains("Beef and carrot stew") }

        // removing recipes: a tap selects the recipe, the action mode's delete takes it out
        click(renamed, renamed.getString(R.string.recipes_notebook_detail_actions_button))
        tapInDialog(renamed.getString(R.string.recipes_notebook_bottom_sheet_delete_recipes))
        click(renamed, "Beef and carrot stew")
        // After "delete recipes" is chosen, a tap selects the recipe instead of opening its
        // detail, so no activity is started.
        assertEquals(null, shadowOf(renamed).nextStartedActivity)
        val delete = ArrayList<View>()
        // The action mode's delete item is found through its content description; single() asserts
        // there is exactly one.
        renamed.window.decorView.findViewsWithText(delete, renamed.getString(R.string.recipes_notebook_recipe_deletion_title), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        delete.single().performClick()
        await { !shown(renamed).contains("Beef and carrot stew") && find(renamed.window.decorView, renamed.getString(R.string.recipes_notebook_recipe_deletion_succeed)) != null }

        click(renamed, renamed.getString(R.string.recipes_notebook_detail_actions_button))
        tapInDialog(renamed.getString(R.string.recipes_notebook_bottom_sheet_delete_notebook))
        // Deleting the notebook closes its screen.
        await { renamed.isFinishing }
        val universe = open(CktNotebookListPath.TAG).get()
        await { shown(universe).contains("Favourites") }
        // A fresh list no longer shows the deleted notebook, while the default one is still there.
        assertFalse(shown(universe).contains("Weeknights"))
    }
}
