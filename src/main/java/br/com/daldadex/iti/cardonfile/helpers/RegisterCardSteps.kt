package br.com.daldadex.iti.cardonfile.helpers

/** The register card flow's steps, numbered as the stepper shows them. */
enum class RegisterCardSteps(val step: Int) {
    NA(0),
    CARD_DATA(1),
    DOCUMENTS(2),
    PASSWORD(3),
    VERIFICATION(4);

    companion object {
        fun newInstance(step: Int): RegisterCardSteps = values().firstOrNull { it.step == step } ?: NA
    }
}
