/*
 * Builds a LoadingWayoutScreenConfig from getters that have no defaults, so implementers supply
 * every one. The subtitle getter fills title, the body getter fills description and the messages
 * fill tips.
 */
package com.daldadex.iti.features.wayout.spec.screens

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.LoadingWayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.screens.config.WayoutScreenConfigBuilder

interface LoadingWayoutScreen : WayoutScreenConfigBuilder<LoadingWayoutScreenConfig> {

    /**
     * These resource IDs may be null, while getMessages returns plain strings rather than IDs.
     */
    fun Context.getHeaderText(): Int?
    fun Context.getSubtitleRes(): Int?
    fun Context.getBodyRes(): Int?
    fun Context.getFooterRes(): Int?
    fun Context.getMessages(): List<String>

    override fun Context.buildConfig(): LoadingWayoutScreenConfig {
        // Named arguments here, so the header text feeds header whatever the constructor order.
        return LoadingWayoutScreenConfig(
            header = getHeaderText(),
            title = getSubtitleRes(),
            description = getBodyRes(),
            tips = getMessages()
        )
    }

}
