/*
 * Opens the pack detail screen from a URI that carries its values as query parameters. onCreate
 * reads domain, name, image URL and id from the intent data. It then reuses the PackDetailFragment
 * already in the container or adds a new one, and builds a PackDetailPresenter around that
 * fragment with the recipes, addon and search APIs. When the intent has no data URI, all four
 * values stay null.
 */
package com.zensavo.modrecipes.ui.pack.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

import org.koin.java.KoinJavaComponent;

/**
 * Basic activity of PackDetail screen.
 */
public class PackDetailActivity extends BaseActivity {
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    /**
     * Sets up the PackDetail screen from the intent data.
     *
     * @param savedInstanceState bundle saved when screen is destroyed
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pack_detail);

        String domain = null;
        String type = null;
        String id = null;
        String imageUrl = null;

        Intent intent = getIntent();
        Uri intentData = intent.getData();
        if ((intentData != null)) {
            domain = UriQueryParameterHelper.getStringQueryParameter(intentData, "domain", null);
            // The "name" query parameter is what the presenter receives as its type argument.
            type = UriQueryParameterHelper.getStringQueryParameter(intentData, "name", null);
            imageUrl = UriQueryParameterHelper.getStringQueryParameter(intentData, "imageUrl", null);
            String realId = UriQueryParameterHelper.getStringQueryParameter(intentData, "id", null);
            // With a data URI but no "id" parameter, the id stays null.
            id = realId != null ? extractPackKey(realId) : null;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment, so it is looked up
        // first to avoid adding a second one over it.
        PackDetailFragment packDetailFragment = (PackDetailFragment) fragmentManager.findFragmentById(R.id.fl_fragment_container);
        if (packDetailFragment == null) {
            packDetailFragment = PackDetailFragment.newInstance(imageUrl);
            fragmentManager
                    .beginTransaction()
                    .add(R.id.fl_fragment_container, packDetailFragment, PackDetailFragment.TAG)
                    .commit();
        }

        // The presenter instance is not stored here, and a new one is built on every onCreate,
        // including after recreation.
        new PackDetailPresenter(packDetailFragment, mRecipesApi, AddonManager.getInstance(), RecipesSearchApi.getInstance(), domain, type, id);
    }

    /**
     * Returns the third part of a name split on the ¤¤ separator, or the whole name when there are
     * fewer than three parts. For example, A¤¤B¤¤C gives C, while A¤¤B comes back unchanged.
     */
    private static String extractPackKey(final String packName) {
        final String[] splittedName = packName.split("¤¤");
        String packKey = packName;
        if (splittedName.length > 2) {
            packKey = splittedName[2];
        }
        return packKey;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
}
