/*
 * Immutable success-card content with a title, subtitle, image id and ordered buttons, whose
 * hand-written equals, hashCode and toString cover all four properties.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess

class CardSuccessBO(
    val title: String,
    val subtitle: String,
    val imageId: String,
    val buttons: List<CardSuccessButtonBO>
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CardSuccessBO -> false
            title != other.title -> false
            subtitle != other.subtitle -> false
            imageId != other.imageId -> false
            // Button lists are compared element by element in order through
            // CardSuccessButtonBO.equals, so the same buttons in a different order make two cards
            // unequal.
            buttons != other.buttons -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + buttons.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardSuccessBO(title=$title, subtitle=$subtitle, imageId=$imageId, buttons=$buttons)"
    }
}
