// Stand-in for the Datadog v1 RUM API (com.datadog.android.rum), which no registry here serves: only the
// members the code calls. No Datadog SDK is set up here, so GlobalRum holds a monitor that records nothing,
// as the SDK's own does before a monitor is registered.
package com.datadog.android.rum

enum class RumErrorSource { NETWORK, SOURCE }

enum class RumResourceKind { FETCH, NATIVE }

enum class RumActionType { CUSTOM }

interface RumMonitor {
    fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap())

    fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap())

    fun addUserAction(type: RumActionType, name: String, attributes: Map<String, Any?>)

    fun startResource(key: String, method: String, url: String, attributes: Map<String, Any?> = emptyMap())

    fun stopResource(
        key: String,
        statusCode: Int?,
        size: Long?,
        kind: RumResourceKind,
        attributes: Map<String, Any?> = emptyMap(),
    )

    fun stopResourceWithError(
        key: String,
        statusCode: Int?,
        message: String,
        source: RumErrorSource,
        throwable: Throwable,
        attributes: Map<String, Any?> = emptyMap(),
    )

    fun addError(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>)
}

object GlobalRum {
    private var monitor: RumMonitor = object : RumMonitor {
        override fun startView(key: Any, name: String, attributes: Map<String, Any?>) = Unit
        override fun stopView(key: Any, attributes: Map<String, Any?>) = Unit
        override fun addUserAction(type: RumActionType, name: String, attributes: Map<String, Any?>) = Unit
        override fun startResource(key: String, method: String, url: String, attributes: Map<String, Any?>) = Unit
        override fun stopResource(key: String, statusCode: Int?, size: Long?, kind: RumResourceKind, attributes: Map<String, Any?>) = Unit
        override fun stopResourceWithError(
            key: String, statusCode: Int?, message: String, source: RumErrorSource, throwable: Throwable, attributes: Map<String, Any?>,
        ) = Unit
        override fun addError(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
    }

    @JvmStatic
    fun get(): RumMonitor = monitor
}
