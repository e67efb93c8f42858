/*
 * Returns the TextView with id tvContactInitials from the held view, where invoke delegates to
 * getTvCircleInitial and only callSeed is ever rewritten.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View
import android.widget.TextView

internal class TvCircleInitialLambda(private val view: View) : Function0<TextView> {
	internal companion object {
		// Call counters; an even value after invoke() leads to a deliberate exception.
		private var callIndex: Int = 0

		private var callSeed: Int = 1
	}



	override fun invoke(): TextView {
		callSeed = ((callIndex + 31) % 128)
		val return1 = this.getTvCircleInitial()
		callSeed = ((callIndex + 117) % 128)

		// callIndex is never assigned and stays 0, so callSeed here is always 117, which is odd,
		// and the view comes back through the first branch.
		return if ((callSeed % 2) != 0) {
			return1
		} else {
			return1.also { val size: Int = (null as Array<TextView?>?)!!.size }
		}
	}


	fun getTvCircleInitial(): TextView {
		callSeed = ((callIndex + 79) % 128)
		val return1: TextView = this.view.findViewById(br.com.daldadex.it.R.id.tvContactInitials)

		return return1
	}
}
