/*
 * Builds and shows a bottom action sheet that tells the user a Pix key is moving from one
 * institution to another. The single public method first runs the analytics callback, then
 * inflates the sheet body and fills its texts and accessibility descriptions from the
 * PixKeyChangeOwnerVO. It then wraps that body with a titled footer of continue and back buttons
 * and hands both to PaymentCheckInInternalRoutes.showGenericSheet. Each view lookup is wrapped in
 * a lazy but resolved immediately through the private getters at the end.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.actionSheet

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeOwnerVO
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInInternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericSheetView
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText

object PixKeyOwnerActionSheet {
    /**
     * The analytics callback runs before any inflation, so it fires even if building the sheet
     * later fails; the call returns nothing.
     */
    fun setupPixKeyOwnerActionSheet(
        analyticsModal: () -> Unit,
        context: Context,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        pixKeyChangeOwnerVO: PixKeyChangeOwnerVO
    ) {
        analyticsModal()
        val pixOwnerActionSheetView =
            View.inflate(context, R.layout.payment_checkin_action_sheet_owner, null)
        // Each lazy is forced exactly once by its getter below, so findViewById runs right after
        // inflation on the detached view.
        val keyPixText = lazy { pixOwnerActionSheetView.findViewById<IdsText>(R.id.key_pix) }
        val fromInstitutionText =
            lazy { pixOwnerActionSheetView.findViewById<IdsText>(R.id.from_institution) }
        val toInstitutionText =
            lazy { pixOwnerActionSheetView.findViewById<IdsText>(R.id.to_institution) }
        val llKeyPixLayout =
            lazy { pixOwnerActionSheetView.findViewById<LinearLayoutCompat>(R.id.ll_key_pix) }
        val llKeyChangeLayout =
            lazy { pixOwnerActionSheetView.findViewById<LinearLayoutCompat>(R.id.ll_key_change) }

        // These formatted strings are built once and reused both as visible text and inside the
        // change row's accessibility description.
        val fromInstitution =
            context.getString(R.string.payment_checkin_from, pixKeyChangeOwnerVO.nameOld)
        val toInstitution =
            context.getString(R.string.payment_checkin_to, pixKeyChangeOwnerVO.name)

        getKeyPixText(keyPixText).text = pixKeyChangeOwnerVO.keyPixValue
        getFromInstitutionText(fromInstitutionText).text = fromInstitution
        getToInstitutionText(toInstitutionText).text = toInstitution
        // Setting contentDescription on the row containers lets a screen reader announce each row
        // as one phrase instead of separate texts.
        getLlKeyPixLayout(llKeyPixLayout).contentDescription =
            context.getString(
                R.string.payment_checkin_pix_key_accessibility,
                pixKeyChangeOwnerVO.keyPixValue
            )
        getLlKeyChangeLayout(llKeyChangeLayout).contentDescription =
            context.getString(
                R.string.payment_checkin_transferred_accessibility,
                fromInstitution,
                toInstitution
            )
        // The caller's callbacks are wrapped in fresh lambdas and passed as the primary (continue)
        // and secondary (back) button actions.
        val modal = GenericActionSheet(
            context.getString(R.string.payment_checkin_change_key_pix),
            bgEmptyStyle = false,
            showCloseButton = true,
            primaryButtonTitle = context.getString(R.string.payment_checkin_continue),
            footerIsVisible = true,
            primaryAction = { primaryAction() },
            secondaryButtonTitle = context.getString(R.string.payment_checkin_back),
            secondaryAction = { secondaryAction() },
            styleFooter = IdsActionSheet.FooterStyle.Sided,
            )

        // The inflated body and the sheet settings travel together in GenericSheetView.
        PaymentCheckInInternalRoutes.showGenericSheet(
            context = context,
            genericSheetState = GenericSheetView(
                layoutBody = pixOwnerActionSheetView,
                genericActionSheet = modal
            )
        )
    }

    /**
     * These getters only read Lazy.value, which triggers the view lookup on first access.
     */
    private fun getKeyPixText(lazy: Lazy<IdsText>): IdsText = lazy.value

    private fun getFromInstitutionText(lazy: Lazy<IdsText>): IdsText = lazy.value

    private fun getToInstitutionText(lazy: Lazy<IdsText>): IdsText = lazy.value

    private fun getLlKeyPixLayout(lazy: Lazy<LinearLayoutCompat>): LinearLayoutCompat =
        lazy.value

    private fun getLlKeyChangeLayout(lazy: Lazy<LinearLayoutCompat>): LinearLayoutCompat =
        lazy.value
}
