/*
 * Checks that the legal fragment shows the server's text for its content type, and an unavailable
 * message when no server answers. Each test resets the LegalApi singleton, initializes it against
 * a base URL and clears its data. It then adds the fragment to a bare activity. awaitLoaded pumps
 * the main looper until the loading indicator leaves the screen, and only then are the title and
 * body views read. The stub server is stopped after each test.
 */
package com.zensavo.cookeat.settings.legal

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.zensavo.cookeat.R
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.mod_android_legal.objects.EnumContentType
import com.zensavo.modcore.GSModuleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legal page of the settings: the text the server serves for the content type asked for. */
@RunWith(RobolectricTestRunner::class)
class LegalFragmentTest {

    @After
    fun stopServer() = ApiStubServer.stop()

    @Test
    fun showsTheLegalTextOfItsTypeFromTheServer() {
        // ApiStubServer.start(0) returns the port it listens on, and the base URL is built from
        // that port.
        val fragment = showLegal("http://localhost:" + ApiStubServer.start(0) + "/", EnumContentType.PERSONAL_DATA)

        awaitLoaded(fragment)
        assertEquals("Personal data", fragment.requireView().findViewById<TextView>(R.id.tv_legal_title).text.toString())
        assertTrue(body(fragment).startsWith("We keep your account data"))
    }

    @Test
    fun tellsTheContentIsUnavailableWhenTheServerCannotBeReached() {
        // Nothing is expected to answer on localhost port 1, so the request fails and the body
        // falls back to the unavailable string.
        val fragment = showLegal("http://localhost:1/", EnumContentType.TOU)

        awaitLoaded(fragment)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_legal_content_unavailable), body(fragment))
    }

    private fun showLegal(baseUrl: String, type: EnumContentType): LegalFragment {
        // Sets the private static sLegalApi field to null so the initialize call below starts from
        // no instance, whichever test ran before.
        LegalApi::class.java.getDeclaredField("sLegalApi").apply { isAccessible = true }.set(null, null)
        LegalApi.initialize(RuntimeEnvironment.getApplication(),
                GSModuleConfig.Builder(baseUrl, "PRO", "GS_US", "en", "apistub-test-key").setAPIVersion("v2").build())
        // Deletes the data LegalApi keeps, so what the fragment shows comes from this test's
        // request.
        LegalApi.getInstance().deleteData()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LegalFragment.newInstance(type)
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun body(fragment: LegalFragment) =
            fragment.requireView().findViewById<TextView>(R.id.tv_legal_body).text.toString().trim()

    private fun awaitLoaded(fragment: LegalFragment) {
        val loading = fragment.requireView().findViewById<View>(R.id.pb_legal_loading)
        // The deadline is 15 seconds; each pass runs the posted main-looper work, then sleeps 10
        // ms so background network work can progress. The final assertion demands GONE, so
        // INVISIBLE or a timeout fails the test.
        val end = System.currentTimeMillis() + 15000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (loading.visibility == View.VISIBLE && System.currentTimeMillis() < end)
        assertEquals(View.GONE, loading.visibility)
    }
}
