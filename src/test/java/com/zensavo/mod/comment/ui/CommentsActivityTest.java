/*
 * Drives the comment-writing screen under Robolectric against the stub API server, with a user
 * signed in before each test. setUp points the user manager and the comments module at the same
 * base URL and sends each rating the module reports into mRatesSent. It answers the module's user
 * questions from the user manager or with fixed replies, then blocks until login delivers a
 * profile. Each test opens the screen through a view intent that carries the variant, an average
 * rate and a rater count. The tests cover sending and reading back a comment, when the submit
 * action is enabled, and a failed send.
 */
package com.zensavo.mod.comment.ui;

import static com.zensavo.mod.user.UserTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensavo.mod.comment.R;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.api.beans.CommentsRoot;
import com.zensavo.mod.comment.ui.fragments.write.CommentsWritePresenter;
import com.zensavo.mod.user.UserTestSupport;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.LoginBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.remote.interceptors.HeaderInterceptor;
import com.zensavo.modcore.GSModuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.LongStream;

import apistub.ApiStubServer;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    private static final String RECIPE = "VAR_RISOTTO_4";

    private GSUserManager mUserManager;
    /**
     * Collects, in order, every rate the module hands to its click listener. JUnit builds a new
     * instance for each test, so the list starts empty each time.
     */
    private final List<Float> mRatesSent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The base URL returned here is shared by the user manager and the comments module, so the
        // login and the comment calls reach the same server.
        String baseUrl = UserTestSupport.startServer();
        mUserManager = UserTestSupport.buildUserManager(baseUrl);
        // the app's client: api key and, once signed in, the user's token
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor("apistub-test-key", false)).build();
        CommentsApi.initialize(RuntimeEnvironment.getApplication(),
                new GSModuleConfig.Builder(baseUrl, "PRO", "GS_US", "en", "apistub-test-key").setOkHttpClient(client).build());
        // The method reference appends each reported rate, so assertions compare exactly what the
        // screen reported.
        CommentsApi.getInstance().setOnCommentsClickListener(mRatesSent::add);
        // Authentication is read live from the user manager, so it reflects the login below. The
        // pseudo callbacks succeed at once with a fixed reply, and the authentication screen
        // request does nothing.
        CommentsApi.getInstance().setOnUserInformationListener(new CommentsWritePresenter.OnUserInformationListener() {
            @Override
            public boolean isUserAuthenticated() {
                return mUserManager.isUserAuthenticated();
            }

            @Override
            public void showAuthenticationScreen(AppCompatActivity activity) {
            }

            @Override
            public void getUserPseudo(CommentsWritePresenter.GetUserPseudoInformationCallback callback) {
                callback.onSuccess("ada_cooks");
            }

            @Override
            public void saveUserPseudo(String userPseudo, CommentsWritePresenter.OnSaveUserPseudoInformationCallback callback) {
                callback.onSuccess();
            }
        });
        // Login reports through a callback, so a one-element array carries the profile out to the
        // wait below. An error callback fails setup with its error type.
        Profile[] signedIn = new Profile[1];
        mUserManager.login(new LoginBody("ada@example.test", "Demo-1234"), new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                signedIn[0] = profile;
            }

            @Override
            public void onProfileLoadedError(UserError errorType, int errorCode) {
                throw new AssertionError(errorType);
            }
        });
        await(() -> signedIn[0] != null);
    }

    @After
    public void tearDown() {
        ApiStubServer.stop();
    }

    /**
     * setup() runs the activity through create, start and resume. The intent query gives the
     * variant, an average rate of 4.5 and 12 raters, and both tests that reopen the screen use
     * this helper.
     */
    private static CommentsActivity open() {
        return Robolectric.buildActivity(CommentsActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("cookeat://app/comments?extra_variantId=" + RECIPE + "&extra_rate=4.5&extra_raters=12"))).setup().get();
    }

    /**
     * A rating of 4 with padded text is submitted, reported once as 4f, and then read back from
     * the server with its text trimmed.
     */
    @Test
    public void aWrittenCommentAndRatingAreSentThenListed() throws Exception {
        CommentsActivity activity = open();
        ((RatingBar) activity.findViewById(R.id.rb_comments)).setRating(4f);
        ((EditText) activity.findViewById(R.id.et_comments_write)).setText("  Lovely, creamy and quick. ");
        // Taken just before the submit, this is the lower bound of the window in which the server
        // may have stamped the comment.
        long sent = System.currentTimeMillis();
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        // The activity finishes only after a successful send, so the test waits for that before
        // checking what was reported.
        await(activity::isFinishing);
        assertEquals(List.of(4f), mRatesSent);

        CommentsRoot[] listed = new CommentsRoot[1];
        // Lists page 0 with up to 10 entries in PENDING status, where the new comment is expected
        // to appear.
        CommentsApi.getInstance().getCommentsRemoteDataSource().loadComments(RECIPE, 0, 10, CommentsApi.Status.PENDING,
                new CommentsApi.CommentCallback<CommentsRoot>() {
                    @Override
                    public void onResponse(CommentsRoot response, boolean isSuccess, int code) {
                        listed[0] = response;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        throw new AssertionError(e);
                    }
                });
        await(() -> listed[0] != null);
        assertEquals(1, listed[0].getContent().size());
        // The leading two spaces and the trailing space of the typed text are expected to be gone
        // from the stored text.
        assertEquals("Lovely, creamy and quick.", listed[0].getContent().get(0).getContent());
        // its date is read to the second the server wrote (the second within the minute, whatever the time zone)
        long created = listed[0].getContent().get(0).getCreationDate().getTime() / 1000 % 60;
        // For example, sent at 1000 s and checked at 1002 s, the window is 1000..1002, whose
        // seconds within the minute are 40, 41 and 42. The created second must be one of these.
        assertTrue(LongStream.rangeClosed(sent / 1000, System.currentTimeMillis() / 1000).anyMatch(s -> s % 60 == created));

        // the rating is the user's own when the screen opens again
        CommentsActivity again = open();
        RatingBar rating = again.findViewById(R.id.rb_comments);
        // The user's own rating is loaded after the screen opens, so the test waits for the bar to
        // reach 4 rather than reading it once.
        await(() -> rating.getRating() == 4f);
    }

    /**
     * Submit stays disabled with nothing entered and with whitespace only. It becomes enabled with
     * a rating, and choosing a rating alone reports nothing.
     */
    @Test
    public void sendingIsOfferedOnlyForANewRatingOrAComment() throws Exception {
        CommentsActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.tb_comments);
        // Waits until the toolbar menu holds the submit item before reading its state.
        await(() -> toolbar.getMenu().findItem(R.id.action_submit) != null);
        assertFalse(toolbar.getMenu().findItem(R.id.action_submit).isEnabled());

        EditText comment = activity.findViewById(R.id.et_comments_write);
        comment.setText("   ");
        await(() -> toolbar.getMenu().findItem(R.id.action_submit) != null);
        assertFalse(toolbar.getMenu().findItem(R.id.action_submit).isEnabled());
        // Whitespace-only input is expected to be cleared from the field, not kept.
        assertEquals("", comment.getText().toString());

        ((RatingBar) activity.findViewById(R.id.rb_comments)).setRating(2f);
        await(() -> toolbar.getMenu().findItem(R.id.action_submit).isEnabled());
        // The click listener has not fired, because nothing was submitted.
        assertTrue(mRatesSent.isEmpty());
    }

    @Test
    public void whenSendingFailsTheUserIsToldAndStays() throws Exception {
        CommentsActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_comments_write)).setText("Too salty for me");
        // With the server stopped after the screen opened, the submit request cannot reach it.
        ApiStubServer.stop();
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        TextView[] message = new TextView[1];
        // The assignment inside the condition keeps the snackbar text view that was found, for the
        // assertion below.
        await(() -> (message[0] = activity.findViewById(com.google.android.material.R.id.snackbar_text)) != null);

        assertEquals(activity.getString(R.string.comment_write_submit_failed), message[0].getText().toString());
        // On failure the activity stays open, so the user can retry.
        assertFalse(activity.isFinishing());
    }
}
