package br.com.daldadex.iti.contratacao.data.session

/** The accreditation journey a session is in: payment link, link with tap on phone, machine, or one more machine. */
enum class ActFlow {
    LINK_FLOW,
    LINK_TAP_ON_PHONE_FLOW,
    MACHINE_FLOW,
    MORE_MACHINE_FLOW
}
