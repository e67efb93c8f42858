/*
 * Binds a block to one MessengerDbWrapper and runs it directly inside invokeCoroutine.
 */
package itau.com.avimessenger.db

import kotlinx.coroutines.CoroutineScope

internal class LaunchIOBlock(private val block: (MessengerDbWrapper) -> Unit, private val wrapper: MessengerDbWrapper) {
    suspend fun invokeCoroutine(scope: CoroutineScope) {
        block.invoke(wrapper)
    }
}
