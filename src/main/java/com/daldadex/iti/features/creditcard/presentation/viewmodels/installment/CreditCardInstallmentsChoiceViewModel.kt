/*
 * Loads two statement toggles and the card's taxes and fees together. It then publishes whether
 * installment and agreement are on, plus their charge texts, as one InstallmentsStateData. zipWith
 * combines the two results into a ViewData only when both calls succeed; a failure in either goes
 * to publishError instead. publishChoices then resolves the toggle states and the charges. When
 * either toggle is absent, resolveToggles posts an error, and the success that follows carries
 * both features disabled.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.CreditCardTaxesAndFeesResponse
import com.daldadex.iti.features.creditcard.data.model.hasToggle
import com.daldadex.iti.features.creditcard.domain.usecases.GetTaxesAndFeesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.ToggleMapperFactory
import javax.inject.Inject

class CreditCardInstallmentsChoiceViewModel @Inject constructor(
    private val installmentsToggleUseCase: GetTogglesUseCase,
    private val taxesAndFeesUseCase: GetTaxesAndFeesUseCase,
) : BaseViewModel() {

    companion object {
        /**
         * The same ids are repeated as literals in resolveToggles and in the two find helpers, so
         * renaming one means changing every copy.
         */
        private val installmentToggleKeys: List<String> =
            listOf(
                "STATEMENT_AGREEMENT",
                "STATEMENT_INSTALLMENT",
            )
    }

    private val choiceState = MutableLiveData<StateResponse<InstallmentsStateData>>()

    val choiceResult: MutableLiveData<StateResponse<InstallmentsStateData>> get() = choiceState

    fun loadChoices() {
        compositeDisposable.add(
            installmentsToggleUseCase.execute(GetTogglesUseCase.Params(installmentToggleKeys))
                .zipWith(
                    taxesAndFeesUseCase.execute(),
                    ::combineViewData,
                )
                .doOnSubscribe { showLoading() }
                .subscribe(::publishChoices, ::publishError),
        )
    }

    private fun combineViewData(
        toggles: List<ToggleResponse>,
        taxesAndFees: CreditCardTaxesAndFeesResponse,
    ): ViewData = ViewData(
        installmentsData = toggles,
        chargesData = taxesAndFees,
    )

    private fun showLoading() {
        choiceState.postValue(StateLoading())
    }

    private fun publishChoices(data: ViewData): ViewData {
        choiceState.postSuccess(
            InstallmentsStateData(
                installment = resolveToggles(data.installmentsData).first,
                agreement = resolveToggles(data.installmentsData).second,
                chargesData = Charges(
                    agreementCharges = resolveCharges(data.chargesData).first,
                    installmentInterest = resolveCharges(data.chargesData).second,
                ),
            ),
        )
        return data
    }


    /**
     * Returns (installment, agreement) in that order, the reverse of the key list. For example,
     * when both ids are present, each toggle's mapped state is returned. If only
     * STATEMENT_AGREEMENT is present, it posts an error and returns (InstallmentDisabled,
     * AgreementDisabled).
     */
    fun resolveToggles(toggles: List<ToggleResponse>): Pair<ToggleState, ToggleState> {
        return if (
            toggles.hasToggle("STATEMENT_AGREEMENT") &&
            toggles.hasToggle("STATEMENT_INSTALLMENT")
        ) {
            Pair(
                first = toggles.findInstallmentToggle().state,
                second = toggles.findAgreementToggle().state,
            )
        } else {
            publishError(NullPointerException("Toggles de parcelamento nao encontrada"))
            Pair(
                first = InstallmentDisabled,
                second = AgreementDisabled,
            )
        }
    }

    private fun List<ToggleResponse>.findAgreementToggle(): ToggleData {
        // first throws NoSuchElementException when nothing matches; this line is reached only
        // after hasToggle has been checked for the same id.
        val response = first { response ->
            response.id == "STATEMENT_AGREEMENT"
        }

        // ToggleMapperFactory picks the mapper from the toggle's id, and that mapper builds the
        // ToggleData whose state resolveToggles reads.
        return ToggleMapperFactory.mapperFor(response.id).toData(response)
    }

    private fun List<ToggleResponse>.findInstallmentToggle(): ToggleData {
        val response = first { response ->
            response.id == "STATEMENT_INSTALLMENT"
        }

        return ToggleMapperFactory.mapperFor(response.id).toData(response)
    }

    /**
     * Agreement charges stay null when absent, while installment interest falls back to an empty
     * string. For example, a response with no installmentCharges gives (the agreement value or
     * null, "").
     */
    fun resolveCharges(chargesData: CreditCardTaxesAndFeesResponse): Pair<String?, String> =
        Pair(
            first = chargesData.agreementCharges?.value,
            second = chargesData.installmentCharges?.installmentInterest.orEmpty(),
        )

    private fun publishError(throwable: Throwable) {
        // Network errors post empty; every other error, including the missing-toggle one from
        // resolveToggles, posts as an error.
        if (throwable.isNetworkError()) {
            choiceState.postEmpty()
        } else {
            choiceState.postError(throwable)
        }
    }

    /**
     * Pairs the two raw responses; it exists only between zipWith and publishChoices.
     */
    data class ViewData(
        val installmentsData: List<ToggleResponse>,
        val chargesData: CreditCardTaxesAndFeesResponse,
    )

    data class InstallmentsStateData(
        val installment: ToggleState,
        val agreement: ToggleState,
        val chargesData: Charges,
    )

    /**
     * agreementCharges is nullable but installmentInterest is not, matching the fallbacks in
     * resolveCharges.
     */
    data class Charges(
        val agreementCharges: String?,
        val installmentInterest: String,
    )
}
