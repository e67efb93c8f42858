/*
 * Shows an error screen whose illustration, title, description and button come from the launching
 * intent's extras, with resource defaults when a key is missing. onCreate fills the views, wires
 * the close icon and try-again button, then applies accessibility roles. The close icon returns a
 * result code taken from the extras before finishing. The try-again button finishes without
 * setting a result, and the back button closes the screen only when the extras allow it. The
 * title's extra key is built at runtime by decodeString rather than written as a literal.
 */
package br.com.daldadex.iti.addmoney.presentation.error

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityManager
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyActionRoleAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTextAccessibility
import com.elrerix.icon.ItiIcon
import decoder.DecodeState

class GenericErrorActivity : BaseComponentCoreActivity(R.layout.view_generic_error_addmoney), AddMoneyKoinComponent {

    /**
     * Views are looked up on first use, which happens after super.onCreate has run in onCreate.
     */
    private val closeIcon by lazy { findViewById<ItiIcon>(R.id.iiCloseGenericError) }
    private val titleView by lazy { findViewById<TextView>(R.id.tvTitleGenericError) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.addmoney_tvDescriptionGenericError) }
    private val illustrationView by lazy { findViewById<ImageView>(R.id.ivIllustrationContainerGenericError) }
    private val tryAgainButton by lazy { findViewById<Button>(R.id.btTryAgain) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        populateFromIntent()
        redirectToLogin()
        bindTryAgainClick()
        applyAccessibility()
    }

    private fun populateFromIntent() {
        // With no extras nothing is set, so every view keeps what the layout defines.
        intent.extras?.let { bundle ->
            illustrationView.setBackgroundResource(bundle.getInt("keyIllustration", R.drawable.am_il_pencil_error))

            // The offset argument is a code point of a resource string plus 18. substring(0, 64)
            // requires that string to be at least 64 characters long, or it throws.
            titleView.text = bundle.getString(
                decodeString(
                    byteArrayOf(-126, -121, -122, -123, -124, -125, -126, -127),
                    resources.getString(com.cyvaren.R.string.KMC_ED_BITMAP_WRITE_TO_FILE_FAILED).substring(0, 64)
                        .codePointAt(5) + 18,
                    null,
                    null
                ).intern(),
                getString(R.string.error_title_generate_bankslip)
            )
            descriptionView.text = bundle.getString("keyDescription", getString(R.string.error_desc_generate_bankslip))

            tryAgainButton.text = bundle.getString("keyButtonSecondaryTitle", getString(R.string.am_btn_next))
            // The button is hidden unless the extras explicitly set keyButtonEnabled to true.
            tryAgainButton.visibility = if (bundle.getBoolean("keyButtonEnabled", false)) View.VISIBLE else View.GONE
        }
    }

    private fun redirectToLogin() {
        closeIcon.setOnClickListener {
            intent.extras?.let { bundle ->
                val resultCode: Int = bundle.getInt("keyButtonSecondaryResultCode", Activity.RESULT_CANCELED)
                setResult(resultCode)
            }

            finish()
        }
    }

    private fun applyAccessibility() {
        applicationContext.accessibilityManager().isEnabled
        closeIcon.applyActionRoleAccessibility()
        titleView.applyTextAccessibility()
        descriptionView.applyTextAccessibility()
    }

    /**
     * super is not called, so back presses are ignored unless keyAllowBack is true. Missing extras
     * also mean back is ignored.
     */
    override fun onBackPressed() {
        intent.extras?.let { bundle ->
            if (bundle.getBoolean("keyAllowBack")) {
                finish()
            }
        }
    }


    private fun bindTryAgainClick() {
        tryAgainButton.setOnClickListener {
            // Finishes without calling setResult, so the caller sees the default result rather
            // than the close icon's code.
            finish()
        }
    }

    companion object {
        private val useByteSource = true
        private val useCharSource = true
        /**
         * decodeString turns each looked-up entry into an output character by subtracting keyShift
         * from it.
         */
        private val keyTable = charArrayOf('\u00b6', '\u00b0', '\u00c4', '\u009f', '\u00b4', '\u00bf', '\u00b7')
        private val keyShift = 75

        // Builds a string by reading the given indices in reverse, looking each up in the key table
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and DecodeState.index are shared loop state. The lock stops
            // concurrent decodes from overwriting each other's counters.
            synchronized(DecodeState.lock) {
                val table = keyTable
                val shift = keyShift
                if (useByteSource) {
                    // A null array throws here through the !! operator.
                    DecodeState.length = bytes!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output is filled in reverse order, so for input [a, b] the result is
                        // table[b + offset] - shift followed by table[a + offset] - shift. Each
                        // sum must fall in 0..6, the table's index range, or the lookup throws.
                        out[DecodeState.index] =
                            table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(out)
                }
                if (useCharSource) {
                    DecodeState.length = chars!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] =
                            table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(out)
                }
                DecodeState.length = ints!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] =
                        table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(out)
            }
        }
    }
}
