/*
 * Holds one savings goal's display and money data and lets Android move it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order to rebuild an equal object. Nullable lists are written with
 * an int presence flag and a size before their elements. Any field that is added, removed or
 * reordered must change in both methods, or every later read will be misaligned. equals and
 * hashCode compare all seventeen fields, so a parcel round trip gives an instance equal to the
 * original.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * targetValue, imageId, goalTargetDate and goalSchedulers are var, so changing them after the
 * object is stored in a hash-based collection changes its hash.
 */
class MyGoalsGoalV0(val id: String,
                    val name: String,
                    val goalSchedulerTitle: String?,
                    val goalSchedulerSubtitle: String?,
                    val balance: BigDecimal,
                    val incomeValue: BigDecimal,
                    val incomeMessage: String,
                    val tip: String,
                    val evolution: Int,
                    val rangeEvolution: Int,
                    var targetValue: BigDecimal,
                    var imageId: String,
                    val rescueTitle: String,
                    val rescueDescription: String,
                    var goalTargetDate: String?,
                    val error: List<MyGoalsErrorV0>?,
                    var goalSchedulers: List<GoalSchedulersVO?>?) : Parcelable {

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the contract that createFromParcel reads back field by field; the
     * flags argument is passed unchanged to nested writes.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(goalSchedulerTitle)
        parcel.writeString(goalSchedulerSubtitle)
        // BigDecimal is written as a Serializable, and the reader casts it back to BigDecimal.
        parcel.writeSerializable(balance)
        parcel.writeSerializable(incomeValue)
        parcel.writeString(incomeMessage)
        parcel.writeString(tip)
        parcel.writeInt(evolution)
        parcel.writeInt(rangeEvolution)
        parcel.writeSerializable(targetValue)
        parcel.writeString(imageId)
        parcel.writeString(rescueTitle)
        parcel.writeString(rescueDescription)
        parcel.writeString(goalTargetDate)
        // Copying the property into a local lets the compiler smart-cast it to non-null inside the
        // branch.
        val errorList = error
        if (errorList != null) {
            // The 1 or 0 flag lets the reader tell a null list from an empty one: null writes only
            // 0, while empty writes 1 and then a size of 0.
            parcel.writeInt(1)
            parcel.writeInt(errorList.size)
            for (item in errorList) {
                // Error items carry no per-item flag, because the declared element type is
                // non-null.
                item.writeToParcel(parcel, i)
            }
        } else {
            parcel.writeInt(0)
        }
        val schedulerList = goalSchedulers
        if (schedulerList != null) {
            parcel.writeInt(1)
            // For a list [a, null] this writes 1, then 2, then 1 and a's fields, then 0.
            parcel.writeInt(schedulerList.size)
            for (item in schedulerList) {
                // each element is prefixed with a presence marker since it may be null
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, i)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Lists are compared with their own equals, so they match when both are null or when they hold
     * equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsGoalV0) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (goalSchedulerTitle != other.goalSchedulerTitle) return false
        if (goalSchedulerSubtitle != other.goalSchedulerSubtitle) return false
        // BigDecimal equality includes scale, so 1.0 and 1.00 make two goals unequal.
        if (balance != other.balance) return false
        if (incomeValue != other.incomeValue) return false
        if (incomeMessage != other.incomeMessage) return false
        if (tip != other.tip) return false
        if (evolution != other.evolution) return false
        if (rangeEvolution != other.rangeEvolution) return false
        if (targetValue != other.targetValue) return false
        if (imageId != other.imageId) return false
        if (rescueTitle != other.rescueTitle) return false
        if (rescueDescription != other.rescueDescription) return false
        if (goalTargetDate != other.goalTargetDate) return false
        if (error != other.error) return false
        if (goalSchedulers != other.goalSchedulers) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so the same
     * values in the same fields always give the same result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null nullable field adds 0, which keeps the hash consistent with equals when both
        // sides are null.
        result = 31 * result + (goalSchedulerTitle?.hashCode() ?: 0)
        result = 31 * result + (goalSchedulerSubtitle?.hashCode() ?: 0)
        result = 31 * result + balance.hashCode()
        result = 31 * result + incomeValue.hashCode()
        result = 31 * result + incomeMessage.hashCode()
        result = 31 * result + tip.hashCode()
        // Int fields are added directly as their own value.
        result = 31 * result + evolution
        result = 31 * result + rangeEvolution
        result = 31 * result + targetValue.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + rescueTitle.hashCode()
        result = 31 * result + rescueDescription.hashCode()
        result = 31 * result + (goalTargetDate?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (goalSchedulers?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds one line from every field, with lists shown through their own toString.
     */
    override fun toString(): String {
        return "MyGoalsGoalV0(id=$id" +
                ", name=$name" +
                ", goalSchedulerTitle=$goalSchedulerTitle" +
                ", goalSchedulerSubtitle=$goalSchedulerSubtitle" +
                ", balance=$balance" +
                ", incomeValue=$incomeValue" +
                ", incomeMessage=$incomeMessage" +
                "$tip" +
                ", evolution=$evolution" +
                ", rangeEvolution=$rangeEvolution" +
                ", targetValue=$targetValue" +
                ", imageId=$imageId" +
                ", rescueTitle=$rescueTitle" +
                ", rescueDescription=$rescueDescription" +
                ", goalTargetDate=$goalTargetDate" +
                ", error=$error" +
                ", goalSchedulers=$goalSchedulers)"
    }

    /**
     * Android uses this factory to rebuild the goal from the bytes that writeToParcel wrote.
     */
    class Creator : Parcelable.Creator<MyGoalsGoalV0> {

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<MyGoalsGoalV0?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MyGoalsGoalV0 {
            // The !! reads match non-null properties, so a null string at these positions throws
            // instead of building a goal with a null field.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val title = parcel.readString()
            val subtitle = parcel.readString()
            // The cast throws ClassCastException if the value at this position is not a
            // BigDecimal, which happens when the read order no longer matches the write order.
            val balance = parcel.readSerializable() as BigDecimal
            val incomeValue = parcel.readSerializable() as BigDecimal
            val incomeMessage = parcel.readString()!!
            val tip = parcel.readString()!!
            val evolution = parcel.readInt()
            val rangeEvolution = parcel.readInt()
            val targetValue = parcel.readSerializable() as BigDecimal
            val imageId = parcel.readString()!!
            val rescueTitle = parcel.readString()!!
            val rescueDescription = parcel.readString()!!
            val goalTargetDate = parcel.readString()
            val error: ArrayList<MyGoalsErrorV0>?
            if (parcel.readInt() == 0) {
                error = null
            } else {
                val count = parcel.readInt()
                // The known count is used as the initial capacity so the list does not grow while
                // filling.
                error = ArrayList(count)
                for (index in 0 until count) {
                    error.add(MyGoalsErrorV0.CREATOR.createFromParcel(parcel))
                }
            }
            var schedulers: ArrayList<GoalSchedulersVO?>? = null
            // Any nonzero flag counts as present, which matches the 1 written for a non-null list.
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                schedulers = ArrayList(count)
                for (index in 0 until count) {
                    // Reading [1, 2, 1, a, 0] yields a list holding a and then null, the inverse
                    // of the writer's per-item flags.
                    val item = if (parcel.readInt() == 0) {
                        null
                    } else {
                        GoalSchedulersVO.CREATOR.createFromParcel(parcel)
                    }
                    schedulers.add(item)
                }
            }

            // The arguments follow the constructor's order, which is also the write order.
            return MyGoalsGoalV0(
                    id,
                    name,
                    title,
                    subtitle,
                    balance,
                    incomeValue,
                    incomeMessage,
                    tip,
                    evolution,
                    rangeEvolution,
                    targetValue,
                    imageId,
                    rescueTitle,
                    rescueDescription,
                    goalTargetDate,
                    error,
                    schedulers)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyGoalsGoalV0> = Creator()
    }

}
