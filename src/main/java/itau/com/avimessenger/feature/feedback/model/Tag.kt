/*
 * Pairs a tag's text with its checked state; equality compares both fields.
 */
package itau.com.avimessenger.feature.feedback.model

data class Tag(
    val textTag: String,
    val checked: Boolean
)
