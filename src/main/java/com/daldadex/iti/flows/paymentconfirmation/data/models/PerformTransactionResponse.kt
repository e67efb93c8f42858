/*
 * Holds the result of performing a transaction. Gson fills it from the JSON keys named in its
 * annotations, and Android passes it between components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel reads them back by position in that
 * same order, so the two must always change together. Nullable primitives, nullable booleans and
 * the map each get a leading 0/1 presence flag. equals, hashCode and toString are written out by
 * hand over every field.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.recharge.RechargeDetailsResponse
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import com.daldadex.iti.flows.paymentconfirmation.domain.SourceHolderVO

/**
 * Every constructor parameter has a default, so a parcel round trip must supply all of them by
 * position. Each argument's place in the parameter list is also its place in the parcel.
 */
data class PerformTransactionResponse(
    @SerializedName("transaction_type")
    val transactionType: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("authentication")
    val authentication: String = "",
    @SerializedName("authorization_id")
    val authorizationId: String = "",
    @SerializedName("end_to_end_id")
    val endToEndId: String? = null,
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("total_amount")
    val totalAmount: Double = 0.0,
    @SerializedName("event_date")
    val creationDate: String = "",
    @SerializedName("source_holder")
    val sourceHolderVO: SourceHolderVO = SourceHolderVO(),
    @SerializedName("destination_holder")
    val destinationHolderVO: DestinationHolderVO = DestinationHolderVO(),
    @SerializedName("entry_mode")
    var entryMode: String? = "",
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("payment_details")
    val paymentDetails: PaymentDetailsDTO = PaymentDetailsDTO(),
    @SerializedName("should_save_destination_holder")
    val shouldSaveDestinationHolder: Boolean = false,
    @SerializedName("recharge_details")
    val rechargeDetails: RechargeDetailsResponse? = null,
    @SerializedName("id_beneficiary")
    val idBeneficiary: String = "",
    @SerializedName("can_be_split")
    val canBeSplit: Boolean? = false,
    @SerializedName("is_same_owner")
    val isSameOwner: Boolean? = null,
    @SerializedName("installment_quantity")
    val installmentQuantity: Int = 0,
    @SerializedName("installment_sub_amount")
    val installmentSubAmount: Double = 0.0,
    @SerializedName("iof")
    val iof: Double = 0.0,
    @SerializedName("spread")
    val spread: Double = 0.0,
    @SerializedName("is_installment")
    val isInstallment: Boolean = false,
    @SerializedName("net_amount")
    val netAmount: Double = 0.0,
    @SerializedName("scheduled_date")
    val scheduledDate: String? = null,
    @Expose
    val isOpenFinanceCancelSchedule: Boolean = false,
    @Expose
    val pispInstitution: String? = null,
    @SerializedName("migration_modal")
    val modal: HashMap<String, Any?>? = null
) : Parcelable {

    // Writes the fields in exactly the order createFromParcel reads them. Adding, removing or
    // reordering a field without the same change in the reader shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionType)
        out.writeString(type)
        out.writeString(authentication)
        out.writeString(authorizationId)
        out.writeString(endToEndId)
        out.writeDouble(amount)
        out.writeDouble(totalAmount)
        out.writeString(creationDate)
        // The source holder is written inline with no class header, so the reader must call
        // SourceHolderVO.CREATOR directly rather than readParcelable.
        sourceHolderVO.writeToParcel(out, flags)
        // writeParcelable writes a class header before the contents, which readParcelable uses
        // with this class's loader. The field is non-null, so the reader's !! holds when both
        // sides match.
        out.writeParcelable(destinationHolderVO, flags)
        out.writeString(entryMode)
        // Presence flag for a nullable double. For example, null writes just 0, while 12.5 writes
        // 1 and then 12.5; the reader checks the flag before reading the value.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        out.writeParcelable(paymentDetails, flags)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0; the reader
        // treats any non-zero value as true.
        out.writeInt(if (shouldSaveDestinationHolder) 1 else 0)
        // rechargeDetails may be null; writeParcelable records the null and readParcelable gives
        // null back, so no separate flag is needed.
        out.writeParcelable(rechargeDetails, flags)
        out.writeString(idBeneficiary)
        // Tri-state boolean in up to two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader maps these back in the same order.
        if (canBeSplit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canBeSplit!!) 1 else 0)
        }
        if (isSameOwner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSameOwner!!) 1 else 0)
        }
        out.writeInt(installmentQuantity)
        out.writeDouble(installmentSubAmount)
        out.writeDouble(iof)
        out.writeDouble(spread)
        out.writeInt(if (isInstallment) 1 else 0)
        out.writeDouble(netAmount)
        // writeString accepts null, so nullable strings need no flag; readString returns the same
        // null.
        out.writeString(scheduledDate)
        // The next two fields carry @Expose instead of @SerializedName, so Gson matches them by
        // their Kotlin field names.
        out.writeInt(if (isOpenFinanceCancelSchedule) 1 else 0)
        out.writeString(pispInstitution)

        // The map is written as a flag, then its size, then each key followed by a type-tagged
        // value from writeValue. readValue uses that tag to rebuild each value. Values that Gson
        // parsed into an untyped map, such as JSON numbers as Double, keep their runtime types.
        if (modal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(modal.size)
            for ((key, value) in modal) {
                out.writeString(key)
                out.writeValue(value)
            }
        }
    }

    // Returns 0 because none of the written contents are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PerformTransactionResponse> {
        /**
         * Arguments are read in constructor order. The !! calls mark fields the writer never
         * writes as null, so a failure there points to the writer and reader being out of step.
         */
        override fun createFromParcel(parcel: Parcel): PerformTransactionResponse {
            return PerformTransactionResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                SourceHolderVO.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<DestinationHolderVO>(PerformTransactionResponse::class.java.classLoader)!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readParcelable<PaymentDetailsDTO>(PerformTransactionResponse::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readParcelable<RechargeDetailsResponse>(PerformTransactionResponse::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after the presence flag says the map exists. It is
                    // also used as the initial capacity, and the key/value pairs are read back in
                    // the order they were written.
                    val size = parcel.readInt()
                    HashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(PerformTransactionResponse::class.java.classLoader))
                        }
                    }
                }
            )
        }

        /**
         * Required by Parcelable.Creator for array unmarshalling; it returns slots that are all
         * null.
         */
        override fun newArray(size: Int): Array<PerformTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformTransactionResponse> = Creator()
    }

    // Compares every field. Identity and type checks short-circuit first, and the first differing
    // field returns false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformTransactionResponse) return false

        if (transactionType != other.transactionType) return false
        if (type != other.type) return false
        if (authentication != other.authentication) return false
        if (authorizationId != other.authorizationId) return false
        if (endToEndId != other.endToEndId) return false
        // Doubles use compareTo rather than ==. This makes NaN equal to NaN and treats 0.0 and
        // -0.0 as different, which matches Double.hashCode below.
        if (amount.compareTo(other.amount) != 0) return false
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (creationDate != other.creationDate) return false
        if (sourceHolderVO != other.sourceHolderVO) return false
        if (destinationHolderVO != other.destinationHolderVO) return false
        if (entryMode != other.entryMode) return false
        // Casting to Any? compares boxed values with Double.equals, which has the same NaN and
        // signed-zero behavior as compareTo for nullable coordinates.
        if (latitude as Any? != other.latitude) return false
        if (longitude as Any? != other.longitude) return false
        if (paymentDetails != other.paymentDetails) return false
        if (shouldSaveDestinationHolder != other.shouldSaveDestinationHolder) return false
        if (rechargeDetails != other.rechargeDetails) return false
        if (idBeneficiary != other.idBeneficiary) return false
        if (canBeSplit != other.canBeSplit) return false
        if (isSameOwner != other.isSameOwner) return false
        if (installmentQuantity != other.installmentQuantity) return false
        if (installmentSubAmount.compareTo(other.installmentSubAmount) != 0) return false
        if (iof.compareTo(other.iof) != 0) return false
        if (spread.compareTo(other.spread) != 0) return false
        if (isInstallment != other.isInstallment) return false
        if (netAmount.compareTo(other.netAmount) != 0) return false
        if (scheduledDate != other.scheduledDate) return false
        if (isOpenFinanceCancelSchedule != other.isOpenFinanceCancelSchedule) return false
        if (pispInstitution != other.pispInstitution) return false
        if (modal != other.modal) return false

        return true
    }

    // Folds each field in with a multiplier of 31, in the same field order as equals. Null fields
    // add 0 and booleans add 1 or 0. For example, with transactionType null and type "A", the
    // result is 31 * 0 + "A".hashCode() after two steps.
    override fun hashCode(): Int {
        var result = transactionType?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + authentication.hashCode()
        result = 31 * result + authorizationId.hashCode()
        result = 31 * result + (endToEndId?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + sourceHolderVO.hashCode()
        result = 31 * result + destinationHolderVO.hashCode()
        result = 31 * result + (entryMode?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + paymentDetails.hashCode()
        result = 31 * result + (if (shouldSaveDestinationHolder) 1 else 0)
        result = 31 * result + (rechargeDetails?.hashCode() ?: 0)
        result = 31 * result + idBeneficiary.hashCode()
        result = 31 * result + (canBeSplit?.hashCode() ?: 0)
        result = 31 * result + (isSameOwner?.hashCode() ?: 0)
        // installmentQuantity is already an Int, so it is added directly without hashCode.
        result = 31 * result + installmentQuantity
        result = 31 * result + installmentSubAmount.hashCode()
        result = 31 * result + iof.hashCode()
        result = 31 * result + spread.hashCode()
        result = 31 * result + (if (isInstallment) 1 else 0)
        result = 31 * result + netAmount.hashCode()
        result = 31 * result + (scheduledDate?.hashCode() ?: 0)
        result = 31 * result + (if (isOpenFinanceCancelSchedule) 1 else 0)
        result = 31 * result + (pispInstitution?.hashCode() ?: 0)
        // The map's hash comes from its entries, so two maps with equal key/value pairs give the
        // same contribution regardless of insertion order.
        result = 31 * result + (modal?.hashCode() ?: 0)
        return result
    }

    // Builds the text from three concatenated literals. It includes the nested objects' and the
    // map's own toString output.
    override fun toString(): String {
        return "PerformTransactionResponse(transactionType=$transactionType, type=$type, authentication=$authentication, authorizationId=$authorizationId, endToEndId=$endToEndId, amount=$amount, totalAmount=$totalAmount, creationDate=$creationDate, sourceHolderVO=$sourceHolderVO, destinationHolderVO=$destinationHolderVO, entryMode=$entryMode, latitude=$latitude, longitude=$longitude, paymentDetails=$paymentDetails, shouldSaveDestinationHolder=$shouldSaveDestinationHolder, rechargeDetails=$rechargeDetails, idBeneficiary=$idBeneficiary, canBeSplit=$canBeSplit, isSameOwner=$isSameOwner, installmentQuantity=$installmentQuantity, installmentSubAmount=$installmentSubAmount" +
                "$iof, spread=$spread, isInstallment=$isInstallment, netAmount=$netAmount, scheduledDate=$scheduledDate, isOpenFinanceCancelSchedule=$isOpenFinanceCancelSchedule, pispInstitution=$pispInstitution, " +
                "modal=$modal)"
    }

}
