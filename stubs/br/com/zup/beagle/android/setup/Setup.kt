// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The SDK's configuration and the registry the renderer reads it from.
package br.com.zup.beagle.android.setup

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
import br.com.zup.beagle.android.widget.WidgetView

enum class Environment { DEBUG, PRODUCTION }

interface BeagleConfig {
    val environment: Environment
    val baseUrl: String
    val isLoggingEnabled: Boolean get() = false
}

/** Maps the design-system tokens a screen names to Android resources. */
abstract class DesignSystem {
    open fun image(id: String): Int? = null
    open fun textStyle(id: String): Int? = null
    open fun buttonStyle(id: String): Int? = null
}

/** Everything an app hands the SDK; init makes it the current one. */
interface BeagleSdk {
    val config: BeagleConfig
    val controllerReference: BeagleControllerReference? get() = null
    val analyticsProvider: AnalyticsProvider? get() = null
    val deepLinkHandler: DeepLinkHandler? get() = null
    val httpClientFactory: HttpClientFactory? get() = null
    val imageDownloader: BeagleImageDownloader? get() = null
    val logger: BeagleLogger? get() = null
    val urlBuilder: UrlBuilder? get() = null
    val viewClient: ViewClient? get() = null
    val designSystem: DesignSystem? get() = null
    val typeAdapterResolver: TypeAdapterResolver? get() = null

    fun registeredActions(): List<Class<Action>> = emptyList()
    fun registeredWidgets(): List<Class<WidgetView>> = emptyList()
    fun registeredOperations(): Map<String, Operation> = emptyMap()

    fun init(application: Application) {
        BeagleEnvironment.application = application
        BeagleEnvironment.beagleSdk = this
    }
}

object BeagleEnvironment {
    var application: Application? = null
    var beagleSdk: BeagleSdk? = null
}
