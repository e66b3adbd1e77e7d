/*
 * Reads the notebook id, name and default flag from the intent's data URI. It reuses or adds the
 * detail fragment, then builds a presenter that ties that fragment to the notebook API and those
 * values. A presenter is made on every onCreate, including after recreation. The fragment is only
 * created when the fragment manager holds none under its tag.
 */
package com.zensavo.modrecipes.ui.notebook.detail;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.NotebookDetailPath;

/**
 * Basic activity of the notebook detail screen, opened with the notebook's id, name and type in
 * the query of its path.
 */
public class NotebookDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes);

        String notebookId = null;
        String notebookName = null;
        // Without a data URI, the id and name stay null and the notebook counts as non-default.
        boolean isDefaultNotebook = false;
        Uri data = getIntent().getData();
        if (data != null) {
            notebookId = UriQueryParameterHelper.getStringQueryParameter(data, NotebookDetailPath.EXTRA_NOTEBOOK_ID, null);
            notebookName = UriQueryParameterHelper.getStringQueryParameter(data, NotebookDetailPath.EXTRA_NOTEBOOK_NAME, null);
            // A missing query parameter yields the default passed in.
            isDefaultNotebook = UriQueryParameterHelper.getBoolQueryParameter(data, NotebookDetailPath.EXTRA_IS_NOTEBOOK_DEFAULT_TYPE, false);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the earlier fragment is found here, so a second one is not added.
        NotebookDetailFragment fragment = (NotebookDetailFragment) fragmentManager.findFragmentByTag(NotebookDetailFragment.TAG);
        if (fragment == null) {
            fragment = NotebookDetailFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, NotebookDetailFragment.TAG).commit();
        }
        // The presenter hands itself to the fragment before the fragment's view is made.
        new NotebookDetailPresenter(fragment, NotebookApi.getInstance(), notebookId, notebookName, isDefaultNotebook);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up button behaves exactly like Back.
        onBackPressed();
        return true;
    }
}
