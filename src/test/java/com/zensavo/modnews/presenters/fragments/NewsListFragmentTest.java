/*
 * Runs NewsListFragment and the video player screen under Robolectric. The base URL is either the
 * stub API server or a port where nothing listens. Each test first clears NewsApi's private static
 * instance by reflection and initialises it with a module configuration for the chosen base URL.
 * It then adds the fragment to a fresh activity and uses await to pump the main looper until the
 * asynchronous sync has changed the views. The tests cover the synced list and a picked item, the
 * empty message after a failed sync, and the player loading an embedded page in its WebView.
 */
package com.zensavo.modnews.presenters.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modnews.NewsUtils;
import com.zensavo.modnews.R;
import com.zensavo.modnews.api.NewsApi;
import com.zensavo.modnews.api.NewsFilter;
import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.presenters.activities.NewsYoutubeActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news list syncs from the API (stubs/server), shows the live news and hands a picked article to its host. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so a server started by the test is stopped.
        ApiStubServer.stop();
    }

    static String startServer() throws IOException {
        // The port returned by the stub server forms the base URL.
        return "http://localhost:" + ApiStubServer.start(0) + "/";
    }

    /** A base URL where nothing answers. */
    static String deadServer() throws IOException {
        // Starting and then stopping the server yields a port that nothing is listening on once
        // this method returns.
        String url = startServer();
        ApiStubServer.stop();
        return url;
    }

    /** Runs the main looper until the condition holds: network answers come back on it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The wait is capped at 15 seconds, after which the final assertion reports the timeout.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs everything queued on the main looper, and the short sleep gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void initNews(String baseUrl) throws Exception {
        // NewsApi keeps its instance in a private static field. Clearing it means each test's
        // initialize starts with no instance and uses this test's base URL.
        Field instance = NewsApi.class.getDeclaredField("sNewsApi");
        instance.setAccessible(true);
        instance.set(null, null);
        NewsApi.initialize(RuntimeEnvironment.getApplication(),
                new GSModuleConfig.Builder(baseUrl, "PRO", "GS_US", "en", "apistub-test-key").build());
    }

    private RecyclerView showNewsList(NewsListFragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv_news);
    }

    @Test
    public void picksAnArticleOfTheSyncedNews() throws Exception {
        initNews(startServer());
        NewsListFragment fragment = NewsListFragment.newInstance("News", new NewsFilter());
        List<NewsObjects> picked = new ArrayList<>();
        fragment.addOnNewsSelectedListener(picked::add);
        RecyclerView list = showNewsList(fragment);

        // The expired news and those of another market are left out; the order field sorts them.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // RecyclerView only creates view holders after measure and layout. A 1080 by 4000 size
        // leaves room for the first item to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Welcome to your kitchen companion", ((TextView) first.findViewById(R.id.tv_item_news_title)).getText().toString());

        // The selection listener fires on this click with nothing else to run, so picked has its
        // entry right away.
        first.performClick();
        assertEquals(1, picked.size());
        assertEquals(NewsObjects.NEWS_TYPE.ARTICLE, picked.get(0).getType());
        // The article's body is HTML text.
        assertTrue(picked.get(0).getBody().startsWith("<p>Find recipes"));
    }

    @Test
    public void saysSoWhenTheSyncFailsWithNothingStored() throws Exception {
        // The sync fails against the dead port, and with nothing stored the fragment shows its
        // empty message.
        initNews(deadServer());
        NewsListFragment fragment = NewsListFragment.newInstance(new NewsFilter());
        showNewsList(fragment);
        TextView noNews = fragment.getView().findViewById(R.id.tv_no_news);

        // The message only becomes visible once the failed sync reports back on the main looper.
        await(() -> noNews.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rv_news).getVisibility());
    }

    @Test
    public void playsAVideoInTheEmbeddedPlayerWithoutTheYoutubeApp() throws Exception {
        initNews(deadServer());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsUtils.launchYoutubeActivity(host, "XsIGXNuT0VQ", true);
        // The intent is captured from the host's shadow instead of being launched, and is then
        // used to build the player.
        Intent started = shadowOf(host).getNextStartedActivity();

        // Building the player with the captured intent gives it the same extras the launch set.
        NewsYoutubeActivity player = Robolectric.buildActivity(NewsYoutubeActivity.class, started).setup().get();
        WebView webView = player.findViewById(R.id.wv_news_youtube);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The WebView was given HTML data that embeds the same video id, rather than a URL to
        // open.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("youtube.com/embed/XsIGXNuT0VQ"));
        // The fragment container is empty, because the video plays in the WebView and not through
        // a player fragment.
        assertNull(player.getSupportFragmentManager().findFragmentById(R.id.fl_news_youtube));
    }
}
