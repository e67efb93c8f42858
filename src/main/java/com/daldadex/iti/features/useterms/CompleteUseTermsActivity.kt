/*
 * Shows one of two terms documents in a web view, chosen by a string extra read at launch.
 * onCreate picks the branch, which sets the header title and result code, asks the injected view
 * model for the HTML and shows a blocking spinner. handleResponse closes the spinner and either
 * loads the HTML or opens an error dialog whose dismissal goes back. The branch's result code is
 * returned on back press, and setupHeader reads webViewTitle, so it has to run after the branch
 * has set it.
 */
package com.daldadex.iti.features.useterms

import android.app.ProgressDialog
import android.os.Bundle
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.base.TetrisInterceptor
import com.daldadex.iti.core.extensions.applyStatusBar
import com.daldadex.iti.core.extensions.applyStatusBarIcons
import com.daldadex.iti.core.observeState
import decoding.DecodeState4
import kotlinx.android.synthetic.main.activity_complete_use_terms.*
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class CompleteUseTermsActivity : BaseCoreActivity(R.layout.activity_complete_use_terms, true) {

    @Inject
    lateinit var viewModel: UseTermsViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog
    /**
     * Built in onCreate before either request starts, because both fetch methods show it.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var webViewTitle: String
    /**
     * Stays 0 unless a branch sets 30 or 40; handed to setResult on back press.
     */
    private var resultCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureBase(false)
        progressDialog = createProgressDialog()
        // The extra is turned to text with toString, so a missing extra gives "null" and matches
        // neither branch.
        when (intent?.extras?.get("").toString()) {
            "KEY_COMPLETE_TERMS" -> showCompleteTerms()
            "KEY_SCR_TERMS" -> showScrTerms()
        }
        setupHeader()
    }

    override fun onBackPressed() {
        // Set before super so the caller receives the code chosen by the branch.
        setResult(resultCode)
        super.onBackPressed()
    }

    private fun showCompleteTerms() {
        webViewTitle = getString(R.string.title_use_terms_web_view)
        resultCode = 30
        getCompleteUseTerms()
    }

    private fun showScrTerms() {
        webViewTitle = getString(R.string.title_scr_terms_web_view)
        resultCode = 40
        getScrTerms()
    }

    private fun getCompleteUseTerms() {
        viewModel
            .getCompleteUseTerms()
            .observeState(this) { handleResponse(it) }
        // Shown after subscribing, and skipped once the activity is finishing.
        if (!isFinishing) progressDialog.show()
    }

    private fun getScrTerms() {
        viewModel
            .getScrTerms()
            .observeState(this) { handleResponse(it) }
        if (!isFinishing) progressDialog.show()
    }

    private fun handleResponse(response: StateResponse<String>) {
        // cancel rather than dismiss, so the cancel listener runs and restores the status bar
        // icons set when the dialog was shown.
        progressDialog.cancel()

        when (response) {
            is StateSuccess -> loadHtml(response.data)
            else -> openGenericError()
        }
    }

    private fun loadHtml(html: String) {
        val mimeType = "text/html"
        val encoding = StandardCharsets.UTF_8.toString()
        // Loads the HTML as UTF-8 text/html with no base or history URL.
        useTermsWebView.loadDataWithBaseURL(null, html, mimeType, encoding, null)
    }

    private fun openGenericError() {
        systemErrorDialog.apply {
            // Dismissing the error goes through onBackPressed, so the caller still gets
            // resultCode.
            setListener { onBackPressed() }
            show(supportFragmentManager, localClassName)
        }
    }

    private fun setupHeader() {
        // The extra's key is built at runtime by decodeString; if the extra is absent, the white
        // status bar and root color are used.
        val isHeaderDarkMode = intent.getBooleanExtra(
            decodeString(
                packageName.codePointAt(5) - 101,
                applicationInfo.targetSdkVersion + 146,
                true,
                charArrayOf(),
                resources.getString(com.cyvaren.R.string.KMC_LO_SUBMIT_DOCUMENT_FILE_CLOSE_ERROR)
                    .substring(0, 127)
                    .codePointAt(115) - 97
            ).intern(),
            false
        )

        completeUseTermsHeader.apply {
            headerTitle = webViewTitle
            updateTitle()
            hideCloseButton()

            if (isHeaderDarkMode) setDarkHeader()
            else {
                this@CompleteUseTermsActivity.applyStatusBar(R.color.white_FFFFFF)
                setRootViewColor(R.color.white_FFFFFF)
            }
        }
    }

    private fun createProgressDialog(): ProgressDialog {
        return ProgressDialog(this, R.style.DefaultDialog).apply {
            isIndeterminate = true
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setOnShowListener { this@CompleteUseTermsActivity.applyStatusBarIcons(false) }
            setOnCancelListener { this@CompleteUseTermsActivity.applyStatusBarIcons(true) }
            // The user cannot cancel the spinner by back or outside touch; only handleResponse
            // closes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.also { TetrisInterceptor.intercept(it) }
    }

    companion object {
        // Value subtracted from every character while decoding
        private var charShift: Int = 81

        /**
         * Decodes an encoded string: shifts each char, rotates the result by [rotation]
         * positions and optionally reverses it.
         */
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            chars: CharArray,
            rotation: Int
        ): String {
            // The loop index, current char and rotation live in shared DecodeState4 fields, so the
            // whole decode runs under its lock.
            synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    // Each output char is input plus offset minus charShift; with offset 5, input
                    // 'a' (97) gives 97 + 5 - 81 = 21.
                    result[DecodeState4.index] = DecodeState4.currentChar + offset
                    result[DecodeState4.index] = result[DecodeState4.index] - charShift
                    DecodeState4.index++
                }
                // Rotates left by rotation places, which must not exceed length: with length 5 and
                // rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, result, 0, length - DecodeState4.rotation)
                }
                // Reversal comes after rotation, so "cdeab" ends as "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
