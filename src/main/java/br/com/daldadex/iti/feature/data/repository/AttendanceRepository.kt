/*
 * Single front for the four attendance Retrofit interfaces. Each public method forwards to one
 * interface and passes the resulting Single through io(), so the request runs on the RxJava io
 * scheduler and its result reaches subscribers on the Android main thread. Nothing is sent until a
 * caller subscribes, and each subscription sends its own request.
 */
package br.com.daldadex.iti.feature.data.repository

import br.com.daldadex.iti.feature.data.request.GenerateChatSessionRequest
import br.com.daldadex.iti.feature.data.request.RequestFaqRequest
import br.com.daldadex.iti.feature.data.request.RequestMessengerRequest
import br.com.daldadex.iti.feature.data.request.RequestSearchRequest
import br.com.daldadex.iti.feature.data.request.WarningsRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The attendance services, each call sent off the main thread and answered on it. */
class AttendanceRepository(
    private val attendanceApi: AttendanceApi,
    private val searchApi: AttendanceSearchApi,
    private val warnApi: AttendanceWarnApi,
    private val chatSessionApi: ChatSessionApi
) {
    fun requestTags() = attendanceApi.requestTags().io()

    fun requestFaq(request: RequestFaqRequest) = attendanceApi.requestFaq(request).io()

    fun getFaqList(request: RequestSearchRequest) = searchApi.getFaqList(request).io()

    fun fetchSearch(term: String) = searchApi.fetchSearch(term).io()

    fun fetchFaqByTopic(topic: String) = searchApi.fetchFaqByTopic(topic).io()

    fun fetchMostViewed() = attendanceApi.fetchMostViewed().io()

    fun fetchSubjects() = attendanceApi.fetchSubjects().io()

    fun fetchFaqs(subject: String) = attendanceApi.fetchFaqs(subject).io()

    fun getMessengerSession(request: RequestMessengerRequest) = attendanceApi.getMessengerSession(request).io()

    /**
     * Goes to ChatSessionApi. getMessengerSession above goes to AttendanceApi and returns a
     * different answer type.
     */
    fun generateMessengerSession(request: GenerateChatSessionRequest) =
        chatSessionApi.generateMessengerSession(request).io()

    fun fetchWarns(request: WarningsRequest) = warnApi.fetchWarns(request).io()

    /**
     * subscribeOn moves the upstream network call to the io scheduler wherever it sits in the
     * chain. observeOn moves only the downstream emissions, so onSuccess and onError can touch
     * views directly.
     */
    private fun <T> Single<T>.io(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
