/*
 * Backs a limits screen with two independent loads whose subscriptions are added to the inherited
 * disposables. loadFilteredLimits fetches a fixed set of limit types and posts the outcome to
 * limitsState, which the mediator maps through the mapper into viewState. checkDigitalWithdrawal
 * first decides eligibility from the whitelist and the feature flags, then either loads
 * digital-withdrawal limits into digitalWithdrawalState or posts a disabled state. With the limits
 * flag off, viewState starts as LimitsDisabled and loadFilteredLimits does nothing.
 */
package com.daldadex.iti.flows.limits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase
import com.daldadex.iti.core.StateDisabled
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.domain.limits.usecases.DigitalWithdrawalLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.GetFilteredLimitsUseCase
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsDigitalWithdrawalResponse
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.flows.limits.mapper.LimitsInfoProfileMapper
import com.daldadex.iti.flows.limits.model.LimitDigitalWithdrawalAvailableData
import com.daldadex.iti.flows.limits.model.LimitsDigitalWithdrawal
import com.daldadex.iti.flows.limits.model.LimitsDisabled
import com.daldadex.iti.flows.limits.model.LimitsInfoProfileViewState
import com.daldadex.iti.flows.limits.model.LoadingData
import com.daldadex.iti.flows.limits.model.NoData
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class LimitsInfoProfileViewModel @Inject constructor(
    private val getFilteredLimitsUseCase: GetFilteredLimitsUseCase,
    private val getDigitalWithdrawalLimitsUseCase: DigitalWithdrawalLimitsUseCase,
    private val validateWithdrawalWhitelistUseCase: ValidateWithdrawalWhitelistUseCase,
    mapper: LimitsInfoProfileMapper,
    @Named("feat_limites")
    private val enabled: Boolean,
    @Named("feat_hub_digital_withdrawal")
    private val digitalWithdrawalEnabled: Boolean,
    @Named("feat_exibe_taxas_limites_cof")
    private val feeCofEnabled: Boolean
) : BaseViewModel() {

    /**
     * Written only through postSuccess and postError, by both the limits load and the eligibility
     * error path.
     */
    private val limitsState = MutableLiveData<StateResponse<List<LimitsResponse>>>()
    /**
     * Every value posted to limitsState is mapped and replaces whatever viewState currently holds.
     */
    private val viewState = MediatorLiveData<LimitsInfoProfileViewState>()
    private val digitalWithdrawalState = MutableLiveData<StateResponse<LimitsDigitalWithdrawal>>()

    init {
        // The mapper is a plain constructor parameter, not a field, so it is captured here and
        // passed into each callback.
        viewState.addSource(limitsState) { onLimitsResponse(mapper, it) }
        // Set after addSource so the initial state is in place before any load; loadFilteredLimits
        // returns early in this case and never overwrites it.
        if (!enabled) viewState.value = LimitsDisabled
    }

    val getDigitalWithdrawalState: LiveData<StateResponse<LimitsDigitalWithdrawal>>
        get() = digitalWithdrawalState

    val getViewState: LiveData<LimitsInfoProfileViewState>
        get() = viewState

    private fun onLimitsResponse(
        mapper: LimitsInfoProfileMapper,
        response: StateResponse<List<LimitsResponse>>?
    ) {
        // A null response maps to NoData.
        viewState.value = response?.let { mapper.mapState(it) } ?: NoData
    }

    fun loadFilteredLimits() {
        if (!enabled) return
        // Set synchronously, while the result arrives later through postSuccess or postError and
        // then replaces LoadingData through the mediator.
        viewState.value = LoadingData
        disposables.add(
            getFilteredLimitsUseCase.execute(
                GetFilteredLimitsUseCase.Params(SUPPORTED_LIMIT_TYPES)
            ).subscribe(
                { limits -> onLimitsLoaded(limits) },
                { e -> onLimitsError(e) }
            )
        )
    }

    private fun onLimitsLoaded(list: List<LimitsResponse>) {
        limitsState.postSuccess(list)
    }

    private fun onLimitsError(error: Throwable) {
        limitsState.postError(error)
    }

    /**
     * Does not depend on loadFilteredLimits and can be called in either order.
     */
    fun checkDigitalWithdrawal() {
        disposables.add(
            fetchWithdrawalWhitelist()
                .subscribe(
                    { shouldDisplay -> onEligibilityChecked(shouldDisplay) },
                    { error -> onEligibilityError(error) }
                )
        )
    }

    private fun onEligibilityChecked(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            // Loading is posted only after eligibility is confirmed, so an ineligible user never
            // sees a loading state.
            digitalWithdrawalState.postValue(StateLoading())
            disposables.add(
                getDigitalWithdrawalLimitsUseCase.execute()
                    .subscribe(
                        { limits -> onDigitalWithdrawalLoaded(limits) },
                        { e -> onDigitalWithdrawalError(e) }
                    )
            )
        } else {
            // The view can tell an ineligible user from a load failure because this path posts
            // StateDisabled and not an error.
            digitalWithdrawalState.postValue(StateDisabled())
        }
    }

    private fun onDigitalWithdrawalLoaded(response: LimitsDigitalWithdrawalResponse) {
        digitalWithdrawalState.postSuccess(mapToAvailableData(response))
    }

    private fun onDigitalWithdrawalError(error: Throwable) {
        // The failure is posted on digitalWithdrawalState, replacing the loading state.
        // limitsState is not updated here.
        digitalWithdrawalState.postError(error)
    }

    private fun onEligibilityError(error: Throwable) {
        // Posted on limitsState. digitalWithdrawalState
        // receives nothing for this failure.
        limitsState.postError(error)
    }

    fun isFeeCofEnabled(): Boolean = feeCofEnabled

    // Falls back to the feature flags alone when the whitelist check fails.
    private fun fetchWithdrawalWhitelist(): Single<Boolean> {
        // onErrorReturn runs before map, so a fallback value also passes through the flag checks.
        // With both flags on, whitelist false gives false and a whitelist error gives true. With
        // either flag off, every outcome is false.
        return validateWithdrawalWhitelistUseCase.execute()
            .onErrorReturn { digitalWithdrawalEnabled && enabled }
            .map { isInWhitelist -> digitalWithdrawalEnabled && isInWhitelist && enabled }
    }

    private fun mapToAvailableData(
        response: LimitsDigitalWithdrawalResponse
    ): LimitDigitalWithdrawalAvailableData {
        // Either part may be null, and each field taken from a null part is then null.
        val limits = response.limits
        val taxes = response.taxes
        return LimitDigitalWithdrawalAvailableData(
            amountInUseTED = limits?.amountInUseTED,
            amountLimitTED = limits?.amountLimitTED,
            availableAmountTED = limits?.availableAmountTED,
            maxAmountWithdrawal = limits?.maxAmountWithdrawal,
            amountInUseWithdrawal = limits?.amountInUseWithdrawal,
            availableAmountWithdrawal = limits?.availableAmountWithdrawal,
            taxAmount = taxes?.taxAmount,
            taxFreeWithdrawals = taxes?.taxFreeWithdrawals,
            taxFreeWithdrawalsRemaining = taxes?.taxFreeWithdrawalsRemaining
        )
    }

    companion object {
        /**
         * These seven types are sent as the filter on each loadFilteredLimits call.
         */
        private val SUPPORTED_LIMIT_TYPES = listOf(
            LimitType.MaxValueForP2PPeerDay,
            LimitType.MaxBankSlipPeerDay,
            LimitType.MaxValueForItauCardPeerDaySingle,
            LimitType.MaxValueForOthersCardPeerDaySingle,
            LimitType.MaxValueBankSlipPeerMonth,
            LimitType.MaxValueCardTransactions,
            LimitType.MaxChangeOrWithdrawLimit
        )
    }
}
