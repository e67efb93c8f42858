/*
 * Checks that the BR Code repository passes a request to QrCodeApi.decode and wraps the outcome in
 * Either. A decoded response becomes Right, and each thrown failure becomes a Left holding a
 * BrCodeResult. Every test builds a fresh repository around an anonymous QrCodeApi whose decode
 * just runs the given lambda, so that lambda alone decides whether the call answers or throws.
 * runBlocking lets load be awaited from a plain JUnit method.
 */
package com.daldadex.iti.common.data.qrcode

import com.daldadex.iti.common.domain.qrcode.entity.BrCodeEmv
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeRequest
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeResponse
import com.daldadex.iti.common.domain.qrcode.model.BrCodeResult
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.flows.paymentconfirmation.backendError
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading a BR Code: the server's decoding, or why it failed. */
@RunWith(RobolectricTestRunner::class)
class BrCodeRepositoryImplTest {

    private val request = BrCodeRequest(BrCodeEmv("000201010212"))

    /**
     * The lambda stands in for the server: it receives the exact request the repository sends and
     * either returns a response or throws.
     */
    private fun repository(answer: (BrCodeRequest) -> BrCodeResponse) =
        BrCodeRepositoryImpl(object : QrCodeApi {
            override fun decode(request: BrCodeRequest) = answer(request)
        }, DefaultDispatcherProvider())

    @Test
    fun `a decoded code comes back as the server read it`() = runBlocking {
        var sent: BrCodeRequest? = null
        val response = BrCodeResponse(null, "hash-1", "Padaria")

        // The lambda stores what it received before answering, so the second assertion can check
        // that load forwards the request unchanged (equal by value).
        val result = repository { sent = it; response }.load(request)

        assertEquals(Either.Right(response), result)
        assertEquals(request, sent)
    }

    @Test
    fun `a failure is told apart as timeout, backend refusal or unknown`() = runBlocking {
        // Three throw types give three results: TimeoutException gives Timeout, the backend
        // refusal gives BackendError, and IllegalStateException falls through to Unknown.
        assertEquals(Either.Left(BrCodeResult.Timeout), repository { throw TimeoutException() }.load(request))

        val refusal = backendError("""{"codigo":"BR01"}""")
        val backend = repository { throw refusal }.load(request)
        // BackendError carries the exception that was thrown, so the refusal built from the error
        // body is compared as part of the result.
        assertTrue((backend as Either.Left).value == BrCodeResult.BackendError(refusal))

        assertEquals(Either.Left(BrCodeResult.Unknown), repository { throw IllegalStateException() }.load(request))
    }
}
