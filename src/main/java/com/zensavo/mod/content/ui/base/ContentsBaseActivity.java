/*
 * Shared base for the contents activities: it wraps the base context with the module's configured
 * language and market, sets up a toolbar with an up arrow, and filters orientation requests.
 */
package com.zensavo.mod.content.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.modchartev2.OrientationIssueWorkaround;
import com.zensavo.modcore.component.ContextWrapper;

public abstract class ContentsBaseActivity extends AppCompatActivity {

    protected void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            //noinspection ConstantConditions
            getSupportActionBar().setIcon(ContextCompat.getDrawable(this, android.R.color.transparent));
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // When wrap returns null, the activity keeps the unwrapped context, so the screen still
        // opens without the language and market override.
        ContextWrapper contextWrapper = ContextWrapper.wrap(newBase,
                ContentApi.getInstance().getModuleConfiguration().getLang(),
                ContentApi.getInstance().getModuleConfiguration().getMarket());
        if (contextWrapper != null) {
            super.attachBaseContext(contextWrapper);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key and always reports the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // When the workaround disallows orientation requests, every request, whatever its value,
        // becomes SCREEN_ORIENTATION_UNSPECIFIED, leaving orientation to the system.
        if (OrientationIssueWorkaround.requestingOrientationIsAllowed()) {
            super.setRequestedOrientation(requestedOrientation);
        } else {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
