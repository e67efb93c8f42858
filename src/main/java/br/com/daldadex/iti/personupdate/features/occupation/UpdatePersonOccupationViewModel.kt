package br.com.daldadex.iti.personupdate.features.occupation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationBO
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationListBO
import br.com.daldadex.iti.personupdate.domain.occupation.usecase.GetOccupationUseCase
import br.com.daldadex.iti.personupdate.domain.occupation.usecase.UpdateOccupationUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Permite a atualização da atividade do cliente.
 *
 * @property completion notifica o fim da validação de acesso à tela
 * @property updateCompleted notifica o fim da atualização da atividade
 * @property failure notifica uma falha ocorrida durante a requisição
 * @property loading alterna o indicador de carregamento. Exibe no início de uma requisição e oculta-o em seu final.
 */
class UpdatePersonOccupationViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val getOccupationUseCase: GetOccupationUseCase,
    private val updateOccupationUseCase: UpdateOccupationUseCase,
    private val getFacialBiometryStatusUseCase: GetFacialBiometryStatusUseCase,
    private val personUpdateSessionUtil: PersonUpdateSessionUtil,
    private val updateOccupationIsEnabled: Boolean,
    private val checkBiometryValidity: Boolean
): ViewModel() {

    private var selectedOccupation: OccupationBO? = null
    private var client: ClientModel? = null

    /**
     * This is set by onFailure and cleared at the start of each update or after a successful load.
     */
    private var failureReported = false

    private val occupationList = MutableLiveData<List<OccupationBO>>()
    private val completionData = MutableLiveData<Boolean>()
    private val updateCompletedData = MutableLiveData<Boolean>()
    private val failureData = MutableLiveData<Failure>()
    private val loadingData = MutableLiveData<Boolean>()

    val occupations: LiveData<List<OccupationBO>> = occupationList
    val completion: LiveData<Boolean> = completionData
    val updateCompleted: LiveData<Boolean> = updateCompletedData
    val failure: LiveData<Failure> = failureData
    val loading: LiveData<Boolean> = loadingData

    /**
     * Inicializa a validação de acesso à tela.<br>
     * Caso o cliente possa atualizar suas informações:<br>
     * Executa as chamadas necessárias a partir da [getPersonUseCase], [checkBiometryStatus] e [getOccupationUseCase].<br>
     * Atualiza o status da view assegurando a conclusão de todas as requisições:<br>
     * Com sucesso: chama [handleInitResult];<br>
     * Sem sucesso: notifica a falha através do evento [failure] e chama [onFailure].<br>
     *
     * Caso a atualização não seja possível:<br>
     * Notifica o evento [completion].<br>
     */
    fun init() {
        viewModelScope.launch {
            if (!updateOccupationIsEnabled) {
                // When the feature is disabled, no request is made and loading is never toggled.
                // The view only receives completion.
                completionData.value = true
            } else {
                loadingData.value = true
                val personDeferred = async {
                    getPersonUseCase.execute()
                }
                val biometryDeferred = async {
                    checkBiometryStatus()
                }
                val occupationDeferred = async {
                    getOccupationUseCase.execute()
                }
                // All three requests run concurrently. Awaiting them in this order only decides
                // when the results are read, so person and occupation errors are handled after
                // biometry.
                val person = personDeferred.await()
                val biometry = biometryDeferred.await()
                val occupation = occupationDeferred.await()

                // When biometry fails, the person and occupation results are discarded. The
                // failure was already reported and loading cleared inside checkBiometryStatus, so
                // nothing else is emitted.
                if (biometry) {
                    handleInitResult(person, occupation)
                }
            }
        }
    }

    /**
     * Caso a verificação de biometria esteja habilitada:<br>
     * Utiliza [getFacialBiometryStatusUseCase] para obter o status da biometria.<br>
     * Retorna verdadeiro apenas se estiver concluído.
     *
     * Caso a verificação de biometria não esteja habilitada:<br>
     * Retorna verdadeiro.
     */
    private suspend fun checkBiometryStatus(): Boolean {
        if (!checkBiometryValidity) {
            return true
        }

        val params = GetFacialBiometryStatusUseCase.Params(
            sessionToken = personUpdateSessionUtil.getSessionToken()
        )
        return when (val result = getFacialBiometryStatusUseCase.execute(params = params)) {
            is UpdatePersonResult.Complete -> {
                true
            }
            is UpdatePersonResult.Error -> {
                // Any error other than InvalidFacialBiometry is reported as the generic
                // InitFailure.
                onFailure((result.failure as? Failure.InvalidFacialBiometry) ?: Failure.InitFailure)
                false
            }
        }

    }

    /**
     * Trata o resultado da chamada [init].
     *
     * Com sucesso:<br>
     * Chama [setClient] e [setOccupationList].
     *
     * Sem sucesso:<br>
     * Chama [onFailure].
     */
    private fun handleInitResult(
        result: UpdatePersonResult<ClientModel>,
        occupationResult: UpdatePersonResult<OccupationListBO>
    ) {
        // Both results must be Complete. If either fails, a single InitFailure is reported.
        return if (result is UpdatePersonResult.Complete && occupationResult is UpdatePersonResult.Complete) {
            setClient(result.value)
            setOccupationList(occupationResult.value)
        } else {
            onFailure(Failure.InitFailure)
        }
    }

    /**
     * Atualiza os dados do cliente.
     */
    private fun setClient(model: ClientModel) {
        client = model
    }

    /**
     * Atualiza a lista de atividades possíveis.<br>
     * Define o estado da view de carregamento como desatualizado.
     * @param bo objeto de negócio com as atividades possíveis.
     */
    private fun setOccupationList(bo: OccupationListBO) {
        // A missing occupation list is published as an empty list.
        occupationList.value = bo.occupations.orEmpty()
        loadingData.value = false
        // This is reset after a successful load so that a later update failure can still be
        // reported.
        failureReported = false
    }

    /**
     * Seleciona uma atividade.
     * @param occupation atividade selecionada.
     */
    fun selectOccupation(occupation: OccupationBO) {
        selectedOccupation = occupation
    }

    /**
     * Executa a atualização da atividade do cliente.<br>
     * Atualiza o status da view para carregando, assegurando a conclusão da requisição:<br>
     * Com sucesso: chama [onUpdateCompleted];<br>
     * Sem sucesso: chama [onFailure].
     */
    fun sendUpdate() {
        viewModelScope.launch {
            // Without a selected occupation or a loaded client, the call silently does nothing and
            // loading is never shown.
            val bo = selectedOccupation ?: return@launch
            val currentClient = client ?: return@launch
            loadingData.value = true
            // This is reset so that a failure from this update is shown even if an init failure
            // was reported earlier.
            failureReported = false

            val params =
                UpdateOccupationUseCase.Params(client = currentClient.copy(occupation = bo.id))
            val result = updateOccupationUseCase.execute(params = params)
            result.handleResult(
                { onUpdateCompleted() },
                ::onFailure
            )
        }
    }

    /**
     * Define o estado da view de carregamento como desatualizado.<br>
     * Notifica o evento [updateCompleted].
     */
    private fun onUpdateCompleted() {
        updateCompletedData.value = true
        // updateCompleted is never set back to false by this class.
        loadingData.value = false
    }

    /**
     * Notifica o evento [failure] e atualiza o status da view ao reportar a falha [failure].
     */
    private fun onFailure(failure: Failure) {
        // Only the first failure since the last reset reaches the view. During init, a biometry
        // error is reported here, and a later failure from the same round is ignored.
        if (!failureReported) {
            failureReported = true
            loadingData.value = false
            failureData.value = failure
        }
    }
}
