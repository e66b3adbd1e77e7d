/*
 * Keeps one app-wide dashboard dialog fragment and shows or closes it from anywhere. init creates
 * the singleton once and registers activity callbacks that remember the FragmentActivity currently
 * resumed, which showDashboard(long) needs. getInstance throws until init has run. Each show
 * builds a new DashboardFragment for the requested addon, but only when the current fragment is
 * not added.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class DashboardManager {
    private static final String TAG_DASHBOARD = "dashboard";

    private static DashboardManager sInstance;
    private static Context sContext;
    private static FragmentActivity sLastResumedActivity;

    /**
     * This is never null, because the constructor sets a placeholder instance so that the isAdded
     * checks work before the first show.
     */
    private DashboardFragment mDashboardFragment;

    private DashboardManager() {
        mDashboardFragment = DashboardFragment.newInstance();
        mDashboardFragment.setCancelable(true);
    }

    /**
     * The context is replaced on every call, but the instance and the lifecycle callbacks are
     * created only on the first call.
     */
    public static synchronized void init(Context pContext, Application pApplication) {
        sContext = pContext;
        if (sInstance == null) {
            sInstance = new DashboardManager();
            pApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity pActivity, Bundle pBundle) {
                    // Do nothing
                }

                @Override
                public void onActivityStarted(Activity pActivity) {
                    // Do nothing
                }

                @Override
                public void onActivityResumed(Activity pActivity) {
                    if (pActivity instanceof FragmentActivity) {
                        sLastResumedActivity = (FragmentActivity) pActivity;
                    }
                }

                @Override
                public void onActivityPaused(Activity pActivity) {
                    // Any paused FragmentActivity clears the reference, so between a pause and the
                    // next resume there is no activity to show the dashboard on.
                    if (pActivity instanceof FragmentActivity) {
                        sLastResumedActivity = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity pActivity) {
                    // Do nothing
                }

                @Override
                public void onActivitySaveInstanceState(Activity pActivity, Bundle pBundle) {
                    // Do nothing
                }

                @Override
                public void onActivityDestroyed(Activity pActivity) {
                    // Do nothing
                }
            });
        }
    }

    public static synchronized DashboardManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("You must call init() before retrieving the instance !");
        }
        return sInstance;
    }

    public synchronized void showDashboard(FragmentActivity pCurrentActivity, long pAddonId) {
        // While a dashboard is added, further calls do nothing, so a different pAddonId does not
        // change the shown page. executePendingTransactions makes show take effect at once, so
        // isAdded is already true for the next call.
        if (!mDashboardFragment.isAdded()) {
            mDashboardFragment = DashboardFragment.newInstance(pAddonId);
            mDashboardFragment.show(pCurrentActivity.getSupportFragmentManager(), TAG_DASHBOARD);
            pCurrentActivity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    public synchronized void showDashboard(long pAddonId) {
        if (!mDashboardFragment.isAdded()) {
            // Without a resumed FragmentActivity, the request is dropped.
            if (sLastResumedActivity != null) {
                mDashboardFragment = DashboardFragment.newInstance(pAddonId);
                mDashboardFragment.show(sLastResumedActivity.getSupportFragmentManager(), TAG_DASHBOARD);
                sLastResumedActivity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    public synchronized void closeDashBoard() {
        if (mDashboardFragment != null) {
            if (mDashboardFragment.isAdded()) {
                // Allowing state loss lets the dialog close even after the host activity has saved
                // its state, where a plain dismiss would throw.
                mDashboardFragment.dismissAllowingStateLoss();
            }
        }
    }

    public synchronized boolean isDashboardOpened() {
        return mDashboardFragment != null && mDashboardFragment.isAdded() && mDashboardFragment.isVisible();
    }

    public Context getDashboardContext() {
        return sContext;
    }
}
