/*
 * A single-method callback that receives the Animator concerned and can be written as a lambda.
 */
package com.daldadex.ids.components.animation

import android.animation.Animator

fun interface OnAnimation {
    fun onAnimationEvent(animator: Animator)
}
