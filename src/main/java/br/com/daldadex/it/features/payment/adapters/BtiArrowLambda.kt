/*
 * Looks up the view with id btiArrow inside the held view and returns it as a ButtonIcon, while
 * bumping companion counters shared by all instances that never change the result.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon

internal class BtiArrowLambda(private val view: View) : Function0<ButtonIcon> {
	internal companion object {
		// Call counters updated on every call.
		private var callIndex: Int = 1

		private var callSeed: Int = 0
	}



	override fun invoke(): ButtonIcon {
		callSeed = ((callIndex + 105) % 128)
		val return1 = this.getBtiArrow()
		callIndex = ((callSeed + 23) % 128)
		return return1
	}


	fun getBtiArrow(): ButtonIcon {
		callIndex = ((callSeed + 119) % 128)

		// The cast throws if the id is missing or the found view is not a ButtonIcon.
		val result = this.view.findViewById<View>(br.com.daldadex.it.R.id.btiArrow) as ButtonIcon
		callIndex = ((callSeed + 65) % 128)
		return result
	}
}
