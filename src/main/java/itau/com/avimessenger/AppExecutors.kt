package itau.com.avimessenger

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The executors the chat's lists are diffed on.
 */
class AppExecutors(
    private val diskIO: Executor = Executors.newSingleThreadExecutor()
) {
    fun diskIO(): Executor = diskIO
}
