/*
 * A money-entry view that inflates its own layout, reads minimum and maximum amounts and a
 * disclaimer mode from XML attributes, and shows them as limit text. Each edit of the monetary
 * field runs a listener that enables the continue button and divider once the amount reaches
 * minValue, and shows a limit error above maxValue. setTheme stores the chosen theme and applies
 * its colors; the color getters read that stored theme later, when the field restyles its text or
 * the hint color is reset. After that, callers can replace the limits, labels, destination message
 * and button style.
 */
package br.com.daldadex.iti.managecards.ui.customviews.insertmoney

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children

import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.ui.customviews.edittext.EditTextMonetary
import br.com.daldadex.iti.managecards.ui.customviews.extensions.setupTextView
import br.com.daldadex.iti.managecards.ui.customviews.extensions.showLimitError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.removeCurrencyFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyFormat

import decryption.StringDecryptor

class InsertMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //<editor-fold desc="Variables">
    val etValueCode by lazy { findViewById<EditTextMonetary>(R.id.manageCardsEtValueCode) }
    val btContinue by lazy { findViewById<Button>(R.id.manageCardsBtContinue) }
    /**
     * Looks up the same id as tvMinValueAllowed, so both names refer to one TextView.
     */
    val tvValue by lazy { findViewById<TextView>(R.id.manageCardsTvMinValueAllowed) }
    /**
     * llDisclaimer, clLimitsInfo and clLimitsInfoView all look up manageCardsClLimitsInfo and so
     * return the same layout.
     */
    val llDisclaimer by lazy { findViewById<ConstraintLayout>(R.id.manageCardsClLimitsInfo) }
    private val clInsertMoneyView by lazy { findViewById<ConstraintLayout>(R.id.manageCardsClInsertValue) }
    val tvMinValueAllowed by lazy { findViewById<TextView>(R.id.manageCardsTvMinValueAllowed) }
    val tvLimitInfo by lazy { findViewById<TextView>(R.id.manageCardsTvLimitInfo) }
    val vDivision by lazy { findViewById<View>(R.id.manageCardsVDivision) }
    val clLimitsInfo by lazy { findViewById<ConstraintLayout>(R.id.manageCardsClLimitsInfo) }
    private val pbInsertMoneyView by lazy { findViewById<ProgressBar>(R.id.manageCardsPbInsertMoney) }
    val clLimitsInfoView by lazy {
        findViewById<ConstraintLayout>(
            R.id.manageCardsClLimitsInfo,
        )
    }
    val tvValueLabel by lazy { findViewById<TextView>(R.id.manageCardsTvValueLabel) }

    private val destinationTitle by lazy { findViewById<TextView>(R.id.manageCardsTvDestinationTitle) }
    private val destinationName by lazy { findViewById<TextView>(R.id.manageCardsTvDestinationName) }

    private val groupPayment by lazy {
        findViewById<Group>(R.id.manageCardsGroupPayment)
    }

    /**
     * The Float literal widens to about 0.100000001 as a Double, not exactly 0.1, and that value
     * is what later BigDecimal comparisons use.
     */
    var minValue: Double = 0.1f.toDouble()
    var maxValue: Double = 2000.00
    /**
     * Holds one of the InsertMoneyDisclaimer limit constants and selects which limit text
     * updateLimitsText writes.
     */
    private var disclaimerType = InsertMoneyDisclaimer.DisclaimerOneLimit.limits
    /**
     * Read by the color getters at call time, so colors follow whatever setTheme stored last.
     */
    private var theme = Theme.DARK

    private var typedArray: TypedArray? = null
    //</editor-fold>

    init {
        // Inflation must run first, because the lazy findViewById lookups, including those inside
        // setupLimits, need these children.
        LayoutInflater.from(context).inflate(R.layout.managecards_view_insert_money, this, true)
        typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ManageCardsInsertMoneyView,
            0,
            0,
        )
        // Missing attributes fall back to 0.1 and 2000, matching the field defaults.
        typedArray?.apply {
            minValue = getFloat(R.styleable.ManageCardsInsertMoneyView_managecards_min_value, 0.1f)
                .toDouble()
            maxValue =
                getFloat(R.styleable.ManageCardsInsertMoneyView_managecards_max_value, 2000f)
                    .toDouble()
            disclaimerType = getInt(
                R.styleable.ManageCardsInsertMoneyView_manageCardsDisclaimer,
                InsertMoneyDisclaimer.DisclaimerOneLimit.limits,
            )
            setupLimits(minValue, maxValue, disclaimerType, false)
        }
        // The styled attributes are recycled and the reference cleared as soon as they are read,
        // so no later method can use them.
        typedArray?.recycle()
        typedArray = null

        resetInput()
        setTheme(Theme.DARK)
    }

    /**
     * A null argument keeps the current value, so callers can change only the maximum; the limit
     * text is always rebuilt afterwards.
     */
    fun setupLimits(
        minValue: Double? = null,
        maxValue: Double? = null,
        disclaimer: Int? = null,
        showInfo: Boolean = false,
    ) {
        if (minValue != null) this.minValue = minValue
        if (maxValue != null) this.maxValue = maxValue
        if (disclaimer != null) disclaimerType = disclaimer

        updateLimitsText(showInfo)
    }

    /**
     * Besides setting the click action, this makes every child of the disclaimer layout visible,
     * so it also reveals the disclaimer content.
     */
    fun setDisclaimerInfoClickListener(func: () -> Unit) {
        llDisclaimer.invalidate()
        llDisclaimer.setOnSafeClickListener {
            func.invoke()
        }
        llDisclaimer.children.forEach { it.setVisible(true) }
    }

    /**
     * For a disclaimerType matching neither constant, the limit text and content description stay
     * as they were, but tvLimitInfo visibility is still updated.
     */
    private fun updateLimitsText(showInfo: Boolean) {
        val minValue = this.minValue.toCurrencyFormat()
        val maxValue = this.maxValue.toCurrencyFormat()

        tvLimitInfo.setVisible(showInfo)
        tvLimitInfo.setupAccessibility()
        when (disclaimerType) {
            // One-limit mode shows only the maximum and uses the same string for text and
            // accessibility.
            InsertMoneyDisclaimer.DisclaimerOneLimit.limits -> {
                tvMinValueAllowed.text =
                    context.getString(
                        R.string.managecards_value_max,
                        maxValue,
                    )
                clLimitsInfo.contentDescription = context.getString(
                    R.string.managecards_value_max,
                    maxValue,
                )
            }
            // Two-limit mode uses a separate accessibility string from the visible one.
            InsertMoneyDisclaimer.DisclaimerTwoLimits.limits -> {
                tvMinValueAllowed.text = context.getString(
                    R.string.managecards_value_min_max_bankslip,
                    minValue,
                    maxValue,
                )
                clLimitsInfo.contentDescription = context.getString(
                    R.string.managecards_acs_value_min_max_limit,
                    minValue,
                    maxValue,
                )
            }
        }
    }

    /**
     * The listener is attached before the initial text is set, so that text already passes through
     * validation and the button starts in the matching state.
     */
    private fun resetInput() {
        setupValueCodeListener()
        etValueCode.setText(context.getText(R.string.managecards_value_zero))
        setupClickListener()
    }

    private fun setupClickListener() {
        // Only when accessibility is on does a click move the cursor to the end of the field.
        if (context.isAccessibilityEnabled()) {
            etValueCode.apply {
                setOnClickListener {
                    setSelection(length())
                }
            }
        }
    }

    private fun setupValueCodeListener() {
        // The lambda returns the error text when the amount exceeds maxValue, and null otherwise.
        etValueCode.setOnAfterTextChanged { amount ->
            val maxErrorMessage: String?
            if (amount < minValue.toBigDecimal()) {
                vDivision.isEnabled = false
                btContinue.isEnabled = false
            } else {
                vDivision.isEnabled = true
                btContinue.isEnabled = true
            }
            if (amount > maxValue.toBigDecimal()) {
                // At or above Int.MAX_VALUE, the message uses maxValue as text (2000.0 by default)
                // instead of the typed amount.
                maxErrorMessage = if (amount >= Int.MAX_VALUE.toBigDecimal()) {
                    maxValue.toString()
                } else {
                    amount.toString().formatValue()
                }

                context.showLimitError(etValueCode, tvMinValueAllowed)
            } else {
                // Below the maximum, the limit text goes back to the current theme's hint color.
                tvMinValueAllowed.setTextColor(context.getColorCompat(hintColor))
                maxErrorMessage = null
            }
            maxErrorMessage
        }
    }

    /**
     * Keeps the stripped digits up to four characters before the end of the original length, then
     * adds a dot and the next two characters, so the cut points depend on the receiver's length
     * rather than on the stripped string's length.
     */
    private fun String.formatValue(): String {
        val result = this.removeCurrencyFormat()
        return result.substring(0, this.length - 4)
            .plus(".")
            .plus(result.substring(this.length - 4, this.length - 2))
    }

    /**
     * Styles the field's formatted text: everything from index 3 to the end is colored, and the
     * first three characters keep the default color.
     */
    private fun setupValueCodeFormattedStyle() {
        etValueCode.setFormattedStyleValue { formattedValue ->
            val length = formattedValue.length
            val rawValue = formattedValue.removeCurrencyFormat().toDouble()
            val spannableStringValue = SpannableString(formattedValue)

            // A positive amount uses the theme's highlight color, and zero uses the muted divider
            // color.
            if (rawValue > 0) {
                spannableStringValue.setSpan(
                    ForegroundColorSpan(context.getColorCompat(highlightColor)),
                    3,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            } else {
                spannableStringValue.setSpan(
                    ForegroundColorSpan(context.getColorCompat(dividerColor)),
                    3,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }

            spannableStringValue
        }
    }

    fun setValueLabel(value: String) {
        tvValueLabel.text = value
    }

    fun setValueLabel(value: SpannableString) {
        tvValueLabel.text = value
    }

    fun setLimitLabel(value: String) {
        tvMinValueAllowed.text = value
    }

    fun setLimitLabelAccessibility(contentDescription: String) {
        tvMinValueAllowed.contentDescription = contentDescription
    }

    fun setButtonLabel(label: String) {
        btContinue.text = label
    }

    /**
     * The visible and spoken destination text is destinationName with a decoded suffix appended;
     * the plain value label is hidden while the destination is shown.
     */
    fun setupDestinationMessage(destinationName: String, valueTitle: String) {
        val valueMessage = destinationName +
            decryptString(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf()).intern()
        setDestinationMessageVisibility(true)
        destinationTitle.text = valueTitle
        groupPayment.contentDescription = "$valueTitle $valueMessage"
        this.destinationName.text = valueMessage
        tvValueLabel.visibility = View.GONE
    }

    fun setDestinationMessageVisibility(visible: Boolean) {
        // takeIf yields GONE only when visible is false; otherwise the elvis operator falls back
        // to VISIBLE.
        groupPayment.visibility = View.GONE.takeIf { !visible } ?: View.VISIBLE
        destinationTitle.visibility = View.GONE.takeIf { !visible } ?: View.VISIBLE
        destinationName.visibility = View.GONE.takeIf { !visible } ?: View.VISIBLE
    }

    private val highlightColor get() = if (theme == Theme.DARK) R.color.white_FFFFFF else R.color.grey_dark_6B6B6B
    private val dividerColor get() = if (theme == Theme.DARK) R.color.transp_white_66FFFFFF_40p else R.color.grey_light_DCDCDC
    private val hintColor get() = if (theme == Theme.DARK) R.color.white_FFFFFF else R.color.grey_dark_6B6B6B

    /**
     * Both paths apply the new maximum without showing tvLimitInfo; the flag only decides whether
     * the limits layout is hidden first.
     */
    fun setupMaxInputValue(maxValue: Double?, changeClLimitsVisibility: Boolean = true) {
        if (!changeClLimitsVisibility) {
            setupLimits(null, maxValue, null, false)
            return
        }

        clLimitsInfoView.visibility = View.GONE
        setupLimits(null, maxValue, null, false)
    }

    /**
     * The theme is stored before any styling, and setupValueCodeFormattedStyle runs last, so the
     * field's span colors come from the new theme.
     */
    fun setTheme(theme: Theme) {
        this.theme = theme
        when (theme) {
            Theme.DARK -> {
                setBackgroundColor(getColor(R.color.blue_light_2B374A))
                tvValueLabel?.setTextColor(getColor(R.color.white_FFFFFF))
                etValueCode?.setTextColor(getColor(R.color.white_FFFFFF))
                vDivision.setBackgroundResource(R.drawable.managecards_selector_division)
                tvMinValueAllowed.setTextColor(getColor(R.color.white_FFFFFF))
                tvLimitInfo.setTextColor(
                    TypedValue().run {
                        context.theme.resolveAttribute(
                            R.attr.linkColorDarkScreen,
                            this,
                            true,
                        )
                        data
                    },
                )
                btContinue.setBackgroundResource(R.drawable.managecards_selector_button_background)
            }
            else -> {
                setBackgroundColor(getColor(android.R.color.white))

                tvValueLabel.setupTextView(
                    context,
                    R.font.itau_text_bold,
                    R.dimen.managecards_fontSize_18,
                    R.color.black_dark_2A2A2A,
                )
                tvMinValueAllowed.setupTextView(
                    context,
                    R.font.itau_text_bold,
                    R.dimen.managecards_fontSize_14,
                    R.color.grey_dark_6B6B6B,
                )
                destinationName.setupTextView(
                    context,
                    R.font.itau_text_bold,
                    R.dimen.managecards_fontSize_18,
                    R.color.black_dark_2A2A2A,
                )
                destinationTitle?.setTextColor(getColor(R.color.black_dark_2A2A2A))
                etValueCode?.setTextColor(getColor(R.color.grey_dark_6B6B6B))
                vDivision.setBackgroundColor(getColor(R.color.grey_light_DCDCDC))
                tvLimitInfo.setTextColor(getColor(R.color.black_dark_2A2A2A))
                btContinue.setBackgroundResource(R.drawable.managecards_selector_button_background_pink)
            }
        }
        setupValueCodeFormattedStyle()
    }

    /**
     * Changes only the limit info color and button background; a later setTheme call overwrites
     * both, so this must be called after setTheme.
     */
    fun setThemePix() {
        this.tvLimitInfo.setTextColor(
            TypedValue().run {
                context.theme.resolveAttribute(
                    R.attr.gradientStartPix,
                    this,
                    true,
                )
                data
            },
        )
        btContinue.setBackgroundResource(R.drawable.managecards_selector_button_primary_background_pix)
    }

    fun setGroupPaymentImportantForAccessibility(importantForAccessibilityValue: Int) {
        groupPayment.setImportantForAccessibility(importantForAccessibilityValue)
    }

    // Decodes an obfuscated string literal
    private fun decryptString(offset: Int, data: CharArray): String {
        // The loop counters live in shared fields on StringDecryptor, so the lock keeps concurrent
        // calls from mixing their index and position.
        synchronized(StringDecryptor.lock) {
            val chars = StringDecryptor.transform(STRING_KEY, data, offset)
            StringDecryptor.index = 4
            // Each character from index 4 onward is XORed with one of the first four characters
            // (cycling by index) and with its position times STRING_KEY, and those first four
            // characters are left out of the result.
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.position = StringDecryptor.index - 4
                chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                    xor chars[StringDecryptor.index % 4].code.toLong()
                    xor StringDecryptor.position * STRING_KEY).toInt().toChar()
                StringDecryptor.index++
            }
            return String(chars, 4, chars.size - 4)
        }
    }

    companion object {
        /**
         * The same key is passed to transform and multiplied into each position's XOR.
         */
        private const val STRING_KEY = -4947542757736865744L
    }

    enum class Theme { DARK, LIGHT }
}
