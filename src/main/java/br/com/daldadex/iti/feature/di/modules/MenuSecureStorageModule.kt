/*
 * Registers Koin singletons for Gson, the application's default SharedPreferences, a SecureStorage
 * built from the application and a decode result, and a SecureStorageContractImpl whose two
 * constructor arguments Koin resolves by type; createModules is the only public entry and wraps
 * this single module in a list.
 */
package br.com.daldadex.iti.feature.di.modules

import android.app.Application
import android.content.SharedPreferences
import android.view.KeyEvent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultSharedPreferences
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import crypto.CipherState3
import org.koin.core.module.Module
import org.koin.dsl.module

object MenuSecureStorageModule {

    /**
     * Long mask XORed into every character in decode; only its low 16 bits survive the
     * toInt().toChar() narrowing.
     */
    private const val CIPHER_KEY = -1999045249370981408L

    fun createModules(application: Application): List<Module> = listOf(
        createSecureStorageModule(application),
    )

    private fun createSecureStorageModule(
        application: Application,
    ) = module {
        single { Gson() }
        single<SharedPreferences> { application.defaultSharedPreferences() }
        // Each single here is built lazily on first resolution and reused afterwards.
        single {
            SecureStorage(
                application,
                decode(42486 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern(),
            )
        }
        single<SecureStorageContract> {
            // Both get() calls are resolved by the constructor's parameter types from singletons
            // registered in the loaded modules.
            SecureStorageContractImpl(
                get(),
                get(),
            )
        }
    }

    // XOR-decodes an obfuscated string, using the shared state of CipherState3.
    private fun decode(key: Int, chars: CharArray): String {
        // Holding CipherState3.lock keeps concurrent callers from overwriting the shared key and
        // index mid-loop.
        synchronized(CipherState3.lock) {
            CipherState3.key = key
            val result = CharArray(chars.size)
            CipherState3.index = 0
            while (CipherState3.index < chars.size) {
                // Each char is XORed with its index times the key, then with CIPHER_KEY.
                result[CipherState3.index] =
                    ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor CIPHER_KEY)
                        .toInt().toChar()
                CipherState3.index++
            }
            return String(result)
        }
    }

}
