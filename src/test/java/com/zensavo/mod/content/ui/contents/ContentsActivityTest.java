/*
 * Drives the content list screen and the document detail screen under Robolectric against the stub
 * API server. setUp builds one configuration for the server's URL with API version v2, initializes
 * the content module with it, then calls resetAndReconfigure with the same configuration. The
 * tests walk the FAQ from its sections into a document and back, and show the failure message when
 * there is neither a server nor stored content. A third test binds one section row twice and
 * checks its bottom margin. tearDown stops the server after each test.
 */
package com.zensavo.mod.content.ui.contents;

import static com.zensavo.mod.user.UserTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.api.ContentModuleConfig;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.contents.adapter.bean.SectionedMenuItem;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailActivity;
import com.zensavo.mod.user.UserTestSupport;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentsActivityTest {

    @Before
    public void setUp() throws Exception {
        ContentModuleConfig config = new ContentModuleConfig.ContentBuilder(UserTestSupport.startServer(),
                "PRO", "GS_US", "en", "apistub-test-key").setAPIVersion("v2").build();
        ContentApi.initialize(RuntimeEnvironment.getApplication(), config);
        // a fresh store and client for this server, as the app does when its environment changes
        ContentApi.getInstance().resetAndReconfigure(config);
    }

    @After
    public void tearDown() {
        ApiStubServer.stop();
    }

    /**
     * A RecyclerView creates view holders only during layout. findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, so this helper measures with unspecified
     * specs and lays the list out at 1080×1920 before reading the row's menu text.
     */
    private static String title(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_menu_item)).getText().toString();
    }

    @Test
    public void theFaqListsItsSectionsThenADocumentOpensInDetail() throws Exception {
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cookeat://app/contents?type=FAQ&title=Help"))).setup().get();
        RecyclerView list = contents.findViewById(R.id.rv_contents);
        // The two FAQ sections arrive asynchronously, so the test waits for the adapter to hold
        // both.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Using your multicooker", title(list, 0));
        assertEquals("Your account", title(list, 1));

        // Clicking a section replaces the rows with that section's documents and puts the section
        // name in the action bar.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "Why does the lid not open?".equals(title(list, 0)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Using your multicooker", contents.getSupportActionBar().getTitle());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the detail activity
        // is built by hand from that intent below.
        Intent detail = shadowOf(contents).getNextStartedActivity();
        assertEquals("FAQ_DOC_1", detail.getData().getQueryParameter("id"));
        // setClass makes the recorded intent explicit, so Robolectric can build the detail
        // activity from it.
        ContentDetailActivity detailActivity = Robolectric.buildActivity(ContentDetailActivity.class,
                detail.setClass(contents, ContentDetailActivity.class)).setup().get();
        WebView page = detailActivity.findViewById(R.id.wv_content);
        // The page arrives through loadData, so the test waits until the WebView shadow has
        // recorded some data.
        await(() -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("The lid stays locked while there is pressure inside."));

        // back goes up from the section to the FAQ sections
        contents.onBackPressed();
        await(() -> "Using your multicooker".equals(title(list, 0)));
    }

    @Test
    public void withoutServerNorStoredContentsTheListSaysSo() throws Exception {
        // The server is stopped before the screen is built, so neither a fetch nor earlier stored
        // content can fill the list.
        ApiStubServer.stop();
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cookeat://app/contents?type=MANUAL&title=Manuals"))).setup().get();
        TextView failed = contents.findViewById(R.id.tv_failed_fetching);
        await(() -> failed.isShown());
        // The list is hidden while the failure message shows.
        assertTrue(!contents.findViewById(R.id.rv_contents).isShown());
    }

    /**
     * One holder is bound to the last of three rows (position 2) and then to the middle row
     * (position 1). The test expects the second bind to leave no bottom margin on the reused view.
     */
    @Test
    public void aRowLastInItsSectionThenReusedInTheMiddleLeavesNoGap() {
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cookeat://app/contents?type=FAQ&title=Help"))).setup().get();
        List<ContentObject> documents = new ArrayList<>();
        for (String title : new String[]{"Opening the lid", "Cleaning the bowl", "Pressure cooking"}) {
            ContentObject document = new ContentObject();
            document.setTitle(title);
            documents.add(document);
        }
        SectionedMenuItem section = new SectionedMenuItem(contents, "PRO_COO", documents, (position, content) -> { });
        RecyclerView list = contents.findViewById(R.id.rv_contents);
        // Inflating with the list as parent but without attaching gives the row RecyclerView
        // layout params. These extend MarginLayoutParams, which the cast in the final assertion
        // relies on.
        RecyclerView.ViewHolder row = section.getItemViewHolder(
                LayoutInflater.from(contents).inflate(R.layout.content_menu_item, list, false));

        section.onBindItemViewHolder(row, 2);
        section.onBindItemViewHolder(row, 1);

        assertEquals(0, ((ViewGroup.MarginLayoutParams) row.itemView.getLayoutParams()).bottomMargin);
    }
}
