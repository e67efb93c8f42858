/*
 * Collapses purchase, card, transaction-count and withdraw limits from a response list into one
 * purchase view model. Each response is typed and stored in a single slot variable. The main
 * purchase slot must be filled for any result to be built. Two card slots then decide which of two
 * view-data classes is built, and both receive the same fields.
 */
package com.daldadex.iti.flows.limits.mapper

import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.flows.limits.model.LimitsPurchaseOnlyData
import com.daldadex.iti.flows.limits.model.LimitsPurchaseViewData
import com.daldadex.iti.flows.limits.model.LimitsWithCreditCardsData
import javax.inject.Inject

class LimitsPurchaseMapper @Inject constructor() {

    /**
     * limitToShow picks the type that fills the main slot. With the default, the P2P daily value
     * limit goes there, just as the switch below would place it.
     */
    fun buildPurchaseData(
        limits: List<LimitsResponse>,
        limitToShow: LimitType = LimitType.MaxValueForP2PPeerDay
    ): LimitsPurchaseViewData? {
        var maxValueForP2PPeerDayResponse: LimitsResponse? = null
        var maxValueForItauCardPeerDaySingleResponse: LimitsResponse? = null
        var maxValueForOthersCardPeerDaySingleResponse: LimitsResponse? = null
        var maxValueCardTransactionsResponse: LimitsResponse? = null
        var maxChangeOrWithdrawLimitResponse: LimitsResponse? = null

        limits.forEach {
            val type = LimitType.fromResponse(it)
            // The limit chosen to show takes the main slot, whatever its type
            if (type == limitToShow) {
                // A response matched here does not also fill its own slot. With limitToShow set to
                // MaxValueCardTransactions, for example, that response leaves the transaction
                // counters at 0.
                maxValueForP2PPeerDayResponse = it
            } else {
                // Unlisted types give 0x00 and a null type gives -1, so they match no branch; when
                // a type repeats, the later response overwrites the earlier one.
                when (type?.let { switchIndex(it) } ?: -1) {
                    0x01 -> maxValueForP2PPeerDayResponse = it
                    0x02 -> maxValueForItauCardPeerDaySingleResponse = it
                    0x03 -> maxValueForOthersCardPeerDaySingleResponse = it
                    0x04 -> maxValueCardTransactionsResponse = it
                    0x05 -> maxChangeOrWithdrawLimitResponse = it
                }
            }
        }

        // Returns null when no response reached the main slot; LimitsInfoProfileMapper then yields
        // NoData.
        return maxValueForP2PPeerDayResponse?.let {
            // The purchase-only variant is chosen when each card limit is absent or its use equals
            // its limit. For example, Itau card 500 of 500 with no other-card entry chooses it,
            // while 200 of 500 on either card selects the credit-card variant.
            if (maxValueForOthersCardPeerDaySingleResponse.isFullyAvailable &&
                maxValueForItauCardPeerDaySingleResponse.isFullyAvailable
            ) {

                // Missing card, withdraw or transaction entries become 0.0 or 0. The transaction
                // counters pass through toInt, which truncates, so 2.9 becomes 2.
                LimitsPurchaseOnlyData(
                    maxChangeOrWithdrawLimit = maxChangeOrWithdrawLimitResponse?.amountLimit ?: 0.0,
                    maxChangeOrWithdrawLimitUsed = maxChangeOrWithdrawLimitResponse?.amountInUse
                        ?: 0.0,
                    maxPurchasePeerDay = it.amountLimit,
                    usedPurchaseLimit = it.amountInUse,
                    availableItauCardLimit =
                    maxValueForItauCardPeerDaySingleResponse?.amountLimit
                        ?: 0.0,
                    availableOtherCardsLimit =
                    maxValueForOthersCardPeerDaySingleResponse?.amountLimit
                        ?: 0.0,
                    amountItauCardUse =
                    maxValueForItauCardPeerDaySingleResponse?.amountInUse
                        ?: 0.0,
                    amountOtherCardsUse =
                    maxValueForOthersCardPeerDaySingleResponse?.amountInUse ?: 0.0,
                    counterTransactionsLimit = maxValueCardTransactionsResponse?.amountLimit?.toInt()
                        ?: 0,
                    counterTransactionsUse = maxValueCardTransactionsResponse?.amountInUse?.toInt() ?: 0
                )

            } else {

                // Takes the same arguments as the branch above; only the resulting class differs.
                LimitsWithCreditCardsData(
                    maxChangeOrWithdrawLimit = maxChangeOrWithdrawLimitResponse?.amountLimit ?: 0.0,
                    maxChangeOrWithdrawLimitUsed = maxChangeOrWithdrawLimitResponse?.amountInUse
                        ?: 0.0,
                    maxPurchasePeerDay = it.amountLimit,
                    usedPurchaseLimit = it.amountInUse,
                    availableItauCardLimit =
                    maxValueForItauCardPeerDaySingleResponse?.amountLimit
                        ?: 0.0,
                    availableOtherCardsLimit =
                    maxValueForOthersCardPeerDaySingleResponse?.amountLimit
                        ?: 0.0,
                    amountItauCardUse =
                    maxValueForItauCardPeerDaySingleResponse?.amountInUse
                        ?: 0.0,
                    amountOtherCardsUse =
                    maxValueForOthersCardPeerDaySingleResponse?.amountInUse ?: 0.0,
                    counterTransactionsLimit = maxValueCardTransactionsResponse?.amountLimit?.toInt()
                        ?: 0,
                    counterTransactionsUse = maxValueCardTransactionsResponse?.amountInUse?.toInt() ?: 0
                )
            }
        }
    }

    /**
     * These slot numbers are read only by the when in buildPurchaseData; 0x00 marks types this
     * mapper ignores.
     */
    private fun switchIndex(value: LimitType) =
        when (value) {
            LimitType.MaxValueForP2PPeerDay -> 0x01
            LimitType.MaxValueForItauCardPeerDaySingle -> 0x02
            LimitType.MaxValueForOthersCardPeerDaySingle -> 0x03
            LimitType.MaxValueCardTransactions -> 0x04
            LimitType.MaxChangeOrWithdrawLimit -> 0x05
            else -> 0x00
        }

    // True when the limit is absent or its amount in use equals the limit
    private val LimitsResponse?.isFullyAvailable: Boolean
        get() = this?.let {
            // This is exact Double equality: 499.99 in use against a limit of 500.0 is not fully
            // available.
            amountInUse == amountLimit
        } ?: true
}
