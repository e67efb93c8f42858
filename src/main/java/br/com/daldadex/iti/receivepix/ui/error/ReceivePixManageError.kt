/*
 * Turns a ReceivePixFailure into a HandleError screen model built from localized strings and
 * drawables, and starts that screen through an ActivityResultLauncher. Callers first call
 * mapFailureToError with a Context, then pass the result to launchError. The class holds no state,
 * so one instance can be reused for any number of failures.
 */
package br.com.daldadex.iti.receivepix.ui.error

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import br.com.daldadex.iti.receivepix.domain.models.HandleError

class ReceivePixManageError {
    /**
     * Only NoInternetConnection and MaintenanceFailure get their own screens. Every other
     * ReceivePixFailure value falls to the internal error, so a new failure type shows that screen
     * until it gets its own branch here.
     */
    fun mapFailureToError(
        context: Context,
        failure: ReceivePixFailure
    ): HandleError = when (failure) {
        ReceivePixFailure.NoInternetConnection -> connectionError(context)
        ReceivePixFailure.MaintenanceFailure -> maintenanceError(context)
        else -> internalError(context)
    }

    /**
     * The launcher comes from the caller and must already be registered there, because this method
     * only forwards the model to it.
     */
    fun launchError(contract: ActivityResultLauncher<HandleError>, model: HandleError) =
        contract.launch(model)

    /**
     * Only this error sets the button's action (retry) and the close action. The other two omit them
     * and get HandleError's defaults.
     */
    private fun connectionError(context: Context): HandleError = HandleError(
        pageTag = R.string.receive_pix_no_connection_error_screen_tag,
        title = context.getString(R.string.receive_pix_error_connection_title),
        subtitle = context.getString(R.string.receive_pix_error_connection_subtitle),
        imageRes = R.drawable.ic_receive_pix_error_connection,
        button = HandleError.HandleErrorButton(
            description = context.getString(R.string.receive_pix_error_connection_button_description),
            action = "RETRY"
        ),
        iconCloseAction = "CLOSE"
    )

    /**
     * Like the other two builders, pageTag takes a raw string resource id, while title, subtitle
     * and the button description are resolved to text with the Context.
     */
    private fun maintenanceError(context: Context): HandleError = HandleError(
        pageTag = R.string.receive_pix_maintenance_service_error_screen_tag,
        title = context.getString(R.string.receive_pix_error_maintenance_title),
        subtitle = context.getString(R.string.receive_pix_error_maintenance_subtitle),
        imageRes = R.drawable.ic_receive_pix_error_maintenance,
        button = HandleError.HandleErrorButton(
            description = context.getString(R.string.receive_pix_error_maintenance_button_description)
        )
    )

    private fun internalError(context: Context): HandleError = HandleError(
        pageTag = R.string.receive_pix_internal_error_screen_tag,
        title = context.getString(R.string.receive_pix_error_internal_title),
        subtitle = context.getString(R.string.receive_pix_error_internal_subtitle),
        imageRes = R.drawable.ic_receive_pix_error_internal,
        button = HandleError.HandleErrorButton(
            description = context.getString(R.string.receive_pix_error_internal_button_description)
        )
    )
}
