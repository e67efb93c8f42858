/*
 * Declares a synchronous use case supplying the WeTakeCare model.
 */
package br.com.daldadex.iti.feature.domain.usecase.getwetakecare

import br.com.daldadex.iti.feature.domain.model.WeTakeCare

interface GetWeTakeCareUseCase {
    fun getWeTakeCare(): WeTakeCare
}
