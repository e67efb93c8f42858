package br.com.daldadex.iti.receivepix.analytics.error

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class ReceivePixErrorAnalyticsTagImpl(
    private val context: Context
) : ReceivePixErrorAnalyticsTag {

    /**
     * Defaults to the no-connection screen. setScreenTagId switches which error variant both
     * actions report.
     */
    private var screenTagId: Int = R.string.receive_pix_no_connection_error_screen_tag

    override fun getContext(): Context = context

    override fun getContinueAction(): Action {
        return buildAction(
            when {
                isNoConnectionError() -> R.string.receive_pix_no_connection_error_continue_button_tag
                isMaintenanceError() -> R.string.receive_pix_maintenance_service_error_continue_button_tag
                else -> R.string.receive_pix_internal_error_continue_button_tag
            }
        )
    }

    override fun getScreenTagId(): Int = screenTagId

    override fun setScreenTagId(value: Int) {
        screenTagId = value
    }

    /**
     * This screen has no left icon, so no action is built.
     */
    override fun getLeftIconAction(): Action? = null

    override fun getRightIconAction(): Action {
        return buildAction(
            when {
                isNoConnectionError() -> R.string.receive_pix_no_connection_error_right_icon_tag
                isMaintenanceError() -> R.string.receive_pix_maintenance_service_error_right_icon_tag
                else -> R.string.receive_pix_internal_error_right_icon_tag
            }
        )
    }

    /**
     * The error type is inferred only by comparing resource IDs. A new error screen reports as
     * internal unless it gets its own branch.
     */
    private fun isNoConnectionError() =
        getScreenTagId() == R.string.receive_pix_no_connection_error_screen_tag

    private fun isMaintenanceError() =
        getScreenTagId() == R.string.receive_pix_maintenance_service_error_screen_tag
}
