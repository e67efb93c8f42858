/*
 * Serves as the base for the SDK's screens. Before content is shown it applies a theme and layout,
 * and it wires accessibility listeners onto the root content view. On every resume it checks the
 * backend session and, when checks are enabled, sends the user to a login screen in a cleared
 * task. One lazily created progress dialog blocks user interaction while shown. Back presses are
 * routed to the last fragment that has a view. The companion's decoder builds the login intent's
 * extra key from a byte table under a shared lock.
 */
package br.com.daldadex.iti.sdk.itiktxcore.base

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AppCompatActivity

import br.com.daldadex.iti.sdk.itiktxcore.CoreKtx
import br.com.daldadex.iti.sdk.itiktxcore.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.createAccessibilityListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setUserInteractionEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupFragmentAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent
import br.com.daldadex.iti.theme.AppThemeConfiguration
import br.com.daldadex.sdk.android.core.BackendClient

import com.google.firebase.crashlytics.FirebaseCrashlytics

import crypto.DecodeState3

/**
 * Subclasses pass a layout, a status bar style, a view id to refocus after returning, and a theme.
 * A null layout or theme skips that step, and themeId defaults to the app-wide theme.
 */
abstract class BaseComponentCoreActivity(
    private val layoutId: Int? = null,
    private val hasDarkStatusBar: Boolean = false,
    private val viewToFocusOnRestart: Int? = null,
    private val themeId: Int? = AppThemeConfiguration.theme) :
    AppCompatActivity(),
    AccessibilityComponent {

    /**
     * Resolved on first use, which in onCreate happens after setContentView.
     */
    val contentView: ViewGroup by lazy { findViewById<ViewGroup>(android.R.id.content) }
    private var progressDialog: ProgressDialog? = null
    private var focusPending = false
    override var accessibilityListener: AccessibilityComponent.OnAccessibilityEventListener? = null
    /**
     * When false, an invalid session found on resume no longer triggers the login redirect;
     * subclasses change it through setSessionCheckEnabled.
     */
    private var sessionCheckEnabled = true

    protected fun setSessionCheckEnabled(enabled: Boolean) {
        sessionCheckEnabled = enabled
    }

    override fun attachAccessibilityListener(host: View, listener: AccessibilityComponent.OnAccessibilityEventListener) {
        super.attachAccessibilityListener(host, listener)
    }

    /**
     * Reading returns the stored listener. Assigning a non-null value attaches it to the root
     * content view, while assigning null is ignored.
     */
    override var accessibilityEventListener: AccessibilityComponent.OnAccessibilityEventListener?
        get() = accessibilityListener
        set(value) = if (value != null) attachAccessibilityListener(contentView, value) else Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so views inflated afterwards use it.
        themeId?.let { applyThemeId(it) }
        super.onCreate(savedInstanceState)
        layoutId?.let { setContentView(it) }
        // Attaches any listener assigned earlier, now that the content view is in place.
        accessibilityEventListener?.let { attachAccessibilityListener(contentView, it) }
        supportFragmentManager.setupFragmentAccessibility()
    }

    override fun onRestart() {
        // After returning from another screen, waits for the first accessibility-focus event in
        // the content, moves focus to the configured view, then removes the content view's
        // accessibility delegate.
        viewToFocusOnRestart?.let { viewId ->
            attachAccessibilityListener(contentView, createAccessibilityListener { event ->
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    findViewById<View>(viewId).requestAccessibilityFocus()
                    contentView.setAccessibilityDelegate(null)
                }
            })
        }
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Runs the session check on every resume, including the first one after onCreate.
        onExit()
        clearPendingState()
    }

    protected fun clearPendingState() {
        focusPending = false
    }

    protected fun applyThemeId(themeId: Int) {
        setTheme(themeId)
        if (hasDarkStatusBar) setStatusBarColor(R.color.blue_dark_1B2534, false)
    }

    private fun onExit() {
        // Redirects only when the core settings mark the session as cleanable and the backend
        // client reports it invalid; with checks disabled nothing happens.
        if (CoreKtx.isCleanableSession.invoke() && !BackendClient.isValidSession()) {
            if (sessionCheckEnabled) redirectToLogin()
        }
    }

    private fun redirectToLogin() {
        // Resets the backend client, then opens the login screen by class name in a new task that
        // clears this stack. Any failure, including a missing class, is recorded to Crashlytics
        // and otherwise swallowed, leaving the user on this screen.
        try {
            BackendClient.getInstance().reset()
            val intent = Intent(this,
                Class.forName("br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity"))
            // The extra's key comes from decodeString, with arguments computed at runtime from
            // resource strings, the package name and constant calls; the extra's value is true.
            intent.putExtra(decodeString(
                (resources.getString(br.com.daldadex.it.R.string.FaceTec_idscan_nfc_status_disabled_message)
                    .substring(0, 1).codePointAt(0) - 80).toShort(),
                Drawable.resolveOpacity(0, 0) - 75,
                packageName.length + 1476443969,
                resources.getString(com.cyvaren.R.string.KMC_EV_NETWORK_READ).substring(0, 66).length + 1166550945,
                (Color.argb(0, 0, 0, 0) - 49).toByte()).intern(), true)
                .flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (exc: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(exc)
            } catch (ignored: Exception) {
            }
        }
    }

    fun setActionOnAccessibilityStart(listener: () -> Unit) {
        // A local flag captured by the lambda lets the callback fire on the first accessibility
        // event only; later events still reach the listener but do nothing.
        var pending = true
        accessibilityEventListener = createAccessibilityListener {
            if (pending) {
                pending = false
                listener()
            }
        }
    }

    /**
     * Spinner dialog the user cannot dismiss. Showing it disables interaction with this activity,
     * and only cancel restores it, because dismiss does not run the cancel listener.
     */
    private fun createProgressDialog(): ProgressDialog =
        ProgressDialog(this, R.style.DefaultDialog).apply {
            isIndeterminate = true
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setOnShowListener { setUserInteractionEnabled(this@BaseComponentCoreActivity, false) }
            setOnCancelListener { setUserInteractionEnabled(this@BaseComponentCoreActivity, true) }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            applyDialogPosition(this)
        }

    private fun applyDialogPosition(dialog: ProgressDialog) {
        dialog.window?.attributes?.run {
            x = dpToPx(12)
        }
    }

    fun showProgress() {
        // Reuses one dialog per activity, created on the first call.
        if (progressDialog == null) progressDialog = createProgressDialog()
        progressDialog?.show()
    }

    fun hideProgress() {
        // Cancel is used so the cancel listener re-enables user interaction.
        progressDialog?.cancel()
        clearPendingState()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        // Clearing the field lets showProgress build a new dialog if it is called again.
        progressDialog = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back proceeds only when onSecondaryClick returns true.
        if (onSecondaryClick()) super.onBackPressed()
    }

    // Lets the topmost fragment with a view decide whether back navigation proceeds.
    private fun onSecondaryClick(): Boolean {
        // Back proceeds when there are no fragments, when none has a view, or when the last one
        // with a view is not a BaseComponentCoreFragment. Otherwise that fragment's
        // handleBackPressed result decides, so false keeps the user on the screen.
        supportFragmentManager.fragments.let {
            if (it.isNotEmpty()) {
                supportFragmentManager.fragments.findLast {
                    it.view != null
                }?.let { lastVisibleFragment ->
                    val currentFragment = supportFragmentManager.fragments.find {
                        it == lastVisibleFragment
                    }
                    if (currentFragment is BaseComponentCoreFragment) currentFragment.handleBackPressed().let {
                        return it
                    }
                }
                return true
            }
        }
        return true
    }

    companion object {

        private const val charBase = -1476443874
        private val encodedBytes: ByteArray? = byteArrayOf(-54, -51, 55, -20, 23, -55, -58, 62, -50, -59, 57, -50,
            -62, -38, 18, -27, 31, -37, 53, 0)
        private val encodedShorts: ShortArray? = null
        private const val startBase = -1166551011
        private const val lengthBase = 95

        // Decodes a string from the encoded table.
        private fun decodeString(offset: Short, length: Int, first: Int, start: Int, key: Byte): String {
            // The whole decode holds the DecodeState3 lock because position, key and the previous
            // character live in that shared object, and concurrent calls would overwrite them.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // count is length plus lengthBase. A result of -1 means the length is read instead
                // from the table entry at startBase + start, plus lengthBase.
                var count = length + lengthBase
                val lengthFromTable = count == -1
                if (lengthFromTable) {
                    count = if (encodedBytes != null) {
                        (encodedBytes[startBase + start] + lengthBase).toByte().toInt()
                    } else {
                        (encodedShorts!![startBase + start] + lengthBase).toShort().toInt()
                    }
                }
                // A count of zero or less returns an empty string.
                if (count > 0) {
                    // Reading starts at start + startBase + count - 2, one higher when the length
                    // came from the table, and walks backwards one entry per character after the
                    // first. For example, with count 3 it reads the entries at start + startBase +
                    // 1 and then start + startBase.
                    DecodeState3.position = start + count - 2 + startBase + (if (lengthFromTable) 1 else 0)
                    DecodeState3.key = key.toInt()
                    // The first character is first + charBase. Each later one is the previous
                    // character's code plus the table entry, with offset added, truncated to the
                    // element width and XORed with key.
                    DecodeState3.current = (first + charBase).toChar()
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.index = 1
                    while (DecodeState3.index < count) {
                        if (encodedBytes != null) {
                            val value = encodedBytes[DecodeState3.position--]
                            DecodeState3.current = (DecodeState3.previous.code +
                                ((value + offset).toByte().toInt() xor DecodeState3.key.toInt())).toChar()
                        } else {
                            val value = encodedShorts!![DecodeState3.position--]
                            DecodeState3.current = (DecodeState3.previous.code +
                                ((value + offset).toShort().toInt() xor DecodeState3.key.toInt())).toChar()
                        }
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.index++
                    }
                }
                return builder.toString()
            }
        }
    }

}
