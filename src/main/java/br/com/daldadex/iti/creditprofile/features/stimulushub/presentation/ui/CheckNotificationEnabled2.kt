/*
 * A singleton no-argument callback that performs no work when invoked.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

internal object CheckNotificationEnabled2: Function0<Unit> {
    override fun invoke() {}
}
