package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.OfferBO
import br.com.daldadex.iti.contratacao.data.session.SessionHelper

class FetchSessionDataUseCase {
    /** The offer of the journey in progress. */
    fun fetchSessionData(): OfferBO = SessionHelper.session()
}
