/*
 * Hosts the pairing flow: a child container in which one step screen is shown at a time, under a
 * stepper indicator and an arrow. While resumed it listens to the pairing API's state changes and,
 * for each reported state, swaps in the matching step fragment, moves the stepper and shows or
 * hides it. Child screens report back through the implemented callbacks; step success, cancel and
 * fail-close are forwarded to the API, while help clicks and arrow requests are handled here.
 * Screens change only when the API reports a new state, never directly from a child callback.
 */
package com.zensavo.modpairing.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.badoualy.stepperindicator.StepperIndicator;
import com.zensavo.modble.components.SLog;
import com.zensavo.modpairing.GSPairingConstant;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.GSPairingStepState;
import com.zensavo.modpairing.interfaces.GSPairingEventListener;
import com.zensavo.modpairing.interfaces.GSPairingOnDisplayArrowCallback;
import com.zensavo.modpairing.interfaces.GSPairingStepChangeListener;
import com.zensavo.modpairing.tools.GSPairingUtils;
import com.zensavo.modpairing.ui.activities.GSPairingHelpActivity;
import com.zensavo.modpairing.ui.activities.GSPairingTutorialActivity;

/**
 * Fragment embedding all pairing flow steps with a common header.
 */
public class GSPairingTutorialFragment extends AbsGSPairingToolbarFragment
        implements GSPairingEventListener, GSPairingStepChangeListener,
        GSPairingInProgressFragment.OnHelpButtonClickCallback, GSPairingFailFragment.OnPairingFailedCloseEventCallback,
        GSPairingOnDisplayArrowCallback {

    public final static String PAIRING_TUTORIAL_FRAGMENT_TAG = GSPairingTutorialFragment.class.getSimpleName();
    public static final String GUIDELINE_LAYOUT_TAG = "GUIDELINE_LAYOUT_TAG";

    private StepperIndicator mStepperIndicator;
    private View mArrowView;
    private Guideline mGuidelineVertical;
    private Guideline mGuidelineHorizontal;
    /**
     * Read from the API in onCreateView; used both as the stepper's step count and as the step
     * value on completion.
     */
    private int mNbSteps;
    /**
     * Counts how many times the failure screen has been shown by this fragment instance; nothing
     * shown here resets it.
     */
    private int mRetryCounter = 0;

    /**
     * Returns true only when the child in main_container is a GSPairingFragment and that child
     * consumed the press; with no child or another type it returns false, leaving the back press
     * to the caller.
     */
    public boolean dispatchOnBackPressed() {
        return getCurrentFragment() instanceof GSPairingFragment && ((GSPairingFragment) getCurrentFragment()).dispatchOnBackPressed();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The step count is needed before setStepCount below, so it is read first.
        mNbSteps = getPairingApi().getMaxStepNumber();

        mStepperIndicator = (StepperIndicator) view.findViewById(R.id.stepIndicator);
        mStepperIndicator.setStepCount(mNbSteps);

        // In right-to-left mode the stepper is mirrored horizontally so progress runs from right
        // to left; the arrow gets the same treatment below.
        if (GSPairingUtils.isRightToLeftMode(getContext())) {
            mStepperIndicator.setScaleX(-1.0f);
        }

        mArrowView = view.findViewById(R.id.arrow);
        // The arrow stays hidden until a child screen asks for it through onDisplayArrow.
        mArrowView.setVisibility(View.GONE);
        mGuidelineHorizontal = (Guideline) view.findViewById(R.id.guideline_h);
        mGuidelineVertical = (Guideline) view.findViewById(R.id.guideline_v);
        view.setTag(GUIDELINE_LAYOUT_TAG);

        if (GSPairingUtils.isRightToLeftMode(getContext())) {
            mArrowView.setScaleX(-1.0f);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listen to pairing state changes
        getPairingApi().addStateChangeListener(this);
        // Called after registering so the current state is delivered again, which rebuilds the
        // right child screen after a resume.
        getPairingApi().refreshActualStepState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means state changes arriving while paused do not trigger child
        // fragment commits.
        getPairingApi().removeStateChangeListener(this);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_pairing;
    }

    private static GSPairingApi getPairingApi() {
        return GSPairingApi.getInstance();
    }

    /**
     * Returns null before any step screen has been added to main_container.
     */
    private Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * The values are assigned to guideBegin, an absolute offset from the layout's start edge, not
     * to guidePercent; validate() is called after each change so the params recompute their
     * internal state before being set back.
     */
    private void updateGuidelinesPosition(int vPercent, int hPercent) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mGuidelineHorizontal.getLayoutParams();
        params.guideBegin = hPercent;
        params.validate();
        mGuidelineHorizontal.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) mGuidelineVertical.getLayoutParams();
        params.guideBegin = vPercent;
        params.validate();
        mGuidelineVertical.setLayoutParams(params);
    }

    /**
     * Used to change the UI when the module is on PREREQUISITE state.
     */
    protected void displayBleEnablingStep() {
        // The guard keeps a repeated state, such as the one replayed on each resume, from
        // recreating the screen already shown. Stepper indices start at 0: prerequisite 0,
        // discover 1, appliance action 2.
        if (!isCurrentFragment(GSPairingPrerequisiteFragment.FRAGMENT_TAG)) {
            updateCurrentStep(0);
            Fragment fragment = GSPairingPrerequisiteFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingPrerequisiteFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used to change the UI when the module is on DISCOVER state.
     */
    protected void displayDiscoveringStep() {
        if (!isCurrentFragment(GSPairingDiscoverFragment.FRAGMENT_TAG)) {
            updateCurrentStep(1);
            Fragment fragment = GSPairingDiscoverFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingDiscoverFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used to change the UI when the module is on APPLIANCE_ACTION state.
     */
    protected void displayAppliancePairingStep() {
        if (!isCurrentFragment(GSPairingApplianceActionFragment.FRAGMENT_TAG)) {
            updateCurrentStep(2);
            Fragment fragment = GSPairingApplianceActionFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingApplianceActionFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used to change the UI when the module is on PAIRING_IN_PROGRESS state.
     */
    protected void displayPairingConfirmationStep() {
        if (!isCurrentFragment(GSPairingInProgressFragment.FRAGMENT_TAG)) {
            // Auto pairing mode gives the in-progress screen index 2, otherwise 3; manual mode
            // thus runs 0, 1, 2, 3, and auto mode reuses index 2 for this screen.
            updateCurrentStep((GSPairingConstant.isAutoPairingMode(getPairingApi().getPairingMode())) ? 2 : 3);
            Fragment fragment = GSPairingInProgressFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingInProgressFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used to change the UI when the module is on PAIRING_SUCCEED state.
     */
    protected void displayCompletionStep() {
        if (!isCurrentFragment(GSPairingCompleteFragment.FRAGMENT_TAG)) {
            // Passes the step count itself rather than an index, so with mNbSteps = 4 the stepper
            // moves to 4, one past index 3 used by the in-progress screen.
            updateCurrentStep(mNbSteps);
            Fragment fragment = GSPairingCompleteFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingCompleteFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used to change the UI when the module is on PAIRING_FAILED state.
     */
    protected void displayErrorStep() {
        // Also skipped while the cancel screen is shown, so a failure reported after cancelling
        // neither replaces it nor counts as a retry. The flag given to the fail screen is
        // mRetryCounter > 2: the first and second failures pass false, the third and later pass
        // true.
        if (!isCurrentFragment(GSPairingFailFragment.FRAGMENT_TAG) && !isCurrentFragment(GSPairingCancelFragment.FRAGMENT_TAG)) {
            // Increment the retry fail counter
            mRetryCounter++;

            // Info : Display error with retry button until retry counter < 3
            Fragment fragment = GSPairingFailFragment.newInstance(mRetryCounter > 2);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingFailFragment.FRAGMENT_TAG)
                    .commit();
            // The stepper is hidden on the error, cancel and incompatible screens and shown again
            // by any progress step.
            mStepperIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Used to change the UI when the module is on PAIRING_CANCELED state.
     */
    protected void displayCancelStep() {
        if (!isCurrentFragment(GSPairingCancelFragment.FRAGMENT_TAG)) {
            // Info : Display cancel screen
            Fragment fragment = GSPairingCancelFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingCancelFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Used to change the UI when the module is on INCOMPATIBLE state.
     */
    protected void displayIncompatibleStep() {
        if (!isCurrentFragment(GSPairingIncompatibleFragment.FRAGMENT_TAG)) {
            // Info : Display incompatibility screen
            Fragment fragment = GSPairingIncompatibleFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment, GSPairingIncompatibleFragment.FRAGMENT_TAG)
                    .commit();
            mStepperIndicator.setVisibility(View.GONE);
        }
    }

    protected void displayHelpConfirmationScreen() {
        // Info : Display help confirmation screen
        try {
            // Use custom hosting activity if possible to perform navigation
            GSPairingTutorialActivity activity = (GSPairingTutorialActivity) getActivity();
            // A host that is a GSPairingTutorialActivity chooses the help activity class; any
            // other host makes the cast throw ClassCastException and the default
            // GSPairingHelpActivity is started instead.
            startActivity(new Intent(getActivity(), activity.getPairingHelpActivityClass()));
        } catch (ClassCastException e) {
            SLog.e("## GSPairingTutorialFragment ## - Hosting activity is not instance of GSPairingTutorialActivity !");
            startActivity(new Intent(getActivity(), GSPairingHelpActivity.class));
        }
    }

    /**
     * @param step is the new current step.
     */
    protected void updateCurrentStep(int step) {
        mStepperIndicator.setCurrentStep(step);
    }

    /**
     * @param pFragmentTag is the framgnet trying to check if it's shown.
     * @return True if the current fragment is the one passed in argument, false otherwise.
     */
    protected boolean isCurrentFragment(String pFragmentTag) {
        // The tag compared is the one given in replace(...) by the display methods, so each step
        // is identified by its FRAGMENT_TAG.
        return ((getCurrentFragment() != null) && pFragmentTag.equals(getCurrentFragment().getTag()));

    }

    @Override
    public void onStepSuccess(String stepId) {
        // Only asks the API to advance; the next screen appears when the API reports the new state
        // through onStateChanged.
        getPairingApi().requestNextStep();
    }

    @Override
    public void onPairingCanceled(String fromStepId) {
        // Cancellation is likewise only requested; the cancel screen follows from the
        // PAIRING_CANCELED state.
        getPairingApi().requestCancelPairing();
    }

    @Override
    public void onStateChanged(GSPairingStepState state) {
        // Each state maps to one display method; states not listed leave the current screen as it
        // is.
        switch (state) {
            case PREREQUISITE:
                displayBleEnablingStep();
                break;
            case DISCOVER:
                displayDiscoveringStep();
                break;
            case APPLIANCE_ACTION:
                displayAppliancePairingStep();
                break;
            case PAIRING_IN_PROGRESS:
                displayPairingConfirmationStep();
                break;
            case PAIRING_SUCCEED:
                displayCompletionStep();
                break;
            case INCOMPATIBLE:
                displayIncompatibleStep();
                break;
            case PAIRING_CANCELED:
                displayCancelStep();
                break;
            case PAIRING_FAILED:
                displayErrorStep();
                break;
            default:
                // Nothing to do
                break;
        }
    }

    @Override
    public void onHelpButtonClick() {
        displayHelpConfirmationScreen();
    }

    @Override
    public void onFailedCloseEvent(boolean withRetry) {
        // The retry choice made on the fail screen is passed on unchanged to the API, which
        // decides the next state.
        getPairingApi().requestNextToFailedStep(withRetry);
    }

    @Override
    public void onDisplayArrow(boolean visible, int vGuideLinePercent, int hGuideLinePercent) {
        // Guidelines are repositioned only when the arrow is shown; hiding it leaves their last
        // position in place.
        if (visible) {
            mArrowView.setVisibility(View.VISIBLE);
            updateGuidelinesPosition(vGuideLinePercent, hGuideLinePercent);
        } else {
            mArrowView.setVisibility(View.GONE);
        }
    }
}
