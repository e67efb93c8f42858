/*
 * Launches WayoutActivity for one WayoutSource, first storing any given screen and tracker config
 * in WayoutContext. Both configs and the intent extra use the same source.source value, so what is
 * stored and what the activity receives share one key.
 */
package com.daldadex.iti.features.wayout.initializer

import android.content.Context
import android.content.Intent
import com.daldadex.iti.features.wayout.capture.WayoutActivity
import com.daldadex.iti.features.wayout.spec.internals.WayoutSpecScope
import com.daldadex.iti.features.wayout.spec.internals.context.WayoutContext

object WayoutApi {

    fun start(
        context: Context,
        source: WayoutSource,
        scope: WayoutSpecScope?
    ) {
        // With a null scope no config is written before the launch.
        scope?.also {
            configureContext(it, source)
        }

        Intent(
            context,
            WayoutActivity::class.java
        ).also {
            it.putExtra("EXTRA_KEY_WAYOUT_SOURCE_MAP", source.source)
            context.startActivity(it)
        }
    }

    private fun configureContext(scope: WayoutSpecScope, source: WayoutSource) {
        WayoutContext.apply {
            scope.putScreenConfig(source.source, scope.config)
            scope.putTrackerConfig(source.source, scope.trackerConfig)
        }
    }

}
