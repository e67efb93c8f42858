/*
 * Checks the limits feature's rules outside the navigation flow. These cover the extra each public
 * route puts on its intent, how ownership codes map, and how the home use case sorts and exposes
 * its data. They also cover how the adjustment view model classifies errors and how two custom
 * views format their numbers. Use cases and the view model are built directly over the fixture
 * repository, and no activity is started.
 */
package br.com.daldadex.iti.limits

import android.app.Application
import android.widget.TextView
import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.LimitTypeBO
import br.com.daldadex.iti.limits.domain.model.OwnershipBO
import br.com.daldadex.iti.limits.domain.model.PeriodBO
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import br.com.daldadex.iti.limits.domain.state.AdjustState
import br.com.daldadex.iti.limits.domain.usecase.AdjustLimitsUseCase
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitsHomeScreenUseCase
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.limits.presentation.LimitsActivity
import br.com.daldadex.iti.limits.presentation.changelimit.AdjustLimitViewModel
import br.com.daldadex.iti.limits.presentation.customview.CounterProgressBar
import br.com.daldadex.iti.limits.presentation.customview.CreditCardFeeView
import br.com.daldadex.iti.limits.tracker.toOwnershipBO
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.RouterException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LimitsRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun everyRouteOpensLimitsActivityWithItsEntryName() {
        val routes = Limits.getRoutes()
        val sent = listOf(
            routes.getHomeIntent(app), routes.getDailyIntent(app), routes.getSameOwnershipListIntent(app),
            routes.getSafeListIntent(app), routes.getDifferentOwnershipIntent(app), routes.getDifferentOwnershipPjIntent(app)
        )
        // Every route targets the same activity, and only the LIMITS extra differs between them.
        sent.forEach { assertEquals(LimitsActivity::class.java.name, it.component!!.className) }
        assertEquals(
            listOf("HOME", "DAILY", "LIST_SAME_OWNERSHIP", "SAFE_LIST", "DIFFERENT_OWNERSHIP", "DIFFERENT_OWNERSHIP_PJ"),
            sent.map { it.getStringExtra("LIMITS") }
        )
    }

    @Test
    fun ownershipCodesMatchExactlyAndUnknownOnesAreNotFound() {
        // Codes are matched exactly and case-sensitively, so lower-case safelist falls to
        // NOT_FOUND.
        assertEquals(OwnershipBO.SAFE_LIST, toOwnershipBO("SAFELIST"))
        assertEquals(OwnershipBO.DIFFERENT_OWNER_PJ, toOwnershipBO("DIFFERENT_OWNER_PJ"))
        assertEquals(OwnershipBO.NOT_FOUND, toOwnershipBO("safelist"))
    }

    @Test
    fun homeScreenSortsInnerComponentsAndItsFaqLinkStopsAtTheHiddenPattern() {
        // runBlocking is needed because invoking the use case suspends.
        val bo = runBlocking { FetchLimitsHomeScreenUseCase(LimitsFixtures.Repository(LimitsFixtures.home))() }

        // The fixture lists SAFELIST (order 2) before SAME_OWNER (order 1); the use case returns
        // them sorted by order, and last() picks the order-2 component.
        assertEquals(listOf("SAME_OWNER", "SAFELIST"), bo.components.last().innerComponents.map { it.key })
        // The FAQ link is cleaned with a pattern the file holds as empty cipher data.
        assertThrows(StringIndexOutOfBoundsException::class.java) { bo.deeplinkFaq.deeplink }
    }

    /**
     * Builds the view model directly over a repository whose adjustment throws the given error,
     * runs one adjustment, and returns whatever adjustState holds afterwards, or null if nothing
     * was set.
     */
    private fun adjustStateFor(error: Throwable): AdjustState? {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply { adjustAnswer = error }
        val viewModel = AdjustLimitViewModel(AdjustLimitsUseCase(repository))
        viewModel.adjustLimit(SelectedLimitBO(LimitTypeBO("PIX"), "SAME_OWNER", PeriodBO.DAY, 10.0, AdjustOperationTypeBO.INCREASE))
        return viewModel.adjustState.value
    }

    @Test
    fun adjustmentErrorsSplitIntoRetryGenericAndNotRetry() {
        // A router exception with status 422 is expected to allow a generic retry, while an
        // unrelated exception allows none.
        assertEquals(AdjustState.ErrorRetryGeneric, adjustStateFor(BackendException.routerException(RouterException("refused", 422))))
        assertEquals(AdjustState.ErrorNotRetry, adjustStateFor(IllegalStateException("bad answer")))
    }

    @Test
    fun counterShowsWhatIsLeftAndSaysItAloud() {
        val counter = CounterProgressBar(app)

        // 3 used out of 10 leaves 7, which is shown as the number and read aloud with the plural
        // text.
        counter.setValueProgress(3, 10)
        assertEquals("7", counter.findViewById<TextView>(R.id.tvValueTransactions).text.toString())
        assertEquals("cpb quantity plural 7", counter.contentDescription)

        // When nothing is left, the description switches to the zero text.
        counter.setValueProgress(10, 10)
        assertEquals("cpb quantity zero", counter.contentDescription)
    }

    @Test
    fun creditCardFeesShowAsPercentagesWithADecimalComma() {
        val view = CreditCardFeeView(app)

        // Fees are shown with two decimals and a comma, so 2.5 becomes 2,50%.
        view.setFeeValues(feeIti = 2.5, feeOther = 4.99)

        assertEquals("2,50%", view.findViewById<TextView>(R.id.tvCreditCardItiValue).text.toString())
        // The other card fee is checked through the group's content description rather than a
        // TextView.
        assertEquals(
            "limits other cards acs 4,99%",
            view.findViewById<androidx.constraintlayout.widget.Group>(R.id.groupOtherCards).contentDescription
        )

        // 0.29 already has two decimals and shows as 0,29%.
        view.setFeeValues(feeIti = 0.29, feeOther = 4.99)
        assertEquals("0,29%", view.findViewById<TextView>(R.id.tvCreditCardItiValue).text.toString())
    }
}
