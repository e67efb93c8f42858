/*
 * Carries the details of a scanned QR-code payment (amounts, dates, debtor, charge, change or
 * withdraw data, checkout flags) between Android components by implementing Parcelable.
 * writeToParcel writes every field in declaration order, and the Parcel constructor reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both at the
 * same position. Nullable Double and Boolean fields go through an int presence flag, while
 * non-null Booleans are a bare 1 or 0. CREATOR is the entry point the framework uses to rebuild
 * instances.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DebtorDTO
import br.com.daldadex.iti.pix.core.domain.entity.ConfirmationWithdrawOrChange
import br.com.daldadex.iti.pix.core.domain.entity.WithdrawOrChange

/**
 * Every property has a default, so QrCodeInfoDTO() is valid and callers fill only what a given QR
 * code provides. qrCodeAmount and amount are var, so they can change after construction even
 * though equals and hashCode read them. charge is the only object field that cannot be null and
 * defaults to an empty ChargeDTO.
 */
data class QrCodeInfoDTO(
    val qrCodePixEmv: String? = null,
    val qrCodeDebtorName: String? = null,
    val qrCodeDebtorDocument: String? = null,
    var qrCodeAmount: Double? = null,
    val qrCodeTypeValue: String? = null,
    val sourceEntityType: String? = null,
    val txId: String? = null,
    val modalityType: String? = null,
    val type: String? = null,
    val allowsChange: Boolean? = null,
    val reusable: Boolean? = null,
    val original: Double? = null,
    val total: Double? = null,
    val pixToggle: Boolean = false,
    val chargeType: String? = null,
    val isFromQrCodeDetail: Boolean = false,
    val withdrawOrChange: WithdrawOrChange? = null,
    var amount: Double? = null,
    val interestAmount: Double? = null,
    val originalAmount: Double? = null,
    val fineAmount: Double? = null,
    val discount: Double? = null,
    val reduction: Double? = null,
    val totalAmount: Double? = null,
    val message: String? = null,
    val expirationDate: String? = null,
    val creationDate: String? = null,
    val presentationDate: String? = null,
    val scheduledDate: String? = null,
    val dueDate: String? = null,
    val charge: ChargeDTO = ChargeDTO(),
    val reductionAmount: Double? = null,
    val payableAfterDueDate: String? = null,
    val chargeRequestedInfoFromPayer: String? = null,
    val debtor: DebtorDTO? = null,
    val change: ConfirmationWithdrawOrChange? = null,
    val withdraw: ConfirmationWithdrawOrChange? = null,
    val agentWithdrawModality: String? = null,
    val withdrawalServiceProvider: String? = null,
    val additionalInfo: List<Pair<String, String>>? = null,
    val isCheckoutEnabled: Boolean = false,
    val orderId: String? = null
) : Parcelable {
    // Nullable values are read as a presence flag (0 = null) followed by the value
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable(QrCodeInfoDTO::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(QrCodeInfoDTO::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(QrCodeInfoDTO::class.java.classLoader),
        parcel.readParcelable(QrCodeInfoDTO::class.java.classLoader),
        parcel.readParcelable(QrCodeInfoDTO::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size comes after the presence flag, and the list is pre-sized to it.
            val size = parcel.readInt()
            val list = ArrayList<Pair<String, String>>(size)
            repeat(size) {
                // Each entry comes back as a Serializable kotlin.Pair. The cast is unchecked,
                // which the annotation on the constructor suppresses.
                list.add(parcel.readSerializable() as Pair<String, String>)
            }
            list
        },
        parcel.readInt() != 0,
        parcel.readString()

    )

    // The order of writes here is the wire format; the constructor depends on it exactly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCodePixEmv)
        parcel.writeString(qrCodeDebtorName)
        parcel.writeString(qrCodeDebtorDocument)
        // With qrCodeAmount = 12.5 this writes int 1 and then double 12.5. With null it writes
        // only 0, so the reader skips the readDouble.
        qrCodeAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(qrCodeTypeValue)
        parcel.writeString(sourceEntityType)
        parcel.writeString(txId)
        parcel.writeString(modalityType)
        parcel.writeString(type)
        // A nullable Boolean takes two ints: true is written as 1,1 and false as 1,0. Null is
        // written as a single 0, and the reader then rebuilds null.
        allowsChange?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        reusable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        original?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        total?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // pixToggle cannot be null, so it is one int with no presence flag; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (pixToggle) 1 else 0)
        parcel.writeString(chargeType)
        parcel.writeInt(if (isFromQrCodeDetail) 1 else 0)
        // writeParcelable records null itself, so the matching readParcelable returns null without
        // any extra flag.
        parcel.writeParcelable(withdrawOrChange, flags)
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        interestAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        originalAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        fineAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        discount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        reduction?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        totalAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
        parcel.writeString(expirationDate)
        parcel.writeString(creationDate)
        parcel.writeString(presentationDate)
        parcel.writeString(scheduledDate)
        parcel.writeString(dueDate)
        // charge is never null here, and the reader applies !! to it. A parcel that carries null
        // at this position would throw on read.
        parcel.writeParcelable(charge, flags)
        reductionAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(payableAfterDueDate)
        parcel.writeString(chargeRequestedInfoFromPayer)
        parcel.writeParcelable(debtor, flags)
        parcel.writeParcelable(change, flags)
        parcel.writeParcelable(withdraw, flags)
        parcel.writeString(agentWithdrawModality)
        parcel.writeString(withdrawalServiceProvider)
        // A null list is a single 0. Otherwise the layout is 1, the size, and then one serialized
        // Pair per entry. For example, two pairs give 1, 2, pair, pair, and an empty list gives 1,
        // 0.
        if (additionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // additionalInfo is a val, so the null check above smart-casts it to non-null here.
            parcel.writeInt(additionalInfo.size)
            for (item in additionalInfo) {
                parcel.writeSerializable(item)
            }
        }
        // These last two fields are read at the very end of the constructor, so new fields go
        // after them on both sides.
        parcel.writeInt(if (isCheckoutEnabled) 1 else 0)
        parcel.writeString(orderId)
    }

    // Returns 0 because none of the written data includes file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // framework looks up to rebuild objects.
    companion object CREATOR : Parcelable.Creator<QrCodeInfoDTO> {
        override fun createFromParcel(parcel: Parcel): QrCodeInfoDTO {
            return QrCodeInfoDTO(parcel)
        }

        /**
         * The framework fills the returned array itself, so it starts with every slot set to null.
         */
        override fun newArray(size: Int): Array<QrCodeInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
