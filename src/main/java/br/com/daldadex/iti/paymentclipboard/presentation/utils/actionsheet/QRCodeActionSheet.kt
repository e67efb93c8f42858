/*
 * Marks a payment clipboard sheet as showing a copied Pix QR code.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet

import com.daldadex.ids.components.IdsActionSheet

class QRCodeActionSheet(actionSheet: IdsActionSheet) : PaymentClipboardActionSheet(actionSheet)
