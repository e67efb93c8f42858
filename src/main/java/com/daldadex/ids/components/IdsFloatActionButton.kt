/*
 * A compound floating action button: it inflates a layout with a MotionLayout container, an icon
 * and a label, then sets them from styled attributes at construction. A state value (EXTENDED,
 * STANDARD or WITHOUT_LABEL) chooses the container's starting transition. `toggle` runs a two-step
 * MotionLayout sequence through `MotionLayoutExtension` in the lifecycle scope captured when the
 * view attaches. Accessibility reports it as a Button, and its content description falls back to
 * the label.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daldadex.ids.components.animation.MotionLayoutExtension
import com.daldadex.ids.components.extension.applyTextFormatting
import com.daldadex.ids.components.ids_float_action_button.R
import kotlinx.coroutines.Job
import java.util.Locale

class IdsFloatActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsFabStyle,
    defStyleRes: Int = R.style.Ids_Fab_Primary
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), CoordinatorLayout.AttachedBehavior {

    /**
     * Set from the `ids_ab_state` attribute, then flipped between EXTENDED and STANDARD by
     * `toggle`.
     */
    private var state = IdsFloatActionButtonState.EXTENDED

    /**
     * Stays null until `onAttachedToWindow`, so a `toggle` before attachment passes null to the
     * sequence runner.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * These lazy lookups only work after the layout inflation in `init`.
     */
    private val fabContainer: MotionLayout by lazy {
        findViewById(R.id.fab_container)
    }

    private val fabIcon: IdsIcon by lazy {
        findViewById(R.id.fab_icon)
    }

    private val fabText: IdsText by lazy {
        findViewById(R.id.fab_label)
    }

    /**
     * Holds only the attribute value; `getContentDescription` supplies the label fallback.
     */
    private var contentDescription: String? = null

    init {
        // Inflation must come first, because `applyAttributes` reaches the lazily found child
        // views.
        inflate(context, R.layout.ids_float_action_button, this)
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.IdsFloatActionButton, defStyleAttr, defStyleRes))
    }

    /**
     * `readState` runs before `updateTransition` so the first transition matches the configured
     * state; the array is recycled once all reads finish.
     */
    private fun applyAttributes(typedArray: TypedArray) = typedArray.apply {
        readState()
        applyIcon()
        applyText()
        applyContentDescription()
        updateTransition()
    }.recycle()

    private fun TypedArray.readState() {
        // A missing attribute yields 0, and any value that `fromValue` does not map becomes
        // EXTENDED.
        val stateValue = getInt(R.styleable.IdsFloatActionButton_ids_ab_state, 0)

        this@IdsFloatActionButton.state =
            IdsFloatActionButtonState.fromValue(stateValue) ?: IdsFloatActionButtonState.EXTENDED
    }

    private fun TypedArray.applyIcon() {
        // A missing icon attribute passes an empty string to `setIcon`.
        setIcon(getString(R.styleable.IdsFloatActionButton_ids_fab_icon) ?: "")
    }

    private fun TypedArray.applyText() {
        setText(getString(R.styleable.IdsFloatActionButton_android_text) ?: "")
    }

    private fun TypedArray.applyContentDescription() {
        contentDescription = getString(R.styleable.IdsFloatActionButton_android_contentDescription)
    }

    private fun setState(state: IdsFloatActionButtonState) {
        this.state = state
    }

    /**
     * Picks the step-one transition that leaves the current state; WITHOUT_LABEL gets its own
     * single transition.
     */
    private fun updateTransition() {
        when (state) {
            IdsFloatActionButtonState.EXTENDED ->
                fabContainer.setTransition(R.id.transaction_fab_extended_to_standard_step_one)

            IdsFloatActionButtonState.STANDARD ->
                fabContainer.setTransition(R.id.transaction_fab_standard_to_extended_step_one)

            IdsFloatActionButtonState.WITHOUT_LABEL ->
                fabContainer.setTransition(R.id.transaction_without_label)
        }
    }

    /**
     * Returns whatever Job the sequence runner gives; `toggle` ignores it.
     */
    private fun startExtendedToStandardAnimation(): Job? {
        return with(MotionLayoutExtension) {
            fabContainer.transitionToEndInSequence(
                lifecycleScope,
                mutableListOf(
                    R.id.transaction_fab_extended_to_standard_step_one,
                    R.id.transaction_fab_extended_to_standard_step_two
                )
            )
        }
    }

    private fun startStandardToExtendedAnimation(): Job? {
        return with(MotionLayoutExtension) {
            fabContainer.transitionToEndInSequence(
                lifecycleScope,
                mutableListOf(
                    R.id.transaction_fab_standard_to_extended_step_one,
                    R.id.transaction_fab_standard_to_extended_step_two
                )
            )
        }
    }

    private fun getLabelText() = fabText.text.toString()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
    }

    /**
     * Makes accessibility services announce the view as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    // Falls back to the label text when no content description was set
    override fun getContentDescription(): CharSequence? {
        return contentDescription ?: getLabelText()
    }

    /**
     * For example, from EXTENDED it sets the extended-to-standard step one, runs steps one and
     * two, and stores STANDARD at once without waiting for the animation. WITHOUT_LABEL does
     * nothing.
     */
    fun toggle() {
        when (this.state) {
            IdsFloatActionButtonState.EXTENDED -> {
                updateTransition()
                startExtendedToStandardAnimation()
                setState(IdsFloatActionButtonState.STANDARD)
            }

            IdsFloatActionButtonState.STANDARD -> {
                updateTransition()
                startStandardToExtendedAnimation()
                setState(IdsFloatActionButtonState.EXTENDED)
            }

            else -> Unit
        }
    }

    fun setIcon(icon: Int) {
        fabIcon.setIcon(icon)
        // Each icon change resets the icon colour to white.
        fabIcon.iconColor = ContextCompat.getColor(context, android.R.color.white)
    }

    fun setIcon(icon: String) {
        fabIcon.setIcon(icon)
        fabIcon.iconColor = ContextCompat.getColor(context, android.R.color.white)
    }

    fun setText(value: String) {
        // The label is lowercased with the device locale before the shared text formatting is
        // applied.
        fabText.text = value.lowercase(Locale.getDefault())
        fabText.applyTextFormatting()
    }

    fun setText(value: Int) {
        fabText.text = context.getString(value).lowercase(Locale.getDefault())
        fabText.applyTextFormatting()
    }

    /**
     * A new behavior instance is created on every call.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<IdsFloatActionButton> = IdsFloatActionButtonBehavior()
}
