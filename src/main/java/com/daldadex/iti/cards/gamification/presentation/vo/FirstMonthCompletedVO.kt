/*
 * Holds a title and a level as a value object, where equality, hashing and the text form all
 * depend on both fields together.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

class FirstMonthCompletedVO(
    val title: String,
    val level: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstMonthCompletedVO) return false
        return title == other.title && level == other.level
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Folds in the level hash with the multiplier 31, so field order matters: swapping title
        // and level values usually gives a different hash.
        result = 31 * result + level.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirstMonthCompletedVO(title=$title, level=$level)"
    }
}
