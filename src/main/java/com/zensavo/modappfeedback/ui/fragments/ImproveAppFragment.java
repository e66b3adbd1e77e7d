/*
 * Shows the screen that asks the user to send feedback by email. The validation button reads user
 * name, recipient and locales from the arguments. It then builds an email intent whose body
 * carries the device model, OS release and app version, and starts it only if some activity can
 * handle it; otherwise a toast reports the failure and the screen stays open. Close, back and a
 * successful send all tell FeedbackManager to dismiss the rating prompt and notify the dismissal.
 * They then hand off to the exit listener or close the dialog.
 */
package com.zensavo.modappfeedback.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.zensavo.modappfeedback.R;
import com.zensavo.modappfeedback.analytics.FeedbackButtonEvent;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modappfeedback.utils.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;

public class ImproveAppFragment extends BaseFeedbackFragment implements View.OnClickListener {

    /**
     * Kept so onClick can tell it apart from the close button.
     */
    private Button mValidationButton;

    public static ImproveAppFragment newInstance() {
        return new ImproveAppFragment();
    }

    public ImproveAppFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Shares its layout with the share screen; only the texts and click handling differ.
        View rootView = inflater.inflate(R.layout.standard_question_fragment, container, false);

        TextView firstTitle = (TextView) rootView.findViewById(R.id.tv_first_title);
        firstTitle.setText(getString(R.string.appfeedback_helpus_title));

        mValidationButton = ((Button) rootView.findViewById(R.id.bt_validation));
        mValidationButton.setOnClickListener(this);
        mValidationButton.setText(getString(R.string.appfeedback_helpus_yes));

        TextView secondTitle = (TextView) rootView.findViewById(R.id.tv_second_title);
        secondTitle.setText(getString(R.string.appfeedback_helpus_message));

        mCloseButton = ((AppCompatImageView) rootView.findViewById(R.id.iv_close));
        mCloseButton.setOnClickListener(this);

        mCloseButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.btn_close, R.attr.gs_primary_color_main));

        return rootView;
    }

    @Override
    public void onClick(View button) {
        if (button == mCloseButton) {
            // FeedbackManager is told before the screen exits, as on every exit path in this
            // class.
            FeedbackManager.getInstance().dismissRatingThumb();
            FeedbackManager.getInstance().notifyFeedBackDismissed();
            if (mOnExitFeedbackListener == null) {
                dismissAllowingStateLoss();
            } else {
                mOnExitFeedbackListener.onExitFeedbackEvent();
            }
            analyticsCloseClicked();
        } else if (button == mValidationButton) {
            // Email
            String emailAddress = null;
            // The empty defaults apply only when there are no arguments at all; a bundle lacking a
            // key yields null for that value.
            String userLocale = "";
            String marketLocale = "";
            String username = null;

            Bundle args = getArguments();
            if (args != null) {
                username = args.getString("UserName");
                emailAddress = args.getString("FeedbackEmail");
                // Keys match those written by FeedbackDialogBuilder's string setters.
                marketLocale = args.getString("marketLocale");
                userLocale = args.getString("userLocale");
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");

            // Body
            String OSVersion = Build.VERSION.RELEASE;
            // Manufacturer and model joined by one space.
            String phoneModel = Build.MANUFACTURER + " " + Build.MODEL;

            Context context = button.getContext();
            String appVersion;
            try {
                // Flag 0 asks for no extra package details; only versionName is used.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the app's own package cannot be found, the version is left empty and the
                // email is still built.
                appVersion = "";
            }
            // Argument order must match the placeholders in the body string: name, device, OS
            // release, app version.
            String emailBody = String.format(getString(R.string.appfeedback_helpus_email_body),
                (username == null ? "" : username),
                phoneModel,
                OSVersion,
                appVersion);

            // Subject
            String subject = String.format(getString(R.string.appfeedback_helpus_email_subject), marketLocale, userLocale, getString(R.string.appName));
            // The subject format takes market locale, user locale and app name, in that order.
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            // EXTRA_EMAIL takes an array; the feedback_email resource is the recipient when no
            // address was passed.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress == null ? getString(R.string.feedback_email) : emailAddress});

            // startActivity throws ActivityNotFoundException when nothing matches, so the intent
            // is resolved first; MATCH_DEFAULT_ONLY limits the check to activities accepting
            // default-category intents.
            if (!context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                startActivity(intent);
                FeedbackManager.getInstance().dismissRatingThumb();
                FeedbackManager.getInstance().notifyFeedBackDismissed();
                if (mOnExitFeedbackListener == null) {
                    dismissAllowingStateLoss();
                } else {
                    mOnExitFeedbackListener.onExitFeedbackEvent();
                }
            } else {
                Toast.makeText(context,
                    getString(R.string.appfeedback_helpus_email_error_android),
                    Toast.LENGTH_LONG).show();
            }
            // Logged on every validation click, including when no mail app was found.
            analyticsSendByMailClicked();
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
            // Recorded as a cancel, the same value the share screen logs on close.
            feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.FEEDBACK_CANCELED);
            eventCollector.collectEvent(feedbackButtonEvent);
        }
    }

    private void analyticsSendByMailClicked() {
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            FeedbackButtonEvent feedbackButtonEvent = new FeedbackButtonEvent();
            feedbackButtonEvent.setAppFeedbackAction(FeedbackButtonEvent.ActionValue.FEEDBACK_SEND_BY_MAIL);
            eventCollector.collectEvent(feedbackButtonEvent);
        }
    }
}
