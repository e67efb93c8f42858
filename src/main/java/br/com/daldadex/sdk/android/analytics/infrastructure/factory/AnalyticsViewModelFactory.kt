/*
 * A ViewModel factory with a private constructor. The two-argument getInstance builds a new
 * factory on every call and remembers it, and the no-argument getInstance returns that remembered
 * factory. create builds an AnalyticsViewModel from the stored ServiceBuilder and use case
 * container, and hands any other class to NewInstanceFactory.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.sdk.android.analytics.infrastructure.ServiceBuilder
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.di.SDKAnalyticsContainer
import br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel.AnalyticsViewModel

/**
 * Makes the [AnalyticsViewModel] of the services and use cases the SDK was started with.
 */
class AnalyticsViewModelFactory private constructor(
    private val serviceBuilder: ServiceBuilder,
    private val useCaseContainer: SDKAnalyticsContainer.UseCaseContainer
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AnalyticsViewModel::class.java)) {
            AnalyticsViewModel(serviceBuilder, useCaseContainer) as T
        } else {
            // Other classes go to NewInstanceFactory, which needs a no-argument constructor.
            super.create(modelClass)
        }

    companion object {
        /**
         * Replaced by every two-argument getInstance call.
         */
        private var instance: AnalyticsViewModelFactory? = null

        fun getInstance(
            serviceBuilder: ServiceBuilder,
            useCaseContainer: SDKAnalyticsContainer.UseCaseContainer
        ): AnalyticsViewModelFactory = AnalyticsViewModelFactory(serviceBuilder, useCaseContainer).also { instance = it }

        /** The factory of the last start, or null before the SDK was started. */
        fun getInstance(): AnalyticsViewModelFactory? = instance
    }
}
