/*
 * Measures rendering of the home structure from cache as a Datadog RUM resource, on top of the
 * inherited view start and stop. startCacheRendering opens the resource, and reportRenderError or
 * finishRendering closes it, so one of them should follow each start. Each call swallows its own
 * exceptions through runCatching.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumResourceKind

class DDHomeIdlFragmentTrackerImpl(
    className: String,
    private val analyticsProvider: HomeAnalyticsProvider
) : DDHomeBaseFragmentTrackerImpl(className), DDHomeIdlFragmentTracker {

    override fun startCacheRendering() {
        runCatching {
            // This key must stay identical to the one in reportRenderError and finishRendering,
            // because the resource is closed by key.
            analyticsProvider.dataDogGlobalRum.startResource(
                key = "HOME_STRUCT_RENDER",
                method = "CACHE",
                url = "SecureStorage"
            )
        }
    }

    override fun reportRenderError(exception: Exception, screen: String) {
        runCatching {
            analyticsProvider.dataDogGlobalRum.stopResourceWithError(
                key = "HOME_STRUCT_RENDER",
                statusCode = null,
                message = "HOME_CACHE_RENDERING_ERROR",
                source = RumErrorSource.SOURCE,
                throwable = exception,
                attributes = mapOf("ScreenValue" to screen)
            )
        }
    }

    override fun finishRendering() {
        runCatching {
            analyticsProvider.dataDogGlobalRum.stopResource(
                key = "HOME_STRUCT_RENDER",
                statusCode = null,
                size = null,
                kind = RumResourceKind.NATIVE,
                attributes = emptyMap()
            )

            // The info log is written only if stopResource did not throw, since both calls share
            // one runCatching block.
            analyticsProvider.dataDogLogger.i("HOME_STRUCT_RENDERING_FINISHED")
        }
    }

    companion object
}
