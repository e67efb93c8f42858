/*
 * Immutable pair of an icon id and a label for one success-card button, whose equals and hashCode
 * both use the two properties, so equal pairs also hash alike.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess

class CardSuccessButtonBO(
    val iconId: String,
    val buttonLabel: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CardSuccessButtonBO -> false
            iconId != other.iconId -> false
            buttonLabel != other.buttonLabel -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The result is 31 * iconId.hashCode() + buttonLabel.hashCode(), so swapping the two
        // strings usually changes the hash.
        var result = iconId.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardSuccessButtonBO(iconId=$iconId, buttonLabel=$buttonLabel)"
    }
}
