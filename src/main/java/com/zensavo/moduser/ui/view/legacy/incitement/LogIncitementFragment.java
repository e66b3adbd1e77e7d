/*
 * Shows the log incitement buttons and reports clicks to a listener found on the host. The layout
 * depends on the user module's RCU mode: RCU mode shows a single combined sign-in/sign-up button,
 * and otherwise there are separate create-account and already-have-account buttons. Every handled
 * click also sends a login button event to the user manager's event collector. A page load event
 * is produced only for a user who is not authenticated.
 */
package com.zensavo.moduser.ui.view.legacy.incitement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.analytics.events.LoginLogoutButtonEvent;

/**
 * Log incitement fragment
 */
public class LogIncitementFragment extends GSTrackablePageLoadFragment implements View.OnClickListener {

    public static final String TAG = LogIncitementFragment.class.getSimpleName();

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnLogIncitementClickedListener mOnLogIncitementClickedListener;

    /**
     * The interface to communicate with the container activity or parent fragment.
     */
    public interface OnLogIncitementClickedListener {
        void onSignInClicked();

        void onSignUpClicked();

        void onSignInSignUpRcuClicked();
    }

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public LogIncitementFragment() {
    }

    public static LogIncitementFragment newInstance() {
        return new LogIncitementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // Only the buttons in the inflated layout get this fragment as click listener, so onClick
        // sees just the ids of the current mode.
        if (GSUserManager.getInstance().getModuleConfiguration().isRcuMode()) {
            view = inflater.inflate(R.layout.fragment_logincitement_rcu, container, false);

            Button rcuSignInSignUpButton = view.findViewById(R.id.bt_logincitement_signin_signup_rcu);

            rcuSignInSignUpButton.setOnClickListener(this);
        } else {
            view = inflater.inflate(R.layout.fragment_logincitement, container, false);

            Button signUpbutton = view.findViewById(R.id.bt_logincitement_create_account);
            Button signInbutton = view.findViewById(R.id.bt_logincitement_already_have_account);

            signUpbutton.setOnClickListener(this);
            signInbutton.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_logincitement_create_account) {
            mOnLogIncitementClickedListener.onSignUpClicked();
        } else if (view.getId() == R.id.bt_logincitement_already_have_account) {
            mOnLogIncitementClickedListener.onSignInClicked();
        } else if (view.getId() == R.id.bt_logincitement_signin_signup_rcu) {
            mOnLogIncitementClickedListener.onSignInSignUpRcuClicked();
        }

        // Logged after the listener call for any click that reaches here, whichever button it was.
        GSUserManager.getInstance().getEventCollector().collectEvent(new LoginLogoutButtonEvent(LoginLogoutButtonEvent.Action.ACTION_LOGIN));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity or parent fragment has implemented
        // the callback interface. If not, it throws an exception
        if (context instanceof OnLogIncitementClickedListener) {
            // The context is checked first, so an activity listener takes precedence over a parent
            // fragment that also implements the interface.
            mOnLogIncitementClickedListener = (OnLogIncitementClickedListener) context;
        } else if (getParentFragment() instanceof OnLogIncitementClickedListener) {
            mOnLogIncitementClickedListener = (OnLogIncitementClickedListener) getParentFragment();
        } else {
            // Attaching under a host that implements neither fails at once rather than later on a
            // click.
            throw new ClassCastException("LogIncitementFragment must be used in a activity or fragment that implements OnLogIncitementClick");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnLogIncitementClickedListener = null;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Returns null for an authenticated user, so no page load event object is built.
        if (!GSUserManager.getInstance().isUserAuthenticated()) {
            return new GSPageLoadEvent("ACCOUNT", "Login_Incitement");
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GSEventCollector getEventCollector() {
        // Uses the same collector that onClick sends button events to.
        return GSUserManager.getInstance().getEventCollector();
    }
}
