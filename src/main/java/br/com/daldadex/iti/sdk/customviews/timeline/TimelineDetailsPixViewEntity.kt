/*
 * Carries the display data for a Pix transaction's detail view in the timeline: preformatted
 * strings, optional monetary amounts, flags that choose which variant of the screen applies, and
 * three callbacks for sharing, showing the receipt and cancelling a schedule. It holds no logic
 * beyond a hand-written toString.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

/**
 * Being a data class, equals and hashCode include the three function properties, which lambdas
 * compare by identity. Two entities with identical values but separately created callbacks are
 * therefore unequal, while copy() keeps the same callback instances.
 */
data class TimelineDetailsPixViewEntity(
    val title: String,
    val subtitle: String,
    val isOpenBankingPayment: Boolean,
    val nameInstitutionDestiny: String?,
    val idInstitutionDestiny: String?,
    val dateTimeTransaction: String,
    val customerName: String,
    val keyPixTransaction: String,
    val keyPixTransactionAccessibility: String?,
    val moneyValue: String,
    val expiredPixTransactionDetail: Boolean,
    val originalAmount: Double?,
    val reductionAmount: Double?,
    val discountAmount: Double?,
    val lateInterestAmount: Double?,
    val fineAmount: Double?,
    val withdrawAmount: Double?,
    val fee: Double?,
    val purchaseAmount: Double?,
    val changeAmount: Double?,
    val customerMessage: String?,
    val actionSharedFriend: () -> Unit,
    val actionShowReceipt: () -> Unit,
    val actionCancelSchedule: () -> Unit,
    val scheduleDate: String?,
    val isPaymentCancelled: Boolean,
    val canBeSplit: Boolean,
    val canBeCancelSchedule: Boolean,
    val isPixWithdraw: Boolean,
    val isPixChange: Boolean,
    val isPixScheduledOPB: Boolean

) {

    /**
     * Replaces the generated toString, so a property added to the constructor does not appear here
     * until this string is edited by hand.
     */
    override fun toString(): String {
        // String concatenation renders null properties as "null", and each callback as its
        // lambda's own toString output rather than its behaviour.
        return "TimelineDetailsPixViewEntity(title=" + title + ", subtitle=" + subtitle +
            ", isOpenBankingPayment=" + isOpenBankingPayment +
            ", nameInstitutionDestiny=" + nameInstitutionDestiny +
            ", idInstitutionDestiny=" + idInstitutionDestiny +
            ", dateTimeTransaction=" + dateTimeTransaction +
            ", customerName=" + customerName +
            ", keyPixTransaction=" + keyPixTransaction +
            ", keyPixTransactionAccessibility=" + keyPixTransactionAccessibility +
            ", moneyValue=" + moneyValue +
            ", expiredPixTransactionDetail=" + expiredPixTransactionDetail +
            ", originalAmount=" + originalAmount +
            ", reductionAmount=" + reductionAmount +
            ", discountAmount=" + discountAmount +
            ", lateInterestAmount=" + lateInterestAmount +
            ", fineAmount=" + fineAmount +
            ", withdrawAmount=" + withdrawAmount + "" + fee +
            ", purchaseAmount=" + purchaseAmount +
            ", changeAmount=" + changeAmount +
            ", customerMessage=" + customerMessage +
            ", actionSharedFriend=" + actionSharedFriend +
            ", actionShowReceipt=" + actionShowReceipt +
            ", actionCancelSchedule=" + actionCancelSchedule +
            ", scheduleDate=" + scheduleDate +
            ", isPaymentCancelled=" + isPaymentCancelled +
            ", canBeSplit=" + canBeSplit +
            ", canBeCancelSchedule=" + canBeCancelSchedule +
            ", isPixWithdraw=" + isPixWithdraw + "" + isPixChange + "" + isPixScheduledOPB + ")"
    }
}
