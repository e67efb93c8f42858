/*
 * Turns a SaleLinkFailure into a HandleError model for an error screen, then hands that model to
 * an activity-result launcher. mapFailure picks one of four private builders. Each builder reads
 * text from the given Context and pairs it with drawable and string resource ids. A caller maps
 * first, then passes the result to launchError. The class keeps no state between calls.
 */
package br.com.daldadex.iti.salelink.ui.error

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.HandleError

internal class SaleLinkManageError {

    /**
     * Three failures have their own screens. Every other SaleLinkFailure falls to the business
     * screen, so NoInternetConnection gives a RETRY button and a CLOSE icon, while any unlisted
     * failure gives GO_TO_SALE_PIX.
     */
    fun mapFailure(
        context: Context,
        failure: SaleLinkFailure
    ): HandleError {

        return when (failure) {
            SaleLinkFailure.NoInternetConnection -> {
                buildNoConnectionError(context)
            }
            SaleLinkFailure.MaintenanceFailure -> {
                buildMaintenanceError(context)
            }
            SaleLinkFailure.BackendFailure -> {
                buildInternalError(context)
            }
            else -> {
                buildBusinessError(context)
            }
        }
    }

    /**
     * Only forwards the model. The launcher must already be registered by its caller, because
     * launch on an unregistered ActivityResultLauncher throws.
     */
    fun launchError(
        contract: ActivityResultLauncher<HandleError>,
        model: HandleError
    ) {
        contract.launch(model)
    }

    private fun buildNoConnectionError(context: Context): HandleError {
        // This is the only builder that sets iconCloseAction ("CLOSE"). Its button sends "RETRY" rather
        // than routing to another module.
        return HandleError(
            pageTag = R.string.sale_link_no_connection_error_screen_tag,
            title = context.getString(R.string.sale_link_error_connection_title),
            subtitle = HandleError.HandleErrorSubtitle(
                firstParagraph = context.getString(R.string.sale_link_error_connection_subtitle)
            ),
            imageRes = R.drawable.ic_sale_link_error_connection,
            button = HandleError.HandleErrorButton(
                description = context.getString(R.string.sale_link_error_connection_button_description),
                action = "RETRY"
            ),
            iconCloseAction = "CLOSE",
        )
    }

    /**
     * The maintenance and business screens share the same action, which shows a pink
     * button that sends "GO_TO_SALE_PIX".
     */
    private fun buildMaintenanceError(context: Context): HandleError {
        // pageTag is passed as a raw resource id, not a resolved string, while title and subtitle
        // are resolved through context now. The subtitle has two paragraphs.
        return HandleError(
            pageTag = R.string.sale_link_maintenance_service_error_screen_tag,
            title = context.getString(R.string.sale_link_error_maintenance_title),
            subtitle = HandleError.HandleErrorSubtitle(
                firstParagraph = context.getString(R.string.sale_link_error_maintenance_subtitle_first_paragraph),
                secondParagraph = context.getString(R.string.sale_link_error_maintenance_subtitle_second_paragraph)
            ),
            imageRes = R.drawable.ic_sale_link_error_maintenance,
            button = HandleError.HandleErrorButton(
                description = context.getString(R.string.sale_link_error_maintenance_button_description),
                isPink = true,
                action = "GO_TO_SALE_PIX"
            )
        )
    }

    /**
     * This is the only builder whose button sets neither action nor isPink, so
     * HandleErrorButton's defaults decide where it leads.
     */
    private fun buildInternalError(context: Context): HandleError {
        // Only firstParagraph is given, so the subtitle's second paragraph takes whatever default
        // HandleErrorSubtitle declares.
        return HandleError(
            pageTag = R.string.sale_link_internal_error_screen_tag,
            title = context.getString(R.string.sale_link_error_internal_title),
            subtitle = HandleError.HandleErrorSubtitle(
                firstParagraph = context.getString(R.string.sale_link_error_internal_subtitle_first_paragraph),
            ),
            imageRes = R.drawable.ic_sale_link_error_internal,
            button = HandleError.HandleErrorButton(
                description = context.getString(R.string.sale_link_error_internal_button_description)
            )
        )
    }

    /**
     * Reached through mapFailure's else branch. It matches the maintenance builder in shape and
     * differs only in the resources it reads.
     */
    private fun buildBusinessError(context: Context): HandleError {
        return HandleError(
            pageTag = R.string.sale_link_business_error_screen_tag,
            title = context.getString(R.string.sale_link_error_business_title),
            subtitle = HandleError.HandleErrorSubtitle(
                firstParagraph = context.getString(R.string.sale_link_error_business_subtitle_first_paragraph),
                secondParagraph = context.getString(R.string.sale_link_error_business_subtitle_second_paragraph)
            ),
            imageRes = R.drawable.ic_sale_link_error_business,
            button = HandleError.HandleErrorButton(
                description = context.getString(R.string.sale_link_error_business_button_description),
                isPink = true,
                action = "GO_TO_SALE_PIX"
            )
        )
    }
}
