/*
 * Builds the ordered cost rows for an agreement summary section and shows them through a section
 * adapter on a RecyclerView taken from the given activity. All the work runs during construction:
 * the init block resolves the view, builds the rows from the section data and attaches the
 * adapter, so the activity's layout must already hold that view. Rows go in this order: debt, the
 * IOF rows, interest rates, the discount, then the total. The IOF rows appear only for the ITI
 * fund owner, and the discount row only when a discount value is present.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.agreementsummary.AgreementSummaryTracker
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLineVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementModalInfoVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementSectionVO
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.adapter.AgreementSummarySectionAdapter
import br.com.daldadex.iti.reinsertion.util.extensions.formatDecimalTax
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatIofTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isBlankText
import java.math.BigDecimal

class AgreementSummaryDetailsCostsInstallmentSection(
    private val activity: Activity,
    private val data: AgreementSectionVO,
    private val tracker: AgreementSummaryTracker
) {

    /**
     * Resolved on first access, which happens inside init, so the find call runs while the object
     * is being constructed.
     */
    private val recyclerView: RecyclerView by lazy {
        activity.findViewById(R.id.recycler_view_agreement_summary_details_costs)
    }

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and setupRecyclerView needs this adapter to exist already.
     */
    private val adapter = AgreementSummarySectionAdapter()

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The rows are added before the adapter is assigned, so the list is complete when the
        // RecyclerView first binds.
        recyclerView.adapter = adapter.apply {
            addLines(buildLines())
        }
    }

    /**
     * Compares ignoring case, so the owner only has to match FundType.ITI.fundName apart from
     * capitalization.
     */
    private fun isItiFund(name: String) = name.equals(FundType.ITI.fundName, true)

    private fun buildLines(): List<AgreementLineVO> {
        val lines = ArrayList<AgreementLineVO>()

        lines.add(buildDebtLine())

        if (isItiFund(data.owner))
            lines.addAll(buildIofLines())

        lines.addAll(buildInterestLines())

        // The same blank-text check on the discount's string form picks the total's title in
        // getTotalTitle, so the discount row and the "with discount" total title always appear
        // together.
        if (!data.proposalDetails.proposals.discountValue.toString().isBlankText())
            lines.add(buildDiscountLine())

        lines.add(buildTotalLine())
        return lines
    }

    private fun buildDebtLine() = AgreementLineVO(
        title = activity.getString(R.string.view_agreement_summary_details_costs_debt),
        description = data.proposalDetails.proposals.debtTotalValue.formatValueToMonetary()
    )

    private fun buildIofLines(): List<AgreementLineVO> {
        val lines = arrayListOf<AgreementLineVO>()
        lines.add(
            AgreementLineVO(
                title = activity.getString(R.string.view_agreement_summary_details_costs_iof_title),
                description = getIofTitle(),
                modalInfoVO = buildIofInfo()
            )
        )

        // The second IOF row appears only when the proposal has a debt-with-IOF value. The first
        // IOF row is always added for the ITI fund.
        data.proposalDetails.proposals.debtWithIofValue?.let {
            lines.add(
                AgreementLineVO(
                    title = activity.getString(R.string.view_agreement_summary_details_costs_debt_iof_title),
                    description = buildIofDescription(it)
                )
            )
        }

        return lines
    }

    private fun buildInterestLines(): List<AgreementLineVO> {
        val values = ArrayList<AgreementLineVO>()

        // The monthly rate row is optional, but the annual rate row below is always added.
        data.proposalDetails.proposals.monthlyInterestRate?.let {
            values.add(
                AgreementLineVO(
                    title = activity.getString(R.string.view_agreement_summary_details_costs_monthly_interest_title),
                    description = it.formatDecimalTax()
                )
            )
        }

        values.add(
            AgreementLineVO(
                title = activity.getString(R.string.view_agreement_summary_details_costs_annual_interest_title),
                description = data.proposalDetails.proposals.annualInterestRate.formatDecimalTax()
            )
        )

        return values
    }

    /**
     * The discount amount is shown in bold with the success feedback colour.
     */
    private fun buildDiscountLine() = AgreementLineVO(
        title = activity.getString(R.string.view_agreement_summary_details_costs_discount_title),
        description = data.proposalDetails.proposals.discountValue.formatValueToMonetary(),
        rightTextStyle = R.style.ids_textStyle_label_medium_bold,
        rightTextColor = R.attr.ids_color_feedback_success
    )

    /**
     * Both sides are bold so the total stands apart from the rows above it.
     */
    private fun buildTotalLine() = AgreementLineVO(
        title = getTotalTitle(),
        description = data.proposalDetails.proposals.proposalValue.formatValueToMonetary(),
        leftTextStyle = R.style.ids_textStyle_label_medium_bold,
        rightTextStyle = R.style.ids_textStyle_label_medium_bold
    )

    private fun getTotalTitle(): String {
        val totalTitle = if (!data.proposalDetails.proposals.discountValue.toString().isBlankText())
            R.string.view_agreement_summary_details_costs_total_with_discount_title
        else
            R.string.view_agreement_summary_details_costs_total_title

        return activity.getString(totalTitle)
    }

    private fun getIofTitle(): String {
        val iofAmount = data.proposalDetails.proposals.iofPercentage

        // With an IOF percentage, the title combines the formatted percentage with iofDescription
        // parsed as a number. A description that isn't numeric reaches formatDecimalTax as null.
        // Without a percentage, iofTitle's string form is shown instead.
        return iofAmount?.let {
            activity.getString(
                R.string.view_agreement_summary_details_costs_iof_description,
                it.formatIofTitle(),
                data.proposalDetails.proposals.iofDescription?.toBigDecimalOrNull().formatDecimalTax()
            )
        } ?: data.proposalDetails.proposals.iofTitle.toString()
    }

    private fun buildIofInfo() = AgreementModalInfoVO(
        title = activity.getString(R.string.view_agreement_summary_product_iof_info_title),
        description = activity.getString(R.string.view_agreement_summary_product_iof_info_description),
        contentDescription = activity.getString(R.string.activity_agreement_summary_iof_info_accessibility),
        onOpenListener = {
            tracker.trackIofInfoOpened()
        }
    )

    private fun buildIofDescription(value: BigDecimal): String {
        // Uses the same format string as the IOF title, but fills it with the monetary
        // debt-with-IOF value and its percentage.
        return activity.getString(
            R.string.view_agreement_summary_details_costs_iof_description,
            value.formatValueToMonetary(),
            data.proposalDetails.proposals.debtWithIofPercentage.formatDecimalTax()
        )
    }
}
