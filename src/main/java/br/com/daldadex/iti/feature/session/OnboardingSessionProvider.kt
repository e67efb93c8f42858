package br.com.daldadex.iti.feature.session

/** What the app's session gives the onboarding: the device data sent with the registration. */
interface OnboardingSessionProvider {
    fun deviceInfo(): String
}
