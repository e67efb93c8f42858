/*
 * Fills the agreement summary's late-fee list with two lines, late fee first and then default
 * interest, each shown as its value followed by a percent sign.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLateFeeSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLineVO
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.adapter.AgreementSummarySectionAdapter

/**
 * What a late installment costs: the late fee and the default interest, in percent.
 */
internal class AgreementSummaryLateFeeSection(
    private val activity: Activity,
    private val data: AgreementLateFeeSectionVO
) {
    /**
     * Resolved lazily from the activity, but init reads it during construction, so the activity's
     * layout must already hold this view when the section is created.
     */
    private val recyclerView: RecyclerView by lazy {
        activity.findViewById(R.id.recycler_view_agreement_summary_late_fee)
    }
    /**
     * One adapter per section, filled once in init.
     */
    private val adapter = AgreementSummarySectionAdapter()

    init {
        // A lateFee of 2 shows as "2%"; the value is written as it stands, with no rounding or
        // formatting.
        adapter.addLines(
            listOf(
                AgreementLineVO(
                    title = activity.getString(R.string.view_agreement_summary_late_fee_title),
                    description = "${data.lateFee}%"
                ),
                AgreementLineVO(
                    title = activity.getString(R.string.view_agreement_summary_default_interest_title),
                    description = "${data.defaultInterest}%"
                )
            )
        )
        // The adapter is attached only after its lines are added.
        recyclerView.adapter = adapter
    }
}
