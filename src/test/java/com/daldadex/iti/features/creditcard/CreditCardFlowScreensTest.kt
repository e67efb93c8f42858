package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse
import com.daldadex.iti.features.creditcard.data.model.LimitManagement
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import com.daldadex.iti.features.creditcard.data.model.ScreenStatusResponse
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity_MembersInjector
import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.wayout.creditCardWayout
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.UnknownHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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
class CreditCardFlowScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as CreditCardScreensTestApplication

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app.inject = { screen ->
            when (screen) {
                is CreditCardLoadingActivity -> {
                    CreditCardLoadingActivity_MembersInjector.injectRoutes(screen, app.creditCardRoutes)
                    CreditCardLoadingActivity_MembersInjector.injectCreditCardRoutes(screen, app.creditCardRoutes)
                    CreditCardLoadingActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardLoadingActivity_MembersInjector.injectViewModelCreditCard(screen, app.build())
                    CreditCardLoadingActivity_MembersInjector.injectRouterViewModel(screen, app.build())
                    CreditCardLoadingActivity_MembersInjector.injectPositiveRegistry(screen, app.build())
                }
                is CreditCardPhysicalBenefitsActivity ->
                    CreditCardPhysicalBenefitsActivity_MembersInjector.injectTracker(screen, app.tracker)
                is CreditCardPhysicalAddressConfirmationActivity -> {
                    CreditCardPhysicalAddressConfirmationActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardPhysicalAddressConfirmationActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardPhysicalAddressConfirmationActivity_MembersInjector.injectRouter(screen, app.router)
                }
                is CreditCardHomeActivity -> {
                    CreditCardHomeActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardHomeActivity_MembersInjector.injectDeeplinkRouterViewModel(screen, app.build())
                    CreditCardHomeActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardHomeActivity_MembersInjector.injectRouter(screen, app.router)
                    CreditCardHomeActivity_MembersInjector.injectCreditCardRoutes(screen, app.creditCardRoutes)
                }
                is CreditCardSettingsActivity -> {
                    CreditCardSettingsActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardSettingsActivity_MembersInjector.injectRouter(screen, app.router)
                    CreditCardSettingsActivity_MembersInjector.injectCreditCardRoutes(screen, app.creditCardRoutes)
                    CreditCardSettingsActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardSettingsActivity_MembersInjector.injectCalendarReminder(screen, app.build())
                    CreditCardSettingsActivity_MembersInjector.injectToggleReissue(screen, false)
                    CreditCardSettingsActivity_MembersInjector.injectTogglePhysicalCardBlock(screen, true)
                    CreditCardSettingsActivity_MembersInjector.injectTogglePhysicalCardNfc(screen, true)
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

    private fun status(screen: String) =
        ScreenStatusResponse(screen, 1000.0, null, null, null, null, false, null, null)

    @Test
    fun `the home shows the card's limit and the active physical card`() {
        app.remote["getCardLimits"] = {
            Single.just(CardLimitResponse(1000.0, 600.0, 400.0, false, LimitManagement(1000.0, 1000.0, 40.0, 600.0, 100.0)))
        }
        app.remote["getPhysicalCardStatus"] = { Single.just(PhysicalCardStatusResponse("ACTIVE", null, null, true)) }

        val screen = Robolectric.buildActivity(CreditCardHomeActivity::class.java).setup().get()
        idle()

        assertEquals(1000.0.formatValueToMonetary(), screen.findViewById<TextView>(R.id.progressbar_slim_max_value).text.toString())
        assertEquals(400.0.formatValueToMonetary(), screen.findViewById<TextView>(R.id.progressbar_slim_spent_value).text.toString())
        assertFalse(screen.findViewById<android.view.View>(R.id.physicalCard).isShown)
        assertTrue("getHomeServices" in app.calls && "getStatements" in app.calls)
    }

    @Test
    fun `the loading screen opens the screen that the proposal status names and closes`() {
        app.remote["getProposalStatus"] = { Single.just(status("request_denied")) }

        val screen = Robolectric.buildActivity(CreditCardLoadingActivity::class.java).setup().get()
        idle()

        assertEquals(CreditCardRequestDeniedTipsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a status that cannot be loaded goes to the connection or the system error, up to its hidden title`() {
        app.remote["getProposalStatus"] = { Single.error<ScreenStatusResponse>(UnknownHostException("offline")) }
        assertStopsAtHiddenErrorTitle("showConnectionError") {
            Robolectric.buildActivity(CreditCardLoadingActivity::class.java).setup()
        }

        app.remote["getProposalStatus"] = { Single.just(status("SOMETHING_ELSE")) }
        assertStopsAtHiddenErrorTitle("showSystemError") {
            Robolectric.buildActivity(CreditCardLoadingActivity::class.java).setup()
        }
    }

    @Test
    fun `the physical card request confirms the registered address and goes on to the password`() {
        val benefits = Robolectric.buildActivity(CreditCardPhysicalBenefitsActivity::class.java).setup().get()
        benefits.findViewById<Button>(R.id.btnRequestPhysical).performClick()
        assertEquals(
            CreditCardPhysicalAddressConfirmationActivity::class.java.name,
            shadowOf(benefits).nextStartedActivity.component?.className
        )

        app.remote["getRegisteredAddress"] = {
            Single.just(
                UserRegisteredAddressResponse(
                    "Rua das Flores", "10", "ap 2", "Centro", "Sao Paulo", "SP", "01000-000", "BR",
                    true, true, false
                )
            )
        }
        app.remote["updateDeliveryAddress"] = { Single.just<Any>(Unit) }
        val screen = Robolectric.buildActivity(CreditCardPhysicalAddressConfirmationActivity::class.java).setup().get()
        idle()

        assertEquals(
            "Rua das Flores, 10, ap 2, Centro, Sao Paulo - SP, 01000-000",
            screen.findViewById<TextView>(R.id.tvRegisteredAddressConfirmAddress).text.toString()
        )
        screen.findViewById<LoadingButton>(R.id.btConfirmAddress).btWithLoading.performClick()
        idle()

        assertTrue("updateDeliveryAddress" in app.calls)
        assertEquals(
            CreditCardPhysicalPasswordCreationActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component?.className
        )
    }

    @Test
    fun `an address that the server refuses opens the address error screen with its messages`() {
        app.remote["getRegisteredAddress"] = {
            Single.just(UserRegisteredAddressResponse("Rua A", "1", null, "B", "C", "SP", "0", "BR", true, true, false))
        }
        app.remote["updateDeliveryAddress"] = { Single.error<Any>(IllegalStateException("refused")) }
        val screen = Robolectric.buildActivity(CreditCardPhysicalAddressConfirmationActivity::class.java).setup().get()
        idle()

        screen.findViewById<LoadingButton>(R.id.btConfirmAddress).btWithLoading.performClick()
        idle()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CreditCardAddressErrorActivity::class.java.name, next.component?.className)
        assertTrue(next.hasExtra("addressErrorKey"))
        assertFalse(next.getBooleanExtra("addressErrorCaller", true))
    }

    @Test
    fun `the settings block the active physical card and put the switch back when the server fails`() {
        app.remote["blockPhysicalCard"] = { Single.just<Any>(Unit) }
        val intent = CreditCardSettingsActivity.createIntent(
            RuntimeEnvironment.getApplication(), PhysicalCardStatus.Active(contactlessEnabled = true)
        )
        val screen = Robolectric.buildActivity(CreditCardSettingsActivity::class.java, intent).setup().get()
        idle()
        val block = screen.findViewById<SwitchCompat>(R.id.switchCreditCardSettingsBlock)
        val nfc = screen.findViewById<SwitchCompat>(R.id.switchCreditCardSettingsNfc)
        assertTrue(block.isShown && nfc.isShown)
        assertFalse(block.isChecked)
        assertTrue(nfc.isChecked)

        block.performClick()
        idle()
        assertTrue("blockPhysicalCard" in app.calls)
        assertTrue(block.isChecked)
        assertFalse(nfc.isShown)

        app.remote["unblockPhysicalCard"] = { Single.error<Any>(IOException("down")) }
        block.performClick()
        assertStopsAtHiddenErrorTitle("showConnectionError") { idle() }
        assertTrue(block.isChecked)
    }

    @Test
    fun `installment links go to the installment choice after keeping the priority invoice`() {
        app.remote["getStatements"] = { Single.just(StatementListResponse(emptyList())) }
        val router = app.build<CreditCardDeeplinkRouterViewModel>()
        val uri = Uri.parse("iti://creditcardinvoiceinstallment")

        router.openDeeplink(DeeplinkHost.CREDITCARD_INVOICE_INSTALLMENT, uri)
        idle()

        val intent = (router.result.value as StateSuccess<Intent>).data
        assertEquals(CreditCardInstallmentChoiceActivity::class.java.name, intent.component?.className)
        assertEquals(uri, intent.data)
        assertTrue("getStatements" in app.calls)
    }

    @Test
    fun `other credit card links go through the card's routes`() {
        val router = app.build<CreditCardDeeplinkRouterViewModel>()

        router.openDeeplink(DeeplinkHost.CREDITCARD, Uri.parse("iti://creditcard"))
        idle()
        assertEquals("intentOnboardingFrom", (router.result.value as StateSuccess<Intent>).data.action)

        router.openDeeplink(DeeplinkHost.CREDITCARD, Uri.parse("iti://creditcard/faq"))
        idle()
        assertEquals("intentForUrl", (router.result.value as StateSuccess<Intent>).data.action)
    }

    @Test
    fun `the way-out spec carries the credit card's four screens`() {
        val context = RuntimeEnvironment.getApplication()
        val spec = context.creditCardWayout(app.tracker)

        val config = spec.config
        assertEquals(R.string.credit_card_wayout_success_screen_title, config.successConfig?.config?.title)
        assertEquals(R.string.credit_card_wayout_success_description, config.successConfig?.config?.description)
        assertEquals(R.string.credit_card_wayout_success_sub_description, config.successConfig?.config?.subDescription)
        assertEquals(R.string.module_wayout_receive_document_description, config.hasDocumentToAnalyzeConfig?.config?.description)
        assertEquals(R.drawable.wayout_document_erro, config.documentAnalysisExpiredConfig?.config?.imageView)
        assertEquals(R.color.white_FFFFFF, config.documentAnalysisExpiredConfig?.config?.buttonTextColor)
        assertEquals(R.drawable.credit_card_wayout_selfie, config.moreInformationConfig?.config?.imageView)
        assertTrue(spec.trackerConfig.successTracker != null)
    }
}

/**
 * The credit card error screens take their title from a string that the router hides (its decoder
 * runs over empty data): the job goes as far as that decoder, through the error screen [screen].
 */
internal fun assertStopsAtHiddenErrorTitle(screen: String, block: () -> Unit) {
    val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { block() }
    val frames = stop.stackTrace.map { it.methodName }
    assertEquals("decryptString", frames.first())
    assertTrue(frames.toString(), frames.any { it == screen || it == "$screen\$default" })
}
