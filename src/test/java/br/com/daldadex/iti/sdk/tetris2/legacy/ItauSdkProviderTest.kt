/*
 * Checks the backend error handler from ItauSdkProvider. Given a BackendErrorInterceptor, the
 * handler returns whatever mapError builds from the failure. Given null, it falls back to a
 * default handler, which this test expects to throw IndexOutOfBoundsException.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy

import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor
import br.com.daldadex.sdk.android.core.exception.BackendException
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItauSdkProviderTest {

    /**
     * Wraps its cause, so the test can check that the original failure is kept.
     */
    class BalanceUnavailable(cause: Exception) : Exception(cause)

    @Test
    fun `a middleware failure goes through the legacy error interceptor, or reaches the default handler without one`() {
        /**
         * A network BackendException wrapping an IOException, used as the input to both handlers.
         */
        val failure = BackendException.networkError(IOException("offline"))
        val mapper = object : BackendErrorInterceptor {
            override fun mapError(exception: Exception): Throwable = BalanceUnavailable(exception)
        }

        val mapped = ItauSdkProvider.provideBackendErrorHandler(mapper).handleError(failure)
        assertEquals(BalanceUnavailable::class.java, mapped.javaClass)
        /**
         * The mapped error's cause is the same instance, so the handler passes the failure to
         * mapError unchanged.
         */
        assertSame(failure, mapped.cause)

        // Without one, sdk-core's evented handler logs the failure under a hidden message (empty data).
        assertThrows(IndexOutOfBoundsException::class.java) {
            ItauSdkProvider.provideBackendErrorHandler(null).handleError(failure)
        }
    }
}
