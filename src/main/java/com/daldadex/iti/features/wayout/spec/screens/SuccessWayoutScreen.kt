/*
 * Builds a SuccessWayoutScreenConfig from Context-receiver getters that give resource IDs.
 * Implementers must supply icon, title, hint and badge. Footer, secondary and extra default to
 * null, and the button title defaults to the same resource as on the informative screen.
 */
package com.daldadex.iti.features.wayout.spec.screens

import android.content.Context
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.spec.model.SuccessWayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.screens.config.WayoutScreenConfigBuilder

interface SuccessWayoutScreen : WayoutScreenConfigBuilder<SuccessWayoutScreenConfig> {
    fun Context.getIconRes(): Int
    fun Context.getTitleRes(): Int
    fun Context.getFooterText(): Int? = null
    fun Context.getSecondaryText(): Int? = null
    fun Context.getButtonTitleRes(): Int = R.string.module_wayout_receive_document_button_title
    fun Context.getExtraText(): Int? = null
    fun Context.getHintText(): Int
    fun Context.getBadgeText(): Int?

    override fun Context.buildConfig(): SuccessWayoutScreenConfig {
        // Arguments are positional: hint sits third and footer comes before secondary, so this
        // order must match the constructor's parameters exactly.
        return SuccessWayoutScreenConfig(
            getIconRes(),
            getTitleRes(),
            getHintText(),
            getButtonTitleRes(),
            getFooterText(),
            getSecondaryText(),
            getExtraText(),
            getBadgeText()
        )
    }
}
