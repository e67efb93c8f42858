package br.com.daldadex.iti.feature.ui.address

import android.content.Context
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO

/** The enriched address confirmation: the address found for the user and where each answer leads. */
interface AddressFlow {
    fun address(): EnrichedAddressVO?
    fun prepare()
    fun open(context: Context)
    fun back()
    fun proceed(context: Context)
}
