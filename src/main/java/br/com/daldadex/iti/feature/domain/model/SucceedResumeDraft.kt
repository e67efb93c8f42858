/*
 * ValidationRedirectState result that resumes drafts, holding the target DraftRedirectPage and the
 * draft items.
 */
package br.com.daldadex.iti.feature.domain.model

data class SucceedResumeDraft(val routeRedirect: DraftRedirectPage, val draftsList : List<DraftItemModel>) : ValidationRedirectState()
