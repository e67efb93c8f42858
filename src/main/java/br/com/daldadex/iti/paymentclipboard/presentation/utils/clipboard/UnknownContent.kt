/*
 * Fallback parse result for text that matched no recognized Pix format.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard

class UnknownContent(value: String = "") : ClipboardContent(value)
