package com.daldadex.ids.components.animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Builds the value animator that expands or collapses a view, implemented by ValueAnimatorExpandable.
 */
internal interface IValueAnimatorExpandable {
    fun View.createAnimator(
        configValueAnimatorExpandable: ConfigValueAnimatorExpandable,
        onUpdate: OnUpdate,
        onEnd: OnEnd?
    ): ValueAnimator
}
