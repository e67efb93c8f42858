package br.com.daldadex.it.model.repositories.local

/**
 * What the app keeps on the device (secure preferences, contacts cache); RepositoryModule builds
 * it from the context and the SecureSharedPreferences. Members are listed as their callers come in.
 */
interface LocalRepository {

    fun saveAutomaticAccess(automaticAccess: Boolean)

    fun getAutomaticAccess(): Boolean

    /** Keeps the push token the backend registered. */
    fun save(pushToken: String)

    fun isFingerprintEnabled(): Boolean

    fun isValidKey(key: String): Boolean
}
