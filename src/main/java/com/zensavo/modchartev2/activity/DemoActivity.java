/*
 * Shows a demo screen with a toolbar and three swipeable tabs, Colors, Widgets and Texts, and lets
 * the user switch among seven themes from the options menu. The chosen style sits in a static
 * field and is applied in onCreate before the layout is inflated. A menu choice stores the new
 * style and calls recreate(), so onCreate runs again and picks it up. Because the field is static,
 * every instance in the process shares it.
 */
package com.zensavo.modchartev2.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensavo.modchartev2.R;
import com.zensavo.modchartev2.fragment.DemoColorsFragment;
import com.zensavo.modchartev2.fragment.DemoTextsFragment;
import com.zensavo.modchartev2.fragment.DemoWidgetsFragment;

public class DemoActivity extends AppCompatActivity {

    private static final int NUM_PAGES = 3;

    /**
     * Static so the choice survives recreate(); a new process starts again from this default.
     */
    private static int sStyleRes = R.style.GSMoufalTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views resolve the chosen
        // theme's attributes.
        setTheme(sStyleRes);
        setContentView(R.layout.activity_demo);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null only because the toolbar was just installed as the action bar.
        getSupportActionBar().setTitle("ActionBar Title");

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        final ViewPager viewPager = findViewById(R.id.vp_demo_activity);
        viewPager.setAdapter(new DemoPagerAdapter(getSupportFragmentManager()));
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each theme item stores its style, recreates the activity and reports the item handled;
        // unmatched ids go to the superclass.
        if (id == R.id.action_theme_base) {
            sStyleRes = R.style.GSMoufalTheme;
            recreate();
            return true;
        }

        if (id == R.id.action_theme_tefal) {
            sStyleRes = R.style.GSNutriTheme;
            recreate();
            return true;
        }

        if (id == R.id.action_theme_cookeat) {
            sStyleRes = R.style.GSCookeatTheme;
            recreate();
            return true;
        }

        if (id == R.id.action_theme_krups) {
            sStyleRes = R.style.GSKrupsTheme;
            recreate();
            return true;
        }

        if (id == R.id.action_theme_body) {
            sStyleRes = R.style.GSBodyPartnerTheme;
            recreate();
            return true;
        }

        if (id == R.id.action_theme_rowenta) {
            sStyleRes = R.style.GSRowentaTheme;
            recreate();
            return true;
        }

        if (id == R.id.action_theme_obh) {
            sStyleRes = R.style.GSOBHTheme;
            recreate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new fragment for each page position, with titles matched by position.
     */
    private class DemoPagerAdapter extends FragmentStatePagerAdapter {

        DemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Colors";
                case 1:
                    return "Widgets";
                case 2:
                    return "Texts";
                // Reached only if NUM_PAGES grows without a matching case.
                default:
                    return " ";
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DemoColorsFragment.newInstance();
                case 1:
                    return DemoWidgetsFragment.newInstance();
                case 2:
                    return DemoTextsFragment.newInstance();
                // Reached only if NUM_PAGES grows without a matching case.
                default:
                    return DemoWidgetsFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle.
            return NUM_PAGES;
        }
    }
}
