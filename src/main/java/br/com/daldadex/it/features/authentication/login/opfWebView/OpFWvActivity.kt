/*
 * Shows a login web page in a WebView, picking the start URL and request headers from values held
 * by OpFResponseData and OpFResponseLoginData and from a boolean intent extra. onCreate reads that
 * flag, finds the WebView and calls loadWebPage, which builds the headers, clears cookies,
 * installs a WebViewClient and starts the first load. The client intercepts each navigation and
 * reloads it itself, adding the headers only when the host matches the first page's host. After a
 * URL containing a marker string is seen, restartRequested flips, and later navigations go to
 * openExternalUrl, which starts another activity after a 3-second delay and finishes this one.
 * Header keys, the marker and the intent action come from two decoders in the companion object
 * that share state through DecodeState2 and DecodeState3 under their locks.
 */
package br.com.daldadex.it.features.authentication.login.opfWebView

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import br.com.daldadex.it.R
import br.com.daldadex.it.features.authentication.login.document.providers.OpFResponseData
import br.com.daldadex.it.features.authentication.login.document.providers.OpFResponseLoginData

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import crypto.DecodeState2
import crypto.DecodeState3

import java.io.IOException
import java.util.HashMap

import timber.log.Timber

class OpFWvActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate finds the view; loadWebPage does nothing through let if the layout
     * lacks it.
     */
    private var webView: WebView? = null
    /**
     * Picks which URL is loaded first and which headers are sent.
     */
    private var openedFromIntent: Boolean = false
    /**
     * Set by the web view client when the marker URL is seen; nothing shown resets it, so every
     * later navigation is sent out of the app.
     */
    private var restartRequested: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_op_fwv)
        // The extra's key is decoded at run time from arguments computed from resource string
        // lengths and platform calls, so changing those resources changes the key; an absent extra
        // gives false.
        openedFromIntent =
            intent.getBooleanExtra(
                decodeString(
                    resources.getString(R.string.itau_sdk_imagecapture_document_CNH_back).substring(0, 43).length - 35,
                    45 - TextUtils.lastIndexOf("", '0', 0, 0),
                    Color.green(0).toChar()
                ).intern(), false
            )
        webView = findViewById(R.id.webviewOpF)
        // The provider values are read here, so they reflect whatever those objects hold when the
        // activity is created.
        loadWebPage(
            OpFResponseData.documentExpiry,
            OpFResponseData.documentIssuer,
            OpFResponseLoginData.loginUser,
            OpFResponseData.documentCountry,
            OpFResponseLoginData.loginPassword,
            openedFromIntent
        )
    }

    private fun loadWebPage(documentExpiry: String, documentIssuer: String, loginUser: String, documentCountry: String, loginPassword: String, openedFromIntent: Boolean) {
        // The client closure captures this map and reuses it on every same-host navigation, so its
        // contents are fixed once loadWebPage returns.
        val headers = HashMap<String, String>()
        // Without the flag, loginUser and documentCountry are sent under two keys; with it, only
        // documentCountry is sent, under a key derived from the package name.
        if (!openedFromIntent) {
            headers[decodeString(
                resources.getString(R.string.radio_accessibility_component_name).substring(2, 3).codePointAt(0) - 103,
                packageName.codePointAt(3) - 33,
                (packageName.codePointAt(3) - 46).toChar()
            ).intern()] = loginUser
            headers[decodeString(
                applicationInfo.targetSdkVersion - 28,
                applicationInfo.targetSdkVersion - 8,
                (resources.getString(R.string.KMC_ED_BUFFERED_READ_FAILED).substring(0, 114).codePointAt(80) + 23531).toChar()
            ).intern()] = documentCountry
            // With a null callback the cookie clearing runs asynchronously, and nothing waits for
            // it before the page loads.
            CookieManager.getInstance().removeAllCookies(null)
        } else {
            headers[decodeString(
                packageName.length - 6,
                packageName.length + 14,
                (packageName.codePointAt(4) + 23531).toChar()
            ).intern()] = documentCountry
            CookieManager.getInstance().removeAllCookies(null)
        }
        // link1 is a decoded prefix followed by loginPassword, and link2 prepends documentExpiry,
        // so the scheme and host of link2 come from documentExpiry.
        val link1 = decodeString(
            resources.getString(R.string.KMC_NFC_MASTERLIST_NOT_EXIST).substring(25, 26).codePointAt(0) - 18,
            packageName.length + 20,
            (resources.getString(R.string.KMC_ED_BITMAP_DIMENSIONS_IMMUTABLE_DESC).substring(0, 146).length - 146).toChar()
        ).intern() + loginPassword
        val link2 = documentExpiry + link1
        // If the chosen string has no authority, host is null, and isSameHost then returns false
        // for every navigation, so the headers are never sent again.
        val initialHost = Uri.parse(if (openedFromIntent) documentIssuer else link2).host
        webView?.let {
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (!restartRequested) {
                        if (request != null) {
                            val url = request.url.toString()
                            // Only the first URL containing the decoded marker matters, because
                            // the restartRequested check above skips this block from then on.
                            if (url.contains(
                                    decodeClientString(
                                        Gravity.getAbsoluteGravity(0, 0).toShort(),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 13,
                                        611544304 - TextUtils.indexOf("", '0', 0),
                                        -1561089450 - View.MeasureSpec.getMode(0),
                                        (126 - ImageFormat.getBitsPerPixel(0)).toByte()
                                    ).intern()
                                )
                            ) {
                                restartRequested = true
                            }
                        }
                        if (view != null) {
                            val url = request?.url.toString()
                            InstrumentationCallbacks.loadUrlCalled(view)
                            // Returning true tells the WebView this client has handled the
                            // navigation by reloading the URL itself.
                            if (isSameHost(request?.url, initialHost)) {
                                view.loadUrl(url, headers)
                            } else {
                                view.loadUrl(url)
                            }
                        }
                        return true
                    }
                    // Once the marker URL was seen, further navigation leaves the app
                    view?.stopLoading()
                    openExternalUrl(request?.url.toString())
                    return false
                }
            }
            // The first load is issued before the settings below are applied, within the same
            // call.
            if (openedFromIntent) {
                InstrumentationCallbacks.loadUrlCalled(it)
                it.loadUrl(documentIssuer, headers)
            } else {
                InstrumentationCallbacks.loadUrlCalled(it)
                it.loadUrl(link2, headers)
            }
            with(it) {
                // JavaScript and DOM storage are enabled for the page's scripts; a wide viewport
                // lets the page's viewport meta tag set the layout width.
                settings.javaScriptEnabled = true
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.domStorageEnabled = true
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                settings.useWideViewPort = true
            }
        }
    }

    /**
     * Builds an intent from a decoded action and the parsed URI, then posts the start to the main
     * looper; each call posts its own delayed start.
     */
    fun openExternalUrl(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(
            decodeString(
                25 - ImageFormat.getBitsPerPixel(0),
                resources.getString(R.string.KMC_LO_REGISTERING_DESC).substring(0, 66).length - 9,
                (packageName.codePointAt(11) + 62371).toChar()
            ).intern(), webpage
        )
        try {
            val mainHandler = Handler(mainLooper)
            mainHandler.postDelayed({
                startActivityAndFinish(this, intent)
            }, 3000)
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    /**
     * The activity finishes right after starting the target, so it leaves the back stack.
     */
    private fun startActivityAndFinish(activity: OpFWvActivity, intent1: Intent) {
        activity.startActivity(intent1)
        activity.finish()
    }

    /**
     * Case-insensitive: "Example.com" matches "example.com"; a null host on either side gives
     * false.
     */
    private fun isSameHost(uri: Uri?, host: String?): Boolean =
        host != null && uri?.host?.equals(host, ignoreCase = true) == true


    companion object {
        private val encodedChars: CharArray = charArrayOf()
        /**
         * Multiplied by the character index inside decodeString, so the mask differs for each
         * position.
         */
        private val decodeKey: Long = 6035115432249012507L

        private val encodedShorts: ShortArray? = null
        private val charOffset: Int = -611544191
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Added to position in decodeClientString to find where the encoded run starts in the
         * table.
         */
        private val indexBase: Int = 1561089471
        private val lengthOffset: Int = 42

        // Decodes an obfuscated string constant of the activity.
        private fun decodeString(count: Int, offset: Int, key: Char): String {
            // For each i from 0 to count - 1, the result char is encodedChars[i + offset] xor (i *
            // decodeKey) xor key, cut to 16 bits; at i = 0 the middle term is zero. The loop index
            // lives in shared DecodeState2, so the lock is required; a count of 0 returns an empty
            // string.
            synchronized(DecodeState2.lock) {
                val result = CharArray(count)
                DecodeState2.index = 0
                while (DecodeState2.index < count) {
                    result[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong()
                            xor (DecodeState2.index * decodeKey)
                            xor key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(result)
            }
        }

        // Decodes an obfuscated string constant of the web view client.
        private fun decodeClientString(shift: Short, lengthDelta: Int, firstChar: Int, position: Int, key: Byte): String {
            synchronized(DecodeState3.lock) {
                val result = StringBuilder()
                // A computed length of exactly -1 means the real length is read from the table
                // instead.
                var length = lengthDelta + lengthOffset
                val lengthStored = length == -1
                if (lengthStored) {
                    length = if (encodedBytes != null) {
                        (encodedBytes[indexBase + position] + lengthOffset).toByte().toInt()
                    } else {
                        (encodedShorts!![indexBase + position] + lengthOffset).toShort().toInt()
                    }
                }
                // A length of 0 or less returns an empty string; a length of 1 returns only the
                // first char, with no table reads.
                if (length > 0) {
                    // Reading runs backwards from this index. Example with position p and length
                    // 3: unstored, the reads are indexBase+p+1 then indexBase+p; stored, they are
                    // indexBase+p+2 then indexBase+p+1, which skips the length slot at
                    // indexBase+p.
                    DecodeState3.position = position + length - 2 + indexBase + (if (lengthStored) 1 else 0)
                    DecodeState3.key = key.toInt()
                    DecodeState3.current = (firstChar + charOffset).toChar()
                    result.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.count = 1
                    while (DecodeState3.count < length) {
                        if (encodedBytes != null) {
                            val value = encodedBytes[DecodeState3.position--]
                            // Each char is the previous char plus the shifted, narrowed table
                            // value xor key, so an error in one value carries into every following
                            // char.
                            DecodeState3.current =
                                (DecodeState3.previous.code + ((value + shift).toByte().toInt() xor DecodeState3.key))
                                    .toChar()
                        } else {
                            val value = encodedShorts!![DecodeState3.position--]
                            DecodeState3.current =
                                (DecodeState3.previous.code + ((value + shift).toShort().toInt() xor DecodeState3.key))
                                    .toChar()
                        }
                        result.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.count++
                    }
                }
                return result.toString()
            }
        }
    }
}
