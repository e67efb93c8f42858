package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.utils.extensions.styled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clear

/**
 * Detail screen for an Open Finance payment consent. Each setter reads paymentConsent, fills a
 * section of the layout and sets a screen-reader description for it. Sections whose data is
 * missing are left as they were.
 */
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    /**
     * When this is null, the consent-based setters return without touching any view.
     * setTransactionOnBody still shows the values passed to it.
     */
    private var paymentConsent: PaymentConsentVO? = null

    private val titleText by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_title_text)
    }
    private val warningLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_warning_layout)
    }
    private val bannerLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_banner_layout)
    }
    private val dateText by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_date_text)
    }

    private val permissionUseBalance by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_permission_use_balance)
    }

    private val summaryLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_summary_layout)
    }
    private val contentLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_content_layout)
    }
    private val statusLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_status_layout)
    }
    private val headerLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_header_layout)
    }
    private val footerLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_footer_layout)
    }
    private val bottomLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_bottom_layout)
    }
    private val shareLayout by lazy {
        findViewById<ConstraintLayout>(R.id.opfp_transferdetails_share_layout)
    }

    private val dateView by lazy {
        findViewById<View>(R.id.opfp_transferdetails_date_view)
    }
    private val recipientView by lazy {
        findViewById<View>(R.id.opfp_transferdetails_recipient_view)
    }
    private val amountView by lazy {
        findViewById<View>(R.id.opfp_transferdetails_amount_view)
    }
    private val bankView by lazy {
        findViewById<View>(R.id.opfp_transferdetails_bank_view)
    }
    private val toolbarView by lazy {
        findViewById<View>(R.id.opfp_transferdetails_toolbar_view)
    }

    private val detailText06 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_06)
    }
    private val detailText07 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_07)
    }
    private val detailText08 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_08)
    }
    private val detailText09 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_09)
    }
    private val detailText10 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_10)
    }
    private val detailText11 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_11)
    }
    private val detailText12 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_12)
    }
    private val detailText13 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_13)
    }
    private val detailText14 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_14)
    }
    private val detailIcon by lazy {
        findViewById<View>(R.id.opfp_transferdetails_detail_icon)
    }
    private val detailView01 by lazy {
        findViewById<View>(R.id.opfp_transferdetails_detail_view_01)
    }

    private val detailText24 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_24)
    }
    private val detailText23 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_23)
    }
    private val detailText21 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_21)
    }
    private val detailText26 by lazy {
        findViewById<TextView>(R.id.opfp_transferdetails_detail_text_26)
    }

    private fun setCreditorOnBody() {
        val consent = paymentConsent
        if (consent == null) return
        val details = consent.payment
        if (details == null) return
        val details1 = details.details
        if (details1 == null) return
        val creditor = details1.creditorAccount
        if (creditor == null) return

        // A null or empty branch returns before clear(), so detailText21 keeps whatever it showed
        // before.
        if (creditor.branch.isNullOrEmpty()) return

        detailText21.apply {
            val view = this
            // The pair holds the visible text (first) and the spoken description (second).
            val result = buildAccountInfo(creditor.accountNumber, creditor.branch)

            // Clearing first means the text and description assigned below are what remain.
            view.clear()

            result.let {
                view.text = result.first
                view.contentDescription = result.second
            }
        }
    }

    private fun setParticipateNameOnBody(brandName: String?) {
        detailText23.apply {
            clear()

            text = getString(R.string.opfp_label_institution_destiny, brandName).styled(
                0, R.dimen.opfp_fontSize_14, R.color.opfp_c_dark_gray,
                this@TransferOpenFinanceDetailsActivity, 23
            )
        }
    }

    private fun setTransactionOnBody(
        date: String?,
        type: String?,
        valueAmount: String?
    ) {
        var showDate = date

        // Scheduled payments that are not single show the schedule's date
        paymentConsent?.run {
            payment?.run {
                schedule?.run {
                    // The check is an exact, case-sensitive match. A null type also counts as not
                    // single, so the schedule's date is used.
                    if (type != "Único") {
                        showDate = this.date
                    }
                }
            }
        }

        // The visible date and the spoken date below both use showDate, so they always agree.
        detailText24.text = showDate

        warningLayout.contentDescription = getString(
            R.string.opfp_open_banking_details_accessibility_transaction_date,
            showDate
        )

        titleText.text = type

        bannerLayout.contentDescription = getString(
            R.string.opfp_open_banking_details_accessibility_transaction_type,
            type
        )

        permissionUseBalance.text = valueAmount
    }

    private fun setRecurringOnBody() {
        val consent = paymentConsent ?: return
        val recurring = consent.recurringConfiguration ?: return

        // Without sweeping, only the three setters that do not need it run. summaryLayout is not
        // shown in that case. The other setters would return early anyway.
        if (recurring.sweeping == null) {
            setRecurringLimitOnBody()
            setSweepingOnBody()
            setAuthorizationIdOnBody()
            return
        }

        // Only reached when sweeping is present, so the summary never appears for consents without
        // it.
        summaryLayout.visibility = View.VISIBLE

        setDatesOnBody()
        setPeriodicLimitsOnBody()
        setRecurringLimitsOnBody()
        setAuthorizedLimitOnBody()
        setLimitPerTransactionOnBody()
        setRecurringLimitOnBody()
        setSweepingOnBody()
        setAuthorizationIdOnBody()
    }

    private fun setRecurringLimitsOnBody() {
        val consent = paymentConsent ?: return
        val recurring = consent.recurringConfiguration ?: return
        val sweeping = recurring.sweeping ?: return
        // This branch runs only when sweeping exists but has no periodic limits.
        // setPeriodicLimitsOnBody returns early in exactly that case, so only one of the two fills
        // the limits area.
        sweeping.periodicLimits ?: run {
            contentLayout.visibility = View.VISIBLE
            dateView.visibility = View.VISIBLE

            detailText06.text = getString(R.string.opfp_open_banking_details_no_transactional_limits)

            contentLayout.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                getString(R.string.opfp_open_banking_details_transaction_limits),
                getString(R.string.opfp_open_banking_details_no_transactional_limits)
            )

            statusLayout.visibility = View.VISIBLE
            detailView01.visibility = View.VISIBLE
            // With no limits there is no date or icon to show, so both are hidden.
            dateText.visibility = View.GONE
            detailIcon.visibility = View.GONE

            detailText26.text = getString(R.string.opfp_open_banking_details_repeat_no)

            // This reads detailText26.text, so it must run after the text is set just above.
            statusLayout.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_repeat_transaction_single,
                detailText26.text
            )
        }
    }

    private fun setPeriodicLimitsOnBody() {
        val consent = paymentConsent ?: return
        val recurring = consent.recurringConfiguration ?: return
        val sweeping = recurring.sweeping ?: return
        val recurringLimits = sweeping.periodicLimits ?: return
        val daily = recurringLimits.daily

        // Each period is handled on its own. A null period leaves its row's visibility unchanged,
        // so any mix of daily, weekly, monthly and annual can appear.
        daily?.run {
            footerLayout.visibility = View.VISIBLE
            amountView.visibility = View.VISIBLE

            detailText07.text = title
            detailText11.text = amount

            // The description repeats the period name, title and amount, so a screen reader
            // announces the row as one item.
            footerLayout.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_daily_limit),
                title,
                amount
            )
        }

        val weekly = recurringLimits.weekly

        weekly?.run {
            headerLayout.visibility = View.VISIBLE
            toolbarView.visibility = View.VISIBLE

            detailText08.text = title
            detailText12.text = amount

            headerLayout.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_weekly_limit),
                title,
                amount
            )
        }

        val monthly = recurringLimits.monthly

        monthly?.run {
            bottomLayout.visibility = View.VISIBLE
            recipientView.visibility = View.VISIBLE

            detailText09.text = title
            detailText13.text = amount

            bottomLayout.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_monthly_limit),
                title,
                amount
            )
        }

        val annual = recurringLimits.annual

        annual?.run {
            shareLayout.visibility = View.VISIBLE
            bankView.visibility = View.VISIBLE

            detailText10.text = title
            detailText14.text = amount

            shareLayout.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_periodic_limits,
                getString(R.string.opfp_open_banking_details_annual_limit),
                title,
                amount
            )
        }
    }
}
