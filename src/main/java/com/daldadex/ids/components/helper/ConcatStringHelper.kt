/*
 * Joins non-empty pieces of text into one string separated by a comma and a space. Null or empty
 * pieces are skipped, so they never leave a doubled or dangling separator.
 */
package com.daldadex.ids.components.helper

internal class ConcatStringHelper {
    companion object
    private val stringBuilder = StringBuilder()
    fun append(sequence: CharSequence?): ConcatStringHelper = apply {
        if(sequence.isNullOrEmpty())
            return@apply
        appendSeparator()
        stringBuilder.append(sequence)
    }
    fun appendText(text: String?): ConcatStringHelper = apply {
        if(text.isNullOrEmpty())
            return@apply
        appendSeparator()
        stringBuilder.append(text)
    }
    fun build(): String = stringBuilder.toString()
    override fun toString(): String {
        return stringBuilder.toString()
    }

    /**
     * The separator goes only between pieces: appending "a", null, then "b" builds "a, b", with no
     * leading comma.
     */
    private fun appendSeparator() {
        if(stringBuilder.isNotEmpty()){
            stringBuilder.append(", ")
        }
    }
}
