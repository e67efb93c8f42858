/*
 * Holds a proposal id, null until assigned, and a redirect flag that defaults to false; both can
 * be changed after creation.
 */
package br.com.daldadex.iti.contratacao.presentation.model

data class ProposalViewData (
    var proposalId: String? = null,
    var wayOutRedirect: Boolean = false
)
