/*
 * Pairs each error illustration's type string with the drawable resource that is shown for it.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

import br.com.daldadex.iti.openbankinghub.R

enum class OpenBankingHubImageError(val type: String, val resource: Int) {
    PLANE("PLANE", R.drawable.oph_ic_loading_error),
    PENCIL("PENCIL", R.drawable.oph_ic_broken_pencil);

    companion object
}
