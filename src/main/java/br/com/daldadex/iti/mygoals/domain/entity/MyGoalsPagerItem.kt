/*
 * Pairs two Int values compared field by field; the hash folds them, so title 2 and animation 3
 * give 31*2+3 = 65.
 */
package br.com.daldadex.iti.mygoals.domain.entity

class MyGoalsPagerItem(
    val title:Int,
    val animation: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsPagerItem) return false

        if (title != other.title) return false
        if (animation != other.animation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + animation
        return result
    }

    override fun toString(): String {
        return "MyGoalsPagerItem(title=$title, animation=$animation)"
    }
}
