package br.com.daldadex.iti.setup.domain.carousel.model

import android.animation.Animator
import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator

/** One carousel view animation; properties left at their defaults reset the view's own. */
data class AnimationParametersVO(
    val duration: Long = 300L,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val interpolator: TimeInterpolator = LinearInterpolator(),
    val listener: Animator.AnimatorListener? = null
)
