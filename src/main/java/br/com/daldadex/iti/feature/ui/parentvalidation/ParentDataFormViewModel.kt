/*
 * Sends the parent form's screen events to OnboardTracker under one form name and saves the form's
 * values into the stored onboarding user data. Saving is a read-then-write chain: it reads the
 * current data, replaces its responsible and writes it back. Success is tracked as a completed
 * step, and any failure is posted to saveError.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.ResponsibleBO
import br.com.daldadex.iti.feature.domain.model.ResponsibleDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * Passed with every tracker event of this screen, which groups all of them under one form.
 */
private const val PARENT_FORM_NAME = "dadosresponsavel"

/** The view model of the parent's data form of a minor's onboarding. */
internal class ParentDataFormViewModel(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel() {

    private val saveError = MutableLiveData<Throwable?>()
    /** The last failure of saveResponsible, null after clearErrors. */
    fun getSaveError(): LiveData<Throwable?> = saveError

    fun start() = onboardTracker.onboardStarted(PARENT_FORM_NAME)

    fun onBackClick() = onboardTracker.onboardFieldFilled(PARENT_FORM_NAME)

    fun onExitClick() = onboardTracker.onboardStepSkipped(PARENT_FORM_NAME)

    fun clearErrors() {
        // setValue needs the main thread, unlike the postValue used by the failure path of
        // saveResponsible.
        saveError.value = null
    }

    /** Records a filled field of the form (nome, Profissao, renda, dtnasc). */
    fun markFieldEmpty(field: String) = onboardTracker.onboardFieldError(PARENT_FORM_NAME, field)

    /**
     * Stores the parent's data in the onboarding user data, keeping the CPF that
     * ParentValidationActivity saved before.
     */
    fun saveResponsible(responsible: ResponsibleBO) {
        getOnboardUserDataUseCase.getOnboardUserData().flatMap { userData ->
            val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userData).apply {
                // Only the responsible is replaced. Its documentNumber comes from the responsible
                // already stored, or is an empty string when none is stored.
                this.responsible = ResponsibleDTO(
                    documentNumber = userData.responsible?.documentNumber.orEmpty(),
                    name = responsible.name,
                    birthdate = responsible.birthdate,
                    occupation = responsible.occupation,
                    income = responsible.income
                )
            }
            // The write runs only after the read succeeds. A failure of either step reaches the
            // error callback, and the subscription is kept in the base class's
            // compositeDisposable.
            updateOnboardUserDataUseCase.updateOnboardUserData(userOnboardDTO)
        }.subscribe(
            { onboardTracker.onboardStepCompleted(PARENT_FORM_NAME) },
            { saveError.postValue(it) }
        ).also { compositeDisposable.add(it) }
    }
}
