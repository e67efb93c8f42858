/*
 * Holds the settings a host app supplies for server-driven UI and turns them into a
 * BeagleSdkSetup. IDSServerDrivenConfig carries the application, the BeagleConfig and optional
 * providers. intoBeagleSdkSetup forwards each field unchanged, except that the resolver list
 * becomes a single IDSTypeAdapterResolverImpl that merges the registered adapters with the
 * caller's.
 */
package com.daldadex.ids.serverdriven

import android.app.Application
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.analytics.AnalyticsProvider
import br.com.zup.beagle.android.imagedownloader.BeagleImageDownloader
import br.com.zup.beagle.android.logger.BeagleLogger
import br.com.zup.beagle.android.navigation.BeagleControllerReference
import br.com.zup.beagle.android.navigation.DeepLinkHandler
import br.com.zup.beagle.android.networking.HttpClientFactory
import br.com.zup.beagle.android.networking.ViewClient
import br.com.zup.beagle.android.networking.urlbuilder.UrlBuilder
import br.com.zup.beagle.android.operation.Operation
import br.com.zup.beagle.android.setup.BeagleConfig
import br.com.zup.beagle.android.setup.DesignSystem
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolver
import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolverImpl
import com.daldadex.ids.serverdriven.contracts.register.RegisteredController
import com.daldadex.ids.serverdriven.contracts.register.RegisteredTypeAdapters

/**
 * Only application and config must be given. controllerReference defaults to RegisteredController
 * rather than null, and every other field defaults to null or an empty collection.
 */
data class IDSServerDrivenConfig(
    val application: Application,
    val config: BeagleConfig,
    val controllerReference: BeagleControllerReference? = RegisteredController,
    val analyticsProvider: AnalyticsProvider? = null,
    val deepLinkHandler: DeepLinkHandler? = null,
    val httpClientFactory: HttpClientFactory? = null,
    val imageDownloader: BeagleImageDownloader? = null,
    val logger: BeagleLogger? = null,
    val urlBuilder: UrlBuilder? = null,
    val viewClient: ViewClient? = null,
    val actions: List<Class<Action>> = emptyList(),
    val operations: Map<String, Operation> = emptyMap(),
    val widgets: List<Class<WidgetView>> = emptyList(),
    val designSystem: DesignSystem? = null,
    val adapterResolverList: List<IDSTypeAdapterResolver> = emptyList()
)

/**
 * The arguments are passed by position, so this order has to match the order of BeagleSdkSetup's
 * parameters.
 */
internal fun IDSServerDrivenConfig.intoBeagleSdkSetup(): BeagleSdkSetup {
    return BeagleSdkSetup(
        application,
        config,
        controllerReference,
        analyticsProvider,
        deepLinkHandler,
        httpClientFactory,
        imageDownloader,
        logger,
        urlBuilder,
        viewClient,
        actions,
        operations,
        widgets,
        designSystem,
        adapterResolverList.buildTypeAdapters()
    )
}

/**
 * The registered adapters come first and the caller's resolvers are appended after them. An empty
 * list leaves only the registered adapters.
 */
private fun List<IDSTypeAdapterResolver>.buildTypeAdapters(): IDSTypeAdapterResolverImpl {
    return IDSTypeAdapterResolverImpl(
        RegisteredTypeAdapters.registerTypeAdapters() + this
    )
}
