package com.zensavo.modpairing.ui.activities;

import android.os.Bundle;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.ui.fragments.GSPairingHelpFragment;

/**
 * Hosts {@link GSPairingHelpFragment}: the pairing help, closed by the up button or once the
 * appliance is connected.
 */
public class GSPairingHelpActivity extends AbsGSPairingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing);

        // Only on a fresh start. After recreation the fragment manager restores the help fragment
        // itself, and replacing it would add a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pairing_activity_container, GSPairingHelpFragment.newInstance(), GSPairingHelpFragment.FRAGMENT_TAG)
                    .commit();
        }
    }
}
