package br.com.daldadex.iti.feature.data.remote.model.error.contract

import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorBO

/** One kind of hub error, giving the error content the hub shows for it. */
interface OpenBankingHubErrorBO {
    fun getCustomErrorBO(): OpenBankingHubCustomErrorBO
}
