package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.daldadex.iti.features.creditcard.data.model.ButtonType
import com.daldadex.iti.features.creditcard.data.model.SetupDueDateResponse
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.data.requests.SetupDueDateRequest
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ButtonViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.CampaignViewData
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class CreditCardRequestScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as CreditCardScreensTestApplication
    private var campaignToggle = true

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app.inject = { screen ->
            when (screen) {
                is CreditCardRequestApprovedActivity -> {
                    CreditCardRequestApprovedActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardRequestApprovedActivity_MembersInjector.injectRouter(screen, app.router)
                }
                is CreditCardApprovedLimitInformationActivity -> {
                    CreditCardApprovedLimitInformationActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardApprovedLimitInformationActivity_MembersInjector.injectRouter(screen, app.router)
                    CreditCardApprovedLimitInformationActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardApprovedLimitInformationActivity_MembersInjector.injectRoutes(screen, app.creditCardRoutes)
                }
                is CreditCardReferralCheckActivity -> {
                    CreditCardReferralCheckActivity_MembersInjector.injectRouter(screen, app.router)
                    CreditCardReferralCheckActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardReferralCheckActivity_MembersInjector.injectTracker(screen, app.tracker)
                }
                is CreditCardCampaignActivity -> {
                    CreditCardCampaignActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardCampaignActivity_MembersInjector.injectCreditCardRoutes(screen, app.creditCardRoutes)
                    CreditCardCampaignActivity_MembersInjector.injectRouterViewModel(screen, app.build())
                    CreditCardCampaignActivity_MembersInjector.injectToggleCampaign(screen, campaignToggle)
                }
                is CreditCardDueDateSetupActivity -> {
                    CreditCardDueDateSetupActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardDueDateSetupActivity_MembersInjector.injectViewModel(screen, app.build())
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
    fun `an approved request shows the limit and turns the card on before the card's home`() {
        val approved = Robolectric.buildActivity(CreditCardRequestApprovedActivity::class.java).setup().get()
        approved.findViewById<Button>(R.id.btnRequestApprovedContinue).performClick()
        assertEquals(
            CreditCardApprovedLimitInformationActivity::class.java.name,
            shadowOf(approved).nextStartedActivity.component?.className
        )

        var saved: Boolean? = null
        app.local["saveSetupCreditCard"] = { args -> saved = args[0] as Boolean; io.reactivex.Completable.complete() }
        val limit = Robolectric.buildActivity(CreditCardApprovedLimitInformationActivity::class.java).setup().get()
        limit.findViewById<Button>(R.id.btnApprovedLimitInformationEnable).performClick()
        idle()

        assertEquals(true, saved)
        assertEquals("intentHome", shadowOf(limit).nextStartedActivity.action)
        assertTrue(limit.isFinishing)
    }

    @Test
    fun `a referral check that asks for the blocked card opens the settings, its failure the error screen`() {
        app.local["getPendingReferralRequest"] = { Single.just(PendingReferralConfirmationRequest(emptyList())) }
        app.remote["checkReferral"] = {
            Single.just(ReferralCheckResponse("Block your card", "BLOCKED_CARD", "Block", null))
        }
        val screen = Robolectric.buildActivity(CreditCardReferralCheckActivity::class.java).setup().get()
        idle()

        assertEquals("Block your card", screen.findViewById<TextView>(R.id.tvReferralCheckTitle).text.toString())
        assertFalse(screen.findViewById<Button>(R.id.btReferralCheckSecondary).isShown)
        screen.findViewById<Button>(R.id.btReferralCheckPrimary).performClick()
        assertEquals(CreditCardSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        app.remote["checkReferral"] = { Single.error<ReferralCheckResponse>(IllegalStateException("500")) }
        assertStopsAtHiddenErrorTitle("showSystemError") {
            Robolectric.buildActivity(CreditCardReferralCheckActivity::class.java).setup()
        }
    }

    @Test
    fun `a campaign opens its button's deep link, or the card's home when campaigns are off`() {
        val campaign = CampaignViewData(
            title = "Limit booster",
            imageLink = null,
            imageDescription = null,
            texts = listOf("Use more", "Pay less"),
            buttons = listOf(ButtonViewData(ButtonType.PRIMARY, "See cards", "tag", "iti://creditcard/virtualcards", "Limit booster", 0))
        )
        val intent = CreditCardCampaignActivity.createIntent(RuntimeEnvironment.getApplication(), campaign)

        val screen = Robolectric.buildActivity(CreditCardCampaignActivity::class.java, intent).setup().get()
        assertEquals("Use more\nPay less", screen.findViewById<TextView>(R.id.tvCampaignTexts).text.toString())
        assertFalse(screen.findViewById<Button>(R.id.btnCampaignSecondary).isShown)
        screen.findViewById<Button>(R.id.btnCampaignPrimary).performClick()
        idle()
        assertEquals(CreditCardVirtualTypesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        campaignToggle = false
        val off = Robolectric.buildActivity(CreditCardCampaignActivity::class.java, intent).setup().get()
        assertEquals("intentHome", shadowOf(off).nextStartedActivity.action)
        assertTrue(off.isFinishing)
    }

    @Test
    fun `the due date setup sends the picked day and closes, a failure keeps it open`() {
        var sent: SetupDueDateRequest? = null
        app.remote["setupDueDate"] = { args -> sent = args[0] as SetupDueDateRequest; Single.just(SetupDueDateResponse(10)) }
        val screen = Robolectric.buildActivity(CreditCardDueDateSetupActivity::class.java).setup().get()
        screen.findViewById<NumberPicker>(R.id.pickerDueDateSetupDay).value = 10
        screen.findViewById<Button>(R.id.btnDueDateSetupConfirm).performClick()
        idle()

        assertEquals(SetupDueDateRequest(10), sent)
        assertTrue(screen.isFinishing)

        app.remote["setupDueDate"] = { Single.error<SetupDueDateResponse>(IOException("down")) }
        val failed = Robolectric.buildActivity(CreditCardDueDateSetupActivity::class.java).setup().get()
        failed.findViewById<Button>(R.id.btnDueDateSetupConfirm).performClick()
        assertStopsAtHiddenErrorTitle("showConnectionError") { idle() }
        assertFalse(failed.isFinishing)
        assertTrue(failed.findViewById<Button>(R.id.btnDueDateSetupConfirm).isEnabled)
    }
}
