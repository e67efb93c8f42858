/*
 * Carries one credit proposal request. Gson maps each property to the JSON key in its
 * @SerializedName, and the Parcelable half lets the same object travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, because a
 * Parcel stores no field names, so adding, removing or reordering a property means changing both
 * in step. The two nullable coordinates are written as a 0/1 flag followed by the value only when
 * present. The nested option is handled last, by its own writeToParcel and Option.CREATOR.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the private properties through reflection, so keeping them private does
 * not drop them from the JSON. The two available-value keys are snake_case while the other keys
 * are camelCase.
 */
data class LoanOriginationEffectCreditProposalRequest(
    @SerializedName("proposalId")
    private val proposalId: String,
    @SerializedName("solicitationId")
    private val solicitationId: String,
    @SerializedName("simulationId")
    private val simulationId: String,
    @SerializedName("clientDocumentNumber")
    private val clientDocumentNumber: String,
    @SerializedName("productIdentification")
    val productIdentification: String,
    @SerializedName("ticketValue")
    private val ticketValue: Double,
    @SerializedName("expirationFirstDate")
    private val expirationFirstDate: String,
    @SerializedName("quantityInstallment")
    private val quantityInstallment: Int,
    @SerializedName("max_available_value")
    val maxAvailableValue: Double,
    @SerializedName("min_available_value")
    val minAvailableValue: Double,
    @SerializedName("modality")
    private val modality: String,
    @SerializedName("lat")
    private val lat: Double?,
    @SerializedName("long")
    private val long: Double?,
    @SerializedName("option")
    val option: Option,
) : Parcelable {
    /**
     * Zero means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(proposalId)
            writeString(solicitationId)
            writeString(simulationId)
            writeString(clientDocumentNumber)
            writeString(productIdentification)
            writeDouble(ticketValue)
            writeString(expirationFirstDate)
            writeInt(quantityInstallment)
            writeDouble(maxAvailableValue)
            writeDouble(minAvailableValue)
            writeString(modality)
            // lat is a private val, so the null check smart-casts it for writeDouble. For example,
            // lat = -23.5 writes 1 then -23.5, while lat = null writes only 0.
            when {
                lat == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(lat)
                }
            }
            when {
                long == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(long)
                }
            }
            // Option appends its own fields after both coordinate flags, so createFromParcel must
            // also read it last.
            option.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationEffectCreditProposalRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationEffectCreditProposalRequest {
            return parcel.run {
                // Every readString() is forced with !!, so a parcel whose string slot holds null
                // throws NullPointerException instead of building a request.
                LoanOriginationEffectCreditProposalRequest(
                    proposalId = readString()!!,
                    solicitationId = readString()!!,
                    simulationId = readString()!!,
                    clientDocumentNumber = readString()!!,
                    productIdentification = readString()!!,
                    ticketValue = readDouble(),
                    expirationFirstDate = readString()!!,
                    quantityInstallment = readInt(),
                    maxAvailableValue = readDouble(),
                    minAvailableValue = readDouble(),
                    modality = readString()!!,
                    lat = when (readInt()) {
                        // Any flag other than 0 counts as present and the next double is read,
                        // mirroring the 1 written in writeToParcel.
                        0 -> null
                        else -> readDouble()
                    },
                    long = when (readInt()) {
                        0 -> null
                        else -> readDouble()
                    },
                    option = Option.CREATOR.createFromParcel(parcel)
                )
            }
        }

        /**
         * Required by Parcelable.Creator; the array slots start null.
         */
        override fun newArray(size: Int): Array<LoanOriginationEffectCreditProposalRequest?> {
            return arrayOfNulls(size)
        }
    }
}
