package com.daldadex.iti.features.wayout.spec.screens.config

import android.content.Context

/** A way-out screen of a feature: the config the way-out screens show, built with a Context. */
interface WayoutScreenConfigBuilder<T> {
    fun Context.buildConfig(): T
}
