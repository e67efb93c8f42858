/*
 * Runs the sale-link review screen by loading the service toggle, installment options and link
 * expiration options, and then generating the link. Each action starts a coroutine on
 * viewModelScope with scopeIO added, posts a loading Resource, calls one use case and posts
 * success or error to its own MutableLiveData. A failure returned as Either.Left is passed
 * through, while any thrown Exception becomes SaleLinkFailure.BackendFailure. The installment and
 * expiration fetches also write default choices into the SaleLink they receive, so createSaleLink
 * should get that same object. By default, each LiveData getter swaps in a new holder, so the
 * screen should get and observe it before starting the matching fetch.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.models.Link
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption
import br.com.daldadex.iti.salelink.domain.models.Resource
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle
import br.com.daldadex.iti.salelink.domain.usecases.FetchInstallmentOptionsUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchLinkExpirationTimesOptionsUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.salelink.domain.usecases.GenerateSaleLinkUseCase
import br.com.daldadex.iti.salelink.enums.EditStepEnum
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class SaleLinkReviewViewModel(
    private val scopeIO: CoroutineContext,
    private val fetchServiceToggleUseCase: FetchServiceToggleUseCase,
    private val fetchInstallmentOptionsUseCase: FetchInstallmentOptionsUseCase,
    private val fetchLinkExpirationTimesOptionsUseCase: FetchLinkExpirationTimesOptionsUseCase,
    private val generateSaleLinkUseCase: GenerateSaleLinkUseCase
) : ViewModel() {

    /**
     * These are var so the getters can replace them. Coroutines read the field when they post, so
     * a post made after a reset goes to the new holder.
     */
    private var serviceToggleLiveData = MutableLiveData<Resource<ServiceToggle>>()
    private var installmentOptionsLiveData = MutableLiveData<Resource<List<InstallmentOption>>>()
    private var expirationTimeOptionsLiveData = MutableLiveData<Resource<List<LinkExpirationTimeOption>>>()
    private var linkLiveData = MutableLiveData<Resource<Link>>()
    /**
     * Cached list from the last successful expiration fetch; it stays empty until one succeeds.
     */
    private var expirationTimeOptions: List<LinkExpirationTimeOption> = emptyList()

    fun getExpirationTimeOptions(): List<LinkExpirationTimeOption> {
        return expirationTimeOptions
    }

    var editStep: EditStepEnum? = null

    fun fetchServiceToggle() {
        viewModelScope.launch(scopeIO) {
            // postValue is used because the coroutine may run off the main thread. If loading and
            // the result are posted close together, observers may see only the result.
            serviceToggleLiveData.postValue(Resource.loading(null))
            try {
                when (val result: Either<SaleLinkFailure, ServiceToggle> = fetchServiceToggleUseCase.fetchServiceToggle()) {
                    is Either.Right -> serviceToggleLiveData.postValue(Resource.success(result.value))
                    is Either.Left -> serviceToggleLiveData.postValue(Resource.error(result.value, null))
                }
            } catch (exception: Exception) {
                // Any thrown Exception is reported the same way, so observers cannot tell a thrown
                // exception from a backend failure returned as Left.
                serviceToggleLiveData.postValue(Resource.error(SaleLinkFailure.BackendFailure, null))
            }
        }
    }

    fun fetchInstallmentOptions(saleLink: SaleLink) {
        viewModelScope.launch(scopeIO) {
            installmentOptionsLiveData.postValue(Resource.loading(null))
            try {
                when (val result: Either<SaleLinkFailure, List<InstallmentOption>> = fetchInstallmentOptionsUseCase.fetchInstallmentOptions(saleLink.amount)) {
                    is Either.Right -> {
                        // No installment chosen yet: default to the first option
                        if (saleLink.installmentIndex == -1)
                            // An index of -1 becomes 0, so the first option is chosen. An index
                            // already set, such as 2, is kept as it is.
                            saleLink.installmentIndex += 1
                        // An empty list, or a kept index past the end (such as 3 with three
                        // options), throws here. The catch below then reports BackendFailure
                        // instead of success.
                        saleLink.installmentOption = result.value[saleLink.installmentIndex]
                        installmentOptionsLiveData.postValue(Resource.success(result.value))
                    }
                    is Either.Left -> installmentOptionsLiveData.postValue(Resource.error(result.value, null))
                }
            } catch (exception: Exception) {
                installmentOptionsLiveData.postValue(Resource.error(SaleLinkFailure.BackendFailure, null))
            }
        }
    }

    fun fetchLinkExpirationTimeOptions(saleLink: SaleLink) {
        viewModelScope.launch(scopeIO) {
            expirationTimeOptionsLiveData.postValue(Resource.loading(null))
            try {
                when (val result: Either<SaleLinkFailure, List<LinkExpirationTimeOption>> = fetchLinkExpirationTimesOptionsUseCase.fetchLinkExpirationTimesOptions()) {
                    is Either.Right -> {
                        // The cache is written before the SaleLink is updated, because the next
                        // line reads it through the getter.
                        expirationTimeOptions = result.value
                        // Each success replaces any earlier choice with the first option, or with
                        // null when the list is empty.
                        saleLink.linkExpirationTimeOption = getExpirationTimeOptions().firstOrNull()
                        expirationTimeOptionsLiveData.postValue(Resource.success(result.value))
                    }
                    is Either.Left -> expirationTimeOptionsLiveData.postValue(Resource.error(result.value, null))
                }
            } catch (exception: Exception) {
                expirationTimeOptionsLiveData.postValue(Resource.error(SaleLinkFailure.BackendFailure, null))
            }
        }
    }

    fun createSaleLink(saleLink: SaleLink) {
        viewModelScope.launch(scopeIO) {
            linkLiveData.postValue(Resource.loading(null))
            try {
                // The SaleLink is sent as given, with whatever installment and expiration defaults
                // the earlier fetches wrote into it.
                when (val result: Either<SaleLinkFailure, Link> = generateSaleLinkUseCase.generateSaleLink(saleLink)) {
                    is Either.Right -> linkLiveData.postValue(Resource.success(result.value))
                    is Either.Left -> linkLiveData.postValue(Resource.error(result.value, null))
                }
            } catch (exception: Exception) {
                linkLiveData.postValue(Resource.error(SaleLinkFailure.BackendFailure, null))
            }
        }
    }

    fun getServiceToggleLiveData(resetValue: Boolean = true): LiveData<Resource<ServiceToggle>> {
        if (resetValue) {
            // A fresh holder has no value, so a new observer does not immediately receive a result
            // left over from an earlier call. Pass false to keep and re-observe the current
            // holder.
            serviceToggleLiveData = MutableLiveData()
        }
        return serviceToggleLiveData
    }

    fun getInstallmentOptionsLiveData(resetValue: Boolean = true): LiveData<Resource<List<InstallmentOption>>> {
        if (resetValue) {
            // Resetting after fetchInstallmentOptions has started but before it posts means the
            // new holder still receives that result.
            installmentOptionsLiveData = MutableLiveData()
        }
        return installmentOptionsLiveData
    }

    fun getExpirationTimeOptionsLiveData(resetValue: Boolean = true): LiveData<Resource<List<LinkExpirationTimeOption>>> {
        if (resetValue) {
            expirationTimeOptionsLiveData = MutableLiveData()
        }
        return expirationTimeOptionsLiveData
    }

    fun getLinkLiveData(resetValue: Boolean = true): LiveData<Resource<Link>> {
        if (resetValue) {
            // Resetting here means that, after a screen is recreated, a link generated earlier is
            // not delivered again.
            linkLiveData = MutableLiveData()
        }
        return linkLiveData
    }
}
