/*
 * Exercises CreatePasswordViewModel's two rule statuses. statusesOf feeds a password to
 * updateStatuses and idles the main looper so the posted values land. It then returns
 * passwordStatus and ruleStatus as a pair. From the assertions, the first status fails on a
 * repeated digit and the second on a numeric run.
 */
package br.com.daldadex.iti.multiplecard

import br.com.daldadex.iti.component.data.CmoFooterStatusView
import br.com.daldadex.iti.multiplecard.presentation.base.MultipleCardComponent
import br.com.daldadex.iti.multiplecard.presentation.password.create.viewmodel.CreatePasswordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The password rules the create password screen shows: no repeated digits, no numeric sequence. */
@RunWith(RobolectricTestRunner::class)
class MultipleCardRulesTest {

    private lateinit var feature: MultipleCardTestFeature
    /**
     * Fetched from the feature's Koin only after setUp has built the feature.
     */
    private lateinit var viewModel: CreatePasswordViewModel

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
        viewModel = object : MultipleCardComponent {}.get()
    }

    @After
    fun tearDown() = feature.close()

    private fun statusesOf(password: String): Pair<CmoFooterStatusView?, CmoFooterStatusView?> {
        viewModel.updateStatuses(password)
        ShadowLooper.idleMainLooper()
        return viewModel.passwordStatus.value to viewModel.ruleStatus.value
    }

    @Test
    fun passwordRules() {
        assertEquals(CmoFooterStatusView.SUCCESS to CmoFooterStatusView.SUCCESS, statusesOf("1357"))
        // 1137 repeats 1 and fails only the first status. 9123 ends in the rising run 123 and 8765
        // is a falling run, so each fails only the second.
        assertEquals(CmoFooterStatusView.ERROR to CmoFooterStatusView.SUCCESS, statusesOf("1137"))
        assertEquals(CmoFooterStatusView.SUCCESS to CmoFooterStatusView.ERROR, statusesOf("9123"))
        assertEquals(CmoFooterStatusView.SUCCESS to CmoFooterStatusView.ERROR, statusesOf("8765"))
    }

    @Test
    fun resetClearsTheRules() {
        // 1111 sets the statuses first, so the reset is shown to move both back to IDLE.
        statusesOf("1111")
        viewModel.resetStatuses()
        ShadowLooper.idleMainLooper()

        assertEquals(CmoFooterStatusView.IDLE, viewModel.passwordStatus.value)
        assertEquals(CmoFooterStatusView.IDLE, viewModel.ruleStatus.value)
    }
}
