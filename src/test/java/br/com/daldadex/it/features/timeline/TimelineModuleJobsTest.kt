/*
 * Drives timeline view models built by TimelineModule's provider methods against a scripted
 * backend and checks what each posts to its LiveData. Each test sets canned HTTP answers with
 * backend.answer before triggering the action, then idles the main looper so results posted from
 * background work are in place before the asserts. Repositories the flows never touch are filled
 * with proxies that return null from every method, and the backend is shut down after each test.
 */
package br.com.daldadex.it.features.timeline

import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemSalaryPortability
import br.com.daldadex.it.model.presentation.timeline.TimelineItemGeneric
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCtl
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimelineModuleJobsTest {

    private val module = TimelineModule()
    private val backend = ItauBackend()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Parses a minimal TimelineItemVO with only transaction.type set, so the view model's choice
     * of row depends on the type alone.
     */
    private fun posting(type: String) = Gson().fromJson("""{"transaction":{"type":"$type"}}""", TimelineItemVO::class.java)

    /** A repository the test does not reach. */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun viewModelShowsPostingsAsRowsByTransactionType() {
        val features = module.provideTimeLineEnabledFeatures(true, false, true, true, false)
        val viewModel = module.providesTimelineViewModel(
            AccountInfoUseCase(backend.repository, proxy()), TransactionUseCase(backend.repository, proxy<LocalRepository>(), Gson()),
            module.provideTimelineViewMapper(), features)
        // Rows keep the order of the postings: the PIX_CTL type and the salary portability type
        // each get their own row class, while TRANSFER_DEBIT falls back to the generic row.
        viewModel.showPostings(listOf(posting("PIX_CTL_UNBLOCK"), posting("SALARY_PORTABILITY_CREDIT"), posting("TRANSFER_DEBIT")))
        val rows = viewModel.timelineItems.value!!
        assertTrue(rows[0] is TimelineItemPixCtl)
        assertTrue(rows[1] is TimeLineItemSalaryPortability)
        assertTrue(rows[2] is TimelineItemGeneric)
    }

    @Test
    fun chargesManagementCancelPostsTheBackendAnswer() {
        val charge = TimelineItemDetailsCancelCharge("d", null, "k", 1L)
        fun viewModel() = module.provideChargesManagementDetailsViewModel(module.provideTimeLineDetailsCancelCharge(backend.repository))

        // The 200 answer is set before the first view model's cancel and the 500 before the
        // second's. Both calls run before the looper is idled, so both states are read together
        // afterwards.
        backend.answer(200, "{}")
        val ok = viewModel().apply { cancelCharge(charge) }
        backend.answer(500, "")
        val failed = viewModel().apply { cancelCharge(charge) }
        ShadowLooper.idleMainLooper()

        assertTrue(ok.getCancelChargeState().value is StateSuccess)
        assertTrue(failed.getCancelChargeState().value is StateError)
    }

    @Test
    fun transferReversalPostsTheTransactionStateOrAGenericError() {
        fun viewModel() = module.provideCancellationReceiptViewModel(module.providesTransferReversalUseCase(backend.repository, Gson()))

        backend.answer(200, "{}")
        val ok = viewModel().apply { performReversal("t1") }
        backend.answer(500, "")
        val failed = viewModel().apply { performReversal("t1") }
        ShadowLooper.idleMainLooper()
        // takeRequest returns the earliest recorded request, which is the first reversal's, and
        // its path shows that performReversal posts to /transfers/reversal.
        assertEquals("/transfers/reversal", backend.server.takeRequest().path)

        assertTrue(ok.getPerformState().value is PerformTransactionState.Success)
        // A failed reversal posts the GenericError object itself, so this asserts equality rather
        // than a type check.
        assertEquals(PerformTransactionState.GenericError, failed.getPerformState().value)
    }
}
