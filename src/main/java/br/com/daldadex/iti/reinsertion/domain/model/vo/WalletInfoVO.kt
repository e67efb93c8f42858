package br.com.daldadex.iti.reinsertion.domain.model.vo

import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet
import kotlinx.parcelize.Parcelize

/**
 * A wallet with the name and code of the fund it belongs to.
 */
@Parcelize
data class WalletInfoVO(
    val fundName: String,
    val fundCode: String,
    val wallet: Wallet
) : Parcelable
