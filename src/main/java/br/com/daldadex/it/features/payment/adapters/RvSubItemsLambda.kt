/*
 * Returns the RecyclerView with id rvSubItems from the held view, where invoke delegates to
 * getRvSubItems and only callIndex is ever rewritten.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RvSubItemsLambda(private val view: View) : Function0<RecyclerView> {
	internal companion object {
		// Call counters; an odd value at the end of getRvSubItems() leads to a deliberate exception.
		private var callIndex: Int = 0

		private var callSeed: Int = 1
	}



	override fun invoke(): RecyclerView {
		callIndex = ((callSeed + 75) % 128)
		val return1 = this.getRvSubItems()
		callIndex = ((callSeed + 73) % 128)
		return return1
	}


	fun getRvSubItems(): RecyclerView {
		callIndex = ((callSeed + 75) % 128)
		val return1: RecyclerView = this.view.findViewById(br.com.daldadex.it.R.id.rvSubItems)
		callIndex = ((callSeed + 123) % 128)
		// callSeed is never assigned and stays 1, so callIndex here is always 1 + 123 = 124, which
		// is even, and this block never runs.
		if ((callIndex % 2) != 0) {
			(null as RvSubItemsLambda?)!!.hashCode()
		}
		return return1
	}
}
