/*
 * Reports analytics for the receive-Pix error screens: screenTagId picks the variant, and each
 * getter re-checks it on every read to choose the matching continue-button and right-icon tags.
 */
package br.com.daldadex.iti.receivepix.analytics.error

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class ReceivePixErrorAnalyticsTagImpl(
    override val context: Context
) : ReceivePixErrorAnalyticsTag {

    /**
     * Defaults to the no-connection screen. Assigning screenTagId switches which error variant both
     * actions report.
     */
    override var screenTagId: Int = R.string.receive_pix_no_connection_error_screen_tag

    /**
     * This is a getter rather than a stored value, so it follows later changes to screenTagId; for
     * example, setting the maintenance screen tag yields the maintenance continue tag.
     */
    override val continueAction: Action
        get() = buildAction(
            when {
                // Any screenTagId other than the two checked tags falls through to the
                // internal-error tags.
                isNoConnectionError() -> R.string.receive_pix_no_connection_error_continue_button_tag
                isMaintenanceError() -> R.string.receive_pix_maintenance_service_error_continue_button_tag
                else -> R.string.receive_pix_internal_error_continue_button_tag
            }
        )

    /**
     * No left icon action is ever reported here.
     */
    override val leftIconAction: Action? = null

    override val rightIconAction: Action
        get() = buildAction(
            when {
                isNoConnectionError() -> R.string.receive_pix_no_connection_error_right_icon_tag
                isMaintenanceError() -> R.string.receive_pix_maintenance_service_error_right_icon_tag
                else -> R.string.receive_pix_internal_error_right_icon_tag
            }
        )

    private fun isNoConnectionError() =
        screenTagId == R.string.receive_pix_no_connection_error_screen_tag

    private fun isMaintenanceError() =
        screenTagId == R.string.receive_pix_maintenance_service_error_screen_tag
}
