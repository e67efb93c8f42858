/*
 * Bundles the text and callbacks for a bottom sheet that edits one field: a tag, title, hint and
 * starting text, plus actions for the top arrow icon, for text focus and for the save button,
 * which receives a String. Equality, hashing and text form all use the same seven fields.
 */
package br.com.daldadex.iti.salelink.extensions

class UpdateFieldBottomSheetProperty(
    val tag: String,
    val titleText: String,
    val hintText: String,
    val defaultText: String,
    val topArrowIconAction: () -> Unit,
    val textFocusAction: () -> Unit,
    val saveButtonAction: (String) -> Unit
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateFieldBottomSheetProperty) return false

        if (tag != other.tag) return false
        if (titleText != other.titleText) return false
        if (hintText != other.hintText) return false
        if (defaultText != other.defaultText) return false
        // The callbacks are compared with their own equals, so the outcome depends on how each
        // lambda or function reference implements it.
        if (topArrowIconAction != other.topArrowIconAction) return false
        if (textFocusAction != other.textFocusAction) return false
        if (saveButtonAction != other.saveButtonAction) return false

        return true
    }

    /**
     * The same seven fields as equals are used here, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + hintText.hashCode()
        result = 31 * result + defaultText.hashCode()
        result = 31 * result + topArrowIconAction.hashCode()
        result = 31 * result + textFocusAction.hashCode()
        result = 31 * result + saveButtonAction.hashCode()
        return result
    }

    override fun toString(): String {
        // The callbacks appear through their own toString, not as their results.
        return "UpdateFieldBottomSheetProperty(tag=$tag, titleText=$titleText, hintText=$hintText, defaultText=$defaultText, topArrowIconAction=$topArrowIconAction, textFocusAction=$textFocusAction, saveButtonAction=$saveButtonAction)"
    }
}
