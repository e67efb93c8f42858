/*
 * Links icon keys found in JSON to drawable resources. Gson picks the constant from its
 * SerializedName string, and drawable holds the resource id to display.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.custom

import br.com.daldadex.iti.creditprofile.R

import com.google.gson.annotations.SerializedName

enum class IconHolderCardsBase(val drawable: Int) {
    /**
     * Gson matches these strings exactly, so a JSON key not listed here deserializes to null
     * instead of a constant.
     */
    @SerializedName("spoticon_openFinance")
    IDS_SPOTICON_OPEN_FINANCE(R.drawable.spoticon_openfinance),

    @SerializedName("spoticon_account")
    IDS_SPOTICON_BELLA(R.drawable.spoticon_account),

    @SerializedName("spoticon_cash")
    IDS_SPOTICON_MEU_BOLSO(R.drawable.spoticon_cash),

    @SerializedName("spoticon_id")
    IDS_SPOTICON_HOUSE_HOLD(R.drawable.spoticon_id)
}
