/*
 * Carries which of three actions was chosen, together with an optional identifier, as a
 * Parcelable. The action is stored by its enum name and rebuilt with valueOf, so renaming or
 * removing a constant makes parcels that hold the old name fail to read.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

public class ItiGenericErrorResult(
    public val errorIdentifier: String?,
    public val action: Action,
) : Parcelable {
    public enum class Action {
        PRIMARY,
        SECONDARY,
        CLOSE,
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItiGenericErrorResult> = Creator()
    }

    public class Creator : Parcelable.Creator<ItiGenericErrorResult> {
        override fun createFromParcel(parcel: Parcel): ItiGenericErrorResult {
            val identifier = parcel.readString()
            // The !! holds for parcels from writeToParcel, which always writes a name. valueOf
            // throws IllegalArgumentException for any name that Action does not declare.
            val actionName = parcel.readString()!!
            val action = Action.valueOf(actionName)
            return ItiGenericErrorResult(
                errorIdentifier = identifier,
                action = action,
            )
        }

        override fun newArray(size: Int): Array<ItiGenericErrorResult?> = arrayOfNulls(size)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(errorIdentifier)
        // Storing the name rather than the ordinal makes the stored value independent of the order
        // of the constants.
        parcel.writeString(action.name)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItiGenericErrorResult) return false
        return errorIdentifier == other.errorIdentifier && action == other.action
    }

    public override fun hashCode(): Int {
        // The hash starts from the identifier, or 0 when it is null, and folds in the action with
        // the usual 31 multiplier.
        var result = errorIdentifier?.hashCode() ?: 0
        result = 31 * result + action.hashCode()
        return result
    }

    public override fun toString(): String =
        "ItiGenericErrorResult(errorIdentifier=$errorIdentifier, action=$action)"
}
