/*
 * Holds the text, image and button settings for a generic error screen and passes them between
 * Android components as a Parcelable. The secondary constructor reads fields in the same order
 * that writeToParcel writes them, so both must change together.
 */
package br.com.daldadex.iti.feature.ui.error.generic

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class GenericErrorVO(
    val title: String = "o carregamento falhou",
    val subtitle: String = "Você pode tentar de novo",
    val showMainButton: Boolean = true,
    val image: Int = R.drawable.ob_default_error,
    val screenName: String = defaultString(),
    val isAttr: Boolean = false,
    val buttonText: String? = null
) : Parcelable {

    /**
     * The !! on title, subtitle and screenName throws if the parcel held null for them; buttonText
     * alone may come back null. Booleans travel as ints, and any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    // Error shown when onboarding is blocked by the fraud pre-analysis; image is a theme attribute.
    fun createBlockedFraudError(activity: Activity): GenericErrorVO {
        // Builds a new instance and ignores this one's fields; showMainButton keeps its default of
        // true.
        return GenericErrorVO(
            title = activity.getString(R.string.ob_block_pre_analysis_fraud_title),
            subtitle = activity.getString(R.string.ob_block_pre_analysis_fraud_subtitle),
            image = R.attr.ids_illustration_hero_peopleHoldingCoin_onLight,
            screenName = "negamlops",
            isAttr = true,
            buttonText = activity.getString(R.string.ob_generic_system_error_dialog_got_it)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(if (showMainButton) 1 else 0)
        parcel.writeInt(image)
        parcel.writeString(screenName)
        parcel.writeInt(if (isAttr) 1 else 0)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a creator named CREATOR when unparcelling; newArray returns null slots for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<GenericErrorVO> {
        override fun createFromParcel(parcel: Parcel): GenericErrorVO {
            return GenericErrorVO(parcel)
        }

        override fun newArray(size: Int): Array<GenericErrorVO?> {
            return arrayOfNulls(size)
        }
    }
}
