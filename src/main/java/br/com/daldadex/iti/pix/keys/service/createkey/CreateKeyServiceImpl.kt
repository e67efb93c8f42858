package br.com.daldadex.iti.pix.keys.service.createkey

import android.app.Activity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult.ErrorReason
import br.com.daldadex.sdk.android.core.BackendClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Implements createKey by starting the key-creation screen from the current activity and
 * suspending until a result arrives on the injected CreateKeyServiceChannel. The channel is opened
 * before the listener is launched and before the screen starts, so a result sent by that screen
 * has a receiver. An exception during setup or while receiving resumes the caller with
 * Failed(FAILED) instead of propagating.
 */
internal class CreateKeyServiceImpl(
    private val routes: PixMyKeysRoutes,
    private val createKeyServiceChannel: CreateKeyServiceChannel,
) : CreateKeyService {

    override suspend fun createKey(): CreatePixKeyResult {
        return suspendCancellableCoroutine { cont ->
            try {
                val activity = requireActivity()

                cont.invokeOnCancellation {
                    resumeFailure(cont, ErrorReason.CANCELLED)
                }

                // Opening here replaces any channel left from an earlier call, so each createKey
                // waits on a fresh channel.
                createKeyServiceChannel.open()
                listenResults(cont)
                startRoutesActivity(activity)
            } catch (e: Exception) {
                resumeFailure(cont)
            }
        }
    }

    /**
     * A null current activity makes checkNotNull throw IllegalStateException, which the catch in
     * createKey turns into Failed(FAILED).
     */
    private fun requireActivity(): Activity =
        checkNotNull(BackendClient.currentActivity()) {
            "Cannot retrieve current activity"
        }

    private fun startRoutesActivity(activity: Activity) {
        val intent = routes.createKeyIntent(activity)
        activity.startActivity(intent)
    }

    private fun resumeFailure(
        cont: CancellableContinuation<CreatePixKeyResult>,
        reason: ErrorReason = ErrorReason.FAILED,
    ) {
        // The isActive guard stops a second resume from throwing IllegalStateException when the
        // continuation is already resumed or cancelled.
        if (cont.isActive) cont.resume(CreatePixKeyResult.Failed(reason))
    }

    private fun listenResults(cont: CancellableContinuation<CreatePixKeyResult>) {
        // Building the scope from cont.context makes the listener a child of the caller's Job, so
        // cancelling the caller also cancels the pending receive.
        val scope = CoroutineScope(cont.context)
        scope.launch {
            try {
                val result = createKeyServiceChannel.receiveResult()
                cont.resume(result)
            } catch (e: Exception) {
                // receiveResult throws if the channel was closed by a later open, or if it was
                // never initialized; both become Failed(FAILED).
                resumeFailure(cont)
            }
        }
    }
}
