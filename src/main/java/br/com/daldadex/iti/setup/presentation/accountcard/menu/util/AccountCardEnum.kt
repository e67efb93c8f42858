package br.com.daldadex.iti.setup.presentation.accountcard.menu.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which account card the setup offers: both kinds, the plastic one or the recurring virtual one. */
@Parcelize
enum class AccountCardEnum : Parcelable {
    ACCOUNT_CARD,
    ACCOUNT_CARD_PLASTIC,
    ACCOUNT_CARD_RECURRING
}
