/*
 * Holds one mission item's display state and gives it value semantics by hand. Equality and
 * hashing both cover filled, textStatus and isFailed, so two items with equal fields compare equal
 * and hash alike.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

class StyleTextMissionItemVO(
    val filled: Boolean,
    val textStatus: String,
    val isFailed: Boolean = false
) {

    override fun toString(): String {
        return "StyleTextMissionItemVO(" +
                "filled=$filled" +
                ", textStatus=$textStatus" +
                ", isFailed=$isFailed" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleTextMissionItemVO) return false

        if (filled != other.filled) return false
        if (textStatus != other.textStatus) return false
        if (isFailed != other.isFailed) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans enter the hash as 1 or 0. For example, filled=true, a textStatus hash of h and
        // isFailed=false give 31*(31+h)+0.
        var result: Int = if (filled) 1 else 0

        result = 31 * result + textStatus.hashCode()

        result = 31 * result + if (isFailed) 1 else 0

        return result
    }
}
