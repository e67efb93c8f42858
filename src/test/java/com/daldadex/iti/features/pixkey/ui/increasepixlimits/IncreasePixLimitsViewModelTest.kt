/*
 * Tests how IncreasePixLimitsViewModel saves higher Pix limits through IncreaseLimitUseCase and
 * PixLimitsMapper. A small repository records the request sent to increaseLimits and answers with
 * a lambda that either returns limits or throws. The save helper calls saveMaxLimits with fixed
 * values, idles the main looper and returns the state. Failures are built as BackendException
 * values: a network error, and HTTP errors with a status and JSON body. They are expected to map
 * to cancelled, disabled or error states.
 */
package com.daldadex.iti.features.pixkey.ui.increasepixlimits

import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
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
import com.daldadex.iti.common.domain.pixkey.usecase.IncreaseLimitUseCase
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateDisabled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class IncreasePixLimitsViewModelTest {

    /**
     * Every limits call, fetch, adjust or increase, runs the same answer lambda, so one lambda can
     * drive both success and failure.
     */
    private class Repository(private val answer: () -> LimitsResponseBO) : PixKeyRepository {
        /**
         * Keeps only the last request passed to increaseLimits; it stays null if the view model
         * never called it.
         */
        var request: LimitsMaxRequestBO? = null
        override fun fetchLimits(): Single<LimitsResponseBO> = Single.fromCallable(answer)
        override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> = Single.fromCallable(answer)
        /**
         * The request is recorded before the answer runs, so it is kept even when the lambda
         * throws.
         */
        override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO {
            request = limitsMaxRequestBO
            return answer()
        }
        /**
         * Single.never keeps the key and contact methods pending; these tests do not use them.
         */
        override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> = Single.never()
        override fun validatePixContact(idBeneficiary: String): Single<com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO> = Single.never()
        override fun getAvailableTransferOptions(): Single<com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO> = Single.never()
    }

    /**
     * Limits for both kinds of owner plus day and evening withdraw and change limits, with
     * requests allowed and partial adjustment off.
     */
    private val limits = LimitsResponseBO(
        DifferentOwnershipResponseBO(1000.0, 5000.0, 0.0),
        SameOwnershipResponseBO(2000.0, 8000.0, 0.0),
        WithdrawChangeDayResponseBO(500.0, 500.0, 0.0),
        WithdrawChangeEveningResponseBO(100.0, 100.0, 0.0),
        enableRequestLimit = true,
        partialAdjust = false
    )

    /**
     * A new view model per call, so states from different repositories never mix.
     */
    private fun save(repository: Repository) =
        IncreasePixLimitsViewModel(IncreaseLimitUseCase(repository), PixLimitsMapper()).apply {
            // The same limits in every test: 9000 for one's own accounts and 6000 for other
            // people.
            saveMaxLimits(intraYstLimit = 9000.0, interYstLimit = 6000.0)
            // Work queued on the main looper by the save runs here, so the state is read after it.
            ShadowLooper.idleMainLooper()
        }.state.value

    private fun httpError(status: Int, body: String): BackendException {
        // OkHttp's Response.Builder needs a request, protocol, code and message before build
        // succeeds.
        val raw = Response.Builder().request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(status).message("error").build()
        val errorBody = body.toResponseBody("application/json".toMediaType())
        // Wraps the raw status and the JSON error body into the same kind of BackendException the
        // services raise for HTTP errors.
        return BackendException.httpError(BackendResponse<Any>(raw, null, errorBody), body.toResponseBody("application/json".toMediaType()))
    }

    @Test
    fun sendsOwnAccountsAndOtherPeopleLimitsAndSucceeds() {
        val repository = Repository { limits }

        val state = save(repository)

        assertTrue(state is StateSuccess)
        // intraYstLimit goes into the same-ownership request.
        assertEquals(9000.0, repository.request!!.sameOwnershipRequestBO.requestedLimit, 0.0)
        // interYstLimit goes into the different-ownership request.
        assertEquals(6000.0, repository.request!!.differentOwnershipRequestBO.requestedLimit, 0.0)
    }

    @Test
    fun failuresBecomeCancelledDisabledOrError() {
        // A network error maps to StateCancelled.
        assertTrue(save(Repository { throw BackendException.networkError(IOException("offline")) }) is StateCancelled)
        // A 422 with this body maps to StateDisabled.
        assertTrue(save(Repository { throw httpError(422, "{\"codigo\":\"400\"}") }) is StateDisabled)
        // A 500 maps to StateError.
        assertTrue(save(Repository { throw httpError(500, "{\"codigo\":\"500\"}") }) is StateError)
    }
}
