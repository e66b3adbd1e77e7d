package com.zensavo.modpairing.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.GSPairingConfig;
import com.zensavo.modpairing.tools.GSPairingUtils;

/**
 * Base of the pairing activities: the theme of the loaded pairing configuration, the forced
 * orientation, right to left when the resources ask for it, and an up button that closes the
 * screen.
 */
public abstract class AbsGSPairingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the views are created.
        GSPairingConfig config = GSPairingApi.getInstance().getPairingConfiguration();
        // A theme of 0 means none was set, so the manifest theme stays.
        if (config != null && config.getTheme() != 0) {
            setTheme(config.getTheme());
        }
        super.onCreate(savedInstanceState);
        if (GSPairingUtils.shouldForceDisplayOrientation(this)) {
            // Runs after super.onCreate; changing the requested orientation can recreate the
            // activity.
            GSPairingUtils.initRequestedOrientation(this);
        }
        // Called every time; the method itself decides whether anything changes.
        GSPairingUtils.setLeftToRightModeIfNecessary(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes this screen, with no parent activity started; true marks it handled.
        finish();
        return true;
    }
}
