/*
 * Holds one generated bank slip as read from JSON through Gson's SerializedName keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: amount, three strings, three ints, the nested source
 * holder, then two strings. equals and hashCode use the same ten fields, so equal instances hash
 * alike.
 */
package br.com.daldadex.iti.addmoney.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, zero or an empty string, so an instance can be built with no
 * arguments.
 */
class GenerateBankslipResponse(
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("barcode")
    val barcode: String = "",
    @SerializedName("creation_date")
    val creationDate: String = "",
    @SerializedName("due_date")
    val dueDate: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("program_id")
    val programId: Int = 0,
    @SerializedName("registry_number")
    val registryNumber: Int = 0,
    @SerializedName("source_holder")
    val sourceHolder: SourceHolderDTO = SourceHolderDTO(),
    @SerializedName("status")
    val status: String = "",
    @SerializedName("type")
    val type: String = ""
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up when it rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenerateBankslipResponse> = object : Parcelable.Creator<GenerateBankslipResponse> {
            // Reads each slot in the order writeToParcel wrote it; reading one out of order shifts
            // all later reads onto the wrong data. The !! calls throw if a string slot holds null.
            override fun createFromParcel(parcel: Parcel): GenerateBankslipResponse {
                return GenerateBankslipResponse(
                    amount = parcel.readDouble(),
                    barcode = parcel.readString()!!,
                    creationDate = parcel.readString()!!,
                    dueDate = parcel.readString()!!,
                    id = parcel.readInt(),
                    programId = parcel.readInt(),
                    registryNumber = parcel.readInt(),
                    sourceHolder = SourceHolderDTO.CREATOR.createFromParcel(parcel),
                    status = parcel.readString()!!,
                    type = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GenerateBankslipResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change the same way in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(barcode)
        parcel.writeString(creationDate)
        parcel.writeString(dueDate)
        parcel.writeInt(id)
        parcel.writeInt(programId)
        parcel.writeInt(registryNumber)
        // The source holder writes its own fields inline, with flags 0, between registryNumber and
        // status.
        sourceHolder.writeToParcel(parcel, 0)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateBankslipResponse) return false

        // compareTo, unlike == on Double, treats NaN as equal to itself and 0.0 as different from
        // -0.0. That matches Double.hashCode, which keeps equals and hashCode consistent.
        if (amount.compareTo(other.amount) != 0) return false
        if (barcode != other.barcode) return false
        if (creationDate != other.creationDate) return false
        if (dueDate != other.dueDate) return false
        if (id != other.id) return false
        if (programId != other.programId) return false
        if (registryNumber != other.registryNumber) return false
        if (sourceHolder != other.sourceHolder) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash. This makes
        // the result depend on field order.
        var result = amount.hashCode()
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + programId
        result = 31 * result + registryNumber
        result = 31 * result + (sourceHolder?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenerateBankslipResponse(" +
            "amount=${amount}, " +
            "barcode=${barcode}, " +
            "creationDate=${creationDate}" +
            "${dueDate}" +
            "${id}, " +
            "programId=${programId}, " +
            "registryNumber=${registryNumber}, " +
            "sourceHolder=${sourceHolder}, " +
            "status=${status}, " +
            "type=${type})"
    }

}
