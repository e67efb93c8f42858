/*
 * Tests ChangePaymentMethodViewModel over the test backend's repository, with local storage
 * replaced by a proxy that returns null from every method. The view model is built directly with
 * its flag set to true, because a test below expects the module's provider to throw. The other
 * tests check which method is selected and which cards are offered from a mixed list, and how a
 * refused payment is reported.
 */
package br.com.daldadex.it.features.transfer.changepayment

import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.modules.TransactionModule
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The change-payment-method view model: the methods it offers and the payment it checks. */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentMethodViewModelTest {

    private val backend = ItauBackend()

    @After
    fun tearDown() = backend.shutdown()
    private val local = Proxy.newProxyInstance(LocalRepository::class.java.classLoader, arrayOf(LocalRepository::class.java)) { _, _, _ -> null } as LocalRepository
    private val useCase = TransactionModule().provideTransactionUseCase(backend.repository, local, Gson())
    private val viewModel = ChangePaymentMethodViewModel(useCase, true)

    @Test
    fun theModuleStopsAtTheRegisterCardToggleHiddenKey() {
        // Building through ChangePaymentMethodModule must throw ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { ChangePaymentMethodModule().providesViewModel(useCase) }
    }

    @Test
    fun theAccountIsSelectedAndActiveCardsOffered() {
        val account = PaymentMethodVO(type = "BANK_ACCOUNT")
        val card = PaymentMethodVO(type = "CARD", status = "AVAILABLE")
        val inactive = PaymentMethodVO(type = "CARD", status = "INACTIVE", cardStatus = "X")

        // The list holds an account, an available card and an inactive card. The account instance
        // itself must be selected, and only the available card must be offered.
        viewModel.setPaymentMethods(listOf(account, card, inactive))

        assertSame(account, viewModel.getSelectedPaymentMethod())
        assertEquals(listOf(card), viewModel.getActiveCardPaymentMethods())
    }

    @Test
    fun aRefusedPaymentShowsItsCheck() {
        // A 422 whose body carries error_code "PYTE001" must set
        // TransactionInfoState.OverDailyLimit on the info LiveData.
        backend.answer(422, """{"error_code":"PYTE001"}""")
        viewModel.processPayment(PaymentDTO(amount = 5.0))
        assertSame(TransactionInfoState.OverDailyLimit, viewModel.getTransactionInfoLiveData().value)
    }
}
