/*
 * Returns the ConstraintLayout with id clContactName from the held view, where invoke delegates to
 * getClContactName and updates counters shared by all instances.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class ClContactNameLambda(private val view: View) : Function0<ConstraintLayout> {
	internal companion object {
		// Call counters; an odd value after invoke() leads to a deliberate exception.
		private var callIndex: Int = 1

		private var callSeed: Int = 0
	}



	override fun invoke(): ConstraintLayout {
		callIndex = ((callSeed + 95) % 128)
		val return1 = this.getClContactName()
		callSeed = ((callIndex + 27) % 128)

		// Every update keeps callSeed even and callIndex odd; on the first call callIndex becomes
		// 95, then 7 with callSeed 44, then callSeed is 7 + 27 = 34, so the first branch is
		// returned.
		return if ((callSeed % 2) == 0) {
			return1
		} else {
			return1.also { val size: Int = (null as Array<ConstraintLayout?>?)!!.size }
		}
	}


	fun getClContactName(): ConstraintLayout {
		callIndex = ((callSeed + 7) % 128)
		val return1: ConstraintLayout = this.view.findViewById(br.com.daldadex.it.R.id.clContactName)

		callSeed = ((callIndex + 37) % 128)
		return return1
	}
}
