/*
 * Lists the payment scenarios Gson recognizes, with each constant bound to its JSON string by
 * @SerializedName. Apart from OPEN and one other open case, the strings combine closed or overdue,
 * withpayment or withoutpayment, and one of six amount cases: total, morethantotal,
 * lessthanminimum, partial, compulsory and compulsory_lessthanminimum.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only the annotation strings matter to parsing, and they can't be derived from the constant
 * names: CLOSED_WITH_PAYMENT_MORE_THAN_TOTAL maps to closed_withpayment_morethantotal, with no
 * underscores inside the joined words. Gson's enum adapter yields null for an unlisted string
 * instead of failing.
 */
enum class PaymentScenarioTypes {
    @SerializedName("open")
    OPEN,
    @SerializedName("open_withoutpayment_morethantotal")
    OPEN_WITHOUT_PAYMENT_MORE_THAN_TOTAL,
    @SerializedName("closed_withoutpayment_total")
    CLOSED_WITHOUT_PAYMENT_TOTAL,
    @SerializedName("closed_withpayment_total")
    CLOSED_WITH_PAYMENT_TOTAL,
    @SerializedName("closed_withoutpayment_morethantotal")
    CLOSED_WITHOUT_PAYMENT_MORE_THAN_TOTAL,
    @SerializedName("closed_withoutpayment_lessthanminimum")
    CLOSED_WITHOUT_PAYMENT_LESS_THAN_MINIMUM,
    @SerializedName("closed_withoutpayment_partial")
    CLOSED_WITHOUT_PAYMENT_PARTIAL,
    @SerializedName("closed_withoutpayment_compulsory")
    CLOSED_WITHOUT_PAYMENT_COMPULSORY,
    @SerializedName("closed_withpayment_partial")
    CLOSED_WITH_PAYMENT_PARTIAL,
    @SerializedName("closed_withpayment_morethantotal")
    CLOSED_WITH_PAYMENT_MORE_THAN_TOTAL,
    @SerializedName("closed_withpayment_lessthanminimum")
    CLOSED_WITH_PAYMENT_LESS_THAN_MINIMUM,
    @SerializedName("closed_withpayment_compulsory")
    CLOSED_WITH_PAYMENT_COMPULSORY,
    /**
     * Closed and overdue each have twelve constants, one with payment and one without for each
     * amount case; the two open constants follow no such pairing.
     */
    @SerializedName("closed_withoutpayment_compulsory_lessthanminimum")
    CLOSED_WITHOUT_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM,
    @SerializedName("closed_withpayment_compulsory_lessthanminimum")
    CLOSED_WITH_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM,
    @SerializedName("overdue_withoutpayment_total")
    OVERDUE_WITHOUT_PAYMENT_TOTAL,
    @SerializedName("overdue_withoutpayment_morethantotal")
    OVERDUE_WITHOUT_PAYMENT_MORE_THAN_TOTAL,
    @SerializedName("overdue_withoutpayment_lessthanminimum")
    OVERDUE_WITHOUT_PAYMENT_LESS_THAN_MINIMUM,
    @SerializedName("overdue_withoutpayment_partial")
    OVERDUE_WITHOUT_PAYMENT_PARTIAL,
    @SerializedName("overdue_withoutpayment_compulsory")
    OVERDUE_WITHOUT_PAYMENT_COMPULSORY,
    @SerializedName("overdue_withpayment_total")
    OVERDUE_WITH_PAYMENT_TOTAL,
    @SerializedName("overdue_withpayment_partial")
    OVERDUE_WITH_PAYMENT_PARTIAL,
    @SerializedName("overdue_withpayment_morethantotal")
    OVERDUE_WITH_PAYMENT_MORE_THAN_TOTAL,
    @SerializedName("overdue_withpayment_lessthanminimum")
    OVERDUE_WITH_PAYMENT_LESS_THAN_MINIMUM,
    @SerializedName("overdue_withpayment_compulsory")
    OVERDUE_WITH_PAYMENT_COMPULSORY,
    @SerializedName("overdue_withpayment_compulsory_lessthanminimum")
    OVERDUE_WITH_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM,
    @SerializedName("overdue_withoutpayment_compulsory_lessthanminimum")
    OVERDUE_WITHOUT_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
}
