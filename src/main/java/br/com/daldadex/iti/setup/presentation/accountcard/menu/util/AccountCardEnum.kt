package br.com.daldadex.iti.setup.presentation.accountcard.menu.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which account card the setup offers: both kinds, the plastic one or the recurring virtual one. */
@Parcelize
enum class AccountCardEnum : Parcelable {
    ACCOUNT_CARD,
    ACCOUNT_CARD_PLASTIC,
    ACCOUNT_CARD_RECURRING;

    companion object {
        /** The card kind of that name; an unknown or missing one is the offer of both cards. */
        fun fromValue(value: String?): AccountCardEnum = values().firstOrNull { it.name == value } ?: ACCOUNT_CARD
    }
}
