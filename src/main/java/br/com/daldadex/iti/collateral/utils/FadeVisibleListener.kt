/*
 * Set as an animator listener, it makes the view VISIBLE when the animation starts, so a fade-in
 * can begin from a hidden view.
 */
package br.com.daldadex.iti.collateral.utils

import android.animation.Animator
import android.view.View
import br.com.daldadex.iti.collateral.presentation.animation.CollateralAnimation

class FadeVisibleListener(private val view: View) : CollateralAnimation {
  override fun onAnimationStart(animation: Animator) {
    view.visibility = View.VISIBLE
  }
}
