/*
 * Checks that the walk-through opt-out persists. Each call builds a fresh view model over a new
 * SharedPreferenceRepositoryImpl on the same Robolectric application, so a skip stored through one
 * instance must be read by the next.
 */
package br.com.daldadex.iti.mybusiness

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.WalkThroughViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalkThroughPreferencesTest {

    private fun viewModel(): WalkThroughViewModel {
        val repository = SharedPreferenceRepositoryImpl(RuntimeEnvironment.getApplication())
        return WalkThroughViewModel(
            SharedPreferenceShowWalkThroughEditUseCase(repository),
            SharedPreferenceShowWalkThroughFetchUseCase(repository)
        )
    }

    @Test
    fun `the walkthrough shows until it is skipped, and stays skipped for a new screen`() {
        // Before any skip is stored, the walk-through is expected to show.
        assertTrue(viewModel().shouldShowWalkThrough())

        viewModel().skipWalkThrough()
        assertFalse(viewModel().shouldShowWalkThrough())
    }
}
