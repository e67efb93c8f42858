/*
 * Drives a login screen by publishing LoginState values through loginState. executeLogin sets
 * Loading(true) and calls the repository login. On success it chains a menu fetch, publishes
 * LoginRequestSuccess, and then fetches an STS token in the background, handing it to
 * updateStsToken on the IO dispatcher. Any exception from login or the menu fetch goes to
 * onLoginError, which clears loading and publishes LoginRequestFailure. Listing and selecting
 * environments publish their own states right away. A companion routine builds the log tag with a
 * pair-wise char cipher under a shared lock.
 */
package br.com.daldadex.iti.sdk.simplelogin.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse
import br.com.daldadex.iti.sdk.simplelogin.data.source.EnvironmentOption
import br.com.daldadex.iti.sdk.simplelogin.data.source.LoginRepository
import br.com.daldadex.iti.sdk.simplelogin.usecase.GetEnvironmentOptionsUseCase
import br.com.daldadex.iti.sdk.simplelogin.usecase.SelectBackendEnvironmentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stringcipher.StringCipherState

class LoginViewModel(
    private val envSelector: SelectBackendEnvironmentUseCase,
    private val getEnvironmentOptions: GetEnvironmentOptionsUseCase,
    private val loginRepository: LoginRepository,
    private val updateStsToken: (stsToken: String) -> Unit
) : ViewModel() {
  private val mutableLoginState = MutableLiveData<LoginState>()
  val loginState: LiveData<LoginState> = mutableLoginState

  fun executeLogin(
      username: String,
      password: String,
      keepLogged: Boolean,
      useBiometrics: Boolean,
  ) {
    // Loading is published on the caller's thread before the coroutine starts, so observers see it
    // even if login fails at once.
    setLoading(true)
    viewModelScope.launch {
      try {
        loginRepository.login(
            username = username,
            password = password,
            keepLogged = keepLogged,
            useBiometrics = useBiometrics,
            onLoginSuccess = ::onLoginSuccess,
            onLoginError = ::onLoginError
        )
      } catch (exception: Exception) {
        // This catches exceptions thrown by login itself, while errors the repository reports
        // through the callback take the same onLoginError path.
        onLoginError(exception)
      }
    }
  }

  fun loadEnvironmentOptions() {
    val envOptions = getEnvironmentOptions.execute()
    mutableLoginState.value = LoginState.DisplayEnvOptions(envOptions)
  }

  fun selectEnvironment(envOption: EnvironmentOption) {
    envSelector.execute(envOption)
    mutableLoginState.value = LoginState.EnvironmentChanged
  }

  private fun onLoginSuccess() {
    viewModelScope.launch {
      try {
        val menuResponse = loginRepository.getMenu()
        onMenuSuccess(menuResponse)
      } catch (exception: Exception) {
        onLoginError(exception)
      }
    }
  }

  private fun onMenuSuccess(menuResponse: MenuResponse) {
    Log.v(
        TAG,
        "A requisição de prelogin, login e menu foram concluídas com sucesso.",
    )
    // Loading(false) is set before the success state, so the last value left in loginState is
    // LoginRequestSuccess.
    setLoading(false)
    mutableLoginState.value = LoginState.LoginRequestSuccess(menuResponse)

    // The token request starts only after success is published, so neither its result nor its
    // failure changes loginState.
    viewModelScope.launch {
      try {
        val stsToken = loginRepository.getStsToken()
        onStsTokenResult(stsToken)
      } catch (exception: Exception) {
        // Failures while fetching the STS token are ignored.
      }
    }
  }

  private suspend fun onStsTokenResult(stsToken: String) {
    withContext(Dispatchers.IO) { updateStsToken(stsToken) }
  }

  private fun onLoginError(error: Throwable?) {
    Log.e(TAG, "Erro na requisição de login: ${error?.message}")
    setLoading(false)
    mutableLoginState.value = LoginState.LoginRequestFailure
  }

  private fun setLoading(isLoading: Boolean) {
    mutableLoginState.value = LoginState.Loading(isLoading)
  }

  /**
   * This lists every EnvironmentOption constant directly, unlike loadEnvironmentOptions, which
   * goes through the use case and publishes a state.
   */
  fun environmentOptions() = EnvironmentOption.values().toList()

  companion object {
    private const val FIRST_KEY_LOW = '\uf3e2'
    private const val FIRST_KEY_HIGH = '\uf6a9'
    private const val SECOND_KEY_LOW = '\udd49'
    private const val SECOND_KEY_HIGH = '\u3d18'

    private val TAG: String
      get() = decrypt(5, charArrayOf()).intern()

    // Decodes an encrypted string by running a 16-round block cipher over each pair of chars.
    private fun decrypt(length: Int, encrypted: CharArray): String {
      // The lock guards StringCipherState.index, which each call resets and advances.
      synchronized(StringCipherState.lock) {
        val decrypted = CharArray(encrypted.size)
        StringCipherState.index = 0
        val pair = CharArray(2)
        // Two chars are read per step, so encrypted must have an even size.
        while (StringCipherState.index < encrypted.size) {
          pair[0] = encrypted[StringCipherState.index]
          pair[1] = encrypted[StringCipherState.index + 1]
          // sum starts at 58224 and drops by 40503 after each of the 16 rounds, and toChar keeps
          // only the low 16 bits of each result.
          var sum = 58224
          repeat(16) {
            pair[1] = (pair[1].code -
                ((pair[0].code + sum) xor
                    ((pair[0].code shl 4) + SECOND_KEY_LOW.code) xor
                    ((pair[0].code ushr 5) + SECOND_KEY_HIGH.code))).toChar()
            pair[0] = (pair[0].code -
                ((pair[1].code + sum) xor
                    ((pair[1].code shl 4) + FIRST_KEY_LOW.code) xor
                    ((pair[1].code ushr 5) + FIRST_KEY_HIGH.code))).toChar()
            sum -= 40503
          }
          decrypted[StringCipherState.index] = pair[0]
          decrypted[StringCipherState.index + 1] = pair[1]
          StringCipherState.index += 2
        }
        // Only the first length chars are returned, so any extra chars from the last pair are
        // dropped.
        return String(decrypted, 0, length)
      }
    }
  }
}
