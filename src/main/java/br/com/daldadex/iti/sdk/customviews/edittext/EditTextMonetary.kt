package br.com.daldadex.iti.sdk.customviews.edittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.TextMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import java.math.BigDecimal

/**
 * Money input: the digits typed are cents, shown formatted as currency. After each edit onAfterTextChanged
 * gets the amount; a value it returns (a decimal string) replaces the amount.
 */
class EditTextMonetary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextMonetary {

    var onAfterTextChanged: ((BigDecimal) -> String?)? = null

    private var amount: BigDecimal = BigDecimal.ZERO.setScale(2)
    private var isUpdating = false

    /** Whether each new amount is also set as the field's content description (for TalkBack). */
    var useDefaultAccessbilityUpdate = true

    /** The amount as a plain decimal string, e.g. "1234.56". */
    val valueString: String
        get() = amount.toPlainString()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                if (isUpdating) return
                val digits = editable.filter { it.isDigit() }.toString().trimStart('0')
                var value = if (digits.isEmpty()) BigDecimal.ZERO.setScale(2) else BigDecimal(digits).movePointLeft(2)
                onAfterTextChanged?.invoke(value)?.let { value = BigDecimal(it).setScale(2, BigDecimal.ROUND_HALF_UP) }
                showAmount(value)
            }
        })
    }

    fun setValueMonetary(value: Number) {
        showAmount(BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP))
    }

    fun getFormattedValue(): String = amount.formatCurrency()

    fun isZeroValue(): Boolean = amount.signum() == 0

    private fun showAmount(value: BigDecimal) {
        amount = value
        isUpdating = true
        val formatted = value.formatCurrency()
        setText(formatted)
        setSelection(formatted.length)
        if (useDefaultAccessbilityUpdate) contentDescription = formatted
        isUpdating = false
    }
}
