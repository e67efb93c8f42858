/*
 * Runs the account-cancellation check and publishes its outcome as a LiveData state: loading
 * first, then restricted, unrestricted or error. When the result arrives, restricted features
 * whose deeplink is "possui-adquirencia" first get their flag and text rewritten from the stored
 * consent. Only after that is the result tested for restrictions. If restrictions remain, parsable
 * balances are pushed into the session before the restricted feature list is emitted.
 * acquireConsent writes the same consent that the next check reads.
 */
package br.com.daldadex.iti.deleteaccount.presentation.redirection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.deleteaccount.domain.models.DeleteAccountValidationBO
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO
import br.com.daldadex.iti.deleteaccount.domain.usecase.CancellationVerificationUseCase
import br.com.daldadex.iti.deleteaccount.domain.usecase.HasConsentAcquireUseCase
import br.com.daldadex.iti.deleteaccount.domain.usecase.SetAcquiringConsentUseCase
import br.com.daldadex.iti.deleteaccount.presentation.state.DeleteAccountResponseState
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import br.com.daldadex.iti.deleteaccount.provider.TextProvider
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalize

internal class DeleteAccountRedirectionViewModel(
    private val cancellationVerificationUseCase: CancellationVerificationUseCase,
    private val hasConsentAcquireUseCase: HasConsentAcquireUseCase,
    private val setAcquiringConsentUseCase: SetAcquiringConsentUseCase,
    private val sessionProvider: DeleteAccountSessionProvider,
    private val textProvider: TextProvider
) : BaseViewModel() {

    /**
     * Only this class writes the state; observers see it through the read-only state property.
     */
    private val mutableState = MutableLiveData<DeleteAccountResponseState>()
    val state: LiveData<DeleteAccountResponseState> = mutableState

    fun checkAccountRestrictions() {
        // The subscription is kept in compositeDisposable rather than discarded.
        compositeDisposable.add(
            cancellationVerificationUseCase.execute()
                .doOnSubscribe { mutableState.value = DeleteAccountResponseState.LoadingVerification }
                .subscribe(
                    {
                        // This must run before hasRestrictions: it is the only step here that can
                        // clear a feature's flag.
                        it.features.applyAcquiringFlags()
                        if (it.hasRestrictions()) {
                            // Balances are stored only on the restricted path; an unrestricted
                            // result leaves the session untouched.
                            it.features.saveBalances()
                            mutableState.value = DeleteAccountResponseState.HasRestrictions(it.features)
                        } else {
                            mutableState.value = DeleteAccountResponseState.HasNoRestrictions(it.cancellationReasons)
                        }
                    },
                    {
                        mutableState.value = DeleteAccountResponseState.StateError(it)
                    }
                )
        )
    }

    fun canCancel() = cancellationVerificationUseCase.canCancel()

    fun acquireConsent() {
        setAcquiringConsentUseCase.execute()
    }

    private fun hasConsentAcquired() = hasConsentAcquireUseCase.execute()

    /**
     * Keeps the backend description while the feature is restricted, and otherwise uses the
     * provider's no-pendencies text.
     */
    private fun FeatureBO.getDisplayValue() = if (this.hasRestriction) description else textProvider.getNoPendenciesText()

    private fun List<FeatureBO>.applyAcquiringFlags() {
        forEach { feature ->
            if (feature.deeplink == "possui-adquirencia" && feature.hasRestriction) {
                // The flag becomes the consent lookup result. When that result is false, the
                // feature no longer counts in hasRestrictions.
                feature.hasRestriction = hasConsentAcquired()
                // This must follow the flag update, because getDisplayValue reads the new
                // hasRestriction.
                feature.description = feature.getDisplayValue()
            }
        }
    }

    private fun List<FeatureBO>.saveBalances() {
        forEach { feature ->
            if (feature.hasBalance()) {
                sessionProvider.setSessionValue(feature.description.normalize().trim().toDouble())
            }
        }
    }

    /**
     * Both conditions must hold. A false top-level flag, an empty list or all features unflagged
     * each give false.
     */
    private fun DeleteAccountValidationBO.hasRestrictions(): Boolean =
        restrictions && features.any { feature -> feature.hasRestriction }

    /**
     * True only for the "possui-saldo-na-conta" deeplink with a description that parses as a
     * number after normalize and trim.
     */
    private fun FeatureBO.hasBalance(): Boolean {
        val isBalanceFeature = deeplink == "possui-saldo-na-conta"
        val balance = description.normalize().trim().toDoubleOrNull()
        return isBalanceFeature && balance != null
    }

    companion object
}
