package com.daldadex.ids.components.fixedpageindicator

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsContextualButton
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsPaginationAccessibility
import com.daldadex.ids.components.indicator.IdsIndicator
import com.daldadex.ids.components.layouts.R
import com.daldadex.ids.components.listener.OnPageChangeListener
import kotlin.Lazy

/**
 * IDS Component para Indicador de paginação.
 *
 */
class IdsFixedPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsFixedPageIndicatorStyle,
    defStyleRes: Int = R.style.Ids_FixedPageIndicator_NoContextual_Default
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IdsPaginationAccessibility {

    private val indicatorLazy: Lazy<IdsIndicator> = lazy { findViewById(R.id.fpi_indicator) }
    private val dividerLazy: Lazy<IdsDivider> = lazy { findViewById(R.id.fpi_divider) }
    private val buttonLazy: Lazy<IdsContextualButton> = lazy { findViewById(R.id.fpi_button) }
    private var onButtonClickListener: OnClickListener? = null
    private var type: FixedPageIndicatorType = FixedPageIndicatorType.NO_CONTEXTUAL
    private var buttonText: String = ""
    private var buttonContentDescription: String? = null

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.IdsFixedPageIndicator, defStyleAttr, defStyleRes)
        applyAttributes(array)
    }

    // region Accessibility Interface Implementation
    /**
     * Atualiza o conteúdo de texto acessível do botão "Anterior".
     * Se não for informado o conteúdo de texto via XML, é setado uma string vazia.
     */
    override fun setPreviousContentDescription(value: String?) {
        getIndicator().setPreviousContentDescription(value.orEmpty())
    }

    /**
     * Atualiza o conteúdo de texto acessível do botão "Próxima".
     * Se não for informado o conteúdo de texto via XML, é setado uma string vazia.
     */
    override fun setNextContentDescription(value: String?) {
        getIndicator().setNextContentDescription(value.orEmpty())
    }

    /**
     * Atualiza o conteúdo de texto acessível do indicador.
     */
    override fun setIndicatorContentDescription(value: CharSequence?) {
        getIndicator().contentDescription = value
    }
    // endregion

    /**
     * Define o texto do botão contextual.
     * Pode ser setado diretamente via view ou também através do atributo `ids_fpi_buttonText`.
     * Caso não seja informado o conteúdo de texto via XML, é setado uma string vazia.
     */
    fun setButtonText(value: String) {
        buttonText = value
        getButton().setText(value)
    }

    /**
     * Define o tamanho do indicador de paginação.
     * Pode ser setado diretamente via view ou também através do atributo `ids_fpi_length`.
     * Quando não definido o tamanho do indicador, a quantidade padrão será 1.
     */
    fun setLength(value: Int) = getIndicator().setLength(value)

    /** The size of the pagination indicator. */
    fun getLength(): Int = getIndicator().getLength()

    /**
     * Define o índice selecionado.
     * Pode ser setado diretamente via view ou também através do atributo `ids_fpi_index`.
     * Quando não definido o valor, o padrão será 0.
     */
    fun setSelectedIndex(value: Int) = getIndicator().setSelectedIndex(value)

    /**
     * Define o listener de mudança de página do indicador.
     */
    fun setOnPageChangeListener(value: OnPageChangeListener<View>) = getIndicator().setOnPageChangeListener(value)

    /**
     * Define o listener do evento de click do botão.
     * Este evento só será disparado se o tipo de indicador de paginação for CONTEXTUAL e o usuário clicar no botão.
     */
    fun setOnButtonClickListener(value: OnClickListener?) {
        onButtonClickListener = value
        InstrumentationCallbacks.setOnClickListenerCalled(getButton(), value)
    }

    /**
     * Altera o conteúdo de texto acessível do botão contextual.
     * Pode ser setado diretamente via view ou também através do atributo `ids_fpi_buttonContentDescription`.
     * Caso seja atualizado via código, a alteração terá efeito somente durante a execução da aplicação.
     * E, não será utilzado o conteúdo de texto acessível no atributo `ids_fpi_buttonContentDescription` definido via XML.
     * Quando não informado, o conteúdo de texto por padrão é vazio.
     */
    fun setButtonContentDescription(value: String?) {
        buttonContentDescription = value
        getButton().contentDescription = value.orEmpty()
    }

    private fun getIndicator() = indicatorLazy.value

    private fun getDivider() = dividerLazy.value

    private fun getButton() = buttonLazy.value

    /**
     * Define o tipo do indicador de paginação. Pode ser [NO_CONTEXTUAL] ou [CONTEXTUAL].
     * Pode ser setado diretamente via view ou também através do atributo `ids_fpi_type`.
     */
    fun setType(value: FixedPageIndicatorType) {
        type = value
        updateButtonVisibility()
    }

    private fun applyAttributes(array: TypedArray) {
        inflate(context, R.layout.ids_fixed_page_indicator_layout, this)

        val buttonText = array.getString(R.styleable.IdsFixedPageIndicator_ids_fpi_buttonText).orEmpty()
        val type = FixedPageIndicatorType.fromValue(array.getInt(R.styleable.IdsFixedPageIndicator_ids_fpi_type, 0))
                ?: FixedPageIndicatorType.NO_CONTEXTUAL

        setButtonText(buttonText)
        setType(type)

        applyButtonText(array)

        applyIndicatorAttributes(array)

        applyContentDescriptions(array)

        applyStyles(array)

        array.recycle()
    }

    private fun updateButtonVisibility() {
        getButton().visibility = if (type == FixedPageIndicatorType.NO_CONTEXTUAL) View.GONE else View.VISIBLE
    }

    private fun applyButtonText(array: TypedArray) {
        getButton().setText(array.getString(R.styleable.IdsFixedPageIndicator_ids_fpi_buttonText).orEmpty())
    }

    private fun applyIndicatorAttributes(array: TypedArray) {
        setSelectedIndex(array.getInt(R.styleable.IdsFixedPageIndicator_ids_fpi_index, 0))
        setLength(array.getInt(R.styleable.IdsFixedPageIndicator_ids_fpi_length, 1))
        getIndicator().setPadding(array.getDimensionPixelSize(R.styleable.IdsFixedPageIndicator_ids_fpi_indicatorPadding, 0))
        getIndicator().layoutParams.let { layoutParams ->
            if (layoutParams !is ConstraintLayout.LayoutParams) return@let
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = array.getDimensionPixelSize(R.styleable.IdsFixedPageIndicator_ids_fpi_indicatorMarginLeft, 0)
                horizontalBias = array.getFloat(R.styleable.IdsFixedPageIndicator_ids_fpi_constraintHorizontal_bias, 0.0f)
            }
        }
    }

    private fun applyContentDescriptions(array: TypedArray) {
        setPreviousContentDescription(array.getString(R.styleable.IdsFixedPageIndicator_ids_fpi_previousContentDescription))
        setNextContentDescription(array.getString(R.styleable.IdsFixedPageIndicator_ids_fpi_nextContentDescription))
        setIndicatorContentDescription(array.getString(R.styleable.IdsFixedPageIndicator_ids_fpi_indicatorContentDescription))
        setButtonContentDescription(array.getString(R.styleable.IdsFixedPageIndicator_ids_fpi_buttonContentDescription))
    }

    private fun applyStyles(array: TypedArray) {
        applyDividerStyle(array)
        applyButtonStyle(array)
        applyIndicatorStyle(array)
    }

    private fun applyDividerStyle(array: TypedArray) {
        getDivider().setIdsStyle(
            array.getResourceId(
                R.styleable.IdsFixedPageIndicator_ids_fpi_dividerStyle,
                0
            )
        )
    }

    private fun applyButtonStyle(array: TypedArray) {
        getButton().setIdsStyle(
            array.getResourceId(
                R.styleable.IdsFixedPageIndicator_ids_fpi_buttonStyle,
                0
            )
        )
    }

    private fun applyIndicatorStyle(array: TypedArray) {
        getIndicator().setIdsStyle(
            array.getResourceId(
                R.styleable.IdsFixedPageIndicator_ids_fpi_indicatorStyle,
                0
            )
        )
    }

    enum class FixedPageIndicatorType(val value: Int) {
        NO_CONTEXTUAL(0x00),
        CONTEXTUAL(0x01);

        companion object {
            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
        }
    }
}
