/*
 * Runs the review step of a face-to-face Pix sale. It loads a service toggle and generates a sale
 * link on the injected coroutine context, and publishes loading, success or error Resources
 * through LiveData. Both loaders also write their results back into the FaceToFaceSalePix passed
 * in: pix keys from the toggle, and the link. Observers should take the link LiveData from getLink
 * before generateFaceToFaceSalePix runs, because getLink(true) swaps the instance. addUserPixKey
 * works from the last toggle value held, so keys are only added after a successful fetch has
 * landed.
 */
package br.com.daldadex.iti.salepix.ui.facetoface.saleflow.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePixLink
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceServiceToggle
import br.com.daldadex.iti.salepix.domain.models.Resource
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.domain.usecases.FetchFaceToFaceServiceToggleUseCase
import br.com.daldadex.iti.salepix.domain.usecases.GenerateFaceToFaceSalePixUseCase
import br.com.daldadex.iti.salepix.enums.NextStepEnum
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SalePixFaceToFaceReviewViewModel(
    private val scopeIO: CoroutineContext,
    private val fetchFaceToFaceServiceToggleUseCase: FetchFaceToFaceServiceToggleUseCase,
    private val generateFaceToFaceSalePixUseCase: GenerateFaceToFaceSalePixUseCase
) : ViewModel() {

    private val mutableServiceToggle = MutableLiveData<Resource<FaceToFaceServiceToggle>>()
    val serviceToggle: LiveData<Resource<FaceToFaceServiceToggle>> = mutableServiceToggle
    /**
     * A var because getLink can replace it. Each postValue reads the current instance, so a result
     * lands in whichever LiveData exists when the request finishes.
     */
    private var linkLiveData = MutableLiveData<Resource<FaceToFaceSalePixLink>>()

    fun fetchFaceToFaceServiceToggle(faceToFaceSalePix: FaceToFaceSalePix) {
        viewModelScope.launch(scopeIO) {
            // postValue is needed because this runs on scopeIO rather than the main thread. Values
            // posted in quick succession can be merged, so an observer may never see loading.
            mutableServiceToggle.postValue(Resource.loading(null))

            try {
                val faceToFaceServiceToggleEither = fetchFaceToFaceServiceToggleUseCase()
                val resource: Resource<FaceToFaceServiceToggle> = when (faceToFaceServiceToggleEither) {
                    is Either.Right -> {
                        val toggle = faceToFaceServiceToggleEither.value
                        // toList gives the sale its own copy of the keys, so later changes to the
                        // toggle's list do not reach it until addUserPixKey reassigns it.
                        faceToFaceSalePix.userPixKeys = toggle.getUserPixKeys()?.toList()
                        Resource.success(toggle)
                    }
                    is Either.Left -> Resource.error(faceToFaceServiceToggleEither.value, null)
                }
                mutableServiceToggle.postValue(resource)
            } catch (e: Exception) {
                // Every thrown exception becomes BackendFailure, and its details are dropped.
                mutableServiceToggle.postValue(Resource.error(SalePixFailure.BackendFailure, null))
            }
        }
    }

    fun generateFaceToFaceSalePix(salePix: FaceToFaceSalePix) {
        viewModelScope.launch(scopeIO) {
            linkLiveData.postValue(Resource.loading(null))

            try {
                val faceToFaceSalePixUrlEither = generateFaceToFaceSalePixUseCase(salePix)
                val resource: Resource<FaceToFaceSalePixLink> = when (faceToFaceSalePixUrlEither) {
                    is Either.Right -> {
                        // The link is stored on the sale before success is posted, so observers
                        // reacting to success can read it from the sale.
                        salePix.pixLink = faceToFaceSalePixUrlEither.value
                        Resource.success(faceToFaceSalePixUrlEither.value)
                    }
                    is Either.Left -> Resource.error(faceToFaceSalePixUrlEither.value, null)
                }
                linkLiveData.postValue(resource)
            } catch (e: Exception) {
                linkLiveData.postValue(Resource.error(SalePixFailure.BackendFailure, null))
            }
        }
    }

    fun getLink(isFirstTime: Boolean = true): LiveData<Resource<FaceToFaceSalePixLink>> {
        // A fresh LiveData keeps observers from receiving a link from an earlier request
        if (isFirstTime) linkLiveData = MutableLiveData()
        return linkLiveData
    }

    fun addUserPixKey(faceToFaceSalePix: FaceToFaceSalePix, createdUserPixKey: UserPixKey) {
        // This is null if the last posted value was loading or an error, or if a posted value has
        // not yet been applied.
        val currentToggle = mutableServiceToggle.value?.data
        currentToggle?.also { serviceToggle ->
            serviceToggle.setNextStep(NextStepEnum.REVIEW)
            serviceToggle.getUserPixKeys()?.add(createdUserPixKey)
            faceToFaceSalePix.userPixKeys = serviceToggle.getUserPixKeys()
        }
        // This runs even when currentToggle is null, so observers can receive a success whose data
        // is null.
        mutableServiceToggle.postValue(Resource.success(currentToggle))
    }
}
