/*
 * Writes the button's style as its enum name, then its text and analytics label, and reads them
 * back in that same order.
 */
package br.com.daldadex.iti.setup.domain.common.successmodel

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.setup.presentation.common.success.model.ButtonStyle

/** The success screen's fixed button: which one shows, its text (none without) and its analytics label. */
data class FooterButtonSuccess(
    val style: ButtonStyle? = null,
    val buttonText: String? = null,
    val analyticsLabel: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null style travels as a null string and comes back null; otherwise valueOf maps the
        // name back, so constant names must match on both ends.
        parcel.writeString(style?.name)
        parcel.writeString(buttonText)
        parcel.writeString(analyticsLabel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FooterButtonSuccess> {
        override fun createFromParcel(parcel: Parcel): FooterButtonSuccess = parcel.run {
            FooterButtonSuccess(readString()?.let(ButtonStyle::valueOf), readString(), readString()!!)
        }

        override fun newArray(size: Int): Array<FooterButtonSuccess?> = arrayOfNulls(size)
    }
}
