package br.com.daldadex.iti.sdk.customviews.insertmoney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextMonetary

/** The money input of the value screens: a label, the monetary field capped at a maximum, a limit line and the button. */
class InsertMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvValueLabel: TextView
    val etValueCode: EditTextMonetary
    private val tvLimitLabel: TextView
    val button: Button
    private var maxValue: Double? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_insert_money, this, true)
        tvValueLabel = findViewById(R.id.insert_money_value_label)
        etValueCode = findViewById(R.id.insert_money_value_code)
        tvLimitLabel = findViewById(R.id.insert_money_limit_label)
        button = findViewById(R.id.insert_money_button)
        // A value above the maximum is brought back to the maximum.
        etValueCode.onAfterTextChanged = { value ->
            maxValue?.takeIf { value.toDouble() > it }?.toString()
        }
    }

    fun setupMaxInputValue(maxValue: Double?, changeClLimitsVisibility: Boolean = true) {
        if (changeClLimitsVisibility) tvLimitLabel.visibility = View.GONE
        setupLimits(limitMax = maxValue)
    }

    fun setupLimits(limitMax: Double? = null) {
        if (limitMax != null) maxValue = limitMax
    }

    fun setValueLabel(value: CharSequence) {
        tvValueLabel.text = value
    }

    fun setLimitLabel(value: String) {
        tvLimitLabel.text = value
    }

    fun setLimitLabelAccessibility(contentDescription: String) {
        tvLimitLabel.contentDescription = contentDescription
    }
}
