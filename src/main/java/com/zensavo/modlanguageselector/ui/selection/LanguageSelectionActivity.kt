/*
 * Hosts the language selection screen and returns its outcome to the caller. The base context is
 * wrapped with the current language and region, the brand's dialog theme is applied, and the
 * layout is chosen from the EXTRA_IS_FIRST_SELECTION query parameter of the launching URI. A
 * locale-change subscription is held only between onResume and onPause. The first update finishes
 * the activity with RESULT_OK and a flag telling whether the language changed.
 */
package com.zensavo.modlanguageselector.ui.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zensavo.modchartev2.activity.GSThemeActivity
import com.zensavo.modcore.extension.wrap
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modlanguageselector.ui.R
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class LanguageSelectionActivity : GSThemeActivity() {

    /**
     * Resolved lazily from Koin's root scope, so the first lookup happens in attachBaseContext,
     * before onCreate.
     */
    private val localeService: GSLocaleService by lazy { getKoin().rootScope.get<GSLocaleService>() }
    private val brandService: GSBrandService by lazy { getKoin().rootScope.get<GSBrandService>() }

    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.wrap(localeService.lang, localeService.region))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val themeForDialog = brandService.themeForDialog
        // The value -1 means the brand has no dialog theme, so the activity keeps its own theme.
        if (themeForDialog != -1) {
            setTheme(themeForDialog)
        }

        // The first selection is shown without the navigation bar
        val data: Uri? = intent.data
        // A missing URI or parameter counts as false, so the layout with the navigation bar is
        // used.
        if (data?.let { UriQueryParameterHelper.getBoolQueryParameter(it, "EXTRA_IS_FIRST_SELECTION", false) } == true) {
            setContentView(R.layout.activity_language_selection)
        } else {
            setContentView(R.layout.activity_language_selection_with_navbar)
        }
        val toolbar = findViewById<Toolbar>(R.id.tb_language_selection)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when none exists.
        var languageSelectionFragment = supportFragmentManager.findFragmentById(R.id.fl_language_selection) as LanguageSelectionFragment?
        if (languageSelectionFragment == null) {
            languageSelectionFragment = LanguageSelectionFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_language_selection, languageSelectionFragment!!)
                    .commit()
        }
        // The presenter is not restored with the fragment, so a fresh one is attached every time
        // onCreate runs.
        languageSelectionFragment.setPresenter(LanguageSelectionPresenter(languageSelectionFragment))
    }

    override fun onResume() {
        super.onResume()

        // Any update ends the screen, and its changed value becomes the result flag.
        localeService.observeChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error -> Timber.e(error, "Error while listening to locale changes") },
                        onNext = { localeServiceUpdate ->
                            finishLanguageSelection(localeServiceUpdate.changed)
                        }
                )
                .addTo(disposables)
    }

    override fun onPause() {
        // clear disposes the subscription but keeps the container usable for the next onResume.
        disposables.clear()
        super.onPause()
    }
    private fun finishLanguageSelection(languageChanged: Boolean) {
        val intent = Intent()
        intent.putExtra(LanguageSelectionConstant.EXTRA_IS_LANGUAGE_CHANGED, languageChanged)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
