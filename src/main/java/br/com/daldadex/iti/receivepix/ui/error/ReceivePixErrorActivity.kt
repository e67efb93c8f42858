/*
 * Shows an error screen built from a HandleError passed in the launching intent, and hands a
 * chosen action string back to the caller. onCreate reads the HandleError lazily and tags
 * analytics with its page tag. It then fills the header, texts, image and button from that
 * HandleError. The close icon, back press and continue button all end in setResultAndFinish, which
 * returns RESULT_OK with the action under "ACTION_ERROR", the shape
 * ReceivePixErrorViewResultContract.parseErrorResult reads. The extra's key is produced at runtime
 * by decryptString, which shares the static CipherState2 fields with the contract's copy and so
 * runs under its lock.
 */
package br.com.daldadex.iti.receivepix.ui.error

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.error.ReceivePixErrorAnalyticsTag
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.domain.models.HandleError
import br.com.daldadex.iti.receivepix.extensions.HeaderViewProperty
import br.com.daldadex.iti.receivepix.extensions.applyAction
import br.com.daldadex.iti.receivepix.extensions.applyPageState
import br.com.daldadex.iti.receivepix.extensions.openHeaderScreen
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import cipher.CipherState2

import org.koin.core.component.inject

internal class ReceivePixErrorActivity :
    BaseComponentCoreActivity(R.layout.activity_receive_pix_error),
    ReceivePixKoinComponent {

    /**
     * Key table for this class, copied fresh on every decryptString call; it has 18 entries
     * because the routine reads indices 0 to 15 during its rounds and 16 and 17 after them.
     */
    private val cipherKeys = intArrayOf(
        -1214475011, 1264650997, -1066868288, -864111768, 637896479, -1740967967,
        306519655, -125455853, 1528441702, -1276588893, -716158350, -1611816247, 101330059, 386554142, -301963888,
        -1834825630, -1527360089, -1510693057
    )

    private val titleText: TextView by lazy { findViewById(R.id.tvTitle) }
    private val subtitleText: TextView by lazy { findViewById(R.id.tvSubtitle) }
    private val errorImage: ImageView by lazy { findViewById(R.id.ivError) }
    private val continueButton: Button by lazy { findViewById(R.id.btnContinue) }

    private val analyticsTag: ReceivePixErrorAnalyticsTag by inject()

    /**
     * Null when the activity was started without an extra under the decoded key; every screen
     * setup in onCreate is then skipped, leaving the layout unfilled.
     */
    private val handleError: HandleError? by lazy {
        intent?.getParcelableExtra(
            decryptString(7, intArrayOf(637177601, -102774617, -378180236, -782678011)).intern()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.itimalia_white_off)
        setupAccessibility()
        handleError?.let { handleError ->
            analyticsTag.screenTagId = handleError.pageTag
            applyPageState(analyticsTag.screenState)
            setupViews(handleError)
        }
    }

    /**
     * super is not called, so the system's default finish does not run here; the screen closes
     * only through setResultAndFinish, and with no HandleError a back press does nothing.
     */
    override fun onBackPressed() {
        handleError?.let { setResultAndFinish(it.iconCloseAction) }
    }

    private fun setupAccessibility() {
        titleText.applyAccessibility()
    }

    private fun setupViews(handleError: HandleError) {
        openHeaderScreen(
            HeaderViewProperty(
                showCloseIcon = true,
                iconClose = R.string.icon_close,
                contentDescriptionIconClose = R.string.receive_pix_commons_close
            ),
            analyticsTag,
        ) {
            // The close icon returns the HandleError's close action rather than the button action,
            // so the caller can tell the two exits apart.
            setResultAndFinish(handleError.iconCloseAction)
        }
        titleText.text = handleError.title
        subtitleText.text = handleError.subtitle
        errorImage.setImageResource(handleError.imageRes)
        setupButton(handleError.button)
    }

    private fun setupButton(buttonEntity: HandleError.HandleErrorButton) {
        continueButton.text = buttonEntity.description
        // The listener is set through the AppDynamics InstrumentationCallbacks helper; the
        // continue analytics action is applied before the result is set and the screen closes.
        InstrumentationCallbacks.setOnClickListenerCalled(continueButton) {
            applyAction(analyticsTag.continueAction)
            setResultAndFinish(buttonEntity.action)
        }
    }

    /**
     * parseErrorResult reads a result only when it is RESULT_OK with a non-null intent; if this
     * activity finishes any other way, the caller gets null.
     */
    private fun setResultAndFinish(action: String) {
        val intent = Intent()
        intent.putExtra("ACTION_ERROR", action)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Decodes an obfuscated string constant of the given length.
    private fun decryptString(length: Int, encrypted: IntArray): String {
        // CipherState2.index, left and right are shared static fields also used by the contract's
        // decryptString, so the whole decode holds the lock to keep calls from interleaving.
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each pair of input ints yields four chars, so 4 ints give 8 chars and a length of 7
            // keeps the first 7; encrypted.size must be even or index + 1 runs past the end.
            val output = CharArray(encrypted.size shl 1)
            // transformKeys receives this copy, so nothing it changes reaches cipherKeys or
            // affects the next call.
            val keys = cipherKeys.clone()
            CipherState2.index = 0
            while (CipherState2.index < encrypted.size) {
                // Splits each int into its high and low 16 bits; the next lines rejoin them, so
                // left and right equal the two input ints (0x00010002 gives chars 1 and 2, then (1
                // shl 16) + 2 = 65538).
                block[0] = (encrypted[CipherState2.index] shr 16).toChar()
                block[1] = encrypted[CipherState2.index].toChar()
                block[2] = (encrypted[CipherState2.index + 1] shr 16).toChar()
                block[3] = encrypted[CipherState2.index + 1].toChar()
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                CipherState2.transformKeys(keys)
                // Sixteen rounds: left is xored with that round's key, its roundFunction result is
                // xored into right, then the halves swap.
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor keys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                // Undoes the last round's swap, then xors right (the pre-swap left) with keys[16]
                // and left with keys[17].
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
                CipherState2.right = swap xor keys[16]
                CipherState2.left = CipherState2.left xor keys[17]
                // Splits each 32-bit half back into two chars, high 16 bits first, matching the
                // order the input was read in.
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                // transformKeys runs on the key copy both before and after each block, so every
                // block starts from the copy as the previous block left it.
                CipherState2.transformKeys(keys)
                output[CipherState2.index shl 1] = block[0]
                output[(CipherState2.index shl 1) + 1] = block[1]
                output[(CipherState2.index shl 1) + 2] = block[2]
                output[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Drops the trailing chars beyond the requested length.
            return String(output, 0, length)
        }
    }

    companion object

}
