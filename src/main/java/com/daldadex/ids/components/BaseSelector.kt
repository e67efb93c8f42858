/*
 * A ConstraintLayout control that shows a text label beside an icon and steps the icon through a
 * subclass-supplied list of states on each tap. Construction reads styled attributes through the
 * subclass's readAttributes, then setupViews assigns an id, chains the two children horizontally
 * in the order set by textPosition, installs touch and click listeners, and sets the accessibility
 * state description. The shared fields selectedIndex and error, together with isEnabled, decide
 * the colors both children take when updateStyles runs. A press shows the state's pressed color;
 * release fires a click, which moves to the next non-virtual state and switches the icon, with or
 * without a fade.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.daldadex.ids.components.selector.R

/**
 * The abstract members and getTooltipContent are called from this class's init block, which runs
 * before a subclass's own property initializers. So they must not rely on subclass fields that are
 * set by initializers.
 */
abstract class BaseSelector<T> constructor(
    context: Context,
    styleableRes: IntArray,
    textPosition: TextPosition,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var marginEnd: Int = 0
    /**
     * -1 means no state is chosen yet. switchIcon and updateIcon return early while it is
     * negative, and IconSelector.onLayout sets it to 0 on the first layout.
     */
    private var selectedIndex: Int = -1
    /**
     * The setter only stores the value. layoutChildren arranges the children once during
     * setupViews, so assigning this later does not move them.
     */
    var textPosition = textPosition
        set(value) {
            field = value
        }
    private var error: Boolean = false
    private var animated: Boolean = true
    private var text: String = ""
    private var errorContentDescription: String = ""

    private var listener: OnIconSelectorChangeListener? = null

    /**
     * The fixed ids let the layout params in layoutChildren refer to each child by id.
     */
    private val textSelectorLazy = lazy {
        TextSelector(context).apply {
            setIncludeFontPadding(false)
            id = R.id.text_selector
        }
    }
    private val iconSelectorLazy = lazy {
        IconSelector(context).apply {
            id = R.id.icon_selector
        }
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            styleableRes,
            defStyleAttr,
            defStyleRes
        ).let { applyAttributes(it) }

    }

    abstract fun isSelectable(): Boolean
    abstract fun readAttributes(array: TypedArray)
    abstract val isChecked: Boolean

    protected abstract fun getStates(): List<IconSelectorState>
    protected abstract fun getTextStyle(): TextSelectorStyle

    protected open fun getTooltipContent(): String = ""

    /**
     * Called from IconSelector.switchIcon after every icon switch.
     */
    interface OnIconSelectorChangeListener {
        fun getIconSelector()
    }

    private fun getTextSelector() = textSelectorLazy.value
    private fun getIconSelector() = iconSelectorLazy.value

    protected fun getMarginEnd(): Int = marginEnd
    protected fun setMarginEnd(value: Int) {
        marginEnd = value
    }

    protected fun getSelectedIndex(): Int = selectedIndex
    /**
     * Stores the index without restyling; selectIndex below also refreshes both children.
     */
    protected fun setSelectedIndex(value: Int) {
        selectedIndex = value
    }

    protected fun selectIndex(value: Int) {
        selectedIndex = value
        updateStyles()
    }

    fun setAnimated(value: Boolean) {
        animated = value
    }

    fun isAnimated(): Boolean = animated


    fun isError(): Boolean = error
    fun setError(value: Boolean) {
        error = value
        updateStyles()
    }

    /**
     * updateText hides the label when the value is empty, so only the icon remains in the chain.
     */
    fun setText(value: String) {
        updateText(value)
        text = value
    }

    fun setErrorContentDescription(value: String) {
        errorContentDescription = value
    }

    fun getErrorContentDescription(): String = errorContentDescription

    /**
     * With START the text view comes first and uses MATCH_CONSTRAINT to fill the width the
     * wrap-content icon leaves. With END the icon comes first at its own width and the text fills
     * the rest.
     */
    private fun getFirstView(): View = when (textPosition) {
        TextPosition.START -> getTextSelector()
        TextPosition.END -> getIconSelector()
    }

    private fun getSecondView(): View = when (textPosition) {
        TextPosition.START -> getIconSelector()
        TextPosition.END -> getTextSelector()
    }

    private fun getFirstWidth() = when (textPosition) {
        TextPosition.START -> ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        TextPosition.END -> ConstraintLayout.LayoutParams.WRAP_CONTENT
    }

    private fun getSecondWidth() = when (textPosition) {
        TextPosition.START -> ConstraintLayout.LayoutParams.WRAP_CONTENT
        TextPosition.END -> ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    }


    private fun updateText(value: String) {
        getTextSelector().text = value

        if (value.isEmpty()) {
            getTextSelector().visibility = GONE
        } else {
            getTextSelector().visibility = VISIBLE
        }
    }


    /**
     * Order matters: ensureId must run before layoutChildren, because the constraints reference
     * this view's id.
     */
    open fun setupViews() {
        ensureId()
        layoutChildren()
        setupListeners()
        updateTooltip()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reports the view as checkable, with the checked state taken from the subclass's
        // isChecked.
        info?.isCheckable = true
        info?.isChecked = isChecked
    }

    private fun applyAttributes(array: TypedArray) {
        readAttributes(array)
        setupViews()
    }

    private fun ensureId() {
        // A view without an id has View.NO_ID, which is -1, so it gets a generated id before any
        // constraint refers to it.
        if (id < 0) id = View.generateViewId()
    }

    private fun layoutChildren() {
        val firstView = getFirstView()
        val secondView = getSecondView()
        // The first view's end is tied to the second view's start, and the second's start to the
        // first's end, forming a horizontal chain. The stored marginEnd spaces the two views
        // apart.
        firstView.layoutParams = ConstraintLayout.LayoutParams(getFirstWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = this@BaseSelector.id
            bottomToBottom = this@BaseSelector.id
            startToStart = this@BaseSelector.id
            endToStart = secondView.id
            horizontalChainStyle = 1
            this.setMarginEnd(this@BaseSelector.getMarginEnd())
        }

        secondView.layoutParams = ConstraintLayout.LayoutParams(getSecondWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = firstView.id
            topToTop = this@BaseSelector.id
            bottomToBottom = this@BaseSelector.id
            endToEnd = this@BaseSelector.id
        }
        addView(firstView)
        addView(secondView)
    }

    private fun setupListeners() {
        // Touches are consumed while disabled; the click is fired manually on release.
        setOnTouchListener { view, event ->
            if (!isViewEnabled()) return@setOnTouchListener true

            // Other actions, such as ACTION_MOVE, return false and are not passed to the icon.
            if (event.action != MotionEvent.ACTION_DOWN &&
                event.action != MotionEvent.ACTION_UP &&
                event.action != MotionEvent.ACTION_CANCEL
            ) {
                return@setOnTouchListener false
            }

            getIconSelector().handleMotionEvent(event)
            // Only ACTION_UP clicks; ACTION_CANCEL just restores the normal icon color.
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            true
        }
        setOnClickListener {
            // notifySelectionChanged is outside this check, so it runs even when the view is
            // disabled or not selectable.
            if (isViewEnabled() && isSelectable()) {
                advanceIcon()
                getIconSelector().advance()
            }
            notifySelectionChanged()
        }
    }

    // Moves to the next non-virtual state, wrapping around at the end.
    private fun advanceIcon() {
        // For example, with 3 states and index 2, the index becomes 3 and wraps to 0; if state 0
        // is virtual, the recursion moves on to 1. The recursion stops only once it reaches a
        // non-virtual state in getStates().
        selectedIndex += 1
        if (selectedIndex == getStates().size) selectedIndex = 0
        if (getStates()[selectedIndex].isVirtual) advanceIcon()
    }

    private fun updateStyles() {
        // Both children read the current error, enabled and selectedIndex values, so this runs
        // after any of them changes.
        getTextSelector().refreshStyle()
        getIconSelector().refresh()
    }

    private fun isViewEnabled(): Boolean = isEnabled

    private fun updateTooltip() {
        if (getTooltipContent().isNotEmpty()) {
            // An empty tooltip leaves any earlier state description in place.
            ViewCompat.setStateDescription(this, getTooltipContent())
        }
    }

    open fun notifySelectionChanged() {
        updateTooltip()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Restyles after the change so that the children's isEnabled, which forwards to this view,
        // yields the new colors.
        updateStyles()
    }

    protected fun setChangeListener(listener: OnIconSelectorChangeListener) {
        this.listener = listener
    }

    /**
     * A ViewSwitcher holding two factory-made IdsIcon views, with fade animations between them.
     */
    inner class IconSelector(context: Context) : ViewSwitcher(context) {


        init {
            setInAnimation(getContext(), R.anim.ids_selector_fade_in)
            setOutAnimation(getContext(), R.anim.ids_selector_fade_out)
            setupFactory()
        }

        /**
         * Forwards to the parent, so getIconColor follows the parent's enabled state.
         */
        override fun isEnabled(): Boolean = this@BaseSelector.isEnabled

        private fun setupFactory() {
            setFactory {
                IdsIcon(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
        }

        fun handleMotionEvent(event: MotionEvent): Boolean {
            // The cast holds because the factory creates only IdsIcon children.
            val currentView = currentView as IdsIcon
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    currentView.setIdsStyle(getStates()[selectedIndex].pressed)
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    currentView.setIdsStyle(getIconColor())
                    true
                }

                else -> false
            }

        }

        fun refresh() {
            updateIcon()
        }

        fun advance() {
            switchIcon()
        }

        private fun switchIcon() {
            if (selectedIndex < 0) return
            // When animated, the hidden view is bound to the new state and showNext fades it in.
            // Otherwise the visible icon is rebound in place.
            if (isAnimated()) {
                bindIcon(nextView as IdsIcon)
                showNext()
            } else {
                bindIcon(currentView as IdsIcon)
            }
            listener?.getIconSelector()
        }

        private fun updateIcon() {
            if (selectedIndex < 0) return
            val currentView = currentView as IdsIcon
            bindIcon(currentView)
        }


        private fun bindIcon(icon: IdsIcon) {
            icon.setIcon(getStates()[selectedIndex].icon)
            icon.setIdsStyle(getIconColor())
        }

        /**
         * An error overrides enabled and disabled. A state whose error is null falls back to its
         * enabled color, even while disabled.
         */
        private fun getIconColor(): Int {
            return if (!isError()) {
                if (isEnabled) {
                    getStates()[selectedIndex].enabled

                } else {
                    getStates()[selectedIndex].disabled
                }
            } else {
                getStates()[selectedIndex].error ?: getStates()[selectedIndex].enabled
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // On the first layout the index is still -1, so the first state is chosen and bound;
            // later layouts leave it as it is.
            if (selectedIndex == -1) {
                setSelectedIndex(0)
                updateIcon()
            }
        }


    }

    inner class TextSelector(context: Context) : IdsText(context) {


        override fun isEnabled(): Boolean = this@BaseSelector.isEnabled

        fun refreshStyle() {
            applyStyle()
        }

        /**
         * Follows the same rule as getIconColor: an error uses getTextStyle().error, or the
         * enabled color when error is null.
         */
        private fun resolveColor(): Int {
            return if (!isError()) {
                if (isEnabled) {
                    getTextStyle().enabled
                } else {
                    getTextStyle().disabled
                }

            } else {
                getTextStyle().error
                    ?: getTextStyle().enabled
            }
        }

        private fun applyStyle() {
            setIdsStyle(resolveColor())
        }


    }

    /**
     * The color values are passed to setIdsStyle. advanceIcon skips virtual states, but
     * selectIndex can still select one.
     */
    data class IconSelectorState(
        val icon: String,
        val enabled: Int,
        val pressed: Int,
        val disabled: Int,
        val error: Int?,
        val isVirtual: Boolean,
    )

    enum class TextPosition(val value: Int) {
        START(0),
        END(1);

        companion object {
            /**
             * Returns null when no entry has the given value.
             */
            fun fromValue(value: Int): TextPosition? = values().find { it.value == value }
        }

    }

    data class TextSelectorStyle(
        val enabled: Int,
        val disabled: Int,
        val error: Int?
    )


}
