/*
 * Display data for one sale option; colors are resource ids and the action defaults to a no-op.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.R

data class SaleItemVO(
    val icon: String,
    val title: String,
    val iconColor: Int = R.color.my_business_dark_pink,
    val titleColor: Int = R.color.itimalia_black_dark,
    val badge: String? = null,
    val action: () -> Unit = {}
)
