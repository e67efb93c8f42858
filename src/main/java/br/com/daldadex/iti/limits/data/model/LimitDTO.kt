/*
 * Describes one limit as Gson reads it from JSON and as it travels in a Parcel: current, maximum
 * and minimum amounts, two change flags, a type, a name and view details. All fields are private,
 * so outside code can use an instance only through equality, hashing, its text form and
 * parcelling. The Parcel constructor must read the three doubles, the two flag ints, the two
 * strings and the nested view block in exactly the order writeToParcel writes them.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LimitDTO(
    @SerializedName("current_limit")
    private val currentLimit: Double,
    @SerializedName("max_limit")
    private val maxLimit: Double,
    @SerializedName("min_limit")
    private val minLimit: Double,
    @SerializedName("enable_change_max_limit")
    private val enableChangeMaxLimit: Boolean,
    @SerializedName("has_pending_update")
    private val enableChangeCurrentLimit: Boolean,
    @SerializedName("limit_type")
    private val limitType: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("view_information")
    private val viewInformation: LimitViewInformationDTO
) : Parcelable {

    /**
     * Each flag comes back true for any nonzero int, which matches the 1 or 0 written below. If a
     * null string is read, the !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        LimitViewInformationDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
        // Each flag is stored as the int 1 for true or 0 for false, and the constructor above
        // reads it back in the same order.
        parcel.writeInt(if (enableChangeMaxLimit) 1 else 0)
        parcel.writeInt(if (enableChangeCurrentLimit) 1 else 0)
        parcel.writeString(limitType)
        parcel.writeString(name)
        viewInformation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitDTO) return false

        // Compared like boxed doubles: NaN equals NaN, 0.0 differs from -0.0
        if (currentLimit.compareTo(other.currentLimit) != 0) return false
        if (maxLimit.compareTo(other.maxLimit) != 0) return false
        if (minLimit.compareTo(other.minLimit) != 0) return false
        if (enableChangeMaxLimit != other.enableChangeMaxLimit) return false
        if (enableChangeCurrentLimit != other.enableChangeCurrentLimit) return false
        if (limitType != other.limitType) return false
        if (name != other.name) return false
        if (viewInformation != other.viewInformation) return false

        return true
    }

    /**
     * Double.hashCode follows the double's bits, so it agrees with the compareTo test in equals:
     * NaN values hash alike, while 0.0 and -0.0 hash differently. Each flag adds 1 or 0 before the
     * next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = currentLimit.hashCode()
        result = 31 * result + maxLimit.hashCode()
        result = 31 * result + minLimit.hashCode()
        result = 31 * result + (if (enableChangeMaxLimit) 1 else 0)
        result = 31 * result + (if (enableChangeCurrentLimit) 1 else 0)
        result = 31 * result + limitType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + viewInformation.hashCode()
        return result
    }

    override fun toString(): String =
        "LimitDTO(currentLimit=$currentLimit, maxLimit=$maxLimit, minLimit=$minLimit, enableChangeMaxLimit=$enableChangeMaxLimit, enableChangeCurrentLimit=$enableChangeCurrentLimit, limitType=$limitType, name=$name, viewInformation=$viewInformation)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitDTO> {
            override fun createFromParcel(parcel: Parcel): LimitDTO = LimitDTO(parcel)

            override fun newArray(size: Int): Array<LimitDTO?> = arrayOfNulls(size)
        }
    }
}
