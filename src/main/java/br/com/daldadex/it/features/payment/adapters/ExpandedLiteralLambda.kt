/*
 * Resolves the item_expanded string resource through the held view's context on each invoke, with
 * nothing cached.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View

internal class ExpandedLiteralLambda(private val view: View) : Function0<String?> {



	override fun invoke(): String? {
		return this.getExpandedLiteral()
	}


	fun getExpandedLiteral(): String {
		return this.view.context.getString(br.com.daldadex.it.R.string.item_expanded)
	}
}
