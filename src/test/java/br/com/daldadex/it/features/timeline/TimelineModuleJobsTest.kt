package br.com.daldadex.it.features.timeline

import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemSalaryPortability
import br.com.daldadex.it.model.presentation.timeline.TimelineItemGeneric
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCtl
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimelineModuleJobsTest {

    private val module = TimelineModule()

    private fun posting(type: String) = Gson().fromJson("""{"transaction":{"type":"$type"}}""", TimelineItemVO::class.java)

    /** A repository the test does not reach. */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun viewModelShowsPostingsAsRowsByTransactionType() {
        val features = module.provideTimeLineEnabledFeatures(true, false, true, true, false)
        val viewModel = module.providesTimelineViewModel(
            AccountInfoUseCase(proxy(), proxy()), TransactionUseCase(proxy(), proxy<LocalRepository>(), Gson()),
            module.provideTimelineViewMapper(), features)
        viewModel.showPostings(listOf(posting("PIX_CTL_UNBLOCK"), posting("SALARY_PORTABILITY_CREDIT"), posting("TRANSFER_DEBIT")))
        val rows = viewModel.timelineItems.value!!
        assertTrue(rows[0] is TimelineItemPixCtl)
        assertTrue(rows[1] is TimeLineItemSalaryPortability)
        assertTrue(rows[2] is TimelineItemGeneric)
    }

    @Test
    fun chargesManagementCancelPostsTheBackendAnswer() {
        fun api(answer: Single<Any>) = Proxy.newProxyInstance(
            ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)
        ) { _, _, _ -> answer } as ApiRepository
        val charge = TimelineItemDetailsCancelCharge("d", null, "k", 1L)

        val ok = module.provideChargesManagementDetailsViewModel(module.provideTimeLineDetailsCancelCharge(api(Single.just(Any()))))
        ok.cancelCharge(charge)
        val failed = module.provideChargesManagementDetailsViewModel(
            module.provideTimeLineDetailsCancelCharge(api(Single.error(IllegalStateException())))
        )
        failed.cancelCharge(charge)
        ShadowLooper.idleMainLooper()

        assertTrue(ok.getCancelChargeState().value is StateSuccess)
        assertTrue(failed.getCancelChargeState().value is StateError)
    }

    @Test
    fun transferReversalPostsTheTransactionStateOrAGenericError() {
        fun api(answer: Single<*>) = Proxy.newProxyInstance(
            ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)
        ) { _, _, _ -> answer } as ApiRepository
        fun viewModel(answer: Single<*>) =
            module.provideCancellationReceiptViewModel(module.providesTransferReversalUseCase(api(answer), Gson()))

        val ok = viewModel(Single.just(Gson().fromJson("{}", PerformTransactionResponse::class.java)))
        ok.performReversal("t1")
        val failed = viewModel(Single.error<Any>(IllegalStateException()))
        failed.performReversal("t1")

        assertTrue(ok.getPerformState().value is PerformTransactionState.Success)
        assertEquals(PerformTransactionState.GenericError, failed.getPerformState().value)
    }
}
