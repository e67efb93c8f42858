/*
 * Immutable minimum-balance content with a title, a message, an image id, a button label,
 * minBalanceValue held as a String, and the hasMinBalance flag, whose hand-written equals,
 * hashCode and toString cover all six properties.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance

class MinimumBalanceBO(
    val title: String,
    val message: String,
    val imageId: String,
    val buttonLabel: String,
    val minBalanceValue: String,
    val hasMinBalance: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MinimumBalanceBO -> false
            title != other.title -> false
            message != other.message -> false
            imageId != other.imageId -> false
            buttonLabel != other.buttonLabel -> false
            // The value is compared as text, so amounts that differ only in formatting are
            // unequal.
            minBalanceValue != other.minBalanceValue -> false
            hasMinBalance != other.hasMinBalance -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + minBalanceValue.hashCode()
        // The flag adds 1 or 0 at the last step, so two objects that differ only in hasMinBalance
        // get hashes exactly 1 apart, with Int wraparound.
        result = 31 * result + (if (hasMinBalance) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MinimumBalanceBO(title=$title, message=$message, imageId=$imageId, buttonLabel=$buttonLabel, minBalanceValue=$minBalanceValue, hasMinBalance=$hasMinBalance)"
    }
}
