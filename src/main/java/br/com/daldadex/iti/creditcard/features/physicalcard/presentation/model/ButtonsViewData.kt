/*
 * Describes one action-sheet button and gives it value equality: equals, hashCode and toString
 * cover all five properties, and action and link may be null.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

class ButtonsViewData (
    val action: String?,
    val link: String?,
    val tracker: String,
    val text: String,
    val primary: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonsViewData) return false

        if (this.action != other.action) return false
        if (this.link != other.link) return false
        if (this.tracker != other.tracker) return false
        if (this.text != other.text) return false
        if (this.primary != other.primary) return false

        return true
    }

    /**
     * A null action or link contributes 0, and primary adds 1 when true or 0 when false as the
     * final term.
     */
    override fun hashCode(): Int {
        var result = this.action?.hashCode() ?: 0
        result = result * 31 + (this.link?.hashCode() ?: 0)
        result = result * 31 + this.tracker.hashCode()
        result = result * 31 + this.text.hashCode()
        result = result * 31 + (if (this.primary) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ButtonsViewData(action=${this.action}, link=${this.link}, tracker=${this.tracker}, " +
               "text=${this.text}, primary=${this.primary})"
    }
}
