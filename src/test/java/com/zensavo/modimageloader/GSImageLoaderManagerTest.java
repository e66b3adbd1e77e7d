/*
 * Exercises GSImageLoaderManager with size management on, with FakeLoader as the image library.
 * setUp initialises the shared manager with a URL rule that puts a resolution value in place of
 * SIZE, three resolution values, a second resolution with one value, and LOW. Every load then goes
 * through FakeLoader, which records the requested size and marks the URL as cached. The first test
 * traces the loading order from those records, and the second checks the calls and configurations
 * that are refused.
 */
package com.zensavo.modimageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.widget.ImageView;

import com.zensavo.modimageloader.api.GSImageLoaderConfiguration;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Fit;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modimageloader.bean.Resolution.ResolutionType;
import com.zensavo.modimageloader.contract.GSImageLoader;
import com.zensavo.modimageloader.contract.GSImageLoaderCallback;
import com.zensavo.modimageloader.exception.NoSizeManagementConfiguredException;
import com.zensavo.modimageloader.exception.WrongConfigurationException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GSImageLoaderManagerTest {
    /**
     * The SIZE segment is what the size-management lambda replaces with a resolution value.
     */
    private static final String URL = "https://img.example/SIZE/soup.jpg";

    /** Loader that "downloads" every url into its cache and records the loads. */
    static class FakeLoader implements GSImageLoader {
        /**
         * Holds full URLs in the form the manager requests. A test can seed it so an image counts
         * as already downloaded.
         */
        final Set<String> cache = new HashSet<>();
        /**
         * Each load is recorded as its size segment only: the host prefix and the file name with
         * its jpeg=true parameter are stripped, so a 300 load becomes "300".
         */
        final List<String> loads = new ArrayList<>();

        public void initializeLibrary(Context context) { }
        /**
         * The ready callback fires synchronously, so every load started by one loadImage call is
         * recorded before that call returns.
         */
        public void load(Context c, ImageView v, String url, boolean skip, GSImageLoaderCallback cb) {
            loads.add(url.replace("https://img.example/", "").replace("/soup.jpg?jpeg=true", ""));
            cache.add(url);
            cb.onResourceReady();
        }
        public void loadResource(Context c, ImageView v, int res, boolean skip, GSImageLoaderCallback cb) { }
        public void fetch(Context c, String url, GSImageLoaderCallback cb) { }
        /**
         * The manager's choice of which size to show first depends on this answer.
         */
        public boolean isInCache(String url) { return cache.contains(url); }
        public void cancelLoad(ImageView v) { }
    }

    private final FakeLoader loader = new FakeLoader();
    private final List<String> results = new ArrayList<>();
    /**
     * Adds one entry for each outcome the manager reports to the caller.
     */
    private final GSImageLoaderCallback callback = new GSImageLoaderCallback() {
        public void onResourceReady() { results.add("ready"); }
        public void onFailed() { results.add("failed"); }
    };
    private Context context;
    private ImageView view;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new ImageView(context);
        GSImageLoaderManager.init(context, new GSImageLoaderConfiguration.Builder().useCustomImpl(loader)
                .withSizeManagement(false, List.of((url, size) -> url.replace("SIZE", size)),
                        new Resolution("100", "200", "300"), new Resolution("500"), ResolutionType.LOW)
                .build());
    }

    @Test
    public void anImageShowsALowResolutionFirstThenTheOneAsked() {
        GSImageLoaderManager manager = GSImageLoaderManager.getInstance();
        manager.loadImage(context, view, URL, ResolutionType.THIRD, callback);
        // With nothing cached, the low size 100 is loaded first and then the requested THIRD size
        // 300.
        assertEquals(List.of("100", "300"), loader.loads);

        // the largest resolution already cached is shown first; the asked one, once cached, at once
        loader.cache.clear();
        // Only the 200 image is cached, in the exact URL form the manager requests.
        loader.cache.add("https://img.example/200/soup.jpg?jpeg=true");
        manager.loadImage(context, view, URL, ResolutionType.THIRD, callback);
        manager.loadImage(context, view, URL, ResolutionType.THIRD, callback);
        // The first call shows the cached 200 and then loads 300. The second call finds 300 cached
        // and loads only 300, so there is no preview that time.
        assertEquals(List.of("100", "300", "200", "300", "300"), loader.loads);
        // There are three ready entries for five loads: the caller hears once per loadImage call,
        // not once per load.
        assertEquals(List.of("ready", "ready", "ready"), results);
    }

    @Test
    public void callsThatDoNotFitTheConfigurationAreRefused() {
        GSImageLoaderManager manager = GSImageLoaderManager.getInstance();
        // Under this size-managed configuration, both the FULL type and the overload without a
        // type throw.
        assertThrows(WrongConfigurationException.class, () -> manager.loadImage(context, view, URL, ResolutionType.FULL, callback));
        assertThrows(WrongConfigurationException.class, () -> manager.loadImage(context, view, URL));
        // An empty builder fails to build.
        assertThrows(IllegalStateException.class, () -> new GSImageLoaderConfiguration.Builder().build());

        // A new init replaces the shared instance, so getInstance below returns the manager
        // without size management.
        GSImageLoaderManager.init(context, new GSImageLoaderConfiguration.Builder().useCustomImpl(loader).build());
        assertThrows(NoSizeManagementConfiguredException.class,
                () -> GSImageLoaderManager.getInstance().loadImageWithSize(context, view, URL, 640, 480));
        // The jpeg flag, fit name and width 300 are appended. The height 200 does not appear with
        // CROP.
        assertEquals("https://img.example/a.jpg?jpeg=true&fit=CROP&w=300",
                GSImageLoaderManager.appendUrlParameters("https://img.example/a.jpg", true, Fit.CROP, 300, 200));
    }
}
