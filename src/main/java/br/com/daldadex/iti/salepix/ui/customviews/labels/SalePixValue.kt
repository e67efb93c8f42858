/*
 * Compound view that pairs a money input with a next button. init inflates the layout and reads
 * the error message and button text attributes. setupEdtValue wires the input listeners and must
 * run before the button reacts to typing. Both setValue and setupEdtValue go through
 * updateNextButton, which enables the button for non-zero values and passes the current amount as
 * text to the registered click action.
 */
package br.com.daldadex.iti.salepix.ui.customviews.labels

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.extensions.applyProperty
import br.com.daldadex.iti.salepix.extensions.bindButtonToText
import br.com.daldadex.iti.salepix.extensions.isValidAmount
import br.com.daldadex.iti.salepix.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.salepix.extensions.showErrorMessage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.errorText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZero

import com.elrerix.itibutton.ItiButton
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout

class SalePixValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val edtValue by lazy { findViewById<ItiMoneyInputLayout>(R.id.edtValue) }
    private val btnNextPage by lazy { findViewById<ItiButton>(R.id.btnNextPage) }
    /**
     * Both strings fall back to empty when the attribute is missing, and an empty errorMessage
     * defers to the property's error id.
     */
    private var errorMessage: String
    private var buttonText: String
    private var nextPageClickAction: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_sale_pix_value, this)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SalePixValue, 0, 0)
        try {
            errorMessage = attributes.getString(R.styleable.SalePixValue_error_message).orEmpty()
            buttonText = attributes.getString(R.styleable.SalePixValue_button_text).orEmpty()
        } finally {
            attributes.recycle()
        }
    }

    fun setNextPageButtonClickAction(action: ((String) -> Unit)?) {
        nextPageClickAction = action
    }

    internal fun setupEdtValue(property: MoneyInputLayoutValueScreenProperty) {
        edtValue.apply {
            applyProperty(property)
            onValueChangeListener = { hasAmount ->
                btnNextPage.enableButton(hasAmount)
            }
            onAmountValidListener = { emptyAmount ->
                if (emptyAmount) {
                    // Runs only on an empty amount: the XML message wins when set, otherwise
                    // errorText resolves property.errorMessageId.
                    showErrorMessage(errorMessage.takeIf { it.isNotEmpty() } ?: errorText(property.errorMessageId))
                }
            }
            // The initial state comes from the default value as text, for example 10.0 becomes
            // "10.0" before isValidAmount checks it.
            findViewById<EditText>(R.id.etValueCode).bindButtonToText(btnNextPage, property.defaultValue.toString().isValidAmount())
        }
        updateNextButton(property.defaultValue)
    }

    fun setValue(value: Double) {
        edtValue.setValue(value)
        updateNextButton(value)
    }

    private fun updateNextButton(value: Double) {
        btnNextPage.apply {
            enableButton(!value.isZero())
            text = buttonText
            // The listener reads nextPageClickAction at click time, so the action may be
            // registered before or after this runs; with none set, clicks do nothing.
            setOnClickListener {
                nextPageClickAction?.invoke(edtValue.getValue().toString())
            }
        }
    }
}
