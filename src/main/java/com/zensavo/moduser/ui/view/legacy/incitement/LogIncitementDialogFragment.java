/*
 * Dialog version of the log incitement screen: it embeds LogIncitementFragment as a child and
 * reacts to its callbacks. Sign-in and sign-up swap this dialog for the matching dialog on the
 * activity's fragment manager. The RCU choice starts the RCU sign-in screen through the injected
 * navigator and then dismisses. A flag set before a swap silences the dismiss notification, so the
 * host hears of the dismissal when the flow ends, not when one dialog replaces another.
 */
package com.zensavo.moduser.ui.view.legacy.incitement;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.navigation.UserNavigator;
import com.zensavo.moduser.ui.view.legacy.base.BaseDialogFragment;
import com.zensavo.moduser.ui.view.legacy.signin.SignInDialogFragment;
import com.zensavo.moduser.ui.view.legacy.signup.SignUpDialogFragment;
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class LogIncitementDialogFragment extends BaseDialogFragment implements LogIncitementFragment.OnLogIncitementClickedListener {

    public static final String FRAGMENT_TAG = LogIncitementDialogFragment.class.getSimpleName();

    private FragmentManager mFragmentManager;
    private Lazy<UserNavigator> mUserNavigator = KoinJavaComponent.inject(UserNavigator.class);
    private boolean mShowAnotherDialog = false;

    /**
     * Reuses a fragment already registered under FRAGMENT_TAG, or makes a new one, and stores the
     * manager that show() will use; an instance made by newInstance alone has no manager for
     * show().
     */
    public static LogIncitementDialogFragment create(FragmentManager fragmentManager) {
        LogIncitementDialogFragment logInIncitementDialogFragment = (LogIncitementDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (logInIncitementDialogFragment == null) {
            logInIncitementDialogFragment = newInstance();
        }
        logInIncitementDialogFragment.mFragmentManager = fragmentManager;
        return logInIncitementDialogFragment;
    }

    public static LogIncitementDialogFragment newInstance() {
        return new LogIncitementDialogFragment();
    }

    public void show() {
        show(mFragmentManager, FRAGMENT_TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts with dismiss notifications to the host enabled.
        mShowAnotherDialog = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_logincitement_dialog, container, false);
        setupToolbar((Toolbar) view.findViewById(R.id.tb_logincitement));

        // Looks the child up first because after recreation the child fragment manager restores
        // it, and adding another would stack two copies in the container.
        LogIncitementFragment logincitementFragment = (LogIncitementFragment) getChildFragmentManager()
                .findFragmentById(R.id.fl_container);

        if (logincitementFragment == null) {
            logincitementFragment = LogIncitementFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, logincitementFragment)
                    .commit();
        }

        return view;
    }

    @Override
    protected void notifyOnDismiss(final DialogInterface dialog) {
        // Skips notifying the host while another dialog is taking over; otherwise behaves like the
        // base version.
        if (mShowAnotherDialog) {
            return;
        }
        if (getActivity() instanceof OnDismissListener) {
            ((OnDismissListener) getActivity()).onDismiss(dialog);
        } else {
            if (getParentFragment() instanceof OnDismissListener) {
                ((OnDismissListener) getParentFragment()).onDismiss(dialog);
            }
        }
    }

    @Override
    public void onSignInClicked() {
        // The flag is set before dismiss(), because dismissal runs notifyOnDismiss.
        mShowAnotherDialog = true;
        // The new dialog goes on the activity's fragment manager, not the child one, so it
        // outlives this dialog's dismissal.
        SignInDialogFragment signInDialogFragment = SignInDialogFragment.create(getActivity().getSupportFragmentManager());
        signInDialogFragment.show();
        dismiss();
    }

    @Override
    public void onSignUpClicked() {
        mShowAnotherDialog = true;
        SignUpDialogFragment signUpDialogFragment = SignUpDialogFragment.create(getActivity().getSupportFragmentManager());
        signUpDialogFragment.show();
        dismiss();
    }

    @Override
    public void onSignInSignUpRcuClicked() {
        // Kept in a local because the no-network callback may run after this dialog is dismissed,
        // when getActivity() could no longer return the activity.
        final FragmentActivity activity = getActivity();
        mUserNavigator.getValue().startRcuSignInActivity(activity, true, getString(R.string.user_identification_title),() -> showErrorNoNetworkAvailable(activity));
        // The flag stays false here, so this dismissal is reported to the host.
        dismiss();
    }

    private void showErrorNoNetworkAvailable(FragmentActivity context) {
        ErrorDialogFragment.newInstance(
                context.getString(R.string.user_network_no_connection_alert_title),
                context.getString(R.string.user_network_no_connection_alert_message),
                context.getString(R.string.user_network_no_connection_alert_button)
        ).show(context.getSupportFragmentManager(), ErrorDialogFragment.class.getSimpleName());
    }
}
