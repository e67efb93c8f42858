/*
 * Builds a money entry field from an inflated layout that holds an amount editor, a divider, a
 * title, a limit or disclaimer text and an info icon. Construction reads XML attributes into the
 * configuration fields, then applies limits and colors, wires the editor's after-text-change
 * callback and sets the zero text. On each amount change, ItiMoneyInputHandler checks the amount
 * against minValue and maxValue. The result toggles the divider and goes to both listeners, and an
 * amount above the maximum is rewritten and highlighted. The limits, the disclaimer mode and the
 * custom disclaimer text are shared state, read by updateDisclaimerInfo whenever setupLimits or
 * setDisclaimerText runs.
 */
package com.elrerix.itimoneyinputlayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.iti.itimoneyinputlayout.R
import com.elrerix.core.extensions.orDefault
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.core.extensions.highlightInvalidValue
import com.elrerix.core.extensions.useStyledAttributes
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.showIf
import com.elrerix.core.extensions.setOnSafeClickListener
import com.elrerix.icon.ItiIcon
import java.math.BigDecimal

/**
 * Componente de entrada monetária com suporte a:
 * - Limites mínimo e máximo configuráveis
 * - Divisores visuais e exibição de info
 * - Coloração dinâmica em caracteres específicos
 * - Disclaimers customizados
 */
class ItiMoneyInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Views carregadas sob demanda
    private val iconLimitInfo: ItiIcon by lazy { findViewById(R.id.tvLimitInfo) }
    /**
     * These lazy lookups must resolve only after the inflate in init has added the layout;
     * readAttributes is the first code to touch one, through vDivision.
     */
    private val etValueCode: EditTextMonetary by lazy { findViewById(R.id.etValueCode) }
    private val vDivision: View by lazy { findViewById(R.id.vDivision) }
    private val tvMinValueAllowed: TextView by lazy { findViewById(R.id.tvMinValueAllowed) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tvValueLabel) }

    // Handler para lógica de entrada e formatação
    private val itiMoneyInputHandler = ItiMoneyInputHandler()

    // Propriedades de configuração
    private var disclaimerText: String? = null
    /**
     * Disclaimer mode handed to getDisclaimerText; readAttributes and setupLimits overwrite it,
     * and setDisclaimerText forces DisclaimerCustom.
     */
    private var disclaimerInput: Int = ItiMoneyInputLayoutDisclaimer.DisclaimerOneLimit.limits
    /**
     * Starts as the widened Float default; init replaces both limits through setupLimits, which
     * stores them via roundToCents.
     */
    var minValue: Double = MIN_VALUE_DEFAULT.toDouble()
        private set
    var maxValue: Double = MAX_VALUE_DEFAULT.toDouble()
        private set
    /**
     * Handed to colorizeValue whenever the editor formats its text, so a change takes effect at
     * the next formatting.
     */
    var changeColorAfterIndex: Int = 3
    /**
     * Applied only once, by applyIconColor in init; assigning it later does not recolor the icon
     * by itself.
     */
    var iconColor: Int? = 0
    /**
     * Passed to highlightInvalidValue by highlightValue; changing it alone repaints nothing.
     */
    var disclaimerTextInvalidColor: Int = R.color.itimalia_error_light
    var filledColor = 0
    var noFilledColor = 0
    var titleColor = 0
    var valueWarningColor = 0
    var showInfo = false

    val monetaryValue: Double?
        get() = etValueCode.getMonetaryValue().toDoubleOrNull()

    // Listeners de validação do valor digitado
    var onValueChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Receives true when exceedsMax reports the amount above maxValue, and false otherwise.
     */
    var onAmountValidListener: ((Boolean) -> Unit)? = null

    /**
     * Order matters: the layout must be inflated before any lazy view is used, and the attributes
     * must be read before the colors and the formatting lambda use them.
     */
    init {
        // Inflate do layout base
        inflate(context, R.layout.itimalia_itimoney_input_layout, this)

        // Leitura de atributos customizados
        context.useStyledAttributes(
            attrs, R.styleable.ItiMoneyInputLayout
        ) {
            readAttributes(this, context)
            // Runs with the values just read, so the rounded limits and the disclaimer are in
            // place before the first amount arrives.
            setupLimits(minValue, maxValue, disclaimerInput, showInfo)
        }

        // Aplicação inicial de estilos e configurações
        applyIconColor()
        // The named argument selects the five-parameter overload, which stores the invalid color
        // and then applies the four text colors.
        setupColor(disclaimerTextInvalidColor = disclaimerTextInvalidColor)
        // Runs after setupColor, so the formatting lambda and the limit listener start from the
        // attribute values.
        setupValueCode()
        setDefaultValueText()
    }

    /**
     * Define o valor monetário exibido; nulo vira zero.
     */
    fun setValue(value: Double?) {
        etValueCode.setValueMonetary(value.orDefault(0.0))
    }

    /** The value typed, in reais: the field's digits read as cents; null while it holds none. */
    fun getValue(): Double? =
        etValueCode.text?.filter { it.isDigit() }?.toString()?.toBigDecimalOrNull()?.movePointLeft(2)?.toDouble()

    /**
     * Define título da label acima do input.
     * Esconde label caso seja nulo ou vazio.
     */
    fun setTitle(value: String?) {
        tvTitle.text = value
        if (value.isNullOrEmpty()) tvTitle.hide()
    }

    fun setDividerBackgroundSelector(value: Drawable?) {
        vDivision.background = value
    }

    fun setAccessibilityDescription(value: String) {
        etValueCode.setAccessibilityDescription(value)
    }

    /**
     * Ajusta a cor do texto de validação/disclaimer.
     */
    fun setDisclaimerColorTextInvalid(disclaimerTextInvalidColor: Int) {
        // Only stores the value; it is used at the next highlightValue call.
        this.disclaimerTextInvalidColor = disclaimerTextInvalidColor
    }

    /**
     * Configura limites de valor e disclaimer.
     * Atualiza info visual automaticamente.
     */
    fun setupLimits(
        minValue: Double? = null,
        maxValue: Double? = null,
        disclaimer: Int? = null,
        showInfo: Boolean = false
    ) {
        // A null argument keeps the current limit, so a caller can change one side only.
        minValue?.let { this.minValue = roundToCents(it) }
        maxValue?.let { this.maxValue = roundToCents(it) }
        disclaimer?.let { this.disclaimerInput = it }
        // showInfo defaults to false, so a call that omits it hides the info icon.
        updateDisclaimerInfo(showInfo)
    }

    /**
     * Configura cores do texto.
     */
    fun setupColor(
        filledColor: Int = this.filledColor,
        noFilledColor: Int = this.noFilledColor,
        titleColor: Int = this.titleColor,
        valueWarningColor: Int = this.valueWarningColor
    ) {
        this.filledColor = filledColor
        this.noFilledColor = noFilledColor
        this.titleColor = titleColor
        this.valueWarningColor = valueWarningColor
        applyFilledColor()
        applyTextColors()
        // Sets the current monetary value back through setValueMonetary after the colors change;
        // nothing happens when monetaryValue is null.
        applyStoredValue()
    }

    /**
     * Configura cores do texto e disclaimer.
     */
    fun setupColor(
        filledColor: Int = this.filledColor,
        noFilledColor: Int = this.noFilledColor,
        titleColor: Int = this.titleColor,
        valueWarningColor: Int = this.valueWarningColor,
        disclaimerTextInvalidColor: Int = this.disclaimerTextInvalidColor
    ) {
        this.disclaimerTextInvalidColor = disclaimerTextInvalidColor
        // Stores the invalid color, then delegates the four shared colors to the other overload.
        setupColor(filledColor, noFilledColor, titleColor, valueWarningColor)
    }

    /**
     * Define ação ao clicar no ícone de informação do limite.
     */
    fun setDisclaimerInfoClickListener(func: () -> Unit) {
        iconLimitInfo.invalidate()
        iconLimitInfo.setOnSafeClickListener { func() }
    }

    /**
     * Substitui o disclaimer padrão por um texto customizado.
     */
    fun setDisclaimerText(disclaimerText: String, showInfo: Boolean = false) {
        // Switches to DisclaimerCustom so getDisclaimerText receives the custom mode together with
        // the stored text.
        disclaimerInput = ItiMoneyInputLayoutDisclaimer.DisclaimerCustom.limits
        this.disclaimerText = disclaimerText
        updateDisclaimerInfo(showInfo)
    }

    fun highlightValue() {
        context.highlightInvalidValue(
            etValueCode, tvMinValueAllowed, disclaimerTextInvalidColor
        )
        // Starts a 3-second timer that returns tvMinValueAllowed to valueWarningColor.
        animateTitleColorReset()
    }

    /**
     * Lê atributos customizados do XML e aplica configurações iniciais.
     */
    private fun readAttributes(typedArray: TypedArray, context: Context) {
        // Falls back to the packaged selector drawable when no divider_background attribute is
        // set.
        val dividerDrawable = typedArray.getDrawable(R.styleable.ItiMoneyInputLayout_divider_background) ?: context.getDrawableCompat(
            R.drawable.itimoney_input_layout_selector_division
        )
        setDividerBackgroundSelector(dividerDrawable)
        // The Float attribute is widened to Double; for example, the default 0.1f becomes about
        // 0.10000000149, and setupLimits later rounds it to cents.
        minValue = typedArray.getFloat(
            R.styleable.ItiMoneyInputLayout_min_value, MIN_VALUE_DEFAULT
        ).toDouble()
        maxValue = typedArray.getFloat(
            R.styleable.ItiMoneyInputLayout_max_value, MAX_VALUE_DEFAULT
        ).toDouble()
        disclaimerInput = typedArray.getInt(
            R.styleable.ItiMoneyInputLayout_disclaimer_input,
            ItiMoneyInputLayoutDisclaimer.DisclaimerOneLimit.limits
        )
        setTitle(typedArray.getString(R.styleable.ItiMoneyInputLayout_title))
        disclaimerText = typedArray.getString(R.styleable.ItiMoneyInputLayout_disclaimer_text)
        iconColor = typedArray.getColor(
            R.styleable.ItiMoneyInputLayout_icon_color,
            ContextCompat.getColor(context, R.color.iti_c_light_gray)
        )
        titleColor = typedArray.getColor(
            R.styleable.ItiMoneyInputLayout_title_color,
            ContextCompat.getColor(context, R.color.iti_c_white)
        )
        valueWarningColor = typedArray.getColor(
            R.styleable.ItiMoneyInputLayout_value_warning_info_color,
            ContextCompat.getColor(context, R.color.iti_c_white)
        )
        filledColor = typedArray.getColor(
            R.styleable.ItiMoneyInputLayout_filled_color,
            ContextCompat.getColor(context, R.color.iti_c_white)
        )
        noFilledColor = typedArray.getColor(
            R.styleable.ItiMoneyInputLayout_no_filled_color,
            ContextCompat.getColor(context, R.color.itimalia_white_hightlight)
        )
        showInfo = typedArray.getBoolean(R.styleable.ItiMoneyInputLayout_show_info, false)
        changeColorAfterIndex =
            typedArray.getInt(R.styleable.ItiMoneyInputLayout_change_color_after_index, 3)
        // Falls back to the component's title string when no accessibility description is given.
        val accessibilityDescription = typedArray.getString(R.styleable.ItiMoneyInputLayout_accessibility_description) ?: context.getString(R.string.itimoney_input_layout_title)
        setAccessibilityDescription(accessibilityDescription)
    }

    private fun applyIconColor() {
        iconColor?.let { iconLimitInfo.setTextColor(it) }
    }

    private fun applyFilledColor() {
        etValueCode.setTextColor(filledColor)
    }

    private fun applyTextColors() {
        tvTitle.setTextColor(titleColor)
        tvMinValueAllowed.setTextColor(valueWarningColor)
    }

    private fun updateDisclaimerInfo(showInfo: Boolean) {
        // showIf shows or hides the icon from the flag on every call.
        iconLimitInfo.showIf(showInfo)
        // The text depends on the current limits, mode and custom text, and the same string
        // becomes the content description so screen readers announce it.
        itiMoneyInputHandler.getDisclaimerText(
            context, minValue, maxValue, disclaimerInput, disclaimerText
        ).apply {
            tvMinValueAllowed.text = this
            tvMinValueAllowed.contentDescription = this
        }
    }

    private fun setupValueCode() {
        setupValueCodeFormattedStyle()
        setupValueCodeListener()
    }

    private fun setupValueCodeListener() {
        etValueCode.setOnAfterTextChanged { amount: BigDecimal ->
            val isAmountAboveMin = itiMoneyInputHandler.isAtLeast(minValue.toBigDecimal(), amount)
            // The divider's enabled state follows the minimum check, so its background drawable
            // can reflect whether the minimum is met.
            vDivision.isEnabled = isAmountAboveMin
            onValueChangeListener?.invoke(isAmountAboveMin)

            // Double.toBigDecimal goes through the decimal string, so 2000.0 compares as exactly
            // 2000.0, not as a binary expansion.
            val isAmountOverMax = itiMoneyInputHandler.exceedsMax(maxValue.toBigDecimal(), amount)
            onAmountValidListener?.invoke(isAmountOverMax)

            // Retorna o valor reformatado quando passa do máximo, senão nulo
            if (isAmountOverMax) {
                // The formatted text is rebuilt from amount's string form and written into the
                // field before the highlight, and the lambda also returns it.
                val formattedAmount = itiMoneyInputHandler.formatAmount(amount.toString())
                etValueCode.setText(formattedAmount)
                highlightValue()
                formattedAmount
            } else {
                // Under the maximum, the disclaimer returns to valueWarningColor at once, without
                // waiting for the 3-second reset from highlightValue.
                tvMinValueAllowed.setTextColor(valueWarningColor)
                null
            }
        }
    }

    private fun setupValueCodeFormattedStyle() {
        // The lambda reads filledColor, noFilledColor and changeColorAfterIndex at call time, so
        // later setupColor calls are seen.
        etValueCode.setFormattedStyleValue { value ->
            itiMoneyInputHandler.colorizeValue(
                value, filledColor, noFilledColor, changeColorAfterIndex
            )
        }
    }

    private fun setDefaultValueText() {
        // Runs last in init, after the listener and the formatting are installed.
        etValueCode.setText(context.getText(R.string.itimoney_input_layout_value_zero))
    }

    private fun applyStoredValue() {
        monetaryValue
            ?.let { etValueCode.setValueMonetary(it) }
    }

    private fun animateTitleColorReset() {
        // The animation changes no property; it only delays the end action by 3000 ms.
        tvMinValueAllowed.animate().setDuration(3000).withEndAction {
            tvMinValueAllowed.setTextColor(valueWarningColor)
        }.start()
    }

    companion object {
        /**
         * Declared as Float because readAttributes reads the limits with TypedArray.getFloat and
         * uses these as its defaults.
         */
        private const val MIN_VALUE_DEFAULT: Float = 0.1f
        private const val MAX_VALUE_DEFAULT: Float = 2000.0f
    }
}
