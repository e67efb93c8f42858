package com.elrerix.itimaterialtextinput.data

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import com.elrerix.itimaterialtextinput.utils.ItiMaterialTextInputTextWatcher

/**
 * Represents an input item.
 *
 * @property id Unique identifier for the input item.
 * @property currentText The current text value of the input. Default is an empty string.
 * @property label Label text of the input.
 * @property inputType The type of input. Default is [InputType.TYPE_CLASS_TEXT].
 * @property inputFilters List of filters to be applied to the input.
 * @property mask A `TextWatcher` to handle masking or transformation of the input.
 * @property errorMessenger Error message to display when validation fails.
 * @property rules Validation rules associated with the input.
 * @property disable Indicates whether the input is disabled. Default is `false`.
 * @property checkBox Optional `CheckBoxItem` associated with the input.
 * @property textInputTextWatcher Custom `TextWatcher` for handling text changes.
 * @property placeholder Placeholder text for the input field.
 * @property shimmerLoad Indicates whether the input field should show shimmer loading. Default is `true`.
 * @property singleLine Indicates whether the input field is single-line. Default is `true`.
 * @property maxLines Maximum number of lines allowed in the input field.
 * @property labelLoad Label that appears during loading.
 * @property icon Resource ID for an optional icon.
 * @property labelColor Color for the label text.
 * @property borderColor Color for the input border.
 * @property placeholderColor Color for the placeholder text.
 * @property iconColor Color for the icon.
 */
class InputItem(
    val id: String,
    var currentText: String = "",
    val label: String,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val inputFilters: List<InputFilter>? = null,
    val mask: TextWatcher? = null,
    val errorMessenger: String? = null,
    val rules: List<Rule>? = null,
    val disable: Boolean = false,
    val checkBox: CheckBoxItem? = null,
    val textInputTextWatcher: ItiMaterialTextInputTextWatcher? = null,
    val placeholder: String = "",
    shimmerLoad: Boolean = true,
    val singleLine: Boolean = true,
    val maxLines: Int? = null,
    val labelLoad: LoadingLabel? = null,
    val icon: Int? = null,
    val labelColor: Int? = null,
    val borderColor: Int? = null,
    val placeholderColor: Int? = null,
    val iconColor: Int? = null
) {
    /**
     * Indicates whether the error message should be displayed.
     * Initially computed based on the presence of `errorMessenger`.
     */
    var errorShown = false

    /**
     * Indicates whether the input field should show shimmer loading.
     * Automatically updated based on `labelLoad`.
     */
    var shimmerLoad = shimmerLoad
        private set

    /**
     * Computes whether the error message should be shown.
     */
    private fun computeErrorShown() {
        errorShown = !errorMessenger.isNullOrEmpty()
    }

    /**
     * Resets shimmer load state based on label loading.
     */
    private fun resetShimmerLoad() {
        if (labelLoad != null) shimmerLoad = false
    }

    init {
        computeErrorShown()

        resetShimmerLoad()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputItem) return false
        return id == other.id &&
                currentText == other.currentText &&
                label == other.label &&
                inputType == other.inputType &&
                inputFilters == other.inputFilters &&
                mask == other.mask &&
                errorMessenger == other.errorMessenger &&
                rules == other.rules &&
                disable == other.disable &&
                checkBox == other.checkBox &&
                textInputTextWatcher == other.textInputTextWatcher &&
                placeholder == other.placeholder &&
                shimmerLoad == other.shimmerLoad &&
                singleLine == other.singleLine &&
                maxLines == other.maxLines &&
                labelLoad == other.labelLoad &&
                icon == other.icon &&
                labelColor == other.labelColor &&
                borderColor == other.borderColor &&
                placeholderColor == other.placeholderColor &&
                iconColor == other.iconColor
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currentText.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + inputType
        result = 31 * result + (inputFilters?.hashCode() ?: 0)
        result = 31 * result + (mask?.hashCode() ?: 0)
        result = 31 * result + (errorMessenger?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (if (disable) 1 else 0)
        result = 31 * result + (checkBox?.hashCode() ?: 0)
        result = 31 * result + (textInputTextWatcher?.hashCode() ?: 0)
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + (if (shimmerLoad) 1 else 0)
        result = 31 * result + (if (singleLine) 1 else 0)
        result = 31 * result + (maxLines ?: 0)
        result = 31 * result + (labelLoad?.hashCode() ?: 0)
        result = 31 * result + (icon ?: 0)
        result = 31 * result + (labelColor ?: 0)
        result = 31 * result + (borderColor ?: 0)
        result = 31 * result + (placeholderColor ?: 0)
        result = 31 * result + (iconColor ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputItem(id=$id, currentText=$currentText, label=$label, " +
                "inputType=$inputType, inputFilters=$inputFilters, mask=$mask, " +
                "errorMessenger=$errorMessenger, rules=$rules, disable=$disable, " +
                "checkBox=$checkBox, textInputTextWatcher=$textInputTextWatcher, " +
                "placeholder=$placeholder, shimmerLoad=$shimmerLoad, singleLine=$singleLine, " +
                "maxLines=$maxLines, labelLoad=$labelLoad, icon=$icon, labelColor=$labelColor, " +
                "borderColor=$borderColor, placeholderColor=$placeholderColor, " +
                "iconColor=$iconColor)"
    }


}
