/*
 * Copies funds with a replaced wallet list and expands a fund list into one OfferVO per wallet.
 * flattenToOffers relies on withWallet, so each offer's fund lists only that offer's own wallet.
 * For example, a fund with wallets A and B yields two offers whose funds hold only A and only B.
 */
package br.com.daldadex.iti.reinsertion.domain.map

import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet
import br.com.daldadex.iti.reinsertion.domain.model.vo.OfferVO

fun Fund.withWallets(wallets: List<Wallet>) = Fund(
    name = name,
    code = code,
    id = id,
    type = type,
    wallets = wallets,
    isActive = isActive,
    isMultiSelect = isMultiSelect
)

fun Fund.withWallet(wallet: Wallet) = withWallets(listOf(wallet))
/**
 * Matches names case-insensitively and returns the first fund that matches, or null if none does.
 */
fun List<Fund>.findByName(name: String) = find { it.name.equals(name, ignoreCase = true) }

//exploding Wallet for each Fund
fun List<Fund>.flattenToOffers() =
    fold(arrayListOf<OfferVO>()) { out, fund ->
        out.addAll(
            fund.wallets.map { wallet ->
                OfferVO(fund.withWallet(wallet), wallet)
            }
        )
        out
    }
