/*
 * Sends the user from a recharge flow to GenericErrorActivity for one of several error cases, as
 * extension functions on the calling Activity. Each builds an Intent with a title under a key
 * returned by decryptString, plus description, illustration and navigation extras. Every function
 * except showSystemError first reports through one of the RechargeAdobeTracker calls and finishes
 * the caller after starting the error screen. decryptString reads stringKey, which the object's
 * init sets before any function can run.
 */
package com.daldadex.iti.features.recharge.router

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration

import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity

import com.daldadex.iti.features.recharge.R
import com.daldadex.iti.features.recharge.RechargeAdobeTracker

import crypto.StringDecryptor

object RechargeErrorRouter : RechargeAdobeTracker {

    /**
     * Assigned only by initStringKey. Every character decryptString produces depends on it.
     */
    private var stringKey: Long = 0L

    init {
        initStringKey()
    }

    /**
     * Tracked as a screen view using the same title string that is shown. There is no illustration
     * extra.
     */
    fun Activity.showDailyLimitError() {
        trackScreen(getString(R.string.tv_title_error_daily_limit))
        Intent(this, GenericErrorActivity::class.java).apply {
            // The title's extra key is not a literal. It comes from decryptString with an empty
            // data array and a variant computed from a platform call at runtime. The other
            // functions build their title keys the same way with different expressions.
            putExtra(decryptString(AndroidCharacter.getMirror('0').code - 47, charArrayOf()).intern(), getString(R.string.tv_title_error_daily_limit))
            putExtra("keyDescription", getString(R.string.tv_subtitle_error_daily_limit))
            putExtra("keyAllowBack", false)
            putExtra("keyAllowClose", true)
        }.run {
            // finish() removes the calling activity, so the error screen takes its place on the
            // back stack.
            startActivity(this)
            finish()
        }
    }

    /**
     * Compared with the daily-limit screen, this one adds the close-to-last-activity flag and an
     * SVG illustration.
     */
    fun Activity.showRechargeDisabledError() {
        trackEvent(getString(R.string.tv_title_error_recharge_disable))
        Intent(this, GenericErrorActivity::class.java).apply {
            putExtra(decryptString(-16777215 - Color.rgb(0, 0, 0), charArrayOf()).intern(), getString(R.string.tv_title_error_recharge_disable))
            putExtra("keyDescription", getString(R.string.tv_subtitle_error_recharge_disable))
            putExtra("keyAllowBack", false)
            putExtra("keyAllowClose", true)
            putExtra("keyCloseShouldBackToLastActivity", true)
            putExtra("keyIllustration", R.drawable.ic_funcao_fora)
            putExtra("keyIsIllustrationSvg", true)
        }.run {
            startActivity(this)
            finish()
        }
    }

    fun Activity.showComingSoonError() {
        trackEvent(getString(R.string.tv_title_error_coming_soon_recharge))
        Intent(this, GenericErrorActivity::class.java).apply {
            putExtra(decryptString(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern(), getString(R.string.tv_title_error_coming_soon_recharge))
            putExtra("keyDescription", getString(R.string.tv_subtitle_error_coming_soon_recharge))
            putExtra("keyAllowBack", false)
            putExtra("keyAllowClose", true)
            putExtra("keyCloseShouldBackToLastActivity", true)
            putExtra("keyIllustration", R.drawable.ic_coming_soon)
            putExtra("keyIsIllustrationSvg", true)
        }.run {
            startActivity(this)
            finish()
        }
    }

    /**
     * Tracks a close instead of a screen or event, and sets no description extra.
     */
    fun Activity.showNoDddOffersError() {
        trackClose()
        Intent(this, GenericErrorActivity::class.java).apply {
            putExtra(decryptString(Color.blue(0) + 1, charArrayOf()).intern(), getString(R.string.tv_title_error_no_DDD_recharge_offers))
            putExtra("keyAllowBack", false)
            putExtra("keyAllowClose", true)
        }.run {
            startActivity(this)
            finish()
        }
    }

    /**
     * Same extras as the daily-limit error, but built without apply and tracked as an error.
     */
    fun Activity.showMonthlyLimitError() {
        trackError(getString(R.string.tv_title_error_monthly_limit_recharge))
        val newIntent = Intent(this, GenericErrorActivity::class.java)
        newIntent.putExtra(decryptString(((Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf()).intern(), getString(R.string.tv_title_error_monthly_limit_recharge))
        newIntent.putExtra("keyDescription", getString(R.string.tv_subtitle_errors_monthly_limit_recharge))
        newIntent.putExtra("keyAllowBack", false)
        newIntent.putExtra("keyAllowClose", true)
        startActivity(newIntent)
        finish()
    }

    /**
     * Unlike the other functions, this one does no tracking and does not call finish(). The caller
     * therefore stays beneath the error screen. An illustration is set, but keyIsIllustrationSvg
     * is not.
     */
    fun Activity.showSystemError() {
        val intent = Intent(this, GenericErrorActivity::class.java)
        intent.putExtra(decryptString(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern(), getString(R.string.generic_system_error_dialog_title))
        intent.putExtra("keyDescription", getString(R.string.description_error_recharge_payment))
        intent.putExtra("keyIllustration", R.drawable.il_pencil_error)
        intent.putExtra("keyAllowBack", false)
        intent.putExtra("keyAllowClose", true)
        intent.putExtra("keyCloseShouldBackToLastActivity", true)
        startActivity(intent)
    }

    // Decodes a string stored in encoded form by XOR-ing each char after the 4-char header
    private fun decryptString(variant: Int, data: CharArray): String {
        // index and offset are shared fields on StringDecryptor, not locals. Holding its lock
        // keeps concurrent calls from overwriting each other's loop position.
        synchronized(StringDecryptor.lock) {
            // unpack builds the working array from stringKey, data and variant. Its first four
            // chars act as the repeating key for the rest.
            val chars = StringDecryptor.unpack(stringKey, data, variant)
            StringDecryptor.index = 4
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.offset = StringDecryptor.index - 4
                // At i=4, offset is 0, so only chars[0] is XORed in. At i=5, the char is XORed
                // with chars[1] and with 1·stringKey. At i=6, it is XORed with chars[2] and
                // 2·stringKey. The Long result is truncated to Int and then to a char.
                chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                        xor chars[StringDecryptor.index % 4].code.toLong()
                        xor (StringDecryptor.offset * stringKey)).toInt().toChar()
                StringDecryptor.index++
            }
            // The four header chars are dropped. A 4-char array yields an empty string, and a
            // shorter array makes the String constructor throw an index exception.
            return String(chars, 4, chars.size - 4)
        }
    }

    internal fun initStringKey() {
        // Internal, so it can be called again within the module, but it always assigns the same
        // constant.
        stringKey = -6547980184381586359L
    }
}
