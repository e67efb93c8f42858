/*
 * Carries the settings for a generic screen (illustration, texts, button labels and actions,
 * redirect, logo, balance label and flags) and moves them through an Android Parcel. writeToParcel
 * writes each property in declaration order, and Creator.createFromParcel reads them back in that
 * same order. Adding, removing or reordering a property means changing both methods together. A
 * nullable nested object is preceded by an int flag: 0 for null and 1 for present.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ConfigGenericIpActivity(
    val imgIllustration: Int,
    val title: String,
    val description: String,
    val titleButtonPrimary: String? = null,
    val actionOnPrimaryButton: String? = null,
    val titleButtonSecondary: String? = null,
    val actionOnSecondaryButton: String? = null,
    val actionOnCloseButton: String? = null,
    val actionOnBackButton: String? = null,
    val configButtonsStackBuilder: ConfigButtonsStackBuilder? = null,
    val setCodeResult: Int = Int.MIN_VALUE,
    val redirectUrl: String? = null,
    val screenName: String? = null,
    val itiInstitutionLogo: ItiLogoInstitutions? = null,
    val balanceLabel: OpfpBalanceLabel? = null,
    val isRedirectHomOnBackground: Boolean = false,
    val isCountdownEnable : Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigGenericIpActivity> = Creator()
    }

    class Creator : Parcelable.Creator<ConfigGenericIpActivity> {
        /**
         * Reads must match the write sequence exactly. The two !! reads make a null title or
         * description at those positions throw NullPointerException. Each null-flag int is
         * consumed before the nested object is read.
         */
        override fun createFromParcel(parcel: Parcel): ConfigGenericIpActivity = parcel.let {
            ConfigGenericIpActivity(
                it.readInt(),
                it.readString()!!,
                it.readString()!!,
                it.readString(),
                it.readString(),
                it.readString(),
                it.readString(),
                it.readString(),
                it.readString(),
                if (it.readInt() == 0) null else parcelableCreator<ConfigButtonsStackBuilder>().createFromParcel(it),
                it.readInt(),
                it.readString(),
                it.readString(),
                if (it.readInt() == 0) null else ItiLogoInstitutions.CREATOR.createFromParcel(it),
                if (it.readInt() == 0) null else OpfpBalanceLabel.CREATOR.createFromParcel(it),
                it.readInt() != 0,
                it.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ConfigGenericIpActivity?> = arrayOfNulls(size)
    }

    /** True when the home redirect on background is enabled but no redirect URL is set. */
    fun shouldRedirectHomeOnBackground(): Boolean =
        isRedirectHomOnBackground && redirectUrl.isNullOrEmpty()

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(imgIllustration)
        out.writeString(title)
        out.writeString(description)
        out.writeString(titleButtonPrimary)
        out.writeString(actionOnPrimaryButton)
        out.writeString(titleButtonSecondary)
        out.writeString(actionOnSecondaryButton)
        out.writeString(actionOnCloseButton)
        out.writeString(actionOnBackButton)
        // The 0 or 1 flag lets the reader skip the nested read for null. Without it, the reader
        // would misalign every field that follows.
        if (configButtonsStackBuilder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            configButtonsStackBuilder.writeToParcel(out, flags)
        }
        // Written as a plain int with no null flag, so the default Int.MIN_VALUE travels as-is.
        out.writeInt(setCodeResult)
        out.writeString(redirectUrl)
        out.writeString(screenName)
        if (itiInstitutionLogo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itiInstitutionLogo.writeToParcel(out, flags)
        }
        if (balanceLabel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            balanceLabel.writeToParcel(out, flags)
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isRedirectHomOnBackground) 1 else 0)
        out.writeInt(if (isCountdownEnable) 1 else 0)
    }
}
