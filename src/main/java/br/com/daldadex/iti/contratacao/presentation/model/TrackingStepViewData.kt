package br.com.daldadex.iti.contratacao.presentation.model

/** One step of an order's tracking. */
data class TrackingStepViewData(
    val title: String,
    val description: String = "",
    val status: StepStatus = StepStatus.PENDING
) {
    val isCompleted: Boolean
        get() = status == StepStatus.SUCCESS
}
