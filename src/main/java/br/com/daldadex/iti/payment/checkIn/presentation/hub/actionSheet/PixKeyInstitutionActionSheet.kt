/*
 * Builds and shows a confirmation sheet for moving a Pix key to another institution. The analytics
 * callback runs first. A detached body view is then inflated and filled from the value object,
 * paired with a two-button footer in a GenericActionSheet, and passed to
 * PaymentCheckInInternalRoutes.showGenericSheet.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.actionSheet

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeInstitutionVO
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInInternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericSheetView
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText

internal object PixKeyInstitutionActionSheet {
    fun setupPixKeyInstitutionActionSheet(
        analyticsModal: () -> Unit,
        context: Context,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        pixKeyChangeInstitutionVO: PixKeyChangeInstitutionVO
    ) {
        // Called before inflation, so the modal event is reported before the sheet is built.
        analyticsModal()

        // Inflated with no parent, so the view stays detached until showGenericSheet places it as
        // the sheet body.
        val genericSheet = View.inflate(
            context,
            R.layout.payment_checkin_action_sheet_institution,
            null
        )

        // Each lookup is lazy, but all five are read just below, so every one resolves within this
        // call.
        val ownerPixKey by lazy { genericSheet.findViewById<IdsText>(R.id.owner_pix_key) }
        val ownerChangeInstitution by lazy { genericSheet.findViewById<LinearLayoutCompat>(R.id.ll_owner_change_institution) }
        val fromInstitution by lazy { genericSheet.findViewById<IdsText>(R.id.from_institution) }
        val toInstitution by lazy { genericSheet.findViewById<IdsText>(R.id.to_institution) }
        val llKeyChange by lazy { genericSheet.findViewById<LinearLayoutCompat>(R.id.ll_key_change) }

        // Both formatted labels are used as the visible texts and also joined into one content
        // description, so a screen reader reads the from and to institutions as a single phrase.
        val from = context.getString(R.string.payment_checkin_from, pixKeyChangeInstitutionVO.institutionOld)
        val to = context.getString(R.string.payment_checkin_to, pixKeyChangeInstitutionVO.institution)

        ownerPixKey.apply {
            setText(pixKeyChangeInstitutionVO.name)
        }
        ownerChangeInstitution.contentDescription =
            context.getString(R.string.payment_checkin_change_pix_institution_accessibility, pixKeyChangeInstitutionVO.name)
        fromInstitution.text = from
        toInstitution.text = to
        llKeyChange.contentDescription = "$from, $to"

        // The footer slots are crossed: the continue button in the secondary slot runs the
        // caller's primaryAction, and the back button in the primary slot runs secondaryAction.
        val sheet = GenericActionSheet(
            headerTitle = context.getString(R.string.payment_checkin_change_key_pix),
            bgEmptyStyle = false,
            footerIsVisible = true,
            secondaryButtonTitle = context.getString(R.string.payment_checkin_continue),
            secondaryAction = { primaryAction() },
            primaryButtonTitle = context.getString(R.string.payment_checkin_back),
            primaryAction = { secondaryAction() },
            styleFooter = IdsActionSheet.FooterStyle.Sided
        )
        PaymentCheckInInternalRoutes.showGenericSheet(
            context = context,
            genericSheetState = GenericSheetView(
                layoutBody = genericSheet,
                genericActionSheet = sheet,
            )
        )
    }
}
