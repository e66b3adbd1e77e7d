/*
 * Assembles one feedback screen and attaches it to a FragmentManager as a dialog, an added
 * fragment or a replacement. withFeedbackType picks the screen, preferring a custom fragment
 * registered for that type, and creates the instance at once. The string setters fill an argument
 * bundle that show, add or replace hand to that instance. Because of this, the withCustom setters
 * take effect only if called before withFeedbackType, and withOnCloseButtonClick only after it.
 * Each exit method throws IllegalStateException when no type was chosen, and each tags the
 * fragment with the type name.
 */
package com.zensavo.modappfeedback.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.modappfeedback.utils.FeedbackConstants;

public class FeedbackDialogBuilder {
    private FeedbackConstants.FeedbackType mType;
    private Bundle mArgs;
    /**
     * Null until withFeedbackType runs; every exit method checks it before use.
     */
    private BaseFeedbackFragment mFeedbackFragment;

    /**
     * Optional replacements that buildFragment returns instead of a fresh default instance.
     */
    private FeedbackFragment mCustomFeedbackFragment;
    private ImproveAppFragment mCustomImproveAppFragment;
    private PositiveFeedbackFragment mCustomPositiveFeedbackFragment;

    public FeedbackDialogBuilder() {
        mArgs = new Bundle();
    }

    private BaseFeedbackFragment buildFragment() {
        BaseFeedbackFragment fragment;
        // IMPROVE_APP and SHARE_EXP have their own screens; every other type falls to the default
        // rating screen.
        switch (mType) {
            case IMPROVE_APP:
                fragment = mCustomImproveAppFragment != null ?
                    mCustomImproveAppFragment :
                    ImproveAppFragment.newInstance();
                break;
            case SHARE_EXP:
                fragment = mCustomPositiveFeedbackFragment != null ?
                    mCustomPositiveFeedbackFragment :
                    PositiveFeedbackFragment.newInstance();
                break;
            default:
                fragment = mCustomFeedbackFragment != null ?
                    mCustomFeedbackFragment :
                    FeedbackFragment.newInstance();
        }

        return fragment;
    }

    public FeedbackDialogBuilder withFeedbackType(FeedbackConstants.FeedbackType type) {
        mType = type;
        // The fragment is built here rather than at show time, so custom fragments must already be
        // registered.
        mFeedbackFragment = buildFragment();
        return this;
    }

    public FeedbackDialogBuilder withUsername(String username) {
        // These keys are read back by ImproveAppFragment when it composes the feedback email.
        mArgs.putString("UserName", username);
        return this;
    }

    public FeedbackDialogBuilder withEmailAddress(String emailAddress) {
        mArgs.putString("FeedbackEmail", emailAddress);
        return this;
    }

    public FeedbackDialogBuilder withUserMarket(String locale) {
        mArgs.putString("marketLocale", locale);
        return this;
    }

    public FeedbackDialogBuilder withUserLocale(String locale) {
        mArgs.putString("userLocale", locale);
        return this;
    }

    public FeedbackDialogBuilder withOnCloseButtonClick(BaseFeedbackFragment.OnExitFeedbackListener onExitFeedbackListener) {
        // Requires withFeedbackType first, since the listener is set on the fragment that call
        // built.
        mFeedbackFragment.setOnExitFeedbackListener(onExitFeedbackListener);
        return this;
    }

    public FeedbackDialogBuilder withCustomImproveAppFragment(ImproveAppFragment fragment) {
        mCustomImproveAppFragment = fragment;
        return this;
    }

    public FeedbackDialogBuilder withCustomPositiveFeedbackFragment(PositiveFeedbackFragment fragment) {
        mCustomPositiveFeedbackFragment = fragment;
        return this;
    }

    public FeedbackDialogBuilder withCustomFeedbackFragment(FeedbackFragment fragment) {
        mCustomFeedbackFragment = fragment;
        return this;
    }

    public FeedbackDialogBuilder withArgs(Bundle args) {
        // Replaces the whole bundle, so values from earlier string setters are dropped and later
        // ones are written into the given Bundle object itself.
        mArgs = args;
        return this;
    }

    // Show the corresponding fragment
    public void show(FragmentManager fragmentManager) {
        if (mFeedbackFragment == null) {
            throw new IllegalStateException("Error, no fragment type configured, Did you call withType(FeedbackConstants.FeedbackType) ? ");
        }
        // Add the arguments to the fragment
        if (mArgs != null) {
            mFeedbackFragment.setArguments(mArgs);
        }

        // The transaction is pushed on the back stack with no name and then handed to the dialog's
        // show, with the type name as tag.
        FragmentTransaction ft = fragmentManager.beginTransaction()
            .addToBackStack(null);

        mFeedbackFragment.show(ft, mType.toString());
    }

    // Add the fragment to the given container
    public void add(FragmentManager fragmentManager, int containerId, String tag) {
        if (mFeedbackFragment == null) {
            throw new IllegalStateException("Error, no fragment type configured, Did you call withType(FeedbackConstants.FeedbackType) ? ");
        }
        // Add the arguments to the fragment
        if (mArgs != null) {
            mFeedbackFragment.setArguments(mArgs);
        }

        // Added into containerId, with the caller's tag naming the back-stack entry.
        fragmentManager.beginTransaction()
            .add(containerId, mFeedbackFragment, mType.toString())
            .addToBackStack(tag)
            .commit();
    }

    // Replace the current fragment with the feedback one
    public void replace(FragmentManager fragmentManager, int containerId, String tag) {
        if (mFeedbackFragment == null) {
            throw new IllegalStateException("Error, no fragment type configured, Did you call withType(FeedbackConstants.FeedbackType) ? ");
        }
        // Add the arguments to the fragment
        mFeedbackFragment.setArguments(mArgs);

        fragmentManager.beginTransaction()
            .replace(containerId, mFeedbackFragment, mType.toString())
            .addToBackStack(tag)
            .commit();
    }
}
