// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// The app supplies this to encrypt the SDK's local batch files before they are written and decrypt them after reading.
package com.datadog.android.security

interface Encryption {
    fun encrypt(data: ByteArray): ByteArray

    fun decrypt(data: ByteArray): ByteArray
}
