/*
 * Shows a bottom-sheet login help dialog whose three buttons compose an email, open a help intent
 * that needs a runtime permission, or close the sheet. The layout id is set in onCreate, ahead of
 * view creation, and listeners are attached in onViewCreated, once the synthetic button views
 * exist. The secondary path either requests the permission with request code 1, which continues in
 * onRequestPermissionsResult, or launches the intent directly. Every string passes through
 * decryptString, which locks the shared StringDecryptor instance because its index and position
 * fields are shared scratch state.
 */
package br.com.daldadex.it.features.onboarding.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import kotlinx.android.synthetic.main.dialog_help.*
import obfuscation.StringDecryptor
import org.jetbrains.anko.email

class LoginHelpDialog : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Used both as the key passed to decryptChars and as the per-position multiplier in the
         * second XOR pass.
         */
        private val cipherKey: Long = -8294118569247420591L

        // Decodes an obfuscated string; the first four chars of the decoded buffer are a header.
        @JvmStatic
        private fun decryptString(seed: Int, chars: CharArray): String = synchronized(StringDecryptor.INSTANCE) {
            val decryptChars = StringDecryptor.decryptChars(cipherKey, chars, seed)
            // Starts at 4, so the first four decoded chars stay unchanged and act as a repeating
            // key for the rest.
            StringDecryptor.index = 4

            while (StringDecryptor.index < decryptChars.size) {
                StringDecryptor.position = StringDecryptor.index - 4

                // For example, at index 6 the char is XORed with header char 2 and with 2 *
                // cipherKey, and toInt().toChar() keeps only the low 16 bits of the Long result.
                decryptChars[StringDecryptor.index] = (decryptChars[StringDecryptor.index].code.toLong() xor decryptChars[StringDecryptor.index % 4].code.toLong() xor (StringDecryptor.position * cipherKey)).toInt().toChar()
                StringDecryptor.index++
            }
            // Drops the four-char header, so the result has size - 4 chars.
            String(decryptChars, 4, decryptChars.size - 4)
        }

        /**
         * Does nothing when the dialog is detached, since context is then null.
         */
        @JvmStatic
        private fun onPrimaryHelpClick(lhDialog: LoginHelpDialog, button: View) {
            val context = lhDialog.context
            if (context != null) {
                context.email(decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf()).intern())
            }
        }

        @JvmStatic
        private fun onSecondaryHelpClick(lhDialog: LoginHelpDialog, button: View) {
            // When the permission is missing it is requested, and the flow resumes in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(lhDialog.requireActivity(), decryptString(1 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern()) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(lhDialog.requireActivity(), arrayOf(decryptString(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern()), 1)
            } else {
                lhDialog.launchHelpIntent()
            }
        }

        @JvmStatic
        private fun onDismissClick(lhDialog: LoginHelpDialog, button: View) {
            lhDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_help)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // Each listener passes this dialog to a companion handler, which has no instance of its
        // own and must receive it explicitly.
        InstrumentationCallbacks.setOnClickListenerCalled(btnHelpPrimary) { onPrimaryHelpClick(this, it) }
        InstrumentationCallbacks.setOnClickListenerCalled(btnHelpSecondary) { onSecondaryHelpClick(this, it) }
        InstrumentationCallbacks.setOnClickListenerCalled(btnDismissHelp) { onDismissClick(this, it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permission directly rather than reading grantResults, so the intent starts
        // only if the permission is now held.
        if (ContextCompat.checkSelfPermission(requireActivity(), decryptString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, charArrayOf()).intern()) == PackageManager.PERMISSION_GRANTED) {
            launchHelpIntent()
        }
    }

    private fun launchHelpIntent() {
        // The action and the data URI both come from decryptString, and requireActivity throws if
        // the dialog is no longer attached.
        val intent = Intent(decryptString((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1, charArrayOf()).intern(), Uri.parse(decryptString(1 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern()))
        requireActivity().startActivity(intent)
    }
}
