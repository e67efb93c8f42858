/*
 * Fetches setup data for three features from SetupCustomApi, wrapping each call in a
 * SetupCustomRequest that names the operation. Each method moves to the dispatcher from
 * DispatcherProvider, caps the API call with a shared timeout, then maps the response to a domain
 * type. The companion's decoder supplies the operation string for getPix.
 */
package br.com.daldadex.iti.setup.data.setupcustom.repository

import android.view.View
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.setupcustom.model.SetupCustomRequest
import br.com.daldadex.iti.setup.data.setupcustom.source.SetupCustomApi
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.HubCashInModel
import br.com.daldadex.iti.setup.domain.pix.model.PixBO
import br.com.daldadex.iti.setup.domain.setupcustom.contract.SetupCustomRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import obfuscation.StringDecryptor

class SetupCustomRepositoryImpl(
    private val api: SetupCustomApi,
    private val dispatcherProvider: DispatcherProvider
) : SetupCustomRepository {

    companion object {
        /**
         * Exceeding this in withTimeout throws TimeoutCancellationException out of the calling
         * method.
         */
        private const val TIMEOUT_DEFAULT_SETUP_CUSTOM_MILLIS = 2000L

        private const val STRING_KEY = -1911213822570822658L

        // Decodes an obfuscated string literal; the first four chars of the decoded buffer seed the XOR.
        private fun decryptString(offset: Int, encrypted: CharArray): String =
            synchronized(StringDecryptor.lock) {
                // The lock is needed because index and position live on StringDecryptor rather
                // than in locals, so concurrent callers would corrupt each other's loop.
                val chars = StringDecryptor.decode(STRING_KEY, encrypted, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    // position is the zero-based output index; its product with STRING_KEY is
                    // truncated to Int, then Char, so only the low 16 bits affect each char.
                    StringDecryptor.position = StringDecryptor.index - 4
                    chars[StringDecryptor.index] =
                        ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong()
                            xor (StringDecryptor.position * STRING_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // This drops the four seed chars, so decode must return at least four chars or the
                // String constructor throws.
                String(chars, 4, chars.size - 4)
            }
    }


    override suspend fun getHubCashIn(): HubCashInModel =
        withContext(dispatcherProvider.dispatcher()) {
            withTimeout(TIMEOUT_DEFAULT_SETUP_CUSTOM_MILLIS) {
                // The operation value here is fixed.
                api.hubCashIn(SetupCustomRequest("CASHIN")).toModel()
            }
        }

    override suspend fun getAccountCard(operation: String): AccountCardBO =
        withContext(dispatcherProvider.dispatcher()) {
            withTimeout(TIMEOUT_DEFAULT_SETUP_CUSTOM_MILLIS) {
                // The caller's operation is passed through unchanged.
                api.accountCard(SetupCustomRequest(operation)).toBO()
            }
        }

    override suspend fun getPix(): PixBO =
        withContext(dispatcherProvider.dispatcher()) {
            withTimeout(TIMEOUT_DEFAULT_SETUP_CUSTOM_MILLIS) {
                api.pix(
                    SetupCustomRequest(
                        decryptString(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
                    )
                ).toBO()
            }
        }

}
