/*
 * Drives the sale-link screens under Robolectric against a fake backend. Each test puts
 * MockResponse answers into answers, keyed by request path, and the dispatcher set in setUp
 * returns them, or a 404 for any path that has no answer. Koin objects come from
 * SaleLinkKoinContext. A screen is reached through a SaleLinkRoutes intent, by building its
 * activity directly, or through HostActivity, which starts the nav_sale_link graph at a chosen
 * destination with a SaleLink among its arguments. Many tests first check what a screen renders
 * and then assert that a click or the startup throws a specific exception type, so that exception
 * type is part of what each test checks.
 */
package br.com.daldadex.iti.salelink

import android.content.Intent
import android.os.Bundle
import android.view.InflateException
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.salelink.di.SaleLinkKoinContext
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.HandleError
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.models.Link
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkSharedPreferencesRepository
import br.com.daldadex.iti.salelink.enums.StatusEnum
import br.com.daldadex.iti.salelink.extensions.normalizeDecimal
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutes
import br.com.daldadex.iti.salelink.ui.error.SaleLinkManageError
import br.com.daldadex.iti.salelink.ui.error.SaleLinkErrorActivity
import br.com.daldadex.iti.salelink.ui.error.SaleLinkErrorViewResultContract
import br.com.daldadex.iti.salelink.ui.mybusiness.MyBusinessRatesAndDeadlinesActivity
import br.com.daldadex.iti.salelink.ui.saleflow.CreatePaymentSaleLinkActivity
import br.com.daldadex.iti.salelink.ui.saleflow.review.SaleLinkReviewFragment
import br.com.daldadex.iti.salelink.ui.saleflow.success.details.SaleLinkSuccessDetailsFragment
import br.com.daldadex.iti.salelink.ui.saleflow.value.SaleLinkValueViewModel
import br.com.daldadex.iti.salelink.ui.walkthrough.SaleLinkWalkThroughActivity
import com.elrerix.headerview.ItiHeaderView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class SaleLinkScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    /**
     * Rebuilt before every test and closed after it, so each test works with the server of its own
     * feature.
     */
    private lateinit var feature: SaleLinkTestFeature
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up again on each use; the !! throws if no Koin application exists.
     */
    private val koin get() = SaleLinkKoinContext.koinApplication!!.koin
    private val routes get() = koin.get<SaleLinkRoutes>()
    /**
     * Keyed by RecordedRequest.path, which includes any query string; tests fill it before they
     * trigger the call.
     */
    private val answers = mutableMapOf<String, MockResponse>()

    /**
     * Answer for the toggle endpoint: the on/off flag and a MAX_VALUE rule of 200.0 labelled
     * "Limite".
     */
    private fun toggle(enabled: Boolean) =
        MockResponse().setBody("""{"payment_link_enabled": $enabled, "payment_link_rules": {"type": "MAX_VALUE", "value": 200.0, "label": "Limite"}}""")

    @Before
    fun setUp() {
        feature = SaleLinkTestFeature()
        feature.server.dispatcher = object : Dispatcher() {
            // The map is read on every request, so answers added after setUp still apply.
            override fun dispatch(request: RecordedRequest) = answers[request.path] ?: MockResponse().setResponseCode(404)
        }
    }

    @After
    fun tearDown() = feature.close()

    /**
     * setup() takes the activity through create and resume, so errors from inflation surface from
     * this call.
     */
    private fun startSaleFlow(): CreatePaymentSaleLinkActivity =
        Robolectric.buildActivity(CreatePaymentSaleLinkActivity::class.java).setup().get()

    /** Hosts the sale flow's graph from [destination], since its start (the value screen) stops at the money input. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so that every view created afterwards inflates against
            // this theme.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(ItiHeaderView(context).apply { id = R.id.headerView })
                addView(FrameLayout(context).apply { id = R.id.navHostSaleLink })
            })
            val host = NavHostFragment()
            // commitNow attaches the host at once, so its navController is ready on the next line.
            supportFragmentManager.beginTransaction().add(R.id.navHostSaleLink, host).setPrimaryNavigationFragment(host).commitNow()
            val graph = host.navController.navInflater.inflate(R.navigation.nav_sale_link)
            // Falls back to 0 when the extra is missing; showSaleFlowAt, the only caller here,
            // always passes one.
            graph.setStartDestination(intent.getIntExtra("destination", 0))
            // The whole extras bundle becomes the start destination's arguments, so the "saleLink"
            // extra reaches the fragment under that name.
            host.navController.setGraph(graph, intent.extras)
        }
    }

    private fun showSaleFlowAt(destination: Int, saleLink: SaleLink): Fragment {
        val intent = Intent(app, HostActivity::class.java).putExtra("destination", destination).putExtra("saleLink", saleLink)
        val activity = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        // Idling the main looper lets navigation finish adding the start fragment before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The NavHostFragment is the primary navigation fragment, and its child manager holds the
        // fragment shown for the start destination, which first() picks.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
    }

    /**
     * requireView throws if the fragment has no view yet.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun `the sale link flow opens the walkthrough, whose next button stops at the hidden analytics names`() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity,
        // starts the screen.
        routes.startSaleLinkFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        // Takes the intent Robolectric recorded; the activity is then built from that intent by
        // hand.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SaleLinkWalkThroughActivity::class.java.name, intent.component!!.className)
        val walkThrough = Robolectric.buildActivity(SaleLinkWalkThroughActivity::class.java, intent).setup().get()

        // null means the walkthrough stayed open, in contrast with the next test, where the stored
        // flag is false and it forwards at once.
        assertEquals(null, shadowOf(walkThrough).nextStartedActivity)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            walkThrough.findViewById<View>(R.id.btnNext).performClick()
        }
    }

    @Test
    fun `a user who has seen the walkthrough goes straight to the sale flow`() {
        // Stored before the activity is built, because the check happens while it starts up.
        koin.get<SaleLinkSharedPreferencesRepository>().setShowLinkWalkThrough(false)

        val walkThrough = Robolectric.buildActivity(SaleLinkWalkThroughActivity::class.java).setup().get()

        assertEquals(CreatePaymentSaleLinkActivity::class.java.name, shadowOf(walkThrough).nextStartedActivity.component!!.className)
        assertTrue(walkThrough.isFinishing)
    }

    @Test
    fun `the sale flow stops at the value screen's money input, whose currency format is a hidden string`() {
        answers["/payment-link/toggle"] = toggle(false)

        val error = assertThrows(InflateException::class.java) { startSaleFlow() }

        // Walks the cause chain, because the initializer error arrives wrapped inside the
        // InflateException, possibly several levels down.
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is ExceptionInInitializerError })
    }

    @Test
    fun `the value screen's service toggle, off, opens the maintenance error, a failing call the internal one, no connection the retry one`() {
        val manageError = koin.get<SaleLinkManageError>()
        // Sets one toggle answer, fetches through a view model from Koin, waits until the result
        // leaves LOADING, then maps the outcome to the HandleError that would be shown.
        fun errorFor(answer: MockResponse): HandleError {
            answers["/payment-link/toggle"] = answer
            val viewModel = koin.get<SaleLinkValueViewModel>()
            viewModel.fetchServiceToggle()
            val resource = SaleLinkTestFeature.waitFor {
                // takeIf gives null while the status is still LOADING, so waitFor keeps polling
                // until then.
                viewModel.refreshToggleLiveData(false).value?.takeIf { it.status != StatusEnum.LOADING }
            }
            // A failed call maps its own error. A success with the service off or with no data
            // maps MaintenanceFailure. A success with the service on leaves null and the !!
            // throws, which none of the three answers used below reaches.
            return manageError.mapFailure(app, resource.error ?: SaleLinkFailure.MaintenanceFailure.takeIf {
                resource.data?.paymentLinkEnabled != true
            }!!)
        }

        assertEquals(R.string.sale_link_maintenance_service_error_screen_tag, errorFor(toggle(false)).pageTag)
        assertEquals(R.string.sale_link_internal_error_screen_tag, errorFor(MockResponse().setResponseCode(500)).pageTag)
        // With the server shut down the next toggle call cannot connect; this case comes last
        // because the server is not started again.
        feature.server.shutdown()
        // The body is never served, so an empty answer is enough.
        val connection = errorFor(MockResponse())
        assertEquals(R.string.sale_link_no_connection_error_screen_tag, connection.pageTag)
        assertEquals("RETRY", connection.button.action)
        assertEquals("CLOSE", connection.iconCloseAction)
    }

    @Test
    fun `a service that is on stops at the hidden decimal separator of the link's limit`() {
        answers["/payment-link/toggle"] = toggle(true)
        val viewModel = koin.get<SaleLinkValueViewModel>()
        viewModel.fetchServiceToggle()
        // Polls until the rule from the toggle answer, the 200.0 MAX_VALUE limit, is available.
        val rule = SaleLinkTestFeature.waitFor { viewModel.getLinkRule() }

        assertThrows(NumberFormatException::class.java) { rule.amount.normalizeDecimal().toDouble() }
    }

    @Test
    fun `the error screen stops at its hidden extra name`() {
        // The same mapping the no-connection case above uses; its HandleError is what the contract
        // puts into the intent.
        val handleError = koin.get<SaleLinkManageError>().mapFailure(app, SaleLinkFailure.NoInternetConnection)
        val intent = SaleLinkErrorViewResultContract().createIntent(app, handleError)
        assertEquals(SaleLinkErrorActivity::class.java.name, intent.component!!.className)

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(SaleLinkErrorActivity::class.java, intent).setup()
        }
    }

    @Test
    fun `the review screen shows the sale with its first installment and expiration time, and its button stops at the hidden analytics names`() {
        // Two options: one installment of 105.0 with no tax, and two installments of 54.0 with a
        // tax of 3.0.
        answers["/payment-link/installments"] = MockResponse().setBody(
            """[{"installments": 1, "installment_value": 105.0, "installment_tax": 0.0},
               {"installments": 2, "installment_value": 54.0, "installment_tax": 3.0}]"""
        )
        val saleLink = SaleLink(saleValue = 100.0, deliveryValue = 10.0, discountValue = 5.0)

        val review = showSaleFlowAt(R.id.saleLinkReviewFragment, saleLink)

        assertTrue(review is SaleLinkReviewFragment)
        // The screen sets installmentOption on the SaleLink passed in by the test, so the test
        // waits on that same object.
        SaleLinkTestFeature.waitFor { saleLink.installmentOption }
        // The one-installment option is the one picked without any user choice.
        assertEquals(1, saleLink.installmentOption!!.installments)
        assertEquals(saleLink.totalSaleValue, review.text(R.id.tvTotalValue))
        // Compared with a fixed Portuguese text, so this check depends on the resources of the
        // default locale.
        assertEquals("1 dia", review.text(R.id.tvExpirationTime))
        assertTrue(review.text(R.id.tvInstallment).contains(saleLink.installmentOption!!.formattedInstallmentValue))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            review.requireView().findViewById<View>(R.id.btnNext).performClick()
        }
    }

    @Test
    fun `the installment screen lists the options for the sale's amount, and its choices stop at the hidden analytics names`() {
        answers["/payment-link/installments"] = MockResponse().setBody(
            """[{"installments": 1, "installment_value": 105.0, "installment_tax": 0.0},
               {"installments": 2, "installment_value": 54.0, "installment_tax": 3.0}]"""
        )

        // The sale value of 105.0 equals the single-installment value in the answer.
        val installment = showSaleFlowAt(R.id.saleLinkInstallmentFragment, SaleLink(saleValue = 105.0))

        val list = installment.requireView().findViewById<RecyclerView>(R.id.rvInstallments)
        // Waits until both options in the answer have been laid out as rows, because the list
        // fills only after the call returns.
        SaleLinkTestFeature.waitFor { list.adapter?.takeIf { list.childCount == 2 } }
        val second = list.getChildAt(1).findViewById<RadioButton>(R.id.rbItem)
        assertTrue(second.text.toString().contains(InstallmentOption(2, 54.0, 3.0).formattedInstallmentValue))
        // The first row, one installment, starts checked.
        assertTrue(list.getChildAt(0).findViewById<RadioButton>(R.id.rbItem).isChecked)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { second.performClick() }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            installment.requireView().findViewById<View>(R.id.btnNext).performClick()
        }
    }

    @Test
    fun `the discount, delivery cost and edit value screens stop at the money input's hidden currency format`() {
        // Each destination is opened in its own HostActivity and must fail while inflating, with
        // an initializer error somewhere in its cause chain.
        for (destination in listOf(R.id.saleLinkDiscountFragment, R.id.saleLinkDeliveryCostFragment, R.id.saleLinkEditValueFragment)) {
            val error = assertThrows(InflateException::class.java) { showSaleFlowAt(destination, SaleLink(saleValue = 100.0)) }
            assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is ExceptionInInitializerError })
        }
    }

    @Test
    fun `the contestation screen shows, and its button stops at the hidden analytics names`() {
        // A default SaleLink is enough here because only fixed texts are checked.
        val contestation = showSaleFlowAt(R.id.saleLinkContestationFragment, SaleLink())

        // Compared with the string resource, so this check holds in any locale.
        assertEquals(app.getString(R.string.sale_link_contestation_title), contestation.text(R.id.tvTitle))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            contestation.requireView().findViewById<View>(R.id.btnUnderstand).performClick()
        }
    }

    @Test
    fun `the success screen shows the sale's total, and copying its link stops at the hidden analytics names`() {
        val saleLink = SaleLink(
            saleValue = 100.0, link = Link("link-1", "https://pay.example/abc", "https://pay.example/a", "Bolo")
        )

        val success = showSaleFlowAt(R.id.saleLinkSuccessFragment, saleLink)

        // totalSaleValue is compared directly with the view's text, so it has to be the same
        // formatted String the screen shows.
        assertEquals(saleLink.totalSaleValue, success.text(R.id.tvSaleValue))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            success.requireView().findViewById<View>(R.id.llCopyLink).performClick()
        }
    }

    @Test
    fun `the success details screen shows the sale's values and names`() {
        val saleLink = SaleLink(
            saleValue = 100.0, deliveryValue = 10.0, discountValue = 5.0, saleName = "Bolo", clientName = "Maria",
            link = Link("link-1", "https://pay.example/abc", "https://pay.example/a", "Bolo")
        )

        val details = showSaleFlowAt(R.id.saleLinkSuccessDetailsFragment, saleLink)

        assertTrue(details is SaleLinkSuccessDetailsFragment)
        val view = details.requireView()
        // saleName is set above, so its card has to be visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tcvSaleName).visibility)
        // The subtitle id comes from the card view's own library R, because the total is shown
        // inside that library view's layout.
        assertTrue(view.findViewById<View>(R.id.tcvTotalSaleValue).findViewById<TextView>(
            com.elrerix.iticardlayouttextitemview.R.id.tvSubTitle
        ).text.toString() == saleLink.totalSaleValue)
    }

    @Test
    fun `the rates and deadlines screen shows the business account's rates, deadlines and link limit`() {
        // The zero pix fee, the 0.0 payment_link limit and the 30-day credit_card deadline are the
        // values the checked texts below depend on.
        answers["/my-business/rates"] = MockResponse().setBody(
            """{"fees": {"pix": 0.0, "debit_card": 1.5, "debit_caixa_tem": 1.5, "credit_card": 3.0, "credit_card_installment": 0.0},
               "deadline_in_days": {"pix": 0, "debit_card": 1, "debit_caixa_tem": 1, "credit_card": 30},
               "credit_installments": [{"times": 2, "fee": 4.5}],
               "sale_limit": {"pos_terminal": 0.0, "payment_link": 0.0, "contactless_card": 0.0, "contactless_wallet": 0.0},
               "notification_banner": 0, "enable_potential_technologies": [],
               "payment_link_rules": {"type": "MAX_VALUE", "value": 200.0}}"""
        )
        // Started the same way as the walkthrough: the intent is taken from Robolectric and the
        // activity is built from it.
        routes.startMyBusinessRatesAndDeadlinesScreen(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyBusinessRatesAndDeadlinesActivity::class.java.name, intent.component!!.className)
        val rates = Robolectric.buildActivity(MyBusinessRatesAndDeadlinesActivity::class.java, intent).setup().get()

        val pixRate = rates.findViewById<TextView>(R.id.tvPixRate)
        // The rates arrive through a network call, so the test waits until the pix text has been
        // filled in.
        SaleLinkTestFeature.waitFor { pixRate.text.toString().takeIf { it.isNotEmpty() } }
        // A pix fee of 0.0 shows the no-rate text, and a payment_link limit of 0.0 shows the
        // no-limit text below.
        assertEquals(app.getString(R.string.sale_link_my_business_rates_and_deadlines_no_rate), pixRate.text.toString())
        assertEquals(app.getString(R.string.sale_link_my_business_rates_and_deadlines_no_limit), rates.findViewById<TextView>(R.id.tvPaymentLinkLimit).text.toString())
        // The credit_card deadline of 30 selects the plural form for 30 days, which is placed into
        // the credit-installment receive string.
        assertEquals(
            app.getString(
                R.string.sale_link_my_business_rates_and_deadlines_receive_credit_installment,
                app.resources.getQuantityString(R.plurals.sale_link_day, 30, 30)
            ),
            rates.findViewById<TextView>(R.id.tvCreditDeadline).text.toString()
        )
        assertTrue(rates.findViewById<TextView>(R.id.tvDebitRate).text.toString().contains("150"))
    }
}
