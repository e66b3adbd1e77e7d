/*
 * Shows news from the NewsApi database either as an auto-scrolling tabbed pager or as a two-column
 * staggered grid, depending on which of those views the inflated layout contains. On first
 * creation while online it starts a sync and also renders local data at once. Rendering queries
 * with the stored filter sorted by order then title, drops entries missing their type's content,
 * and feeds detached copies to the matching adapter, with Realm change listeners re-running the
 * visibility update. A connectivity receiver, registered only between onResume and onPause, starts
 * a sync when the network returns and no sync has completed or is running. One top progress bar is
 * animated through stages and faded out after a delay, and taps send an analytics event, then open
 * YouTube or notify registered listeners.
 */
package com.zensavo.modnews.presenters.fragments;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.callback.GSSyncCallback;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modnews.NewsUtils;
import com.zensavo.modnews.R;
import com.zensavo.modnews.api.NewsApi;
import com.zensavo.modnews.api.NewsFilter;
import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.presenters.OnNewsEventListener;
import com.zensavo.modnews.presenters.adapter.NewsRecyclerViewAdapter;
import com.zensavo.modnews.presenters.adapter.NewsViewPagerAdapter;
import com.zensavo.modnews.presenters.view.AutoScrollingViewPager;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

/**
 * The News list fragment
 * This could appear in a view pager or in a grid list, depending on the inflated layout
 */
public class NewsListFragment extends GSTrackablePageLoadFragment implements View.OnClickListener, NewsRecyclerViewAdapter.OnItemClickListener,
        ViewPager.OnPageChangeListener {

    protected static final String KEY_NEWS_TITLE = "KEY_NEWS_TITLE";
    protected static final String KEY_NEWS_FILTER = "KEY_NEWS_FILTER";
    /**
     * Key under which mWasConnected survives recreation, so a restored fragment knows the last
     * connectivity state.
     */
    protected static final String KEY_WAS_CONNECTED = "WAS_CONNECTED";
    public static final String NEWS_FRAGMENT_TAG = NewsListFragment.class.getSimpleName();
    /**
     * Paired by index with SORT_ORDER: results sort by "order" ascending, then by "title"
     * ascending for equal orders, so both arrays must keep the same length.
     */
    private static final String[] SORT_COLUMNS = new String[]{"order", "title"};
    private static final Sort[] SORT_ORDER = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};

    protected ProgressBar mProgressBar;
    protected ProgressBar mProgressBarNoNews;
    protected ObjectAnimator mProgressBarAnimation;
    protected Handler mProgressBarHandler;
    /**
     * Fades the top bar to transparent over 200 ms, then resets it to 0 and makes it invisible so
     * the next shown stage starts empty; setProgress posts it 1000 ms after reaching 0 or 100 and
     * removes any pending post before each new value.
     */
    protected final Runnable mProgressBarHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (mProgressBar != null) {
                mProgressBar.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setProgress(0);
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    /**
     * A set, so adding the same listener twice has no effect; iteration works on a snapshot, so a
     * listener may remove itself while being notified.
     */
    protected final CopyOnWriteArraySet<OnNewsEventListener> mNewsEventListeners = new CopyOnWriteArraySet<>();
    /**
     * Read from the arguments in onCreateView and replaced by updateNewsFilter; every rendering
     * query uses it.
     */
    protected NewsFilter mNewsFilter;

    //UI elements
    protected TabLayout mTabLayout;
    protected AutoScrollingViewPager mNewsViewPager;
    protected NewsViewPagerAdapter mViewPagerAdapter;

    protected TextView mTextviewNoNews;

    protected RecyclerView mNewsRecyclerView;
    protected NewsRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Starts false and is restored from saved state; only a change from false to connected can
     * trigger a sync.
     */
    protected boolean mWasConnected;
    /**
     * Set after a sync finishes or fails, so a failed sync also stops later reconnects from
     * syncing again.
     */
    protected boolean isSynced;
    /**
     * True only while a sync is running; together with isSynced it decides whether an empty list
     * shows the no-content message yet.
     */
    protected boolean isSyncing;
    /**
     * Title of the selected pager page, used to reselect the same news after the adapter is
     * rebuilt.
     */
    protected CharSequence mCurrentViewPagerTitle;

    /**
     * Default instance. Will display all news according to the filter.
     *
     * @param filter The {@link NewsFilter} used to filter news objects from the data base
     * @return the current instance fragment properly initialized
     */
    public static NewsListFragment newInstance(final NewsFilter filter) {
        // A null title stores no title key, so the toolbar gets a null title.
        return newInstance(null, filter);
    }

    /**
     * Instance which could have a title in its view. Will display all news according to the filter.
     *
     * @param newsTitle the title to display for the local news container
     * @param filter    The {@link NewsFilter} used to filter news objects from the data base
     * @return the current instance fragment properly initialized
     */
    public static NewsListFragment newInstance(final String newsTitle, final NewsFilter filter) {
        final NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(createNewsListArgs(newsTitle, filter));

        return fragment;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent(
                "NEWS",
                "News_List"
        );
    }

    @Override
    public GSEventCollector getEventCollector() {
        return NewsApi.getInstance().getModuleConfiguration().getEventCollector();
    }

    /**
     * The title is stored only when non-empty; the filter is always stored, even when null.
     */
    public static Bundle createNewsListArgs(final String newsTitle, final NewsFilter filter) {
        Bundle args = new Bundle();

        if (!TextUtils.isEmpty(newsTitle)) {
            args.putString(KEY_NEWS_TITLE, newsTitle);
        }

        args.putSerializable(KEY_NEWS_FILTER, filter);

        return args;
    }

    /**
     * Allows to cleanup bad formatted data
     *
     * @param resultsList the original result to cleanup if needed
     * @return a list of news sanitized
     */
    private static List<NewsObjects> cleanCorruptedData(final RealmResults<NewsObjects> resultsList) {
        // Entries of unlisted types or with missing content are skipped; the rest are copied out
        // of Realm with copyFromRealm, so adapters hold detached objects rather than the live
        // results.
        final List<NewsObjects> copy = new ArrayList<>();

        boolean corrupted;
        for (NewsObjects original : resultsList) {
            // Starts as corrupted, so any type that falls to the default branch is dropped.
            corrupted = true;
            switch (original.getType()) {
                case RECIPE:
                    // A recipe entry needs a linked recipe with a non-empty id; packs follow the
                    // same rule.
                    corrupted = original.getRecipe() == null || TextUtils.isEmpty(original.getRecipe().getId());
                    break;
                case PACK:
                    corrupted = original.getPack() == null || TextUtils.isEmpty(original.getPack().getId());
                    break;
                case LINK:
                    // Links need a non-empty external link and articles a non-empty body.
                    corrupted = TextUtils.isEmpty(original.getExternalLink());
                    break;
                case ARTICLE:
                    corrupted = TextUtils.isEmpty(original.getBody());
                    break;
                default:
            }

            if (!corrupted) {
                copy.add(NewsApi.getInstance().getRealm().copyFromRealm(original));
            }
        }
        return copy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        final Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.news_toolbar);

        final Bundle args = getArguments();

        // Only layouts that have a toolbar get a title; a missing title key yields null.
        if (toolbar != null && args != null) {
            toolbar.setTitle(args.getString(KEY_NEWS_TITLE));
        }

        mNewsViewPager = (AutoScrollingViewPager) rootView.findViewById(R.id.vp_news);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tl_pager_tab_news);

        // Pager layout: it is expected to contain the tab layout as well, which is dereferenced
        // without a check.
        if (null != mNewsViewPager) {
            mNewsViewPager.setOnClickListener(this);
            mNewsViewPager.addOnPageChangeListener(this);
            // Keeps up to five pages on each side of the current one alive, so swiping back does
            // not rebuild them.
            mNewsViewPager.setOffscreenPageLimit(5);
            mTabLayout.setupWithViewPager(mNewsViewPager);
        }

        mNewsRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_news);

        if (null != mNewsRecyclerView) {
            // Grid layout: two columns, scrolling vertically.
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mNewsRecyclerView.setLayoutManager(layoutManager);
        }

        mProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_sliding_tabs_news);
        mTextviewNoNews = (TextView) rootView.findViewById(R.id.tv_no_news);
        mProgressBarNoNews = (ProgressBar) rootView.findViewById(R.id.pb_no_news);
        // Created here on the main thread and used by setProgress to post and cancel the delayed
        // hide.
        mProgressBarHandler = new Handler();

        //get the news filters related to the current news container
        mNewsFilter = (NewsFilter) getArguments().getSerializable(KEY_NEWS_FILTER);

        // First creation online: sync and render local data without the bar. First creation
        // offline: render with the 66 stage and a toast. Recreation: restore the connectivity flag
        // and render without syncing.
        if (null == savedInstanceState) {
            if (NewsUtils.isConnected(getActivity())) {
                updateNewsData();
                createNewsUI(false);
            } else {
                createNewsUI(true);
            }
        } else {
            mWasConnected = savedInstanceState.getBoolean(KEY_WAS_CONNECTED);
            createNewsUI(false);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver is registered only while resumed and unregistered in onPause, so
        // connectivity changes in the background are not seen.
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        if (null != getActivity()) {
            getActivity().registerReceiver(mConnectivityReceiver, filter);
        }

        if (null != mNewsViewPager) {
            // Restarts pager auto-scroll paused in onPause, using the configured duration.
            mNewsViewPager.startAutoScrolling(getResources().getInteger(R.integer.news_autoscroll_duration));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != mNewsViewPager) {
            mNewsViewPager.pauseAutoScrolling();
        }

        if (null != getActivity()) {
            // Mirrors the registration in onResume; both are guarded on the activity, so they pair
            // up.
            getActivity().unregisterReceiver(mConnectivityReceiver);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_WAS_CONNECTED, mWasConnected);
    }

    protected final BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction())) {
                // Null network info leaves mWasConnected unchanged.
                onConnectivityChanged(context);
            }
        }
    };

    protected void onConnectivityChanged(Context context) {
        if (null != getActivity()) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo info = cm.getActiveNetworkInfo();

            if (null != info) {
                if (info.isConnected()) {
                    // Example: opened offline, so mWasConnected and isSynced are false; on connect
                    // a sync starts. Later drops and reconnects do not sync again, because
                    // isSynced stays true after the first sync ends.
                    if (!mWasConnected && !isSynced && !isSyncing) {
                        updateNewsData();
                    }

                    mWasConnected = true;
                } else {
                    mWasConnected = false;
                }
            }
        }
    }

    protected void updateNewsData() {
        isSyncing = true;
        // Stage 33 of the top bar while the sync runs.
        setProgress(33);
        NewsApi.getInstance().sync(new GSSyncCallback() {
            @Override
            public void onSyncFinish() {
                isSyncing = false;
                isSynced = true;
                setProgress(100);
                // Queries with a fresh NewsFilter rather than mNewsFilter, only to tell whether
                // any news exists: empty results show the message, otherwise the UI is rebuilt
                // with the fragment's own filter.
                NewsApi.getInstance().query(new NewsFilter(), new GSQueryCallback<NewsObjects>() {
                    @Override
                    public void onQuerySuccess(RealmResults<NewsObjects> results) {
                        if (results.isEmpty()) {
                            displayNoContentMessage();
                        } else {
                            createNewsUI(false);
                        }
                    }

                    @Override
                    public void onQueryFail(GSQueryException e) {
                        displayNoContentMessage();
                    }
                });
            }

            @Override
            public void onSyncFail() {
                isSyncing = false;
                // Marked synced even on failure, so a later reconnect does not retry.
                isSynced = true;
                Log.e(NewsListFragment.class.getName(), "onSyncFail() called !");
                setProgress(0);

                // && binds tighter than ||: the message shows when an existing pager adapter is
                // empty or an existing grid adapter is empty; with neither adapter created nothing
                // is shown.
                if (null != mViewPagerAdapter && mViewPagerAdapter.getCount() == 0
                        || null != mRecyclerViewAdapter && mRecyclerViewAdapter.getItemCount() == 0) {
                    displayNoContentMessage();
                }
            }
        });
    }

    public void updateNewsFilter(NewsFilter filter, boolean hasToGenerateUI) {
        mNewsFilter = filter;

        if (null != getArguments()) {
            // Writing the filter back into the arguments makes a recreated fragment read the new
            // filter in onCreateView.
            getArguments().putSerializable(KEY_NEWS_FILTER, mNewsFilter);
        }

        if (hasToGenerateUI) {
            createNewsUI(false);
        }
    }

    protected void createNewsUI(boolean showProgress) {
        // True only on the offline first-creation path: shows stage 66 and warns if the device is
        // still offline.
        if (showProgress) {
            setProgress(66);

            if (getActivity() != null && !NewsUtils.isConnected(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.news_alert_no_internet_connexion_for_news), Toast.LENGTH_LONG).show();
            }
        }

        NewsApi.getInstance().query(mNewsFilter, SORT_COLUMNS, SORT_ORDER, new GSQueryCallback<NewsObjects>() {
            @Override
            public void onQuerySuccess(RealmResults<NewsObjects> results) {
                // Results arriving after the fragment has detached are ignored.
                if (getActivity() != null && results != null) {
                    final int maxSize = getResources().getInteger(R.integer.news_list_maximum_size);
                    final boolean biggerOddLast = getResources().getBoolean(R.bool.bigger_odd_last_news);

                    final List<NewsObjects> resultsList = NewsListFragment.cleanCorruptedData(results);

                    if (mNewsViewPager != null) {
                        // Layout direction is passed to the pager adapter so page order can follow
                        // right-to-left locales.
                        final boolean right2left = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

                        // The pager adapter is rebuilt on every render, while the grid adapter
                        // below is created once and then given the new list.
                        mViewPagerAdapter = new NewsViewPagerAdapter(getChildFragmentManager(), resultsList, maxSize, right2left);
                        mNewsViewPager.startAutoScrolling(getResources().getInteger(R.integer.news_autoscroll_duration));
                        mNewsViewPager.setAdapter(mViewPagerAdapter);

                        // A later change to these live results re-runs updateViewPager.
                        results.addChangeListener(new RealmChangeListener<RealmResults<NewsObjects>>() {
                            @Override
                            public void onChange(RealmResults<NewsObjects> element) {
                                updateViewPager();
                            }
                        });

                        // Applies visibility and page selection now rather than waiting for a
                        // change event.
                        updateViewPager();
                        if (showProgress) {
                            setProgress(100);
                        }
                    } else if (mNewsRecyclerView != null) {
                        // First render creates the adapter and routes item clicks to onItemClick;
                        // later renders only swap the list.
                        if (mRecyclerViewAdapter == null) {
                            mRecyclerViewAdapter = new NewsRecyclerViewAdapter(resultsList, maxSize, biggerOddLast);
                            mRecyclerViewAdapter.setOnMenuItemClickListener(NewsListFragment.this);
                            mNewsRecyclerView.setAdapter(mRecyclerViewAdapter);
                        } else {
                            mRecyclerViewAdapter.setNewsList(resultsList);
                        }

                        results.addChangeListener(new RealmChangeListener<RealmResults<NewsObjects>>() {
                            @Override
                            public void onChange(RealmResults<NewsObjects> element) {
                                updateRecyclerView();
                            }
                        });

                        updateRecyclerView();

                        if (showProgress) {
                            setProgress(100);
                        }
                    }
                }
            }

            @Override
            public void onQueryFail(GSQueryException e) {
                Timber.w(e);
                if (getActivity() != null) {
                    displayNoContentMessage();
                }
            }
        });
    }

    protected void updateViewPager() {
        if (null != getActivity()) {
            // An empty list shows the message unless a sync is running and none has completed
            // (isSyncing true, isSynced false), so the first empty local query during a sync keeps
            // the loading spinner instead.
            if (mViewPagerAdapter.getCount() == 0) {
                if (!isSyncing || isSynced) {
                    displayNoContentMessage();
                }
            } else {
                mProgressBarNoNews.setVisibility(View.GONE);
                mNewsViewPager.setVisibility(View.VISIBLE);
                mTextviewNoNews.setVisibility(View.GONE);
            }

            mViewPagerAdapter.notifyDataSetChanged();

            // Positions may shift when the adapter is rebuilt, so the page is found by a
            // case-insensitive title match; the first match wins, and no match leaves the current
            // item unchanged.
            if (mCurrentViewPagerTitle != null && mCurrentViewPagerTitle.length() > 0) {
                // restore the previously selected page by its title
                final String targetTitle = mCurrentViewPagerTitle.toString();
                for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
                    CharSequence pageTitle = mViewPagerAdapter.getPageTitle(i);
                    if (null != pageTitle && targetTitle.equalsIgnoreCase(pageTitle.toString())) {
                        mNewsViewPager.setCurrentItem(i, false);
                        break;
                    }
                }
            }

            // Posted to run after the pager has handled the new adapter; it records page 0's title
            // only when no page has been selected yet.
            mNewsViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentViewPagerTitle == null) {
                        mCurrentViewPagerTitle = mViewPagerAdapter.getPageTitle(0);
                    }
                }
            });
        }
    }

    protected void updateRecyclerView() {
        if (getActivity() != null) {
            // Same rule as for the pager: stay in the loading state while a sync is running and
            // none has completed.
            if (mRecyclerViewAdapter.getItemCount() == 0) {
                if (!isSyncing || isSynced) {
                    displayNoContentMessage();
                }
            } else {
                mProgressBarNoNews.setVisibility(View.GONE);
                mNewsRecyclerView.setVisibility(View.VISIBLE);
                mTextviewNoNews.setVisibility(View.GONE);
            }

            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    protected void displayNoContentMessage() {
        // Drives the top bar to 0, which also schedules its fade-out.
        setProgress(0);
        // Requires a layout with the message view, which is expected to carry the no-news spinner
        // as well; both list views are hidden when present.
        if (null != mTextviewNoNews) {
            mProgressBarNoNews.setVisibility(View.GONE);
            mTextviewNoNews.setVisibility(View.VISIBLE);

            if (null != mNewsViewPager) {
                mNewsViewPager.setVisibility(View.GONE);
            }

            if (null != mNewsRecyclerView) {
                mNewsRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    protected void setProgress(int progressValue) {
        if (null != mProgressBar) {
            // Cancelling the running animation and the pending hide makes the latest stage win, so
            // a 100 arriving during the 33 animation is not overwritten.
            if (null != mProgressBarAnimation) {
                mProgressBarAnimation.cancel();
            }

            mProgressBarHandler.removeCallbacks(mProgressBarHideRunnable);

            int progress;
            // Values of 0 or less and 100 or more are clamped, and both schedule the hide 1000 ms
            // later, once the 1 s animation has finished.
            if (progressValue <= 0) {
                progress = 0;
                mProgressBarHandler.postDelayed(mProgressBarHideRunnable, 1000);
            } else if (progressValue >= 100) {
                progress = 100;
                mProgressBarHandler.postDelayed(mProgressBarHideRunnable, 1000);
            } else {
                // Undoes the hide runnable's fade in case the bar was hidden before.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setAlpha(1);

                // Scales the percentage to the bar's maximum with integer division: 33 with a max
                // of 1000 gives 330, and 66 with a max of 50 gives 33.
                progress = progressValue * mProgressBar.getMax() / 100;
            }

            // Animates the bar's "progress" property from its current value to the target over one
            // second.
            mProgressBarAnimation = ObjectAnimator.ofInt(mProgressBar, "progress", progress);
            mProgressBarAnimation.setDuration(1000);
            mProgressBarAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mProgressBarAnimation.start();
        }
    }


    @Override
    public void onClick(View view) {
        // A pager click resolves the news shown on the current page; a null result is ignored.
        final NewsObjects newsObject = mViewPagerAdapter.getNewsObject(mNewsViewPager.getCurrentItem());

        if (newsObject != null) {
            sendNewsClickedAnalytics(newsObject);
            onNewsClicked(newsObject);
        }
    }

    @Override
    public void onItemClick(NewsObjects object, int position) {
        sendNewsClickedAnalytics(object);
        onNewsClicked(object);
    }

    private void onNewsClicked(final NewsObjects newsObject) {
        // Videos open YouTube unless compatibility mode is needed and the device is offline, in
        // which case only a toast shows; other news go to every registered listener, so with none
        // registered nothing happens.
        if (newsObject.isYoutubeVideo()) {
            if (NewsUtils.shouldUseYoutubeCompatibilityMode(getActivity()) && !NewsUtils.isConnected(getActivity())) {
                Toast.makeText(getActivity(), R.string.news_alert_no_internet_connexion_for_youtube_message, Toast.LENGTH_LONG).show();
            } else {
                NewsUtils.launchYoutubeActivity(getActivity(), newsObject.getYoutubeVideoId(), true);
            }
        } else {
            for (OnNewsEventListener l : mNewsEventListeners) {
                l.onNewsSelected(newsObject);
            }
        }
    }

    public void addOnNewsSelectedListener(OnNewsEventListener listener) {
        mNewsEventListeners.add(listener);
    }

    public void removeOnNewsSelectedListener(OnNewsEventListener listener) {
        mNewsEventListeners.remove(listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (null != mNewsViewPager && null != mViewPagerAdapter) {
            // Remembers the selected page's title so updateViewPager can restore it after a
            // rebuild.
            mCurrentViewPagerTitle = mViewPagerAdapter.getPageTitle(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    protected void sendNewsClickedAnalytics(final NewsObjects object) {
        if (null != getEventCollector()) {
            // Every click records a HOME / Home_News page load with the item's id and title,
            // separate from this fragment's NEWS / News_List event.
            final GSPageLoadEvent pageLoadEvent = new GSPageLoadEvent("HOME", "Home_News", object.getId(), object.getTitle());
            getEventCollector().collectPageLoad(pageLoadEvent);
        }
    }
}
