/*
 * Shows one legal item as a title, an HTML-formatted message and an on/off switch, all taken from
 * the fragment arguments set by newInstance. Turning the switch saves the new state under the
 * item's id through LegalApi at once, so there is no separate confirm step.
 */
package com.zensavo.mod_android_legal.presenter.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.zensavo.mod_android_legal.R;
import com.zensavo.mod_android_legal.api.LegalApi;

/**
 * Fragment widget.
 *
 */

public class LegalContentTypeFragmentWidget extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private static final String EXTRA_CONTENT_TYPE_ID = "EXTRA_CONTENT_TYPE_ID";

    private static final String EXTRA_CONTENT_TYPE_TITLE = "EXTRA_CONTENT_TYPE_TITLE";

    private static final String EXTRA_CONTENT_TYPE_MSG = "EXTRA_CONTENT_TYPE_MSG";

    private static final String EXTRA_CONTENT_TYPE_ACTIVATED = "EXTRA_CONTENT_TYPE_ACTIVATED";

    /**
     * These defaults stay in place only when the fragment has no arguments; when arguments exist,
     * each field is replaced by the stored value.
     */
    private String id = "";

    private String title = "";

    private String msg = "";

    private boolean isActivated = false;

    public static LegalContentTypeFragmentWidget newInstance(String idObject, String title, String message, boolean isActivated) {

        LegalContentTypeFragmentWidget fragment = new LegalContentTypeFragmentWidget();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT_TYPE_ID, idObject);
        bundle.putString(EXTRA_CONTENT_TYPE_TITLE, title);
        bundle.putString(EXTRA_CONTENT_TYPE_MSG, message);
        bundle.putBoolean(EXTRA_CONTENT_TYPE_ACTIVATED, isActivated);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_legal_widget_content_type, container, false);

        // Arguments are read here rather than in onCreate, so they are applied again each time the
        // view is rebuilt.
        if (getArguments() != null) {
            id = getArguments().getString(EXTRA_CONTENT_TYPE_ID);
            title = getArguments().getString(EXTRA_CONTENT_TYPE_TITLE);
            msg = getArguments().getString(EXTRA_CONTENT_TYPE_MSG);
            isActivated = getArguments().getBoolean(EXTRA_CONTENT_TYPE_ACTIVATED);
        }

        TextView textViewTitle = (TextView) rootView.findViewById(R.id.tv_widget_content_type_head_title);
        TextView textViewMessage = (TextView) rootView.findViewById(R.id.tv_widget_content_type_body);
        SwitchCompat switchCompat = (SwitchCompat) rootView.findViewById(R.id.sw_widget_content_type_head_switch);

        textViewTitle.setText(title);
        // The message is parsed as HTML, so tags in it are rendered rather than shown as text.
        textViewMessage.setText(Html.fromHtml(msg));
        switchCompat.setChecked(isActivated);

        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a save.
        switchCompat.setOnCheckedChangeListener(this);

        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves a single id per toggle; the id comes from the arguments and is an empty string
        // when none were given.
        LegalApi.getInstance().saveCookiesState(id, isChecked);
    }
}
