/*
 * Tests the transfer value view model as TransferValueModule builds it over the test backend.
 * Local storage and the Pix cache toggle repository are replaced by proxies that return null.
 * limitLeft queues one limits answer, signs in a session with a bank account and returns what
 * applyLimits decided. signOut resets the global session and stops the backend after each test.
 */
package br.com.daldadex.it.features.transfer.value

import android.os.Looper
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.LimitUseCase
import br.com.daldadex.it.model.usecases.modules.TransactionModule
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The transfer value view model, as its module builds it: the limits left today and the typed value's payment check. */
@RunWith(RobolectricTestRunner::class)
class TransferValueViewModelTest {

    private val backend = ItauBackend()
    private val api = backend.repository
    /**
     * Builds a proxy whose every method returns null. Methods with primitive return types would
     * throw on unboxing, so it only fits where those are not called.
     */
    private fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
    private val module = TransferValueModule()
    private val viewModel = module.provideViewModel(
        LimitUseCase(api),
        TransactionModule().provideTransactionUseCase(api, none(LocalRepository::class.java), Gson()),
        module.provideLimitsMapper(),
        FetchPixFlowCacheToggleUseCase(none(FetchPixCacheFlowToggleRepository::class.java))
    )

    @After
    fun signOut() {
        SessionUtil.session = Session()
        backend.shutdown()
    }

    /**
     * The rule reports a limit of 500 with `used` already spent. The default of 200 leaves room
     * and gives true, while 500 leaves none and gives false. The `!!` fails the test if no
     * StateSuccess arrived.
     */
    private fun limitLeft(used: Double = 200.0): Boolean {
        // The answer is built from LimitsResponse and serialized with backend.gson rather than
        // written by hand.
        backend.answer(200, backend.gson.toJson(listOf(LimitsResponse(ruleId = LimitType.MaxValueForP2PPeerDay.ruleId, amountLimit = 500.0, amountInUse = used))))
        SessionUtil.session = Session(bankAccount = BankAccountDTO(bankNumber = "341", agency = "1", accountNumber = "2", accountDigit = "3"))
        var left: Boolean? = null
        viewModel.limitsState().observeForever { if (it is StateSuccess) left = viewModel.applyLimits(it.data) }
        viewModel.loadLimits()
        shadowOf(Looper.getMainLooper()).idle()
        return left!!
    }

    @Test
    fun theLimitsLeftAllowTheTransfer() {
        assertTrue(limitLeft())
    }

    @Test
    fun noLimitLeftStopsTheTransfer() {
        assertFalse(limitLeft(500.0))
    }

    @Test
    fun aRefusedValueShowsItsCheckAndStopsLoading() {
        val loading = mutableListOf<Boolean>()
        // The observer is attached before continueTransfer so both loading changes are recorded.
        viewModel.loadingState().observeForever { loading += it }
        backend.answer(422, """{"error_code":"PYTE001"}""")

        viewModel.continueTransfer(PaymentDTO(amount = 5.0))

        // A 422 whose body carries error_code "PYTE001" must give OverDailyLimit, with loading
        // turned on and then off.
        assertSame(TransactionInfoState.OverDailyLimit, viewModel.paymentTransactionInfo().value)
        assertEquals(listOf(true, false), loading)
    }
}
