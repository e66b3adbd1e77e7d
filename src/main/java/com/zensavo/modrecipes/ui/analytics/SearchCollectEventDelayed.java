package com.zensavo.modrecipes.ui.analytics;

import android.os.Handler;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.ui.analytics.events.RecipeSearchEvent;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Class responsible for delaying event collection.
 * If the query is changed too frequently, collecting every search could be misleading.
 * So, this implementation delays a search event by 5 seconds, restarting the delay each time
 * a new search is requested while one is still pending.
 */
public class SearchCollectEventDelayed {

    /**
     * Created with the no-argument constructor, so it binds to the looper of whichever thread
     * loads the class first, normally the main thread.
     */
    private static final Handler HANDLER = new Handler();
    private static final int SEARCH_DELAY = 5 * 1000;//5 seconds
    /**
     * Lazy singleton with no synchronization, so getInstance is expected to be called from a
     * single thread.
     */
    private static SearchCollectEventDelayed sInstance;

    private Lazy<GSEventCollector> mEventCollector;
    private boolean mHasPendingTask;

    private Runnable mLastTask;


    private SearchCollectEventDelayed() {
        mEventCollector = KoinJavaComponent.<GSEventCollector>inject(GSEventCollector.class);
        mHasPendingTask = false;
    }

    public static SearchCollectEventDelayed getInstance() {

        if (sInstance == null) {
            sInstance = new SearchCollectEventDelayed();
        }

        return sInstance;
    }

    void startDelayed(final RecipeSearchEvent event) {
        if (event == null) {
            return;
        }

        // A pending task is dropped and the timer restarts with the latest event, so only the
        // search the user settled on is collected.
        if (mHasPendingTask) {
            HANDLER.removeCallbacks(mLastTask);
        }
        initRunnable(event);

        HANDLER.postDelayed(mLastTask, SEARCH_DELAY);
        // Cleared again by the runnable once it fires, so the next search has nothing to drop.
        mHasPendingTask = true;
    }


    private void initRunnable(final RecipeSearchEvent event) {
        mLastTask = () -> {
            mEventCollector.getValue().collectEvent(event);
            mHasPendingTask = false;
        };
    }

}
