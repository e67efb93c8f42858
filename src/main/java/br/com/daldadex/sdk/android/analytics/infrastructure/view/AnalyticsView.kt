/*
 * Builds and hands out the analytics view models. createViewModel reads the application context,
 * the feature-toggle setup and two flags from the ServiceBuilder, then builds an
 * SDKAnalyticsContainer from them. It registers that container's useCaseContainer, together with
 * the builder, through AnalyticsViewModelFactory.getInstance. The remaining entry points fetch the
 * factory with the no-argument getInstance and cast it, so they depend on that factory already
 * being available.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.view

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelStoreOwner

import br.com.daldadex.sdk.android.analytics.infrastructure.ServiceBuilder
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates.SDKAnalyticsSetup
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates.SDKAnalyticsSetupImpl
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.di.SDKAnalyticsContainer
import br.com.daldadex.sdk.android.analytics.infrastructure.factory.AnalyticsViewModelFactory
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.ServiceType
import br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel.AnalyticsViewModel

object AnalyticsView {

    /**
     * Missing log and allow-list flags become false. The application service is cast to a non-null
     * Context, so an absent or mistyped service throws. Only the container's useCaseContainer is
     * passed to the factory, not the container itself.
     */
    fun createViewModel(serviceBuilder: ServiceBuilder): AnalyticsViewModelFactory {
        return AnalyticsViewModelFactory.getInstance(
            serviceBuilder,
            injectDependencies(
                context = serviceBuilder.obterServico(ServiceType.APPLICATION) as Context,
                data = serviceBuilder.obterServico(ServiceType.FEATURE_TOGGLES) as SDKAnalyticsSetup?,
                disableLog = serviceBuilder.obterServico(ServiceType.ANALYTICS_LOG_CAT) as Boolean?
                    ?: false,
                allowListDev = serviceBuilder.obterServico(ServiceType.ALLOW_LIST_DEVELOP) as Boolean?
                    ?: false
            ).useCaseContainer
        )
    }

    // Falls back to the default setup when no feature toggles were provided
    private fun injectDependencies(
        context: Context,
        data: SDKAnalyticsSetup?,
        disableLog: Boolean,
        allowListDev: Boolean
    ): SDKAnalyticsContainer {
        return if (data != null) {
            SDKAnalyticsContainer(
                context,
                data,
                disableLog,
                allowListDev
            )
        } else {
            SDKAnalyticsContainer(
                context,
                SDKAnalyticsSetupImpl(),
                disableLog,
                allowListDev
            )
        }
    }

    /**
     * Creates a [ViewModel] of type [T] scoped to the given activity.
     * @return [T] Viewmodel of type [ViewModel]
     */
    fun <T : ViewModel> getInstance(activity: FragmentActivity, clsVm: Class<T>?): T = ViewModelProvider(
        activity as ViewModelStoreOwner,
        AnalyticsViewModelFactory.getInstance() as AnalyticsViewModelFactory
    ).get(clsVm!!)

    /**
     * Works like getInstance(activity, clsVm) but goes through ViewModelProviders.of. Both scope
     * the model to the activity's ViewModelStore, so repeated calls with the same class on one
     * activity give back the stored instance. A null clsVm throws at the !! operator.
     */
    fun <T : ViewModel> getInstances(activity: FragmentActivity, clsVm: Class<T>?): T = ViewModelProviders.of(
        activity,
        AnalyticsViewModelFactory.getInstance() as AnalyticsViewModelFactory
    ).get(clsVm!!)

    /**
     * Return the [AnalyticsViewModel] created by the shared [AnalyticsViewModelFactory]
     * @return instance of [AnalyticsViewModel]
     */
    fun getInstance(): AnalyticsViewModel {
        // Calls create directly instead of using a ViewModelProvider, so no ViewModelStore keeps
        // the returned model across calls or configuration changes.
        return (AnalyticsViewModelFactory.getInstance() as AnalyticsViewModelFactory)
            .create(AnalyticsViewModel::class.java)
    }
}
