/*
 * A callback that makes the given StimulusHubActivity show its fallback avatar.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

internal class SetupProfileImageAction(
    private val receiver: StimulusHubActivity
) : Function0<Unit> {
    override fun invoke() = receiver.showFallbackAvatar()
}
