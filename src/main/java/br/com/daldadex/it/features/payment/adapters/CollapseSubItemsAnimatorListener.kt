/*
 * Animator listener that calls toggleVisibility(false) on the held RecyclerView once an animation
 * ends, and the counters it bumps have no effect on that call.
 */
package br.com.daldadex.it.features.payment.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.toggleVisibility

class CollapseSubItemsAnimatorListener internal constructor(private val recyclerView: RecyclerView) : AnimatorListenerAdapter() {
	private companion object {
		// Call counters updated on every call.
		private var callIndex: Int = 1

		private var callSeed: Int = 0
	}



	override fun onAnimationEnd(animation: Animator) {
		callSeed = ((callIndex + 115) % 128)
		// Because this runs only from onAnimationEnd, the list is changed only after the animation
		// has finished.
		this.recyclerView.toggleVisibility(false)
		callIndex = ((callSeed + 45) % 128)
	}
}
