package br.com.daldadex.iti.pix.keys.routes.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The key to confirm. createKeyInFront false opens the confirmation without creating at once;
 * claimFlow confirms a claim on the key instead of its creation.
 */
@Parcelize
data class ConfirmCreateKeyActivityParams(
    val alias: String,
    val keyType: KeyType,
    val createKeyInFront: Boolean = true,
    val claimFlow: Boolean = false
) : Parcelable
