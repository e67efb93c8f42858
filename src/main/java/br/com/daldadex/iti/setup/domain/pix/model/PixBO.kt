/*
 * Models the pix setup's server texts, read with Gson: a config with a title, button text,
 * illustration, advantage items and finish screens. String and list fields default to empty
 * values. Only FinishScreensBO is Parcelable. It is written and read field by field in one fixed
 * order so it can be passed between screens.
 */
package br.com.daldadex.iti.setup.domain.pix.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/** The pix setup's server texts; a null config means the defaults. */
data class PixBO(@SerializedName("config") val config: ConfigPixBO? = null)

data class ConfigPixBO(
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("btnFbl") val fblButtonText: String = emptyString(),
    @SerializedName("illustration") val mainIllustrationId: String = emptyString(),
    @SerializedName("advantages") val advantagesList: List<AdvantagesBO> = emptyList(),
    @SerializedName("finishScreens") val finishScreenList: List<FinishScreensBO> = emptyList()
)

data class AdvantagesBO(
    @SerializedName("icon") val iconId: String = emptyString(),
    @SerializedName("title") val title: String = emptyString()
)

/**
 * Values of a finish screen's type field; INVALID is the default when none is given.
 */
enum class FinishScreenType {
    SUCCESS_PIX_KEY_CREATE,
    SUCCESS_RANDOM_PIX_KEY_CREATE,
    SUCCESS_PENDING_PIX_CREATE,
    SUCCESS_ORDER_PORTABILITY,
    SUCCESS_PENDING_ORDER_PORTABILITY,
    SUCCESS_ORDER_CLAIM,
    SUCCESS_PENDING_ORDER_CLAIM,
    SUCCESS_PENDING_WAITING_BACEN,
    INVALID
}

/** One finish screen of the pix setup, chosen by the created key's status. */
data class FinishScreensBO(
    @SerializedName("type") val type: FinishScreenType = FinishScreenType.INVALID,
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("subtitle") val subtitle: String = emptyString(),
    @SerializedName("illustration") val illustrationId: String = emptyString(),
    @SerializedName("pixType") val pixType: String = emptyString()
) : Parcelable {
    /**
     * Writes the five fields in constructor order, and createFromParcel reads them back in that
     * same order, so a change to one must be made in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name and rebuilt with valueOf. Renaming a constant breaks reading
        // any parcel written with the old name.
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(illustrationId)
        parcel.writeString(pixType)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinishScreensBO> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The !! checks hold because writeToParcel writes only non-null strings. valueOf
                // throws on a name that FinishScreenType does not have.
                FinishScreensBO(
                    FinishScreenType.valueOf(readString()!!), readString()!!, readString()!!,
                    readString()!!, readString()!!
                )
            }

            // An empty array of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<FinishScreensBO?> = arrayOfNulls(size)
        }
    }
}
