package br.com.daldadex.iti.contratacao.presentation.model

/** The state of one step of a tracking. */
enum class StepStatus {
    PENDING, SUCCESS, FAILED
}
