package br.com.daldadex.iti.pix.keys.routes.params

import java.io.Serializable

/** The key to confirm; createKeyInFront false opens the confirmation without creating at once. */
data class ConfirmCreateKeyActivityParams(
    val alias: String,
    val keyType: KeyType,
    val createKeyInFront: Boolean = true
) : Serializable
