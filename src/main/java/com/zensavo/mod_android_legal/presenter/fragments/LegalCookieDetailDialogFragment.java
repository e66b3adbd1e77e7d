/*
 * Wraps the cookie detail list in a dialog that cannot be cancelled, with three display modes. In
 * normal and full-screen modes a validation toolbar is added above the list, and the user's
 * choices are collected in a map until the validate button is pressed. In no-title-bar mode there
 * is no toolbar, and each switch change saves the whole map and reports it at once. The map is
 * first filled from the query results, then updated on each toggle. The default-behaviour flag
 * decides whether validating also saves and dismisses.
 */
package com.zensavo.mod_android_legal.presenter.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.zensavo.mod_android_legal.R;
import com.zensavo.mod_android_legal.Utils.LegalConstants;
import com.zensavo.mod_android_legal.api.LegalApi;
import com.zensavo.mod_android_legal.api.beans.AuthorizationObject;
import com.zensavo.mod_android_legal.interfaces.LegalDialogCallback;
import com.zensavo.mod_android_legal.interfaces.LegalDialogDismissCallback;
import com.zensavo.mod_android_legal.objects.EnumContentType;
import com.zensavo.modcore.GSQueryException;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog fragment containing content type detail.
 *
 */

@SuppressWarnings("WeakerAccess")
public class LegalCookieDetailDialogFragment extends LegalCookieDetailFragment {
    public static final int DISPLAY_NORMAL_MODE = 0;
    public static final int DISPLAY_FULLSCREEN_MODE = 1;
    public static final int DISPLAY_NO_TITLE_BAR = 2;
    /**
     * Both keys are read from the arguments; a missing display mode is treated as normal and a
     * missing behaviour flag as false.
     */
    private static final String EXTRA_DISPLAY_MODE = "EXTRA_DISPLAY_MODE";
    private static final String EXTRA_DEFAULT_BEHAVIOR = "EXTRA_DEFAULT_BEHAVIOR";
    private static final String TAG = LegalCookieDetailDialogFragment.class.getSimpleName();
    private boolean mDefaultBehavior;
    /**
     * Maps each authorization id to its latest on/off state; it is seeded by onQuerySuccess and
     * overwritten by onStateChanged.
     */
    private Map<String, Boolean> mCookieStates = new HashMap<>();

    public static void show(FragmentManager fragmentManager, int displayMode) {
        newInstanceDefaultBehavior(displayMode).show(fragmentManager, TAG);
    }

    /**
     * Leaves the default-behaviour flag unset, so validating only fires the callbacks and does not
     * save or dismiss.
     */
    public static LegalCookieDetailDialogFragment newInstance(int displayMode) {
        LegalCookieDetailDialogFragment fragment = new LegalCookieDetailDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DISPLAY_MODE, displayMode);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static LegalCookieDetailDialogFragment newInstanceDefaultBehavior(int displayMode) {
        LegalCookieDetailDialogFragment fragment = new LegalCookieDetailDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_DEFAULT_BEHAVIOR, true);
        bundle.putInt(EXTRA_DISPLAY_MODE, displayMode);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static LegalCookieDetailDialogFragment newInstance(int displayMode, EnumContentType enumContentType) {
        LegalCookieDetailDialogFragment fragment = new LegalCookieDetailDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CONTENT_TYPE, enumContentType);
        bundle.putInt(EXTRA_DISPLAY_MODE, displayMode);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * No display mode is stored, so the dialog behaves as normal mode and gets the toolbar. The
     * list must be an ArrayList instance, or the cast throws ClassCastException.
     */
    public static LegalCookieDetailDialogFragment newInstance(List<EnumContentType> enumLegalContentTypeList) {
        LegalCookieDetailDialogFragment fragment = new LegalCookieDetailDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_CONTENT_TYPE_LIST, (ArrayList) enumLegalContentTypeList);
        fragment.setArguments(bundle);

        return fragment;
    }

    private static LegalApi getLegalApi() {
        return LegalApi.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            mDefaultBehavior = arguments.getBoolean(EXTRA_DEFAULT_BEHAVIOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent layout's root is cast to LinearLayout so the toolbar can be inserted at index
        // 0, above the list.
        LinearLayout rootView = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);

        // With no arguments the condition is false and no toolbar is added, even though that case
        // would otherwise count as normal mode.
        if (getArguments() != null && getArguments().getInt(EXTRA_DISPLAY_MODE, DISPLAY_NORMAL_MODE) != DISPLAY_NO_TITLE_BAR) {
            //initialize toolbar validation
            View toolbar = inflater.inflate(R.layout.subview_title_bar_validation, container, false);

            if (rootView != null) {
                //add toolbar to root view
                rootView.addView(toolbar, 0);
            }
            //initialize validated button
            initBtnValidated(rootView);
        }

        return rootView;
    }

    /**
     * Get validated button from rootView & set onclick listener
     *
     * @param rootView fragment view
     */
    private void initBtnValidated(LinearLayout rootView) {
        if (rootView != null) {
            Button mBtnValidate = (Button) rootView.findViewById(R.id.bt_fragment_legal_detail_validate);
            // If the inflated views have no validate button, no listener is set and the click flow
            // below never runs.
            if (mBtnValidate != null) {
                mBtnValidate.setOnClickListener(v -> {
                    // Saving and dismissing happen only with default behaviour; the two callbacks
                    // after this block fire in every case, with the same map.
                    if (mDefaultBehavior) {
                        getLegalApi().saveCookiesState(mCookieStates);
                        dismiss();
                    }

                    LegalDialogCallback legalDialogCallback = getLegalApi().getLegalDialogCallback();

                    if (legalDialogCallback != null) {
                        legalDialogCallback.onUserChangeCookiesStates(getActivity(), mCookieStates);
                    }

                    LegalDialogDismissCallback legalDialogDismissCallback = getLegalApi().getLegalDialogDismissCallback();

                    if (legalDialogDismissCallback != null) {
                        legalDialogDismissCallback.onUserDismissDialog();
                    }
                });
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog, because the style is applied when the
        // dialog is built.
        if (getArguments() != null && getArguments().getInt(EXTRA_DISPLAY_MODE, DISPLAY_NORMAL_MODE) == DISPLAY_FULLSCREEN_MODE) {
            setStyle(STYLE_NORMAL, R.style.LegalDialogFragment);
        }

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be closed with back or an outside touch, so the validate button is its
        // only exit path shown here.
        setCancelable(false);

        return dialog;
    }

    @Override
    public void onQuerySuccess(RealmResults<AuthorizationObject> query) {
        super.onQuerySuccess(query);

        for (AuthorizationObject authorizationObject : query) {
            // Each id is seeded with its stored state, so the map sent on validate contains every
            // cookie, not just the ones changed.
            mCookieStates.put(authorizationObject.getId(), authorizationObject.getAppState());
        }
    }

    @Override
    public void onQueryFail(GSQueryException gsQueryException) {
        Log.v(LegalConstants.TAG, gsQueryException.toString());
    }

    /**
     * Overrides the parent without calling super, so the parent's per-item save and single-entry
     * callback do not run here.
     */
    @Override
    public void onStateChanged(AuthorizationObject authorizationObject, boolean isActivate) {
        mCookieStates.put(authorizationObject.getId(), isActivate);

        // Only no-title-bar mode saves immediately, because it has no validate button; other modes
        // wait for validation.
        if (getArguments() != null && getArguments().getInt(EXTRA_DISPLAY_MODE, DISPLAY_NORMAL_MODE) == DISPLAY_NO_TITLE_BAR) {
            getLegalApi().saveCookiesState(mCookieStates);

            LegalDialogCallback legalDialogCallback = getLegalApi().getLegalDialogCallback();

            if (legalDialogCallback != null) {
                legalDialogCallback.onUserChangeCookiesStates(getActivity(), mCookieStates);
            }
        }
    }
}
