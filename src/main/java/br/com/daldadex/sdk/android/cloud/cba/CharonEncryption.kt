package br.com.daldadex.sdk.android.cloud.cba

const val DANAKE = ""

@Suppress("unused")
val OBOLUS by lazy { byteArrayOf() }

/** The charon encryption: the content type of encrypted answers and the encryption of request content. */
interface CharonEncryption {
    fun prefix(): String

    fun encrypt(hrp: String, content: ByteArray): String
}
