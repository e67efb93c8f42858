/*
 * Text input built on an animated text field base, adding masks, character filters and typed read
 * access. At construction it inflates its layout, reads the IdsTextField attributes and applies
 * them: base attributes first, then the initial text and whether errors are announced. setMask
 * stores the mask made by the chosen type and, if there is one, sets the current text again.
 * getValue returns the text with the mask stripped, or as shown when there is no mask.
 */
package com.daldadex.ids.components.inputTextField

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import com.daldadex.ids.components.base.AnimatedTextField
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.input.R
import com.daldadex.ids.components.masks.CEPMask
import com.daldadex.ids.components.masks.CNPJMask
import com.daldadex.ids.components.masks.CPFMask
import com.daldadex.ids.components.masks.DateMask
import com.daldadex.ids.components.masks.EmailMask
import com.daldadex.ids.components.masks.base.IdsMask

/**
 * The IDS text input: an animated text field whose text can follow one of the [MaskType] masks.
 */
class IdsInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsInputTextFieldStyle,
) : AnimatedTextField(context, attrs, defStyleAttr) {

    /** The masks the field offers; [value] orders them from the most specific. */
    enum class MaskType(val value: Int, internal val create: () -> IdsMask?) {
        NONE(0, { null }),
        EMAIL(1, { EmailMask() }),
        CEP(2, { CEPMask() }),
        CPF(3, { CPFMask() }),
        CNPJ(4, { CNPJMask() }),
        DATE(5, { DateMask() }),
    }

    init {
        inflate(context, R.layout.layout_input_text_field, this)
        // Read with defStyleAttr, so a theme's idsInputTextFieldStyle supplies defaults that XML
        // attributes override.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IdsTextField, defStyleAttr, 0)
        applyStyledAttributes(attributes)
    }

    override fun applyStyledAttributes(typedArray: TypedArray) {
        // The base reads the same array first; the array is recycled only after this class has
        // read it too.
        super.applyStyledAttributes(typedArray)
        typedArray.getString(R.styleable.IdsTextField_android_text)?.let { setText(it) }
        // Errors are announced unless the attribute turns announcement off.
        setAccessibilitityErrorAnnouncementEnabled(typedArray.getBoolean(R.styleable.IdsTextField_ids_i_announceError, true))
        typedArray.recycle()
    }

    val inputText: String
        /**
         * Renamed on the JVM because the getter would otherwise be getInputText, the same
         * signature as the function below.
         */
        @JvmName("inputTextValue") get() = currentText()

    fun getInputText(): CharSequence? = editText.text

    val errorText: String?
        get() = error

    fun getTextValue(): String = currentText()

    /**
     * Without a mask, the displayed text is returned unchanged.
     */
    fun getValue(): String = idsMask?.strip(currentText()) ?: currentText()

    fun setMask(type: MaskType) {
        idsMask = type.create()
        // NONE gives a null mask, so the text is left as it is.
        idsMask?.let { setText(currentText()) }
    }

    /** Only the given characters can be typed. */
    fun setAllowedCharacters(characters: String) {
        // Keeps only the allowed characters of the inserted text: with characters "0123456789",
        // pasting "a1b2" inserts "12".
        val filter = InputFilter { source, start, end, _, _, _ ->
            source.subSequence(start, end).filter { it in characters }
        }
        // Appended to the existing filters, so calls add up: a character must pass every set given
        // so far.
        editText.filters = editText.filters + filter
    }

    fun addTextChangeListener(watcher: TextWatcher) = addTextChangedListener(watcher)

    fun disableInput() {
        isEnabled = false
    }

    fun enableInput() {
        isEnabled = true
    }

    override fun updateInputState(inputState: BaseTextField.InputState) {}
}
