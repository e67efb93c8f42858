/*
 * Runs attendance-related remote calls through AttendanceRepository and reports each outcome into
 * a MutableLiveData that the caller passes in, wrapped as StateResponse. Each public method builds
 * a request object where one is needed, subscribes to the repository stream, and sends the emitted
 * value to a private success helper or any error to a matching error helper. FAQ and search
 * results go through RequestFaqMapper, so different response shapes end up as RequestFaqResponse
 * or RequestFaqItemResponse. Tags, subjects, messenger sessions, chat sessions and warnings are
 * posted as received. The class keeps no results between calls, and the returned Disposable is the
 * caller's only handle on each request.
 */
package br.com.daldadex.iti.feature.data.usecase

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.mapper.RequestFaqMapper
import br.com.daldadex.iti.feature.data.offline.AttendanceOfflineDataImpl
import br.com.daldadex.iti.feature.data.repository.AttendanceRepository
import br.com.daldadex.iti.feature.data.request.GenerateChatSessionRequest
import br.com.daldadex.iti.feature.data.request.RequestFaqRequest
import br.com.daldadex.iti.feature.data.request.RequestMessengerRequest
import br.com.daldadex.iti.feature.data.request.RequestSearchRequest
import br.com.daldadex.iti.feature.data.request.WarningsRequest
import br.com.daldadex.iti.feature.data.response.GeneratedSessionResponse
import br.com.daldadex.iti.feature.data.response.MessengerSessionVO
import br.com.daldadex.iti.feature.data.response.RequestFaqItauVO
import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse
import br.com.daldadex.iti.feature.data.response.RequestFaqResponse
import br.com.daldadex.iti.feature.data.response.RequestSearchItauVO
import br.com.daldadex.iti.feature.data.response.RequestTagItauVO
import br.com.daldadex.iti.feature.data.response.RequestTagResponse
import br.com.daldadex.iti.feature.data.response.SearchItemVO
import br.com.daldadex.iti.feature.data.response.WarningsResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.errorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import io.reactivex.disposables.Disposable

/**
 * Every public method writes only to the LiveData it was given, so one instance can serve several
 * screens at once.
 */
class AttendanceDataSourceUseCase(
    private val apiRepository: AttendanceRepository,
    private val offlineData: AttendanceOfflineDataImpl
) {

    /**
     * The caller must keep and dispose the returned Disposable. Otherwise a result that arrives
     * late is still posted into liveData after its observer has gone.
     */
    fun fetchTags(
        liveData: MutableLiveData<StateResponse<RequestTagResponse>>
    ): Disposable {
        return apiRepository.requestTags().subscribe(
            { postTagsSuccess(liveData, it) },
            { postTagsError(liveData, it) }
        )
    }

    /**
     * textSearch and page are packed into one RequestFaqRequest. The RequestFaqItauVO that comes
     * back is converted by RequestFaqMapper.mapResponse, so observers see RequestFaqResponse
     * rather than the API shape.
     */
    fun fetchFaq(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        textSearch: String,
        page: Int
    ): Disposable {
        return apiRepository.requestFaq(
            RequestFaqRequest(textSearch, page)
        ).subscribe(
            { postFaqSuccess(liveData, it) },
            { postFaqError(liveData, it) }
        )
    }

    /**
     * This wraps the text in RequestSearchRequest and calls getFaqList, while fetchSearchResults
     * sends the raw term to fetchSearch. Both end in mapResponse over a RequestSearchItauVO, which
     * is why they can share the same LiveData type.
     */
    fun searchFaq(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        textSearch: String
    ): Disposable {
        return apiRepository.getFaqList(
            RequestSearchRequest(textSearch)
        ).subscribe(
            { postSearchSuccess(liveData, it) },
            { postSearchError(liveData, it) }
        )
    }

    fun fetchSearchResults(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        term: String
    ): Disposable {
        return apiRepository.fetchSearch(term).subscribe(
            { postSearchResultsSuccess(liveData, it) },
            { postSearchResultsError(liveData, it) }
        )
    }

    /**
     * Unlike the list methods, this one yields a single entry: the SearchItemVO goes through
     * RequestFaqMapper.toItemResponse and is posted to a RequestFaqItemResponse LiveData.
     */
    fun fetchFaqByTopic(
        liveData: MutableLiveData<StateResponse<RequestFaqItemResponse>>,
        topic: String
    ): Disposable {
        return apiRepository.fetchFaqByTopic(topic).subscribe(
            { postTopicItemsSuccess(liveData, it) },
            { postTopicError(liveData, it) }
        )
    }

    /**
     * This receives the same RequestFaqItauVO type as fetchFaq, so it uses the same mapResponse
     * overload.
     */
    fun fetchMostViewedFaqs(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>
    ): Disposable {
        return apiRepository.fetchMostViewed().subscribe(
            { postMostViewedSuccess(liveData, it) },
            { postMostViewedError(liveData, it) }
        )
    }

    /**
     * Shares the RequestTagResponse LiveData type with fetchTags and, like it, posts the result
     * without any mapping.
     */
    fun fetchSubjects(
        liveData: MutableLiveData<StateResponse<RequestTagResponse>>
    ): Disposable {
        return apiRepository.fetchSubjects().subscribe(
            { postSubjectsSuccess(liveData, it) },
            { postSubjectsError(liveData, it) }
        )
    }

    /**
     * subject goes to the repository as a plain string. The RequestSearchItauVO result takes the
     * same mapping path as the search methods.
     */
    fun fetchFaqs(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        subject: String
    ): Disposable {
        return apiRepository.fetchFaqs(subject).subscribe(
            { postFaqsSuccess(liveData, it) },
            { postFaqsError(liveData, it) }
        )
    }

    /**
     * documentNumber and entityType are passed to RequestMessengerRequest by position, so a caller
     * that swaps the two strings sends each value in the other field without any compile error.
     */
    fun fetchMessengerSession(
        sessionLiveData: MutableLiveData<StateResponse<MessengerSessionVO>>,
        documentNumber: String,
        entityType: String
    ): Disposable {
        return apiRepository.getMessengerSession(
            RequestMessengerRequest(
                documentNumber,
                entityType
            )
        ).subscribe(
            { postMessengerSuccess(sessionLiveData, it) },
            { postMessengerError(sessionLiveData, it) }
        )
    }

    /**
     * The caller builds the whole GenerateChatSessionRequest. The GeneratedSessionResponse is
     * posted unchanged.
     */
    fun generateChatSession(
        sessionLiveData: MutableLiveData<StateResponse<GeneratedSessionResponse>>,
        request: GenerateChatSessionRequest
    ): Disposable {
        return apiRepository.generateMessengerSession(request).subscribe(
            { postChatSessionSuccess(sessionLiveData, it) },
            { postChatSessionError(sessionLiveData, it) }
        )
    }

    /**
     * The warnings request comes from the caller, and the response is published without
     * conversion.
     */
    fun fetchWarnings(
        warnsLiveData: MutableLiveData<StateResponse<WarningsResponse>>,
        request: WarningsRequest
    ): Disposable {
        return apiRepository.fetchWarns(request).subscribe(
            { postWarningsSuccess(warnsLiveData, it) },
            { postWarningsError(warnsLiveData, it) }
        )
    }

    /**
     * Each public method has one success helper and one error helper. They only forward to
     * postSuccessData or errorData, so how a state is published is decided in those extensions,
     * not here.
     */
    private fun postTagsSuccess(
        liveData: MutableLiveData<StateResponse<RequestTagResponse>>,
        vo: RequestTagItauVO
    ) {
        liveData.postSuccessData(vo)
    }

    /**
     * The Throwable is handed on as is, so observers receive the repository's original error.
     */
    private fun postTagsError(
        liveData: MutableLiveData<StateResponse<RequestTagResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * Maps the paginated FAQ answer before posting. A mapper failure here happens in the success
     * callback, not in the repository stream, so postFaqError does not receive it.
     */
    private fun postFaqSuccess(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        vo: RequestFaqItauVO
    ) {
        liveData.postSuccessData(
            RequestFaqMapper.mapResponse(vo)
        )
    }

    private fun postFaqError(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * Uses the RequestSearchItauVO overload of mapResponse, the same as postSearchResultsSuccess
     * and postFaqsSuccess.
     */
    private fun postSearchSuccess(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        vo: RequestSearchItauVO
    ) {
        liveData.postSuccessData(
            RequestFaqMapper.mapResponse(vo)
        )
    }

    private fun postSearchError(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    private fun postSearchResultsSuccess(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        vo: RequestSearchItauVO
    ) {
        liveData.postSuccessData(
            RequestFaqMapper.mapResponse(vo)
        )
    }

    private fun postSearchResultsError(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * This is the only helper that calls toItemResponse, because the topic endpoint returns one
     * SearchItemVO rather than a list.
     */
    private fun postTopicItemsSuccess(
        liveData: MutableLiveData<StateResponse<RequestFaqItemResponse>>,
        vo: SearchItemVO
    ) {
        liveData.postSuccessData(
            RequestFaqMapper.toItemResponse(vo)
        )
    }

    private fun postTopicError(
        liveData: MutableLiveData<StateResponse<RequestFaqItemResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * Mirrors postFaqSuccess: the same input type and the same mapping, but kept separate so each
     * endpoint has its own callbacks.
     */
    private fun postMostViewedSuccess(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        vo: RequestFaqItauVO
    ) {
        liveData.postSuccessData(
            RequestFaqMapper.mapResponse(vo)
        )
    }

    private fun postMostViewedError(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * Posts the tag value object directly, as postTagsSuccess does.
     */
    private fun postSubjectsSuccess(
        liveData: MutableLiveData<StateResponse<RequestTagResponse>>,
        vo: RequestTagItauVO
    ) {
        liveData.postSuccessData(vo)
    }

    private fun postSubjectsError(
        liveData: MutableLiveData<StateResponse<RequestTagResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    private fun postFaqsSuccess(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        vo: RequestSearchItauVO
    ) {
        liveData.postSuccessData(
            RequestFaqMapper.mapResponse(vo)
        )
    }

    private fun postFaqsError(
        liveData: MutableLiveData<StateResponse<RequestFaqResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * The session value object is already the type the LiveData holds, so no mapper is involved.
     */
    private fun postMessengerSuccess(
        liveData: MutableLiveData<StateResponse<MessengerSessionVO>>,
        vo: MessengerSessionVO
    ) {
        liveData.postSuccessData(vo)
    }

    private fun postMessengerError(
        liveData: MutableLiveData<StateResponse<MessengerSessionVO>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * The response is posted exactly as the repository emitted it.
     */
    private fun postChatSessionSuccess(
        liveData: MutableLiveData<StateResponse<GeneratedSessionResponse>>,
        response: GeneratedSessionResponse
    ) {
        liveData.postSuccessData(
            response
        )
    }

    private fun postChatSessionError(
        liveData: MutableLiveData<StateResponse<GeneratedSessionResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }

    /**
     * Warnings are forwarded without filtering, so an empty response still reaches observers as a
     * success.
     */
    private fun postWarningsSuccess(
        liveData: MutableLiveData<StateResponse<WarningsResponse>>,
        response: WarningsResponse
    ) {
        liveData.postSuccessData(response)
    }

    /**
     * Like every other error helper, this posts the failure into the same LiveData the success
     * path uses, so observers tell the two apart only through StateResponse.
     */
    private fun postWarningsError(
        liveData: MutableLiveData<StateResponse<WarningsResponse>>,
        t: Throwable
    ) {
        liveData.errorData(t)
    }
}
