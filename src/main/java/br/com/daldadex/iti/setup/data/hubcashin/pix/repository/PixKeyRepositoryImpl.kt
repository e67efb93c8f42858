/*
 * Creates and lists the user's Pix keys through PixKeyEJ9Api, running every call on the IO
 * dispatcher from DispatcherProvider. Creating a key makes two sequential network calls: the
 * create request, then a read of the user's key, which supplies the returned value.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.repository

import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.hubcashin.pix.model.CreatePixKeyRequest
import br.com.daldadex.iti.setup.data.hubcashin.pix.source.PixKeyEJ9Api
import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.PixKeyRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class PixKeyRepositoryImpl(
    private val pixKeyEJ9Api: PixKeyEJ9Api,
    private val dispatcherProvider: DispatcherProvider,
) : PixKeyRepository {

    override suspend fun createPixKey(
        pixKey: String
    ): UserPixKey = withContext(dispatcherProvider.io()) {

        pixKeyEJ9Api.createPixKey(
            CreatePixKeyRequest(
                pixKey = pixKey
            )
        )

        // The result comes from this follow-up read, not from the create call's response, so it is
        // what the API reports after creation.
        pixKeyEJ9Api.getUserPixKey().toDomain()
    }

    override suspend fun fetchUserPixKeys(timeoutMillis: Long): List<UserPixKey> =
        withContext(dispatcherProvider.io()) {
            // If the fetch exceeds timeoutMillis, withTimeout cancels it and throws
            // TimeoutCancellationException to the caller.
            withTimeout(timeoutMillis) {
                pixKeyEJ9Api.fetchPixKeys().items
            }
        }

}
