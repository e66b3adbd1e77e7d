/*
 * Hosts a browsable list of content items. It reads the list parameter from the intent, titles the
 * toolbar, and asks ContentsMvpController to build the list screen for the content type, appliance
 * ids and current content id. The id being viewed and the stack of ids navigated through are saved
 * with the instance state. On recreation they replace the intent's id and seed the controller's
 * stack. Back presses go to the controller first and fall back to default back handling only when
 * it does not take them.
 */
package com.zensavo.mod.content.ui.contents;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.navigation.parameters.ContentsParameter;
import com.zensavo.mod.content.ui.ContentsMvpController;
import com.zensavo.mod.content.ui.base.ContentsBaseActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class ContentsActivity extends ContentsBaseActivity {

    /**
     * Bundle keys for the current content id and the back-navigation stack of ids.
     */
    private static final String KEY_CURRENT_CONTENT_ID = "CURRENT_CONTENT_ID";
    private static final String KEY_CONTENT_STACK = "CONTENT_STACK";

    private ContentsMvpController mContentsMvpController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContentApi.getInstance().getModuleConfiguration().getTheme() != 0) {
            setTheme(ContentApi.getInstance().getModuleConfiguration().getTheme());
        }
        setContentView(R.layout.activity_contents);

        try {
            final ContentsParameter contentsParameter = ContentApi.getContentNavigator().getContentsParameter(getIntent());
            setupToolbar((Toolbar) findViewById(R.id.tb_contents), contentsParameter.getTitle());

            // Initialize the MVP elements
            String contentId = contentsParameter.getContentId();
            ArrayList<String> contentStack = null;

            // On recreation the saved id wins over the one in the intent, so the user returns to
            // the level they were on rather than the starting one.
            if (savedInstanceState != null) {
                contentId = savedInstanceState.getString(KEY_CURRENT_CONTENT_ID);
                contentStack = savedInstanceState.getStringArrayList(KEY_CONTENT_STACK);
            }

            mContentsMvpController = ContentsMvpController.createContentsView(this,
                    contentsParameter.getContentType(),
                    contentsParameter.getApplianceIds(),
                    contentId);

            mContentsMvpController.setContentStack(contentStack);

        } catch (IllegalStateException e) {
            Timber.e(ContentsActivity.this.getLocalClassName(), e.getMessage());
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // We save the whole hierarchy of items in the MVP
        outState.putString(KEY_CURRENT_CONTENT_ID, mContentsMvpController.getContentId());
        // putStringArrayList takes an ArrayList, so the controller's stack is copied into one.
        outState.putStringArrayList(KEY_CONTENT_STACK, new ArrayList<String>(mContentsMvpController.getContentStack()));

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {

        // If there is still a content in the stack, we let the controller handle the back navigation
        if (mContentsMvpController.dispatchOnBackPressed())
            return;

        // Else we go to the parent activity
        super.onBackPressed();
    }
}
