package com.zensavo.modpairing.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.modpairing.R;

/**
 * "More information" of the prerequisite step: why Bluetooth, location and its permission are
 * needed to find the appliance. Closed by the up button.
 */
public class GSPairingDetailsActivity extends AbsGSPairingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_details);

        // The layout's toolbar becomes the action bar, so getSupportActionBar is not null below.
        setSupportActionBar((Toolbar) findViewById(R.id.pairing_toolbar));
        // The up arrow leads to onSupportNavigateUp, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
