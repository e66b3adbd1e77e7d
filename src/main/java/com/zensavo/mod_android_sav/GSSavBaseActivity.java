/*
 * Base for after-sales activities: applies the module's theme and wraps the context with the
 * module's language and market, both read from the SavApi singleton. It also makes the toolbar's
 * up arrow behave like back.
 */
package com.zensavo.mod_android_sav;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensavo.mod_android_sav.api.SavApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.component.ContextWrapper;

/**
 * Base of the after-sales screens: module theme, language and market, and a toolbar whose up
 * arrow goes back.
 */
public abstract class GSSavBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = SavApi.getInstance().getModuleConfiguration().getTheme();
        // The theme is set before super.onCreate so the views are built with it; 0 keeps the
        // activity's own theme.
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // getInstance throws if SavApi.initialize has not run, so no subclass may start before
        // that call.
        GSModuleConfig config = SavApi.getInstance().getModuleConfiguration();
        super.attachBaseContext(ContextWrapper.wrap(newBase, config.getLang(), config.getMarket()));
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
