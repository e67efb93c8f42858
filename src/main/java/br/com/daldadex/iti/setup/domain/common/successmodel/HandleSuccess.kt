/*
 * Bundles a header, container, footer, two screen name tags and a back flag into one Parcelable
 * value. Each nested part writes itself inline into the same parcel through its own writeToParcel
 * and is read back through its own CREATOR. Because the parcel holds no field names, the
 * constructor that reads a Parcel must follow writeToParcel field by field.
 */
package br.com.daldadex.iti.setup.domain.common.successmodel

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class HandleSuccess(
    val subSectionTag: String,
    val header: HeaderSuccess,
    val container: ContainerSuccess = ContainerSuccess(),
    val footer: FooterButtonSuccess = FooterButtonSuccess(),
    val screenNameTag: String,
    val suffixScreenNameTag: String = defaultString(),
    val canBack: Boolean = true
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string in the parcel
     * makes the "as String" cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        HeaderSuccess.CREATOR.createFromParcel(parcel),
        ContainerSuccess.CREATOR.createFromParcel(parcel),
        FooterButtonSuccess.CREATOR.createFromParcel(parcel),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subSectionTag)
        header.writeToParcel(parcel, flags)
        container.writeToParcel(parcel, flags)
        footer.writeToParcel(parcel, flags)
        parcel.writeString(screenNameTag)
        parcel.writeString(suffixScreenNameTag)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (canBack) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HandleSuccess> {
        override fun createFromParcel(parcel: Parcel): HandleSuccess = HandleSuccess(parcel)

        override fun newArray(size: Int): Array<HandleSuccess?> = arrayOfNulls(size)
    }
}
