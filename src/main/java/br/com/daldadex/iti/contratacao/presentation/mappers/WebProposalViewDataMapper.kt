/*
 * Copies a web proposal answer's technology and remarketing flag into view data; the technology
 * may stay null.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.WebProposalResponse
import br.com.daldadex.iti.contratacao.presentation.model.WebProposalViewData

object WebProposalViewDataMapper {
    fun map(response: WebProposalResponse) = WebProposalViewData(response.technology, response.isRemarketing)
}
