/*
 * Fetches two terms texts and hands them to the UI as StateResponse values in LiveData. Each
 * getter starts its use case, decodes the Base64 payload into a UTF-8 string, and reports success
 * or error into a LiveData made for that call alone. Every subscription is added to
 * compositeDisposable from BaseViewModel.
 */
package com.daldadex.iti.features.useterms

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class UseTermsViewModel @Inject constructor(
    private val completeUseTermsUseCase: GetCompleteUseTermsUseCase,
    private val scrTermsUseCase: GetScrTermsUseCase
) : BaseViewModel() {

    /**
     * Each call builds a fresh LiveData and a fresh subscription, so calling twice fetches twice;
     * observe the instance this call returns.
     */
    fun getCompleteUseTerms(): MutableLiveData<StateResponse<String>> {
        val response = MutableLiveData<StateResponse<String>>()
        val disposable = completeUseTermsUseCase.execute()
            // The terms arrive Base64-encoded; expose them as UTF-8 text.
            .map { String(Base64.decode(it.encodedTerms, 0), StandardCharsets.UTF_8) }
            .subscribe({ response.setSuccess(it) }, { response.setError(it) })
        // Without this the subscription would not be tracked with the view model's others.
        compositeDisposable.add(disposable)
        return response
    }

    /**
     * Same pipeline as getCompleteUseTerms, fed by scrTermsUseCase instead.
     */
    fun getScrTerms(): MutableLiveData<StateResponse<String>> {
        val response = MutableLiveData<StateResponse<String>>()
        val disposable = scrTermsUseCase.execute()
            // The terms arrive Base64-encoded; expose them as UTF-8 text.
            .map { String(Base64.decode(it.encodedTerms, 0), StandardCharsets.UTF_8) }
            .subscribe({ response.setSuccess(it) }, { response.setError(it) })
        compositeDisposable.add(disposable)
        return response
    }
}
