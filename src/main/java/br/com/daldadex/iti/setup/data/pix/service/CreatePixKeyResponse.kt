/*
 * Models the two outcomes of pix key creation: a parcelable Success with the key, its type, status
 * and ids, or a Failed with only an ErrorReason.
 */
package br.com.daldadex.iti.setup.data.pix.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the app's create-key flow answers to the pix setup. */
sealed class CreatePixKeyResponse {
    /**
     * Parcelize writes the parcel code from the constructor properties; only talFilaId may be
     * null, and the last four fields take their defaults when omitted.
     */
    @Parcelize
    data class Success(
        val key: String,
        val keyType: KeyType,
        val keyStatus: KeyStatus,
        val isFreeKey: Boolean,
        val portabilityId: String,
        val ownershipId: String,
        val talFilaId: String?,
        val isNightWindow: Boolean = false,
        val isWaitingBacen: Boolean = false,
        val days: String = "",
        val date: String = ""
    ) : CreatePixKeyResponse(), Parcelable

    data class Failed(val errorReason: ErrorReason) : CreatePixKeyResponse()

    enum class KeyType { CPF, EMAIL, PHONE, EVP }

    enum class KeyStatus { ENTRY_CREATED, OWNERSHIP_OPEN, PORTABILITY_OPEN }

    enum class ErrorReason { CANCELLED, FAILED, NAV_TO_ROOT }
}
