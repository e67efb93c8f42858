/*
 * A zero-argument function object whose every invocation returns true through alwaysTrue.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

internal object AccreditationCardTapOnPhoneAlwaysTrue :
    () -> Boolean {
    fun alwaysTrue(): Boolean = true
    override fun invoke(): Boolean = alwaysTrue()
}
