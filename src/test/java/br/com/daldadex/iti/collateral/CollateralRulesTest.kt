/*
 * Checks three screenless collateral rules: the retry counter, the mapping of failures to error
 * types and exceptions to CollateralFailure, and the lookup of deep-link routes.
 */
package br.com.daldadex.iti.collateral

import br.com.daldadex.iti.collateral.data.source.remote.CollateralFailure
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.presentation.error.ErrorType
import br.com.daldadex.iti.collateral.retry.RetryDelegateImpl
import br.com.daldadex.iti.collateral.retry.toErrorType
import br.com.daldadex.iti.collateral.routes.deeplinkrouter.DeepLinkRoutes
import java.io.IOException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollateralRulesTest {

    @Test
    fun `three retries are allowed, then every failure shows as unexpected until cleared`() {
        val delegate = RetryDelegateImpl()
        // Three retries are allowed; after the third, canRetry stays false until clear resets the
        // count.
        repeat(3) { assertTrue(delegate.canRetry()); delegate.retry() }
        assertFalse(delegate.canRetry())
        // Once the retries are spent, even a missing connection maps to UNEXPECTED, the type whose
        // error screen hides its retry button.
        assertEquals(ErrorType.UNEXPECTED, toErrorType(CollateralFailure.NoInternetConnection, delegate.canRetry()))
        delegate.clear()
        // After clear the same failure maps to NO_CONNECTION again, and a backend failure maps to
        // FAILED_LOAD.
        assertEquals(ErrorType.NO_CONNECTION, toErrorType(CollateralFailure.NoInternetConnection, delegate.canRetry()))
        assertEquals(ErrorType.FAILED_LOAD, toErrorType(CollateralFailure.BackendCollateralFailure, delegate.canRetry()))
    }

    @Test
    fun `a missing host counts as no connection, other failures as the backend's`() {
        // An IOException caused by UnknownHostException becomes NoInternetConnection, while an
        // unrelated exception counts as a backend failure.
        assertEquals(CollateralFailure.NoInternetConnection, IOException(UnknownHostException("host")).toError())
        assertEquals(CollateralFailure.BackendCollateralFailure, IllegalStateException("boom").toError())
    }

    @Test
    fun `an unknown deep link falls back to the introduction`() {
        assertEquals(DeepLinkRoutes.COLLATERAL_DETAILS, DeepLinkRoutes.fromRouter("colateralgestaometa"))
        // An unrecognised router string does not throw; it resolves to COLLATERAL_INTRODUCTION.
        assertEquals(DeepLinkRoutes.COLLATERAL_INTRODUCTION, DeepLinkRoutes.fromRouter("unknown"))
    }
}
