/*
 * Reads a recipe's identifiers and display options from the launching intent's data URI, which may
 * be wrapped in an encoded target_url parameter. From those values and injected services it
 * attaches a RecipeDetailFragment and builds a RecipeDetailPresenter, or finishes at once when no
 * variant id is available. On resume it may ask the system to check text-to-speech data; a passing
 * check creates a TextToSpeech engine, which is handed to the fragment after a successful init.
 * Activity results and permission results are routed by request code, and the variant id chosen by
 * the user is kept across recreation through the saved state bundle.
 */
package com.zensavo.modrecipes.ui.recipe.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import com.facebook.CallbackManager
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.modrecipes.api.RecipeDetailBlock
import com.zensavo.modrecipes.api.RecipeDetailBlockListener
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.beans.get.RecipesPack
import com.zensavo.modrecipes.api.notebook.data.NotebookApi
import com.zensavo.modrecipes.ui.BaseActivity
import com.zensavo.modrecipes.ui.R
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import com.zensavo.modrecipes.ui.recipe.detail.block.creator.CreatorBlock
import com.zensavo.modrecipes.ui.recipe.detail.datatracker.GSEventCollectorRecipeDetailDataTracker
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper
import com.zensavo.modvocal.managers.VocalManager
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import timber.log.Timber
import java.net.URLDecoder
import java.util.Locale

/**
 * Bundle key used by onSaveInstanceState to store the variant id; handleArgs reads it back and
 * lets it override the id parsed from the URI.
 */
const val KEY_VARIANT_ID = "VARIANT_ID"

/**
 * Koin qualifier for an optional list of extra RecipeDetailBlock classes that is forwarded
 * unchanged to the presenter.
 */
const val CUSTOM_BLOCKS_KOIN_NAMED = "CUSTOM_BLOCKS_KOIN_NAMED"

open class RecipeDetailActivity : BaseActivity(), RecipeDetailFragment.YieldListener, TextToSpeech.OnInitListener, RecipeDetailBlockListener,
    ActivityCompat.OnRequestPermissionsResultCallback {

    private var topRecipeId: String = ""
    private var variantId: String = ""
    private var domain: String = ""
    private var imgWidth: Int = 0
    private var imgHeight: Int = 0
    /**
     * A value of -1 is passed as is to the presenter through setStepIndexFromNotification.
     */
    private var currentStepIndex: Int = -1  // no explicit first step

    /**
     * Set by handleArgs on every call, either to the fragment already registered under its tag or
     * to a new one; onInit asserts it is non-null.
     */
    private var recipeDetailFragment: RecipeDetailFragment? = null
    /**
     * Stays null when handleArgs finds no variant id, so callers must check it; onActivityResult
     * for request code 100 asserts it instead.
     */
    private var recipeDetailPresenter: RecipeDetailPresenter? = null

    private var textToSpeech: TextToSpeech? = null


    //region Facebook params
    var facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    //endregion

    //region Injected objects
    private val eventCollector: GSEventCollector = get()
    private val recipesApi: RecipesApi = get()
    private val userInformationService: RecipesUserInformationService = get()
    /**
     * When Koin has no definition under this qualifier, the exception is logged and the presenter
     * receives null in place of the list.
     */
    private val customBlocks: List<Class<out RecipeDetailBlock>>? = try {
        getKoin().rootScope.get<List<Class<out RecipeDetailBlock>>>(named(CUSTOM_BLOCKS_KOIN_NAMED))
    } catch (e: Exception) {
        KoinApplication.logger.error("Can't get instance for ${List::class.getFullName()}")
        null
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //region Get arguments
        handleArgs(intent, true, savedInstanceState)
        //endregion
    }

    private fun handleArgs(intent: Intent, mustSetContentView: Boolean, savedInstanceState: Bundle?) {
        //region Get arguments
        val data = intent.data

        data?.let {
            var targetUrl: Uri? = it

            // URLDecoder.decode without a charset uses the platform default encoding.
            UriQueryParameterHelper.getStringQueryParameter(targetUrl, "target_url", null)?.let {
                targetUrl = Uri.parse(URLDecoder.decode(it))
            }

            // topRecipeId and variantId are assigned only when the intent carries data; without
            // data they keep their previous values, which are empty by default.
            topRecipeId = UriQueryParameterHelper.getStringQueryParameter(targetUrl, "topRecipeId", "")
            variantId = UriQueryParameterHelper.getStringQueryParameter(targetUrl, "variantId", "")
            domain = UriQueryParameterHelper.getStringQueryParameter(targetUrl, "EXTRA_DOMAIN", "")

            // Image sizes and the step index default to -1 when the parameter is absent.
            imgWidth = UriQueryParameterHelper.getIntQueryParameter(targetUrl, "EXTRA_IMG_WIDTH", -1)
            imgHeight = UriQueryParameterHelper.getIntQueryParameter(targetUrl, "EXTRA_IMG_HEIGHT", -1)

            currentStepIndex = UriQueryParameterHelper.getIntQueryParameter(targetUrl, "EXTRA_CURRENT_STEP_INDEX", -1)
        }
        //endregion

        if (mustSetContentView) {
            // Only the first call sets the layout; a new intent reuses the existing view
            // hierarchy.
            setContentView(R.layout.activity_recipe_detail)
        }

        //region Init fragment
        recipeDetailFragment = findOrCreateRecipeDetailFragment().apply {
            setOnYieldSelectedListener(this@RecipeDetailActivity)
            setOnPackClickListener { goToPackDetailActivity(it) }
        }

        //region From savedInstanceState
        savedInstanceState?.getString(KEY_VARIANT_ID)?.let { variantId = it }
        //endregion
        //endregion

        //region Init presenter
        if (!TextUtils.isEmpty(variantId)) {
            recipeDetailPresenter = RecipeDetailPresenter(
                recipeDetailFragment!!,
                recipesApi,
                AddonManager.getInstance(),
                NotebookApi.getInstance(),
                topRecipeId,
                variantId,
                userInformationService,
                domain,
                GSEventCollectorRecipeDetailDataTracker(eventCollector),
                customBlocks
            )

            // Forwards the step index parsed from the URI, or -1 when none was given.
            recipeDetailPresenter!!.setStepIndexFromNotification(currentStepIndex)

            //region Load fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, recipeDetailFragment!!)
                .commit()
            //endregion
        } else {
            finish()
        }
        //endregion
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but checkTTSAvailability only acts while no engine exists, so the
        // check is not repeated once textToSpeech is set.
        checkTTSAvailability()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With null saved state the variant id comes only from the new URI, or keeps its previous
        // value when the new intent carries no data.
        handleArgs(intent, false, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToPackDetailActivity(pack: RecipesPack) {
        // Uses the thumbnail of the first media entry, or null when the pack has no media list or
        // an empty one.
        val imageUrl = if (pack.resourceMedias != null && !pack.resourceMedias.isEmpty()) {
            pack.resourceMedias[0]!!.media.thumbnail
        } else null

        NavigationManager.getInstance().goTo(
            this,
            RecipeNavigationDictionary.PackDetailPath.TAG,
            NavigationParameter("name", pack.name),
            NavigationParameter("imageUrl", imageUrl),
            NavigationParameter("id", pack.key),
            NavigationParameter("domain", domain)
        )
    }

    /**
     * Getters
     */

    fun getCurrentRecipeVariantId(): String? {
        // Returns null while there is no presenter or its recipe variant has not been set yet.
        return if (recipeDetailPresenter != null && recipeDetailPresenter?.recipeVariant != null) {
            recipeDetailPresenter?.recipeVariant?.functionalId
        } else null
    }

    /**
     * Methods
     */

    fun scrollToCurrentStep() {
        // Scrolls only when both objects exist and the presenter holds a non-negative step index;
        // otherwise nothing happens.
        if (recipeDetailFragment != null && recipeDetailPresenter != null) {
            val stepIndex = recipeDetailPresenter!!.stepIndex
            if (stepIndex >= 0) {
                recipeDetailFragment!!.scrollToStep(stepIndex, true)
            }
        }
    }

    fun checkTTSAvailability() {
        // Requires vocal to be activated in preferences and enabled in VocalManager, and no engine
        // yet. The result comes back to onActivityResult under request code 775.
        if (RecipeVocalPrefHelper.isVocalActivated() && VocalManager.getInstance().isVocalEnabled && textToSpeech == null) {
            try {
                val intent = Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA)
                // TTS data check request code
                startActivityForResult(intent, 775)
            } catch (e: ActivityNotFoundException) {
                Timber.e("TTS is not available on this device!")
            }

        }
    }

    /**
     * Event listener(s)
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 775 and 100 are handled here; every other code is passed to the Facebook callback
        // manager.
        when (requestCode) {
            // TTS data check
            775 -> if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Passing this as the listener means onInit runs once the engine has started.
                textToSpeech = TextToSpeech(this, this)
            } else {
                //missing data, install it
                try {
                    // When the voice data check does not pass, the user is sent to install TTS
                    // data; the engine is not created on this path.
                    val installIntent = Intent()
                    installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                    startActivity(installIntent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e("TTS is not available on this device!")
                }

            }
            // cooking preferences
            100 -> {
                // Request code 100 only triggers a tracking event through the presenter.
                recipeDetailPresenter!!.sendCookingPreferencesDataTrackingEvent()
            }
            else -> {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onInit(status: Int) {
        // Does nothing if the engine is null, and does nothing beyond returning if status is not
        // SUCCESS.
        textToSpeech?.run {
            if (status == TextToSpeech.SUCCESS) {
                // These lines only log each locale's availability and do not affect which language
                // is chosen.
                Timber.d("French support : %s", isLanguageAvailable(Locale.FRANCE))
                Timber.d("Italian support : %s", isLanguageAvailable(Locale.ITALY))
                Timber.d("Spanish support : %s", isLanguageAvailable(Locale("es", "ES")))
                Timber.d("Portuguese support : %s", isLanguageAvailable(Locale("pt", "PT")))
                Timber.d("German support : %s", isLanguageAvailable(Locale.GERMANY))
                Timber.d("English support : %s", isLanguageAvailable(Locale.ENGLISH))
                Timber.d("Polish support : %s", isLanguageAvailable(Locale("pl", "PL")))

                // From API N on, the primary entry of the configuration's locale list is used;
                // older versions read the single deprecated locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setLanguage(resources.configuration.locales[0])
                } else {
                    @Suppress("DEPRECATION") setLanguage(resources.configuration.locale)
                }
                // The fragment receives the engine only after a successful init.
                recipeDetailFragment!!.setTextToSpeech(textToSpeech)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // record audio permission request code
        if (requestCode == 4810
            && permissions.size == 1
            && grantResults.size == 1
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            VocalManager.getInstance().startListening(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //region Variant
        outState.putString(KEY_VARIANT_ID, variantId)
        //endregion
    }

    /**
     * Events - Listeners
     */

    override fun onYieldSelected(variantId: String) {
        // Only the stored id changes; the existing presenter is not rebuilt here.
        this.variantId = variantId
    }

    override fun onRecipeDetailBlockCreated(createdBlock: RecipeDetailBlock) {
        // Requires both the CREATOR type and a CreatorBlock instance before the listener is
        // attached.
        if (createdBlock.type == RecipeDetailBlock.TYPE.CREATOR && createdBlock is CreatorBlock) {
            onCreatorBlockCreated(createdBlock)
        }
    }

    private fun onCreatorBlockCreated(block: CreatorBlock) {
        block.setOnUgcCreatorNameClickListener(createUgcCreatorNameActionListener())
    }

    private fun createUgcCreatorNameActionListener() = object : CreatorBlock.OnUgcCreatorNameClickListener {
        // Search filters are reset first, so only the quoted creator name applies; for example,
        // Marie becomes the query "Marie" with the quotes included, and then the recipes list
        // opens.
        override fun onUgcCreatorNameClick(searchQuery: String?) {
            RecipesSearchApi.getInstance().apply {
                resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES)
                setTextQuery("\"" + searchQuery + "\"")
            }

            NavigationManager.getInstance().goTo(this@RecipeDetailActivity, RecipeNavigationDictionary.RecipesPath.TAG)
        }
    }

    /**
     * Looks up the fragment by tag first so that a fragment restored after recreation is reused
     * rather than duplicated; a new one is created and committed with the tag only when none is
     * found.
     */
    private fun findOrCreateRecipeDetailFragment(): RecipeDetailFragment {
        var recipeDetailFragment: RecipeDetailFragment? =
            supportFragmentManager.findFragmentByTag(RecipeDetailFragment.TAG) as? RecipeDetailFragment

        if (recipeDetailFragment == null) {
            recipeDetailFragment = RecipeDetailFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, recipeDetailFragment, RecipeDetailFragment.TAG)
                .commit()
        }
        return recipeDetailFragment
    }
}
