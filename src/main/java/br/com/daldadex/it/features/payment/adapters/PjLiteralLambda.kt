/*
 * Returns the item_pj string resource, looked up again through the held view's context on every
 * invoke.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View

internal class PjLiteralLambda(private val view: View) : Function0<String?> {



	override fun invoke(): String? {
		return this.getPjLiteral()
	}


	fun getPjLiteral(): String {
		return this.view.context.getString(br.com.daldadex.it.R.string.item_pj)
	}
}
