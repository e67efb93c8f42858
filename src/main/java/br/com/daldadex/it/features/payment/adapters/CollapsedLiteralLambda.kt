/*
 * Resolves the item_collapsed string resource through the held view's context on each invoke, with
 * nothing cached.
 */
package br.com.daldadex.it.features.payment.adapters

import android.view.View

internal class CollapsedLiteralLambda(private val view: View) : Function0<String?> {



	override fun invoke(): String? {
		return this.getCollapsedLiteral()
	}


	fun getCollapsedLiteral(): String {
		return this.view.context.getString(br.com.daldadex.it.R.string.item_collapsed)
	}
}
