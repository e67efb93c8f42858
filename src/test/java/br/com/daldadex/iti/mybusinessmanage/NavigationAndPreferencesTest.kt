/*
 * Checks NavigationHandler's mapping from external hosts to route calls, and the walk-through
 * preference round trip through its fetch and edit use cases. The routes are a hand-written
 * recorder that turns each call into a string holding its arguments, so one list shows both the
 * order of the calls and their data. The preference test builds fresh repository and use case
 * objects, showing that the stored mark is read back from the device's preferences rather than
 * from an object in memory.
 */
package br.com.daldadex.iti.mybusinessmanage

import android.content.Context
import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationHandler
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessChargebackHowToDefendNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.data.TapOnPhoneNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.mybusinessmanage.presentation.help.FaqParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationAndPreferencesTest {

    /**
     * The Robolectric application, whose preferences are empty at the start of each test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The app's routes as a recorder. */
    private class RecordingRoutes : MyBusinessManageExternalRoutes {
        // Each entry is the route's name followed by its arguments, separated by colons.
        val calls = mutableListOf<String>()
        override fun openStatement(context: Context, statementId: String) { calls += "statement:$statementId" }
        override fun openPixSale(context: Context) { calls += "pixSale" }
        override fun openMyBusinessHome(context: Context) { calls += "myBusinessHome" }
        override fun openSellingDetail(context: Context, sellingDetail: String) { calls += "sellingDetail:$sellingDetail" }
        override fun openHelp(context: Context) { calls += "help" }
        override fun openChargeBottomSheet(context: Context, saleId: String, deleteFrom: String) { calls += "charge:$saleId:$deleteFrom" }
        override fun openCancellations(context: Context) { calls += "cancellations" }
        override fun openSalesList(context: Context) { calls += "salesList" }
    }

    @Test
    fun `each outside host opens its route, handing on the params of its kind`() {
        val routes = RecordingRoutes()
        // Built directly, without Koin, so the handler under test gets exactly this recorder and
        // context.
        val handler = NavigationHandler(context, routes)

        // FAQ with FaqParams opens the statement route with its url; with params of another kind,
        // the next call passes an empty statement id.
        handler.navigate(ExternalNavigationHost.ATTENDANCE_FAQ, FaqParams(url = "faq/vendas"))
        handler.navigate(ExternalNavigationHost.ATTENDANCE_FAQ, TapOnPhoneNavParams("x", "y"))
        // The chargeback host hands the id in its params to the selling detail route, and the
        // tap-on-phone receipt hands both of its values to the charge route.
        handler.navigate(ExternalNavigationHost.CHARGEBACK_HOW_TO_DEFEND, MyBusinessChargebackHowToDefendNavParams("st-7"))
        handler.navigate(ExternalNavigationHost.TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT, TapOnPhoneNavParams("st-8", "rc-1"))
        // Hosts that take no params are called with null.
        handler.navigate(ExternalNavigationHost.MY_BUSINESS_HOME, null)
        handler.navigate(ExternalNavigationHost.SALE_LINK, null)

        // The expected list is in call order: MY_BUSINESS_HOME opens the sales list and SALE_LINK
        // opens the cancellations.
        assertEquals(
            listOf("statement:faq/vendas", "statement:", "sellingDetail:st-7", "charge:st-8:rc-1", "salesList", "cancellations"),
            routes.calls
        )
    }

    @Test
    fun `the walkthrough shows until it is marked as seen, and the mark is kept on the device`() {
        val fetch = SharedPreferenceShowWalkThroughFetchUseCase(SharedPreferenceRepositoryImpl(context))

        // With nothing stored yet, the walk-through is expected to show.
        assertTrue(fetch())
        SharedPreferenceShowWalkThroughEditUseCase(SharedPreferenceRepositoryImpl(context)).setShowWalkThrough(false)

        // The same fetch object now reads false, so the value is not kept from its first read.
        assertFalse(fetch())
        // A new repository and use case also read false, showing the mark was written to the
        // preferences.
        assertFalse(SharedPreferenceShowWalkThroughFetchUseCase(SharedPreferenceRepositoryImpl(context))())
    }
}
