package br.com.daldadex.iti.creditprofile.features.templatestimulus.ui

import br.com.daldadex.iti.creditprofile.R
import com.google.gson.annotations.SerializedName

/** The stimulus' header picture, by the token that the server sends. */
enum class IconHolderHeader(val drawable: Int) {
    @SerializedName("spoticon_openFinance")
    OPEN_FINANCE(R.drawable.spoticon_openfinance),
    @SerializedName("spoticon_account")
    ACCOUNT(R.drawable.spoticon_account),
    @SerializedName("spoticon_cash")
    CASH(R.drawable.spoticon_cash),
    @SerializedName("spoticon_id")
    ID(R.drawable.spoticon_id)
}
