/*
 * Shows the selectable regions in a ListView and acts as the view side of a presenter that
 * supplies the data and handles clicks. The presenter must be set through setPresenter before
 * onResume, because onResume starts it and subscribes to locale changes, asking the presenter to
 * refresh the list whenever the locale actually changed. onPause pauses the presenter and disposes
 * that subscription, so each resume holds exactly one subscription. Clicks are forwarded together
 * with the current connectivity state, and the presenter calls back into the display methods here.
 */
package com.zensavo.modlanguageselector.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zensavo.modcore.service.core.locale.GSLocaleService;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modlanguageselector.ui.R;
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogNoConnectivity;
import com.zensavo.modlanguageselector.ui.selection.beans.Region;
import com.zensavo.modlanguageselector.ui.utils.ConnectivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Fragment displaying the list of regions (language and country) the user can select
 *
 */
public class LanguageSelectionFragment extends GSTrackablePageLoadFragment
        implements AdapterView.OnItemClickListener, LanguageSelectionContract.View {

    private LanguageSelectionContract.Presenter mPresenter;
    private ListView mListView;
    private LanguageSelectionAdapter mLanguageAdapter;
    @SuppressWarnings("unchecked")
    private GSEventCollector mEventCollector = KoinJavaComponent.get(GSEventCollector.class);
    @SuppressWarnings("unchecked")
    private GSLocaleService mLocaleService = KoinJavaComponent.get(GSLocaleService.class);
    /**
     * Created in onResume and disposed in onPause.
     */
    private Disposable mLocaleSubscription;

    public static LanguageSelectionFragment newInstance() {
        return new LanguageSelectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_selection, container, false);

        mListView = view.findViewById(R.id.modlang_selection_activity_listview);
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are moved to the main thread because the presenter refresh ends up updating the
        // ListView.
        mLocaleSubscription = mLocaleService.observeChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribe(localeChangedEvent -> {
                    // Only events flagged as changed trigger a refresh, so repeated notifications
                    // for the same locale do nothing.
                    if (localeChangedEvent.getChanged()) {
                        mPresenter.refreshRegionsList();
                    }
                }, throwable -> Timber.e(throwable, "An error occured when observing locale changes"));

        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
        // Disposing here matches the subscription made in onResume, so events stop while the
        // fragment is paused.
        mLocaleSubscription.dispose();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // Connectivity is sampled at click time and left for the presenter to act on, for example
        // by calling displayDialogFragmentNoConnectivity.
        mPresenter.onRegionItemClick(mLanguageAdapter.getItem(position), ConnectivityUtil.isConnected(getActivity()));
    }

    @Override
    public void displayDialogFragmentNoConnectivity() {
        // isActive guards both dialog methods so nothing is shown while the fragment is detached.
        if (isActive()) {
            LanguageDialogNoConnectivity.newInstance().show(getFragmentManager(), LanguageDialogNoConnectivity.TRANSACTION_TAG);
        }
    }

    @Override
    public void updateRegionsList(List<Region> regions) {
        // The adapter is created lazily on the first update, which requires onCreateView to have
        // set mListView.
        if (mLanguageAdapter == null) {
            mLanguageAdapter = new LanguageSelectionAdapter(getContext(), regions);
            mListView.setAdapter(mLanguageAdapter);
        } else {
            mLanguageAdapter.updateLanguageData(regions);
        }
    }

    @Override
    public void displayDialogNoDataAvailable() {
        if (isActive()) {
            // The dialog cannot be cancelled, so the OK button is the only way out and always
            // reaches the presenter.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.languageselector_not_data_available_title_android)
                    .setMessage(R.string.languageselector_not_data_available_msg_android)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, i) ->
                            mPresenter.onUserDismissNoDataDialog())
                    .setCancelable(false)
                    .create().show();
        }
    }

    @Override
    public void setPresenter(LanguageSelectionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active means added to an activity, as reported by isAdded.
        return isAdded();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("SETTINGS", "Lang_Market_Select");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector;
    }
}
