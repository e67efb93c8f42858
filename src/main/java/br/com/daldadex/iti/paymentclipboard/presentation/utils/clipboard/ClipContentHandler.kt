/*
 * Contract for turning raw clipboard text into a typed ClipboardContent.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard

interface ClipContentHandler {
    fun parse(content: String): ClipboardContent
}
