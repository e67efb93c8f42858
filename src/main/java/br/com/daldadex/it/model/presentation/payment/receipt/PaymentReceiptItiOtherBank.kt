/*
 * Adapts a completed transfer response into the receipt interface for a payment sent to another
 * bank. Every displayed value is read straight from the response, and most receipt options are
 * fixed as constants. The session's EntityType decides the PF/PJ entity checks and the destination
 * account type. The response's own source entity type decides the source-side checks. An instance
 * is rebuilt from a Parcel by reading the response first and then the entity type name, in the
 * same order writeToParcel writes them.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DestinationAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DetailsTransactionAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.SourceAccountType
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatValue
import com.daldadex.iti.data.session.EntityType
import java.util.Locale

class PaymentReceiptItiOtherBank(
    private val response: PerformTransactionResponse,
    private val entityType: EntityType
) : PaymentReceipt(
    response
), Parcelable {

    override fun getTransactionId(): String = response.transaction.id

    /**
     * Compares enum names, so this is true only for the PF constant, just as isEntityPj is true
     * only for PJ.
     */
    override fun isEntityPf(): Boolean = entityType.name == EntityType.PF.name

    override fun getAmountFormatted(): String = response.destination.amount.formatCurrency()

    override fun getReasonCode(): String {
        val reasonCode = response.transaction.reasonCode

        // Finds the reason type whose code equals the response's reason code and lowercases its
        // description with the device's default locale. If nothing matches or the description is
        // null, it returns an empty string.
        return PaymentReasonType.values().firstOrNull { it.code == reasonCode }?.description?.lowercase(Locale.getDefault()) ?: ""
    }

    override val isPjSourceAccount: Boolean get() {
        return response.source.entityType == PersonType.PJ_PERSON.id
    }

    override val sourceName: String get() {
        // Prefers the company name over the personal name and returns an empty string when both
        // are null.
        return response.source.companyName ?: response.source.name ?: ""
    }

    override fun isPjDestinationAccount(): Boolean {
        return response.destination.entityType == PersonType.PJ_PERSON.id
    }

    override val destinationName: String get() {
        // Uses name first and alternativeName second, with an empty string when both are null.
        return response.destination.name ?: response.destination.alternativeName ?: ""
    }

    override fun isEntityPj(): Boolean = entityType.name == EntityType.PJ.name

    /**
     * Gives the same amount as getAmountFormatted, but passed through formatValue instead of
     * formatCurrency.
     */
    override fun getAmountDestinationFormatted(): String = response.destination.amount.formatValue()

    override val isPfSourceAccount: Boolean get() = response.source.entityType == PersonType.PF_PERSON.id

    override fun getHolderDocument(): String = response.source.document.formatDocument()

    override fun hasPjSourceAccount(): Boolean = response.source.entityType == PersonType.PJ_PERSON.id

    override fun getSourceDocument(): String = response.source.document.formatValue()

    override val sourceAccountName: String? get() = response.source.name

    override fun getObservation(): String = response.observation.orEmpty()

    override val sourceAccountType: SourceAccountType get() {
        // Any source entity type other than the PF id, including an unrecognised one, maps to
        // PJ_ANOTHER_BANK.
        return if (response.source.entityType == PersonType.PF_PERSON.id) SourceAccountType.PF_ANOTHER_BANK
        else SourceAccountType.PJ_ANOTHER_BANK
    }

    override val destinationAccountType: DestinationAccountType get() {
        // Depends on the session's entity type, not on the destination's entity type in the
        // response; anything but PF maps to the PJ variant.
        return if (entityType.name == EntityType.PF.name) DestinationAccountType.PF_ANOTHER_BANK
        else DestinationAccountType.PJ_ANOTHER_BANK
    }

    override fun getDetailsTransactionAccountType(): DetailsTransactionAccountType {
        return DetailsTransactionAccountType.IT_WITHDRAWAL
    }

    /**
     * These are fixed values: no header, footer, extra texts or bank name, and the receipt can be
     * shared, cancelled and viewed but not repeated.
     */
    override val subtitle: String get() = ""
    override val footer: String get() = ""
    override val header: String get() = ""
    override val secondaryText: String get() = ""
    override fun getTertiaryText(): String = ""
    override fun isSharable(): Boolean = true
    override fun canRepeat(): Boolean = false
    override fun canCancel(): Boolean = true
    override fun canReceipt(): Boolean = true
    override fun hasBankName(): Boolean = false
    override fun getBankName(): String = ""

    override fun hasDetails(): Boolean = true

    /**
     * Returns a newly built default details object; the context is not used.
     */
    override fun detailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()

    override fun describeContents(): Int = 0

    /**
     * The response is written before the entity type name, and createFromParcel reads them back in
     * that order, so changing the order on either side breaks restoring.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
        parcel.writeString(entityType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceiptItiOtherBank> = object :
            Parcelable.Creator<PaymentReceiptItiOtherBank> {
            override fun createFromParcel(parcel: Parcel): PaymentReceiptItiOtherBank {
                return PaymentReceiptItiOtherBank(
                    PerformTransactionResponse.CREATOR.createFromParcel(parcel),
                    EntityType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PaymentReceiptItiOtherBank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
