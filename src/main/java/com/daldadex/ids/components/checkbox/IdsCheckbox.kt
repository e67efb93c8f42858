/*
 * Checkbox view built on BaseSelector that maps a three-valued CheckboxState onto the base class's
 * list of icon states, where a state's position in getStates() is its selected index.
 * readAttributes builds the text style, the descriptions and the three icon states before it
 * applies the initial flags, because every state write goes through getStates(). The state
 * property keeps no stored truth: reads resolve the base class's selected index, and writes select
 * an index, so isChecked and isIndeterminate are views over it. Changes reported by the base class
 * are forwarded, with the resolved state, to an optional OnCheckboxChangeListener.
 */
package com.daldadex.ids.components.checkbox

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.CheckBox
import com.daldadex.ids.components.BaseSelector
import com.daldadex.ids.components.BaseSelector.IconSelectorState
import com.daldadex.ids.components.BaseSelector.OnIconSelectorChangeListener
import com.daldadex.ids.components.BaseSelector.TextPosition
import com.daldadex.ids.components.BaseSelector.TextSelectorStyle
import com.daldadex.ids.components.createIconSelectorState
import com.daldadex.ids.components.createTextSelectorStyle
import com.daldadex.ids.components.selector.R

/**
 * Componente de checkbox em Android Views, no qual pode ter variações de estilos para checkbox,
 * como selecionado e não selecionado.
 * Este componente também tem como base o BaseSelector, para configuração do texto e o estado do campo.
 * @param context O contexto onde está sendo implementado este componente
 * @param attrs Respectivos atributos que trazemos do styles
 * @property listener para controlar o estado do componente.
 * @property isChecked determina se o componente está marcado.
 * @property state determina o estado atual do checkbox.
 * @property isIndeterminate verifica se o checkbox está no estado indeterminado.
 * @property stateIndeterminateContentDescription descrição do estado intermediário.
 * @property textStyle estilo do texto associado ao checkbox.
 */
class IdsCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsCheckboxStyle,
    defStyleRes: Int = R.style.Ids_Checkbox,
    textPosition: TextPosition = TextPosition.START
) : BaseSelector<IdsCheckbox.CheckboxState>(
    context,
    R.styleable.IdsCheckbox,
    textPosition,
    attrs,
    defStyleAttr,
    defStyleRes
),
    OnIconSelectorChangeListener {
    private var checked = false
    /**
     * The icon states are lateinit and are filled by readIcons, so getStates() and every state
     * access throw before then.
     */
    private lateinit var selectedState: IconSelectorState
    private lateinit var unselectedState: IconSelectorState
    private var indeterminate = false
    private lateinit var indeterminateState: IconSelectorState

    /**
     * Determina o estado atual do componente.
     */
    var state: CheckboxState = CheckboxState.Unselected
        get() = resolveState()
        set(value) {
            // The getter never reads this field; the shown state comes only from the index
            // selected by updateIconForState.
            field = value
            updateIconForState(value)
        }

    private lateinit var textAppearance: TextSelectorStyle
    private var listener: OnCheckboxChangeListener? = null
    /**
     * When this is empty, the tooltip falls back to the indeterminate string resource.
     */
    var stateIndeterminateContentDescription: String = ""

    /**
     * Determina se o componente está marcado.
     */
    override var isChecked: Boolean
        get() = state == CheckboxState.Selected
        set(value) {
            checked = value
            // Clearing isChecked writes Unselected, even if the box was indeterminate.
            state =
                if (value) CheckboxState.Selected else CheckboxState.Unselected
        }

    /**
     * Verifica se o componente está no estado indeterminado.
     */
    var isIndeterminate: Boolean
        get() = state == CheckboxState.Indeterminate
        set(value) {
            indeterminate = value
            // Setting false always writes Unselected, so clearing indeterminate also clears a
            // checked box.
            state =
                if (value) CheckboxState.Indeterminate
                else CheckboxState.Unselected
        }

    override fun getTextStyle(): TextSelectorStyle {
        return textAppearance
    }

    /**
     * The list order defines the index mapping: 0 is unselected, 1 is selected and 2 is
     * indeterminate. A new list is built on each call.
     */
    override fun getStates(): List<IconSelectorState> =
        listOf(unselectedState, selectedState, indeterminateState)

    override fun setupViews() {
        super.setupViews()
        // Registers this view as the base class's icon change listener, so getIconSelector can
        // forward changes.
        setChangeListener(this)
    }

    /**
     * Order matters: readIcons must run before readStates, since the isChecked, isIndeterminate
     * and state setters call getStates() on the lateinit icon states. recycle comes last because
     * the TypedArray must not be read after it.
     */
    override fun readAttributes(array: TypedArray) {
        readTextPosition(array)
        readTextStyle(array)
        applyAttributes(array)
        readIcons(array)
        readStates(array)
        readInternalMargin(array)
        array.recycle()
    }

    private fun readTextPosition(array: TypedArray) {
        if (array.hasValue(R.styleable.IdsCheckbox_ids_cb_textPosition)) {
            // Runs only when the attribute exists; an unknown integer yields null from fromValue
            // and falls back to START.
            val position = TextPosition.fromValue(
                array.getInt(
                    /* index = */ R.styleable.IdsCheckbox_ids_cb_textPosition,
                    /* defValue = */ 0
                )
            ) ?: TextPosition.START
            textPosition = position
        }
    }

    private fun readTextStyle(array: TypedArray) {
        textAppearance = array.createTextSelectorStyle(
            R.styleable.IdsCheckbox_ids_cb_textStyleEnabled,
            R.styleable.IdsCheckbox_ids_cb_textStyleDisabled,
            R.styleable.IdsCheckbox_ids_cb_textStyleError
        )
    }

    private fun applyAttributes(array: TypedArray) {
        // Missing strings become empty, and getTooltipContent treats an empty description as a cue
        // to use the default resource.
        setText(array.getString(R.styleable.IdsCheckbox_android_text) ?: "")
        setErrorContentDescription(array.getString(R.styleable.IdsCheckbox_ids_cb_errorContentDescription) ?: "")
        stateIndeterminateContentDescription = array.getString(R.styleable.IdsCheckbox_ids_cb_stateindeterminateContentDescription) ?: ""
    }

    private fun readIcons(array: TypedArray) {
        // Only the unselected icon gets an error color reference; the selected icon omits it, and
        // the indeterminate icon passes reset = true.
        unselectedState =
            array.createIconSelectorState(
                fileReference = R.styleable.IdsCheckbox_ids_cb_unselectedIcon,
                enabledColorReference = R.styleable.IdsCheckbox_ids_cb_unselectedEnabled,
                hoverColorReference = R.styleable.IdsCheckbox_ids_cb_unselectedHover,
                disabledColorReference = R.styleable.IdsCheckbox_ids_cb_unselectedDisabled,
                errorColorReference = R.styleable.IdsCheckbox_ids_cb_unselectedError
            )
        selectedState =
            array.createIconSelectorState(
                fileReference = R.styleable.IdsCheckbox_ids_cb_selectedIcon,
                enabledColorReference = R.styleable.IdsCheckbox_ids_cb_selectedEnabled,
                hoverColorReference = R.styleable.IdsCheckbox_ids_cb_selectedHover,
                disabledColorReference = R.styleable.IdsCheckbox_ids_cb_selectedDisabled
            )
        indeterminateState =
            array.createIconSelectorState(
                fileReference = R.styleable.IdsCheckbox_ids_cb_indeterminateIcon,
                enabledColorReference = R.styleable.IdsCheckbox_ids_cb_indeterminateEnabled,
                hoverColorReference = R.styleable.IdsCheckbox_ids_cb_indeterminateHover,
                disabledColorReference = R.styleable.IdsCheckbox_ids_cb_indeterminateDisabled,
                reset = true
            )
    }

    private fun readStates(array: TypedArray) {
        isEnabled = array.getBoolean(R.styleable.IdsCheckbox_android_enabled, true)
        isChecked = array.getBoolean(R.styleable.IdsCheckbox_android_checked, false)
        // Each setter here replaces the whole state, so whichever runs last decides it; when the
        // indeterminate flag is false, this assignment writes Unselected after isChecked.
        isIndeterminate =
            array.getBoolean(R.styleable.IdsCheckbox_ids_cb_indeterminate, false)
        setError(array.getBoolean(R.styleable.IdsCheckbox_ids_cb_error, false))
        // 0 means not set and keeps the state from the flags above; for example, 3 gives
        // Indeterminate and an out-of-range 5 gives Unselected.
        val checkboxState = array.getInt(R.styleable.IdsCheckbox_ids_cb_state, 0)
        if (checkboxState != 0) {
            state = CheckboxState.fromValue(checkboxState) ?: CheckboxState.Unselected
        }
    }

    private fun readInternalMargin(array: TypedArray) {
        // Applied through setMarginEnd, with a default of 0 px when the attribute is absent.
        setMarginEnd(
            array.getDimensionPixelSize(R.styleable.IdsCheckbox_ids_cb_internalMargin, 0))
    }

    /**
     * Callback from the base selector's listener; it reports the resolved state to the registered
     * listener and does nothing when none is set.
     */
    override fun getIconSelector() {
        listener?.onCheckboxChanged(this, state)
    }

    fun hasSelection(): Boolean {
        // True for both Selected and Indeterminate.
        return state != CheckboxState.Unselected
    }

    /**
     * Converte o índice do ícone selecionado no estado correspondente do checkbox.
     */
    private fun resolveState(): CheckboxState {
        // The when branches compare the index in order against 0, 1 and 2; any other index, such
        // as -1, reads as Unselected.
        val index = getSelectedIndex()
        return when (index) {
            getStates().indexOf(unselectedState) -> CheckboxState.Unselected
            getStates().indexOf(selectedState) -> CheckboxState.Selected
            getStates().indexOf(indeterminateState) -> CheckboxState.Indeterminate
            else -> CheckboxState.Unselected
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reports the framework CheckBox class, so accessibility services describe this view as a
        // checkbox.
        return CheckBox::class.java.name
    }

    override fun isSelectable(): Boolean {
        // A view in the error state cannot be selected.
        return !isError()
    }

    /**
     * Priority is error, then indeterminate, then checked or not checked. The custom error and
     * indeterminate descriptions are used only when non-empty; otherwise the string resources are
     * used.
     */
    override fun getTooltipContent(): String {
        return if (isError()) {
            getErrorContentDescription().ifEmpty {
                context.getString(R.string.error)
            }
        } else if (isIndeterminate) {
            stateIndeterminateContentDescription.ifEmpty { context.getString(R.string.indeterminate) }
        } else {
            if (isChecked) {
                context.getString(R.string.selected)
            } else {
                context.getString(R.string.not_selected)
            }
        }
    }

    /**
     * Translates a state into its index in getStates() and asks the base class to select that
     * index.
     */
    private fun updateIconForState(state: CheckboxState) {
        when (state) {
            CheckboxState.Unselected -> {
                selectIndex(getStates().indexOf(unselectedState))
            }

            CheckboxState.Selected -> {
                selectIndex(getStates().indexOf(selectedState))
            }

            CheckboxState.Indeterminate -> {
                selectIndex(getStates().indexOf(indeterminateState))
            }
        }
    }

    fun setOnCheckboxChangedListener(listener: OnCheckboxChangeListener) {
        this.listener = listener
    }

    /**
     * Tipo (Unselected, Selected, Indeterminate)
     */
    enum class CheckboxState(val value: Int) {
        /**
         * Values start at 1, so 0 can mean not set in readStates.
         */
        Unselected(1),
        Selected(2),
        Indeterminate(3);

        companion object {
            /**
             * Returns null for values outside 1..3, and each caller chooses its own fallback.
             */
            fun fromValue(value: Int): CheckboxState? {
                return values().firstOrNull { it.value == value }
            }
        }
    }

    /**
     * OnCheckboxChangeListener quando houver alguma alteração, devolve qual checkbox foi alterado.
     */
    fun interface OnCheckboxChangeListener {
        /**
         * Receives the view and the state resolved at the time of the change.
         */
        fun onCheckboxChanged(view: IdsCheckbox, state: CheckboxState)
    }

    /**
     * OnCheckboxChangeListener quando houver alguma alteração, devolve qual checkbox foi alterado.
     */
    @Deprecated(
        message = "Use setOnCheckboxChangedListener",
        replaceWith = ReplaceWith("setOnCheckboxChangedListener")
    )
    /**
     * Has the same effect as setOnCheckboxChangedListener; both replace the single stored
     * listener.
     */
    fun setOnCheckboxChangeListener(listener: OnCheckboxChangeListener) {
        this.listener = listener
    }
}
