package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.view.View
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleBottomSheet.ScheduleBottomSheetView
import br.com.daldadex.iti.openfinancepayment.utils.extensions.toStyledSpannable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

class TransferOpenFinanceDetailsActivity :
    OpenFinancePaymentBaseInjectActivity() {

    /**
     * Each setOn*Body method does nothing when paymentConsent, recurringConfiguration or its field
     * is null. The views then keep whatever visibility they had.
     */
    private fun setDatesOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.sweeping?.let { sweeping ->
                accountView.visibility = View.GONE
                warningLayout.visibility = View.GONE
                sweeping.startDate?.let { date ->
                    detailText15.text = date
                    groupInitialDate.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_initial_date, date)
                }
                sweeping.endDate?.let { date ->
                    detailText16.text = date
                    groupFinalDate.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_final_date, date)
                }
            }
        }
    }

    private fun setAuthorizedLimitOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.sweeping?.let { sweeping ->
                sweeping.totalAllowedAmount?.let { totalAllowedAmount ->
                    detailsLayout.visibility = View.VISIBLE
                    detailView04.visibility = View.VISIBLE
                    detailText17.text = totalAllowedAmount
                    // Uses the same authorized-limit label as setRecurringLimitOnBody, so screen
                    // readers announce both amounts under one label.
                    detailsLayout.contentDescription = getString(
                        R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                        getString(R.string.opfp_open_banking_details_authorized_limit),
                        totalAllowedAmount,
                    )
                }
            }
        }
    }

    private fun setLimitPerTransactionOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.sweeping?.let { sweeping ->
                sweeping.transactionLimit?.let { transactionLimit ->
                    feeLayout.visibility = View.VISIBLE
                    headerView.visibility = View.VISIBLE
                    detailText03.text = transactionLimit
                    feeLayout.contentDescription = getString(
                        R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                        getString(R.string.opfp_open_banking_details_limit_per_transaction),
                        transactionLimit,
                    )
                }
            }
        }
    }

    private fun setRecurringLimitOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.authorizedLimit?.let { authorizedLimit ->
                noticeLayout.visibility = View.VISIBLE
                infoLayout.visibility = View.VISIBLE
                detailText25.text = authorizedLimit
                noticeLayout.contentDescription = getString(
                    R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                    getString(R.string.opfp_open_banking_details_authorized_limit),
                    authorizedLimit
                )
            }
        }
    }

    private fun setOriginOnBody() {
        paymentConsent?.recurringConfiguration?.let {
            it.origin?.let { origin ->
                actionLayout.visibility = View.VISIBLE
                detailView01.visibility = View.VISIBLE
                detailView02.visibility = View.VISIBLE
                detailText18.text = origin
                actionLayout.contentDescription = getString(
                    R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                    getString(R.string.opfp_open_banking_details_origin),
                    origin
                )
            }
        }
    }

    private fun setAuthorizationIdOnBody() {
        // accountNumber2 is shown and announced as the authorization ID. A null value leaves the
        // container untouched.
        accountNumber2?.let { authorizationId ->
            scrollContainer.visibility = View.VISIBLE
            authorizationIdText.text = authorizationId
            scrollContainer.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_recurring_configuration,
                getString(R.string.opfp_open_banking_details_authorization_id),
                authorizationId
            )
        }
    }

    private fun setRepetitionOnBody() {
        paymentConsent?.payment?.let { payment ->
            groupRepeat.visibility = View.GONE
            detailView03.visibility = View.GONE
            payment.schedule?.let { scheduleVo ->

                groupRepeat.visibility = View.VISIBLE
                // A repetition type exactly equal to TYPE_SINGULAR hides the repeat label and
                // icon. The match is case- and accent-sensitive, and a null type counts as
                // repeating.
                repeatLabel.visibility = if (scheduleVo.repetitionType == TYPE_SINGULAR) View.GONE else View.VISIBLE
                detailIcon.visibility = if (scheduleVo.repetitionType == TYPE_SINGULAR) View.GONE else View.VISIBLE
                detailView03.visibility = View.VISIBLE
                if (scheduleVo.repetitionType == TYPE_SINGULAR) {
                    detailText26.text = getString(R.string.opfp_open_banking_details_repeat_no)
                    // Reads back the text just set on detailText26, so the spoken description
                    // matches the "no repeat" label shown.
                    groupRepeat.contentDescription= getString(R.string.opfp_open_banking_details_accessibility_repeat_transaction_single, detailText26.text)
                } else {
                    detailText26.text = scheduleVo.repetition
                    groupRepeat.contentDescription = getString(R.string.opfp_open_banking_details_accessibility_repeat_transaction, scheduleVo.repetition)

                    // Only repeating schedules become clickable. A singular schedule gets no click
                    // listener or button role.
                    groupRepeat.setButtonAccessibility()
                    groupRepeat.setOnClickListener {
                        // The bottom sheet's callback is empty, so closing it changes nothing
                        // here.
                        ScheduleBottomSheetView(this, scheduleVo) {
                        }
                    }
                }
            }
        }
    }

    private fun setPixKeyOnBody() {
        paymentConsent?.payment?.let { payment ->
            payment.details?.let { details ->
                details.pixKey?.let { pixKey ->
                    pixKeyText.show()
                    // The Pix key is inserted into a localized label before styling, so the styled
                    // span covers that formatted string rather than the raw key.
                    pixKeyText.text =  getString(R.string.opfp_label_key_pix, pixKey).toStyledSpannable(
                        0,
                        R.dimen.opfp_fontSize_14,
                        R.color.opfp_c_dark_gray,
                        this@TransferOpenFinanceDetailsActivity,
                        9,
                    )
                }
            }
        }
    }

    companion object {
        private const val TYPE_SINGULAR = "Único"
    }
}
