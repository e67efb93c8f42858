/*
 * Provides lazy delegates that look up the screen or tracker config for the current navigation
 * source in WayoutContext and map it through a transform.
 */
package com.daldadex.iti.features.wayout.spec.delegate

import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.wayout.spec.internals.context.WayoutContext
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig

internal fun <T> wayoutScreenConfig(
    source: () -> NavigateWayout.Source?,
    transform: WayoutConfig.() -> T
): Lazy<T?> = lazy {
    // Runs once on first access; a null source skips the lookup, and the result, null included,
    // stays cached.
    source()?.let(WayoutContext::getScreenConfig)?.let(transform)
}

internal fun <T> wayoutTrackerConfig(
    source: () -> NavigateWayout.Source?,
    transform: WayoutTrackerConfig.() -> T
): Lazy<T?> = lazy {
    // Follows the same rule, so the source lambda is read only on first access.
    source()?.let(WayoutContext::getTrackerConfig)?.let(transform)
}
