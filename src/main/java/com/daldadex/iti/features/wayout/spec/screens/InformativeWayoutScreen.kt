/*
 * Builds an InformativeWayoutScreenConfig from resource IDs supplied by getters, and only
 * getPrimaryText must be implemented. The getters are Context extension members, so a caller needs
 * both the screen and a Context as receivers.
 */
package com.daldadex.iti.features.wayout.spec.screens

import android.content.Context
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.spec.model.InformativeWayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.screens.config.WayoutScreenConfigBuilder

interface InformativeWayoutScreen : WayoutScreenConfigBuilder<InformativeWayoutScreenConfig> {
    fun Context.getPrimaryText(): Int
    fun Context.getTitleRes(): Int = R.string.module_wayout_receive_document_title
    fun Context.getIconRes(): Int = R.drawable.wayout_documents
    fun Context.getSecondaryText(): Int? = null
    fun Context.getExtraText(): Int? = null
    fun Context.getFooterText(): Int? = null
    fun Context.getButtonTitleRes(): Int = R.string.module_wayout_receive_document_button_title

    /**
     * Arguments are positional and must follow the constructor's parameter order; because all are
     * Int or Int?, swapping two could still compile.
     */
    override fun Context.buildConfig(): InformativeWayoutScreenConfig {
        return InformativeWayoutScreenConfig(
            getIconRes(),
            getTitleRes(),
            getPrimaryText(),
            getButtonTitleRes(),
            getSecondaryText(),
            getExtraText(),
            getFooterText(),
        )
    }
}
