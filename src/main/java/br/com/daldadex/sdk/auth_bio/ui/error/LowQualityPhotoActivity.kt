/*
 * Shows the error screen for a low-quality photo: onCreate inflates the binding, themes the retry
 * button from BioFaceClient's shared parameters, sets its click handler, then reads the message
 * extra from the launching intent. Clicking the button sends that message as an error through
 * BioFaceClient.bioResult, calls the listener's onClickFinishFlow and goes back. Without theme
 * parameters, setup calls onClickFinishFlow and goes back at once. The companion builds strings
 * from char arrays under a shared lock.
 */
package br.com.daldadex.sdk.auth_bio.ui.error

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.builder.ErrorType
import br.com.daldadex.sdk.auth_bio.databinding.ActivityLowQualityPhotoBinding
import crypto.StringCipherState
import kotlin.LazyThreadSafetyMode

class LowQualityPhotoActivity : AppCompatActivity() {
    public companion object {
        private const val MESSAGE = "msg"

        private const val TEA_KEY_0 = '\u877f'
        private const val TEA_KEY_1 = '\ua246'
        private const val TEA_KEY_2 = '\u9055'
        private const val TEA_KEY_3 = '\ud99e'

        // Decodes a TEA-encrypted string (16 rounds, two chars per block) and keeps the first `length` chars.
        private fun decryptString(length: Int, encrypted: CharArray): String =
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                // The cursor lives in shared StringCipherState, so the lock keeps concurrent calls
                // from moving each other's position.
                StringCipherState.index = 0
                val block = CharArray(2)
                // Chars are read in pairs, so an odd-sized array would index one past its end.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round updates the second char from the first, then the first from
                        // the new second; toChar keeps only the low 16 bits of each Int result.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + TEA_KEY_2.code) xor
                                ((block[0].code ushr 5) + TEA_KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + TEA_KEY_0.code) xor
                                ((block[1].code ushr 5) + TEA_KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Chars past length are dropped, and a length above the array size throws.
                String(decrypted, 0, length)
            }
    }

    /**
     * NONE skips locking, since every shown access runs from lifecycle or click callbacks.
     */
    private val binding: ActivityLowQualityPhotoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLowQualityPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty until checkIntent runs; the click handler reads it only when clicked.
     */
    private var errorMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpLayout()
        setUpListeners()
        checkIntent()
    }

    private fun checkIntent() {
        // toString turns a missing extra into the text "null", not a null reference.
        errorMessage = intent.getStringExtra(decryptString(packageName.length - 9, charArrayOf()).intern()).toString()
    }

    private fun setUpLayout() {
        binding.txtLowQualityTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        BioFaceClient.params?.themeParams?.let { themeParams ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnTryAgain.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(themeParams.buttonColor))
            } else {
                binding.btnTryAgain.setBackgroundColor(Color.parseColor(themeParams.buttonColor))
            }
        } ?: kotlin.run {
            BioFaceClient.listener?.onClickFinishFlow()
            onBackPressed()
        }
    }

    private fun setUpListeners() {
        binding.btnTryAgain.setOnClickListener {
            BioFaceClient.bioResult?.onError(ErrorType.NO_MORE_ATTEMPS, errorMessage)
            BioFaceClient.listener?.onClickFinishFlow()
            onBackPressed()
        }
    }
}
