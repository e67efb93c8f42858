package com.daldadex.iti.ds.serverdriven

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import br.com.zup.beagle.android.analytics.AnalyticsProvider
import br.com.zup.beagle.android.networking.HttpClientFactory
import com.daldadex.ids.serverdriven.IDSServerDrivenConfig
import com.daldadex.ids.serverdriven.IdsServerDrivenSetup
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsHandler
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsProviderImpl
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.ItiLocalStorageProvider
import com.daldadex.iti.ds.serverdriven.contracts.register.Actions
import com.daldadex.iti.ds.serverdriven.contracts.register.Operations
import com.daldadex.iti.ds.serverdriven.contracts.register.Widgets
import com.daldadex.iti.ds.serverdriven.designSystem.ItiDesignSystem
import com.daldadex.iti.ds.serverdriven.extensions.getIdsItiThemeContext
import com.daldadex.iti.ds.serverdriven.network.ItiImageDownloader
import com.daldadex.iti.ds.serverdriven.network.ServerDrivenHttpClientFactory

/**
 * Central configuration class for the Iti's server-driven architecture.
 *
 * This class initializes and configures the server-driven system with the dependencies
 * it needs, including analytics, networking, and theme components.
 *
 * ### Initialization
 * During initialization, the following dependencies are taken from the network configuration:
 * - **Base URL**: The base URL for the server-driven requests.
 * - **OkHttp Client**: The HTTP client used for network requests.
 * - **Charon Interface**: The interface handed to the HTTP client factory.
 *
 * An analytics provider is configured only when an analytics handler is supplied in the
 * external components.
 *
 * ### How the System Works
 * - During initialization, the system stores the `Application`, theme context, and custom
 * storage mechanism in a shared environment.
 * - The server-driven system is then initialized with the network factory, image downloader,
 * design system, and the registered actions, operations and widgets.
 *
 * @constructor Creates an instance of [ItiServerDrivenSetup] with the provided essential
 * dependencies.
 *
 * @param application The main [Application] instance for accessing global application context.
 * @param idsItiThemeContext The theme context [ContextThemeWrapper].
 * @param itiLocalStorageProvider An optional [ItiLocalStorageProvider] that
 * provides custom local storage capabilities for the system.
 */
data class ItiServerDrivenSetup(
    internal val application: Application,
    internal val idsItiThemeContext: ContextThemeWrapper,
    internal val itiLocalStorageProvider: ItiLocalStorageProvider? = null
) {

    companion object {
        internal lateinit var environment: ItiServerDrivenSetup
            private set

        fun initialize(
            application: Application,
            isDebug: Boolean,
            networkConfig: NetworkConfig,
            externalComponents: ExternalComponents = ExternalComponents()
        ) {
            val idsItiThemeContext = application.getIdsItiThemeContext()
            val itiLocalStorageProvider = externalComponents.itiLocalStorageProvider

            environment = ItiServerDrivenSetup(
                application,
                idsItiThemeContext,
                itiLocalStorageProvider
            )

            IdsServerDrivenSetup.initialize(
                config = IDSServerDrivenConfig(
                    application = application,
                    config = configureBeagleConfig(networkConfig.baseUrl, isDebug),
                    analyticsProvider = externalComponents.itiAnalyticsHandler?.let {
                        configureAnalytics(
                            it
                        )
                    },
                    httpClientFactory = configureFactory(networkConfig),
                    imageDownloader = ItiImageDownloader(),
                    actions = registeredActions(externalComponents),
                    operations = registeredOperations(externalComponents),
                    widgets = registeredWidgets(externalComponents),
                    designSystem = ItiDesignSystem(),
                    adapterResolverList = externalComponents.typeRegisterAdapter
                )
            )
        }

        private fun configureAnalytics(
            itiAnalyticsHandler: ItiServerDrivenAnalyticsHandler
        ): AnalyticsProvider {
            return ItiServerDrivenAnalyticsProviderImpl(itiAnalyticsHandler)
        }

        private fun registeredActions(externalComponents: ExternalComponents) =
            (Actions.register() + externalComponents.actions)

        private fun registeredOperations(
            externalComponents: ExternalComponents
        ) = (Operations.register() + externalComponents.operations)

        private fun registeredWidgets(externalComponents: ExternalComponents) =
            (Widgets.register() + externalComponents.widgets)

        private fun configureBeagleConfig(
            baseUrl: String,
            isDebug: Boolean
        ): ItiAppBeagleConfig = ItiAppBeagleConfig(
            baseUrl,
            provideBeagleEnvironment(isDebug)
        )

        private fun configureFactory(
            networkConfig: NetworkConfig
        ): HttpClientFactory = ServerDrivenHttpClientFactory().also {
            it.okHttpClient = networkConfig.okHttpClient
            it.charonInterface = networkConfig.charonInterface
        }
    }
}
