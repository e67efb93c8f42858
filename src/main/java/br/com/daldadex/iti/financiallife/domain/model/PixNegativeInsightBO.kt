/*
 * Holds an optional enabled flag and an optional proposed amount, both nullable. Each field is
 * parceled with its own presence marker, so a null round-trips as null and is not confused with
 * false or 0.0.
 */
package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcel
import android.os.Parcelable

class PixNegativeInsightBO(
    val enabled: Boolean?,
    val proposedAmount: Double?
) : Parcelable {
    // Each nullable value is preceded by an int flag telling whether it is present.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes presence int 1 followed by the value, or just 0 for null. For example,
        // enabled=true with proposedAmount=null writes the ints 1, 1, 0.
        if (enabled == null) {
            parcel.writeInt(0)
            } else {
                parcel.writeInt(1);
                parcel.writeInt(if (enabled) 1 else 0)
            };
        if (proposedAmount == null) {
            parcel.writeInt(0)
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(proposedAmount)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixNegativeInsightBO> {
        override fun createFromParcel(parcel: Parcel): PixNegativeInsightBO {
            return PixNegativeInsightBO(parcel)
        }

        override fun newArray(size: Int): Array<PixNegativeInsightBO?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PixNegativeInsightBO) return false     
        
        var this_ = this
        val that = other

        // Comparing Boolean? with != calls equals, so null matches only null.
        if (this_.enabled != that.enabled) return false
        // Boxed comparison, so NaN and signed zero follow Double.equals.
        if ((this_.proposedAmount as Any?) != (that.proposedAmount as Any?)) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable hashCode yields 0 for null. For example, enabled=true and proposedAmount=null
        // give 31 * 1231 + 0 = 38161.
        var result = this.enabled.hashCode()
        result = 31 * result + this.proposedAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PixNegativeInsightBO(" +
                "enabled=" + this.enabled + ", " + 
                "proposedAmount=" + this.proposedAmount + ")"
    }

    
}
