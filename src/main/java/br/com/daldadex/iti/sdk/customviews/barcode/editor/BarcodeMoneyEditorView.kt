/*
 * Hosts a money text field whose input is checked by a pluggable BarcodeEditorValidation on every
 * text change, reports validity to a listener, and can hand the last accepted amount back to the
 * field. Layout attributes set the label, whether out-of-limit edits are kept and whether the
 * minimum and maximum captions show, and the update methods can change these flags later.
 * lastValue is shared by setDefaultValue and the validity listener, so a default seeds the
 * fallback before any edit. Validation runs only after setValidityListener has been called.
 */
package br.com.daldadex.iti.sdk.customviews.barcode.editor

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.barcode.validation.BarcodeEditorValidation
import br.com.daldadex.iti.sdk.customviews.barcode.validation.BarcodeEditorValidation.ValidationResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatMoney
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isUnlimited
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onlyDigits
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import kotlinx.android.synthetic.main.view_barcode_money_editor.view.*
import java.math.BigDecimal

internal class BarcodeMoneyEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BarcodeDataEditor {

    /**
     * Recycled at the end of init, so it must not be read after construction.
     */
    var typedArray: TypedArray
    var validation: BarcodeEditorValidation<BigDecimal>? = null
    private var enableEditBehindLimits: Boolean = false
    private var showMinimumMaximumValues: Boolean = false
    private var hideMinimumMaximumValues: Boolean = false
    /**
     * Last amount accepted by validation or parsed from the default; while null, no fallback text
     * is returned.
     */
    var lastValue: BigDecimal? = null

    override fun getValue(): String = edtMoneyValue.valueString

    init {
        View.inflate(context, R.layout.view_barcode_money_editor, this)

        typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BarcodeMoneyEditorView,
            0, 0
        )

        val label = typedArray.getString(R.styleable.BarcodeMoneyEditorView_barcodeValueLabel)
        enableEditBehindLimits = typedArray.getBoolean(R.styleable.BarcodeMoneyEditorView_barcodeValueEnableEditBehindLimits, false)
        showMinimumMaximumValues = typedArray.getBoolean(R.styleable.BarcodeMoneyEditorView_barcodeShowMinimumMaximumValues, false)
        typedArray.recycle()
        // The inline error shows only while the captions are hidden, so these two flags are kept
        // as opposites.
        hideMinimumMaximumValues = !showMinimumMaximumValues
        tvMoneyMinimum.setVisible(showMinimumMaximumValues)
        tvMoneyMaximum.setVisible(showMinimumMaximumValues)

        label?.let { setLabel(it) }
    }

    override fun setDefaultValue(defaultValue: String?) {
        // The field gets a digits-only, money-formatted text, and a null default shows "0.00".
        edtMoneyValue.setText(defaultValue?.onlyDigits()?.formatMoney() ?: "0.00")
        // Parsed from the raw string rather than the digits-only one, so text BigDecimal cannot
        // read throws NumberFormatException.
        lastValue = defaultValue?.let{
            BigDecimal(it)
        }
    }

    override fun setValidityListener(listener: (Boolean) -> Unit) {
        // The lambda returns a String? to edtMoneyValue after clearing any old error; with no
        // validation set, every value counts as valid.
        edtMoneyValue.onAfterTextChanged = { value: BigDecimal ->
            tilMoneyValue.error = null
            val validationResponse = validation?.validate(context, value) ?: ValidationResponse(isValid = true)

            if (validationResponse.isValid) {
                listener(true)
                // Only values that pass become the fallback, so rejected amounts never overwrite
                // it.
                lastValue = value
                null
            } else {
                listener(false)
                validationResponse.message?.let { message ->
                    if(hideMinimumMaximumValues) {
                        tilMoneyValue.error = message
                    }
                }
                // When editing beyond the limits is disabled, hands back the last valid value
                if(!enableEditBehindLimits) {
                    // For example, a lastValue of 12.50 becomes 12.5 as a Double and returns
                    // "12.5".
                    lastValue?.toDouble()?.toString()
                } else {
                    null
                }
            }
        }
    }

    /**
     * Sets only visibility; the caption texts come from setMinimumMaximumValues. An unlimited max
     * hides the maximum caption even when show is true.
     */
    fun updateMinimumMaximumVisibility(show: Boolean, max: Double) {
        showMinimumMaximumValues = show
        hideMinimumMaximumValues = !show
        tvMoneyMinimum.setVisible(showMinimumMaximumValues)
        if (max.isUnlimited()) {
            tvMoneyMaximum.setVisible(false)
        } else {
            tvMoneyMaximum.setVisible(showMinimumMaximumValues)
        }
    }

    /**
     * Affects only whether the listener returns the fallback; MoneyBarcodeValidation keeps its own
     * flag from construction, so an existing validation does not see this change.
     */
    fun updateEnableEditBehindLimits(enable: Boolean) {
        enableEditBehindLimits = enable
    }

    /**
     * Both bounds are formatted with formatMoney into string templates, even an unlimited max,
     * which updateMinimumMaximumVisibility then hides.
     */
    fun setMinimumMaximumValues(min: Double, max: Double) {
        tvMoneyMinimum.text = resources.getString(R.string.barcode_money_mimimum_values, min.formatMoney())
        tvMoneyMaximum.text = resources.getString(R.string.barcode_money_maximum_values, max.formatMoney())
    }

    override fun setLabel(label: String) {
        // Inserts the label into a template string rather than using it as given.
        tilMoneyValue.text = context.getString(R.string.barcode_money_editor_label, label)
    }
}
