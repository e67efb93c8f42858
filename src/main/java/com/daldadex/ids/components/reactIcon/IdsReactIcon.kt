/*
 * Builds a selectable reaction icon on top of BaseCustomSelector, reading its text position, text
 * styles, label, icons, states and margin from the IdsReactIcon styled attributes. The view
 * registers itself as its own selector change listener and passes each callback on to a single
 * external OnReactIconChangeListener, together with the current selection. Accessibility text is
 * derived from the error and selection flags, with error taking priority. A deprecated listener
 * type is still accepted by wrapping it in the current one, so both setters share one slot.
 */
package com.daldadex.ids.components.reactIcon

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.daldadex.ids.components.BaseCustomSelector
import com.daldadex.ids.components.BaseSelector
import com.daldadex.ids.components.createIconSelectorState
import com.daldadex.ids.components.createTextSelectorStyle
import com.daldadex.ids.components.selector.R

class IdsReactIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsReactIconStyle,
    defStyleRes: Int = R.style.Ids_ReactIcon_Like,
    textPosition: BaseSelector.TextPosition = BaseSelector.TextPosition.START
) : BaseCustomSelector(
    context,
    R.styleable.IdsReactIcon,
    textPosition,
    attrs,
    defStyleAttr,
    defStyleRes
), BaseSelector.OnIconSelectorChangeListener {

    /**
     * Holds at most one listener. It is null until a setter runs, and each setter call replaces
     * the previous listener, including one set through the deprecated overload.
     */
    private var changeListener: OnReactIconChangeListener? = null

    override fun getTextStyle(): BaseSelector.TextSelectorStyle = defaultTextStyle

    override fun initSelector() {
        super.initSelector()
        // Registers this view as the change listener through the OnIconSelectorChangeListener it
        // implements, once the base setup has run.
        setChangeListener(this)
    }

    override fun applyStyledAttributes(typedArray: TypedArray) {
        applyTextPosition(typedArray)
        applyTextStyles(typedArray)
        applyTextAndErrorDescription(typedArray)
        applyIcons(typedArray)
        applyStates(typedArray)
        applyInternalMargin(typedArray)
        // Recycled last because the array cannot be read afterwards, so any new apply step must go
        // above this call.
        typedArray.recycle()
    }

    private fun applyTextPosition(typedArray: TypedArray) {
        // Only an explicit attribute overrides the constructor's textPosition, and a stored
        // integer that fromValue does not match falls back to START.
        if (typedArray.hasValue(R.styleable.IdsReactIcon_ids_ri_textPosition)) {
            val positionValue = typedArray.getInt(
                R.styleable.IdsReactIcon_ids_ri_textPosition,
                0
            )
            textPosition = BaseSelector.TextPosition.fromValue(positionValue) ?: BaseSelector.TextPosition.START
        }
    }

    private fun applyTextStyles(typedArray: TypedArray) {
        textStyle = createTextSelectorStyle(
            typedArray = typedArray,
            styleEnabledId = R.styleable.IdsReactIcon_ids_ri_textStyleEnabled,
            styleDisabledId = R.styleable.IdsReactIcon_ids_ri_textStyleDisabled,
            styleErrorId = R.styleable.IdsReactIcon_ids_ri_textStyleError
        )
    }

    private fun applyTextAndErrorDescription(typedArray: TypedArray) {
        // A missing text or error description becomes an empty string, and
        // getAccessibilityStateText later swaps an empty error description for the generic error
        // string.
        val text = typedArray.getString(R.styleable.IdsReactIcon_android_text) ?: ""
        setText(text)

        val errorContentDescription =
            typedArray.getString(R.styleable.IdsReactIcon_ids_ri_errorContentDescription) ?: ""
        setErrorContentDescription(errorContentDescription)
    }

    private fun applyIcons(typedArray: TypedArray) {
        selectedIconState = createIconSelectorState(
            typedArray = typedArray,
            iconId = R.styleable.IdsReactIcon_ids_ri_iconSelected,
            enabledStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleEnabledSelected,
            hoverStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleHoverSelected,
            disabledStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleDisabledSelected,
        )

        // Only the unselected state receives an error style; the selected state is built without
        // one.
        unselectedIconState = createIconSelectorState(
            typedArray = typedArray,
            iconId = R.styleable.IdsReactIcon_ids_ri_iconUnselected,
            enabledStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleEnabledUnselected,
            hoverStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleHoverUnselected,
            disabledStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleDisabledUnselected,
            errorStyleId = R.styleable.IdsReactIcon_ids_ri_iconStyleError
        )
    }

    private fun applyStates(typedArray: TypedArray) {
        // When the layout omits these attributes, the view is enabled, not checked and not in
        // error.
        isEnabled = typedArray.getBoolean(R.styleable.IdsReactIcon_android_enabled, true)
        isChecked = typedArray.getBoolean(R.styleable.IdsReactIcon_android_checked, false)
        isError = typedArray.getBoolean(R.styleable.IdsReactIcon_ids_ri_error, false)
    }

    private fun applyInternalMargin(typedArray: TypedArray) {
        // Set to the internal margin in pixels, or 0 when the attribute is absent.
        marginEnd =
            typedArray.getDimensionPixelSize(R.styleable.IdsReactIcon_ids_ri_internalMargin, 0)
    }

    fun setOnReactIconChangedListener(listener: OnReactIconChangeListener) {
        changeListener = listener
    }

    override fun getIconSelector() {
        // Passes the current isSelectedState to the registered listener and does nothing when none
        // is set.
        changeListener?.onReactIconChanged(this, isSelectedState)
    }

    override fun isIconSelected(): Boolean = isSelectedState

    /**
     * Error wins over selection, so an icon that is both in error and selected announces the error
     * description, or the generic error string when that description is empty.
     */
    override fun getAccessibilityStateText(): String = when {
        isError -> errorContentDescription.ifEmpty { context.getString(R.string.error) }
        isSelectedState -> context.getString(R.string.selected)
        else -> context.getString(R.string.not_selected)
    }


    fun interface OnReactIconChangeListener {
        fun onReactIconChanged(icon: IdsReactIcon, isChecked: Boolean)
    }

    @Deprecated(
        message = "Use OnReactIconChangeListener",
        replaceWith = ReplaceWith("OnReactIconChangeListener")
    )
    fun interface OnReactIconListener {
        fun onReactIconChanged(icon: IdsReactIcon, isChecked: Boolean)
    }

    @Deprecated(
        message = "Use setOnReactIconChangedListener",
        replaceWith = ReplaceWith("setOnReactIconChangedListener")
    )
    /**
     * Stores the wrapped old listener in the same slot, so calling either setter drops the
     * listener set through the other.
     */
    fun setOnReactIconChangedListener(listener: OnReactIconListener) {
        // Adapts the deprecated listener to the current listener type
        changeListener = OnReactIconChangeListener { icon, isChecked ->
            @Suppress("DEPRECATION")
            listener.onReactIconChanged(icon, isChecked)
        }
    }
}
