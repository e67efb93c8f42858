/*
 * Checks, under Robolectric, that LoanOriginationRouterImpl's plain loan intent and its flow
 * intent both target the same loading activity class. It also checks that
 * AfterSalesFeatureToggleImpl.isEnabled throws ArrayIndexOutOfBoundsException for a plain key.
 */
package br.com.daldadex.it.features.loan

import android.content.Context
import br.com.daldadex.it.features.loan.aftersales.AfterSalesFeatureToggleImpl
import br.com.daldadex.it.features.loan.implementation.LoanOriginationRouterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoanImplementationTest {

    /**
     * An application context is enough here, because each builder takes a Context and the test
     * reads only the built intent's component.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `the app's loan routes open the loan feature's loading screen`() {
        val router = LoanOriginationRouterImpl()
        assertEquals(LOADING, router.buildLoanIntent(context).component?.className)
        // The flow variant gets true and "fgts" and is expected to resolve to the same class name
        // as the plain intent.
        assertEquals(LOADING,
            router.buildLoanIntentForFlow(context, true, "fgts").component?.className)
    }

    @Test
    fun `the after-sales toggle check stops at its hidden key`() {
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { AfterSalesFeatureToggleImpl().isEnabled("toggle") }
    }

    private companion object {
        /**
         * Compared against component?.className, so an intent with no component makes the
         * assertion fail with null instead of throwing.
         */
        const val LOADING = "br.com.daldadex.iti.feature.features.home.ui.loading.LoanOriginationLoadingActivity"
    }
}
