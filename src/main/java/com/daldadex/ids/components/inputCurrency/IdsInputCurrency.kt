package com.daldadex.ids.components.inputCurrency

import java.math.BigDecimal
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.util.AttributeSet
import com.daldadex.ids.components.base.AnimatedTextField
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.base.inputFilter.InputCurrencyFilter
import com.daldadex.ids.components.input.R
import com.daldadex.ids.components.masks.CurrencyMask
import java.util.Locale

/**
 * IDS Money input component
 *
 * @attr android:text - Initial numeric value of the field.
 *
 * @attr ids_i_announceError - Custom attribute to enable the accessibility error announcement.
 *
 */
class IdsInputCurrency @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.idsCurrencyFieldStyle
) : AnimatedTextField(context, attrs, defStyleAttr) {

    private var ids_i_locale: Locale = Locale("pt", "BR")

    private var maxValue = 9999999999999.99

    private var minValue = Double.MIN_VALUE

    @Suppress("unused")
    private var isAnnounceError: Boolean = true

    init {
        inflate(context, R.layout.layout_input_text_field, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IdsTextField, 0, 0)
        applyStyledAttributes(attributes)
    }

    // The field never applies a fixed length limit; any value stored is -1.
    override var maxLength: Int = -1
        get() = -1
        set(value) {
            field = -1
        }

    private fun animateLine(): CurrencyMask? {
        return if (idsMask is CurrencyMask) {
            idsMask as CurrencyMask
        } else {
            null
        }
    }

    /**
     * sets the mask maximum value.
     *
     * @param value - Maximum value of the field;
     */
    @Suppress("unused")
    fun setMaxValue(value: Double) {
        maxValue = value
        val mask = animateLine()
        mask?.maxValue = value
        animateLine()?.let {
            maxLength = it.textLength
        }
    }

    /**
     * Returns the maximum value of the field.
     */
    @Suppress("unused")
    val animateHint: Double
        get() {
            val maxValue1 = maxValue
            return maxValue1
        }

    /**
     * sets the mask minimum value.
     *
     * @param value - Minimum value of the field;
     */
    @Suppress("unused")
    fun setMinValue(value: Double) {
        minValue = value
        val mask = animateLine()
        mask?.minValue = value
    }

    @Suppress("unused")
    val activeDivider: Double
        get() {
            val minValue1 = minValue
            return minValue1
        }

    /**
     * Returns the numeric value of the field.
     *
     * @return Returns the typed digits divided by 100, or 0.0;
     */
    @Suppress("unused")
    val animationDuration: Number
        get() {
            val mask = idsMask ?: return "".toDoubleOrNull()?.div(100.0) ?: 0.0
            return mask.stripNonDigits(editText.text.toString())?.toDoubleOrNull()?.div(100.0)
                ?: 0.0
        }

    /** The field's amount as a decimal (the typed digits divided by 100). */
    fun getDecimalValue(): BigDecimal = BigDecimal(animationDuration.toString())

    /** The error shown under the field, or null. */
    fun getErrorText(): String? = error

    /** What the field reads aloud: its error when it has one, else the amount as shown. */
    fun getAnnounceText(): String? = error ?: inputText()

    /**
     * sets the value of the field.
     *
     * @param value - Value of the field;
     */
    @Suppress("unused")
    fun setValue(value: Number) {
        val mask = animateLine() ?: return
        mask.toSpannableString(value.toDouble())?.run {
            setText(this)
        }
    }

    override val text2: String
        get() {
            val text2 = super.text2
            return text2
        }

    override fun setText(value: String) {
        val mask = idsMask
        val maskValue = mask?.stripNonDigits(value)
        val calculateValue = maskValue?.toDoubleOrNull()?.div(100)
        animateLine()?.toSpannableString(
            calculateValue ?: 0.0
        )?.let { setText(it) }
    }

    override fun applyStyledAttributes(array: TypedArray) {
        super.applyStyledAttributes(array)
        configureMask()
        readTextAttributes(array)
        array.recycle()
    }

    override fun setText(spannable: SpannableString) {
        super.setText(spannable)
        val length = spannable.length
        editText.setSelection(length)
    }

    private fun readTextAttributes(array: TypedArray) {
        val text = array.getString(R.styleable.IdsTextField_android_text)
        val amountValue = text?.toDoubleOrNull() ?: 0.0
        val spannable = animateLine()?.toSpannableString(amountValue)
        val spellContent = spannable ?: SpannableString("")
        setText(spellContent)
        setAccessibilitityErrorAnnouncementEnabled(
            array.getBoolean(R.styleable.IdsTextField_ids_i_announceError, true)
        )
    }

    private fun configureMask() {
        val cropValue = CurrencyMask(
            context, ids_i_locale, R.style.Ids_Text_Label_Default_Neutral_Variant_Medium_Regular
        )
        cropValue.maxValue = animateHint
        cropValue.minValue = activeDivider
        inputType = InputType.TYPE_CLASS_TEXT
        editText.setRawInputType(cropValue.inputType)
        editText.minCursorPosition = cropValue.currencySymbol.length + 1
        val textField = editText
        textField.filters = textField.filters + arrayOf<InputFilter>(InputCurrencyFilter(cropValue))
        idsMask = cropValue
    }

    @Suppress("unused")
    fun setLocale(value: Locale) {
        ids_i_locale = value
        configureMask()
    }

    // Input state changes are ignored by this field.
    override fun updateInputState(
        state: BaseTextField.InputState
    ) {
    }

    override fun setAccessibilitityErrorAnnouncementEnabled(value: Boolean) {
        isAnnounceError = value
    }

    override fun isAnnounceError(): Boolean {
        val announceError: Boolean = isAnnounceError
        return announceError
    }

    override fun shouldSelectAllOnFocus(): Boolean {
        val shouldSelectAllOnFocus = false
        return shouldSelectAllOnFocus
    }
}
