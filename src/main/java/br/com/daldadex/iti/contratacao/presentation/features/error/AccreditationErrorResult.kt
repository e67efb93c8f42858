/*
 * Holds the outcome of the accreditation error screen: the error identifier taken from the params
 * and the action the user picked. It is written to and read from a Parcel field by field, in the
 * same order, so both sides must change together.
 */
package br.com.daldadex.iti.contratacao.presentation.features.error

import android.os.Parcel
import android.os.Parcelable

/**
 * Resultado de AccreditationErrorParams.
 *
 * @property errorIdentifier identificador do erro informado nos parâmetros
 *
 */
data class AccreditationErrorResult(
    val errorIdentifier: String?,
    val action: Action
) : Parcelable {
    companion object {
        /** Factory que cria o AccreditationErrorResult a partir dos parâmetros */
        fun create(params: AccreditationErrorParams, action: Action) : AccreditationErrorResult {
            // Only errorIdentifier is carried over from the params; the type code, tracking data
            // and other params fields never reach the result.
            return AccreditationErrorResult(
                errorIdentifier = params.errorIdentifier,
                action = action
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccreditationErrorResult> {
            override fun createFromParcel(parcel: Parcel) = AccreditationErrorResult(
                errorIdentifier = parcel.readString(),
                action = Action.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<AccreditationErrorResult>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorIdentifier)
        // The action is stored by its constant name and restored with valueOf, so renaming or
        // removing an Action constant makes reading an older parcel throw
        // IllegalArgumentException.
        parcel.writeString(action.name)
    }

    enum class Action {
        PRIMARY, SECONDARY, CLOSE
    }
}
