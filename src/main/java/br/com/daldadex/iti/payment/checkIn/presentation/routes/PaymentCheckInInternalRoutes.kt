/*
 * Builds the action sheets and intents that move the user between the check-in screens.
 * showGenericSheet picks the sheet constructor from the state's subtype and copies the header,
 * footer and button settings from the state's GenericActionSheet. It wires each button to run its
 * optional action and then dismiss the sheet, and finally shows the sheet. The intent factories
 * only attach extras under fixed string keys, and a receiving screen reads them back with the same
 * keys.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubActivity
import br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus.PaymentStatusActivity
import br.com.daldadex.iti.payment.checkIn.presentation.pixdown.PixOutActivity
import br.com.daldadex.iti.payment.checkIn.presentation.router.PaymentCheckInRouterActivity
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericActionSheetState
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericSheetLayoutRes
import br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet.GenericSheetView
import com.daldadex.ids.components.IdsActionSheet

internal object PaymentCheckInInternalRoutes {

    fun showGenericSheet(context: Context, genericSheetState: GenericActionSheetState) {
        // This when is an expression with no else, so it must cover every subtype of the state;
        // adding a new subtype means adding a branch here.
        val actionSheet = when (genericSheetState) {
            is GenericSheetView -> IdsActionSheet(context, genericSheetState.layoutBody)
            is GenericSheetLayoutRes -> IdsActionSheet(context, genericSheetState.layoutBodyRes)
        }

        actionSheet.apply {
            setHeaderTitle(genericSheetState.genericActionSheet.headerTitle)
            setShowCloseButton(genericSheetState.genericActionSheet.showCloseButton)
            setBgEmptyStyle(genericSheetState.genericActionSheet.bgEmptyStyle)

            // apenas definir o estilo do footer se o footer for visivel
            setFooterVisible(genericSheetState.genericActionSheet.footerIsVisible)
            genericSheetState.genericActionSheet.styleFooter
                .takeIf { genericSheetState.genericActionSheet.footerIsVisible }
                ?.also { setFooterStyle(it) }

            // When the button layout is null, no titles, icon or listeners are set, so primaryAction
            // and secondaryAction can never run.
            getFixedButtonLayout()?.let { buttonLayout ->
                buttonLayout.setPrimaryIcon(genericSheetState.genericActionSheet.primaryButtonIcon)
                buttonLayout.setPrimaryText(genericSheetState.genericActionSheet.primaryButtonTitle)
                buttonLayout.setPrimaryButtonOnClickListener { onPrimaryClick(genericSheetState.genericActionSheet, actionSheet, it) }
                buttonLayout.setSecondaryText(genericSheetState.genericActionSheet.secondaryButtonTitle)
                buttonLayout.setSecondaryButtonOnClickListener { onSecondaryClick(genericSheetState.genericActionSheet, actionSheet, it) }
            }

            // Each call builds a new sheet, so this check only guards the current instance;
            // calling showGenericSheet twice opens two sheets.
            if (!isShowing) show()
        }
    }

    /**
     * The action runs before dismiss, so it executes while the sheet is still open; when
     * primaryAction is null the click only closes the sheet.
     */
    private fun onPrimaryClick(thisRun: GenericActionSheet, actionSheet: IdsActionSheet, view: View?) {
        thisRun.primaryAction?.invoke()
        actionSheet.dismiss()
    }

    /**
     * Works like onPrimaryClick but for the secondary button, running secondaryAction before
     * dismissing the sheet.
     */
    private fun onSecondaryClick(thisRun: GenericActionSheet, actionSheet: IdsActionSheet, view: View?) {
        thisRun.secondaryAction?.invoke()
        actionSheet.dismiss()
    }

    fun createHubIntent(context: Context): Intent = Intent(context, PaymentHubActivity::class.java)

    /**
     * PaymentStatusActivity receives the flag under the key SEND_TO_PIX_HUB.
     */
    fun createStatusIntent(context: Context, sendToPixHub: Boolean): Intent =
        Intent(context, PaymentStatusActivity::class.java)
            .putExtra("SEND_TO_PIX_HUB", sendToPixHub)

    /**
     * PixOutActivity receives sendToPixHub under the key TED_MODE and the subtitle under
     * PIX_OUT_SUBTITLE.
     */
    fun createPixOutIntent(context: Context, sendToPixHub: Boolean, subtitle: String): Intent =
        Intent(context, PixOutActivity::class.java)
            .putExtra("TED_MODE", sendToPixHub)
            .putExtra("PIX_OUT_SUBTITLE", subtitle)

    /**
     * The cast to Parcelable throws ClassCastException if the DTO does not implement it; the value
     * travels under the fully qualified key shown.
     */
    fun createRouterIntent(context: Context, paymentValueInformationDTO: PaymentValueInformationDTO): Intent =
        Intent(context, PaymentCheckInRouterActivity::class.java)
            .putExtra(
                "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION",
                paymentValueInformationDTO as Parcelable
            )

    /**
     * Puts the same payment extra as createRouterIntent and adds the QR extra; here the QR data
     * cannot be null, so callers without a QR code use createRouterIntent instead.
     */
    fun createRouterIntentWithQr(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO
    ): Intent =
        Intent(context, PaymentCheckInRouterActivity::class.java)
            .putExtra(
                "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION",
                paymentValueInformationDTO as Parcelable
            )
            .putExtra(
                "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.EXTRA_QR_CODE_INFO",
                qrCodeInfoDTO as Parcelable
            )
}
