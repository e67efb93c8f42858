/*
 * Declares a generic key-value write that reports success as a Boolean.
 */
package br.com.daldadex.iti.pix.core.data.repository

interface SecureStorageContract {
    fun <T> putValue(key: String, value: T): Boolean
}
