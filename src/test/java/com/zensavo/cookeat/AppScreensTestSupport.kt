package com.zensavo.cookeat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.zensavo.cookeat.dependencyloader.AbsLoaderService
import com.zensavo.cookeat.dependencyloader.AppDependencyLoader
import com.zensavo.cookeat.dependencyloader.DependencyLoaderStateListener
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.beans.LoginBody
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test support for the app's screens: the app loaded as its launcher loads it (settings, then
 * locale) from the API stand-in, screens opened by their navigation paths through the manifest.
 */
object AppScreensTestSupport {

    /** Starts the API stand-in anew on the port of the app's settings (one an earlier test kept is stopped). */
    @JvmStatic
    fun startServer() {
        // Stopping first frees the port if an earlier test left the server running; start would
        // not get the port otherwise.
        ApiStubServer.stop()
        ApiStubServer.start(ApiStubServer.DEFAULT_PORT)
    }

    /** Loads the app's dependencies as the splash screen does (the stand-in must be running). */
    @JvmStatic
    fun loadApp() {
        val loader = KoinJavaComponent.get(AppDependencyLoader::class.java)
        // The loader is shared across tests, so a later test finds it at LOCALE_READY and loads
        // nothing again.
        if (loader.currentState != AbsLoaderService.LoadState.LOCALE_READY) {
            loader.loadStartupDependencies(object : DependencyLoaderStateListener {
                override fun onDependenciesLoaded(loaderState: AbsLoaderService.LoadState) {
                    // Localized loading starts only once INIT_READY is reached, the same order the
                    // splash screen keeps.
                    if (loaderState == AbsLoaderService.LoadState.INIT_READY) {
                        loader.loadLocalizedDependencies(this)
                    }
                }
            })
        }
        // ERROR also ends the wait, so a failed load is reported by the assert below at once
        // instead of after the 20 s timeout.
        await { loader.currentState == AbsLoaderService.LoadState.LOCALE_READY || loader.currentState == AbsLoaderService.LoadState.ERROR }
        assertEquals(AbsLoaderService.LoadState.LOCALE_READY, loader.currentState)
    }

    /** The user's only appliance, chosen from the server's catalogue (as the appliance selection does). */
    @JvmStatic
    fun chooseAppliance(id: String) {
        val api = ApplianceApi.getInstance()
        // Cleared first, so the appliance chosen here becomes the user's only one.
        api.clearUserAppliances()
        var added = false
        api.applianceDataSource.getAppliances(object : ApplianceDataSource.ApplianceListCallback {
            override fun onSuccess(appliances: List<Appliance>) {
                // first throws NoSuchElementException when the catalogue has no appliance with
                // this id.
                api.addUserAppliance(UserAppliance(appliances.first { it.id == id }), object : UserApplianceDataSource.UserApplianceAddCallback {
                    override fun onSuccess(userAppliance: UserAppliance) {
                        added = true
                    }

                    // A failure is thrown as an AssertionError, so it fails the test instead of
                    // letting await time out.
                    override fun onFailure(throwable: Throwable) = throw AssertionError(throwable)
                })
            }

            override fun onFailure(e: Throwable) = throw AssertionError(e)
        })
        await { added }
    }

    /** Signs in with an account of the stand-in's data. */
    @JvmStatic
    fun signIn(email: String, password: String) {
        var profile: Profile? = null
        GSUserManager.getInstance().login(LoginBody(email, password), object : UserDataSource.GetProfileCallback {
            override fun onProfileLoaded(p: Profile) {
                profile = p
            }

            override fun onProfileLoadedError(error: UserError, errorCode: Int) = throw AssertionError(error)
        })
        await { profile != null }
    }

    /** The screen of a navigation path, resolved by the manifest, created and resumed. */
    @JvmStatic
    fun open(tag: String, vararg parameters: NavigationParameter): ActivityController<AppCompatActivity> =
            start(Intent(Intent.ACTION_VIEW, NavigationManager.getInstance().buildUri(tag, *parameters)))

    /** The screen the given one asked to open, created and resumed. */
    @JvmStatic
    fun openNext(from: AppCompatActivity): ActivityController<AppCompatActivity> =
            start(shadowOf(from).nextStartedActivity ?: throw AssertionError("no screen opened"))

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<AppCompatActivity> {
        val app = RuntimeEnvironment.getApplication()
        // setPackage keeps resolution to this app's own activities; an intent that matches none
        // fails with its URI.
        val resolved = app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)
                ?: throw AssertionError("no activity for ${intent.data}")
        // The cast is unchecked: a screen that is not an AppCompatActivity fails only where it is
        // used as one.
        return Robolectric.buildActivity(Class.forName(resolved.activityInfo.name) as Class<AppCompatActivity>, intent).setup()
    }

    /** Runs what the main looper has to run now (bounded: image loads may keep posting). */
    @JvmStatic
    fun pump() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // At most 1000 tasks run, so a looper that keeps posting, as image loads may, cannot hang
        // the test.
        while (!looper.isIdle && tasks++ < 1000) {
            looper.runOneTask()
        }
    }

    /** Runs the main looper until the condition holds (answers of the stand-in come back on it). */
    @JvmStatic
    fun await(condition: () -> Boolean) {
        // A 20 s limit on waiting.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            pump()
            // Sleeping lets the server's answers, which arrive on other threads, reach the looper
            // between pumps.
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a condition that turned true just at the deadline
        // still passes.
        assertTrue("timed out", condition())
    }

    /** Lays the screen out as on a phone (1080 wide, tall enough for every block), then gives every text shown. */
    @JvmStatic
    fun shown(activity: AppCompatActivity): List<String> {
        val root = activity.window.decorView
        // A second pass lays out whatever the first pass's pumping and layout added.
        repeat(2) {
            pump()
            // 6000 px tall, so blocks lower on the page are laid out too and their texts are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 6000)
        }
        return texts(root)
    }

    @JvmStatic
    fun texts(view: View): List<String> = when {
        // A view that is not visible is skipped together with its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Empty TextViews add nothing to the list.
        view is TextView -> if (view.text.isEmpty()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view with this text. */
    @JvmStatic
    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        // Depth-first, so the first match in layout order wins when a text is shown twice.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Clicks the shown text, or the nearest of its parents that takes clicks. */
    @JvmStatic
    fun click(activity: AppCompatActivity, text: String) {
        var view: View = find(activity.window.decorView, text) ?: throw AssertionError("\"$text\" not shown")
        // The walk stops at the decor view if no parent has a click listener; the click then does
        // nothing.
        while (!view.hasOnClickListeners() && view.parent is View) {
            view = view.parent as View
        }
        view.performClick()
        pump()
    }
}
