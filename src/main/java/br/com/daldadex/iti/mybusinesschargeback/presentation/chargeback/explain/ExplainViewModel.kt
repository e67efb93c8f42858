/*
 * Loads intro content for the explain screen and exposes it as one observable UI state.
 * getIntroPayload launches a coroutine in viewModelScope that collects the intro use case's flow
 * and maps each Result onto state. The screen observes state and then calls getIntroPayload.
 * setSharedPreferenceEdit only forwards a flag to the preference use case and never touches state.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.explain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinesschargeback.data.model.intro.ChargeBackIntroVO
import br.com.daldadex.iti.mybusinesschargeback.domain.intro.ChargebackIntroUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.sharedpreference.SharedPreferenceEditContestationUseCase
import br.com.daldadex.iti.mybusinesschargeback.result.ResourceUi
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import com.elrerix.core.extensions.mapInto
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ExplainViewModel(
  private val sharedPreferenceEditContestationUseCase: SharedPreferenceEditContestationUseCase,
  private val introUseCase: ChargebackIntroUseCase
) : ViewModel() {

  /**
   * Starts at InitialState, so observers see a value before any load begins. Only this class
   * writes to it.
   */
  private val mutableState = MutableStateFlow<ResourceUi<ChargeBackIntroVO>>(ResourceUi.InitialState)
  val state: StateFlow<ResourceUi<ChargeBackIntroVO>> = mutableState

  fun setSharedPreferenceEdit(value: Boolean) {
    sharedPreferenceEditContestationUseCase.edit(value)
  }

  /**
   * Each call starts a new collection, so repeated calls run in parallel and write to the same
   * state.
   */
  fun getIntroPayload() {

    viewModelScope.launch {
      introUseCase.execute().collect { result ->
        when (result) {
          Result.Loading -> { mutableState.value = ResourceUi.Loading }
          is Result.Success -> {
            val payload = result.data
            if (payload != null) {
              // The payload splits into intro data and a code. Intro data takes priority when both
              // are present, and a payload with neither becomes an error.
              val (introData, code) = payload
              if (introData == null && code == null) {
                mutableState.value =
                  ResourceUi.Error(InvalidParameterException("Not found what was expected"))
              } else if (introData != null) {
                // mapInto converts introData into a new ChargeBackIntroVO.
                mutableState.value =
                  ResourceUi.Success(introData.mapInto(ChargeBackIntroVO()))
              } else {
                // Reached only when introData is null and code is not, so code is non-null here.
                mutableState.value =
                  ResourceUi.SuccessCode(code)
              }
            } else {
              // A null payload inside a success result is handled the same way as an empty one.
              mutableState.value =
                ResourceUi.Error(InvalidParameterException("Not found what was expected"))
            }
          }
          is Result.Error -> {
            mutableState.value = ResourceUi.Error(result.exception)
          }
        }
      }
    }
  }
}
