/*
 * Hosts a news list fragment and turns taps on news items into navigation. On each resume it finds
 * the fragment in R.id.fl_container or creates and adds it, rebuilds the news filter from the
 * user's appliances, and attaches mOnNewsEventListener. onPause detaches the listener, so taps are
 * handled only while the activity is resumed. The listener chooses a destination by event type: a
 * recipe or pack screen through NavigationManager, an external page through an ACTION_VIEW intent,
 * or the article screen with title and body as parameters.
 */
package com.zensavo.cookeat.news;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.cookeat.utils.module.mapper.NewsUtils;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnews.api.NewsFilter;
import com.zensavo.modnews.presenters.OnNewsEventListener;
import com.zensavo.modnews.presenters.fragments.NewsListFragment;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

public class NewsActivity extends CookeatThemeActivity {

    /**
     * Assigned in every onResume and read in onPause. Because the lifecycle always calls onResume
     * before onPause, it holds a fragment whenever onPause uses it.
     */
    private NewsListFragment mNewsListFragment;

    /**
     * Event types not handled by a case reach default and are ignored.
     */
    private final OnNewsEventListener mOnNewsEventListener = objects -> {
        switch (objects.getType()) {
            case RECIPE:
                // A RECIPE event without a recipe does nothing. Otherwise the recipe id is sent
                // under the key "variantId", together with the recipe's domain.
                if (objects.getRecipe() != null) {
                    String recipeId = objects.getRecipe().getId();

                    NavigationManager.getInstance().goTo(this, RecipeNavigationDictionary.RecipeDetailPath.TAG,
                            new NavigationParameter("variantId", recipeId),
                            new NavigationParameter("EXTRA_DOMAIN", objects.getRecipe().getDomain()));
                }
                break;
            case PACK:
                // A PACK event without a pack does nothing. Otherwise the pack id goes to the
                // recipes screen as "EXTRA_PACK_ID".
                if (objects.getPack() != null) {
                    NavigationManager.getInstance().goTo(this, CookeatNavigationDictionary.CktRecipesPath.TAG,
                            new NavigationParameter("EXTRA_PACK_ID", objects.getPack().getId()));
                }
                break;
            case LINK:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If no installed app can open the parsed link, the failure ends in
                // startActivityIfPossible's catch rather than crashing.
                intent.setData(Uri.parse(objects.getExternalLink()));
                startActivityIfPossible(intent);
                break;
            case ARTICLE:
                NavigationManager.getInstance().goTo(this, CookeatNavigationDictionary.NewsArticlePath.TAG,
                        new NavigationParameter(CookeatNavigationDictionary.NewsArticlePath.EXTRA_TITLE, objects.getTitle()),
                        new NavigationParameter(CookeatNavigationDictionary.NewsArticlePath.EXTRA_BODY, objects.getBody()));
                break;
            case SHOULD_UPGRADE:
                Intent intentFlash = new Intent(Intent.ACTION_VIEW);
                // Fills this app's package name into the format held in R.string.open_playstore to
                // build the store Uri.
                intentFlash.setData(Uri.parse(String.format(getString(R.string.open_playstore), getPackageName())));
                startActivityIfPossible(intentFlash);
                break;
            default:
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up again on every resume, so a fragment the FragmentManager restored after
        // recreation is reused rather than duplicated.
        mNewsListFragment = findOrCreateNewsFragment(R.id.fl_container);
        mNewsListFragment.addOnNewsSelectedListener(mOnNewsEventListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNewsListFragment.removeOnNewsSelectedListener(mOnNewsEventListener);
    }

    private NewsListFragment findOrCreateNewsFragment(@IdRes int containerId){
        NewsListFragment newsListFragment = (NewsListFragment) getFragmentById(containerId);

        // Rebuilt on every call from the current user appliances, so appliance changes made
        // elsewhere take effect on the next resume.
        NewsFilter filter = NewsUtils.getApplianceConfiguredNewsFilter(ApplianceApi.getInstance().getUserAppliances());

        // A fragment is created only when the container holds none. Otherwise the existing
        // fragment receives the fresh filter through updateNewsFilter.
        if (newsListFragment == null) {
            newsListFragment = NewsListFragment.newInstance(getString(R.string.appName), filter);

            //Add our fragment to the activity
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, newsListFragment);
            // commit schedules the add rather than running it at once. The new fragment is
            // returned immediately, and onResume attaches the listener before the transaction
            // executes.
            transaction.commit();
        }else {
            newsListFragment.updateNewsFilter(filter,true);
        }
        return newsListFragment;
    }

    private Fragment getFragmentById(@IdRes int fragmentId) {
        return getSupportFragmentManager().findFragmentById(fragmentId);
    }

    /**
     * Catches ActivityNotFoundException, which startActivity throws when no app handles the
     * intent, and logs the intent instead of letting the activity crash.
     */
    private void startActivityIfPossible(final Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CLog.e(e, "Unable to start activity intent: " + intent);
        }
    }
}
