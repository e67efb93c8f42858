package br.com.daldadex.iti.sdk.customviews.edittext

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText

/** The iti text field: set up at once with its hint, length, input type, mask and accepted keys. */
class ItiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun setUpEditText(
        @StringRes hintRes: Int,
        ietMax: Int,
        ietType: Int,
        mask: TextWatcher? = null,
        inc: KeyListener? = null,
        @ColorInt titleColor: Int? = null,
        contentDesc: String? = null
    ) {
        setHint(hintRes)
        filters = arrayOf(InputFilter.LengthFilter(ietMax))
        inputType = ietType
        mask?.let { addTextChangedListener(it) }
        // The keys go through [inc]; wrapped so it is no input filter, the mask may still write its own separators.
        inc?.let { keys -> keyListener = object : KeyListener by keys { override fun getInputType() = ietType } }
        titleColor?.let { setTextColor(it) }
        contentDesc?.let { contentDescription = it }
    }

    /**
     * The date form's set-up: the typed [date] (when given), the hint, the length limits, the mask
     * ([format]), the accepted keys ([keyLister]) and the hint colour.
     */
    fun setUpEditText(
        date: String?,
        @StringRes hint: Int,
        maxLength: Int,
        minLength: Int,
        format: TextWatcher? = null,
        keyLister: KeyListener? = null,
        @ColorInt hintColor: Int? = null
    ) {
        setHint(hint)
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        minEms = minLength
        format?.let { addTextChangedListener(it) }
        keyLister?.let { keys -> keyListener = object : KeyListener by keys {} }
        hintColor?.let { setHintTextColor(it) }
        date?.let { setText(it) }
    }

    fun setTextListener(listener: TextWatcher) = addTextChangedListener(listener)
}
