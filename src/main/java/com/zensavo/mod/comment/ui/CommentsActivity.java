/*
 * Hosts the comment writing fragment and wires its presenter. onCreate reads the variant id, rate
 * and raters from the intent's data URI, then reuses the fragment already in the container or adds
 * a new one on the back stack. It then builds a presenter over that fragment with the module's
 * data source, listeners and an analytics tracker. Back stack changes are observed from onCreate
 * until onDestroy.
 */
package com.zensavo.mod.comment.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod.comment.R;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.datatracker.CommentDataTracker;
import com.zensavo.mod.comment.navigation.CommentNavigationDictionary.CommentPath;
import com.zensavo.mod.comment.ui.fragments.write.CommentsWriteFragment;
import com.zensavo.mod.comment.ui.fragments.write.CommentsWritePresenter;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

/**
 * Screen reached by the comment path: it shows the rating and comment form of the recipe variant
 * given in its address, and closes when the form leaves (pops itself off the back stack).
 */
public class CommentsActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        // A launch without data falls back to the empty URI, so each parameter below takes its
        // default: "" for the variant and 0 for both rate and raters.
        final Uri uri = getIntent().getData() != null ? getIntent().getData() : Uri.EMPTY;
        final String variantId = UriQueryParameterHelper.getStringQueryParameter(uri, CommentPath.EXTRA_VARIANT_ID, "");

        // After a recreation the fragment manager restores the fragment into the container, so a
        // new one is made only when none is found; this keeps two forms from stacking.
        CommentsWriteFragment fragment = (CommentsWriteFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
        if (fragment == null) {
            fragment = CommentsWriteFragment.newInstance(variantId,
                    UriQueryParameterHelper.getFloatQueryParameter(uri, CommentPath.EXTRA_RATE, 0f),
                    UriQueryParameterHelper.getIntQueryParameter(uri, CommentPath.EXTRA_RATERS, 0));
            // The transaction adds one back stack entry. When back pops it, the count drops from 1
            // to 0 and onBackStackChanged finishes the activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }

        // A new presenter is built on every onCreate, recreations included, so a restored fragment
        // is bound again with the same variant id read from the intent. The presenter is not kept
        // in any field here.
        final CommentsApi commentsApi = CommentsApi.getInstance();
        new CommentsWritePresenter(fragment, variantId,
                commentsApi.getCommentsRemoteDataSource(),
                rate -> {
                    // The listener is read when the rate is sent, not when the presenter is built,
                    // and is skipped when none is set.
                    if (commentsApi.getOnCommentsClickListener() != null) {
                        commentsApi.getOnCommentsClickListener().onRateSentWithSuccess(rate);
                    }
                },
                commentsApi.getOnUserInformationListener(),
                new CommentDataTracker(commentsApi.getModuleConfiguration().getEventCollector()));

        // Paired with the removal in onDestroy, so a destroyed activity is no longer called back.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackStackChanged() {
        // Zero entries means the form's transaction was popped, leaving nothing to show.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }
    }
}
