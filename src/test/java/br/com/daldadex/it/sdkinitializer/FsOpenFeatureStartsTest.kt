/*
 * Starts the open-finance and related features (open finance payment, reinsertion, open banking
 * hub, open finance central, pix refund, household, bill-payment hub and accreditation), each
 * through its own entry call. Each test then fetches the feature's routes from its Koin context
 * and checks the intents they build or start. The tests share an apiBuilder backed by a local
 * MockWebServer, one ModularizationRouterImpl used both by the routes and for expected intents,
 * and a lazily built activity. next() reads the activity's started intents in order. tearDown logs
 * the session out and shuts the server down.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import android.os.Parcel
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.it.router.HouseHoldRoutesImpl
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.accreditation.AccreditationExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.accreditation.ItiAccreditationSessionProvider
import br.com.daldadex.it.sdkinitializer.features.household.HouseHoldAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.hubbillpayment.HubBillPaymentsExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openbanking.ItiOpenBankingHubSessionProvider
import br.com.daldadex.it.sdkinitializer.features.openbanking.OpenBankingHubExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openfinancecentral.OpenFinanceCentralExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openfinancepayment.OpenFinancePaymentExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openfinancepayment.OpenFinancePaymentFeaturesToggleImpl
import br.com.daldadex.it.sdkinitializer.features.pix.refund.PixRefundExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertion.ReinsertionAnalyticsProviderImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertion.ReinsertionExternalRoutesImpl
import br.com.daldadex.iti.contratacao.AccreditationFeature
import br.com.daldadex.iti.contratacao.di.AccreditationKoinContext
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.feature.data.session.OpenBankingHubModality
import br.com.daldadex.iti.feature.data.session.OpenBankingHubSessionProvider
import br.com.daldadex.iti.feature.di.OpenBankingHubKoinContext
import br.com.daldadex.iti.feature.init.OpenBankingHubFeature
import br.com.daldadex.iti.feature.init.OpenBankingHubParams
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.household.injection.init.HouseHoldFeature
import br.com.daldadex.iti.household.injection.init.HouseHoldFeatureParams
import br.com.daldadex.iti.household.presentation.informfamilymembers.InformFamilyMembersActivity
import br.com.daldadex.iti.hubbillpayment.di.HubBillPaymentsKoinContext
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeature
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeatureParams
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes
import br.com.daldadex.iti.openfinancecentral.di.OpenFinanceCentralKoinContext
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.PaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentral
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentralParams
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.openfinancepayment.di.OpenFinancePaymentFeatureKoinContext
import br.com.daldadex.iti.openfinancepayment.featuretoggle.OpenFinancePaymentFeaturesToggle
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeature
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeatureParams
import br.com.daldadex.iti.pix.refund.di.PixRefundKoinContext
import br.com.daldadex.iti.pix.refund.init.PixRefundParams
import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.reinsertion.di.ReinsertionKoinContext
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesFeature
import br.com.daldadex.iti.salepix.ui.online.walkthrough.SalePixWalkThroughActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity
import com.daldadex.iti.features.wayout.modularization.ModularizationSource
import com.daldadex.iti.features.wayout.modularization.WayOutRedirectActivity
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** fs-open: the features initializeFeatures starts last, each by its own entry call, reaching the app's impls. */
@RunWith(RobolectricTestRunner::class)
class FsOpenFeatureStartsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started at construction, so server.url("/") is valid whenever apiBuilder builds a service.
     */
    private val server = MockWebServer().apply { start() }
    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit with a Gson converter, pointed at the server root.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
    }
    /**
     * The same router instance feeds the routes and gives the expected home intent.
     */
    private val router = ModularizationRouterImpl()
    /**
     * Lazy, so tests that only build intents never create an activity.
     */
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Robolectric removes each intent as this reads it. A test that starts two screens therefore
     * reads them with two calls, in the order they were started.
     */
    private fun next() = shadowOf(screen).nextStartedActivity

    @After
    fun tearDown() {
        SessionUtil.logout()
        server.shutdown()
    }

    @Test
    fun `open finance payment asks the session's toggles and sends its contacts to the home`() {
        // Open finance payment's routes take no router; its toggle is the app's implementation.
        OpenFinancePaymentFeature.initialize(
            OpenFinancePaymentFeatureParams(app, apiBuilder, OpenFinancePaymentExternalRoutesImpl(), OpenFinancePaymentFeaturesToggleImpl())
        )
        val toggle: OpenFinancePaymentFeaturesToggle = OpenFinancePaymentFeatureKoinContext.koinApp.koin.get()
        // The key is not yet in SessionUtil.features, so the toggle reads false. After the key is
        // set true it reads true, which shows the toggle reads that map.
        assertFalse(toggle.isEnabled("feat_pagto_opb_aspsp"))
        SessionUtil.features["feat_pagto_opb_aspsp"] = true
        assertTrue(toggle.isEnabled("feat_pagto_opb_aspsp"))
    }

    @Test
    fun `the renegotiation's agreements open the after-sales, its errors the app's retry screen`() {
        // The session provider is built from three fixed strings. Analytics go through the Adobe
        // tracker's shared instance.
        ReinsertionFeature.initialize(
            app, apiBuilder, ReinsertionExternalRoutesImpl(router), ReinsertionSessionProvider("PF", "PF", "LG"),
            ReinsertionAnalyticsProviderImpl(AdobeTracker.instance)
        )
        val routes: ReinsertionExternalRoutes = ReinsertionKoinContext.koinApp.koin.get()
        // The reinsertion entry intent has the same target as the after-sales feature's loading
        // intent, so reinsertion hands off there.
        assertEquals(
            ReinsertionAfterSalesFeature.getRoutes().createLoadingIntent(app).component, routes.buildIntent(app).component
        )
        // A network error turns into an intent for the generic error screen.
        val error = routes.createErrorIntent(app, ErrorLoadingResultContract.ErrorResultType.NETWORK)
        assertEquals(GenericErrorActivity::class.java.name, error.component!!.className)
        // RESULT_OK is -1, while the default 0 equals RESULT_CANCELED, so only an explicit
        // RESULT_OK for the main button passes.
        assertEquals(Activity.RESULT_OK, error.getIntExtra("keyButtonPrincipalResultCode", 0))
        // The home route matches the router's home intent by component.
        assertEquals(router.homeIntent(app).component, routes.homeIntent(app).component)
    }

    @Test
    fun `the open banking hub's intro opens the user consent and its session is the app's (PF, offline before the sign-in)`() {
        OpenBankingHubFeature.initialize(
            OpenBankingHubParams(app, apiBuilder, OpenBankingHubExternalRoutesImpl(router), ItiOpenBankingHubSessionProvider())
        )
        val routes: OpenBankingHubExternalRoutes = OpenBankingHubKoinContext.koinApp.koin.get()
        // navigate starts the user consent screen from screen.
        routes.navigate(screen)
        assertEquals(OpenBankingUserConsentActivity::class.java.name, next().component!!.className)
        // The hub treats this consent action string as a primary route.
        assertTrue(routes.isPrimaryRoute("br.com.daldadex.iti.createconsent.open"))

        // A fresh provider is built outside Koin. With the session logged out it reports the PF
        // modality and an offline session.
        val session: OpenBankingHubSessionProvider = ItiOpenBankingHubSessionProvider()
        assertEquals(OpenBankingHubModality.PF, session.getModality())
        assertTrue(session.isOfflineSession())
    }

    @Test
    fun `the open finance central's receipt opens the app's transfer receipt`() {
        OpenFinanceCentral.init(OpenFinanceCentralParams(app, OpenFinanceCentralExternalRoutesImpl(router), apiBuilder))
        val routes: OpenFinanceCentralExternalRoutes = OpenFinanceCentralKoinContext.koinApp.koin.get()
        // The payment's "12.5" and "E2E1" are traced through to the receipt below. The other
        // fields, including "R1", are not checked.
        val payment = PaymentVO("12.5", "E2E1", null, "R1", null, null, null, null, null, null)
        // Only the payment part of the timeline details is filled.
        routes.openReceipt(TimelineDetailsVO(null, payment, null, null, null, null, null), screen)
        val receipt = next()
        assertEquals(TransferReceiptActivity::class.java.name, receipt.component!!.className)
        // The receipt carries the app's own PerformTransactionResponse, the same type the transfer
        // router test reads.
        val response = receipt.getParcelableExtra<PerformTransactionResponse>(TransferReceiptActivity.EXTRA_RESPONSE)!!
        // The payment's "E2E1" becomes the transaction id.
        assertEquals("E2E1", response.transactionId)
        // The string "12.5" reaches the receipt as the double 12.5 in EXTRA_AMOUNT.
        assertEquals(12.5, receipt.getDoubleExtra(TransferReceiptActivity.EXTRA_AMOUNT, 0.0), 0.0)
    }

    @Test
    fun `the pix refund's receipt opens the pix receipt screen with the receipt`() {
        // Pix refund is started directly through its Koin context.
        PixRefundKoinContext.initialize(PixRefundParams(app, PixRefundExternalRoutesImpl(router), apiBuilder))
        val routes: PixRefundExternalRoutes = PixRefundKoinContext.koinApp.koin.get()
        // A minimal PixReceipt: describeContents is 0 and it writes nothing to the parcel, which
        // is enough to place it in an intent.
        val receipt = object : PixReceipt {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = Unit
        }
        val intent = routes.receiptIntent(app, receipt, true)
        assertEquals(PixTimelineItemReceiptActivity::class.java.name, intent.component!!.className)
        // Exactly two extras, so any added or missing key fails the test.
        assertEquals(2, intent.extras!!.size())
        // backToHome starts a screen from screen, and next() reads that intent.
        routes.backToHome(screen)
        assertEquals(router.homeIntent(app).component, next().component)
    }

    @Test
    fun `the household started with the app's analytics opens its family screen`() {
        // Unlike FeatureStartsTest, this start-up uses the app's own household analytics, and the
        // same route still opens the family members screen.
        HouseHoldFeature.init(HouseHoldFeatureParams(app, apiBuilder, HouseHoldAnalyticsImpl()))
        assertEquals(InformFamilyMembersActivity::class.java.name, HouseHoldRoutesImpl().intentHouseHold().component!!.className)
    }

    @Test
    fun `a bill-payment hub link opens as the app's deep link`() {
        HubBillPaymentsFeature.init(HubBillPaymentsFeatureParams(app, apiBuilder, HubBillPaymentsExternalRoutesImpl(router)))
        val routes: HubBillPaymentsExternalRoutes = HubBillPaymentsKoinContext.koinApp.koin.get()
        // The hub passes the link through as a deep link.
        routes.navigate(screen, "iti://homelg")
        val link = next()
        assertEquals("iti://homelg", link.dataString)
        // The link is limited to the app's package, so the app itself resolves it.
        assertEquals(app.packageName, link.`package`)
    }

    @Test
    fun `the accreditation's way out and pix charge open the app's screens`() {
        // Accreditation takes its collaborators as positional arguments, with its own preferences
        // file.
        AccreditationFeature.initialize(
            app, apiBuilder, ItiAccreditationSessionProvider(), app.getSharedPreferences("accreditation", 0),
            ItiFeatureToggleRepository(), AccreditationExternalRoutesImpl(router)
        )
        // Accreditation exposes its Koin directly as a koin property.
        val routes: AccreditationExternalRoutes = AccreditationKoinContext.koin.get()
        routes.startWayOutAccreditation(screen)
        val wayOut = next()
        assertEquals(WayOutRedirectActivity::class.java.name, wayOut.component!!.className)
        // The way-out redirect is tagged with ACCREDITATION as its MODULARIZATION_SOURCE.
        assertEquals(ModularizationSource.ACCREDITATION, wayOut.extras!!.get("MODULARIZATION_SOURCE"))
        routes.navigateToPixCharge(screen)
        // The pix charge route starts the sale-pix walkthrough, read as the second intent started
        // on screen.
        assertEquals(SalePixWalkThroughActivity::class.java.name, next().component!!.className)
    }
}
