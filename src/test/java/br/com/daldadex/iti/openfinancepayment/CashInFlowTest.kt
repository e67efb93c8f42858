/*
 * Runs the cash-in flow of the open-finance payment feature under Robolectric, checking screens,
 * view models and list answer mapping. setUp builds a fresh OpenFinancePaymentTestFeature for
 * every test, so the feature is initialized against its own MockWebServer before any activity
 * starts, and tearDown shuts that server down. start launches the cash-in activity from the
 * feature's own route intent, optionally with a deep-link Uri, and then drains the main looper.
 * currentDestination and cashInViewModel read back where navigation landed and which view model
 * the activity holds. awaitState polls state that settles off the main thread, while the mapping
 * tests parse JSON straight into response objects with no screen at all.
 */
package br.com.daldadex.iti.openfinancepayment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInSimplifiedListResponse
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInConfirmationVO
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeature
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceActivity
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.loading.InitCashInLoadingFragmentDirections
import br.com.daldadex.iti.openfinancepayment.presentation.transferredirect.TransferOpenBankingRedirectActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CashInFlowTest {

    /**
     * Recreated in setUp for every test, so request counts read from its server only cover the
     * current test.
     */
    private lateinit var feature: OpenFinancePaymentTestFeature

    @Before
    fun setUp() {
        feature = OpenFinancePaymentTestFeature()
    }

    @After
    fun tearDown() = feature.shutdown()

    /**
     * setup() drives the activity to the resumed state, and the looper is idled afterwards so
     * navigation and state work posted during creation has run before the caller reads anything; a
     * null data Uri starts a new cash-in, while a Uri carries the bank's answer.
     */
    private fun start(data: Uri? = null): ActivityController<CashInOpenFinanceActivity> {
        val intent = OpenFinancePaymentFeature.getRoutes()
            .getCashInIntent(RuntimeEnvironment.getApplication())
            .setData(data)
        return Robolectric.buildActivity(CashInOpenFinanceActivity::class.java, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Finds the NavHostFragment by its container id and returns the id of its controller's current
     * destination, or null when none is set yet.
     */
    private fun ActivityController<CashInOpenFinanceActivity>.currentDestination(): Int? =
        (get().supportFragmentManager.findFragmentById(R.id.opfp_cash_in_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * ViewModelProvider scoped to the activity returns the same instance on every call in a test,
     * so values read here match what the activity already holds.
     */
    private fun CashInOpenFinanceActivity.cashInViewModel(): CashInOpenFinanceViewModel =
        androidx.lifecycle.ViewModelProvider(this).get(CashInOpenFinanceViewModel::class.java)

    /**
     * Reads once, then repeatedly sleeps 20 ms, idles the main looper and reads again until done
     * accepts the value or 5 s pass, which is roughly 250 rounds; the last value is returned even
     * on timeout, so callers must assert on it.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        val until = System.currentTimeMillis() + 5_000
        var value = read()
        while (!done(value) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
        }
        return value
    }

    @Test
    fun routesOpenTheFeatureScreens() {
        val context = RuntimeEnvironment.getApplication()
        val routes = OpenFinancePaymentFeature.getRoutes()
        assertEquals(CashInOpenFinanceActivity::class.java.name, routes.getCashInIntent(context).component?.className)
        assertEquals(
            TransferOpenBankingRedirectActivity::class.java.name,
            routes.getTransferRedirectIntent(context).component?.className
        )
    }

    @Test
    fun newCashInStartsAtTheListLoading() {
        val controller = start()
        assertEquals(R.id.opfp_init_cash_in_loading_fragment, controller.currentDestination())
        val params = controller.get().cashInViewModel().intentParams.value
        assertEquals(false, params.isCashInPayment)
    }

    /**
     * The code, id_token and state query parameters of the deep link mark the start as a payment;
     * the view model copies them into the confirm request, which the assertion checks through its
     * toString.
     */
    @Test
    fun bankAnswerStartsThePaymentConfirmation() {
        val controller = start(Uri.parse("app://cashin?code=c0de&id_token=t0ken&state=st4te"))
        assertEquals(R.id.opfp_cash_in_loading_fragment, controller.currentDestination())
        val params = controller.get().cashInViewModel().intentParams.value
        assertTrue(params.isCashInPayment)
        assertEquals(
            "CashInConfirmPaymentRequest(code=c0de, idToken=t0ken, state=st4te)",
            params.buildConfirmRequest().toString()
        )
    }

    /**
     * Loading ends in CashInUnexpectedError while the server has received zero requests, so the
     * failure happens before any HTTP call goes out.
     */
    @Test
    fun listStopsAtTheHiddenEnvironmentNameBeforeSending() {
        val controller = start()
        val viewModel = controller.get().cashInViewModel()
        val state = awaitState({ viewModel.simplifiedListState.value }) { it !is CashInState.CashInSimplifiedListLoading }
        assertEquals(CashInState.CashInUnexpectedError, state)
        assertEquals(0, feature.server.requestCount)
        // The list screen hands the state to its error handler, which shows the unexpected-error sheet.
        val sheet = awaitState({ controller.get().supportFragmentManager.findFragmentByTag("IdsTemplateError") }) { it != null }
        assertTrue(sheet != null)
    }

    /**
     * Two brands in the answer; createConfirmation(1) picks the brand at index 1, so origin e2,
     * and the confirmation value starts at 0.0.
     */
    @Test
    fun listAnswerBecomesTheBankList() {
        val answer = Gson().fromJson(
            """{"title":"De qual banco?","description":"Escolha","brands":[
              {"externalId":"e1","internalId":"001","name":"Banco A","initials":"BA"},
              {"externalId":"e2","internalId":"999","name":"Banco B","initials":"BB"}],
              "settings":{"fullList":{"showButton":true,"title":"Ver todos"},
                "payment":{"minLimit":1.0,"maxLimit":5000.0},
                "redirectionBanner":{"bodyText":"Outro banco?","buttonText":"Pix","buttonRedirectUrl":"app://pix"}}}""",
            CashInSimplifiedListResponse::class.java
        )
        val vo = answer.toVO()
        assertEquals("De qual banco?", vo.title)
        assertEquals(1.0, vo.settingsVO.minLimit, 0.0)
        assertEquals(5000.0, vo.settingsVO.maxLimit, 0.0)
        assertEquals("app://pix", vo.settingsVO.redirectBanner?.redirectUrl)
        assertNull(vo.errorVO)
        val confirmation: CashInConfirmationVO = vo.createConfirmation(1)
        assertEquals("e2", confirmation.brandOrigin.externalId)
        assertEquals(0.0, confirmation.value, 0.0)
    }

    @Test
    fun listAnswerWithAnErrorCarriesIt() {
        // An answer with only an error and no settings keeps the error code, and the missing
        // settings map to a max limit of 0.0.
        val vo = Gson().fromJson(
            """{"brands":[],"error":{"errorCode":"OPB3W005","message":"indisponível"}}""",
            CashInSimplifiedListResponse::class.java
        ).toVO()
        assertEquals("OPB3W005", vo.errorVO?.errorCode)
        assertEquals(0.0, vo.settingsVO.maxLimit, 0.0)
    }

    @Test
    fun bankListShowsTheBanksAndItsRowStopsAtTheHiddenActionName() {
        val controller = start()
        val vo = Gson().fromJson(
            """{"title":"De qual banco?","description":"Escolha","brands":[
              {"externalId":"e1","internalId":"001","name":"Banco A","initials":"BA"},
              {"externalId":"e2","internalId":"999","name":"Banco B","initials":"BB"}]}""",
            CashInSimplifiedListResponse::class.java
        ).toVO()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.opfp_cash_in_nav_host) as NavHostFragment
        // Navigates straight to the list with a ready VO and skips the loading screen, so no
        // server answer is needed.
        navHost.navController.navigate(InitCashInLoadingFragmentDirections.actionToSimplifiedList(vo))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.opfp_simplified_list_fragment, controller.currentDestination())

        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("De qual banco?", screen.findViewById<TextView>(R.id.opfp_sub_title_simplified_list).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.opfp_rv_simplified_list)
        // Exact 1080 by 1920 specs give the RecyclerView a real size, so layout creates view
        // holders; without this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter?.itemCount)
        // The row's click tracks an analytics Action first, whose names the analytics SDK hides.
        val error = runCatching { list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }.exceptionOrNull()
        assertTrue("$error", error is ArrayIndexOutOfBoundsException &&
            error.stackTrace.any { it.className.endsWith("itau.Action\$Companion") })
        assertEquals(R.id.opfp_simplified_list_fragment, controller.currentDestination())
    }
}
