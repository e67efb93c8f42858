/*
 * Shows a blocking screen whose back arrow, system back and dismiss button each log a tracking
 * event and then relaunch the router's start screen in a fresh task. Each text link sends its URL
 * to openUrl, which logs a page view and starts an activity for an intent built from strings
 * produced by the companion decrypt helper.
 */
package br.com.daldadex.it.features.authentication.block

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.authentication.AuthAdobeTracker
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsTextLink
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.iti.core.router.ModularizationRouter
import decryption.StringDecryptor
import javax.inject.Inject

class BlockPismoActivity : BaseActivity(R.layout.activity_block_pismo, true), AuthAdobeTracker {

    /**
     * Each view lookup runs on first access, so it only works once the layout is in place;
     * setupListeners touches them after super.onCreate and initBase.
     */
    private val btnGotIt : IdsMainButton by lazy { findViewById(R.id.gotItButtonBlockPismo) }
    private val blockPismoHeader : IdsNavigationHeader by lazy { findViewById(R.id.BlockPismoHeader) }
    private val linkTalkToUsCapitals : IdsTextLink by lazy { findViewById(R.id.linkTalkToUsCapitals) }
    private val linkTalkToUsSACIti : IdsTextLink by lazy { findViewById(R.id.linkTalkToUsSACIti) }
    private val linkHearingOrSpeechImpairedCapitals : IdsTextLink by lazy { findViewById(R.id.linkHearingOrSpeechImpairedCapitals) }
    private val linkOmbudsmanCapitals : IdsTextLink by lazy { findViewById(R.id.linkombudsmanCapitals) }
    private val linkOmbudsmanOtherLocations : IdsTextLink by lazy { findViewById(R.id.linkOmbudsmanOtherLocations) }

    /**
     * Must be injected before any back or dismiss action, because openModule reads it and an unset
     * lateinit throws.
     */
    @Inject lateinit var router: ModularizationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBase(true)
        setupListeners()
    }

    private fun setupListeners() {
        blockPismoHeader.setOnBackClick {
            trackBackClick()
            openModule()
        }
        // Both the icon and its content description are cleared with null.
        blockPismoHeader.setSecondIcon(null)
        blockPismoHeader.setSecondIconContentDescription(null)

        btnGotIt.setOnClickListener {
            trackDismiss()
            openModule()
        }

        linkTalkToUsCapitals.setOnLinkClick { url ->
            openUrl(url)
        }

        linkTalkToUsSACIti.setOnLinkClick { url ->
            openUrl(url)
        }

        linkHearingOrSpeechImpairedCapitals.setOnLinkClick { url ->
            openUrl(url)
        }

        linkOmbudsmanCapitals.setOnLinkClick { url ->
            openUrl(url)
        }

        linkOmbudsmanOtherLocations.setOnLinkClick { url ->
            openUrl(url)
        }

    }

    /**
     * After the default back handling, the start screen is still launched.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        openModule()
    }

    private fun openUrl(url : String) {
        trackPageView()
        // The seed comes from the target SDK, so a target of 34 gives seed 1; the intent action
        // seed uses the fourth character of the package name.
        val prefix = decrypt(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern()
        startActivity(Intent(decrypt(packageName.codePointAt(3) - 45, charArrayOf()).intern(), Uri.parse(prefix + url)))
    }

    private fun openModule() {
        // NEW_TASK with CLEAR_TASK drops the current task, so back cannot return to this screen.
        router.getStartIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
        }
    }

    companion object {
        private const val CIPHER_KEY = 7572996551531633325L

        // Decodes an obfuscated string literal
        private fun decrypt(seed: Int, chars: CharArray): String {
            // StringDecryptor.index and offset are shared fields, so the loop holds the shared
            // lock.
            return synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.decode(CIPHER_KEY, chars, seed)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // The first four decoded chars act as a key: the char at index 6 is XORed with
                    // decoded[2] and with 2 times CIPHER_KEY, keeping the low 16 bits.
                    decoded[StringDecryptor.index] = ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong() xor (StringDecryptor.offset * CIPHER_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The four key chars are dropped, so decoded needs at least four chars.
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
