/*
 * Hosts the language selection list inside a full dialog with a toolbar whose close icon dismisses
 * it, and reports a page load event for tracking. Callers obtain it with create, which reuses a
 * fragment already registered under TAG and remembers the FragmentManager, then call show with no
 * arguments. On each view creation it ensures a LanguageSelectionFragment child sits in the
 * container and attaches a fresh LanguageSelectionPresenter built around that child as its view.
 */
package com.zensavo.modlanguageselector.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadDialogFragment;
import com.zensavo.modlanguageselector.ui.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * DialogFragment hosting the language selection list under a toolbar closing the dialog
 */
public class LanguageSelectionDialogFragment extends GSTrackablePageLoadDialogFragment {

    public static final String TAG = LanguageSelectionDialogFragment.class.getSimpleName();

    /**
     * Resolved from Koin only when getEventCollector first reads it.
     */
    private Lazy<GSEventCollector> eventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * Set only by create, and the no-argument show depends on it, so create must be called before
     * show.
     */
    private FragmentManager mFragmentManager;

    public static LanguageSelectionDialogFragment create(FragmentManager fragmentManager) {
        // Looking up TAG first avoids creating a second instance when one is already attached to
        // this manager.
        LanguageSelectionDialogFragment dialogFragment = (LanguageSelectionDialogFragment) fragmentManager
                .findFragmentByTag(TAG);
        if (dialogFragment == null) {
            dialogFragment = newInstance();
        }
        dialogFragment.mFragmentManager = fragmentManager;
        return dialogFragment;
    }

    public void show() {
        show(mFragmentManager, TAG);
    }

    public static LanguageSelectionDialogFragment newInstance() {
        return new LanguageSelectionDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_selection_dialog, container, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.tb_language_selection);
        setUpToolbar(toolbar);

        // After a configuration change the child fragment manager restores the list fragment, so
        // it is looked up before a new one is added.
        LanguageSelectionFragment languageSelectionFragment =
                (LanguageSelectionFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);

        if (languageSelectionFragment == null) {
            // Initialize fragment
            languageSelectionFragment = LanguageSelectionFragment.newInstance();
            // The commit is asynchronous, so the child is not yet attached when the presenter is
            // set below.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, languageSelectionFragment)
                    .commit();
        }

        // Create presenter
        LanguageSelectionPresenter presenter = new LanguageSelectionPresenter(languageSelectionFragment);
        languageSelectionFragment.setPresenter(presenter);

        return view;
    }

    /**
     * Setup custom toolbar
     *
     * @param toolbar Custom toolbar to setup
     */
    private void setUpToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);
        toolbar.setNavigationOnClickListener((view) -> dismiss());
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Uses the same category and page name as LanguageSelectionFragment.
        return new GSPageLoadEvent("SETTINGS", "Lang_Market_Select");
    }

    @Override
    public GSEventCollector getEventCollector() { return eventCollector.getValue(); }
}
