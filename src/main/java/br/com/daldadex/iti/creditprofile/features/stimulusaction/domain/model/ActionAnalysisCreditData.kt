/*
 * Holds the header texts and the text, action, link and icon of three buttons (profile, benefits,
 * home), and moves them across Android Parcel boundaries. writeToParcel stores every field as a
 * string in a fixed order, and the companion creator reads them back in that same order. Icons
 * travel as enum constant names and are restored with valueOf.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditprofile.features.stimulusaction.ui.IconButtons

data class ActionAnalysisCreditData(
    val headerTitle: String,
    val headerSubTitle: String,
    val profileButtonText: String,
    val profileButtonAction: String,
    val profileButtonLink: String,
    val profileButtonIcon: IconButtons,
    val benefitsButtonText: String,
    val benefitsButtonIcon: IconButtons,
    val benefitsButtonAction: String,
    val benefitsButtonLink: String,
    val homeButtonText: String,
    val homeButtonIcon: IconButtons,
    val homeButtonAction: String,
    val homeButtonLink: String
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<ActionAnalysisCreditData> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. For benefits and home the
         * icon comes before action and link, while for profile it comes after link. Changing the
         * order on one side only shifts values into the wrong fields. A null string fails at !!,
         * and an unknown icon name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): ActionAnalysisCreditData {
            return ActionAnalysisCreditData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                IconButtons.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                IconButtons.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                IconButtons.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Used by the Parcelable framework for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ActionAnalysisCreditData?> {
            return arrayOfNulls(size)
        }
    }
    // Returns 0 because the parcel carries only strings and no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(headerTitle)
            writeString(headerSubTitle)
            writeString(profileButtonText)
            writeString(profileButtonAction)
            writeString(profileButtonLink)
            // Only the constant's name is written, so createFromParcel depends on IconButtons
            // keeping that name.
            writeString(profileButtonIcon.name)
            writeString(benefitsButtonText)
            writeString(benefitsButtonIcon.name)
            writeString(benefitsButtonAction)
            writeString(benefitsButtonLink)
            writeString(homeButtonText)
            writeString(homeButtonIcon.name)
            writeString(homeButtonAction)
            writeString(homeButtonLink)
        }
    }
}
