/*
 * Each load or search hands one of its MutableLiveData to AttendanceDataSourceUseCase, which fills
 * it with StateResponse values and returns a disposable. Every disposable is collected here and
 * disposed together when the view model is cleared. The chat entry points only read a feature flag
 * and build an Intent.
 */
package br.com.daldadex.iti.feature.ui.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse
import br.com.daldadex.iti.feature.data.response.RequestFaqResponse
import br.com.daldadex.iti.feature.data.usecase.AttendanceDataSourceUseCase
import br.com.daldadex.iti.feature.providers.AttendanceConfigProvider
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import io.reactivex.disposables.CompositeDisposable

/** The FAQ screens' state: the FAQ list (most viewed or searched) and one FAQ item by its id. */
class AttendanceViewModel(
    private val useCase: AttendanceDataSourceUseCase,
    private val configProvider: AttendanceConfigProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Shared by loadFaqs and searchFaqs, so the list shows whichever of the two results is written
     * last.
     */
    private val faqState = MutableLiveData<StateResponse<RequestFaqResponse>>()
    private val _faqItemState = MutableLiveData<StateResponse<RequestFaqItemResponse>>()
    val faqItemState: LiveData<StateResponse<RequestFaqItemResponse>> = _faqItemState

    fun getFaqState(): LiveData<StateResponse<RequestFaqResponse>> = faqState

    fun loadFaqs() {
        disposables.add(useCase.fetchMostViewedFaqs(faqState))
    }

    fun searchFaqs(query: String) {
        disposables.add(useCase.searchFaq(faqState, query))
    }

    fun loadFaqItem(faqId: String) {
        disposables.add(useCase.fetchFaqByTopic(_faqItemState, faqId))
    }

    /** Back from the chat: the FAQ item is shown as it was, nothing is reloaded. */
    fun onAttendanceResult() = Unit

    /**
     * Read from the config provider's feature flag on every call and never cached.
     */
    fun isChatAvailable(): Boolean = configProvider.enableFlavorFeatureFlag()

    fun createChatIntent(subject: String, context: Context): Intent =
        ChatMessengerActivity.createIntent(context, subject)

    /**
     * clear disposes every request added above that is still pending.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
