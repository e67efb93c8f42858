/*
 * Holds one installment's number, value and due date, its selection and enabled flags, the total
 * installment count and two simulation snapshots, with a hand-written string form.
 */
package br.com.daldadex.iti.feature.ui.anticipation

/**
 * isChecked and isEnabled are mutable but still part of the generated equals and hashCode, so
 * toggling them changes equality and hash.
 */
data class AfterSalesAnticipationInstallmentVO(
        val number: Int,
        val value: Double,
        val dueDate: String,
        var isChecked: Boolean,
        var isEnabled: Boolean,
        val totalInstallments: Int,
        val firstSimulation: AfterSalesAnticipationSimulationVO,
        val lastSimulation: AfterSalesAnticipationSimulationVO
) {
    override fun toString(): String =
            "AfterSalesAnticipationInstallmentVO(number=" + number + ", value=" + value + "" + dueDate +
                    ", isChecked=" + isChecked + ", isEnabled=" + isEnabled + ", totalInstallments=" + totalInstallments +
                    ", firstSimulation=" + firstSimulation + ", lastSimulation=" + lastSimulation + ")"
}
