/*
 * Animates a text field's hint between an expanded and a collapsed position, and slides an active
 * underline in or out, in response to input-state changes from the base class. onInputStateChanged
 * picks the target states. expandHint, collapseHint and setLineActivated record those targets and
 * start view-property animations on hintView and activeDivider. Hint geometry is measured in
 * onLayout: until prepareHintAnimation records the collapsed label's scale and offsets, the hint
 * stays in Setup, and any request made meanwhile is kept and replayed. The animateChanges flag
 * makes the next hint animation instant after a text or hint change.
 */
package com.daldadex.ids.components.base

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableString
import android.util.AttributeSet
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.animation.easeIn
import com.daldadex.ids.components.animation.strongEaseIn
import com.daldadex.ids.components.base.states.DividerReferenceState
import com.daldadex.ids.components.base.states.HintReferenceState
import com.daldadex.ids.components.input.R

abstract class AnimatedTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTextField(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Restores full opacity but zero width, so after a fade-out the divider is hidden by its
         * scale and ready to grow again on the next activation.
         */
        private fun resetActiveDivider(it: AnimatedTextField) { it.activeDivider.alpha = 1f; it.activeDivider.scaleX = 0f }
    }

    /**
     * Setup means the geometry is not yet measured, Idle means it is measured but nothing has been
     * requested, and Collapsed and Expanded are the two animated positions.
     */
    enum class HintAnimationState { Setup, Idle, Collapsed, Expanded }
    enum class LineAnimationState { Activated, Deactivate }

    private var hintStyleValue: Int? = null
        set(value) { field = value; value?.let { hintView.setIdsStyle(it) } }

    private var hintText: CharSequence? = null
        set(value) { field = value; resetHintState() ; collapsedHint.text = value ; hintView.text = value }

    override fun getHint() = hintText
    override fun setHint(hint: CharSequence?) { this.hintText = hint }

    /**
     * Turns off animation so that a hint change caused by programmatic text runs with zero
     * duration.
     */
    override fun setText(value: String) { animateChanges = false ; super.setText(value) }

    fun setHintStyle(unit: Int?) { hintStyleValue = unit }

    /**
     * Resolved on first access, so views with these ids must already be in the hierarchy by then.
     */
    private val collapsedHint: IdsText by lazy { findViewById<IdsText>(R.id.collapsedHint) }
    private val activeDivider: IdsDivider by lazy { findViewById<IdsDivider>(R.id.activeDivider) }
    private val idleDivider: IdsDivider by lazy { findViewById<IdsDivider>(R.id.idleDivider) }

    private var dividerStyleValue: Int? = null
        set(value) {
            field = value
            if (value != null) { idleDivider.setIdsStyle(value) }
        }

    override fun setText(spannable: SpannableString) {
        animateChanges = false
        super.setText(spannable)
    }

    fun setDividerStyle(unit: Int?) { dividerStyleValue = unit }
    fun expandHint() { targetHintState = HintAnimationState.Expanded ; animateHint() }
    fun collapseHint() { targetHintState = HintAnimationState.Collapsed ; animateHint() }

    fun setLineActivated(activated: Boolean) {
        targetLineState = if (activated) LineAnimationState.Activated else LineAnimationState.Deactivate
        animateLine()
    }

    /**
     * Filled in by prepareHintAnimation with the scale and translation that move hintView onto
     * collapsedHint.
     */
    private var collapsedScale = 1f
    private var collapsedOffsetX = 0f
    private var collapsedOffsetY = 0f

    private val expandInterpolator = easeIn
    private val collapseInterpolator = strongEaseIn

    private var hintState = HintAnimationState.Setup
    /**
     * Holds a requested state while hintState is still Setup, so the request is applied once the
     * hint is measured.
     */
    private var targetHintState = HintAnimationState.Idle

    private var lineState = LineAnimationState.Deactivate
    private var targetLineState = LineAnimationState.Deactivate

    private var centeredLeftOffset = 0
    /**
     * Cleared by setText and resetHintState to make the next hint animation instant; animateHint
     * sets it back to true after starting.
     */
    private var animateChanges = true

    override fun applyStyledAttributes(typedArray: TypedArray) {
        super.applyStyledAttributes(typedArray)
        applyHintAttribute(typedArray)
    }

    private fun applyHintAttribute(a: TypedArray) {
        setHint(a.getString(R.styleable.IdsTextField_android_hint))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        prepareHintAnimation()
    }

    /**
     * Activated collapses the hint. Otherwise the hint expands when there is text and collapses
     * when empty. The line changes before the hint, so both read the same animateChanges value.
     */
    override fun onInputStateChanged(inputState: InputState) {
        when {
            inputState == InputState.Activated -> { setLineActivated(true); collapseHint() }
            hasText() -> { setLineActivated(false); expandHint() }
            else -> { setLineActivated(false); collapseHint() }

        }

        applyHintStyle(inputState)
        applyDividerStyle(inputState)
        updateInputState(inputState)
    }

    private fun applyHintStyle(inputState: InputState) {
        // isDisabled takes precedence over the input state.
        hintStyleValue = if (isDisabled) HintReferenceState.errorMediumBoldStyle else when (inputState) {
            InputState.Disabled -> HintReferenceState.disabledMediumRegularStyle
            InputState.Locked -> HintReferenceState.disabledMediumRegularStyle
            InputState.Activated -> HintReferenceState.baseMediumBoldStyle
            else -> HintReferenceState.baseMediumRegularStyle
        }
    }

    private fun applyDividerStyle(inputState: InputState) {
        val disabled = inputState == InputState.Disabled
        dividerStyleValue = when {
            // Only Disabled and Locked get the medium style, and every other state gets the soft
            // one; only the idle divider is restyled.
            inputState != InputState.Disabled && inputState != InputState.Locked -> DividerReferenceState.softStyle
            disabled -> DividerReferenceState.mediumStyle
            else -> DividerReferenceState.mediumStyle
        }
    }

    // Forces the hint back into the setup state so the next layout pass re-measures it.
    private fun resetHintState() {
        animateChanges = false
        expandHint()
        // expandHint returns early while in Setup, so an earlier request survives here. Otherwise
        // the hint jumps to Expanded instantly, and that state is replayed after the next layout.
        targetHintState = hintState
        hintState = HintAnimationState.Setup
        animateChanges = true
    }

    private fun prepareHintAnimation() {
        if (hintState != HintAnimationState.Setup) return

        hintState = HintAnimationState.Idle

        // For example, 12px collapsed text over 16px hint text gives 0.75.
        collapsedScale = collapsedHint.textSize / hintView.textSize

        collapsedOffsetX = collapsedHint.x - hintView.x
        collapsedOffsetY = collapsedHint.y - hintView.y

        // Half the width difference, e.g. (200 − 150) / 2 = 25, so the expanded position uses
        // translationX −25.
        centeredLeftOffset = (hintView.measuredWidth - collapsedHint.measuredWidth) / 2

        animateHint()
    }

    private fun animateHint() {
        // Requests made before measuring wait in targetHintState.
        if (hintState == HintAnimationState.Setup) return

        if (targetHintState == HintAnimationState.Idle) return

        if (targetHintState == hintState) return

        // Updated before getAnimationDuration so that the duration reflects the new state.
        hintState = targetHintState

        val toggle = hintState == HintAnimationState.Collapsed
        var targetX = if (toggle) collapsedOffsetX else 0f
        val targetY = if (toggle) collapsedOffsetY else 0f
        val targetScale = if (toggle) collapsedScale else 1f

        if (hintState != HintAnimationState.Collapsed)
            targetX -= centeredLeftOffset.toFloat()

        val interpolator = if (hintState == HintAnimationState.Collapsed)
            expandInterpolator else collapseInterpolator
        val animationDuration = getAnimationDuration()

        hintView.animate().translationX(targetX).translationY(targetY).scaleX(targetScale).scaleY(targetScale)
                .setInterpolator(interpolator).setDuration(animationDuration).start()

        animateChanges = true
    }

    private fun animateLine() {
        if (targetLineState == lineState) return

        lineState = targetLineState

        val animationDuration = getAnimationDuration()

        // Activating starts the divider at 0.8 width and animates it to full width. Deactivating
        // fades it out, then resets it through resetActiveDivider.
        if (lineState == LineAnimationState.Activated) {
            activeDivider.scaleX = 0.8f
            activeDivider.animate().scaleXBy(0.8f).scaleX(1f)
                .setInterpolator(expandInterpolator).setDuration(animationDuration).start()
        } else {
            activeDivider.animate().alphaBy(1f).alpha(0f)
                .setInterpolator(collapseInterpolator).setDuration(animationDuration)
                .withEndAction { resetActiveDivider(this) }.start()
        }

    }

    /**
     * Moving to Expanded takes 175 ms and moving to Collapsed takes 250 ms, and every change is
     * instant while animateChanges is false. animateLine reads the current hintState, so its
     * duration follows the hint's last position.
     */
    private fun getAnimationDuration() = when {
        animateChanges && hintState == HintAnimationState.Expanded -> 175L
        animateChanges -> 250L
        else -> 0L
    }

    abstract fun updateInputState(inputState: InputState)

}
