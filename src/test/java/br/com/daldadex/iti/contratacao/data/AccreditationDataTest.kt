/*
 * Drives the feature's use cases, taken from its own Koin container, against answers queued on the
 * test feature's MockWebServer. Each test checks both the parsed result and the requests the
 * server recorded. MockWebServer hands out queued responses in order, so each test enqueues
 * exactly the answers its calls will use, in the order those calls run. A fresh feature is built
 * for every test instance, and tearDown shuts down whichever feature's server is current at the
 * end.
 */
package br.com.daldadex.iti.contratacao.data

import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationAVMError
import br.com.daldadex.iti.contratacao.data.dto.response.ProposalStatus
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.di.AccreditationKoinContext
import br.com.daldadex.iti.contratacao.domain.usecase.CancelOrderUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchClientSituationUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.LoadPromoCodeUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.RedirectToWayOutUseCase
import br.com.daldadex.iti.contratacao.presentation.AccreditationScreensTestFeature
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The accreditation server's answers through the feature's own Koin, started by AccreditationFeature.initialize. */
@RunWith(RobolectricTestRunner::class)
class AccreditationDataTest {

    /**
     * A var because the way-out test closes this feature and replaces it with one started with a
     * toggle on; tearDown then closes the replacement.
     */
    private var feature = AccreditationScreensTestFeature()

    /**
     * The reified type argument reaches koin.get() without a class literal, and the lookup goes to
     * AccreditationKoinContext rather than a global Koin, so it must run after a feature has been
     * constructed.
     */
    private inline fun <reified T : Any> koinGet(): T = AccreditationKoinContext.koin.get()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `client situation is fetched once, then kept until a refresh asks the server again`() = runBlocking {
        // Two identical answers are queued, but the first two calls should use only one. Traced:
        // the first call makes request 1, the second is served without a request (count stays 1),
        // and the refresh on the last call takes the second answer (count 2).
        repeat(2) {
            feature.server.enqueue(
                MockResponse().setBody(
                    """{"merchant_id":"m-1","proposal_status":"PENDING","allowed_technologies":["PAYMENT_LINK","POS_CHIP_WIFI"]}"""
                )
            )
        }
        val useCase = koinGet<FetchClientSituationUseCase>()

        val first = useCase.fetchClientSituation().first()
        useCase.fetchClientSituation().first()

        assertEquals("m-1", first.merchantId)
        assertEquals(ProposalStatus.PENDING, first.proposalStatus)
        assertEquals(listOf(Technologies.PAYMENT_LINK, Technologies.POS_CHIP_WIFI), first.allowedTechnologies)
        assertEquals(1, feature.server.requestCount)
        // takeRequest returns the earliest recorded request, which is the only one made so far.
        assertEquals("/accreditation/client-situation", feature.server.takeRequest().path)

        useCase.fetchClientSituation(refresh = true).first()
        assertEquals(2, feature.server.requestCount)
    }

    @Test
    fun `promo code answers are the code's price or the failure the server gives`() = runBlocking {
        val useCase = koinGet<LoadPromoCodeUseCase>()
        val request = PromoCodeRequest("ITI10", 300.0, 12)

        // Four outcomes come from the same request: a 200 gives Right with the server's total, a
        // 422 carrying a known code gives an AVMFailure, a 500 gives ServerError(500) whatever its
        // body, and a refused connection gives NoInternetConnection.
        feature.server.enqueue(MockResponse().setBody("""{"voucher_code":"ITI10","total":270.0}"""))
        val taken = useCase.loadPromoCode(request) as Either.Right
        assertEquals(270.0, taken.value.total!!, 0.0)

        feature.server.enqueue(MockResponse().setResponseCode(422).setBody("""{"code":"AVM_ORP03","message":"expired"}"""))
        val expired = useCase.loadPromoCode(request) as Either.Left
        assertEquals(AccreditationAVMError.AVM_ORP03, (expired.value as Failure.AVMFailure).errorResponse.code)

        feature.server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":"OTHER"}"""))
        assertEquals(Either.Left(Failure.ServerError(500)), useCase.loadPromoCode(request))

        // With the server shut down the next call cannot connect; tearDown's later shutdown of the
        // same server is a second call on it.
        feature.server.shutdown()
        assertEquals(Either.Left(Failure.NoInternetConnection), useCase.loadPromoCode(request))
    }

    @Test
    fun `way out is offered only with its toggle on and when the server does not require the redirect`() = runBlocking {
        // With the toggle off the answer is false and the request count stays 0, so the toggle is
        // checked before any call to the server.
        assertEquals(false, koinGet<RedirectToWayOutUseCase>().shouldRedirectToWayOut().first())
        assertEquals(0, feature.server.requestCount)

        feature.close()
        feature = AccreditationScreensTestFeature(enabledToggles = setOf(AccreditationRepositoryImpl.WAY_OUT_TOGGLE))
        val useCase = koinGet<RedirectToWayOutUseCase>()
        // The answers come back inverted: server false gives true (go to the way out), then server
        // true gives false.
        feature.server.enqueue(MockResponse().setBody("false"))
        feature.server.enqueue(MockResponse().setBody("true"))

        assertEquals(true, useCase.shouldRedirectToWayOut().first())
        assertEquals(false, useCase.shouldRedirectToWayOut().first())
    }

    @Test
    fun `a refused order cancellation reaches the screen as a server error`() = runBlocking {
        // A 409 with no body.
        feature.server.enqueue(MockResponse().setResponseCode(409))

        // cancelOrder's flow throws rather than emitting a failure, so runCatching captures the
        // exception; toErrorState then maps that throwable to the screen's error state.
        val error = runCatching { koinGet<CancelOrderUseCase>().cancelOrder("m-1", "o-9").first() }.exceptionOrNull()!!

        assertEquals(StateError<Void?>(Failure.ServerError(409)), error.toErrorState<Void?>())
        // The merchant and order ids passed to cancelOrder both appear in the path.
        assertEquals("/accreditation/merchants/m-1/orders/o-9/cancel", feature.server.takeRequest().path)
    }
}
