/*
 * Drives AdjustLimitsViewModel through its real fetch and adjust use cases and a real
 * PixLimitsMapper, over a hand-written PixKeyRepository whose fetch and adjust both return one
 * preset Single. Each call's outcome is read from fetchState or adjustState right after the call,
 * with no looper idling in between. The fake also keeps the last adjust request so its field
 * mapping can be checked. The single answer decides success or failure for every call, so one
 * repository cannot pair a good fetch with a failed adjust.
 */
package com.daldadex.iti.features.pixkey.ui.mypixlimits

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.pixkey.model.DifferentOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.model.SameOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeDayResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeEveningResponseBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.AdjustLimitUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AdjustLimitsViewModelTest {

    /**
     * Shared preset response returned by the fake; the fetch test expects this very instance back
     * in the success state, checked with assertSame.
     */
    private val limits = LimitsResponseBO(
        DifferentOwnershipResponseBO(1000.0, 5000.0, 0.0),
        SameOwnershipResponseBO(2000.0, 8000.0, 0.0),
        WithdrawChangeDayResponseBO(500.0, 500.0, 0.0),
        WithdrawChangeEveningResponseBO(100.0, 100.0, 0.0),
        enableRequestLimit = true,
        partialAdjust = false
    )

    private class Repository(private val answer: Single<LimitsResponseBO>) : PixKeyRepository {
        // Last request passed to adjustLimits, null until the first adjust; the adjust test reads
        // it with !!.
        var adjusted: LimitsRequestBO? = null
        override fun fetchLimits() = answer
        override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> {
            adjusted = limitsRequestBO
            return answer
        }
        // blockingGet throws when the answer is a failing Single, so increaseLimits throws where
        // the other methods hand back the failing Single itself.
        override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO) = answer.blockingGet()
        // Single.never() emits nothing, so a call reaching these would leave its state unset
        // rather than fail.
        override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> = Single.never()
        override fun validatePixContact(idBeneficiary: String): Single<com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO> = Single.never()
        override fun getAvailableTransferOptions(): Single<com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO> = Single.never()
    }

    private fun viewModel(repository: Repository) =
        AdjustLimitsViewModel(AdjustLimitUseCase(repository), FetchLimitsUseCase(repository), PixLimitsMapper())

    @Test
    fun fetchShowsTheAccountLimits() {
        val viewModel = viewModel(Repository(Single.just(limits)))

        viewModel.fetchLimits()

        assertSame(limits, (viewModel.fetchState.value as StateSuccess).data)
    }

    @Test
    fun adjustSendsTheFourLimitsInOrder() {
        val repository = Repository(Single.just(limits))
        val viewModel = viewModel(repository)

        // Arguments go in as same-ownership, different-ownership, day withdrawal and evening
        // withdrawal, so 1.0 to 4.0 should land one per group; delta 0.0 demands exact equality.
        viewModel.adjustLimits(1.0, 2.0, 3.0, 4.0)

        assertTrue(viewModel.adjustState.value is StateSuccess)
        val request = repository.adjusted!!
        assertEquals(1.0, request.sameOwnershipRequestBO.requestedLimit, 0.0)
        assertEquals(2.0, request.differentOwnershipRequestBO.requestedLimit, 0.0)
        assertEquals(3.0, request.withdrawChangeDayRequestBO.requestedLimit, 0.0)
        assertEquals(4.0, request.withdrawChangeEveningRequestBO.requestedLimit, 0.0)
    }

    @Test
    fun aCancelledAdjustIsNotAnErrorButACancelledFetchIs() {
        // A network error wrapping an IOException; this one failure is expected to end as
        // StateCancelled for adjust but StateError for fetch.
        val cancelled = BackendException.networkError(IOException("offline"))
        val viewModel = viewModel(Repository(Single.error(cancelled)))

        viewModel.adjustLimits(1.0, 2.0, 3.0, 4.0)
        viewModel.fetchLimits()

        assertTrue(viewModel.adjustState.value is StateCancelled)
        assertTrue(viewModel.fetchState.value is StateError)
    }
}
