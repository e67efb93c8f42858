/*
 * Carries an institution's logo data across a Parcel and turns it into a logo state for the view.
 * It implements Parcelable by hand: writeToParcel writes three strings, and CREATOR reads them
 * back in the same order into a new instance. @JvmField exposes CREATOR as the static field
 * Android looks up.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcel
import android.os.Parcelable
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState

/**
 * An institution's logo for the generic screen, kept as the ItiLogoInstitution state's fields.
 */
data class ItiLogoInstitutions(
    val nameInstitution: String? = null,
    val idInstitution: String? = null,
    val imageUrlSource: String? = null
) : Parcelable {
    /**
     * A new state object is built on each read from the three current fields.
     */
    val logoState: ItiLogoInstitutionsState
        get() = ItiLogoInstitutionsState.ItiLogoInstitution(nameInstitution, idInstitution, imageUrlSource)

    override fun describeContents(): Int = 0

    /**
     * The write order (name, id, image URL) must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nameInstitution)
        out.writeString(idInstitution)
        out.writeString(imageUrlSource)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItiLogoInstitutions> = object : Parcelable.Creator<ItiLogoInstitutions> {
            override fun createFromParcel(source: Parcel): ItiLogoInstitutions =
                ItiLogoInstitutions(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<ItiLogoInstitutions?> = arrayOfNulls(size)
        }
    }
}
