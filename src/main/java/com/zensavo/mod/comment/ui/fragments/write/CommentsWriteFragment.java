/*
 * Screen that gathers a rating, comment text and, when needed, a pseudo into one
 * CommentsWriteRequest and hands it to the presenter on submit. The rating bar listener and a
 * shared text watcher write user input into that request, then ask the presenter whether it is
 * ready to send, which turns the toolbar submit item on or off by rebuilding the options menu. The
 * presenter must be set through setPresenter before onResume, because onResume and every UI update
 * call it. Presenter callbacks drive the progress dialog, snackbars, authentication screen, pseudo
 * input visibility and the back-stack pop that closes the screen.
 */
package com.zensavo.mod.comment.ui.fragments.write;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensavo.mod.comment.R;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.utils.CharteUtils;
import com.zensavo.mod.comment.utils.CommentUtils;
import androidx.core.util.Preconditions;
import com.zensavo.mod.comment.utils.WidgetUtils;

/**
 * Fragment for writing/updating a comment, or performing a rating for a product variant.
 * Use the newInstance method to provide all the needed informations.
 */
public class CommentsWriteFragment extends Fragment implements CommentsWriteContract.View {

    /**
     * Argument keys for newInstance; only the variant ID is read back, in onCreate.
     */
    private static final String EXTRA_VARIANT_ID = "extra_variantId";
    private static final String EXTRA_RATE = "extra_rate";
    private static final String EXTRA_RATERS = "extra_raters";

    private String mVariantId;

    private Toolbar mToolbar;

    private LinearLayout mLinearLayoutRoot;
    private RatingBar mRatingBar;
    private TextView mRateAdjective;
    private LinearLayout mLayoutPseudo;
    private EditText mCommentPseudo;
    private EditText mCommentText;
    private ProgressDialog mSubmitProgressDialog;

    /**
     * Cached submit state, read by onCreateOptionsMenu each time the menu is rebuilt.
     */
    private boolean mSubmitMenuItemEnabled = false;

    /**
     * Local request holding what the user has entered; the presenter compares it with its own copy
     * of the server values.
     */
    private CommentsWriteRequest mCommentWriteRequest;
    /**
     * Read from resources in onCreate, which runs before onCreateView builds the length filter
     * from it.
     */
    private int mCommentMaxLength = 0;

    private CommentsWriteContract.Presenter mPresenter;

    public static CommentsWriteFragment newInstance(String productVariantId, float averageRate, int raters) {
        CommentsWriteFragment fragment = new CommentsWriteFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_VARIANT_ID, productVariantId);
        args.putFloat(EXTRA_RATE, averageRate);
        args.putInt(EXTRA_RATERS, raters);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails at creation with a NullPointerException when no user-information listener is
        // registered, since showAuthentication relies on it.
        Preconditions.checkNotNull(CommentsApi.getInstance().getOnUserInformationListener());

        mCommentWriteRequest = new CommentsWriteRequest();

        if (getArguments() != null) {
            // A missing variant ID becomes an empty string rather than null.
            mVariantId = getArguments().getString(EXTRA_VARIANT_ID, "");
        } else {
            mVariantId = "";
        }
        // Starts at zero so the adjective shows the no-rate text until a stored or user rating
        // arrives.
        mCommentWriteRequest.setRate(0f);

        mCommentMaxLength = getResources().getInteger(R.integer.comment_max_length);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_comments_write, container, false);

        mCommentText = root.findViewById(R.id.et_comments_write);
        mRatingBar = root.findViewById(R.id.rb_comments);
        mLayoutPseudo = root.findViewById(R.id.ll_comments_pseudo);
        mCommentPseudo = root.findViewById(R.id.et_pseudo);
        mLinearLayoutRoot = root.findViewById(R.id.ll_comments_root);

        CommentUtils.stylizeRatingBar(getActivity(), mRatingBar);

        mRateAdjective = root.findViewById(R.id.tv_comments_write_rate_adjective);

        // Both listeners are attached before onResume sets any values, so those programmatic
        // updates also pass through them.
        setTextChangeListener();
        setRatingBarListener();

        mToolbar = root.findViewById(R.id.tb_comments);
        mToolbar.setTitle(R.string.comment_general_title);
        mToolbar.setNavigationContentDescription(R.string.comment_generic_back_button_accessibility);
        Drawable icon = CharteUtils.getTintedDrawable(getContext(), R.drawable.abc_ic_ab_back_material, R.attr.gs_content_color_reverse);
        mToolbar.setNavigationIcon(icon);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        // Announces the title so screen-reader users hear which screen opened.
        getActivity().getWindow().getDecorView().announceForAccessibility(mToolbar.getTitle());

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before presenter start, so both UI update paths call mPresenter, which therefore
        // must already be set.
        updateUiRate();
        updateUiComment();

        mPresenter.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_write_comment, menu);
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem submitMenuItem = menu.findItem(R.id.action_submit);
        submitMenuItem.setVisible(true);
        // Runs again after each invalidateOptionsMenu call from updateOptionsMenuSubmitButton,
        // picking up the latest cached state.
        submitMenuItem.setEnabled(mSubmitMenuItemEnabled);

        Drawable icon = CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_done_white_24dp, R.attr.gs_content_color_reverse);

        if (!mSubmitMenuItemEnabled) {
            icon.setAlpha(204); // 204 is the alpha applied to a disabled menu item
        }

        submitMenuItem.setIcon(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Toolbar back arrow closes the screen the same way as a successful submit.
        if (id == android.R.id.home) {
            exitCommentWrite();
            return true;
        }
        if (id == R.id.action_submit) {
            submitRatingComment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRatingBarListener() {
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Also fires for programmatic setRating calls when the value changes, so a stored
            // rating shown by showUserRating is copied into the local request, making an unchanged
            // rate not count as new.
            mCommentWriteRequest.setRate(rating);
            updateUiRate();
        });
    }

    private void updateOptionsMenuSubmitButton() {
        boolean newMenuEnabled = mPresenter.isReadyToSend(mCommentWriteRequest);

        // Only rebuild the menu when the state flips, not on every keystroke or rating change.
        if (newMenuEnabled == mSubmitMenuItemEnabled) {
            return;
        }

        mSubmitMenuItemEnabled = newMenuEnabled;

        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    private void updateUiRate() {

        // Update UI rating.
        mRatingBar.setRating(mCommentWriteRequest.getRate());
        mRatingBar.setContentDescription(CommentUtils.getRatingForAccessibility(getContext(),
                mCommentWriteRequest.getRate()));
        // Adjective and color read the bar's value, so they follow whatever rating the bar
        // actually shows.
        mRateAdjective.setText(getRateToAdjective(mRatingBar.getRating()));
        mRateAdjective.setTextColor(getRateToAdjectiveColor(mRatingBar.getRating()));

        updateOptionsMenuSubmitButton();
    }

    private void updateUiComment() {
        // setText fires the text watcher, which stores the trimmed text back into the request and
        // refreshes the submit state.
        mCommentText.setText(mCommentWriteRequest.getComment());
        updateOptionsMenuSubmitButton();
    }

    /**
     * Buckets the rating into six texts; for example 2.5 falls past the 2 check and returns the
     * three-star text, and 0 or below returns the no-rate text.
     */
    private String getRateToAdjective(float rate) {
        if (rate <= 0) {
            return getString(R.string.comment_write_recipe_no_rate);

        } else if (rate <= 1) {
            return getString(R.string.comment_write_recipe_rate_one);

        } else if (rate <= 2) {
            return getString(R.string.comment_write_recipe_rate_two);

        } else if (rate <= 3) {
            return getString(R.string.comment_write_recipe_rate_three);

        } else if (rate <= 4) {
            return getString(R.string.comment_write_recipe_rate_four);

        } else {
            return getString(R.string.comment_write_recipe_rate_five);

        }
    }

    /**
     * Only an unrated value gets the light color; any positive rating uses the accent color.
     */
    private int getRateToAdjectiveColor(float rate) {
        Context context = getContext();
        if (rate <= 0) {
            return CharteUtils.getColor(context, R.attr.gs_content_color_light);
        } else {
            return CharteUtils.getColor(context, R.attr.gs_accent_color_main);
        }
    }

    private void setTextChangeListener() {
        // Filter is applied to the comment field only; the pseudo field has no length limit here.
        InputFilter[] inputFilters = new InputFilter[]{
                // Comment have a max length authorized.
                new InputFilter.LengthFilter(mCommentMaxLength)
        };
        mCommentText.setFilters(inputFilters);

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // N/A
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // N/A
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Leading whitespace is removed by resetting the trimmed text.
                String str = editable.toString();
                // Only a leading whitespace character triggers a reset; trailing spaces stay in
                // the field but are trimmed from the stored value.
                boolean needTrim = !str.isEmpty() && Character.isWhitespace(str.charAt(0));

                // One watcher serves both fields, so the edited field is found by comparing
                // Editable instances.
                if (editable == mCommentText.getEditableText()) {
                    if (needTrim) {
                        // setText re-enters this method with the trimmed text, which then stores
                        // it; returning avoids handling the same edit twice. For example " abc" is
                        // reset to "abc" and the second pass saves "abc".
                        mCommentText.setText(str.trim());
                        return;
                    }
                    mCommentWriteRequest.setComment(str.trim());
                } else if (editable == mCommentPseudo.getEditableText()) {
                    if (needTrim) {
                        mCommentPseudo.setText(str.trim());
                        return;
                    }
                    mCommentWriteRequest.setPseudo(str.trim());
                }
                // Runs after either field changes, since both the comment and the pseudo affect
                // whether sending is allowed.
                updateOptionsMenuSubmitButton();
            }
        };

        mCommentText.addTextChangedListener(watcher);
        mCommentPseudo.addTextChangedListener(watcher);
    }

    private void submitRatingComment() {
        mPresenter.sendRatingComment(mVariantId, mCommentWriteRequest);
    }

    private void resetCommentText() {
        // Clears the request and, through setText, the field, which in turn re-runs the watcher.
        mCommentWriteRequest.setComment(null);
        updateUiComment();
    }

    private void showSubmitProgressDialog(boolean show) {
        if (show) {
            // Dialog is built once and reused for later submits.
            if (mSubmitProgressDialog == null) {
                mSubmitProgressDialog = new ProgressDialog(getActivity());
                mSubmitProgressDialog.setMessage(getString(R.string.comment_write_submit_inprogress_android));
                mSubmitProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancellable, so it stays until the presenter reports that every started
                // request has finished.
                mSubmitProgressDialog.setCancelable(false);
                mSubmitProgressDialog.setCanceledOnTouchOutside(false);
            }
            mSubmitProgressDialog.show();
        } else if (mSubmitProgressDialog != null) {
            mSubmitProgressDialog.dismiss();
        }
    }

    @Override
    public void showCommentSendingIndicator(boolean start) {
        showSubmitProgressDialog(start);
    }

    @Override
    public void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each early return leaves the keyboard as is when there is no activity, focused view or
        // input service.
        if (imm == null) {
            return;
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showSubmitSuccess(String createdCommentId) {

        Toast.makeText(getContext(), getString(R.string.comment_write_submit_succeed),
                Toast.LENGTH_LONG).show();

        // Update UI comment.
        resetCommentText();

        hideSoftKeyboard();
        exitCommentWrite();
    }

    @Override
    public void showSubmitRateAndCommentError() {
        // Shown on the root layout for 5000 ms.
        WidgetUtils.createSnackbar(mLinearLayoutRoot, R.string.comment_write_submit_failed, 5000)
                .show();
    }

    @Override
    public void showSaveUserPseudoError() {
        WidgetUtils.createSnackbar(mLinearLayoutRoot, R.string.comment_write_comment_save_pseudo_error, 5000)
                .show();
    }

    @Override
    public void showUserRating(float productRate) {
        // Setting the bar triggers the rating listener, which copies the rate into the local
        // request and refreshes the adjective and submit state.
        mRatingBar.setRating(productRate);
        mRatingBar.setContentDescription(CommentUtils.getRatingForAccessibility(getContext(), productRate));
    }

    @Override
    public void showUserRatingError() {
        // N/A
    }

    @Override
    public void showAuthentication() {
        CommentsApi.getInstance().getOnUserInformationListener()
                .showAuthenticationScreen((AppCompatActivity) getActivity());
    }

    @Override
    public void showPseudoCreationView(boolean show) {

        mLayoutPseudo.setVisibility(show ? View.VISIBLE : View.GONE);
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean accessibilityEnabled = accessibilityManager.isEnabled();
        if (show) {
            // With accessibility services on, focus goes to the toolbar instead of opening the
            // keyboard on the pseudo field.
            if (accessibilityEnabled) {
                mToolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                // Focus on PseudoCreation view
                if (mCommentPseudo.requestFocus()) {
                    // Keyboard is only requested when the pseudo field actually took focus.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mCommentPseudo, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    @Override
    public void setPresenter(CommentsWriteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Presenter callbacks check this before touching any view.
        return isAdded();
    }

    @Override
    public void exitCommentWrite() {
        if (getActivity() != null) {
            // Pops the back stack of the hosting activity; does nothing once detached.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
