/*
 * Carries an installment simulation result, which Gson fills from the JSON keys in the
 * annotations, and passes it between Android components as a Parcelable. writeToParcel writes the
 * three ids, the installment bounds, the option count followed by each option's own fields, then
 * actualDate and the suggested amount. The Parcel constructor reads that same sequence back, so
 * both must change together. equals and hashCode cover all eight fields.
 */
package br.com.daldadex.iti.feature.domain.model.loansimulation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoanOriginationInstallmentSimulationResponse : Parcelable {
    @SerializedName("solicitationId")
    val solicitationId: String
    @SerializedName("productIdentification")
    val productIdentification: String
    @SerializedName("simulationId")
    val simulationId: String
    @SerializedName("numberInstallmentMin")
    val numberInstallmentMin: Int
    @SerializedName("numberInstallmentMax")
    val numberInstallmentMax: Int
    @SerializedName("options")
    val options: List<PaymentOptionsResponse>
    @SerializedName("actualDate")
    val actualDate: String
    @SerializedName("suggestedInstallmentAmount")
    val suggestedInstallmentAmount: Int

    constructor(
        solicitationId: String,
        productIdentification: String,
        simulationId: String,
        numberInstallmentMin: Int,
        numberInstallmentMax: Int,
        options: List<PaymentOptionsResponse>,
        actualDate: String,
        suggestedInstallmentAmount: Int
    ) {
        this.solicitationId = solicitationId
        this.productIdentification = productIdentification
        this.simulationId = simulationId
        this.numberInstallmentMin = numberInstallmentMin
        this.numberInstallmentMax = numberInstallmentMax
        this.options = options
        this.actualDate = actualDate
        this.suggestedInstallmentAmount = suggestedInstallmentAmount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanOriginationInstallmentSimulationResponse) return false
        if (solicitationId != other.solicitationId) return false
        if (productIdentification != other.productIdentification) return false
        if (simulationId != other.simulationId) return false
        if (numberInstallmentMin != other.numberInstallmentMin) return false
        if (numberInstallmentMax != other.numberInstallmentMax) return false
        // List equality compares elements pairwise in order, so the same options in a different
        // order make two responses unequal.
        if (options != other.options) return false
        if (actualDate != other.actualDate) return false
        return if (suggestedInstallmentAmount != other.suggestedInstallmentAmount) false else true
    }

    override fun hashCode(): Int {
        var result: Int = solicitationId.hashCode()
        result = 31 * result + productIdentification.hashCode()
        result = 31 * result + simulationId.hashCode()
        // Int fields are added as their own hash value. Example: if the running result is r after
        // simulationId and numberInstallmentMin is 6, the step gives 31 * r + 6; overflow simply
        // wraps.
        result = 31 * result + numberInstallmentMin
        result = 31 * result + numberInstallmentMax
        result = 31 * result + options.hashCode()
        result = 31 * result + actualDate.hashCode()
        result = 31 * result + suggestedInstallmentAmount
        return result
    }

    override fun toString(): String {
        return "LoanOriginationInstallmentSimulationResponse(" +
                "solicitationId=" + solicitationId +
                ", productIdentification=" + productIdentification +
                ", simulationId=" + simulationId +
                ", numberInstallmentMin=" + numberInstallmentMin +
                ", numberInstallmentMax=" + numberInstallmentMax +
                ", options=" + options +
                ", actualDate=" + actualDate +
                ", suggestedInstallmentAmount=" + suggestedInstallmentAmount +
                ")"
    }

    protected constructor(`in`: Parcel) {
        // Reads follow the write order exactly. Any shift, such as swapping the two installment
        // bounds, silently mixes up the fields that follow.
        solicitationId = `in`.readString()!!
        productIdentification = `in`.readString()!!
        simulationId = `in`.readString()!!
        numberInstallmentMin = `in`.readInt()
        numberInstallmentMax = `in`.readInt()
        // The count written ahead of the options tells how many option records follow, and the
        // list is sized to it. Example: a count of 3 reads three options before actualDate; a
        // count of 0 reads none.
        val optionsSize: Int = `in`.readInt()
        val optionsList = ArrayList<PaymentOptionsResponse>(optionsSize)
        for (i in 0 until optionsSize) {
            // Each option consumes its own fields from the current parcel position, so its reader
            // must match the option's writeToParcel.
            val paymentOptions: PaymentOptionsResponse = PaymentOptionsResponse.CREATOR.createFromParcel(`in`)
            optionsList.add(paymentOptions)
        }
        options = optionsList
        actualDate = `in`.readString()!!
        suggestedInstallmentAmount = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(solicitationId)
        dest.writeString(productIdentification)
        dest.writeString(simulationId)
        dest.writeInt(numberInstallmentMin)
        dest.writeInt(numberInstallmentMax)
        // The count goes first so the reader knows where the options end; an empty list writes
        // only 0.
        dest.writeInt(options.size)
        for (option in options) {
            // Options are written inline with no per-item null flag, since the list holds non-null
            // elements.
            option.writeToParcel(dest, flags)
        }
        dest.writeString(actualDate)
        dest.writeInt(suggestedInstallmentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanOriginationInstallmentSimulationResponse> =
            object : Parcelable.Creator<LoanOriginationInstallmentSimulationResponse> {
                override fun createFromParcel(`in`: Parcel): LoanOriginationInstallmentSimulationResponse {
                    return LoanOriginationInstallmentSimulationResponse(`in`)
                }

                override fun newArray(size: Int): Array<LoanOriginationInstallmentSimulationResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
