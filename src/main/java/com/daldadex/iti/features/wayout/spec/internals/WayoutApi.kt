/*
 * Creates a WayoutSpecScope bound to this Context, runs the block on it and returns the filled
 * scope.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context

public inline fun Context.buildWayoutSpec(
    scope: WayoutSpecScope.() -> Unit
): WayoutSpecScope = WayoutSpecScope(this).apply(scope)
