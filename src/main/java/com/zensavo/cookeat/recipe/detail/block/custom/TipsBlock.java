/*
 * Recipe detail block that shows the recipe's tips, a single warning banner and the signed-in
 * user's private note for the recipe. getView must run before the recipe loads so the tips view
 * exists. setUpBlock must also run first, since it creates the presenter that onRecipeLoaded then
 * gives the recipe id. Once loaded, the block fetches the user's note from the comments service
 * and remembers its comment id. Only then does it enable a click on the tips area that opens the
 * note editor. When the editor reports an edit, the block shows the new text and re-runs the
 * lookup without overwriting it.
 */
package com.zensavo.cookeat.recipe.detail.block.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.userannotation.presenter.UserAnnotationEditionPresenter;
import com.zensavo.cookeat.userannotation.view.UserAnnotationEditionFragment;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.api.beans.CommentsRoot;
import com.zensavo.mod.comment.api.beans.Content;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.ApplianceUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipe.detail.RecipeDetailFragment;

import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class TipsBlock implements RecipeDetailBlock, UserAnnotationEditionFragment.OnUserAnnotationChange {

    /**
     * Number of private comments requested in one page; only the first returned comment is used as
     * the note.
     */
    private static final int DEFAULT_PAGE_SIZE = 50;

    private TipsWidget mTipsView;
    private LinearLayout mLinearLayoutTips;

    private AppCompatActivity mActivity;
    private String mRecipeFunctionalId;
    /**
     * Stays null until a fetch finds the user's note. While it is null, each loadUserAnnotation
     * call by an authenticated user queries the comments service again.
     */
    private String mCommentFunctionalId;
    private RecipesApi mRecipesApi;

    private UserAnnotationEditionPresenter mUserAnnotationEditionPresenter;
    private UserAnnotationEditionFragment mUserAnnotationEditionFragment;

    public TipsBlock() {
        mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    }

    @Override
    public RecipeDetailBlock.TYPE getType() {
        return RecipeDetailBlock.TYPE.CUSTOM;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        mTipsView = (TipsWidget) layoutInflater.inflate(R.layout.view_block_user_tips, viewGroup, false);
        mLinearLayoutTips = mTipsView.findViewById(R.id.ll_recipe_detail_annotations_add_tips);
        return mTipsView;
    }

    @Override
    public void onRecipeStateChanged(boolean b) {

    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        mRecipeFunctionalId = recipe.getFunctionalId();

        mTipsView.setVisibility(View.VISIBLE);

        // The selected appliance is the one chosen for this recipe's domain; a recipe with no
        // domain passes a null key.
        final Appliance currentAppliance = ApplianceUtils.getSelectedApplianceForDomain(mRecipesApi.getSelectedAppliances(),
                recipe.getDomain() == null ? null : recipe.getDomain().getKey());

        mTipsView.configureWarning(
                recipe.getKitchenwares(),
                recipe.getSteps(),
                currentAppliance,
                RecipesHelper.isUGCRecipe(recipe));

        mTipsView.setTipsContent(recipe.getTips());

        mUserAnnotationEditionPresenter.setRecipeFunctionalId(mRecipeFunctionalId);

        loadUserAnnotation(true);
    }

    @Override
    public void onRecipeLoadedError() {
        mTipsView.setVisibility(View.GONE);
        mTipsView.setUserAnnotationContent("");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void userAnnotationChange(boolean isEdit, String newContent) {
        mTipsView.setUserAnnotationContent(newContent);

        // After an edit the click listener is dropped and the note is looked up again without
        // replacing the text just shown, which picks up the comment id of a newly created note.
        // For example, saving a first note while the id is null triggers a fetch that stores the
        // new id and then restores the listener.
        if (isEdit) {
            removeOnClickListenerEditTextAnnotation();
            loadUserAnnotation(false);
        }
    }

    public void setUpBlock(AppCompatActivity activity) {
        mActivity = activity;

        // Reuses an editor fragment still registered under its tag, as after the activity is
        // recreated, so the listener below is bound to this block.
        mUserAnnotationEditionFragment = (UserAnnotationEditionFragment) mActivity.getSupportFragmentManager().findFragmentByTag(UserAnnotationEditionFragment.TAG);
        if (mUserAnnotationEditionFragment == null) {
            mUserAnnotationEditionFragment = UserAnnotationEditionFragment.newInstance();
        }
        mUserAnnotationEditionFragment.setOnUserAnnotationChange(this);

        // The recipe and comment ids passed here may still be null; onRecipeLoaded and a
        // successful note lookup give the presenter the real values later.
        mUserAnnotationEditionPresenter = new UserAnnotationEditionPresenter(
                mUserAnnotationEditionFragment,
                mRecipeFunctionalId,
                mCommentFunctionalId,
                CommentsApi.getInstance().getCommentsRemoteDataSource(),
                GSUserManager.getInstance(),
                CookeatEventCollector.getInstance()
        );
    }

    private void removeOnClickListenerEditTextAnnotation() {
        mLinearLayoutTips.setOnClickListener(null);
    }

    private void setOnClickListenerEditTextAnnotation() {
        mLinearLayoutTips.setOnClickListener((v) -> {
            // The editor is seeded with the text currently shown, so it opens on the existing note
            // or on an empty one.
            mUserAnnotationEditionPresenter.addOrEditPersonalNote(mTipsView.getUserAnnotationContent());
            showUserAnnotationEditionFragment();
        });
    }

    private void showUserAnnotationEditionFragment() {

        // Phones swap the editor into the dialog container and push it on the back stack so Back
        // returns to the recipe; tablets show it as a dialog.
        if (!CompatibilityUtil.isTablet(mActivity)) {
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_dialog_container, mUserAnnotationEditionFragment, UserAnnotationEditionFragment.TAG)
                    .addToBackStack(RecipeDetailFragment.TAG)
                    .commit();
        } else {
            mUserAnnotationEditionFragment.show(mActivity.getSupportFragmentManager(), UserAnnotationEditionFragment.TAG);
        }
    }

    /**
     * The fetch runs only for an authenticated user whose note id is still unknown. Otherwise the
     * note text is cleared only on a content load with no known id, and the click listener is
     * attached straight away.
     */
    private void loadUserAnnotation(final boolean loadContent) {
        if (GSUserManager.getInstance().isUserAuthenticated() && mCommentFunctionalId == null) {
            // The loading message appears only on a content load, since setTipsViewContent ignores
            // text when its flag is false.
            setTipsViewContent(mActivity.getString(R.string.common_annotations_retrieving_android), loadContent);

            CommentsApi.getInstance().getCommentsRemoteDataSource().loadComments(mRecipeFunctionalId, 0,
                    DEFAULT_PAGE_SIZE, CommentsApi.Status.PRIVATE, new CommentsApi.CommentCallback<CommentsRoot>() {
                        @Override
                        public void onFailure(Throwable t) {
                            setTipsViewContent("", loadContent);
                            setOnClickListenerEditTextAnnotation();
                        }

                        @Override
                        public void onResponse(CommentsRoot root, boolean status, int code) {
                            List<Content> contentList;

                            // A null root is treated as an empty result, so it falls to the branch
                            // that shows empty text.
                            if (root != null) {
                                contentList = root.getContent();
                            } else {
                                contentList = Collections.emptyList();
                            }

                            // The first private comment is taken as the user's note, and its id is
                            // stored so later lookups skip the service call. Its text is shown and
                            // handed to the editor only on a content load.
                            if (status && !contentList.isEmpty()) {
                                Content content = contentList.get(0);
                                mCommentFunctionalId = content.getIdentifier().getFunctionalId();
                                mUserAnnotationEditionPresenter.setCommentFunctionalId(mCommentFunctionalId);

                                if (loadContent) {
                                    mUserAnnotationEditionPresenter.addOrEditPersonalNote(content.getContent());
                                    setTipsViewContent(content.getContent(), true);
                                }
                            } else {
                                setTipsViewContent("", loadContent);
                            }

                            // The click listener is attached only after a response or failure, so
                            // the editor cannot open while the lookup is pending.
                            setOnClickListenerEditTextAnnotation();
                        }
                    });
        } else {
            if (loadContent && mCommentFunctionalId == null) {
                mTipsView.setUserAnnotationContent("");
            }
            setOnClickListenerEditTextAnnotation();
        }
    }

    /**
     * Writes the note text only when the flag is true; callers pass their loadContent value.
     */
    private void setTipsViewContent(String content, boolean userIsAuthenticated) {
        if (userIsAuthenticated) {
            mTipsView.setUserAnnotationContent(content);
        }
    }
}
