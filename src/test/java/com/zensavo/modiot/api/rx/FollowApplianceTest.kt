/*
 * Follows one oven appliance through IotRxManager built over FakeIotCloud. The IO and computation
 * schedulers are swapped for trampoline so every stream emits on the test thread before the next
 * line runs. Each test subscribes first, then connects, pushes shadow updates or delivers topic
 * messages, and reads what each TestObserver received. tearDown resets RxJavaPlugins to undo the
 * scheduler swap.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.SdkConnected
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowApplianceTest {
    /**
     * The asset id, thing name and single topic. The topic matches the one the cooking test
     * subscribes and delivers to.
     */
    private val oven = object : IotAppliance("asset-1", "oven-1", arrayOf("oven-1/cookingStatus")) {}
    private val cloud = FakeIotCloud(IotManager())
    private val rx = IotRxManager(cloud, ProtocolFactory(), PlatformFactory())

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so the assertions need no
        // waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theApplianceStatusShadowAndCookingStatusAreFollowed() {
        // The observers are attached before connect so they receive what connecting and updating
        // emit.
        val platform = rx.platformStatus().test()
        val status = rx.applianceStatus(oven).test()
        val shadows = rx.applianceShadow(oven).test()
        val cooking = rx.subscribeToTopic("oven-1/cookingStatus").test()
        rx.connect(oven).test().assertComplete()
        rx.updateShadow(oven, """{"status":{"busy":true,"connected":true,"updating":false}}""").test().assertComplete()
        cloud.deliver("oven-1/cookingStatus", """{"step":2,"remaining":300}""")
        platform.assertValue(SdkConnected)
        status.assertValue(ApplianceReady)
        // Two shadows arrive. The first, received before the update, reports busy false, and the
        // update's own shadow reports true.
        assertEquals(listOf(false, true), shadows.values().map { it.shadow.state.reported.status.busy })
        // The topic message arrives as the raw JSON string, unchanged.
        assertEquals("""{"step":2,"remaining":300}""", cooking.values().single().message)
    }

    @Test
    fun aNewFirmwareIsOfferedAccordingToItsPriority() {
        val offers = rx.applianceFirmware(oven).test()
        // Local helper that pushes a shadow whose nextFirmware carries the given priority and
        // version, with updateValidation true.
        fun offer(priority: String, version: String = "2.0") = rx.updateShadow(oven,
            """{"nextFirmware":{"version":"$version","priority":"$priority","updateValidation":true}}""").test()
        offer("high")
        offer("medium")
        offer("low")
        offer("none")
        offer("low", version = "1.0") // the installed version: nothing to offer
        // Five updates give four offers. The triples read: high gives all false; medium gives
        // validation and validate-after-listener; low gives validation and a refusable validation;
        // none gives all false.
        assertEquals(listOf(listOf(false, false, false), listOf(true, false, true), listOf(true, true, false), listOf(false, false, false)),
            offers.values().map { listOf(it.updateValidation, it.isUserCapableToRefuseValidation, it.shouldValidateAfterListener) })
    }
}
