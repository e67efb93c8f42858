package br.com.daldadex.iti.sdk.simplelogin.data.source

import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse

/** The backend's login: the login itself, then the user's menu and STS token. */
interface LoginRepository {
    suspend fun login(
        username: String,
        password: String,
        keepLogged: Boolean,
        useBiometrics: Boolean,
        onLoginSuccess: () -> Unit,
        onLoginError: (Throwable?) -> Unit
    )

    suspend fun getMenu(): MenuResponse

    suspend fun getStsToken(): String
}
