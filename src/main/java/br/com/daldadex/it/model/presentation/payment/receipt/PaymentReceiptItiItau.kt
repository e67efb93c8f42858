/*
 * Turns a performed transaction response into the receipt model that the timeline receipt view
 * reads. It derives account types, names and formatted documents from the response's source and
 * destination holders. Nothing is cached: every getter reads performResponse again on each access.
 * Most text fields return empty strings and the flag properties return fixed values. Parcelling
 * writes the response and then the destination type name, and CREATOR reads them back in that same
 * order.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.toDisplayFormat
import com.daldadex.iti.core.extensions.toMaskedFormat
import com.daldadex.iti.core.extensions.toShortFormat
import com.daldadex.iti.data.session.EntityType

/**
 * destinationType is read only as the fallback in isPfDestination and when the receipt is written
 * to a parcel.
 */
class PaymentReceiptItiItau(
    private val performResponse: PerformTransactionResponse,
    private val destinationType: EntityType
) : PaymentReceipt(performResponse), Parcelable {

    override val description: String?
        get() = ""
    override val footer: String?
        get() = ""
    override val note: String?
        get() = ""

    override val barcode: String?
        get() = ""
    override val titleSuffix: String?
        get() = ""

    /**
     * Only a source person type equal to the PF id picks PF_ITAU. Any other value, including a
     * null type, falls to PJ_ITAU.
     */
    override val destinationAccountType: TimelineReceiptView.DestinationAccountType?
    get() = if (performResponse.sourceHolder.personType == PersonType.PF_PERSON.id) {
        TimelineReceiptView.DestinationAccountType.PF_ITAU
    } else {
        TimelineReceiptView.DestinationAccountType.PJ_ITAU
    }

    override val detailsAccountType: TimelineReceiptView.DetailsTransactionAccountType?
        get() = TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL

    override val subtitle: String?
        get() = ""

    override val title: String?
        get() = performResponse.header.title

    override val barcodeNumber: String?
        get() = ""

    // Falls back to the destination entity type when the holder has no person type
    override val isPfDestination: Boolean
        get() = (performResponse.destinationHolder.personType ?: destinationType.character) == PersonType.PF_PERSON.id

    /**
     * This is the same check as isPjSourceAccount: both compare the source holder's person type
     * with the PJ id.
     */
    override val isPjPerson: Boolean
    get() = performResponse.sourceHolder.personType == PersonType.PJ_PERSON.id

    /**
     * Prefers the display name, then the name, and ends with an empty string, so a holder with
     * neither name still gives a non-null result.
     */
    override val recipientName: String?
        get() = performResponse.sourceHolder.displayName ?: performResponse.sourceHolder.name ?: ""

    override val isPfSourceAccount: Boolean
        get() = performResponse.sourceHolder.personType == PersonType.PF_PERSON.id

    override val isPjSourceAccount: Boolean
        get() = performResponse.sourceHolder.personType == PersonType.PJ_PERSON.id

    /**
     * For a PF source the plain name is returned as is and may be null. Other person types prefer
     * the display name, fall back to the name, and then to an empty string.
     */
    override val sourceName: String?
        get() = if (performResponse.sourceHolder.personType == PersonType.PF_PERSON.id) {
            performResponse.sourceHolder.name
        } else {
            performResponse.sourceHolder.displayName ?: performResponse.sourceHolder.name ?: ""
        }

    /**
     * Uses the same PF-id split as destinationAccountType, so a null or unknown person type gives
     * PJ_ANOTHER_BANK.
     */
    override val sourceAccountType: TimelineReceiptView.SourceAccountType
        get() = if (performResponse.sourceHolder.personType == PersonType.PF_PERSON.id) {
            TimelineReceiptView.SourceAccountType.PF_ANOTHER_BANK
        } else {
            TimelineReceiptView.SourceAccountType.PJ_ANOTHER_BANK
        }

    override val isShareable: Boolean
        get() = true

    override val isAllowed: Boolean
        get() = true

    override val isRestricted: Boolean
        get() = false

    override val isVisible: Boolean
        get() = true

    override val isCancelable: Boolean
        get() = false

    override val isPjDestination: Boolean
        get() = performResponse.destinationHolder.personType == PersonType.PJ_PERSON.id

    override val isPjDestinationHolder: Boolean
        get() = performResponse.destinationHolder.personType == PersonType.PJ_PERSON.id

    override val isMini: Boolean
        get() = false

    /**
     * Tries the primary identifier, then the secondary one, and returns an empty string when both
     * are null.
     */
    override val destinationDocument: String?
        get() = performResponse.destinationHolder.primaryIdentifier ?: performResponse.destinationHolder.secondaryIdentifier ?: ""

    /**
     * The same destination document number feeds both this short form and the display form in
     * formattedAccount.
     */
    override val formattedValue: String?
        get() = performResponse.destinationHolder.documentNumber.toShortFormat()

    override val formattedAccount: String?
        get() = performResponse.destinationHolder.documentNumber.toDisplayFormat()

    override val formattedSourceValue: String?
        get() = performResponse.sourceHolder.document.toDisplayFormat()

    override val formattedSourceDate: String?
        get() = performResponse.sourceHolder.document.toMaskedFormat()

    override val transactionCode: String
        get() = performResponse.transactionCode

    override fun createQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo {
        val itemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()

        return itemPixQRCodeDetailsInfo
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel, which reads the response fields first and
     * then the enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        performResponse.writeToParcel(parcel, flags)
        parcel.writeString(destinationType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentReceiptItiItau> {
            override fun createFromParcel(parcel: Parcel): PaymentReceiptItiItau {
                val performBankTransferResponse = PerformTransactionResponse.CREATOR.createFromParcel(parcel)
                // valueOf throws IllegalArgumentException if the stored name matches no EntityType
                // constant. The !! throws NullPointerException if a null string was read.
                val entityType = EntityType.valueOf(parcel.readString()!!)
                return PaymentReceiptItiItau(performBankTransferResponse, entityType)
            }

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<PaymentReceiptItiItau?> {
                return arrayOfNulls(size)
            }
        }
    }
}
