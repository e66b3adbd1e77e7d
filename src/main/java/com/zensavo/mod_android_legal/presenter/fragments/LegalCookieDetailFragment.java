/*
 * Base screen that lists the cookie authorizations as switch rows inside a scroll view. The view
 * and adapter are built in onCreateView, and the cookie query starts in onViewCreated. Its results
 * fill the adapter through onQuerySuccess, and each switch change comes back through
 * onStateChanged. This base version saves each change immediately and reports it to the dialog
 * callback.
 */
package com.zensavo.mod_android_legal.presenter.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.mod_android_legal.R;
import com.zensavo.mod_android_legal.Utils.LegalConstants;
import com.zensavo.mod_android_legal.api.LegalApi;
import com.zensavo.mod_android_legal.api.beans.AuthorizationObject;
import com.zensavo.mod_android_legal.objects.EnumContentType;
import com.zensavo.mod_android_legal.presenter.adapter.AuthorizationAdapter;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base fragment to display detail of legal content.
 *
 */
@SuppressWarnings("WeakerAccess")
public class LegalCookieDetailFragment extends DialogFragment implements GSQueryCallback<AuthorizationObject>, AuthorizationAdapter.AuthorizationAdapterListener {

    public static final String TAG = LegalCookieDetailFragment.class.getSimpleName();

    /**
     * Argument keys shared with the dialog subclass, which stores content types under the same
     * names.
     */
    protected static final String EXTRA_CONTENT_TYPE = "EXTRA_CONTENT_TYPE";
    protected static final String EXTRA_CONTENT_TYPE_LIST = "EXTRA_CONTENT_TYPE_LIST";

    protected AuthorizationAdapter mAuthorizationAdapter;

    public static LegalCookieDetailFragment newInstance() {
        LegalCookieDetailFragment fragment = new LegalCookieDetailFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    public static LegalCookieDetailFragment newInstance(EnumContentType enumContentType) {
        LegalCookieDetailFragment fragment = new LegalCookieDetailFragment();

        Bundle arguments = new Bundle();
        // Set argument
        arguments.putParcelable(EXTRA_CONTENT_TYPE, enumContentType);

        fragment.setArguments(arguments);

        return fragment;
    }

    public static LegalCookieDetailFragment newInstance(List<EnumContentType> enumLegalContentTypeList) {
        LegalCookieDetailFragment fragment = new LegalCookieDetailFragment();

        Bundle arguments = new Bundle();
        // Set argument
        arguments.putParcelableArrayList(EXTRA_CONTENT_TYPE_LIST, (ArrayList) enumLegalContentTypeList);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_legal_content_type_detail, container, false);

        // recycler view
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_fragment_legal_detail_authorization_container);

        // scrollview
        final ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.sv_fragment_legal);

        // Vertical scrolling is turned off in the list so the enclosing ScrollView does all the
        // scrolling and the list lays out every row.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean isSmoothScrollbarEnabled() {
                return false;
            }
        };

        // focus for items in recycler view
        scrollView.setFocusableInTouchMode(true);
        // The scroll view takes focus ahead of its children, so list items do not claim focus
        // first.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter must exist before onViewCreated starts the query, since onQuerySuccess uses
        // it directly.
        mAuthorizationAdapter = new AuthorizationAdapter();
        mAuthorizationAdapter.setAuthorizationAdapterListener(this);
        recyclerView.setAdapter(mAuthorizationAdapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Passes this fragment as the callback, so the results arrive in onQuerySuccess or
        // onQueryFail.
        LegalApi.getInstance().getCookies(this);
    }

    @Override
    public void onQuerySuccess(RealmResults<AuthorizationObject> query) {
        // Hands the query results straight to the adapter, which redraws all rows.
        mAuthorizationAdapter.setAuthorizationContents(query);
    }

    @Override
    public void onQueryFail(GSQueryException gsQueryException) {
        // A failed query is only logged, so the list stays empty.
        Log.v(LegalConstants.TAG, gsQueryException.toString());
    }

    @Override
    public void onStateChanged(AuthorizationObject authorizationObject, boolean isActivate) {
        LegalApi legalApi = LegalApi.getInstance();
        // Each toggle saves just that one id, with no confirm step.
        legalApi.saveCookiesState(authorizationObject.getId(), isActivate);

        if (legalApi.getLegalDialogCallback() != null) {
            // The callback receives a one-entry map keyed by the changed object's id, not the full
            // set of states.
            Map<String, Boolean> cookieStates = new HashMap<>();
            cookieStates.put(authorizationObject.getId(), authorizationObject.getAppState());
            legalApi.getLegalDialogCallback().onUserChangeCookiesStates(getActivity(), cookieStates);
        }
    }
}
