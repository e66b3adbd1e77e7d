package com.zensavo.modpairing.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.interfaces.GSPairingExitTutorialListener;
import com.zensavo.modpairing.ui.fragments.GSPairingTutorialFragment;

/**
 * Hosts the pairing tutorial ({@link GSPairingTutorialFragment}) of the configuration loaded in
 * {@link GSPairingApi}, and ends when the API reports the tutorial's exit: RESULT_OK on success,
 * RESULT_CANCELED on cancel or failure. Subclasses may name other help and details screens.
 */
public class GSPairingTutorialActivity extends AbsGSPairingActivity implements GSPairingExitTutorialListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing);
        // Registered here and removed only in onDestroy, so exit events reach this activity for
        // its whole life, even while it is stopped.
        GSPairingApi.getInstance().addExitTutorialListener(this);

        // On recreation the restored tutorial fragment is kept. Replacing it would put a fresh
        // instance in its place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pairing_activity_container, new GSPairingTutorialFragment(),
                            GSPairingTutorialFragment.PAIRING_TUTORIAL_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        GSPairingApi.getInstance().removeExitTutorialListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The current step decides (cancel, close...); without one the activity just closes.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GSPairingTutorialFragment.PAIRING_TUTORIAL_FRAGMENT_TAG);
        if (!(fragment instanceof GSPairingTutorialFragment) || !((GSPairingTutorialFragment) fragment).dispatchOnBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * @return the activity opened by the help button of the pairing in progress step.
     */
    public Class<? extends Activity> getPairingHelpActivityClass() {
        return GSPairingHelpActivity.class;
    }

    /**
     * @return the activity opened by the "more information" button of the prerequisite step.
     */
    public Class<? extends Activity> getPairingDetailsActivityClass() {
        return GSPairingDetailsActivity.class;
    }

    @Override
    public void onExitSuccess() {
        // The result is set before finish so that the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onExitCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onExitFail(boolean shouldDisplayFAQ) {
        // shouldDisplayFAQ is not read. A failure ends with the same result code as a cancel, so
        // the caller cannot tell the two apart from it.
        setResult(RESULT_CANCELED);
        finish();
    }
}
