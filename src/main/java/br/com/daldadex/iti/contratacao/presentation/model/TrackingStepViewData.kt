package br.com.daldadex.iti.contratacao.presentation.model

/** One step of an order's tracking. */
data class TrackingStepViewData(
    val title: String,
    val description: String? = null,
    val status: StepStatus = StepStatus.PENDING
)
