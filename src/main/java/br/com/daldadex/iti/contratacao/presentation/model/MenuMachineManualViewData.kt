package br.com.daldadex.iti.contratacao.presentation.model

/** The entries of the machine manual menu. */
enum class MenuMachineManualViewData(val text: String) {
    OVERVIEW("Machine overview"),
    TURN_ON("How to turn on the machine"),
    ACTIVATE("How to activate the machine"),
    SELL("How to sell"),
    SETUP_WIFI("How to set up the wifi")
}
