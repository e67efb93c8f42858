/*
 * Wraps an optional Encryption so SDK configuration can compare, hash and print its security
 * settings by value, and getDefaultConfig hands out one shared instance with no encryption.
 */
package com.datadog.android.core.configuration

import com.datadog.android.security.Encryption

/**
 * Holds SDK security related configuration information.
 *
 * @param localDataEncryption Local data encryption/decryption [Encryption]
 */
class SecurityConfig(
    private val localDataEncryption: Encryption?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityConfig) return false
        if (localDataEncryption != other.localDataEncryption) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode yields 0 when no encryption is set, which matches equals
        // treating two null values as equal.
        return localDataEncryption.hashCode()
    }

    override fun toString(): String {
        return "SecurityConfig(localDataEncryption=$localDataEncryption)"
    }

    companion object {

        private val DEFAULT = SecurityConfig(null)
        internal fun getDefaultConfig(): SecurityConfig {
            return DEFAULT
        }
    }
}
