/*
 * A single shared no-argument callback whose invoke has an empty body, used as the default
 * onClick.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

internal object DoNothing : () -> Unit {
	override fun invoke() {}
}
