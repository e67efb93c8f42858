/*
 * Drives the sale simulator on Robolectric. Each test starts SaleSimulatorActivity from the intent
 * that the initializer's route starts, then walks the nav graph from the walkthrough or the
 * calculator to the installments and payment method lists. SaleSimulatorTestFeature installs the
 * params, records pages, clicks and opened routes, and answers requests from MockWebServer;
 * tearDown shuts that server after each test. A lazily built calculator view model fetches the
 * rate and the items, so openItem can build the same direction the calculator would, and the rows
 * it returns are laid out so their texts can be read. Steps that reach the calculator screen are
 * wrapped in assertStopsAtHiddenCurrencyFormat.
 */
package br.com.daldadex.iti.salesimulator

import android.content.Context
import android.content.Intent
import android.view.InflateException
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salesimulator.data.repository.sharedpreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import br.com.daldadex.iti.salesimulator.presentation.SaleSimulatorActivity
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorFragment
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorViewModel
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.chooseitem.SaleSimulatorChooseItemFragment
import br.com.daldadex.iti.salesimulator.presentation.installments.SaleSimulatorInstallmentFragment
import br.com.daldadex.iti.salesimulator.presentation.walkthrough.WalkThroughCarouselFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.daldadex.ids.components.IdsText
import java.math.BigDecimal
import okhttp3.mockwebserver.MockResponse
import com.daldadex.ids.components.R as IdsR

@RunWith(RobolectricTestRunner::class)
class SaleSimulatorScreensTest {

    /**
     * A new feature is made for each test instance. Its init sets the initializer's params, so it
     * has to exist before startedIntent or start runs.
     */
    private val feature = SaleSimulatorTestFeature()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test and shuts the MockWebServer, so the next test's feature gets a server
     * of its own.
     */
    @After
    fun tearDown() = feature.close()

    /**
     * Calls the initializer's route with the application context and FLAG_ACTIVITY_NEW_TASK, then
     * takes the intent Robolectric recorded instead of launching it. nextStartedActivity removes
     * the intent it returns, so every call goes through the route again.
     */
    private fun startedIntent(): Intent {
        SaleSimulatorInitializer.navigate { it.startSaleSimulator(app, Intent.FLAG_ACTIVITY_NEW_TASK) }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * setup() runs create, start, resume and visible, so the nav host has shown its start
     * destination by the time the controller is returned.
     */
    private fun start() = Robolectric.buildActivity(SaleSimulatorActivity::class.java, startedIntent()).setup()

    /**
     * The fragment the nav host shows now: the primary navigation fragment of the
     * NavHostFragment's child manager.
     */
    private fun SaleSimulatorActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.saleSimulatorNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * The nav host's controller, used here to navigate by id and to read the back stack the item
     * screens return to.
     */
    private fun SaleSimulatorActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.saleSimulatorNavHostFragment) as NavHostFragment).navController

    /** What the calculator's view model gives it: the fees MockWebServer answers and the items. */
    private val calculator by lazy {
        // The fee body is queued before the view model fetches, so that a request from those
        // fetches can be answered with FEES. MockWebServer hands queued responses out in order,
        // one per request.
        feature.server.enqueue(MockResponse().setBody(SaleSimulatorTestFeature.FEES))
        // A bare ViewModelStore gives a view model tied to no screen. Because of lazy, the enqueue
        // and both fetches run once per test, on first use. Results arrive later in rate and
        // items, which callers read through waitFor.
        ViewModelProvider(ViewModelStore(), SaleSimulatorCalculatorViewModelFactory())[SaleSimulatorCalculatorViewModel::class.java]
            .apply { fetchRate(); fetchItemsCalculator() }
    }

    /**
     * Opens the destination of the calculator's item with the calculator's [argumentVO] (the calculator itself stops at
     * its inputs), and returns the rows of its list.
     */
    private fun SaleSimulatorActivity.openItem(itemType: ItemType, argumentVO: SaleCalculatorArgumentVO, list: Int): List<View> {
        // Builds the item's direction from the argument and the fetched rate, and waits until rate
        // holds a value.
        val direction = itemType.getNavDirection(argumentVO, SaleSimulatorTestFeature.waitFor { calculator.rate.value })
        // Looks up the destination that the calculator's action for this direction leads to, and
        // navigates there by id with the direction's arguments. The item screen therefore opens
        // from whatever screen is current, such as the walkthrough, without the calculator being
        // on screen.
        val destination = navController().graph.findNode(R.id.saleSimulatorCalculatorFragment)!!.getAction(direction.actionId)!!.destinationId
        navController().navigate(destination, direction.arguments)
        // Waits until the list exists and its adapter has at least one row.
        val recycler = SaleSimulatorTestFeature.waitFor { findViewById<RecyclerView>(list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The list has no size until it is measured and laid out at 1080 by 1920 pixels. Only
        // bound positions have view holders, so every row must fit, or the !! below throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Reads a row's label and sub text and keeps only the visible ones. A row with a hidden sub
     * text therefore gives one entry, as each payment method row does.
     */
    private fun View.texts() = listOf(IdsR.id.ids_slc_label, IdsR.id.ids_slc_sub_text)
        .mapNotNull { findViewById<IdsText>(it).takeIf { text -> text.visibility == View.VISIBLE }?.text?.toString() }

    /** The calculator's money inputs stop at IdsInputCurrency's hidden currency format (empty string data). */
    private fun assertStopsAtHiddenCurrencyFormat(run: () -> Unit) {
        // Fails the test if run returns without throwing an InflateException.
        val error = assertThrows(InflateException::class.java) { run() }
        // Walks from the error through each cause until a null cause, and passes if any link is a
        // StringIndexOutOfBoundsException.
        assertTrue(generateSequence(error as Throwable) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun `the route opens the simulator on its walkthrough, whose last page goes on to the calculator`() {
        val intent = startedIntent()
        // The route's intent names SaleSimulatorActivity and carries the new-task flag that
        // startedIntent passed.
        assertEquals(SaleSimulatorActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // With a fresh preference, the walkthrough shows first and reports its first page once.
        val activity = Robolectric.buildActivity(SaleSimulatorActivity::class.java, intent).setup().get()
        assertTrue(activity.current() is WalkThroughCarouselFragment)
        assertEquals(listOf("Tela1WalkThroughSimulador"), feature.pages)

        // One primary button serves both pages. The first click moves to page two, which is
        // awaited through its page event.
        val primary = activity.findViewById<View>(IdsR.id.ids_template_onboarding_primary)
        primary.performClick()
        SaleSimulatorTestFeature.waitFor { feature.pages.takeIf { "Tela2WalkThroughSimulador" in it } }
        // After page one the walkthrough still counts as unseen. The preference reads false only
        // after the last page's button, as asserted below.
        assertTrue(SharedPreferenceRepositoryImpl(app).getPreferenceValue())

        // The second click leaves the walkthrough for the calculator, whose inflation throws. The
        // click event and the preference are checked afterwards, so both are in place by the time
        // inflation throws.
        assertStopsAtHiddenCurrencyFormat {
            primary.performClick()
            SaleSimulatorTestFeature.waitFor<SaleSimulatorCalculatorFragment> { activity.current() as? SaleSimulatorCalculatorFragment }
        }
        assertTrue("Tela2WalkThroughSimulador:BotaoSimularWalkThroughSimulador" in feature.clicks)
        assertFalse(SharedPreferenceRepositoryImpl(app).getPreferenceValue())
    }

    @Test
    fun `a seen walkthrough goes straight to the calculator`() {
        // With the walkthrough marked seen, start goes straight to the calculator, which throws
        // during setup, and no walkthrough page is reported.
        SharedPreferenceRepositoryImpl(app).setPreferenceValue(false)

        assertStopsAtHiddenCurrencyFormat { start() }

        assertTrue(feature.pages.isEmpty())
    }

    @Test
    fun `closing the walkthrough finishes the simulator and keeps it for the next visit`() {
        val activity = start().get()

        activity.findViewById<View>(IdsR.id.ids_template_onboarding_close).performClick()

        assertTrue(activity.isFinishing)
        assertEquals("Tela1WalkThroughSimulador:BotaoFechar1HomevendaMaisSimulador", feature.clicks.last())
        // Reads the raw preference with a default of true. The check passes only if the stored
        // value is true or absent, so closing does not mark the walkthrough seen.
        assertTrue(app.getSharedPreferences("SALE_SIMULATOR_SHARED_PREFERENCE_KEY", Context.MODE_PRIVATE)
            .getBoolean("SALE_SIMULATOR_PREFERENCE_VALUE", true))
    }

    @Test
    fun `the installments item lists the sale's installments at the answered fees, and a choice goes back to the calculator`() {
        val activity = start().get()

        // With valueSale 100.0, the expected nets of 97, 96 and 95 are 100 less 3, 4 and 5
        // percent, the rates in FEES. The row for 3x shows 100 split in 3, which is 33,33.
        val rows = activity.openItem(ItemType.ITEM_INSTALLMENTS, SaleCalculatorArgumentVO(valueSale = "100.0"), R.id.rvInstallmentsSimulator)

        assertTrue(activity.current() is SaleSimulatorInstallmentFragment)
        assertEquals(
            listOf(
                listOf("1x de R$ 100,00", "Você recebe R$ 97,00"),
                listOf("2x de R$ 50,00", "Você recebe R$ 96,00"),
                listOf("3x de R$ 33,33", "Você recebe R$ 95,00")
            ),
            rows.map { it.texts() }
        )
        assertEquals("TelaParcelaSimulador", feature.pages.last())
        // Choosing the third row returns to the calculator, which throws on inflation. The click
        // event and the back stack are checked afterwards.
        assertStopsAtHiddenCurrencyFormat {
            rows[2].performClick()
            SaleSimulatorTestFeature.waitFor<SaleSimulatorCalculatorFragment> { activity.current() as? SaleSimulatorCalculatorFragment }
        }
        assertEquals("TelaParcelaSimulador:Parcela3Simulador", feature.clicks.last())
        // The calculator entry on top of the back stack carries isUpdate and an argumentVO whose
        // installment option is the third row: 3 installments of 33.33, with 95.0 received.
        val back = activity.navController().currentBackStackEntry!!
        assertEquals(R.id.saleSimulatorCalculatorFragment, back.destination.id)
        assertTrue(back.arguments!!.getBoolean("isUpdate"))
        assertEquals(
            InstallmentOption(3, BigDecimal.valueOf(33.33), BigDecimal.valueOf(95.0)),
            back.arguments!!.getParcelable<SaleCalculatorArgumentVO>("argumentVO")!!.installmentOption
        )
    }

    @Test
    fun `the payment method item lists the sale options, and a choice is kept and goes back to the calculator`() {
        val activity = start().get()
        // The payment methods come from the lazily built view model's items and reach the choose
        // item screen through argumentVO.
        val methods = SaleSimulatorTestFeature.waitFor { calculator.items.value }.paymentMethods
        val argumentVO = SaleCalculatorArgumentVO(itemTitle = "Método de pagamento", itemsCalculatorModel = methods)

        val rows = activity.openItem(ItemType.ITEM_PAYMENT_METHOD, argumentVO, R.id.rvChooseItemSimulator)

        assertTrue(activity.current() is SaleSimulatorChooseItemFragment)
        assertEquals(listOf(listOf("Pix"), listOf("Débito"), listOf("Crédito")), rows.map { it.texts() })
        assertEquals("TelaFormaPagamentoSimulador", feature.pages.last())
        assertStopsAtHiddenCurrencyFormat {
            rows[2].performClick()
            SaleSimulatorTestFeature.waitFor<SaleSimulatorCalculatorFragment> { activity.current() as? SaleSimulatorCalculatorFragment }
        }
        assertEquals("TelaFormaPagamentoSimulador:CreditoSimulador", feature.clicks.last())
        // The choice comes back in the argumentVO's hashMapItemSelected, keyed by the item type,
        // with the chosen row's label as the value.
        val back = activity.navController().currentBackStackEntry!!
        assertEquals(R.id.saleSimulatorCalculatorFragment, back.destination.id)
        assertTrue(back.arguments!!.getBoolean("isUpdate"))
        assertEquals(
            mapOf(ItemType.ITEM_PAYMENT_METHOD to "Crédito"),
            back.arguments!!.getParcelable<SaleCalculatorArgumentVO>("argumentVO")!!.hashMapItemSelected
        )
    }
}
