/*
 * Pairs a styled informative tag with a status text as a value object. Two instances are equal
 * only when both the text and the StyleTextMissionItemVO tags compare equal.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

class GamificationInformationStatusVO(
    val informativeTag: StyleTextMissionItemVO,
    val textStatus: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamificationInformationStatusVO) return false
        if (informativeTag != other.informativeTag) return false
        if (textStatus != other.textStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // Stays consistent with equals only while StyleTextMissionItemVO's hashCode agrees with
        // its own equals.
        var result = informativeTag.hashCode()
        result = 31 * result + textStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "GamificationInformationStatusVO(informativeTag=$informativeTag, textStatus=$textStatus)"
    }
}
