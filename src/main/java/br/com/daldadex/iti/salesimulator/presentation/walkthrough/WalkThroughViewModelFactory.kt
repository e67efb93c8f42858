/*
 * Builds a WalkThroughViewModel by hand, assembling its use cases from the application context and
 * analytics object held by SaleSimulatorInitializer.
 */
package br.com.daldadex.iti.salesimulator.presentation.walkthrough

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.salesimulator.data.repository.sharedpreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.salesimulator.data.tracker.analytics.walkthrough.SaleSimulatorWalkThroughAnalyticsTagImpl
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.WalkThroughAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.sharepreferencies.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.sharepreferencies.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer

class WalkThroughViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both lookups use !!, so creation throws NullPointerException if the initializer has no
        // current params.
        val context = SaleSimulatorInitializer.getCurrentParams()!!.getApplication()
        val analytics = SaleSimulatorInitializer.getCurrentParams()!!.getAnalytics()
        val walkTroughAnalytics =
            SaleSimulatorWalkThroughAnalyticsTagImpl(analytics)
        // One repository instance backs both the fetch and the edit use case, so they read and
        // write through the same object.
        val sharedPreferencesRepository = SharedPreferenceRepositoryImpl(context)
        val fetchUseCase = SharedPreferenceShowWalkThroughFetchUseCase(sharedPreferencesRepository)
        val editUseCase = SharedPreferenceShowWalkThroughEditUseCase(sharedPreferencesRepository)
        val analyticsUseCase = WalkThroughAnalyticsUseCase(walkTroughAnalytics)
        // modelClass is not consulted: whatever type is requested, a WalkThroughViewModel is
        // returned under an unchecked cast, and each create call builds a new set of dependencies.
        return WalkThroughViewModel(editUseCase, fetchUseCase, analyticsUseCase) as T
    }
}
