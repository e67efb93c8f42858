package br.com.daldadex.iti.pixhub.presentation.toggle

sealed class PixToggleVerificationState {
    /** The pix flow is switched off: the screens show the toggle-disabled dialog. */
    object Disabled : PixToggleVerificationState()

    class Success(private val isEnabled: Boolean) : PixToggleVerificationState() {
        fun enabled(): Boolean = isEnabled
    }
}
