package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.elrerix.ititextviewicon.ItiTextViewIcon

// Details screen of an Open Finance transfer. Each view is looked up lazily on
// first access and cast to its concrete type by the matching accessor.
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    /**
     * Starts as null, so any read must handle a missing consent.
     */
    private var paymentConsent: PaymentConsentVO? = null

    /**
     * The first findViewById result is cached, including a null returned before the layout is
     * attached, so no accessor here may be read before the content view is set.
     */
    private val detailText01Lazy: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.title_text_view)
    }

    /**
     * The cast runs on every read, so a missing view or one of another type throws here rather
     * than at the lookup.
     */
    private val getDetailText01 get() = detailText01Lazy as TextView
    private val amountText: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.amount_text_view)
    }

    private val getDetailText02 get() = amountText as TextView

    private val detailText03Lazy: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.receiver_bank_label_text_view)
    }

    private val getDetailText03 get() = detailText03Lazy as TextView
    private val detailText04Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.from_account_label_text_view,
        )
    }

    private val getDetailText04 get() = detailText04Lazy as TextView

    private val confirmButton: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.confirm_payment_button,
        )
    }

    /**
     * Reads the same id as getDetailText15 through a separate lazy, so both accessors return the
     * same button.
     */
    private val getDetailText05 get() = confirmButton as TextView

    private val annualDivider: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.annual_limit_text_view,
        )
    }

    private val getDetailText06 get() = annualDivider as TextView
    private val creditorTextView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.receiver_bank_value_text_view,
        )
    }

    private val getDetailText07 get() = creditorTextView as TextView

    private val detailText08Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.conta_pagamento_text_view,
        )
    }

    private val getDetailText08 get() = detailText08Lazy as TextView

    private val dateText: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.repeat_text_view)
    }

    private val getDetailText09 get() = dateText as TextView

    private val descriptionText: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.description_text_view,
        )
    }

    private val getDetailText10 get() = descriptionText as TextView

    private val detailText11Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.transaction_limit_text_view,
        )
    }

    private val getDetailText11 get() = detailText11Lazy as TextView

    private val viewModelLazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.show_transaction_limit_text_view,
        )
    }

    private val getDetailText12 get() = viewModelLazy as TextView
    private val detailText13Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.character_limit_text_view,
        )
    }

    private val getDetailText13 get() = detailText13Lazy as TextView
    private val contentView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.cancel_payment_button,
        )
    }

    private val getDetailText14 get() = contentView as TextView

    private val backButton: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.confirm_payment_button)
    }

    /**
     * Same view as getDetailText05, so changing one lookup id without the other makes the two
     * accessors point at different views.
     */
    private val getDetailText15 get() = backButton as TextView

    private val detailText16Lazy: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.start_validity_amount_text_view)
    }

    private val getDetailText16 get() = detailText16Lazy as TextView

    private val availableAmountTextViewLazy: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.available_balance)
    }

    private val getDetailText17 get() = availableAmountTextViewLazy as TextView
    private val detailText18Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.show_transaction_limit_image_view,
        )
    }

    private val getDetailText18 get() = detailText18Lazy as TextView

    private val detailText19Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.show_karma_points_image_view,
        )
    }

    private val getDetailText19 get() = detailText19Lazy as TextView

    private val detailText20Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.number_text_view,
        )
    }

    private val getDetailText20 get() = detailText20Lazy as TextView

    private val detailText21Lazy: Any by lazy {
        findViewById<View>(br.com.daldadex.iti.openfinancepayment.R.id.receiver_details_text_view)
    }

    private val getDetailText21 get() = detailText21Lazy as TextView
    private val detailText22Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.conta_pagamento_text_value_text_view,
        )
    }

    private val getDetailText22 get() = detailText22Lazy as TextView

    private val detailText23Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.end_validity_amount_text_view,
        )
    }

    private val getDetailText23 get() = detailText23Lazy as TextView

    private val dailyLimitAmountTextView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.daily_limit_amount_text_view,
        )
    }

    private val getDetailText25 get() = dailyLimitAmountTextView as TextView
    private val captionView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.optional_data_text_view,
        )
    }

    private val getDetailText26 get() = captionView as TextView

    /**
     * Reads checkbox, which is declared further down. Being a getter, it only resolves that lazy
     * when called, after construction.
     */
    private val getDetailText24: TextView get() = checkbox as TextView

    private val detailText27bLazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.ev_percent_text_view,
        )
    }

    private val getDetailText27b get() = detailText27bLazy as TextView

    private val detailIconLazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.toolbar_title_text_view,
        )
    }

    /**
     * Cast to ItiTextViewIcon rather than TextView, so the view with this id must be of that type
     * for the read to succeed.
     */
    private val getDetailIcon get() = detailIconLazy as ItiTextViewIcon

    private val buttonPanelView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.back_text_view,
        )
    }

    private val getDetailView01 get() = buttonPanelView as View
    private val accountText: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.open_financepayment_detail_layout,
        )
    }

    private val getDetailView02 get() = accountText as View

    /**
     * Same id as detailText32Lazy. This one is read as a plain View, which any view satisfies.
     */
    private val agencyText: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.transaction_limits_view,
        )
    }

    private val getDetailView03 get() = agencyText as View

    private val checkView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.checbok_style
        )
    }

    private val getDetailView04 get() = checkView as View

    private val amountView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.my_entrege_wrapper
        )
    }

    private val getDetailView05 get() = amountView as View
    private val repeatDivider: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.repeat_divider
        )
    }

    private val getDetailView06 get() = repeatDivider as View

    private val authorizedLimitDivider: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.authorized_limit_divider
        )
    }

    private val getDetailView07: View
        get() = authorizedLimitDivider as View

    private val repeatIcon: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.toolbar_title_icon
        )
    }

    private val getDetailIcon02 get() = repeatIcon as ItiTextViewIcon
    private val detailText32Lazy: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.transaction_limits_view
        )
    }

    /**
     * Same id as getDetailView03 but cast to TextView, so this read only succeeds if that view is
     * a TextView.
     */
    private val getDetailText31 get() = detailText32Lazy as TextView

    private val amountTextView: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.amount_label_text_view
        )
    }

    private val getDetailText30 get() = amountTextView as TextView
    private val authorizationIdValue: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.periodicty_text_view
        )
    }

    private val getDetailText29 get() = authorizationIdValue as TextView
    private val checkbox: Any by lazy {
        findViewById<View>(
            br.com.daldadex.iti.openfinancepayment.R.id.types_of_validity_text_view
        )
    }

    /**
     * Built once per activity instance during construction. State and officer take the same
     * constant.
     */
    private val analyticsState2: State =
        State(
            state = ConstantsOpenFninance.TRANSFER_OPEN_FINANCE_CONSENT_ANALYTICS,
            officer = ConstantsOpenFninance.TRANSFER_OPEN_FINANCE_CONSENT_ANALYTICS,
            severity = Severity.CRITICAL,
            analyticsState = AnalyticsState.CONSENT,
        )

    /**
     * Returns the same instance on every read, never a new State.
     */
    private val analyticsState: State get() = analyticsState2
}
