/*
 * Fills the payment-plan section of an agreement summary screen by binding a new adapter to the
 * screen's recycler view and giving it title/description lines built from the section data. The
 * data's owner picks the branch. When it matches FundType.ITI's fund name, four lines cover the
 * installment count, payment method, first due date and recurring day. Otherwise three lines are
 * shown, and a warning card is made visible with its message set. All views are looked up from the
 * activity during construction, so the activity's layout must already be set by then.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLineVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementPaymentPlanSectionVO
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.adapter.AgreementSummarySectionAdapter
import br.com.daldadex.iti.reinsertion.util.extensions.capitalizeFirstLetter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyString
import com.daldadex.ids.components.IdsText
import java.util.Calendar

class AgreementSummaryPaymentPlanSection(
    private val activity: Activity,
    private val data: AgreementPaymentPlanSectionVO
) {

    /**
     * The lookup runs on the first getRecyclerView call, which populateList makes during init, so
     * in practice it happens at construction.
     */
    private val recyclerViewLazy = lazy {
        activity.findViewById<RecyclerView>(R.id.recycler_view_agreement_summary_payment_plan)
    }

    private val paymentPlanInformationLayoutLazy = lazy {
        activity.findViewById<CardView>(R.id.view_agreement_summary_payment_plan_warning_message)
    }

    // The warning text lives inside the warning card
    private val paymentPlanInformationTextLazy = lazy {
        getPaymentPlanInformationLayout().findViewById<IdsText>(R.id.view_agreement_summary_warning_message_text)
    }

    private fun getRecyclerView() = recyclerViewLazy.value

    private fun getPaymentPlanInformationLayout() = paymentPlanInformationLayoutLazy.value

    private fun getPaymentPlanInformationText() = paymentPlanInformationTextLazy.value

    /**
     * Each section instance owns its own adapter, so constructing the section twice binds a new
     * adapter with a fresh line list.
     */
    private val adapter: AgreementSummarySectionAdapter = AgreementSummarySectionAdapter()

    private val installmentCount =
        data.proposalDetails.proposals.otherInstallment.numberInstallments

    private val paymentType =
        data.proposalDetails.proposals.otherInstallment.paymentMethod

    private val firstInstallmentDate =
        data.proposalDetails.proposals.otherInstallment.firstPaymentDate.orEmpty()

    private val othersInstallmentDay =
        data.proposalDetails.proposals.otherInstallment.paymentDay.toString()

    /**
     * Kotlin runs initializers in declaration order, so the adapter and installment fields above
     * are already set when populateList reads them; moving this block higher would expose them
     * unset.
     */
    init {
        populateList()
    }

    private fun populateList() {
        // Lines are added inside apply before the adapter is assigned, so the recycler view
        // receives an adapter that already holds the full list.
        getRecyclerView().adapter = adapter.apply {
            addLines(
                if (isPaymentPlanFund()) {
                    buildOthersInstallmentLines()
                } else {
                    buildFirstInstallmentLines()
                }
            )
        }

        updateWarningVisibility()
    }

    private fun updateWarningVisibility() {
        // For the fund owner the card is left untouched, so it keeps whatever visibility the
        // layout gives it.
        if (isPaymentPlanFund()) {
            return
        }

        with(getPaymentPlanInformationLayout()) {
            visibility = View.VISIBLE
        }

        with(getPaymentPlanInformationText()) {
            text = activity.getString(
                R.string.view_agreement_summary_payment_plan_warning_message
            )
        }
    }

    private fun isPaymentPlanFund(): Boolean {
        // The comparison ignores case, so any capitalization of the fund name selects the
        // four-line plan.
        return data.owner.equals(FundType.ITI.fundName, true)
    }

    private fun formatNoPromiseDate(day: String): String {
        return activity.getString(
            R.string.view_agreement_summary_others_installment_no_promise_date,
            day
        )
    }

    /**
     * For example, a count of 10 gives "10x de " followed by the currency string of the
     * installment value.
     */
    fun getInstallmentsText(): String {
        val installmentValue =
            data.proposalDetails.proposals.otherInstallment.value
                .toDouble()
                .toCurrencyString()

        return "${installmentCount}x de $installmentValue"
    }

    /**
     * Only the day is shown here, and the parsed month is discarded.
     */
    private fun formatFirstInstallmentDate(date: String): String {
        val (day, _) = parseDateParts(date)

        return activity.getString(
            R.string.view_agreement_summary_first_installment_date_recovery,
            day
        )
    }

    /**
     * The day comes from Calendar.DAY_OF_MONTH as an integer, so a day field of 05 is shown as
     * "5", followed by the cleaned short month name.
     */
    private fun formatDueDate(date: String): String {
        val (day, month) = parseDateParts(date)

        return "vence $day $month"
    }

    private fun parseDateParts(date: String): Pair<String, String> {
        val calendar = date.toCalendar("yyyy-MM-dd", false)

        val day = calendar.get(
            Calendar.DAY_OF_MONTH
        ).toString()

        // getDisplayName can return null, which becomes empty. Dots are stripped because
        // abbreviated month names may end with a period, and the first letter is then capitalized.
        val month =
            calendar
                .getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    defaultLocale()
                )
                .orEmpty()
                .replace(".", "")
                .capitalizeFirstLetter()

        return day to month
    }

    /**
     * In this branch the payment description is a fixed string resource rather than the data's
     * payment method, and the due date comes from data.paymentDate with only its day shown.
     */
    private fun buildFirstInstallmentLines(): List<AgreementLineVO> {
        return listOf(
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_first_installment_installments
                    ),
                description = getInstallmentsText()
            ),
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_first_installment_payment_section_title
                    ),
                description = activity.getString(
                    R.string.view_agreement_summary_payment_plan_payment_type
                )
            ),
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_first_installment_due_date_section_title
                    ),
                description = formatFirstInstallmentDate(data.paymentDate)
            )
        )
    }

    /**
     * The first installment is shown with both day and month from otherInstallment's first payment
     * date, while later installments are described only by their recurring day through the
     * no-promise-date string.
     */
    private fun buildOthersInstallmentLines(): List<AgreementLineVO> {
        return listOf(
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_first_installment_installments
                    ),
                description = getInstallmentsText()
            ),
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_first_installment_payment_section_title
                    ),
                description = paymentType
            ),
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_others_installment_section_first_installment_title
                    ),
                description = formatDueDate(firstInstallmentDate)
            ),
            AgreementLineVO(
                title =
                    activity.getString(
                        R.string.view_agreement_summary_others_installment_section_others_installments_title
                    ),
                description = formatNoPromiseDate(othersInstallmentDay)
            )
        )
    }

    companion object
}
