/*
 * ViewModel for the native-camera screen. It passes each scanned QR code to QrCodeUseCase together
 * with a CameraScreenState LiveData, which is exposed through getCameraState. Each processQrCode
 * call pre-increments a request counter and hands the new value to the use case. The camera
 * payment toggle is injected once and only read back. Every public method also steps two companion
 * counters modulo 128.
 */
package br.com.daldadex.it.features.nativecamera

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.presentation.payment.CameraScreenState
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.daldadex.iti.core.base.BaseViewModel
import crypto.CipherState3
import javax.inject.Singleton

@Singleton
class RedirectionCameraViewModel(
    private val qrCodeUseCase: QrCodeUseCase,
    private val transactionUseCase: TransactionUseCase,
    private val isCameraPaymentToggleEnable: Boolean
) : BaseViewModel() {
    
    companion object {
        /**
         * Constant XORed into every decoded character alongside the index-times-key term.
         */
        private val decryptKey = 1741365279376956635L
        // Counters driving the parity checks below; the throwing branches are never taken
        private var callCounterA = 1
        private var callCounterB = 0
        
        // Decodes an obfuscated string literal
        private fun decryptString(
            key: Int,
            chars: CharArray
        ): String = synchronized(CipherState3.lock) {
            CipherState3.key = key
            val output = CharArray(chars.size)
            CipherState3.index = 0
            while (CipherState3.index < chars.size) {
                // index*key is multiplied as Int and wraps on overflow before being widened to
                // Long.
                output[CipherState3.index] = (chars[CipherState3.index].code.toLong() xor
                        (CipherState3.index * CipherState3.key).toLong() xor
                        decryptKey).toInt().toChar()
                CipherState3.index += 1
            }
            String(output)
        }
    }
    
    /**
     * Starts at 0 and is pre-incremented per scan, so the first processQrCode call passes 1.
     */
    private var requestCounter: Int = 0
    /**
     * Returned by reference from getCameraState, so callers can both observe it and post to it.
     */
    private val cameraState: MutableLiveData<CameraScreenState> = MutableLiveData()
    
    fun getCameraState(): MutableLiveData<CameraScreenState> {
        callCounterA = (callCounterB + 117) % 128
        val state = cameraState
        val next = callCounterB + 53
        callCounterA = next % 128
        if (next % 2 == 0) {
            (null as RedirectionCameraViewModel?)!!.hashCode()
        }
        return state
    }
    
    fun getRequestCounter(): Int {
        callCounterA = (callCounterB + 41) % 128
        val counter = requestCounter
        callCounterB = (callCounterA + 31) % 128
        return counter
    }

    fun isCameraPaymentEnabled(): Boolean {
        val entry = callCounterA + 1
        callCounterB = entry % 128
        val enabled = isCameraPaymentToggleEnable
        if (entry % 2 != 0) {
            (null as RedirectionCameraViewModel?)!!.hashCode()
        }
        val next = callCounterA + 39
        callCounterB = next % 128
        if (next % 2 != 0) {
            (null as RedirectionCameraViewModel?)!!.hashCode()
        }
        return enabled
    }
    
    fun processQrCode(code: String) { 
        callCounterA = (callCounterB + 3) % 128
        // The increment happens before the call, so the use case receives the new value, and
        // getRequestCounter returns that same number afterwards.
        qrCodeUseCase.load(code, cameraState, ++requestCounter)
        val next = callCounterA + 87
        callCounterB = next % 128
        if (next % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
    }
}
