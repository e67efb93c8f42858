/*
 * Fade helpers: fadeGone animates alpha to zero and marks the view GONE only when the animation
 * ends, so the view keeps its layout space while fading. The IdsText helper plays the fade_in
 * resource.
 */
package br.com.daldadex.iti.collateral.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AnimationUtils
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.presentation.animation.CollateralAnimation
import com.daldadex.ids.components.IdsText

fun View.fadeGone(duration: Long) {
  animate()
    .alpha(0f)
    .setDuration(duration)
    .setListener(
      object : CollateralAnimation {
        override fun onAnimationEnd(animation: Animator) {
          visibility = View.GONE
        }
      }
    )
}

fun IdsText.startAnimation() {
  startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
}
