/*
 * Maps the current error screen, held in the mutable pageTag, to the analytics tags for its
 * continue button and right icon. Callers set pageTag to one of the error screen tag resources
 * before reading the actions; it starts at the no-connection screen. Each getter checks pageTag
 * again on every read, so changing it later changes the tags produced.
 */
package br.com.daldadex.iti.salelink.analytics.error

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class SaleLinkErrorAnalyticsTagImpl(
    override val context: Context,
) : SaleLinkErrorAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_no_connection_error_screen_tag

    override val continueAction: Action
        get() {
            // Any pageTag that is not the no-connection, maintenance or business screen falls
            // through to the internal error tag.
            val continueId = when {
                isNoConnectionScreen() -> R.string.sale_link_no_connection_error_continue_button_tag
                isMaintenanceScreen() -> R.string.sale_link_maintenance_service_error_continue_button_tag
                isBusinessScreen() -> R.string.sale_link_business_error_continue_button_tag
                else -> R.string.sale_link_internal_error_continue_button_tag
            }
            return createAction(continueId)
        }

    override val rightIcon: Action
        get() {
            val rightIconTagId = when {
                isNoConnectionScreen() -> R.string.sale_link_no_connection_error_right_icon_tag
                isMaintenanceScreen() -> R.string.sale_link_maintenance_service_error_right_icon_tag
                isBusinessScreen() -> R.string.sale_link_business_error_right_icon_tag
                else -> R.string.sale_link_internal_error_right_icon_tag
            }
            return createAction(rightIconTagId)
        }

    /**
     * Error screens report no left icon action.
     */
    override val leftIcon: Action?
        get() = null

    private fun isNoConnectionScreen() = pageTag == R.string.sale_link_no_connection_error_screen_tag
    private fun isMaintenanceScreen() = pageTag == R.string.sale_link_maintenance_service_error_screen_tag
    private fun isBusinessScreen() = pageTag == R.string.sale_link_business_error_screen_tag
}
