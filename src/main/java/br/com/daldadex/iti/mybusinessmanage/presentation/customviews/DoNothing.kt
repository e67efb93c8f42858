/*
 * Supplies a private singleton no-argument function whose invoke does nothing.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

private object DoNothing : () -> Unit {
    override fun invoke() = Unit
}
