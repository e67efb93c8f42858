/*
 * Builds the two clipboard action sheets from inflated layouts and string resources. Each create
 * method fills its content view and hands it to a shared builder that applies common behaviour and
 * the secondary button text. It then sets a case-specific title and primary button text. Finally
 * it wraps the sheet in the matching subtype, with the listener bound. The Pix key sheet shows the
 * key's formatted value and a message naming the key type. The QR code sheet shows a fixed
 * description.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet

import android.content.Context
import android.view.View
import br.com.daldadex.iti.paymentclipboard.R
import br.com.daldadex.iti.paymentclipboard.presentation.utils.PixKeyType
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.PixKey
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.QRCodePix
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText

class PaymentClipboardActionSheetFactoryImpl : PaymentClipboardActionSheetFactory {

    override fun createPixKeySheet(
        key: PixKey,
        listener: ClipboardActionSheetListener,
        context: Context
    ): PaymentClipboardActionSheet {
        // The layout is inflated without a parent because the sheet takes the view as its content.
        val content = View.inflate(context, R.layout.payment_clipboard_pix_key_as_content, null)
        content.findViewById<IdsText>(R.id.pix_key_as_value).text = key.formattedValue
        content.findViewById<IdsText>(R.id.pix_key_as_title).text = buildCopiedMessage(key.type, context)

        val actionSheet = createSheet(context, content)
        actionSheet.setTitle(context.getString(R.string.payment_clipboard_pix_transfer))
        // The primary text is set only when the sheet exposes a fixed button layout.
        actionSheet.getFixedButtonLayout()?.let {
            it.setPrimaryText(context.getString(R.string.payment_clipboard_continue))
        }
        // Binding inside apply means the returned sheet already forwards its events to the
        // listener.
        return PixKeyActionSheet(actionSheet).apply {
            bindListener(listener)
        }
    }

    override fun createQrCodeSheet(
        pix: QRCodePix,
        listener: ClipboardActionSheetListener,
        context: Context
    ): PaymentClipboardActionSheet {
        val content = View.inflate(context, R.layout.payment_clipboard_qrcode_pix_as_content, null)
        content.findViewById<IdsText>(R.id.qrcode_as_description).text = context.getString(R.string.payment_clipboard_copied_qrcode_pix)

        val actionSheet = createSheet(context, content)
        actionSheet.setTitle(context.getString(R.string.payment_clipboard_qrcode_pix))
        actionSheet.getFixedButtonLayout()?.let {
            it.setPrimaryText(context.getString(R.string.payment_clipboard_pay))
        }
        return QRCodeActionSheet(actionSheet).apply {
            bindListener(listener)
        }
    }

    /**
     * Shared setup gives no close button, lets a touch outside dismiss the sheet, and adds a
     * header swipe handle. It also sets a side-by-side footer whose secondary button reads the
     * not-now string.
     */
    private fun createSheet(context: Context, view: View): IdsActionSheet {
        return IdsActionSheet(context, view).apply {
            setShowCloseButton(false)
            setAllowDismissOnTouchAway(true)
            setFooterVisible(true)
            setShowHeaderSwipe(true)
            setFooterStyle(IdsActionSheet.FooterStyle.Sided)
            getFixedButtonLayout()?.let { it.setSecondaryText(context.getString(R.string.payment_clipboard_not_now))}
        }
    }

    private fun buildCopiedMessage(type: PixKeyType, context: Context): String {
        // This is an exhaustive when over the key type, so adding a type requires a new label
        // string here.
        val label = when (type) {
            PixKeyType.EMAIL -> R.string.payment_clipboard_copied_email
            PixKeyType.EVP -> R.string.payment_clipboard_copied_evp
            PixKeyType.CPF -> R.string.payment_clipboard_copied_cpf
            PixKeyType.CNPJ -> R.string.payment_clipboard_copied_cnpj
            PixKeyType.PHONE -> R.string.payment_clipboard_copied_phone
        }

        // The type label fills the placeholder in the copied-key template. For example, an EMAIL
        // key yields the template with the email label inserted.
        return String.format(
            context.getString(R.string.payment_clipboard_copied_pix_key),
            context.getString(label)
        )
    }
}
