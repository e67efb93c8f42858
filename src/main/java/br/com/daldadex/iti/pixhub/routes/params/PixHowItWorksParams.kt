package br.com.daldadex.iti.pixhub.routes.params

import android.content.Intent

/** The "how pix works" screen: whether it offers to register a key, and whether the user is a person (CPF). */
data class PixHowItWorksParams(
    val canRegister: Boolean,
    val isPF: Boolean,
) {
    fun toIntent(intent: Intent): Intent = intent
        .putExtra(EXTRA_CAN_REGISTER, canRegister)
        .putExtra(EXTRA_IS_PF, isPF)

    companion object {
        private const val EXTRA_CAN_REGISTER = "pix_how_it_works_can_register"
        private const val EXTRA_IS_PF = "pix_how_it_works_is_pf"

        fun fromIntent(intent: Intent) = PixHowItWorksParams(
            canRegister = intent.getBooleanExtra(EXTRA_CAN_REGISTER, false),
            isPF = intent.getBooleanExtra(EXTRA_IS_PF, false),
        )
    }
}
