/*
 * Shows the first feedback screen: a close button and three smiley views. A neutral or unhappy
 * pick opens the improve-app screen, and a happy pick opens the share screen. Both picks reuse
 * this fragment's argument bundle and exit listener, dismiss this screen, then either add the next
 * one into a container or show it as a dialog. The container id and back-stack name come from the
 * arguments read in onCreate. Each resume logs a page load, and each click logs a button event
 * whenever the shared FeedbackManager has an event collector.
 */
package com.zensavo.modappfeedback.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zensavo.modappfeedback.R;
import com.zensavo.modappfeedback.analytics.FeedbackButtonEvent;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modappfeedback.utils.CharteUtils;
import com.zensavo.modappfeedback.utils.FeedbackConstants;
import com.zensavo.modappfeedback.utils.Utils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

public class FeedbackFragment extends BaseFeedbackFragment implements View.OnClickListener {
    /**
     * Argument keys; without a container id the next screen is always shown as a dialog.
     */
    public static final String KEY_CONTAINER_ID = "KEY_CONTAINER_ID";
    public static final String KEY_PARENT_FLAG = "KEY_PARENT_FLAG";

    /**
     * -1 means no container id was passed.
     */
    private int mFragmentContainerId = -1;
    /**
     * Back-stack entry name used when the next screen is added into the container.
     */
    private String mParentFlag;

    private View mHappyView;
    private View mNeutralView;
    private View mUnhappyView;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    public FeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.feedback_fragment, container, false);
        TextView text = ((TextView) rootView.findViewById(R.id.tv_second_title));
        // The message string takes the app name as its format argument.
        text.setText(String.format(getString(R.string.appfeedback_feedbackpopup_message), getString(R.string.appName)));

        mCloseButton = ((AppCompatImageView) rootView.findViewById(R.id.iv_close));
        mHappyView = rootView.findViewById(R.id.rl_happy_view);
        mNeutralView = rootView.findViewById(R.id.rl_neutral_view);
        mUnhappyView = rootView.findViewById(R.id.rl_unhappy_view);

        mCloseButton.setOnClickListener(this);
        mHappyView.setOnClickListener(this);
        mNeutralView.setOnClickListener(this);
        mUnhappyView.setOnClickListener(this);

        // The close icon is tinted from the theme attribute gs_primary_color_main.
        mCloseButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.btn_close, R.attr.gs_primary_color_main));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // onCreate runs before onCreateView, so these values are set before any click can read
            // them.
            mFragmentContainerId = args.getInt(KEY_CONTAINER_ID, -1);
            mParentFlag = args.getString(KEY_PARENT_FLAG, null);
        }
    }

    @Override
    protected void backBehavior() {
        // Back handling defers to the exit listener when set, otherwise closes the dialog; unlike
        // the close button it logs no event.
        if (mOnExitFeedbackListener == null) {
            dismissAllowingStateLoss();
        } else {
            mOnExitFeedbackListener.onExitFeedbackEvent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen counts again.
        buildAnalyticsPageLoadEvent();
    }

    @Override
    public void onClick(View button) {
        if (button == mCloseButton) {
            if (mOnExitFeedbackListener == null) {
                dismissAllowingStateLoss();
            } else {
                mOnExitFeedbackListener.onExitFeedbackEvent();
            }
            // Logged after the exit step, whichever exit path ran.
            analyticsCloseClicked();
        }
        else if (button == mNeutralView || button == mUnhappyView) {
            FeedbackDialogBuilder fdb = new FeedbackDialogBuilder()
                .withFeedbackType(FeedbackConstants.FeedbackType.IMPROVE_APP)
                .withArgs(getArguments());
            if (mOnExitFeedbackListener != null) {
                fdb.withOnCloseButtonClick(mOnExitFeedbackListener);
            }

            // Dismiss this pop up
            dismissAllowingStateLoss();

            // On a phone with a container id, the next screen is embedded and pushed on the back
            // stack under mParentFlag; tablets, or a missing id, get a dialog instead.
            if (!Utils.isTablet(getContext()) && mFragmentContainerId != -1) {
                fdb.add(getActivity().getSupportFragmentManager(),
                    mFragmentContainerId, mParentFlag);
            } else {
                fdb.show(getActivity().getSupportFragmentManager());
            }
            // The logged value is chosen from the clicked view's content description.
            analyticsSmileyClicked(button);
        } else if (button == mHappyView) {
            // Same flow as the neutral and unhappy case, but it leads to the share screen.
            FeedbackDialogBuilder fdb = new FeedbackDialogBuilder()
                .withFeedbackType(FeedbackConstants.FeedbackType.SHARE_EXP)
                .withArgs(getArguments());
            if (mOnExitFeedbackListener != null) {
                fdb.withOnCloseButtonClick(mOnExitFeedbackListener);
            }

            // Dismiss this pop up
            dismissAllowingStateLoss();

            if (!Utils.isTablet(getContext()) && mFragmentContainerId != -1) {
                fdb.add(getActivity().getSupportFragmentManager(),
                    mFragmentContainerId, mParentFlag);
            } else {
                fdb.show(getActivity().getSupportFragmentManager());
            }
            analyticsSmileyClicked(button);
        }
    }

    private void buildAnalyticsPageLoadEvent() {
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            GSPageLoadEvent gsPageLoadEvent = new GSPageLoadEvent("APPFEEDBACK", "Appfeedback_Rating");
            eventCollector.collectPageLoad(gsPageLoadEvent);
        }
    }

    private void analyticsSmileyClicked(View button) {
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            FeedbackButtonEvent feedbackButtonEvent = new FeedbackButtonEvent();
            // Matches the content description against the rating string resources; a view matching
            // none of them logs nothing.
            if (button.getContentDescription().toString().equals(getString(R.string.appfeedback_feedbackpopup_bad_rating))) {
                feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.BAD);
                eventCollector.collectEvent(feedbackButtonEvent);
            } else if (button.getContentDescription().toString().equals(getString(R.string.appfeedback_feedbackpopup_medium_rating))) {
                feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.MED);
                eventCollector.collectEvent(feedbackButtonEvent);
            } else if (button.getContentDescription().toString().equals(getString(R.string.appfeedback_feedbackpopup_good_rating))) {
                feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.GOOD);
                eventCollector.collectEvent(feedbackButtonEvent);
            }
        }
    }

    private void analyticsCloseClicked() {
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            FeedbackButtonEvent feedbackButtonEvent = new FeedbackButtonEvent();
            // Closing this first screen is recorded as a dismissal, while the follow-up screens
            // record a cancel.
            feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.FEEDBACK_ITEM_DISMISSED);
            eventCollector.collectEvent(feedbackButtonEvent);
        }
    }
}
