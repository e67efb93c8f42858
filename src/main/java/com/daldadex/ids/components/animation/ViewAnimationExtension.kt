/*
 * Provides View extensions that fade alpha, or slide horizontally while fading, all through the
 * view's ViewPropertyAnimator. The slide helpers set the starting translation and alpha themselves
 * before animating, so each run starts from a known state and not from wherever an earlier
 * animation left the view.
 */
package com.daldadex.ids.components.animation

import android.view.View
import android.view.animation.Interpolator
import com.daldadex.ids.components.extension.setVisible

/**
 * Only alpha changes here, so a view that is GONE or INVISIBLE stays hidden.
 */
internal fun View.fadeIn(duration: Long = 175L, interpolator: Interpolator = easeIn) {
    animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
}

internal fun View.fadeOut(duration: Long = 175L, interpolator: Interpolator = strongEaseIn) {
    animate().alpha(0f).setDuration(duration).setInterpolator(interpolator).start()
}

internal fun View.slideAndFadeIn(
    parameters: TranslationParameters
) {
    // Jumping to fromValue with alpha 0 before becoming visible avoids a one-frame flash at the
    // old position.
    translationX = parameters.fromValue
    alpha = 0f
    setVisible()
    animate().apply {
        duration = parameters.duration
        interpolator = parameters.interpolator
        translationX(parameters.toValue)
        alpha(1f)
        // A view reuses its animator across animate() calls, so this listener stays attached to
        // later runs on the same view until it is replaced.
        setListener(parameters.listener)
        startDelay = parameters.startDelay
    }.start()
}

internal fun View.slideAndFadeOut(
    parameters: TranslationParameters
) {
    // The view is not hidden at the end. It stays laid out with alpha 0 unless the listener
    // changes its visibility.
    translationX = parameters.fromValue
    alpha = 1f
    animate().apply {
        duration = parameters.duration
        interpolator = parameters.interpolator
        translationX(parameters.toValue)
        alpha(0f)
        setListener(parameters.listener)
        startDelay = parameters.startDelay
    }.start()
}
