/*
 * Decides where the user resumes the consent flow, based on the current draft list. The local list
 * from GetDraftListUseCase is tried first. The remote list from ListConsentDraftUseCase is fetched
 * only when the local list is empty. Either list goes to resolveRedirectPage, where the first
 * matching rule picks a page. A page gives a success state with the page and the list. No page, or
 * a failed fetch, gives the lazily built failure state.
 */
package br.com.daldadex.iti.feature.domain.usecase.resumedraft

import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage
import br.com.daldadex.iti.feature.data.remote.model.error.type.GenericErrorBO
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.model.result.errorMessage
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.model.DraftRedirectPage
import br.com.daldadex.iti.feature.domain.model.FailedValidationRedirect
import br.com.daldadex.iti.feature.domain.model.FailedValidationType
import br.com.daldadex.iti.feature.domain.model.SucceedResumeDraft
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.openbankinguserconsent.R

/**
 * Default implementation of [ResumeDraftUseCase].
 *
 * Delegates to [GetDraftListUseCase] (drafts from local state) or [ListConsentDraftUseCase]
 * (drafts from the API) depending on whether local draft data is available, then determines
 * the next consent screen via [buildSuccessState].
 *
 * @param listDraftUseCase Fetches the consent draft list from the API.
 * @param getDraftListUseCase Returns the local draft list.
 */
internal class ResumeDraftUseCaseImpl(
    private val listDraftUseCase: ListConsentDraftUseCase,
    private val getDraftListUseCase: GetDraftListUseCase
) : ResumeDraftUseCase {

    // created lazily, only when first needed
    private val failedRedirect: FailedValidationRedirect by lazy {
        // This generic failure is built once per instance. The remote path swaps in the fetch's
        // own error message when the call does not succeed.
        FailedValidationRedirect(
            titleResId = R.string.redirect_validation_error_title,
            descriptionResId = R.string.redirect_validation_error_message,
            message = ServerErrorMessage(GenericErrorBO().toCustomErrorBO(), CustomErrorType.GENERIC_ERROR),
            type = FailedValidationType.FAILED_RESUME_DRAFT
        )
    }

    override suspend fun resumeDraft(): ValidationRedirectState =
        getDraftListUseCase.getDraftList().let { list ->
            if (list.isNotEmpty()) buildSuccessState(list) else loadRemoteDraftList()
        }

    private fun buildSuccessState(list: List<DraftItemModel>): ValidationRedirectState =
        resolveRedirectPage(list)?.let { SucceedResumeDraft(it, list) } ?: failedRedirect

    /**
     * The rules are checked in order, so each rule only sees lists that the earlier rules
     * rejected. Example: three drafts, two SUCCESS and one neither SUCCESS nor PENDING, fail
     * ALL_CLEAR and give NON_PENDING. One non-SUCCESS draft, or any list with a PENDING draft,
     * gives MORE_TO_VALIDATE.
     */
    private fun resolveRedirectPage(list: List<DraftItemModel>): DraftRedirectPage? = when {
        // An empty list reaches this check only on the remote path, because resumeDraft checks for
        // emptiness first.
        list.isEmpty() -> null
        list.size == 1 && list.first().status == ConsentDraftStatus.SUCCESS -> DraftRedirectPage.SINGLE_CLEAR
        list.size > 1 && list.all { it.status == ConsentDraftStatus.SUCCESS } -> DraftRedirectPage.ALL_CLEAR
        list.size > 1 && list.none { it.status == ConsentDraftStatus.PENDING } -> DraftRedirectPage.NON_PENDING
        else -> DraftRedirectPage.MORE_TO_VALIDATE
    }

    /**
     * Any result that is not a ResultSuccess counts as a failure. A successful but empty list
     * still ends in the generic failure through resolveRedirectPage.
     */
    private suspend fun loadRemoteDraftList(): ValidationRedirectState =
        listDraftUseCase.listDrafts().run {
            (this as? ResultSuccess<List<DraftItemModel>>)
                ?.let { buildSuccessState(it.data) } ?: failedRedirect.copy(message = errorMessage)
        }
}
