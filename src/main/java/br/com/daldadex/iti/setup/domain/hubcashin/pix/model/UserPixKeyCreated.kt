package br.com.daldadex.iti.setup.domain.hubcashin.pix.model

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the pix key the setup created or found, shared by the hub cash-in screens until setup ends. */
class UserPixKeyCreated private constructor() {
    val userPixKey = MutableStateFlow<UserPixKey?>(null)

    fun clear() {
        synchronized(UserPixKeyCreated) { instance = null }
    }

    companion object {
        @Volatile
        private var instance: UserPixKeyCreated? = null

        fun getInstance(): UserPixKeyCreated = synchronized(this) {
            instance ?: UserPixKeyCreated().also { instance = it }
        }
    }
}
