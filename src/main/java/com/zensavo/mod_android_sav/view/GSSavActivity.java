/*
 * Shows the SAV fragment inside this screen's layout under a toolbar, adding it only when the
 * fragment manager holds none under its tag.
 */
package com.zensavo.mod_android_sav.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zensavo.mod_android_sav.GSSavBaseActivity;
import com.zensavo.mod_android_sav.R;

public class GSSavActivity extends GSSavBaseActivity {

    /**
     * The tag is the fragment's class name, used to find the fragment the system restores after
     * recreation.
     */
    private static final String TAG = GSSavFragment.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sav);

        Toolbar toolbar = findViewById(R.id.tb_sav);
        setupToolbar(toolbar);

        findOrCreateLegalCookieDetailFragment();
    }

    private void findOrCreateLegalCookieDetailFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        // A restored fragment is kept as is; replacing it again would discard its saved HTML and
        // trigger a fresh sync and query.
        if (fragment == null) {
            fragment = GSSavFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, TAG)
                    .commit();
        }
    }
}
