/*
 * Tests TimeLineItemDetailsViewModel as TimelineModule's generated factory builds it. The
 * attendance and cancel-charge use cases run over the backend's repository, while the bank slip
 * and payment barcode repositories are proxies that answer null. Each test sets the backend
 * answer, builds a view model, calls it and idles the main looper before reading the posted
 * LiveData.
 */
package br.com.daldadex.it.features.timeline.details

import org.robolectric.RuntimeEnvironment
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.features.timeline.di.TimelineModule_ProvidesTimeLineItemDetailViewModelFactory
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimeLineItemDetailsViewModelTest {

    /**
     * Each invoked method's name is passed to answer, and answer's result is returned; both uses
     * here ignore the name and return null.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val backend = ItauBackend()

    @After
    fun tearDown() = backend.shutdown()

    /** The view model as TimelineModule (through its factory) builds it over the app's repository. */
    private fun viewModel(help: Boolean = true, receipt: Boolean = false, cancellation: Boolean = true): TimeLineItemDetailsViewModel {
        val api = backend.repository
        val module = TimelineModule()
        // The toggles go to the factory by position: help, receipt and cancellation fill three
        // slots, and the other two get false.
        return TimelineModule_ProvidesTimeLineItemDetailViewModelFactory.provideTimeLineItemDetailViewModel(
            module, module.provideDownloadPdfBankSlipUseCase(proxy<BankSlipRepository> { null }),
            module.providePaymentBarcodeCancelScheduleUseCase(proxy<PaymentBarcodeRepository> { null }),
            module.provideAttendanceUseCase(api), help, receipt, false, cancellation,
            module.provideTimeLineDetailsCancelCharge(api), false
        )
    }

    @Test
    fun togglesAnswerTheDetailsScreensChecks() {
        val vm = viewModel(help = true, receipt = false, cancellation = true)
        assertTrue(vm.isFeatureEnabled() && vm.isEnabled() && vm.isWithdrawalTaxShown())
        assertFalse(vm.isReversible())
        assertTrue(vm.isEligible())
    }

    @Test
    fun messengerSessionReachesTheScreenAndOpensTheChat() {
        backend.answer(200, """{"data":"s1"}""")
        val vm = viewModel()
        vm.requestMessengerSession()
        ShadowLooper.idleMainLooper()
        // The body {"data":"s1"} becomes RequestMessengerSessionVO("s1"), and the recorded path
        // shows the session call goes to /attendance/messenger/session.
        assertEquals(RequestMessengerSessionVO("s1"), (vm.getMessengerSession().value as StateSuccess).data)
        assertEquals("/attendance/messenger/session", backend.server.takeRequest().path)

        // createChatIntent makes no backend call; it targets ChatMessengerActivity and puts the
        // given code under KEY_MESSAGE.
        val intent = vm.createChatIntent("code", RuntimeEnvironment.getApplication())
        assertEquals(ChatMessengerActivity::class.java.name, intent.component?.className)
        assertEquals("code", intent.getStringExtra(ModularizationRouterImpl.KEY_MESSAGE))
    }

    @Test
    fun messengerSessionFailurePostsTheError() {
        backend.answer(500, "")
        val vm = viewModel()
        // The call goes through startSession and is read through messengerSession; on a 500 the
        // value posted there is a StateError.
        vm.startSession()
        ShadowLooper.idleMainLooper()
        assertTrue(vm.messengerSession().value is StateError)
    }

    @Test
    fun cancelChargeTellsWhetherTheChargeWasCancelled() {
        val charge = TimelineItemDetailsCancelCharge("d", null, "k", 1L)
        backend.answer(200, "{}")
        val ok = viewModel()
        ok.cancelCharge(charge)
        ShadowLooper.idleMainLooper()
        // A 200 posts true and a 500 posts false; using a new view model for each answer keeps the
        // first result out of the second check.
        assertEquals(true, ok.cancelChargeLiveData.value)

        backend.answer(500, "")
        val failed = viewModel()
        failed.cancelCharge(charge)
        ShadowLooper.idleMainLooper()
        assertEquals(false, failed.cancelChargeLiveData.value)
    }
}
