/*
 * Holds the texts of a screen, read from JSON by Gson through the SerializedName keys, and turns
 * them into a ScreenContentModel with toModel. It can also pass through an Android Parcel.
 * writeToParcel and createFromParcel keep no field names, so both must handle the same fields in
 * the same order.
 */
package br.com.daldadex.iti.setup.data.hubcashin.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import com.google.gson.annotations.SerializedName

data class ScreenContentResponse(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subTitle: String = "",
    @SerializedName("btnGenerate")
    val btnGenerate: String = "",
    @SerializedName("helpTitle")
    val helpTitle: String = "",
    @SerializedName("helpText")
    val helpText: String = "",
    @SerializedName("successTitle")
    val successTitle: String = "",
    @SerializedName("successSubtitle")
    val successSubtitle: String = "",
    @SerializedName("btnCopyCode")
    val btnCopyCode: String = "",
    @SerializedName("btnCodeWasCopied")
    val btnCodeWasCopied: String = "",
    @SerializedName("btnFinish")
    val btnFinish: String = "",
    @SerializedName("account")
    val account: String = ""
) : Parcelable {

    /**
     * Copies each of the eleven strings by name into the domain model, with no changes or checks.
     */
    fun toModel(): ScreenContentModel {
        return ScreenContentModel(
            title = this.title,
            subTitle = this.subTitle,
            btnGenerate = this.btnGenerate,
            helpTitle = this.helpTitle,
            helpText = this.helpText,
            successTitle = this.successTitle,
            successSubtitle = this.successSubtitle,
            btnCopyCode = this.btnCopyCode,
            btnCodeWasCopied = this.btnCodeWasCopied,
            btnFinish = this.btnFinish,
            account = this.account
        )
    }

    /**
     * Writes the strings in constructor order. createFromParcel reads them back by position only,
     * so adding or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(btnGenerate)
        parcel.writeString(helpTitle)
        parcel.writeString(helpText)
        parcel.writeString(successTitle)
        parcel.writeString(successSubtitle)
        parcel.writeString(btnCopyCode)
        parcel.writeString(btnCodeWasCopied)
        parcel.writeString(btnFinish)
        parcel.writeString(account)
    }

    /**
     * Zero marks that the parcel holds no file descriptors, which fits since only strings are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenContentResponse> {
        override fun createFromParcel(parcel: Parcel): ScreenContentResponse {
            // The nth read fills the nth constructor parameter. Each !! throws
            // NullPointerException if the parcel yields a null string.
            return ScreenContentResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<ScreenContentResponse?> {
            return arrayOfNulls(size)
        }
    }

}
