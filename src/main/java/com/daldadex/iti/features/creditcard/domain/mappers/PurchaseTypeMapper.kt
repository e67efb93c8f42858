/*
 * Classifies an invoice posting item into a purchase type from three facts: whether it is
 * international, whether it is an installment purchase, and either its cancel flag or its timeline
 * status. toPurchaseType combines the international and cancel flags with the installment test
 * into eight cases. toMovementsPurchaseType first parses the item's status into
 * MovementsTimelineStatus. It then hands the same two facts to one of three private resolvers, one
 * each for approved, cancelled and refused items. Both paths share isInstallment, so changing its
 * threshold reclassifies items in both.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.data.model.MovementsTimelineStatus
import com.daldadex.iti.features.creditcard.domain.model.CanceledInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.CanceledInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.CanceledNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.CanceledNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.InternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.InternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.InvalidTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsInvalidTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsPurchaseType
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.NationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.NationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.PurchaseType

object PurchaseTypeMapper {


    /**
     * Each branch tests the international flag, the cancel flag and isInstallment together.
     * Example: an international item that is not cancelled and has 3 installments fails the first
     * two branches and matches the third, giving InternationalInstallmentsTransaction.
     */
    fun toPurchaseType(invoicePostingItem: InvoicePostingItem): PurchaseType {
        return when {
            invoicePostingItem.internationalPurchase && invoicePostingItem.cancel && isInstallment(invoicePostingItem) -> CanceledInternationalInstallmentsTransaction
            invoicePostingItem.internationalPurchase && invoicePostingItem.cancel && !isInstallment(invoicePostingItem) -> CanceledInternationalSingleTransaction
            invoicePostingItem.internationalPurchase && !invoicePostingItem.cancel && isInstallment(invoicePostingItem) -> InternationalInstallmentsTransaction
            invoicePostingItem.internationalPurchase && !invoicePostingItem.cancel && !isInstallment(invoicePostingItem) -> InternationalSingleTransaction
            // Example: a national cancelled item with installments = 1 fails isInstallment (1 > 1
            // is false), so it skips this branch and yields CanceledNationalSingleTransaction on
            // the next one.
            !invoicePostingItem.internationalPurchase && invoicePostingItem.cancel && isInstallment(invoicePostingItem) -> CanceledNationalInstallmentsTransaction
            !invoicePostingItem.internationalPurchase && invoicePostingItem.cancel && !isInstallment(invoicePostingItem) -> CanceledNationalSingleTransaction
            !invoicePostingItem.internationalPurchase && !invoicePostingItem.cancel && isInstallment(invoicePostingItem) -> NationalInstallmentsTransaction
            !invoicePostingItem.internationalPurchase && !invoicePostingItem.cancel && !isInstallment(invoicePostingItem) -> NationalSingleTransaction
            else -> InvalidTransaction
        }
    }

    /**
     * Uses the parsed timeline status instead of the cancel flag, so here cancellation and refusal
     * come only from status.
     */
    fun toMovementsPurchaseType(item: InvoicePostingItem): MovementsPurchaseType {

        val status = try {
            // The status is turned into text and parsed with valueOf, which is case-sensitive and
            // needs the exact constant name. A lower-case "approved" does not parse, and a null
            // status becomes the text "null".
            MovementsTimelineStatus.valueOf(item.status.toString())
        } catch (e: Exception) {
            // valueOf throws IllegalArgumentException for a name with no constant. Catching it
            // here turns any unparsable status into UNKNOWN instead of failing the whole mapping.
            MovementsTimelineStatus.UNKNOWN
        }

        // Only APPROVED, CANCELLED and REFUSAL pick a resolver; UNKNOWN and every other status
        // give MovementsInvalidTransaction.
        return when(status) {
            MovementsTimelineStatus.APPROVED -> {
                resolveMovementsType(item.internationalPurchase, isInstallment(item))
            }
            MovementsTimelineStatus.CANCELLED -> {
                resolveCancelledType(item.internationalPurchase, isInstallment(item))
            }
            MovementsTimelineStatus.REFUSAL -> {
                resolveRefusalType(item.internationalPurchase, isInstallment(item))
            }
            else -> MovementsInvalidTransaction
        }
    }

    /**
     * An item is an installment purchase only when it has more than one installment. Counts of 0,
     * 1 or below all classify as a single purchase, for example installments = 2 is an installment
     * purchase and 1 is not.
     */
    private fun isInstallment(item: InvoicePostingItem): Boolean {
        return item.installments > 1
    }

    /**
     * Refused items map to the four refusal variants by the international and installment flags.
     * The else branch is required because a subjectless when used as an expression must be
     * exhaustive.
     */
    private fun resolveRefusalType(international: Boolean, installment: Boolean): MovementsPurchaseType{
            return when {
                !international && !installment -> MovementsRefusalNationalSingleTransaction
                !international && installment -> MovementsRefusalNationalInstallmentsTransaction
                international && installment -> MovementsRefusalInternationalInstallmentsTransaction
                international && !installment -> MovementsRefusalInternationalSingleTransaction
                else -> MovementsInvalidTransaction
            }

    }

    /**
     * Approved items map to the plain movement variants. For example, international with 2
     * installments gives MovementsInternationalInstallmentsTransaction, and national with 1 gives
     * MovementsNationalSingleTransaction.
     */
    private fun resolveMovementsType(international: Boolean, installment: Boolean): MovementsPurchaseType {
        return when {
            !international && !installment -> MovementsNationalSingleTransaction
            !international && installment -> MovementsNationalInstallmentsTransaction
            international && installment -> MovementsInternationalInstallmentsTransaction
            international && !installment -> MovementsInternationalSingleTransaction
            else -> MovementsInvalidTransaction
        }
    }

    /**
     * Items with a cancelled status map to the four cancelled movement variants, testing the two
     * flags in the same order as the other two resolvers.
     */
    private fun resolveCancelledType(international: Boolean, installment: Boolean): MovementsPurchaseType {
        return when {
            !international && !installment -> MovementsCancelledNationalSingleTransaction
            !international && installment -> MovementsCancelledNationalInstallmentsTransaction
            international && installment -> MovementsCancelledInternationalInstallmentsTransaction
            international && !installment -> MovementsCancelledInternationalSingleTransaction
            else -> MovementsInvalidTransaction
        }

    }

}
