package br.com.daldadex.iti.sdk.securityStorage

/**
 * The app's secure key-value storage, handed to the iti SDKs (e.g. Tetris' CharonConfig).
 */
interface SecureStorageContract {
    /** The value stored under [key] as [clazz], or [defaultValue] when there is none. */
    fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T

    /** The value stored under [key] as [clazz], or null when there is none. */
    fun <T> get(key: String, clazz: Class<T>): T?

    /** Stores [value] under [key]; true when it was written. */
    fun <T> save(key: String, value: T): Boolean
}
