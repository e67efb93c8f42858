/*
 * Filters tags to the checked ones, keeping input order, and turns their texts into the single
 * string sent with feedback.
 */
package itau.com.avimessenger.feature.feedback.ui.comment

import itau.com.avimessenger.feature.feedback.model.Tag
import itau.com.avimessenger.util.analytics.toPascalCase

class FeedbackCommentsUtil {

    /**
     * With nothing checked the result is ""; checked A, unchecked B and checked C give
     * toPascalCase(A);toPascalCase(C).
     */
    fun getCheckedAndFormattedTags(listTags: List<Tag>): String {
        return mutableListOf<String>().apply {
            listTags.forEach { if (it.checked) add(it.textTag) }
        }.run { getFormattedTags(this) }
    }

    // Joins the texts in PascalCase, separated by ';'
    private fun getFormattedTags(listText: MutableList<String>): String {
        var allTagsText = ""
        listText.forEachIndexed { index, text ->
            allTagsText += if (index == 0) text.toPascalCase() else ";${text.toPascalCase()}"
        }
        return allTagsText
    }
}
