/*
 * Connects the Pix hub SDK to the app entirely inside the constructor, so creating one instance is
 * what starts the hub. Dagger first fills the three route fields. One shared preferences instance
 * and a SecureStorage are then built, and together with the route, toggle, session and
 * notification adapters they are passed to PixHub.initialize. The second SecureStorage argument
 * comes from decryptString, which holds StringDecryptor's lock while it uses that object's shared
 * index and position fields.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.pixhub

import android.app.Application
import android.content.SharedPreferences
import android.view.ViewConfiguration
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.init.PixHubParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.core.extensions.appSharedPreferences
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes
import crypto.StringDecryptor
import javax.inject.Inject

class PixHubModule(application: Application, dagger: AppComponent) {
    /**
     * The three routes are lateinit, so reading any of them before dagger.inject(this) runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var modularizationRouter: ModularizationRouter
    @Inject
    lateinit var pixKeyRoutes: PixKeyRoutes
    @Inject
    lateinit var pixQrCodeRoute: PixQrCodeRoute

    init {
        // This must come first, because PixHubExternalRoutesImpl below reads all three injected
        // fields.
        dagger.inject(this)

        // The same instance is passed as the emv, test AB and hub preferences, so keys written
        // through any of those three land in one store.
        val sharedPreferences: SharedPreferences = application.appSharedPreferences()
        val secureStorage = SecureStorage(
            application,
            decryptString(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern()
        )
        // Inside apply the receiver is PixHub, so the fields are reached through
        // this@PixHubModule.
        PixHub.apply {
            initialize(
                PixHubParams(
                    application = application,
                    apiBuilder = Tetris.apiBuilder,
                    externalRoutes = PixHubExternalRoutesImpl(
                        pixKeyRoutes = this@PixHubModule.pixKeyRoutes,
                        modularizationRouter = this@PixHubModule.modularizationRouter,
                        pixQrCodeRoute = this@PixHubModule.pixQrCodeRoute
                    ),
                    emvPixSharedPreferences = sharedPreferences,
                    testABSharedPreferences = sharedPreferences,
                    secureStorageContract = PixSecureStorageContractImpl(secureStorage),
                    pixHubPreferences = sharedPreferences,
                    toggleRepository = ItiFeatureToggleRepository(),
                    sessionParamsProvider = PixHubSessionParamProviderImpl(),
                    maxPfListSize = 5,
                    maxPjListSize = 20,
                    inAppNotificationService = PixHubInAppNotificationServiceImpl()
                )
            )
        }
    }

    private companion object {
        const val CIPHER_KEY = -1285810560514169100L

        // Decodes an obfuscated string constant
        fun decryptString(offset: Int, encrypted: CharArray): String {
            // The lock is held for the whole decode and loop because index and position live in
            // StringDecryptor, not in this call, and concurrent callers would otherwise overwrite
            // each other's loop counter.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decode(CIPHER_KEY, encrypted, offset)
                // The loop starts at 4 because the first four chars act as a repeating mask,
                // chosen by index % 4, and are not part of the returned string. For example, at
                // index 6 the char is XORed with mask char 2 and with 2 * CIPHER_KEY, and the
                // result is truncated to Int and then to Char.
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    chars[StringDecryptor.index] = ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong() xor StringDecryptor.position * CIPHER_KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                // The result skips the four mask chars, so its length is chars.size - 4.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
