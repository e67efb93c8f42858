/*
 * Declares one suspending call that ends either as Success, with the new key's value, kind and
 * status, or as Failed with a reason.
 */
package br.com.daldadex.iti.pix.keys.service.createkey

/** Runs the key creation screens for another flow and hands back what they ended with. */
interface CreateKeyService {

    suspend fun createKey(): CreatePixKeyResult

    sealed class CreatePixKeyResult {
        data class Success(
            val key: String,
            val type: KeyType,
            val status: KeyStatus,
            val accepted: Boolean,
            val waitTime: Long?,
            val reason: String?,
            val propagated: Boolean,
        ) : CreatePixKeyResult()

        data class Failed(val errorReason: ErrorReason) : CreatePixKeyResult()

        /**
         * Separate from routes.params.KeyType: this enum has EVP where that one has RANDOM, and it
         * has no CNPJ.
         */
        enum class KeyType { CPF, EMAIL, PHONE, EVP }

        enum class KeyStatus { ENTRY_CREATED, OWNERSHIP_OPEN, PORTABILITY_OPEN }

        enum class ErrorReason { CANCELLED, FAILED, NAV_TO_ROOT }
    }
}
