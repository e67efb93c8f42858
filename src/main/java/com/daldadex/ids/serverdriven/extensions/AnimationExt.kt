/*
 * Extension functions that build ViewPropertyAnimator animations for views: fades combined with
 * slides, a fade-out, and scaling. The slide variants set the view's starting alpha and offset,
 * then animate back to full opacity at zero translation. Every builder applies delay, duration and
 * interpolator from the data through setAnimationProperties and returns the animator so the caller
 * can extend it.
 */
package com.daldadex.ids.serverdriven.extensions

import android.view.View
import android.view.ViewPropertyAnimator
import com.daldadex.ids.serverdriven.common.model.AnimationData
import com.daldadex.ids.serverdriven.common.model.IAnimationData
import com.daldadex.ids.serverdriven.common.model.TranslateData

fun View.animateFadeInMoveUp(data: TranslateData): ViewPropertyAnimator {
    return animateFadeInTranslateY(data)
}

/**
 * Negating the value reverses the direction: with a value of 40, the view starts at translationY
 * -40, above its place, and moves down to 0.
 */
fun View.animateFadeInMoveDown(data: TranslateData): ViewPropertyAnimator {
    return animateFadeInTranslateY(data.copy(value = -data.value))
}

fun View.animateFadeInMoveLeft(data: TranslateData): ViewPropertyAnimator {
    return animateFadeInTranslateX(data)
}

fun View.animateFadeInMoveRight(data: TranslateData): ViewPropertyAnimator {
    val updatedData = data.copy(value = -data.value)
    return animateFadeInTranslateX(updatedData)
}

/**
 * Alpha is forced to 1 first so the fade always starts fully visible.
 */
fun View.animateFadeOut(data: AnimationData): ViewPropertyAnimator {
    alpha = 1f
    return animate()
        .alpha(0f)
        .apply {
            setAnimationProperties(data)
        }
}

/**
 * Unlike the fade helpers, the scale helpers leave the starting scale as it is and animate from
 * the view's current values.
 */
fun View.scaleXAndYTogether(
    valueX: Float,
    valueY: Float,
    data: IAnimationData,
): ViewPropertyAnimator {
    return animate()
        .scaleX(valueX)
        .scaleY(valueY)
        .apply {
            setAnimationProperties(data)
        }
}

fun View.scaleWithAlpha(
    valueX: Float,
    valueY: Float,
    alpha: Float,
    data: IAnimationData,
): ViewPropertyAnimator {
    return animate()
        .scaleX(valueX)
        .scaleY(valueY)
        .alpha(alpha)
        .apply {
            setAnimationProperties(data)
        }
}

private fun View.animateFadeInTranslateY(data: TranslateData): ViewPropertyAnimator {
    alpha = 0f
    translationY = data.value
    return animate()
        .alpha(1f)
        .translationY(0f)
        .apply {
            setAnimationProperties(data)
        }
}

private fun View.animateFadeInTranslateX(data: TranslateData): ViewPropertyAnimator {
    alpha = 0f
    translationX = data.value
    return animate()
        .alpha(1f)
        .translationX(0f)
        .apply {
            setAnimationProperties(data)
        }
}

fun ViewPropertyAnimator.setAnimationProperties(data: IAnimationData) {
    startDelay = data.delay
    duration = data.duration
    interpolator = data.interpolator
}
