package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

/** Where an accreditation session was started: in the app, by phone, by a fixed-line call, or integrated. */
enum class SessionOrigin(val value: String) {
    DIGITAL("Digital"),
    ASSISTED_PHONE("AssistidoTelefone"),
    ASSISTED("Assistido"),
    DIGITAL_INTEGRATED("DigitalIntegrado")
}
