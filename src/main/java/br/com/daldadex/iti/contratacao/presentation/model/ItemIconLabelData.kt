/*
 * Pairs an optional icon Int and text with an arrow flag and an optional id. Equality and hashing
 * cover all four fields, but only icon, text and showArrow have getters.
 */
package br.com.daldadex.iti.contratacao.presentation.model

class ItemIconLabelData (
    private val icon: Int?,
    private val text: String?,
    private val showArrow: Boolean = false,
    private val id:String? = null
) {

    fun getIcon()       = icon
    fun getText()       = text
    fun getShowArrow()  = showArrow

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemIconLabelData) return false

        return icon == other.icon
                && text == other.text
                && showArrow == other.showArrow
                && id == other.id

    }

    override fun hashCode(): Int {
        // hashCode on the nullable icon, text and id returns 0 for null. An instance with all
        // nulls and showArrow false therefore hashes to 0.
        var result = icon.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (showArrow) 1 else 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemIconLabelData(icon=$icon, text=$text, showArrow=$showArrow"+
                "$id)"
    }
}
