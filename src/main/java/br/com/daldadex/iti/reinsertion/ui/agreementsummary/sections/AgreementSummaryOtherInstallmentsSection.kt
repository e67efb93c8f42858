/*
 * Fills the other-installments list with two lines: the number of installments with each one's
 * value, and the due date shown as a day of the month.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLineVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementSectionOthersIntallmentsVO
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.adapter.AgreementSummarySectionAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary

/**
 * The installments after the first one: how many, the value of each and their day of the month.
 */
internal class AgreementSummaryOtherInstallmentsSection(
    private val activity: Activity,
    private val data: AgreementSectionOthersIntallmentsVO
) {
    /**
     * Resolved on first use, which is in init, so the activity must already hold this view when
     * the section is created.
     */
    private val recyclerView: RecyclerView by lazy {
        activity.findViewById(R.id.recycler_view_agreement_summary_other_installments)
    }
    private val adapter = AgreementSummarySectionAdapter()

    init {
        // Both lines read from the otherInstallment of the proposal details carried in the
        // section's data.
        val installments = data.proposalDetails.proposals.otherInstallment
        // For 5 installments the first line reads "5x " followed by the value formatted as money.
        // In the second line, a null paymentDay puts an empty string into the date format
        // resource.
        adapter.addLines(
            listOf(
                AgreementLineVO(
                    title = activity.getString(R.string.view_agreement_summary_others_installment_section_others_installments_title),
                    description = "${installments.numberInstallments}x ${installments.value.formatValueToMonetary()}"
                ),
                AgreementLineVO(
                    title = activity.getString(R.string.view_agreement_summary_first_installment_due_date_section_title),
                    description = activity.getString(
                        R.string.view_agreement_summary_others_installment_no_promise_date,
                        installments.paymentDay?.toString().orEmpty()
                    )
                )
            )
        )
        // The adapter is attached only after both lines are added.
        recyclerView.adapter = adapter
    }
}
