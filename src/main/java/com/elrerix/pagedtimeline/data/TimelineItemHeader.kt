/*
 * Holds the display values of one timeline item header and gives it value equality. Equals
 * compares all seven properties, and hashCode folds the same seven together, so two headers built
 * from the same values count as equal and hash alike.
 */
package com.elrerix.pagedtimeline.data

class TimelineItemHeader(
    val icon: Int,
    val iconColor: Int,
    val title: String,
    val titleColor: Int,
    val hasTitleDescription: Boolean,
    val titleDescription: Int,
    val date: String
) {
    override fun equals(other: Any?): Boolean {
        // Identity short-circuits to true; any non-header, null included, is unequal.
        val areEqual = if (this === other) {
            true
        } else if (other !is TimelineItemHeader) {
            false
        } else {
            icon == other.icon &&
                    iconColor == other.iconColor &&
                    title == other.title &&
                    titleColor == other.titleColor &&
                    hasTitleDescription == other.hasTitleDescription &&
                    titleDescription == other.titleDescription &&
                    date == other.date
        }
        return areEqual
    }

    override fun hashCode(): Int {
        // Starts from icon and folds each later property in as 31 * result + value, so property
        // order changes the result; Int overflow wraps around without error.
        var result = icon
        result = 31 * result + iconColor
        result = 31 * result + title.hashCode()
        result = 31 * result + titleColor
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + if (hasTitleDescription) 1 else 0
        result = 31 * result + titleDescription
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimelineItemHeader(icon=$icon, iconColor=$iconColor, title=$title, titleColor=$titleColor, hasTitleDescription=$hasTitleDescription, titleDescription=$titleDescription, date=$date)"
    }

}
