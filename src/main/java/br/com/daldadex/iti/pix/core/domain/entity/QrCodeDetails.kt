/*
 * Holds the details of a Pix QR code as Gson reads them from JSON, and carries them between
 * Android components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. Each nullable number or object is written as an int flag (0 for null,
 * 1 for present), followed by the value only when it is present. Nested DTOs write and read their
 * own fields through their own writeToParcel and CREATOR. The getters at the end are computed from
 * modalityType and change, and none of them is written to the Parcel.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DebtorDTO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key for its property. Every parameter has a default, so a key
 * missing from the JSON or from a direct call leaves that default in place. amount is the only
 * var, so it is the only field that can change after construction.
 */
data class QrCodeDetails(
    @SerializedName("type") val type: String? = null,
    @SerializedName("modality_type") val modalityType: String? = null,
    @SerializedName("withdraw_or_change") val withdrawOrChange: WithdrawOrChange? = null,
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("interest_amount") val interestAmount: Double? = null,
    @SerializedName("original_amount") val originalAmount: Double? = null,
    @SerializedName("fine_amount") val fineAmount: Double? = null,
    @SerializedName("discount_amount") val discount: Double? = null,
    @SerializedName("reduction") val reduction: Double? = null,
    @SerializedName("total_amount") val totalAmount: Double? = null,
    @SerializedName("allows_change") val allowsChange: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("reusable") val reusable: Boolean = false,
    @SerializedName("expiration_date") val expirationDate: String? = null,
    @SerializedName("creation_date") val creationDate: String? = null,
    @SerializedName("presentation_date") val presentationDate: String? = null,
    @SerializedName("scheduled_date") val scheduledDate: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("txid") val txId: String? = null,
    @SerializedName("charge") val charge: ChargeDTO = ChargeDTO(),
    @SerializedName("reduction_amount") val reductionAmount: Double? = null,
    @SerializedName("payable_after_due_date") val payableAfterDueDate: String? = null,
    @SerializedName("requested_info_from_payer") val chargeRequestedInfoFromPayer: String? = null,
    @SerializedName("debtor") val debtor: DebtorDTO? = null,
    @SerializedName("additional_info") val additionalInfo: List<AdditionalInfoDTO>? = null,
    @SerializedName("change") val change: ConfirmationWithdrawOrChange? = null,
    @SerializedName("withdraw") val withdraw: ConfirmationWithdrawOrChange? = null,
    @SerializedName("agent_withdraw_modality") val agentWithdrawModality: String? = null,
    @SerializedName("withdrawal_service_provider") val withdrawalServiceProvider: String? = null,
) : Parcelable {

    companion object {

        /**
         * JvmField makes CREATOR a static field on QrCodeDetails, which is where the Android
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrCodeDetails> {
            // Reads fields in exactly the order writeToParcel writes them. If one read is added,
            // removed or moved on only one side, every later read consumes the wrong bytes.
            override fun createFromParcel(parcel: Parcel): QrCodeDetails {
                return QrCodeDetails(
                    type = parcel.readString(),
                    modalityType = parcel.readString(),
                    withdrawOrChange = when (parcel.readInt()) {
                        // A 0 flag means the writer saw null and nothing follows. Any other value
                        // means the nested object's fields come next.
                        0 -> null
                        else -> WithdrawOrChange.CREATOR.createFromParcel(parcel)
                    },
                    amount = when (parcel.readInt()) {
                        // A present amount of 12.5 is written as int 1 then double 12.5. A null
                        // amount is only int 0, so no double is read and the next flag is read at
                        // once.
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    interestAmount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    originalAmount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    fineAmount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    discount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    reduction = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    totalAmount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    allowsChange = parcel.readInt() != 0,
                    message = parcel.readString(),
                    reusable = parcel.readInt() != 0,
                    expirationDate = parcel.readString(),
                    creationDate = parcel.readString(),
                    presentationDate = parcel.readString(),
                    scheduledDate = parcel.readString(),
                    dueDate = parcel.readString(),
                    txId = parcel.readString(),
                    charge = ChargeDTO.CREATOR.createFromParcel(parcel),
                    reductionAmount = when (parcel.readInt()) {
                        // reductionAmount comes after charge here, not beside the other amounts,
                        // because that is where writeToParcel puts it.
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    payableAfterDueDate = parcel.readString(),
                    chargeRequestedInfoFromPayer = parcel.readString(),
                    debtor = when (parcel.readInt()) {
                        0 -> null
                        else -> DebtorDTO.CREATOR.createFromParcel(parcel)
                    },
                    additionalInfo = when {
                        // The presence flag is read inside the condition. When it is nonzero, the
                        // next int is the element count.
                        parcel.readInt() == 0 -> null
                        else -> arrayListOf<AdditionalInfoDTO>().apply {
                            // A count of 0 gives an empty list, which stays distinct from the null
                            // case. A list of 3 items reads three AdditionalInfoDTO records in a
                            // row.
                            repeat(parcel.readInt()) {
                                add(AdditionalInfoDTO.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    change = when (parcel.readInt()) {
                        // change and withdraw have the same type, so only their position in the
                        // Parcel tells them apart. change is always read first.
                        0 -> null
                        else -> ConfirmationWithdrawOrChange.CREATOR.createFromParcel(parcel)
                    },
                    withdraw = when (parcel.readInt()) {
                        0 -> null
                        else -> ConfirmationWithdrawOrChange.CREATOR.createFromParcel(parcel)
                    },
                    agentWithdrawModality = parcel.readString(),
                    withdrawalServiceProvider = parcel.readString(),
                )
            }

            // Returns an array of the requested size with every slot null, ready to be filled by
            // the Parcelable machinery.
            override fun newArray(size: Int): Array<QrCodeDetails?> = arrayOfNulls(size)
        }
    }

    // Passes flags on unchanged to every nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(modalityType)
        // The also block is used only to scope the when. The flag is written before the nested
        // fields so the reader knows whether to expect them.
        withdrawOrChange.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // A null amount writes only the 0 flag. A present amount writes 1 and then the double,
        // matching the two reads in createFromParcel.
        amount.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        interestAmount.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        originalAmount.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        fineAmount.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        discount.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        reduction.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        totalAmount.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        // Booleans are written as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (allowsChange) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(if (reusable) 1 else 0)
        parcel.writeString(expirationDate)
        parcel.writeString(creationDate)
        parcel.writeString(presentationDate)
        parcel.writeString(scheduledDate)
        parcel.writeString(dueDate)
        parcel.writeString(txId)
        // charge is non-nullable, so it has no presence flag, and createFromParcel always reads a
        // ChargeDTO at this point.
        charge.writeToParcel(parcel, flags)
        // writeInt returns Unit, so the chained also only places the double right after the flag.
        // Because reductionAmount is a val, the null check smart-casts it to Double.
        parcel.writeInt(if (reductionAmount != null) 1 else 0)
            .also {
                if (reductionAmount != null) {
                    parcel.writeDouble(reductionAmount)
                }
            }
        parcel.writeString(payableAfterDueDate)
        parcel.writeString(chargeRequestedInfoFromPayer)
        parcel.writeInt(if (debtor != null) 1 else 0).also {
            if (debtor != null) {
                debtor.writeToParcel(parcel, flags)
            }
        }
        // The size is written between the flag and the elements, matching the reader's flag,
        // count, then elements.
        parcel.writeInt(if (additionalInfo != null) 1 else 0).also {
            if (additionalInfo != null) {
                parcel.writeInt(additionalInfo.size)
                additionalInfo.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The flag and the object are written in the same order as the reads for change and then
        // withdraw.
        parcel.writeInt(if (change != null) 1 else 0).also {
            if (change != null) {
                change.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (withdraw != null) 1 else 0).also {
            if (withdraw != null) {
                withdraw.writeToParcel(parcel, flags)
            }
        }
        // These two plain strings close the record and are the last two reads in createFromParcel.
        parcel.writeString(agentWithdrawModality)
        parcel.writeString(withdrawalServiceProvider)
    }

    // Returns 0 because no special contents such as file descriptors are flagged.
    override fun describeContents(): Int = 0

    // Recomputed from modalityType on each access through PixModality.
    val isPixModality: Boolean get() = PixModality.isWithdrawOrChange(modalityType)
    private val isConfirmationModality: Boolean get() = PixModality.isChangeDynamic(modalityType)
    // Gives null when the modality is not the one PixModality.isChangeDynamic accepts, or when
    // change or its amount is null. Otherwise it formats the amount with formatCurrency.
    val formattedChangeAmount: String? get() = if (isConfirmationModality) change?.amount?.formatCurrency() else null
    // Follows the same rule as formattedChangeAmount, but formats change.limit.
    val formattedChangeLimit: String? get() = if (isConfirmationModality) change?.limit?.formatCurrency() else null
}
