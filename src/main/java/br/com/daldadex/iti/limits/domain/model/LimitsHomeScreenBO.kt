/*
 * Packs the limits home screen model into a Parcel by hand and rebuilds it in the nested Creator,
 * which reads the fields back in exactly the order writeToParcel wrote them.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LimitsHomeScreenBO(
    val deeplinkFaq: DeeplinkBO,
    val description: String,
    val info: String,
    val components: List<ScreenComponentBO>,
    val title: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        deeplinkFaq.writeToParcel(out, flags)
        out.writeString(description)
        out.writeString(info)
        // The size goes first so createFromParcel can call List(size) and read that many
        // components back; two components write 2, then two entries.
        out.writeInt(components.size)
        components.forEach { it.writeToParcel(out, flags) }
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LimitsHomeScreenBO> {
        override fun createFromParcel(parcel: Parcel) = LimitsHomeScreenBO(
            DeeplinkBO.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) {
                ScreenComponentBO.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LimitsHomeScreenBO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitsHomeScreenBO> = Creator()
    }
}
