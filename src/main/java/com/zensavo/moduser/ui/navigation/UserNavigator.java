package com.zensavo.moduser.ui.navigation;

import android.app.Activity;
import android.content.Context;

import com.zensavo.mod.user.network.interfaces.NetworkAvailabilityListener;
import com.zensavo.mod.user.wrapper.UserTermsOfUseWrapper;

/**
 * Implementations must accept a null source activity in every start method, as the javadoc below
 * allows. initNavigator is meant to run before getTermsOfUseWrapper is used.
 */
public interface UserNavigator {

    /**
     * Init useful field for this Navigator like the UserTermsOfUseWrapper, etc...
     *
     * @param context context.
     */
    void initNavigator(final Context context);

    /**
     * Start the SignUpActivity.
     *
     * @param activity source activity, can be null.
     */
    void startSignUpActivity(final Activity activity);

    /**
     * Start the SignInActivity.
     *
     * @param activity source activity, can be null.
     */
    void startSignInActivity(final Activity activity);

    /**
     * Start the RCU Identification Activity.
     *
     * @param activity                   source activity, can be null.
     * @param isWithPseudo               Display the pseudo field or not.
     * @param rcuUserIdentificationTitle Custom title to display in {@link com.zensavo.moduser.ui.view.rcu.RcuActivity}.
     * @param networkAvailabilityListener the callback used in case of no network detected.
     */
    void startRcuSignInActivity(final Activity activity, final boolean isWithPseudo, final String rcuUserIdentificationTitle, final NetworkAvailabilityListener networkAvailabilityListener);

    /**
     * Start the Rcu Identification Activity expecting a result.
     *
     * @param activity                    source activity, can be null.
     * @param isWithPseudo                Display the pseudo field or not.
     * @param rcuUserIdentificationTitle  Custom title to display in {@link com.zensavo.moduser.ui.view.rcu.RcuActivity}
     * @param requestCode                 the request code to use.
     * @param networkAvailabilityListener the callback used in case of no network detected.
     */
    void startRcuSignInActivityForResult(final Activity activity, final boolean isWithPseudo, final String rcuUserIdentificationTitle, int requestCode, final NetworkAvailabilityListener networkAvailabilityListener);

    /**
     * Start the RcuActivity with RcuAuthenticationSuccessFragment.
     *
     * @param activity source activity, can be null.
     */
    void startRcuSignInSuccessActivity(final Activity activity);

    /**
     * Start the RcuActivity with RcuAuthenticationFailFragment.
     *
     * @param activity  source activity, can be null.
     * @param errorCode error code.
     */
    void startRcuSignInFailActivity(final Activity activity, final String errorCode);

    /**
     * Start the RcuActivity with RcuConnectionIdentifiersFragment.
     *
     * @param activity source activity, can be null.
     */
    void startRcuConnectionIdentifiers(final Activity activity);

    /**
     * Start the RcuActivity with RcuPersonalInformationFragment.
     *
     * @param activity source activity, can be null.
     */
    void startRcuPersonalInformation(final Activity activity);

    /**
     * Start the RcuActivity with RcuNewslettersFragment.
     *
     * @param activity source activity, can be null.
     */
    void startRcuNewsletters(final Activity activity);

    /**
     * Get the UserTermsOfUseWrapper.
     *
     * @return the UserTermOfUseWrapper.
     */
    UserTermsOfUseWrapper getTermsOfUseWrapper();

}
