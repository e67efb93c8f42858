/*
 * Receives the outcome of a Pix account choice: the chosen institution and account arrive
 * together, while a cancellation carries no data.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.features.tedtef.model.TypePixAccount

interface PixSelectAccountListener {
    fun onPixAccountSelected(
        institution: InstitutionBO,
        account: TypePixAccount,
    )

    fun onSelectionCancelled()
}
