package br.com.daldadex.iti.sdk.customviews.insertmoney

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextMonetary
import com.daldadex.iti.core.extensions.formatCurrency

/** The money input of the value screens: a label, the monetary field capped at a maximum, a limit line and the button. */
class InsertMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The text colours of the view on a light or a dark screen. */
    enum class Theme(@ColorInt val textColor: Int) {
        LIGHT(Color.BLACK),
        DARK(Color.WHITE)
    }

    private val tvDestinationMessage: TextView
    private val tvValueLabel: TextView
    val etValueCode: EditTextMonetary
    private val tvLimitLabel: TextView
    val button: Button
    /** The transfer value screen's names of the button and the monetary field, its loading and its transfer line. */
    val continueButton: Button get() = button
    val valueMonetaryField: EditTextMonetary get() = etValueCode
    val progressBar: ProgressBar
    val transferTextView: TextView
    private var maxValue: Double? = null
    private var minValue: Double? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_insert_money, this, true)
        tvDestinationMessage = findViewById(R.id.insert_money_destination_message)
        tvValueLabel = findViewById(R.id.insert_money_value_label)
        etValueCode = findViewById(R.id.insert_money_value_code)
        tvLimitLabel = findViewById(R.id.insert_money_limit_label)
        button = findViewById(R.id.insert_money_button)
        progressBar = findViewById(R.id.insert_money_progress)
        transferTextView = findViewById(R.id.insert_money_transfer_text)
        // A value above the maximum is brought back to the maximum.
        // A value above the maximum is brought back to the maximum; below the minimum the button is off.
        etValueCode.onAfterTextChanged = { value ->
            updateButton(minOf(value.toDouble(), maxValue ?: value.toDouble()))
            maxValue?.takeIf { value.toDouble() > it }?.toString()
        }
    }

    fun setupMaxInputValue(maxValue: Double?, changeClLimitsVisibility: Boolean = true) {
        if (changeClLimitsVisibility) tvLimitLabel.visibility = View.GONE
        setupLimits(limitMax = maxValue)
    }

    fun setupLimits(limitMax: Double? = null, limitMin: Double? = null) {
        if (limitMax != null) maxValue = limitMax
        if (limitMin != null) minValue = limitMin
        updateButton(etValueCode.valueString.toDouble())
    }

    private fun updateButton(value: Double) {
        button.isEnabled = minValue?.let { value >= it } ?: true
    }

    /**
     * The limits of the transfer value screen: at least [limitMin] when given, at most [limitMax]; the limit line says
     * how much is left (one limit, [disclaimerType]) unless the transfer is an external one.
     */
    fun setupLimits(limitMin: Double?, limitMax: Double?, disclaimerType: Int, isExternalTransfer: Boolean) {
        setupLimits(limitMax = limitMax, limitMin = limitMin)
        tvLimitLabel.text = if (isExternalTransfer || limitMax == null) "" else limitMax.formatCurrency()
        tvLimitLabel.visibility = if (disclaimerType == InsertMoneyDisclaimer.DisclaimerOneLimit.type && !isExternalTransfer) View.VISIBLE else View.GONE
    }

    /** The daily limit line (a Pix withdrawal or change): [label] over the [max] left today, the value held to it. */
    fun setupDailyLimit(min: Double, max: Double, @StringRes label: Int) {
        setupLimits(limitMax = max, limitMin = min)
        tvLimitLabel.text = context.getString(label, max.formatCurrency())
        tvLimitLabel.visibility = View.VISIBLE
    }

    fun setDisclaimerInfoClickListener(func: () -> Unit) {
        tvLimitLabel.setOnClickListener { func() }
    }

    /** While loading the button is off and the progress shows. */
    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) button.isEnabled = false else updateButton(etValueCode.valueString.toDouble())
    }

    fun setDestinationMessageVisibility(visible: Boolean) {
        tvDestinationMessage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The Pix screens' colours: the light theme. */
    fun setThemePix() = setTheme(Theme.LIGHT)

    fun setTheme(theme: Theme) {
        listOf(tvDestinationMessage, tvValueLabel, etValueCode, tvLimitLabel).forEach { it.setTextColor(theme.textColor) }
    }

    /** "[title] [name]" above the value, e.g. who is charged. */
    fun setupDestinationMessage(name: String, title: String) {
        tvDestinationMessage.text = "$title $name"
        tvDestinationMessage.visibility = View.VISIBLE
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
