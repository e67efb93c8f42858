package br.com.daldadex.iti.feature.ui.anticipation

data class AfterSalesAnticipationInstallmentVO(
        val number: Int,
        val value: Double,
        val dueDate: String,
        var checked: Boolean,
        var enabled: Boolean,
        val totalInstallments: Int,
        val firstSimulation: AfterSalesAnticipationSimulationVO,
        val lastSimulation: AfterSalesAnticipationSimulationVO
) {
    override fun toString(): String =
            "AfterSalesAnticipationInstallmentVO(number=" + number + ", value=" + value + "" + dueDate +
                    ", checked=" + checked + ", enabled=" + enabled + ", totalInstallments=" + totalInstallments +
                    ", firstSimulation=" + firstSimulation + ", lastSimulation=" + lastSimulation + ")"
}
