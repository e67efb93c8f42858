/*
 * Connects the setup feature's key-creation contract to the key-creation service held by the
 * PixMyKeys singleton. createPixKey suspends on that service, then copies its success or failure
 * result into the setup module's own response types, using three private when-mappers to translate
 * each enum value. Optional success fields are replaced by fallback strings, one produced by the
 * companion's decodeString. That function reads a char table fixed in the companion's init block,
 * and it serializes its work on DecodeState.lock because it keeps its loop counters in that shared
 * object.
 */
package br.com.daldadex.it.sdkinitializer.features.setup.pix

import android.view.ViewConfiguration
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.data.pix.service.CreatePixKeyResponse
import br.com.daldadex.iti.setup.data.pix.service.SetupCreatePixKeyService
import crypto.DecodeState

/**
 * Implementation of SetupCreatePixKeyService that delegates to the CreateKeyService of PixMyKeys.
 */
class SetupCreatePixKeyServiceImpl : SetupCreatePixKeyService {

    /**
     * The when below is an expression with no else branch, so it compiles only because Success and
     * Failed are the only cases the service result type allows.
     */
    override suspend fun createPixKey(): SetupCreatePixKeyService.SetupCreatePixKeyResult {
        // The service is fetched from the PixMyKeys instance on every call rather than kept in a
        // field.
        val createKeyService = PixMyKeys.instance().createKeyService()
        
        return when (val result = createKeyService.createKey()) {
            is CreateKeyService.CreatePixKeyResult.Success -> {
                // When waitTime is present it is turned into text; otherwise a decoded constant is
                // used. A missing reason falls back to defaultString(), and propagated is always
                // passed in its string form.
                SetupCreatePixKeyService.SetupCreatePixKeyResult(
                        CreatePixKeyResponse.Success(
                            result.key,
                            mapKeyType(result.type),
                            mapKeyStatus(result.status),
                            result.accepted,
                            result.waitTime?.toString()
                                ?: decodeString(byteArrayOf(-107), (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null, null)
                                .intern(),
                            result.reason
                                ?: defaultString(),
                            result.propagated.toString()
                        )
                )
            }
            is CreateKeyService.CreatePixKeyResult.Failed -> {
                // Only the error reason crosses over on failure; no other data from the service
                // result reaches the caller.
                SetupCreatePixKeyService.SetupCreatePixKeyResult(
                    CreatePixKeyResponse.Failed(
                        mapErrorReason(result.errorReason)
                    )
                )
            }
        }
    }

    /**
     * Maps each constant to the one with the same name. Because the when has no else branch,
     * adding a constant to the source enum stops compilation here until it is mapped.
     */
    private fun mapKeyType(keyType: CreateKeyService.CreatePixKeyResult.KeyType): CreatePixKeyResponse.KeyType {
        return when (keyType) {
            CreateKeyService.CreatePixKeyResult.KeyType.CPF -> CreatePixKeyResponse.KeyType.CPF
            CreateKeyService.CreatePixKeyResult.KeyType.EMAIL -> CreatePixKeyResponse.KeyType.EMAIL
            CreateKeyService.CreatePixKeyResult.KeyType.PHONE -> CreatePixKeyResponse.KeyType.PHONE
            CreateKeyService.CreatePixKeyResult.KeyType.EVP -> CreatePixKeyResponse.KeyType.EVP
        }
    }

    /**
     * One-to-one by name, and exhaustive in the same way as mapKeyType.
     */
    private fun mapKeyStatus(keyStatus: CreateKeyService.CreatePixKeyResult.KeyStatus): CreatePixKeyResponse.KeyStatus {
        return when (keyStatus) {
            CreateKeyService.CreatePixKeyResult.KeyStatus.ENTRY_CREATED -> CreatePixKeyResponse.KeyStatus.ENTRY_CREATED
            CreateKeyService.CreatePixKeyResult.KeyStatus.OWNERSHIP_OPEN -> CreatePixKeyResponse.KeyStatus.OWNERSHIP_OPEN
            CreateKeyService.CreatePixKeyResult.KeyStatus.PORTABILITY_OPEN -> CreatePixKeyResponse.KeyStatus.PORTABILITY_OPEN
        }
    }

    /**
     * One-to-one by name, so callers can tell a cancel or a navigation to root apart from a plain
     * failure.
     */
    private fun mapErrorReason(errorReason: CreateKeyService.CreatePixKeyResult.ErrorReason): CreatePixKeyResponse.ErrorReason {
        return when (errorReason) {
            CreateKeyService.CreatePixKeyResult.ErrorReason.CANCELLED -> CreatePixKeyResponse.ErrorReason.CANCELLED
            CreateKeyService.CreatePixKeyResult.ErrorReason.FAILED -> CreatePixKeyResponse.ErrorReason.FAILED
            CreateKeyService.CreatePixKeyResult.ErrorReason.NAV_TO_ROOT -> CreatePixKeyResponse.ErrorReason.NAV_TO_ROOT
        }
    }

    companion object {
        private val decodeKeyOffset: Int
        private val useKeyArray: Boolean
        private val decodeCharTable: CharArray
        private val useByteArray: Boolean

        /**
         * These values are set once when the class loads. Because useByteArray is true,
         * decodeString always takes its first branch, and the char and int arguments may be null.
         */
        init {
            useByteArray = true
            decodeCharTable = charArrayOf(
                305.toChar(), 303.toChar(), 314.toChar(), 238.toChar(), 322.toChar(), 317.toChar(),
                245.toChar(), 320.toChar(), 307.toChar(), 321.toChar(), 323.toChar(), 315.toChar(),
                304.toChar(), 308.toChar(), 311.toChar(), 316.toChar(), 324.toChar(), 313.toChar(),
                325.toChar(), 310.toChar(), 261.toChar()
            )
            decodeKeyOffset = 206
            useKeyArray = true
        }

        // Decodes an encoded string constant: each input value, read in reverse, indexes the char table.
        private fun decodeString(
            encodedBytes: ByteArray?,
            shift: Int,
            encodedChars: CharArray?,
            encodedInts: IntArray?
        ): String {
            // Holding the shared lock stops two threads from resetting each other's DecodeState
            // index and length mid-loop.
            return synchronized(DecodeState.lock) {
                val charTable = decodeCharTable
                val shiftKey = decodeKeyOffset
                if (useByteArray) {
                    val bytes = encodedBytes!!
                    val decoded = CharArray(bytes.size)
                    DecodeState.length = decoded.size
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // The input is read from last to first, so for bytes [a, b] the first
                        // output char comes from b.
                        val byteValue = bytes[bytes.size - 1 - DecodeState.index]
                        // The byte plus shift must land between 0 and 20, the bounds of the
                        // 21-entry table, or the lookup throws. The table entry's code minus
                        // decodeKeyOffset becomes the output char.
                        decoded[DecodeState.index] = (charTable[byteValue + shift].code - shiftKey).toChar()
                        DecodeState.index += 1
                    }
                    String(decoded)
                } else if (useKeyArray) {
                    val chars = encodedChars!!
                    val decoded = CharArray(chars.size)
                    DecodeState.length = decoded.size
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        val keyValue = chars[chars.size - 1 - DecodeState.index].code
                        // The char and int branches subtract shift from each value instead of
                        // adding it, so their inputs must exceed shift by 0 to 20.
                        decoded[DecodeState.index] = (charTable[keyValue - shift].code - shiftKey).toChar()
                        DecodeState.index += 1
                    }
                    String(decoded)
                } else {
                    val ints = encodedInts!!
                    val decoded = CharArray(ints.size)
                    DecodeState.length = decoded.size
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        val intValue = ints[ints.size - 1 - DecodeState.index]
                        decoded[DecodeState.index] = (charTable[intValue - shift].code - shiftKey).toChar()
                        DecodeState.index += 1
                    }
                    String(decoded)
                }
            }
        }
    }
}
