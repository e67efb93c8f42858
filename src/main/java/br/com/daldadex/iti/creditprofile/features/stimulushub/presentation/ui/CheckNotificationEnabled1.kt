/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

internal object CheckNotificationEnabled1: Function0<Unit> {
    override fun invoke() {}
}
