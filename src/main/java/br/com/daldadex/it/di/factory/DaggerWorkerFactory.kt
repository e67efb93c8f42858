/*
 * Builds WorkManager workers by finding a factory provider for the requested worker class in an
 * injected map. createWorker resolves the class name, takes the first map entry whose key is that
 * class or a subclass of it, and hands construction to that entry's ChildWorkerFactory. A lookup
 * miss and any exception both yield null; an exception is first logged through Timber with a
 * message built by the companion's decrypt helper.
 */
package br.com.daldadex.it.di.factory

import android.content.Context
import android.os.Process
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import crypto.StringDecryptor
import javax.inject.Provider
import timber.log.Timber

class DaggerWorkerFactory(
    private val workerProviders: Map<Class<out ListenableWorker>,
        Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        try {
            // Class.forName runs once per entry checked, and an unknown class name throws here,
            // landing in the catch below.
            val foundEntry = workerProviders.entries.find { Class.forName(workerClassName).isAssignableFrom(it.key)
            }
            val factoryProvider = foundEntry?.value
                ?: return null
            return factoryProvider.get()?.createWorker(appContext, workerParameters)
        } catch (e: Exception) {
            Timber.e(e, decrypt(Process.myTid() shr 22, charArrayOf()).intern())
            return null
        }
    }

    companion object {
        private const val CIPHER_KEY = 5071203499230754778L

        // Decodes an obfuscated string literal; the first four chars of the expanded buffer are the xor key.
        private fun decrypt(offset: Int, data: CharArray): String {
            // The loop counters live on the shared StringDecryptor object, so the lock keeps
            // concurrent callers from overwriting each other's index and step.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.transform(CIPHER_KEY, data, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.step = StringDecryptor.index - 4
                    // Each character from position 4 onward is XORed with one of the first four
                    // characters, cycling through them, and with step times CIPHER_KEY.
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                        xor chars[StringDecryptor.index % 4].code.toLong()
                        xor (StringDecryptor.step * CIPHER_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
