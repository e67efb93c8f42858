package br.com.daldadex.iti.contratacao.presentation.model

/** The state of an order's cancellation. */
enum class CancelationStatus {
    REQUESTED, SUCCESS, FAILED
}
