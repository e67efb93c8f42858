/*
 * Shows an informational action sheet about new Pix features. It runs the caller's analytics
 * callback, builds a GenericActionSheet with a header, close button and primary footer button,
 * then hands it with a fixed body layout to the internal routes for display.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.actionSheet

import android.content.Context

import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInInternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericSheetLayoutRes

import com.daldadex.ids.components.IdsActionSheet

object FeatureLaunchActionSheet {

    fun showActionSheet(
        context: Context,
        analyticsModal: () -> Unit,
    ) {
        // The callback runs before the sheet is built, so it has already fired if building or
        // showing throws.
        analyticsModal()

        // Titles are resolved from the given Context, so that Context must be able to load this
        // module's string resources.
        val actionSheet = GenericActionSheet(
            headerTitle = context.getString(R.string.payment_checkin_new_features_pix),
            bgEmptyStyle = true,
            showCloseButton = true,
            primaryButtonTitle = context.getString(R.string.payment_checkin_got_it),
            footerIsVisible = true,
            styleFooter = IdsActionSheet.FooterStyle.Primary,
        )

        // The sheet object only defines header and footer; its body content comes from the layout
        // resource paired with it here.
        PaymentCheckInInternalRoutes.showGenericSheet(
            context,
            genericSheetState = GenericSheetLayoutRes(
                layoutBodyRes = R.layout.payment_checkin_action_sheet_feature_launch,
                genericActionSheet = actionSheet
            )
        )
    }
}
