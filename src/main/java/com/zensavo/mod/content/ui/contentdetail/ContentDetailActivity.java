/*
 * Shows one content item full-screen. It reads the detail parameter from the launching intent,
 * titles the toolbar with it, reuses or adds the detail fragment in the main container, and wires
 * a new presenter to that fragment with the content id, type, repository and event collector from
 * the module singleton. If any of this throws IllegalStateException, the error is logged and the
 * activity closes.
 */
package com.zensavo.mod.content.ui.contentdetail;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.navigation.parameters.ContentDetailParameter;
import com.zensavo.mod.content.ui.base.ContentsBaseActivity;
import com.zensavo.mod.content.util.ActivityUtils;

import timber.log.Timber;

public class ContentDetailActivity extends ContentsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A configured theme of 0 keeps the activity's own theme, and any other theme is applied
        // before setContentView so the inflated layout uses it.
        if (ContentApi.getInstance().getModuleConfiguration().getTheme() != 0) {
            setTheme(ContentApi.getInstance().getModuleConfiguration().getTheme());
        }
        setContentView(R.layout.activity_content_detail);

        try {
            final ContentDetailParameter contentDetailParameter = ContentApi.getContentNavigator().getContentDetailParameter(getIntent());
            setupToolbar((Toolbar) findViewById(R.id.tb_contents), contentDetailParameter.getTitle());

            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            // After a configuration change the fragment manager has already restored the fragment,
            // so it is looked up first to avoid adding a second copy; the presenter is still built
            // anew each time.
            ContentDetailFragment contentDetailFragment = (ContentDetailFragment) supportFragmentManager.findFragmentById(R.id.fl_main_container);

            if (contentDetailFragment == null) {
                // Create the fragment
                contentDetailFragment = ContentDetailFragment.newInstance();
                ActivityUtils.addFragmentToActivity(supportFragmentManager, contentDetailFragment, R.id.fl_main_container);
            }

            // Create the presenter
            contentDetailFragment.setPresenter(new ContentDetailPresenter(ContentApi.getInstance().getContentsRepository(), contentDetailFragment,
                    contentDetailParameter.getContentId(), contentDetailParameter.getContentType(),
                    ContentApi.getInstance().getModuleConfiguration().getEventCollector()));

        } catch (IllegalStateException e) {
            Timber.e(ContentDetailActivity.this.getLocalClassName(), e.getMessage());
            finish();
        }

    }

}
