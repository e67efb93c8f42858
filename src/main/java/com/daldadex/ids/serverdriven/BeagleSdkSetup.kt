/*
 * Implements Beagle's BeagleSdk by passing through the configuration and providers the app
 * supplies, and merging the IDS library's own actions, widgets and operations with the app's.
 * initialize passes the stored application to the SDK's init.
 */
package com.daldadex.ids.serverdriven

import android.app.Application
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.analytics.AnalyticsProvider
import br.com.zup.beagle.android.data.serializer.adapter.generic.TypeAdapterResolver
import br.com.zup.beagle.android.imagedownloader.BeagleImageDownloader
import br.com.zup.beagle.android.logger.BeagleLogger
import br.com.zup.beagle.android.navigation.BeagleControllerReference
import br.com.zup.beagle.android.navigation.DeepLinkHandler
import br.com.zup.beagle.android.networking.HttpClientFactory
import br.com.zup.beagle.android.networking.ViewClient
import br.com.zup.beagle.android.networking.urlbuilder.UrlBuilder
import br.com.zup.beagle.android.operation.Operation
import br.com.zup.beagle.android.setup.BeagleConfig
import br.com.zup.beagle.android.setup.BeagleSdk
import br.com.zup.beagle.android.setup.DesignSystem
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.serverdriven.contracts.register.RegisteredActions
import com.daldadex.ids.serverdriven.contracts.register.RegisteredOperations
import com.daldadex.ids.serverdriven.contracts.register.RegisteredWidgets

/**
 * The Beagle SDK as IDS sets it up: the app's configuration, with the IDS widgets, actions and
 * operations registered ahead of the app's own.
 */
internal class BeagleSdkSetup(
    private val application: Application,
    override val config: BeagleConfig,
    override val controllerReference: BeagleControllerReference?,
    override val analyticsProvider: AnalyticsProvider?,
    override val deepLinkHandler: DeepLinkHandler?,
    override val httpClientFactory: HttpClientFactory?,
    override val imageDownloader: BeagleImageDownloader?,
    override val logger: BeagleLogger?,
    override val urlBuilder: UrlBuilder?,
    override val viewClient: ViewClient?,
    private val actions: List<Class<Action>>,
    private val operations: Map<String, Operation>,
    private val widgets: List<Class<WidgetView>>,
    override val designSystem: DesignSystem?,
    override val typeAdapterResolver: TypeAdapterResolver?,
) : BeagleSdk {

    /**
     * A new list is built on each call, with the IDS actions first and the app's after. List plus
     * keeps duplicates, so a class given by both appears twice.
     */
    override fun registeredActions(): List<Class<Action>> = RegisteredActions.registerActions() + actions

    /**
     * Same merge as for actions: the IDS widgets come first, followed by the app's. Nothing is
     * de-duplicated.
     */
    override fun registeredWidgets(): List<Class<WidgetView>> = RegisteredWidgets.registerWidgets() + widgets

    /**
     * Map plus lets the right-hand map win on a shared key. If both register an operation under
     * the same name, the app's operation replaces the IDS one.
     */
    override fun registeredOperations(): Map<String, Operation> = RegisteredOperations.registerOperations() + operations

    /**
     * The application is kept from construction only to be handed over here.
     */
    fun initialize() = init(application)
}
