/*
 * Builds the sale simulator's view models through their own factories in one ViewModelStore and
 * checks what they publish. It also tests the rules behind them: the installment use case,
 * ItemType navigation arguments, list strategies and number normalization.
 * SaleSimulatorTestFeature supplies the server and records pages, clicks and opened flows. Values
 * held in StateFlow or LiveData are read with waitFor because work runs off the main thread, and
 * where every emission matters, recorded() collects the flow in an unconfined coroutine. tearDown
 * cancels those collectors, clears the store and then closes the feature.
 */
package br.com.daldadex.iti.salesimulator

import android.os.Parcel
import br.com.daldadex.iti.salesimulator.data.source.installment.SaleSimulatorInstallmentDataSourceImpl
import br.com.daldadex.iti.salesimulator.domain.mapper.SaleSimulatorInstallmentDomainMapper
import br.com.daldadex.iti.salesimulator.domain.usecase.installment.SaleSimulatorInstallmentUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.errors.SaleSimulatorFailure
import br.com.daldadex.iti.salesimulator.domain.model.DataAction
import br.com.daldadex.iti.salesimulator.domain.model.DeadlineInDays
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import br.com.daldadex.iti.salesimulator.extensions.normalizeNumber
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorViewModel
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.chooseitem.ChooseItemViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.chooseitem.SaleSimulatorChooseItemViewModel
import br.com.daldadex.iti.salesimulator.presentation.installments.InstallmentsViewModelFactory
import br.com.daldadex.iti.salesimulator.presentation.installments.SaleSimulatorInstallmentFragmentArgs
import br.com.daldadex.iti.salesimulator.presentation.installments.SaleSimulatorInstallmentViewModel
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.model.None
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The simulator's view models as its factories build them from the params, and the rules behind them. */
@RunWith(RobolectricTestRunner::class)
class SaleSimulatorJobsTest {

    private val feature = SaleSimulatorTestFeature()
    /**
     * Shared by every helper; while the store lives, ViewModelProvider returns the same instance
     * per class, so two calls to calculator() give one view model.
     */
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        // Collectors would otherwise keep running after the test, so they are cancelled before the
        // store is cleared.
        recorders.forEach { it.cancel() }
        store.clear()
        feature.close()
    }

    /**
     * The expected result of parsing SaleSimulatorTestFeature.FEES, also fed to the installments
     * and strategy tests. The installment results show monthly 3.0 used for the single payment,
     * and counts 2 and 3 carrying rates of 4 and 5.
     */
    private val rate = SaleSimulatorRate(
        defaultRates = SaleSimulatorRate.DefaultRates(monthly = 3.0, annual = 2.0),
        creditInstallments = listOf(
            SaleSimulatorRate.CreditInstallmentRate(2, BigDecimal("4.0")),
            SaleSimulatorRate.CreditInstallmentRate(3, BigDecimal("5.0"))
        ),
        deadlineInDays = DeadlineInDays(pix = 0, debitCard = 1, debitCaixaTem = 2, creditCard = 30),
        rateInfo = SaleSimulatorRate.RateInfo(listOf("Crédito 3%", "Débito 2%"))
    )

    /**
     * Jobs started by recorded(), cancelled in tearDown.
     */
    private val recorders = mutableListOf<Job>()

    /** Every state the flow takes, as it takes it. */
    private fun <T> StateFlow<T>.recorded(): List<T> {
        // Synchronized because the collector may add items from another thread while the test
        // reads them.
        val states = java.util.Collections.synchronizedList(mutableListOf<T>())
        // Unconfined starts collecting at once, so the flow's current value is captured before
        // this call returns.
        recorders += CoroutineScope(Dispatchers.Unconfined).launch { collect { states += it } }
        return states
    }

    private fun calculator() =
        ViewModelProvider(store, SaleSimulatorCalculatorViewModelFactory())[SaleSimulatorCalculatorViewModel::class.java]

    private fun installments() =
        ViewModelProvider(store, InstallmentsViewModelFactory())[SaleSimulatorInstallmentViewModel::class.java]

    private fun chooseItem() =
        ViewModelProvider(store, ChooseItemViewModelFactory())[SaleSimulatorChooseItemViewModel::class.java]

    @Test
    fun `the calculator fetches the fees and reads them into the rate`() {
        // One queued answer: the fetch takes it and reads its fees into the rate.
        feature.server.enqueue(MockResponse().setBody(SaleSimulatorTestFeature.FEES))
        val viewModel = calculator()

        viewModel.fetchRate()

        assertEquals(rate, SaleSimulatorTestFeature.waitFor { viewModel.rate.value })
        assertEquals("/acqtfees", feature.server.takeRequest().path)
        // After success the state settles at Loading(false), and waitFor keeps polling until that
        // value appears.
        assertEquals(ResultOf.Loading(false), SaleSimulatorTestFeature.waitFor { viewModel.rateState.value.takeIf { it is ResultOf.Loading && !it.isLoading } })
    }

    @Test
    fun `fees the server refuses, or that cannot be reached, end in their failures`() {
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = calculator()
        // Recording starts before fetchRate so no failure emission is missed.
        val states = viewModel.rateState.recorded()
        val collect: () -> ResultOf.Failure? = { states.filterIsInstance<ResultOf.Failure>().firstOrNull() }

        viewModel.fetchRate()
        assertTrue(SaleSimulatorTestFeature.waitFor(collect).failure is SaleSimulatorFailure.BackendFailure)

        // The second fetch runs with no server, so its failure is the second one in the recorded
        // list.
        feature.server.shutdown()
        viewModel.fetchRate()
        assertTrue(SaleSimulatorTestFeature.waitFor { states.filterIsInstance<ResultOf.Failure>().getOrNull(1) }.failure is SaleSimulatorFailure.NoInternetConnection)
    }

    @Test
    fun `the calculator lists the payment methods of its resources`() {
        val viewModel = calculator()

        // No answer is queued, because the items come from the app's resources.
        viewModel.fetchItemsCalculator()

        val items = SaleSimulatorTestFeature.waitFor { viewModel.items.value }
        assertEquals(listOf("Pix", "Débito", "Crédito"), items.paymentMethods.map { it.item })
        assertEquals(listOf("pix", "debit", "credit"), items.paymentMethods.map { it.iconString })
    }

    @Test
    fun `installments offer the single payment and each credit installment count, net of their rates`() {
        val viewModel = installments()

        // With 100.0 and the rate above, one payment of 100 nets 97 at 3.0, two payments of 50 net
        // 96 at 4, and three of 33.33 net 95 at 5.
        viewModel.fetchInstallments(100.0, rate)

        val options = SaleSimulatorTestFeature.waitFor { viewModel.liveData.value }
        assertEquals(
            listOf(
                InstallmentOption(1, BigDecimal.valueOf(100.0), BigDecimal.valueOf(97.0)),
                InstallmentOption(2, BigDecimal.valueOf(50.0), BigDecimal.valueOf(96.0)),
                InstallmentOption(3, BigDecimal.valueOf(33.33), BigDecimal.valueOf(95.0))
            ),
            options
        )
    }

    @Test
    fun `an installment count of zero fails the whole list`() {
        // A single installment rate whose count is 0.
        val broken = rate.copy(creditInstallments = listOf(SaleSimulatorRate.CreditInstallmentRate(0, BigDecimal.ONE)))
        // the view model's state flow may conflate the failure with the closing Loading, so the use case's flow is read
        val useCase = SaleSimulatorInstallmentUseCase(
            scopeIO = Dispatchers.Unconfined,
            dataSource = SaleSimulatorInstallmentDataSourceImpl(SaleSimulatorInstallmentDomainMapper())
        )

        val results = runBlocking { useCase.fetchInstallment(100.0, broken).toList() }

        // Exactly one Failure, reported as BackendFailure, and no Success at all.
        val failure = results.filterIsInstance<ResultOf.Failure>().single()
        assertTrue(failure.failure is SaleSimulatorFailure.BackendFailure)
        assertTrue(results.none { it is ResultOf.Success<*> })
    }

    @Test
    fun `screens open the app's flows through the navigation handler`() {
        // Each call records into feature.opened: FAQ with its code, then chat, then sale link with
        // value and count, then pix with value.
        chooseItem().navigateExternal(ExternalNavigationType.FAQ, "faq-7")
        installments().openExternal(ExternalNavigationType.CHAT, null)
        // The sale link entry joins the value and the option's installment count, giving
        // "link:150.0:3".
        calculator().openExternal(ExternalNavigationType.SALE_LINK_FLOW, 150.0, InstallmentOption(3, BigDecimal.TEN, BigDecimal.ONE))
        calculator().openExternal(ExternalNavigationType.SALE_PIX_FLOW, 20.0, null)

        assertEquals(listOf("faq:faq-7", "chat", "link:150.0:3", "pix:20.0"), feature.opened)
        // The machine flow with no installment option is expected to throw.
        assertThrows(NullPointerException::class.java) {
            calculator().openExternal(ExternalNavigationType.SALE_MACHINE_FLOW, 20.0, null)
        }
    }

    @Test
    fun `analytics name the chosen simulator and the installment on their screens`() {
        // trackChooseItem records one page, and each selectSimulator records a click under that
        // page: position 0 as pix and position 2 as credit.
        chooseItem().run {
            trackChooseItem()
            selectSimulator(0)
            selectSimulator(2)
        }
        // The count 2 replaces {INSTALLMENT}, while the call with no count tracks the template as
        // written.
        installments().trackInstallment("Parcela{INSTALLMENT}Simulador", 2)
        installments().trackInstallment("Parcela{INSTALLMENT}Simulador")

        assertEquals(listOf("TelaFormaPagamentoSimulador"), feature.pages)
        assertEquals(
            listOf(
                "TelaFormaPagamentoSimulador:PixSimulador",
                "TelaFormaPagamentoSimulador:CreditoSimulador",
                "TelaParcelaSimulador:Parcela3Simulador",
                "TelaParcelaSimulador:Parcela{INSTALLMENT}Simulador"
            ),
            feature.clicks
        )
    }

    @Test
    fun `the calculator's arguments reach the installment screen whole`() {
        val argumentVO = SaleCalculatorArgumentVO(
            valueSale = "100.0",
            installmentOption = InstallmentOption(3, BigDecimal("33.33"), BigDecimal("95.0")),
            saleSimulatorRate = rate,
            hashMapItemSelected = mutableMapOf(ItemType.ITEM_PAYMENT_METHOD to "Crédito"),
            positionAdapterClick = 0
        )
        // The bundle makes a round trip through a Parcel, so the arguments must be parcelable and
        // readable with this class loader.
        val bundle = ItemType.ITEM_INSTALLMENTS.getNavDirection(argumentVO, rate).arguments
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        val args = SaleSimulatorInstallmentFragmentArgs.fromBundle(read)

        assertEquals(argumentVO, args.argumentVO)
        assertEquals(rate, args.rate)
        // The payment method direction's arguments lack what the installment screen reads, so
        // fromBundle rejects them.
        assertThrows(IllegalArgumentException::class.java) {
            SaleSimulatorInstallmentFragmentArgs.fromBundle(ItemType.ITEM_PAYMENT_METHOD.getNavDirection(argumentVO, rate).arguments)
        }
    }

    @Test
    fun `the credit strategy shows the rate labels and the credit deadline, and the pix one hides the type of sale`() {
        // The views are built in the Ids theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.daldadex.ids.components.R.style.Ids_Theme_Iti)
        // Strategies find their target views by id in this map.
        val views = mutableMapOf<Int, View>(
            R.id.lblRateSimulator to IdsText(context),
            R.id.lblTitleObservation to IdsText(context),
            R.id.ids_icon_base_medium to IdsIcon(context)
        )
        fun row(label: String, subtitle: String, type: ItemType) =
            DataAction(item = None(label, subText = subtitle), title = label, itemType = type)
        val rows = mutableListOf<IdsActionDataItem>(
            row("Método de pagamento", "Crédito", ItemType.ITEM_PAYMENT_METHOD),
            row("Tipo de venda", "Maquininha", ItemType.ITEM_TYPE_OF_SALE)
        )
        val strategies = ItemType.ITEM_PAYMENT_METHOD.getListStrategy()

        // With credit chosen, the strategies join rateInfo with line breaks into the rate label
        // and take the 30-day credit deadline for the observation.
        strategies.forEach { it.apply(rate, emptyMap(), context, views, SaleCalculatorArgumentVO(), rows, false) }

        assertEquals("Crédito 3%\nDébito 2%", (views[R.id.lblRateSimulator] as IdsText).text.toString())
        assertEquals("Você recebe em 30 dias", (views[R.id.lblTitleObservation] as IdsText).text.toString())

        // After switching the payment method to Pix, the first strategy throws partway through. By
        // then it has set the rate label from the 3.00 monthly rate and hidden the type-of-sale
        // row with Pix as its subtitle.
        rows[0] = row("Método de pagamento", "Pix", ItemType.ITEM_PAYMENT_METHOD)
        assertThrows(NullPointerException::class.java) {
            strategies.first().apply(rate, emptyMap(), context, views, SaleCalculatorArgumentVO(), rows, false)
        }
        assertEquals("Taxa de 3,00%", (views[R.id.lblRateSimulator] as IdsText).text.toString())
        val typeOfSale = rows[1] as DataAction
        assertEquals("Pix", typeOfSale.getDataItemView().subtitle)
        assertFalse(typeOfSale.isVisible)
    }

    @Test
    fun `amounts typed in the calculator stop at their hidden decimal separator`() {
        // Both the extension and the installment strategy that reads valueSale are expected to
        // throw this exception.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { "1.234,56".normalizeNumber() }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            SaleCalculatorArgumentVO(valueSale = "100.0").run {
                ItemType.ITEM_INSTALLMENTS.getListStrategy().single().apply(
                    rate, emptyMap(), RuntimeEnvironment.getApplication(), mutableMapOf(), this, mutableListOf(), false
                )
            }
        }
    }
}
