/*
 * Fills the first-installment block of the agreement summary screen from the proposal's promise
 * installment. Construction runs the whole binding at once: the installment is turned into three
 * title/description lines (value, payment method, due date), which go into a section adapter that
 * is then attached to the recycler view, and the warning text is set. Views are looked up lazily
 * from the activity, so its layout must already be set when this class is built.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.response.Installment
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLineVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementSectionVO
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.adapter.AgreementSummarySectionAdapter
import br.com.daldadex.iti.reinsertion.util.extensions.capitalizeFirstLetter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.parseDate
import com.daldadex.ids.components.IdsText
import java.util.Calendar

internal class AgreementSummaryFirstInstallmentSection(
    private val activity: Activity,
    private val data: AgreementSectionVO,
) {
    /**
     * Resolved on first access, which happens during init, so the activity's content view must
     * contain this id by then.
     */
    private val recyclerViewAgreementSummaryProduct: RecyclerView by lazy {
        activity.findViewById<RecyclerView>(
            R.id.recycler_view_agreement_summary_first_installment
        )
    }
    private val firstInstallmentInformationText: IdsText by lazy {
        activity.findViewById<IdsText>(
            R.id.view_agreement_summary_warning_message_text
        )
    }
    private val adapter = AgreementSummarySectionAdapter()

    init {
        bindInstallment()
    }

    private fun bindInstallment() {
        // When the proposal has no promise installment, neither the list nor the warning text is
        // touched.
        data.proposalDetails.proposals.promise?.let {
            bindRecyclerView(it)
            bindWarningMessage()
        }
    }

    private fun bindRecyclerView(firstInstallment: Installment) {
        recyclerViewAgreementSummaryProduct.run {
            val installmentLines = firstInstallment.buildLines()
            // Inside run, a bare adapter would mean the RecyclerView's own property, so the
            // qualified this picks the class field. Lines are added before the adapter is
            // attached.
            this@AgreementSummaryFirstInstallmentSection.adapter.addLines(installmentLines)
            this.adapter = this@AgreementSummaryFirstInstallmentSection.adapter
        }
    }

    private fun bindWarningMessage() {
        firstInstallmentInformationText.text = activity.getString(
            R.string.view_agreement_summary_first_installment_warning_message
        )
    }

    private fun Installment.buildLines(): List<AgreementLineVO> {
        return listOf(
            AgreementLineVO(
                title = activity.getString(
                    R.string.view_agreement_summary_first_installment_value_section_title
                ),
                description = this.value.formatValueToMonetary(),
            ),
            AgreementLineVO(
                title = activity.getString(
                    R.string.view_agreement_summary_first_installment_payment_section_title
                ),
                description = this.paymentMethod
            ),
            AgreementLineVO(
                title = activity.getString(
                    R.string.view_agreement_summary_first_installment_due_date_section_title
                ),
                description = this.paymentDate.orEmpty().formatDueDate().orEmpty()
                )

        )
    }

    /**
     * Turns a yyyy-MM-dd string into the day number plus the first three letters of the month
     * name. For example, day 5 with month name "Setembro" gives "5 Set".
     */
    private fun String.formatDueDate(): String? {
        val (day, month) = this.parseDateParts()

        return "$day ${month?.take(3)}"
    }

    private fun String.parseDateParts(): Pair<String?, String?> {
        val parseDate = this.parseDate(inFormat = "yyyy-MM-dd", false)
        // The day comes from the calendar as an integer, so it has no leading zero.
        val day = parseDate.get(Calendar.DAY_OF_MONTH).toString()
        // The month name is the long form in defaultLocale(), with its first letter capitalized
        // before being truncated.
        val monthName = parseDate.getDisplayName(
            Calendar.MONTH, Calendar.LONG, defaultLocale()
        )?.capitalizeFirstLetter()

        return Pair(day, monthName)
    }

    companion object
}
