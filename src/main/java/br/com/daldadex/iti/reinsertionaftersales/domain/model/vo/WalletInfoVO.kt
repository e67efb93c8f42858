/*
 * Holds fund and creditor names with a wallet; @Parcelize generates the code that writes it to and
 * reads it from a Parcel.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet

@Parcelize
data class WalletInfoVO(
    val fundName: String,
    val creditorName: String,
    val wallet: Wallet
): Parcelable
