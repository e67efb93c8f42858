/*
 * Returns the AppCompatCheckBox with id checkRequestPayment from the held view, where invoke
 * delegates to getCheckBoxContact and updates counters shared by all instances.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

internal class CheckBoxContactLambda(private val view: View) : Function0<AppCompatCheckBox> {
	internal companion object {
		// Call counters; an even value after the first update leads to a deliberate exception.
		private var callIndex: Int = 0

		private var callSeed: Int = 1
	}



	override fun invoke(): AppCompatCheckBox {
		callSeed = ((callIndex + 15) % 128)

		// Every write keeps callIndex even and callSeed odd, starting from 0 and 1 (e.g. 0 + 15 =
		// 15), so this test is always false and the plain lookup below is what runs.
		val result = if ((callSeed % 2) != 1) {
			this.getCheckBoxContact()
				.also { 51 / 0 }
		} else {
			this.getCheckBoxContact()
		}
		callSeed = ((callIndex + 49) % 128)
		return result
	}


	fun getCheckBoxContact(): AppCompatCheckBox {
		callSeed = ((callIndex + 123) % 128)
		val return1: AppCompatCheckBox = this.view.findViewById(br.com.daldadex.it.R.id.checkRequestPayment)
		callIndex = ((callSeed + 121) % 128)
		return return1
	}
}
