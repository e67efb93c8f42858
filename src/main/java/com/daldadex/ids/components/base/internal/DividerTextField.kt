/*
 * Animates a text field's underline using an active divider and an idle divider. setInputState
 * picks the target line state and re-styles the idle divider. updateLineAnimation animates the
 * active divider only when that target differs from the current state. setDividers must run first,
 * since both steps use the lateinit dividers.
 */
package com.daldadex.ids.components.base.internal

import android.view.animation.Interpolator
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.animation.easeIn
import com.daldadex.ids.components.animation.strongEaseIn
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.base.states.DividerReferenceState

class DividerTextField : DividerAnimated {

    /**
     * Setting a non-null value pushes it straight to the idle divider; null is stored but not
     * applied.
     */
    private var idsStyle: Int? = null
        set(value) {
            field = value
            if (value != null) {
                idleDivider.setIdsStyle(value)
            }
        }

    private lateinit var activeDivider: IdsDivider
    private lateinit var idleDivider: IdsDivider
    /**
     * Stays false until the first setInputState call, so a setLineActive call before that animates
     * with zero duration.
     */
    private var animationEnabled = false

    private val activeInterpolator: Interpolator = easeIn
    private val idleInterpolator: Interpolator = strongEaseIn

    enum class LineAnimationState { Activated, Deactivate }

    private var currentLineState = LineAnimationState.Deactivate
    private var targetLineState = LineAnimationState.Deactivate

    fun setIdleStyle(value: Int?) {
        idsStyle = value
    }

    fun setLineActive(focused: Boolean) {
        targetLineState = if (focused) LineAnimationState.Activated else LineAnimationState.Deactivate
        updateLineAnimation()
    }

    fun setDividers(activeDivider: IdsDivider, idleDivider: IdsDivider) {
        this.activeDivider = activeDivider
        this.idleDivider = idleDivider
    }

    override fun reset() { }

    override fun setInputState(inputState: BaseTextField.InputState, animated: Boolean) {
        when (inputState) {
            BaseTextField.InputState.Activated -> {
                animationEnabled = true
                setLineActive(true)
            }
            else -> {
                animationEnabled = true
                setLineActive(false)
            }
        }

        resolveStyleFor(inputState)
    }

    /**
     * Only the two disabled states get the soft style; every other state, Activated included, gets
     * the medium one.
     */
    private fun resolveStyleFor(inputState: BaseTextField.InputState) {
        val idleStyle = when (inputState) {
            BaseTextField.InputState.DisabledFilled,
            BaseTextField.InputState.DisabledToggled -> {
                DividerReferenceState.softStyle
            }
            else -> {
                DividerReferenceState.mediumStyle
            }
        }

        setIdleStyle(idleStyle)
    }

    private fun updateLineAnimation() {
        val target = targetLineState
        // Repeated calls with an unchanged target, such as two focus events in a row, do nothing
        // instead of restarting the animation.
        if (target == currentLineState) return

        currentLineState = target
        val duration = getAnimationDuration()
        if (currentLineState == LineAnimationState.Activated) {
            // Activation grows the line from 0.8 of its width rather than from the zero width left
            // by deactivation.
            activeDivider.scaleX = 0.8f
            activeDivider.animate()
                .scaleXBy(0.8f)
                .scaleX(1f)
                .setInterpolator(activeInterpolator)
                .setDuration(duration)
                .start()
        } else {
            activeDivider
                .animate()
                .alphaBy(1f)
                .alpha(0f)
                .setInterpolator(idleInterpolator)
                .setDuration(duration)
                .withEndAction {
                    // After the fade, the line is made opaque again but zero-wide, so it stays
                    // hidden until the next activation resets its scale.
                    activeDivider.alpha = 1f
                    activeDivider.scaleX = 0f
                }.start()
        }
    }

    private fun getAnimationDuration(): Long {
        return if (animationEnabled) {
            ANIMATION_DURATION
        } else {
            0L
        }
    }

    companion object {
        // Duration in milliseconds of the divider line animation
        private const val ANIMATION_DURATION = 250L
    }
}
