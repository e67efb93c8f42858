package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

/** The value tags of the declined-proposal error, one per session origin. */
object AccreditationGenericErrorAnalytics {
    const val DIGITAL_ERROR = "PropostaRecusadaDigitalADQ"
    const val PHONE_ERROR = "PropostaRecusadaAssistidoTelefoneADQ"
    const val FIXED_ERROR = "PropostaRecusadaAssistidoADQ"
}
