/*
 * Shows debug pages as scrollable tabs over a ViewPager. onCreate wires the tab strip, the pager
 * and the adapter, then builds a DebugPresenter. Each onResume asks the presenter to start, which
 * pushes the page list from DebugApi back through showDebugPages into the adapter.
 */
package com.zensavo.cookeat.debug.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.api.DebugApi;
import com.zensavo.cookeat.debug.api.bean.DebugPage;
import com.zensavo.cookeat.debug.ui.adapter.DebugTabsPagerAdapter;
import androidx.core.util.Preconditions;

import java.util.List;

public class DebugActivity extends CookeatThemeActivity implements DebugContract.View {
    private DebugContract.Presenter mPresenter;
    private DebugTabsPagerAdapter mAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        TabLayout tabLayout = findViewById(R.id.tl_pager_tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPager viewPager = findViewById(R.id.vp_debug_page);
        mAdapter = new DebugTabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);

        // The presenter's constructor calls setPresenter with itself, so mPresenter is already set
        // before this assignment.
        mPresenter = new DebugPresenter(this, DebugApi.getInstance());
    }

    @Override protected void onResume() {
        super.onResume();

        mPresenter.start();
    }

    @Override public void showDebugPages(List<DebugPage> debugPages) {
        // Clearing before adding stops repeated onResume calls from stacking duplicate tabs.
        // notifyDataSetChanged makes the pager and the tab strip reread the new count and titles.
        mAdapter.clearPages();
        mAdapter.addPages(debugPages);
        mAdapter.notifyDataSetChanged();
    }

    // <editor-fold desc="BaseView abstract">

    @Override public void setPresenter(DebugContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override public boolean isActive() {
        return false;
    }

    // </editor-fold>
}
