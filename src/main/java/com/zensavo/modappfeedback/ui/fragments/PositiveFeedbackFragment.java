/*
 * Shows the screen that invites a satisfied user to rate the app in the store. The validation
 * button opens the store entry for this app's package, switching to a second URI form when no
 * activity handles the first. Close, back and the store redirect all tell FeedbackManager to
 * dismiss the rating prompt and notify the dismissal. They then leave through the exit listener or
 * by closing the dialog.
 */
package com.zensavo.modappfeedback.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zensavo.modappfeedback.R;
import com.zensavo.modappfeedback.analytics.FeedbackButtonEvent;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modappfeedback.utils.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;

public class PositiveFeedbackFragment extends BaseFeedbackFragment implements View.OnClickListener {

    /**
     * Kept so onClick can tell it apart from the close button.
     */
    private Button mValidationButton;

    public static PositiveFeedbackFragment newInstance() {
        return new PositiveFeedbackFragment();
    }

    public PositiveFeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same layout as the improve-app screen; only the texts and click handling differ.
        View rootView = inflater.inflate(R.layout.standard_question_fragment, container, false);
        TextView firstTitle = ((TextView) rootView.findViewById(R.id.tv_first_title));
        firstTitle.setText(getString(R.string.appfeedback_share_title));

        mValidationButton = ((Button) rootView.findViewById(R.id.bt_validation));
        mValidationButton.setOnClickListener(this);
        mValidationButton.setText(getString(R.string.appfeedback_share_yes));

        mCloseButton = ((AppCompatImageView) rootView.findViewById(R.id.iv_close));
        mCloseButton.setOnClickListener(this);

        mCloseButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.btn_close, R.attr.gs_primary_color_main));

        TextView secondTitle = ((TextView) rootView.findViewById(R.id.tv_second_title));
        secondTitle.setText(getString(R.string.appfeedback_share_message));

        return rootView;
    }

    @Override
    public void onClick(View button) {
        if (button == mCloseButton) {
            FeedbackManager.getInstance().dismissRatingThumb();
            FeedbackManager.getInstance().notifyFeedBackDismissed();
            if (mOnExitFeedbackListener == null) {
                dismissAllowingStateLoss();
            } else {
                mOnExitFeedbackListener.onExitFeedbackEvent();
            }
            analyticsCloseClicked();
        } else if (button == mValidationButton) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // Both store strings are format patterns filled with the running app's package name.
            intent.setData(Uri.parse(String.format(getString(R.string.open_playstore), button.getContext().getPackageName())));
            // Flags 0 here apply no category filter; when no activity resolves the first URI, the
            // playstore_url form replaces it.
            if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() == 0) {
                intent.setData(Uri.parse(String.format(getString(R.string.playstore_url), button.getContext().getPackageName())));
            }
            // The store is opened first, then FeedbackManager is notified and the screen exits.
            startActivity(intent);

            FeedbackManager.getInstance().dismissRatingThumb();
            FeedbackManager.getInstance().notifyFeedBackDismissed();
            if (mOnExitFeedbackListener == null) {
                dismissAllowingStateLoss();
            } else {
                mOnExitFeedbackListener.onExitFeedbackEvent();
            }
            // Logged after the exit step, whichever exit path ran.
            analyticsRedirectToStoreClicked();
        }
    }

    @Override
    protected void backBehavior() {
        // Same exit sequence as the close button, without the analytics event.
        FeedbackManager.getInstance().dismissRatingThumb();
        FeedbackManager.getInstance().notifyFeedBackDismissed();
        if (mOnExitFeedbackListener == null) {
            dismissAllowingStateLoss();
        } else {
            mOnExitFeedbackListener.onExitFeedbackEvent();
        }
    }

    private void analyticsCloseClicked() {
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            FeedbackButtonEvent feedbackButtonEvent = new FeedbackButtonEvent();
            // Recorded as a cancel, the same value the improve-app screen logs on close.
            feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.FEEDBACK_CANCELED);
            eventCollector.collectEvent(feedbackButtonEvent);
        }
    }

    private void analyticsRedirectToStoreClicked() {
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            FeedbackButtonEvent feedbackButtonEvent = new FeedbackButtonEvent();
            feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.REDIRECTED_TO_STORE);
            eventCollector.collectEvent(feedbackButtonEvent);
        }
    }
}
