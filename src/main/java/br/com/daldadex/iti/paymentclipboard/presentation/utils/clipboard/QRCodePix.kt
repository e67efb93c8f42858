/*
 * Result for text that passes the QR payload check, holding the trimmed payload.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard

class QRCodePix(value: String) : ClipboardContent(value)
