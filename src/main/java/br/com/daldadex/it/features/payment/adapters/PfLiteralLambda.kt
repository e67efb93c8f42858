/*
 * Returns the item_pf string resource, looked up again through the held view's context on every
 * invoke.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View

internal class PfLiteralLambda(private val view: View) : Function0<String?> {



	override fun invoke(): String? {
		return this.getPfLiteral()
	}


	fun getPfLiteral(): String {
		return this.view.context.getString(br.com.daldadex.it.R.string.item_pf)
	}
}
