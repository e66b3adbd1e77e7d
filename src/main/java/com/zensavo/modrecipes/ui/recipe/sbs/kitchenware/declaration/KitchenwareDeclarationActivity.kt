/*
 * Walks the user through declaring kitchenware one key at a time. onCreate reads the keys,
 * appliance id and appliance group from the intent URI's query, and each onResume shows the entry
 * at the current index by giving the shared fragment a new presenter. The presenter calls back
 * through onLaterClicked or onAddKitchenwareSuccess, and both move the index forward and show the
 * next key in the same fragment. Once the index runs past the list, or the intent data was
 * missing, the activity finishes.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.ui.BaseActivity
import com.zensavo.modrecipes.ui.R
import com.zensavo.modrecipes.ui.service.AddKitchenwareButtonListener
import com.zensavo.modrecipes.ui.service.RecipeContentService

import org.koin.java.KoinJavaComponent.inject

/**
 * Activity for kitchenware declaration.
 *
 * Reads the kitchenware keys from the intent data and displays a declaration fragment for each
 * of them in turn, then finishes once none is left.
 */
class KitchenwareDeclarationActivity : BaseActivity(),
    KitchenwareDeclarationPresenter.OnKitchenwareDeclarationEventsListener {

    /**
     * Kept so the title can show progress when several keys are declared.
     */
    private var mToolbar: Toolbar? = null

    /**
     * Stays empty when the intent has no data, so the first display call finishes the activity.
     */
    private var mRecipesKitchenwareKeysList: List<String> = ArrayList()

    /**
     * Only ever incremented, so each key is shown in order and a skipped key is not revisited.
     */
    private var mCurrentRecipesKitchenwareIndex: Int = 0

    /**
     * Remain null without intent data, which also makes the display guard finish the activity.
     */
    private var mApplianceId: String? = null
    private var mApplianceGroup: String? = null

    private val mRecipesApi: RecipesApi by inject(RecipesApi::class.java)
    private val mEventCollector: GSEventCollector by inject(GSEventCollector::class.java)
    private val mAddKitchenwareButtonListener: AddKitchenwareButtonListener by inject(AddKitchenwareButtonListener::class.java)
    private val mRecipesContentService: RecipeContentService by inject(RecipeContentService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kitchenware_declaration)

        mToolbar = findViewById(R.id.tb_kitchenware_declaration)
        mToolbar?.navigationIcon = CharteUtils.getTintedDrawable(this, R.drawable.ic_close, R.attr.gs_content_color_reverse)
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        val data = intent.data
        if (data != null) {
            // Plural helper, so several kitchenware keys can come from the same URI.
            mRecipesKitchenwareKeysList = UriQueryParameterHelper.getStringQueryParameters(data, EXTRA_KITCHENWARE_KEYS)
            mApplianceId = UriQueryParameterHelper.getStringQueryParameter(data, EXTRA_APPLIANCE_ID, "")
            mApplianceGroup = UriQueryParameterHelper.getStringQueryParameter(data, EXTRA_APPLIANCE_GROUP, "")
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen shows the current key again with a
        // freshly built presenter.
        displayKitchenwareDeclarationFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onLaterClicked() {
        displayNextKitchenwareDeclarationFragment()
    }

    /**
     * If the kitchenware was added, displays the next kitchenware.
     */
    override fun onAddKitchenwareSuccess() {
        displayNextKitchenwareDeclarationFragment()
    }

    private fun displayKitchenwareDeclarationFragment() {
        // The null checks here are what the non-null assertions on the appliance fields below rely
        // on.
        if (mRecipesKitchenwareKeysList.isEmpty() ||
                mCurrentRecipesKitchenwareIndex < 0 ||
                mCurrentRecipesKitchenwareIndex >= mRecipesKitchenwareKeysList.size ||
                mApplianceId == null ||
                mApplianceGroup == null) {
            // No kitchenware left to declare
            finish()
            return
        }
        // The counter is shown only for several keys, e.g. index 1 of 3 keys gives the title
        // followed by " 2/3".
        if (mRecipesKitchenwareKeysList.size > 1 && mToolbar != null) {
            mToolbar?.title = getString(R.string.recipes_kitchenwaredeclaration_title) + " " +
                    (mCurrentRecipesKitchenwareIndex + 1) + "/" + mRecipesKitchenwareKeysList.size
        }
        val kitchenwareKey = mRecipesKitchenwareKeysList[mCurrentRecipesKitchenwareIndex]
        // The same fragment is reused for every key; only its presenter is replaced.
        val fragment = findOrCreateKitchenwareDeclarationFragment()
        fragment.setPresenter(KitchenwareDeclarationPresenter(
            fragment, mRecipesApi, this,
            kitchenwareKey,
            mApplianceId!!, mApplianceGroup!!,
            mEventCollector,
            mAddKitchenwareButtonListener,
            mRecipesContentService))
    }

    private fun displayNextKitchenwareDeclarationFragment() {
        // Shared by skip and success: after the last key the index equals the list size, so the
        // guard finishes the activity.
        mCurrentRecipesKitchenwareIndex++
        displayKitchenwareDeclarationFragment()
    }

    private fun findOrCreateKitchenwareDeclarationFragment(): KitchenwareDeclarationFragment {
        // Looking the fragment up by tag first reuses one that is already attached, such as one
        // restored by the fragment manager, instead of adding a duplicate.
        var fragment: KitchenwareDeclarationFragment? = supportFragmentManager
            .findFragmentByTag(KitchenwareDeclarationFragment.TAG) as? KitchenwareDeclarationFragment

        if (fragment == null) {
            fragment = KitchenwareDeclarationFragment.newInstance()
            // commit() is asynchronous, so setPresenter can be called before the new fragment is
            // attached.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment,
                    KitchenwareDeclarationFragment.TAG)
                .commit()
        }

        return fragment
    }

    companion object {

        /**
         * Query parameter names read from the intent URI in onCreate.
         */
        private const val EXTRA_KITCHENWARE_KEYS = "EXTRA_KITCHENWARE_KEYS"
        private const val EXTRA_APPLIANCE_ID = "EXTRA_APPLIANCE_ID"
        private const val EXTRA_APPLIANCE_GROUP = "EXTRA_APPLIANCE_GROUP"
    }
}
