/*
 * Base of the parse results. Equality and hash use only the runtime class and value, so toggling
 * the mutable selected flag does not change either.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard

sealed class ClipboardContent(val value: String) {
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ClipboardContent
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
