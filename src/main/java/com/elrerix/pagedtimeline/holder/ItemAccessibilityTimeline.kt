/*
 * Fills a format string with one to five string values to build an accessibility content
 * description. The size of the value list picks a String.format call that passes exactly that many
 * arguments. Any other size, an empty list included, yields an empty string.
 */
package com.elrerix.pagedtimeline.holder

object ItemAccessibilityTimeline {
    /**
     * If the format string has more placeholders than there are values, String.format throws
     * MissingFormatArgumentException; values beyond its placeholders are ignored.
     */
    fun formatContentDescription(
        contentDescription: String,
        contentDescriptionValues: List<String>
    ): String {
        // String.format uses the default locale. With "%s of %s" and values ["2", "5"], the size-2
        // branch returns "2 of 5".
        val formattedDescription =
            when (contentDescriptionValues.size) {
                1 -> {
                    String.format(contentDescription, contentDescriptionValues[0])
                }

                2 -> {
                    String.format(
                        contentDescription,
                        contentDescriptionValues[0],
                        contentDescriptionValues[1]
                    )
                }

                3 -> {
                    String.format(
                        contentDescription,
                        contentDescriptionValues[0],
                        contentDescriptionValues[1],
                        contentDescriptionValues[2]
                    )
                }

                4 -> {
                    String.format(
                        contentDescription,
                        contentDescriptionValues[0],
                        contentDescriptionValues[1],
                        contentDescriptionValues[2],
                        contentDescriptionValues[3]
                    )
                }

                5 -> {
                    String.format(
                        contentDescription,
                        contentDescriptionValues[0],
                        contentDescriptionValues[1],
                        contentDescriptionValues[2],
                        contentDescriptionValues[3],
                        contentDescriptionValues[4]
                    )
                }

                else -> {
                    ""
                }
            }
        return formattedDescription
    }
}
