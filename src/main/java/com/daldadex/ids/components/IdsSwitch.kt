/*
 * A compound switch control: a ConstraintLayout that holds a text label and an internal toggle,
 * ordered by textPosition. Construction reads the styled attributes in a fixed order (label styles
 * and text, position, internal drawables and sizes, enabled and checked), then assigns an id, lays
 * out the children and installs the click handler and accessibility. Checked state, drawables and
 * the listener are forwarded to IdsSwitchInternal. Both children are hidden from accessibility, so
 * the parent reports the content description and a state description that the internal switch's
 * callback keeps current.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.daldadex.ids.components.extension.configureAccessibility
import com.daldadex.ids.idsSwitch.R

/**
 * Children are placed only once, during init, so the value of textPosition after attribute parsing
 * decides their order.
 */
class IdsSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defaultStyle: Int = R.style.Ids_Switch_Default,
    var textPosition: TextPosition = TextPosition.START
) : ConstraintLayout(context, attrs, defStyle), ISwitch {

    private lateinit var textAppearance: TextSelectorStyle
    private var contentDescriptionText: CharSequence? = null

    /**
     * Created lazily on first use; its id lets the layout constraints reference it.
     */
    private val switchText: IdsText by lazy {
        IdsText(context).apply {
            includeFontPadding = false
            id = R.id.switch_text_internal
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private val switchInternal: IdsSwitchInternal by lazy {
        IdsSwitchInternal(context).apply {
            id = R.id.switch_internal
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Picks the child that heads the horizontal chain: the label for START and the toggle for END.
     */
    private val viewStart get() = when (textPosition) {
        TextPosition.START -> switchText
        TextPosition.END -> switchInternal
    }!!

    private val viewEnd get() = when (textPosition) {
        TextPosition.START -> switchInternal
        TextPosition.END -> switchText
    }!!

    /**
     * Gap between the two children, applied as the end margin of the start child in
     * layoutChildren.
     */
    private var marginEnd = 0

    /**
     * Also serves as the fallback for getContentDescription.
     */
    override var text: String = ""
        set(value) {
            field = value
            switchText.text = value
        }

    override var switchListener: (Boolean) -> Unit = { _ -> }
        set(value) {
            field = value
            // Each assignment wraps the lambda and registers it on the internal switch, replacing
            // the listener registered before.
            setListener(SwitchListener { isActive -> value(isActive) })
        }

    override var isChecked: Boolean
        get() = switchInternal.isChecked
        set(value) {
            switchInternal.isChecked = value
        }

    override var thumbDrawable: Drawable? = null
        set(value) {
            field = value
            switchInternal.thumbDrawable = value
        }

    override var trackDrawable: Drawable? = null
        set(value) {
            field = value
            switchInternal.trackDrawable = value
        }

    /**
     * Flips the internal switch's checked state; it is called by the click handler.
     */
    override fun refreshState() {
        switchInternal.toggle()
    }

    override fun setListener(listener: SwitchListener) {
        switchInternal.setListener(listener)
    }

    init {
        // Values come from the XML attributes, then defStyle, then the defaultStyle resource; the
        // array is recycled once they are applied.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.IdsSwitch, defStyle, defaultStyle
        )

        applyAttributes(typedArray)
        typedArray.recycle()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // Must run first: applyEnabledChecked calls setEnabled, which reads the lateinit
        // textAppearance.
        typedArray.readTextAttributes()
        typedArray.readTextPosition()
        typedArray.applyInternalStyle()
        typedArray.applyEnabledChecked()
        // Must precede layoutChildren, because the constraints reference this view's id.
        ensureViewId()
        layoutChildren()
        // Taps on a disabled view leave the checked state unchanged.
        setOnClickListener {
            if (isEnabled)
                refreshState()
        }
        setupSwitchAccessibility()
    }

    private fun TypedArray.readTextAttributes() {
        // Yields 0 when the attribute is absent.
        val enabled = getResourceId(R.styleable.IdsSwitch_ids_s_textStyleEnabled, 0)
        val disabled = getResourceId(R.styleable.IdsSwitch_ids_s_textStyleDisabled, 0)

        textAppearance = TextSelectorStyle(enabled, disabled)

        text = getString(R.styleable.IdsSwitch_android_text).orEmpty()
    }

    private fun TypedArray.readTextPosition() {
        // Keeps the constructor's textPosition when the attribute is unset. An unknown number
        // falls back to START: 1 gives END, 5 gives START.
        if (!hasValue(R.styleable.IdsSwitch_ids_s_textPosition)) return

        textPosition = TextPosition.fromValue(
            getInt(R.styleable.IdsSwitch_ids_s_textPosition, TextPosition.START.value)
        ) ?: TextPosition.START
    }

    private fun TypedArray.applyInternalStyle() {
        switchInternal.trackDrawable = getDrawable(R.styleable.IdsSwitch_ids_s_track)
        switchInternal.thumbDrawable = getDrawable(R.styleable.IdsSwitch_ids_s_thumb)
        switchInternal.minimumHeight = getDimensionPixelSize(R.styleable.IdsSwitch_android_minHeight, 0)
        switchInternal.minimumWidth = getDimensionPixelSize(R.styleable.IdsSwitch_android_minWidth, 0)
        // Each time the internal switch reports a state change, the parent's state description is
        // refreshed.
        switchInternal.stateDescriptionListener = IdsSwitchInternal.StateDescriptionListener { updateContentDescription() }
    }

    private fun TypedArray.applyEnabledChecked() {
        isEnabled = getBoolean(R.styleable.IdsSwitch_android_enabled, true)
        isChecked = getBoolean(R.styleable.IdsSwitch_android_checked, false)
    }

    private fun ensureViewId() {
        // A negative id covers View.NO_ID, so a view created without an id gets a generated one.
        if (id < 0)
            id = generateViewId()
    }

    // Constrains both children to this view and chains them horizontally.
    private fun layoutChildren() {
        val start = viewStart
        val end = viewEnd

        // The start child is pinned to this view's start and linked to the end child, which links
        // back to it, forming the chain.
        start.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = this@IdsSwitch.id
            bottomToBottom = this@IdsSwitch.id
            startToStart = this@IdsSwitch.id
            endToStart = end.id
            horizontalChainStyle = 1
            this.marginEnd = this@IdsSwitch.marginEnd
        }

        end.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = start.id
            topToTop = this@IdsSwitch.id
            bottomToBottom = this@IdsSwitch.id
            endToEnd = this@IdsSwitch.id
        }

        addView(start)
        addView(end)
    }

    private fun setupSwitchAccessibility() {
        configureAccessibility(
            className = context.getString(R.string.switch_accessibility_component_name),
            onInitialize = {
                it?.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        context.getString(R.string.switch_accessibility_action_description)
                    )
                )
            }
        )

        updateContentDescription()
    }

    /**
     * Returns the explicitly set description, or the label text when it is null.
     */
    override fun getContentDescription(): CharSequence = contentDescriptionText ?: text

    /**
     * Only stores the value; the getter override is what exposes it.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        contentDescriptionText = contentDescription
    }

    private fun updateContentDescription() {
        // The state description is copied from the internal switch.
        ViewCompat.setStateDescription(this, switchInternal.getAccessibilityStateDescription())
    }

    private fun updateTextStyle() {
        // Chooses the style resource for the current enabled state and keeps the toggle's enabled
        // flag in sync.
        val style = if (isEnabled) textAppearance.enabled else textAppearance.disabled
        switchText.idsStyle = style
        switchInternal.isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateTextStyle()
    }

    data class TextSelectorStyle(
        val enabled: Int,
        val disabled: Int
    )

    enum class TextPosition(val value: Int) {
        START(0),
        END(1);

        companion object {
            /**
             * Returns null for any value that matches no entry.
             */
            fun fromValue(value: Int): TextPosition? = values().firstOrNull { it.value == value }
        }
    }
}
