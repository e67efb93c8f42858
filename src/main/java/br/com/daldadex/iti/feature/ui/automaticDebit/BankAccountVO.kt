/*
 * Carries one selectable account option (id, selected flag, type, title, subtitle, a list of
 * information kinds and a modal kind) and flattens it into an Android Parcel and rebuilds it from
 * one. Enum values travel as their constant names and come back through valueOf, and the list is
 * written as a count followed by that many names.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.response.AccountType
import br.com.daldadex.iti.feature.data.model.response.InformationType
import br.com.daldadex.iti.feature.data.model.response.OnSelectModal

data class BankAccountVO(
        val optionId: String,
        val selected: Boolean,
        val type: AccountType,
        val title: String,
        val subtitle: String,
        val informations: List<InformationType>,
        val onSelectModal: OnSelectModal
) : Parcelable {

    /**
     * The write order is the wire format, and createFromParcel reads fields in exactly this order,
     * so changing either side alone corrupts decoding. The Boolean travels as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The count comes first so the reader knows how many names follow; two entries are written
        // as 2, name, name.
        parcel.writeInt(informations.size)
        informations.forEach { parcel.writeString(it.name) }
        parcel.writeString(onSelectModal.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<BankAccountVO> {
        /**
         * A null string makes !! throw, and a name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = BankAccountVO(
                parcel.readString()!!,
                parcel.readInt() != 0,
                AccountType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<InformationType>(count).apply {
                        repeat(count) {
                            add(InformationType.valueOf(parcel.readString()!!))
                        }
                    }
                },
                OnSelectModal.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<BankAccountVO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountVO> = Creator()
    }
}
