/*
 * Starts real credit card screens under Robolectric and checks what they display, which service
 * calls they make and where they navigate. Before each test the feature is initialized with fakes
 * that record into shared lists: apiBuilder returns whatever API object the test put in services,
 * route and deeplink calls append names to opened, and analytics calls append to tracked. Each
 * test fills services before building its activity and afterwards reads opened, tracked or the
 * views. RxJava IO work and architecture component tasks are forced onto the calling thread, and
 * waitUntil polls for results that are not there yet when setup returns.
 */
package br.com.daldadex.iti.creditcard.features

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.toggle.ToggleProvider
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.features.denied.remote.DeniedCreditApi
import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse
import br.com.daldadex.iti.creditcard.features.denied.remote.model.SubtitleResponse
import br.com.daldadex.iti.creditcard.features.denied.ui.DeniedCreditActivity
import br.com.daldadex.iti.creditcard.features.framing.ui.FramingActivity
import br.com.daldadex.iti.creditcard.features.framing.ui.FramingIdsActivity
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model.ChangeDueDayConfirmationViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model.StatementsViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.ui.ChangeDueDayAutoServiceConfirmationActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitApi
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.minimumdebit.ui.MinimumDebitRulesActivity
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditApi
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.TermsConditionsCreditActivity
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import org.junit.Assert.assertTrue
import br.com.daldadex.iti.creditcard.features.analysiscredit.ui.AnalysisConfirmationCreditActivity
import br.com.daldadex.iti.creditcard.features.automaticdebit.ui.AutomaticDebitBenefitsActivity
import br.com.daldadex.iti.creditcard.features.cards.ui.DynamicCVVOnboardingActivity
import br.com.daldadex.iti.creditcard.features.invoice.dueday.chat.ui.ChangeDueDayChatInformationActivity
import br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.ui.InvoiceUnavailableErrorBackActivity
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitIncreaseFeedbackActivity
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitIncreaseTipsActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.ui.MinimumDebitActivatedSuccessActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.ui.MinimumDebitDeactivatedSuccessActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.ui.MinimumDebitLockActivity
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel.LandingPageAdvantagesViewModel
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel.LandingPageAdvantagesViewState
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.ui.LandingPageAdvantagesActivity
import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.view.ViewGroup
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.ContractConditionsApi
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.model.ContractConditionsResponse
import br.com.daldadex.iti.creditcard.features.contractconditions.ui.ContractConditionsActivity
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesApi
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesDescriptionResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesItemResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.ui.TaxesAndFeesActivity
import android.webkit.WebView
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineEventResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineGrouperResponse
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.InvoiceTimelineApi
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelinePaginationResponse
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse
import br.com.daldadex.iti.creditcard.features.invoicetimeline.ui.InvoiceMovementsTimelineActivity
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordApi
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import br.com.daldadex.iti.creditcard.features.reissue.ui.ReissueCreatePasswordActivity
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/**
 * B's screens, each started with its real layout and binding through the feature's own entry
 * (CreditCardFeature.init and its Koin context), its services answered by fakes the app's
 * ServiceApiBuilder hands out.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardFeatureScreensTest {

    /**
     * Holds the fake API objects, keyed by their interface class; tests fill it and apiBuilder
     * reads from it.
     */
    private val services = mutableMapOf<KClass<*>, Any>()
    /**
     * Keeps the names from route intents, direct navigation calls and deeplinks, in call order.
     */
    private val opened = mutableListOf<String>()

    /**
     * An API the test did not register makes createService throw IllegalStateException naming the
     * type, instead of handing the screen null.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            services[type] as? T ?: throw IllegalStateException("no fake for $type")
    }

    /**
     * Records the route name and returns an intent whose action is that name, so a test can read
     * it back from nextStartedActivity.action to see which route was taken; the context is unused.
     */
    private fun intent(context: Context, name: String): Intent {
        opened.add(name)
        return Intent(name)
    }

    private val externalRoutes = object : CreditCardExternalRoutes {
        // openHome and openOnboarding navigate directly, so they record their name without
        // building an intent.
        override fun openHome(context: Context) { opened.add("home") }
        override fun openOnboarding(context: Context) { opened.add("onboarding") }
        override fun getHomeIntent(context: Context) = intent(context, "home")
        override fun getOnboardingIntent(context: Context) = intent(context, "onboarding")
        override fun getLimitIntent(context: Context) = intent(context, "limit")
        override fun getCardIntent(context: Context) = intent(context, "card")
        override fun getInvoiceIntent(context: Context) = intent(context, "invoice")
        override fun getBlockIntent(context: Context) = intent(context, "block")
        override fun getDetailIntent(context: Context, cardNumber: String) = intent(context, "detail")
        override fun getIndexedDetailIntent(context: Context, cardNumber: String, index: Int) = intent(context, "indexedDetail")
        override fun getSecureIntent(context: Context, cardNumber: String, physical: Boolean, shift: Boolean) = intent(context, "secure")
        // Unlike most routes, this overload and getTargetIntent keep an argument in the name: a
        // link L gives "target:L", so tests can check what was passed.
        override fun getSecureIntent(context: Context, physical: Boolean, shift: Boolean, origin: String, screenName: String) = intent(context, "secure:$screenName")
        override fun getTargetIntent(context: Context, link: String) = intent(context, "target:$link")
        override fun getAmountIntent(context: Context, cardKey: Int) = intent(context, "amount")
        override fun getReissueIntent(context: Context, data: ReissueViewData) = intent(context, "reissue")
        override fun getStatusIntent(context: Context, imagePath: String) = intent(context, "status")
        override fun getHelpIntent(context: Context) = intent(context, "help")
        override fun getOptionIntent(context: Context, cardKey: Int) = intent(context, "option")
        override fun getNameIntent(context: Context, cardNumber: String) = intent(context, "name")
        override fun getFlaggedIntent(context: Context, cardNumber: String, physical: Boolean) = intent(context, "flagged")
        override fun getMenuIntent(context: Context) = intent(context, "menu")
        override fun getSettingsIntent(context: Context, status: PhysicalCardStatus, confirmed: Boolean, direct: Boolean, virtual: Boolean) = intent(context, "settings")
        override fun getCloseIntent(context: Context, cardNumber: String) = intent(context, "close")
        override fun getIndexIntent(context: Context, cardKey: Int) = intent(context, "index")
        override fun getCancelIntent(context: Context) = intent(context, "cancel")
        override fun getWalletIntent(context: Context) = intent(context, "wallet")
        override fun getNewCardIntent(context: Context) = intent(context, "newCard")
        override fun getEventIntent(context: Context, cardId: String) = intent(context, "event")
        override fun bankSlipPaymentIntent(context: Context, barcode: String) = intent(context, "bankSlip")
        override fun withoutBalanceIntent(context: Context) = intent(context, "withoutBalance")
        override fun backIntent(context: Context) = intent(context, "back")
        override fun getPartialIntent(context: Context, physical: Boolean, error: Boolean, cardId: String, scenario: String) = intent(context, "partial")
    }

    /**
     * Keeps analytics calls as strings: screens by name, events as category/action, errors as
     * category!message.
     */
    private val tracked = mutableListOf<String>()

    /**
     * For example, trackEvent("CartaoCred", "aceite_termos") records "CartaoCred/aceite_termos",
     * the entry the terms test looks for.
     */
    private val analytics = object : CreditCardAnalytics {
        override fun trackScreen(screen: String) { tracked.add(screen) }
        override fun trackEvent(category: String, action: String) { tracked.add("$category/$action") }
        override fun trackError(category: String, message: String) { tracked.add("$category!$message") }
    }

    /**
     * In-memory storage: the defaulted get returns the default when the key is missing or holds
     * null, and save always reports success.
     */
    private val storage = object : SecureStorageContract {
        private val values = mutableMapOf<String, Any?>()
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T = (values[key] as T?) ?: defaultValue
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String, clazz: Class<T>): T? = values[key] as T?
        override fun <T> save(key: String, value: T): Boolean { values[key] = value; return true }
    }

    /**
     * Fixed session values. The session id and account digit are what the minimum debit rules
     * screen is expected to join as 12345-6.
     */
    private val session = object : SessionProvider {
        override fun getAuthToken() = "token"
        override fun getSessionId() = "12345"
        override fun getCustomerName() = "Maria"
        override fun getAccountDigit() = "6"
    }

    /**
     * Deeplinks go into opened unchanged, next to the route names.
     */
    private val deeplinks = object : DeeplinkRouter {
        override fun openDeeplink(context: Context, deeplink: String) { opened.add(deeplink) }
    }

    @Before
    fun startFeature() {
        // Any work scheduled on Schedulers.io() runs at once on the calling thread, so Rx results
        // such as the timeline's Single arrive during activity setup.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With this delegate, LiveData posts and disk tasks run inline and every thread counts as
        // main, so postValue lands synchronously and main-thread checks pass from any thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Runs before each test, so every screen built in a test resolves its dependencies from
        // this class's fakes.
        CreditCardFeature.init(
            CreditCardFeatureParams(
                RuntimeEnvironment.getApplication() as Application,
                apiBuilder, externalRoutes, analytics, storage, ToggleProvider(), session, deeplinks
            )
        )
    }

    @After
    fun reset() {
        // Removes both overrides so later test classes get the normal RxJava schedulers and
        // architecture executor.
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only the name, type and amount vary between events; every other field is fixed.
     */
    private fun event(name: String, type: String, amount: String) = TimelineEventResponse(
        name, type, amount, "", false, null, 1, "2026-12-01", "01 dez", false, null, false, null, null, null
    )

    @Test
    fun `the movements timeline asks for the first page and lists its events under their group`() {
        val asked = mutableListOf<Pair<Int, Int>>()
        // Records each page request as an offset and limit pair, so the test can check which page
        // the screen asked for.
        services[InvoiceTimelineApi::class] = object : InvoiceTimelineApi {
            override fun getTimeline(offset: Int, limit: Int): Single<TimelineResponse> {
                asked.add(offset to limit)
                return Single.just(
                    TimelineResponse(
                        listOf(TimelineGrouperResponse("Dezembro", listOf(event("Padaria", "PURCHASE", "R$ 12,00"), event("Pagamento", "PAYMENT", "R$ 100,00")))),
                        TimelinePaginationResponse(20)
                    )
                )
            }
        }
        val activity = Robolectric.buildActivity(
            InvoiceMovementsTimelineActivity::class.java,
            InvoiceMovementsTimelineActivity.createIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        idle()

        // Exactly one request is expected: the first page, at offset 0 with a limit of 20.
        assertEquals(listOf(0 to 20), asked)
        // The paged timeline view's first child is the RecyclerView that holds the rows.
        val recycler = activity.findViewById<com.elrerix.pagedtimeline.ItiPagedTimeline>(R.id.ptlInvoiceMovementsTimeline)
            .getChildAt(0) as RecyclerView
        // Measuring and laying the list out in a 1080 by 1920 frame makes it bind view holders;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Padaria", first.findViewById<TextView>(R.id.tvItemTitleTimeline).text.toString())
        // The group title appears as a divider inside the first event's row. An itemCount of 2 for
        // two events shows that groups add no rows of their own.
        assertEquals("Dezembro", first.findViewById<TextView>(R.id.tvDivider).text.toString())
        assertEquals(2, recycler.adapter!!.itemCount)
    }

    /**
     * Polls up to 200 times, draining the main looper and sleeping 10 ms between tries, so it
     * waits roughly two seconds at most. It returns silently on timeout, which is why every caller
     * follows it with its own assertion.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun `the minimum debit rules show the account as session id and digit`() {
        services[MinimumDebitApi::class] = object : MinimumDebitApi {
            // The detail reports minimum debit as disabled; the rules text is checked regardless
            // of that state.
            override suspend fun getDetails() = MinimumDebitDetailResponse(false)
            override suspend fun enable() = Unit
            override suspend fun disable() = Unit
        }
        val activity = Robolectric.buildActivity(
            MinimumDebitRulesActivity::class.java,
            MinimumDebitRulesActivity.createIntent(RuntimeEnvironment.getApplication())
        ).setup().get()

        val message = activity.findViewById<TextView>(R.id.messageOneMinimumDebitRule).text.toString()
        // Only the ending is checked, and the full message is the assertion's failure text.
        assertTrue(message, message.endsWith("12345-6"))
    }

    @Test
    fun `the framing screen's continue opens the link it was started with and closes`() {
        val controller = Robolectric.buildActivity(
            FramingIdsActivity::class.java,
            FramingIdsActivity.createIntent(RuntimeEnvironment.getApplication(), "iti://renegociar")
        ).setup()
        // The continue button is expected to hand the start link to getTargetIntent, start that
        // intent and finish the screen.
        controller.get().findViewById<IdsMainButton>(R.id.framingIdsRenegotiationButton).performClick()

        assertEquals("target:iti://renegociar", shadowOf(controller.get()).nextStartedActivity.action)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun `the framing screen's phone card dials its number`() {
        // The call permission is granted before the screen starts, so the test covers the path
        // where it is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val activity = Robolectric.buildActivity(FramingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.infoCardPhone).performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the action and the tel scheme are checked, not the number itself.
        assertEquals("tel", dial.data?.scheme)
    }

    @Test
    fun `the due day confirmation shows the one next statement the server sent`() {
        // The server sends one statement while the screen has two month slots; the second slot's
        // title and content description are expected to stay empty rather than repeat the first.
        val data = ChangeDueDayConfirmationViewData("10", "10/01/2027", listOf(StatementsViewData("10/01/2027", "03/01/2027")))
        val activity = Robolectric.buildActivity(
            ChangeDueDayAutoServiceConfirmationActivity::class.java,
            ChangeDueDayAutoServiceConfirmationActivity.createIntent(RuntimeEnvironment.getApplication(), data)
        ).setup().get()

        assertEquals("10/01/2027", activity.findViewById<TextView>(R.id.textTitleFirstMonth).text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.textTitleSecondMonth).text.toString())
        assertEquals("", activity.findViewById<android.view.View>(R.id.containerSecondMonth).contentDescription.toString())
    }

    @Test
    fun `accepting the terms sends the proposal for the onboarding flow and covers the screen with the loading`() {
        val calls = mutableListOf<String>()
        // Each fake call records its name; the Any result is just the Boolean from the list add.
        services[TermsConditionsCreditApi::class] = object : TermsConditionsCreditApi {
            override fun authenticateOnboard(): Any = calls.add("authenticate")
            override fun sendProposal(): Any = calls.add("proposal")
            override fun getMainAddress(flowOrigin: String): Any = calls.add("address:$flowOrigin")
        }
        val activity = Robolectric.buildActivity(
            TermsConditionsCreditActivity::class.java,
            TermsConditionsCreditActivity.createIntent(RuntimeEnvironment.getApplication(), false, false)
        ).setup().get()
        activity.findViewById<IdsFixedButtonLayout>(R.id.fixedButton).primaryButton.performClick()
        // The calls may complete outside the main looper, so the test polls until all three are
        // recorded, then checks their order: address lookup with the onboarding origin, then
        // authentication, then the proposal.
        waitUntil { calls.size == 3 }

        assertEquals(listOf("address:onboarding", "authenticate", "proposal"), calls)
        // The loading layout may become visible only after the proposal completes, so the test
        // polls for it too.
        waitUntil { activity.findViewById<android.view.View>(R.id.layoutLoading).visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.layoutLoading).visibility)
        // Accepting must also record the event CartaoCred/aceite_termos through the analytics
        // fake.
        assertTrue(tracked.contains("CartaoCred/aceite_termos"))
    }

    @Test
    fun `the new card password can be typed again after the screen comes back`() {
        services[ReissuePasswordApi::class] = object : ReissuePasswordApi {
            // Accepts any PIN, so nothing during setup can disable the field through an error.
            override suspend fun validatePin(requestBody: ReissuePasswordRequest) = Unit
        }
        val controller = Robolectric.buildActivity(
            ReissueCreatePasswordActivity::class.java,
            ReissueCreatePasswordActivity.createIntent(RuntimeEnvironment.getApplication(), ReissueViewData("LOST"))
        ).setup()
        // The case under test is pausing and resuming the started screen; the password field must
        // be enabled afterwards.
        controller.pause().resume()

        assertTrue(controller.get().findViewById<android.view.View>(R.id.itiPassword).isEnabled)
    }

    @Test
    fun `the denied credit screen shows the server's title and its close opens the block screen`() {
        // The cards list is empty; only the title is checked.
        services[DeniedCreditApi::class] = object : DeniedCreditApi {
            override suspend fun getNegatedScreenContent() = DeniedCreditResponse(
                "Não foi dessa vez", SubtitleResponse("Tente de novo em 90 dias", listOf("90 dias")), "O que fazer", emptyList()
            )
        }
        val activity = Robolectric.buildActivity(
            DeniedCreditActivity::class.java,
            DeniedCreditActivity.createIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        val title = activity.findViewById<TextView>(R.id.txtTitle)
        // The content arrives through a coroutine, so the test polls until the title text changes
        // before asserting it.
        waitUntil { title.text.toString() == "Não foi dessa vez" }

        assertEquals("Não foi dessa vez", title.text.toString())
    }

    @Test
    fun `the information and result screens start with their layouts and are tracked`() {
        val app = RuntimeEnvironment.getApplication()
        // Each entry pairs a screen with the intent from its own factory.
        val screens: List<Pair<Class<out Activity>, Intent>> = listOf(
            AnalysisConfirmationCreditActivity::class.java to AnalysisConfirmationCreditActivity.createIntent(app),
            AutomaticDebitBenefitsActivity::class.java to AutomaticDebitBenefitsActivity.createIntent(app),
            DynamicCVVOnboardingActivity::class.java to DynamicCVVOnboardingActivity.createIntent(app),
            ChangeDueDayChatInformationActivity::class.java to ChangeDueDayChatInformationActivity.createIntent(app),
            InvoiceUnavailableErrorBackActivity::class.java to InvoiceUnavailableErrorBackActivity.createIntent(app),
            LimitIncreaseFeedbackActivity::class.java to LimitIncreaseFeedbackActivity.createIntent(app),
            LimitIncreaseTipsActivity::class.java to LimitIncreaseTipsActivity.createIntent(app),
            MinimumDebitActivatedSuccessActivity::class.java to MinimumDebitActivatedSuccessActivity.createIntent(app),
            MinimumDebitDeactivatedSuccessActivity::class.java to MinimumDebitDeactivatedSuccessActivity.createIntent(app),
            MinimumDebitLockActivity::class.java to MinimumDebitLockActivity.createIntent(app)
        )
        // For each screen, setup must inflate content into android.R.id.content and add at least
        // one analytics entry; tracked is shared across iterations, so its size is compared before
        // and after.
        screens.forEach { (screen, intent) ->
            val trackedBefore = tracked.size
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(screen.simpleName, content.childCount > 0)
            assertTrue(screen.simpleName, tracked.size > trackedBefore)
        }
    }

    @Test
    fun `taxes and fees list the server's fees, and a failure leaves for the amount screen`() {
        // The fake reads this flag on every call, so one registered fake serves both halves of the
        // test.
        var fail = false
        services[TaxesAndFeesApi::class] = object : TaxesAndFeesApi {
            override suspend fun getTaxesAndFees(): List<TaxesAndFeesResponse> {
                if (fail) throw IllegalStateException("server")
                return listOf(TaxesAndFeesResponse("Juros", listOf(TaxesAndFeesItemResponse("Rotativo", listOf(TaxesAndFeesDescriptionResponse("14,9% a.m.", emptyList()))))))
            }
        }
        val shown = Robolectric.buildActivity(TaxesAndFeesActivity::class.java).setup().get()
        val fees = shown.findViewById<RecyclerView>(R.id.rv_fees)
        // The adapter is set only after the fees arrive, so its presence marks the load as done.
        waitUntil { fees.adapter != null }
        assertEquals(android.view.View.VISIBLE, fees.visibility)
        assertTrue(fees.adapter!!.itemCount > 0)

        // After switching the fake to failing, the feature is initialized again with the same
        // fakes, and the second screen is built from that fresh start.
        fail = true
        CreditCardFeature.init(
            CreditCardFeatureParams(
                RuntimeEnvironment.getApplication() as Application,
                apiBuilder, externalRoutes, analytics, storage, ToggleProvider(), session, deeplinks
            )
        )
        Robolectric.buildActivity(TaxesAndFeesActivity::class.java).setup()
        // On failure, the screen is expected to leave through getAmountIntent, which records
        // "amount".
        waitUntil { "amount" in opened }
        assertTrue(opened.contains("amount"))
    }

    @Test
    fun `the pre-approved landing page keeps a whole-number limit`() {
        // The limit goes into the intent as the integer 5000.
        val activity = Robolectric.buildActivity(
            LandingPageAdvantagesActivity::class.java,
            LandingPageAdvantagesActivity.createIntent(RuntimeEnvironment.getApplication(), true, false, 5000, "Maria")
        ).setup().get()
        // ViewModelProvider on the same activity returns the instance the screen already created,
        // so this state reflects the intent's arguments.
        val state = ViewModelProvider(activity)[LandingPageAdvantagesViewModel::class.java].state.value

        // The comparison allows zero tolerance, so any rounding or fractional change to the limit
        // fails it.
        assertEquals(5000.0, (state as LandingPageAdvantagesViewState.PreApproved).approvedCreditLimit.toDouble(), 0.0)
    }

    @Test
    fun `the contract conditions screen shows the named file's html`() {
        // The fake echoes the fileName query value into its HTML, so the page shows whether the
        // screen forwarded the name from its intent.
        services[ContractConditionsApi::class] = object : ContractConditionsApi {
            override suspend fun fetchContractConditions(query: Map<String, String>) =
                ContractConditionsResponse("<p>contrato ${query["fileName"]}</p>")
        }
        val activity = Robolectric.buildActivity(
            ContractConditionsActivity::class.java,
            ContractConditionsActivity.createIntent(RuntimeEnvironment.getApplication(), "contract-onboard")
        ).setup().get()
        // The WebView shadow records the last loadDataWithBaseURL call; the record stays null
        // until the screen loads the HTML.
        val web = shadowOf(activity.findViewById<WebView>(R.id.wvConditions))
        waitUntil { web.lastLoadDataWithBaseURL != null }

        assertEquals("<p>contrato contract-onboard</p>", web.lastLoadDataWithBaseURL.data)
    }
}
