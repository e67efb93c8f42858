/*
 * Holds a multiple-options flag and a list of account options, parceled as the flag, the option
 * count, and then each option's fields back to back, written by the option's own writeToParcel.
 * Reading reverses this by calling the option creator count times on the same parcel.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable

data class BankAccountsVO(
        val hasMultiples: Boolean,
        val options: List<BankAccountVO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasMultiples) 1 else 0)
        parcel.writeInt(options.size)
        // The options carry no separators, so every option's fields must be read in full and in
        // order; three options become 3 followed by three consecutive records.
        options.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<BankAccountsVO> {
        override fun createFromParcel(parcel: Parcel) = BankAccountsVO(
                parcel.readInt() != 0,
                parcel.readInt().let { count ->
                    ArrayList<BankAccountVO>(count).apply {
                        repeat(count) {
                            // Each call moves the shared parcel position past exactly one option.
                            add(BankAccountVO.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<BankAccountsVO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountsVO> = Creator()
    }
}
