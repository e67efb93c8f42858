/*
 * Holds one goal scheduler entry (id, scheduler type, day, amount and a nullable scheduled flag)
 * that Gson maps under the SerializedName keys and that can be put in a Parcel. The private Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: id, type, day,
 * amount, then the flag. The type field is written and read by SchedulerType's own parcel code.
 * equals and hashCode both use all five fields.
 */
package br.com.daldadex.iti.mygoals.data.dto.body

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class MyGoalSchedulersData(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("type")
    private val type: SchedulerType,
    @SerializedName("day")
    private val day: String,
    @SerializedName("amount")
    private val amount: BigDecimal?,
    @SerializedName("is_scheduled")
    private val isScheduled: Boolean?
) : Parcelable {
    /**
     * The reads here mirror writeToParcel one for one, so adding or reordering a field means
     * changing both places. If the parcel holds a null day, the !! throws a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        SchedulerType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal?,
        // presence flag first, then the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MyGoalSchedulersData) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (day != other.day) return false
        if (amount != other.amount) return false
        if (isScheduled != other.isScheduled) return false

        return true
    }

    /**
     * Each field's hash is folded in with a multiplier of 31, and a null field adds 0. It uses the
     * same five fields as equals, so equal objects always hash the same.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isScheduled?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        type.writeToParcel(dest, flags)
        dest.writeString(day)
        dest.writeSerializable(amount)
        // presence flag first, then the value
        isScheduled?.let {
            // For true this writes 1 then 1, and for false it writes 1 then 0. For null it writes
            // a single 0, which is why the reader skips the second read when the first int is 0.
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

    }

    override fun toString(): String {
        return "MyGoalSchedulersData(id=$id, type=$type, day=$day, amount=$amount, isScheduled=$isScheduled)"
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyGoalSchedulersData> {
            override fun createFromParcel(parcel: Parcel): MyGoalSchedulersData {
                return MyGoalSchedulersData(parcel)
            }

            override fun newArray(size: Int): Array<MyGoalSchedulersData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
