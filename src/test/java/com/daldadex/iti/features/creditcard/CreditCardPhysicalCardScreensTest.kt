package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.os.Looper
import android.widget.Button
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardStatusType
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonItemsResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonResponse
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingSuccessActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity_MembersInjector
import com.elrerix.itiradiogroup.ItiRadioGroup
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CreditCardScreensTestApplication::class)
class CreditCardPhysicalCardScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as CreditCardScreensTestApplication

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app.inject = { screen ->
            when (screen) {
                is CreditCardReIssueReasonsActivity -> {
                    CreditCardReIssueReasonsActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardReIssueReasonsActivity_MembersInjector.injectViewModel(screen, app.build())
                }
                is CreditCardPhysicalUnlockingRequestActivity -> {
                    CreditCardPhysicalUnlockingRequestActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardPhysicalUnlockingRequestActivity_MembersInjector.injectRequestViewModel(screen, app.build())
                }
            }
        }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the reissue reasons come from the server with the flagged one chosen, and go on to the information`() {
        var origin: String? = null
        app.remote["getReissueReasons"] = { args ->
            origin = args[0] as String
            Single.just(
                ReissueReasonResponse(
                    listOf(
                        ReissueReasonItemsResponse("LOST", "I lost it"),
                        ReissueReasonItemsResponse("DAMAGED", "It is damaged", mustBlock = false, selected = true)
                    )
                )
            )
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardReIssueReasonsActivity::class.java)
            .putExtra("BUNDLE_SELECTED_REASON", "SETTINGS")
        val screen = Robolectric.buildActivity(CreditCardReIssueReasonsActivity::class.java, intent).setup().get()
        idle()

        assertEquals("SETTINGS", origin)
        assertEquals(2, screen.findViewById<ItiRadioGroup>(R.id.reissueReasonsRadioGroup).childCount)
        val confirm = screen.findViewById<Button>(R.id.reissueConfirmButton)
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CreditCardReIssueInformationActivity::class.java.name, next.component?.className)
        assertEquals("DAMAGED", next.getParcelableExtra<ReissueViewData>("ReissueReasonSelected")?.reason)
    }

    @Test
    fun `unlocking the delivered card opens the success screen, not unlocking it tells about the delivery`() {
        app.remote["unlockPhysicalCard"] = { Single.just<Any>(Unit) }
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardPhysicalUnlockingRequestActivity::class.java)
            .putExtra("BUNDLE_DELIVERY_STATUS", PhysicalCardStatusType.IN_DELIVERY.ordinal)
            .putExtra("BUNDLE_DELIVERY_FORECAST", "10/01")
        val screen = Robolectric.buildActivity(CreditCardPhysicalUnlockingRequestActivity::class.java, intent).setup().get()
        screen.findViewById<Button>(R.id.button).performClick()
        idle()

        assertTrue("unlockPhysicalCard" in app.calls)
        assertEquals(CreditCardPhysicalUnlockingSuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)

        val notYet = Robolectric.buildActivity(CreditCardPhysicalUnlockingRequestActivity::class.java, intent).setup().get()
        notYet.findViewById<Button>(R.id.button_secondary).performClick()
        val next = shadowOf(notYet).nextStartedActivity
        assertEquals(CreditCardPhysicalInDeliveryActivity::class.java.name, next.component?.className)
        assertEquals("10/01", next.getStringExtra("BUNDLE_DELIVERY_FORECAST"))
    }
}
