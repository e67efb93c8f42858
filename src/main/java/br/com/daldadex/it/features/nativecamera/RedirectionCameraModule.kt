/*
 * Dagger module that supplies the native-camera redirection ViewModel and the boolean toggle it
 * needs. provideCameraPaymentToggle asks SessionUtil whether a feature, named by a string decoded
 * at call time, is enabled. It publishes the answer under a qualifier, and provideViewModel
 * requests that qualifier for its third argument. Both providers are feature-scoped, so within one
 * scope the toggle is computed once and the same ViewModel instance is reused.
 */
package br.com.daldadex.it.features.nativecamera

import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import crypto.CipherState
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class RedirectionCameraModule {
    
    companion object {
        /**
         * Constant XORed into every decoded character, together with decryptKeyC and decryptKeyD.
         */
        private const val decryptKeyB = '\ua0f4'
        private var decryptKeyC = 0
        private var decryptKeyD = 0L

        // Counters driving the parity checks below; the throwing branch is never taken
        private var callCounterA = 0
        private var callCounterB = 1

        // Decodes an obfuscated string literal
        @JvmStatic
        private fun decryptString(
            key: Char,
            keyA: CharArray,
            keyB: CharArray,
            data: CharArray,
            seed: Int
        ): String = synchronized(CipherState.lock) {
            val xb = keyA.clone()
            val yb = keyB.clone()
            xb[0] = (key.code xor xb[0].code).toChar()
            yb[2] = (yb[2].code + seed).toChar()
            val result = CharArray(data.size)
            CipherState.index = 0

            while (CipherState.index < data.size) {
                val xi = (CipherState.index + 2) % 4
                val yi = (CipherState.index + 3) % 4
                // For position i, the new key char is (xb[i mod 4]*32718 + yb[(i+2) mod 4]) mod
                // 65535. The carry written to yb[(i+3) mod 4] is the quotient of xb[(i+3) mod
                // 4]*32718 + yb[(i+2) mod 4] by 65535. The carry must be computed before xb[(i+3)
                // mod 4] is overwritten. For example, i = 0 reads yb[2] and updates slot 3.
                CipherState.next = (((xb[CipherState.index % 4].code * 32718) + yb[xi].code) % 65535).toChar()

                yb[yi] = (((xb[yi].code * 32718) + yb[xi].code) / 65535).toChar()
                xb[yi] = CipherState.next

                // The key char just written is XORed with the input char and the three companion
                // constants, then cut to 16 bits by toChar.
                result[CipherState.index] = (xb[yi].code.toLong() xor
                        data[CipherState.index].code.toLong() xor
                        decryptKeyD xor
                        decryptKeyC.toLong() xor
                        decryptKeyB.code.toLong()).toInt().toChar()
                CipherState.index += 1
            }

            String(result)
        }
    }
    
    @FeatureScope
    @Provides
    @Named("feat_redirect_payment_from_native_camera")
    fun provideCameraPaymentToggle(): Boolean {
        callCounterA = (callCounterB + 61) % 128
        // The decoded feature name is interned so that equal name strings share one instance
        // before the session lookup.
        val enabled = SessionUtil.isFeatureEnabled(
            decryptString(
                (47561 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                CharArray(0), CharArray(0), CharArray(0),
                KeyEvent.getDeadChar(0, 0)
            ).intern()
        )
        val next = callCounterB + 91
        callCounterA = next % 128
        if (next % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return enabled
    }
    
    @FeatureScope
    @Provides
    fun provideViewModel(
        qrCodeUseCase: QrCodeUseCase,
        transactionUseCase: TransactionUseCase,
        @Named("feat_redirect_payment_from_native_camera") isCameraRedirectionEnabled: Boolean
    ): RedirectionCameraViewModel {
        // The toggle is a constructor argument, so it stays fixed for the lifetime of this
        // ViewModel instance.
        val viewModel = RedirectionCameraViewModel(qrCodeUseCase, transactionUseCase, isCameraRedirectionEnabled)
        callCounterA = (callCounterB + 23) % 128
        return viewModel
    }

}
