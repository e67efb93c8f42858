/*
 * Maps icon keys from player data to brand drawables; any other key has no entry.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import br.com.daldadex.iti.prepaid.R

internal val iconResources = mapOf(
    "prepaid_ic_ifood" to R.drawable.prepaid_ic_ifood,
    "prepaid_ic_uber" to R.drawable.prepaid_ic_uber
)
