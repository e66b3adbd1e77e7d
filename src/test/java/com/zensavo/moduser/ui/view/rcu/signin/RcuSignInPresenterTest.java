/*
 * Builds a GSUserManager whose URLs point at localhost port 1 and checks how RcuSignInPresenter
 * treats the pages of the web sign-in. The view records each callback in a list, so their order
 * and count can be asserted.
 */
package com.zensavo.moduser.ui.view.rcu.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensavo.mod.user.api.Builder;
import com.zensavo.mod.user.api.GSUserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

/** The RCU web sign-in takes the tokens of its redirect only when they are valid. */
@RunWith(RobolectricTestRunner.class)
public class RcuSignInPresenterTest {

    @Test
    public void onlyTheRedirectIsHandledAndUnsignedTokensAreRefused() {
        // The SF base URL and API key set here reappear in the URL the presenter builds below.
        GSUserManager userManager = new Builder(RuntimeEnvironment.getApplication(), "http://localhost:1/", "GS_US", "en",
                "apistub-test-key", "PRO", "Cookeat")
                .setSFOkHttpClient(new OkHttpClient.Builder())
                .setSFBaseUrl("http://localhost:1/sf")
                .setClientId("client").build();
        List<String> results = new ArrayList<>();
        RcuSignInContract.View view = new RcuSignInContract.View() {
            @Override
            public void authenticationSuccessful() {
                results.add("success");
            }

            @Override
            public void authenticationFailed(String reason) {
                results.add(reason);
            }

            @Override
            public void setPresenter(RcuSignInContract.Presenter presenter) {
            }

            @Override
            public boolean isActive() {
                return true;
            }
        };
        RcuSignInPresenter presenter = new RcuSignInPresenter(view, userManager);

        // The URL to load starts with the SF base URL, the ContinuationForExpId path and the API
        // key as the apikey parameter.
        assertTrue(presenter.getUrlToLoad(true).startsWith("http://localhost:1/sf/ContinuationForExpId?apikey=apistub-test-key"));
        // An ordinary page under the SF base URL is not handled and fires no callback, as the
        // empty result list shows.
        assertFalse(presenter.shouldHandleUrl("http://localhost:1/sf/login"));
        assertTrue(results.isEmpty());

        assertTrue(presenter.shouldHandleUrl("gsmoduser://tokens#access_token=a&refresh_token=r&id_token="));
        assertEquals(List.of("Invalid received token(s)"), results);
        assertFalse(userManager.isUserAuthenticated());
    }
}
