/*
 * Shows a permission-error screen and routes the user's choice back to the SDK. onCreate applies
 * the theme, inflates the layout, reports the screen to analytics, places an error-message
 * fragment with a title, subtitle, warning icon and one primary button, and then sends a tracking
 * event. Closing the fragment only finishes the activity. The primary button sends another
 * tracking event, reports a client abort through BioFaceClient.bioResult, starts an activity from
 * an Intent carrying this package name, and finishes. Every tracker, error and Intent string is
 * rebuilt at runtime by decode, decodeXor or decodeBlocks, and each of these holds a shared lock
 * while it uses shared static counters.
 */
package br.com.daldadex.sdk.auth_bio.ui.error

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View

import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.builder.ErrorType
import br.com.daldadex.sdk.auth_bio.databinding.ActivityPermissionErrorBinding
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity
import br.com.daldadex.sdk.auth_bio.utils.AnalyticsUtil

import com.daldadex.ids.components.extension.resolveAttr
import com.daldadex.ids.templates.IdsErrorMessageFragment
import com.daldadex.ids.templates.interfaces.OnCloseListener
import com.daldadex.ids.templates.interfaces.OnFixedButtonListener
import com.cyvaren.R as CyvarenR

import crypto.CipherState2
import crypto.DecodeState
import crypto.StringDecryptor

internal class PermissionErrorActivity : BiometricIdsAppCompatActivity() {

    /**
     * The NONE mode skips locking, so the binding must first be read from a single thread; that
     * first read is the setContentView call in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPermissionErrorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView. The lazy binding is first inflated there, so the layout picks
        // up the IDS theme.
        setTheme(getIdsTheme())
        setContentView(binding.root)

        AnalyticsUtil.trackScreen(
            decodeBlocks(47 - TextUtils.lastIndexOf("", '0', 0), intArrayOf()).intern(),
        )

        // Runs after the screen is tracked and before sendTracker, so the tracker event follows
        // the fragment transaction being scheduled.
        configErrorScreen()

        sendTracker(
            decodeXor(Process.myPid() shr 22, charArrayOf()).intern(),
            decodeXor(applicationInfo.targetSdkVersion - 34, charArrayOf()).intern(),
        )
    }

    /**
     * The transaction is committed before the listeners are attached. commit() is asynchronous, so
     * the listeners are set on the fragment object before it is attached to the container.
     */
    private fun configErrorScreen() {
        val idsTransactionFadeAnimator = supportFragmentManager.beginTransaction()
        val builder = IdsErrorMessageFragment.Builder()
            .setTitles(
                title =
                getString(R.string.biometry_txt_permission_error_title),
                subtitle =
                getString(R.string.biometry_txt_permission_error_subtitle),
            )
            .setIcon(
                icon =
                resolveAttr(R.attr.ids_icon_warning_base).toString(),
            )
            .setPrimaryButton(
                primaryButtonText = getString(R.string.screen_error_aware_btn),
            )
            .build()

        // replace removes any fragment already in fragment_container. If the activity is
        // recreated, this keeps one error fragment instead of stacking copies.
        idsTransactionFadeAnimator.replace(R.id.fragment_container, builder)
        idsTransactionFadeAnimator.commit()
        setupListener(builder)
    }

    private fun setupListener(builder: IdsErrorMessageFragment) {
        // A back click finishes without calling bioResult, unlike the primary button, so the SDK
        // caller gets no error report on this path.
        builder.setOnCloseListener(object : OnCloseListener {
            override fun onBackClick(view: View) {
                finish()
            }
        })
        builder.setOnFixedButtonListener(object : OnFixedButtonListener {
            // Because decodeBytes is a constant true, decode always returns from its byte-array
            // branch. The chars and ints parameters are then never read.
            private val decodeBytes = true
            private val decodeChars = true
            private val table = charArrayOf()
            private val shift = 236

            // Tracks first, then hands off to launchPermissionAsk, which also finishes the
            // activity.
            override fun onPrimaryButtonClick(view: View) {
                sendTracker(
                    decode(byteArrayOf(), Color.red(0) + 127, null, null).intern(),
                    decode(byteArrayOf(), 126 - TextUtils.indexOf("", '0'), null, null).intern(),
                )
                launchPermissionAsk()
            }

            // The fragment is built with no secondary button, so this callback is left empty.
            override fun onSecondaryButtonClick(view: View) {}

            // Table lookup decoding of the obfuscated strings used by this listener.
            private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
                // DecodeState.length and DecodeState.index are shared static fields. Without the
                // lock, concurrent calls would overwrite each other's loop counter and length.
                synchronized(DecodeState.lock) {
                    val source = table
                    val base = shift
                    if (decodeBytes) {
                        DecodeState.length = bytes!!.size
                        val result = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            // Output position i reads the input from the end, using
                            // bytes[length-1-i]. That value plus offset indexes the table, and
                            // base is subtracted from the looked-up char code. For example, with
                            // three bytes, result[0] comes from bytes[2]. An index outside the
                            // table throws.
                            result[DecodeState.index] =
                                (source[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - base).toChar()
                            DecodeState.index++
                        }
                        return String(result)
                    }
                    if (decodeChars) {
                        DecodeState.length = chars!!.size
                        val result = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            result[DecodeState.index] =
                                (source[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - base).toChar()
                            DecodeState.index++
                        }
                        return String(result)
                    }
                    DecodeState.length = ints!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (source[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
            }
        })
    }

    private fun launchPermissionAsk() {
        // The safe call skips the report when no bioResult is registered. The error is sent before
        // the new activity starts.
        BioFaceClient.bioResult?.onError(
            ErrorType.CLIENT_ABORT,
            decodeBlocks(
                resources.getString(CyvarenR.string.KMC_CL_ENCRYPTED_BARCODE_STRING).substring(0, 47)
                    .codePointAt(24) - 102,
                intArrayOf(),
            ).intern()
        )

        val intent = Intent().apply {
            action = decodeXor(
                resources.getString(CyvarenR.string.KMC_CL_CLASSIFIER_BUSY_DESC).substring(0, 77).length - 77,
                charArrayOf(),
            ).intern()
            // The package name becomes the scheme-specific part of the URI. Passing null leaves
            // the URI without a fragment.
            data = Uri.fromParts(
                decodeBlocks(packageName.codePointAt(1) - 104, intArrayOf()).intern(),
                packageName,
                null,
            )
        }
        startActivity(intent)
        // Finishing after startActivity removes this screen from the back stack, so returning from
        // the started activity does not show it again.
        finish()
    }

    companion object {
        /**
         * Multiplied by each character's position in decodeXor, so every position gets a different
         * mask.
         */
        private const val XOR_KEY = -6755319437589318162L
        private val BLOCK_KEY = intArrayOf()

        // XOR decoding of an obfuscated string; the first four chars only seed the key.
        private fun decodeXor(offset: Int, data: CharArray): String {
            // The lock guards CipherState2.index and position, which every call shares. Character
            // i is XORed with chars[i % 4] and with the low 16 bits of (i - 4) * XOR_KEY. For
            // example, at i = 4 the position is 0, so only chars[0] applies; at i = 5, chars[1]
            // and XOR_KEY itself apply. The first four seed characters are dropped from the
            // result.
            synchronized(CipherState2.lock) {
                val chars = CipherState2.unpack(XOR_KEY, data, offset)
                CipherState2.index = 4
                while (CipherState2.index < chars.size) {
                    CipherState2.position = CipherState2.index - 4
                    chars[CipherState2.index] =
                        ((chars[CipherState2.index].code xor chars[CipherState2.index % 4].code).toLong() xor
                            (CipherState2.position * XOR_KEY)).toInt().toChar()
                    CipherState2.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }

        // Sixteen-round Feistel decoding of an obfuscated string stored as packed ints.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // Each pair of ints holds four 16-bit chars, so result has 2 × data.size chars. Only
            // the first length chars are returned, which requires an even data.size and length ≤ 2
            // × data.size.
            synchronized(StringDecryptor.lock) {
                val block = CharArray(4)
                val result = CharArray(data.size shl 1)
                // The key is cloned so that flipKey's in-place changes never reach BLOCK_KEY.
                // flipKey runs before and after each block, and rounds 0–15 plus whitening read
                // key[0..17], so the key needs at least 18 entries.
                val key = BLOCK_KEY.clone()
                StringDecryptor.index = 0
                while (StringDecryptor.index < data.size) {
                    block[0] = (data[StringDecryptor.index] shr 16).toChar()
                    block[1] = data[StringDecryptor.index].toChar()
                    block[2] = (data[StringDecryptor.index + 1] shr 16).toChar()
                    block[3] = data[StringDecryptor.index + 1].toChar()
                    StringDecryptor.left = (block[0].code shl 16) + block[1].code
                    StringDecryptor.right = (block[2].code shl 16) + block[3].code
                    StringDecryptor.flipKey(key)
                    for (round in 0 until 16) {
                        StringDecryptor.left = StringDecryptor.left xor key[round]
                        StringDecryptor.right =
                            StringDecryptor.roundFunction(StringDecryptor.left) xor StringDecryptor.right
                        val swapped = StringDecryptor.left
                        StringDecryptor.left = StringDecryptor.right
                        StringDecryptor.right = swapped
                    }
                    // Undoes the swap from the last round, then whitens: right uses key[16] on the
                    // pre-swap left, and left uses key[17].
                    val last = StringDecryptor.left
                    StringDecryptor.left = StringDecryptor.right
                    StringDecryptor.right = last
                    StringDecryptor.right = last xor key[16]
                    StringDecryptor.left = StringDecryptor.left xor key[17]
                    block[0] = (StringDecryptor.left ushr 16).toChar()
                    block[1] = StringDecryptor.left.toChar()
                    block[2] = (StringDecryptor.right ushr 16).toChar()
                    block[3] = StringDecryptor.right.toChar()
                    StringDecryptor.flipKey(key)
                    result[StringDecryptor.index shl 1] = block[0]
                    result[(StringDecryptor.index shl 1) + 1] = block[1]
                    result[(StringDecryptor.index shl 1) + 2] = block[2]
                    result[(StringDecryptor.index shl 1) + 3] = block[3]
                    // index counts ints, so the pair at index k writes result[2k..2k+3]. For
                    // example, index 2 fills result[4..7].
                    StringDecryptor.index += 2
                }
                return String(result, 0, length)
            }
        }
    }
}
