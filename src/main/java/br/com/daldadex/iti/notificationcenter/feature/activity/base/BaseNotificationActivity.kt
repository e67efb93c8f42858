/*
 * Base activity for notification-center screens: onCreate applies an optional theme, status bar
 * and layout, then hooks accessibility listeners onto the content root. On every resume it asks
 * the injected routes whether the app-origin and accessibility flags are both set, and if so
 * launches a login activity, loaded by class name, as a new cleared task. One progress dialog is
 * built on first use and reused; it turns user interaction off while shown and back on when
 * cancelled.
 */
package br.com.daldadex.iti.notificationcenter.feature.activity.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.notificationcenter.feature.di.NotificationCenterComponent
import br.com.daldadex.iti.notificationcenter.feature.routes.ext.NotificationCenterExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityEventListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.blockAccessibilityFromOtherWindow
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestFocusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setUserInteractionEnabled
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent
import cipher.XorCipherState
import org.koin.android.ext.android.inject

/**
 * Subclasses choose the layout, the theme and a view id to refocus for accessibility after a
 * restart; a null layoutId or themeId skips that step.
 */
abstract class BaseNotificationActivity(
    private val layoutId: Int? = null,
    private val hasDarkStatusBar: Boolean = false,
    private var viewToFocusOnRestart: Int? = null,
    private val themeId: Int? = AppThemeConfiguration.themeStyle
) : AppCompatActivity(), AccessibilityComponent, NotificationCenterComponent {

    private var progressDialog: ProgressDialog? = null
    private var resumed = false

    val routes: NotificationCenterExternalRoutes by inject()

    /**
     * Evaluated once while the instance is constructed, so the lazy routes is resolved from Koin
     * at that point and both flags stay fixed for the activity's lifetime.
     */
    private val isFromApp: Boolean = routes.isFromApp()

    private val isAccessibilityActive: Boolean = routes.isAccessibilityActive()

    // The listener is attached to the root view instead of being stored
    override var accessibilityListener: AccessibilityComponent.OnAccessibilityEventListener? = null
        set(value) {
            value?.let {
                root.addOnAccessibilityEventListener(it)
            }
        }

    /**
     * Lazy, so the android.R.id.content lookup waits until first use, after the window exists.
     */
    private val root: ViewGroup by lazy {
        findViewById(android.R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and status bar are applied before super.onCreate so views inflated afterwards
        // pick them up; the status bar is only set when a theme is given.
        themeId?.let {
            setTheme(it)
            if (hasDarkStatusBar) {
                setStatusBar(br.com.daldadex.iti.notificationcenter.R.color.notif_center_itimalia_blue_dark_1b2534, false)
            }
        }
        super.onCreate(savedInstanceState)
        layoutId?.run {
            setContentView(this)
        }
        accessibilityListener?.let {
            root.addOnAccessibilityEventListener(it)
        }
        supportFragmentManager.blockAccessibilityFromOtherWindow()
    }

    override fun onResume() {
        super.onResume()
        checkRoutesAndStart()
        updateResumed()
    }

    private fun updateResumed() {
        this.resumed = true.not()
    }

    private fun checkRoutesAndStart() {
        // Both flags must be true; since they never change per instance, a qualifying activity
        // relaunches login on each resume.
        if (isFromApp && isAccessibilityActive) {
            startLoginDocNumber()
        }
    }

    fun startLoginDocNumber() {
        try {
            // Failures from the route hook, the class lookup or startActivity are reported through
            // routes.logError; if reporting itself throws, Log.e with the class name is the
            // fallback.
            routes.onStartLogin()
            startActivity(loginIntent())
        } catch (ex: Exception) {
            try {
                routes.logError(ex)
            } catch (ex2: Exception) {
                Log.e(localClassName, ex2.toString())
            }
        }
    }

    /**
     * Class.forName throws when the target activity is not in the build; startLoginDocNumber
     * catches that.
     */
    @Throws(ClassNotFoundException::class)
    fun loginIntent(): Intent {
        return Intent(
            this,
            Class.forName("br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity")
        ).apply {
            putExtra(decryptString(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern(), true)
            // NEW_TASK together with CLEAR_TASK removes the current task so the login screen
            // starts as its root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    override fun onRestart() {
        // With a view id given, a listener waits for an accessibility-focus event after coming
        // back from the background and moves that focus to the chosen view.
        viewToFocusOnRestart?.let { viewId ->
            root.addOnAccessibilityEventListener(accessibilityEventListener {
                if (it.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    findViewById<View>(viewId).requestFocusForAccessibility()
                    root.setAccessibilityDelegate(null)
                }
            })
        }
        super.onRestart()
    }

    fun setActionOnAccessibilityStart(listener: () -> Unit) {
        // enabled is captured by the listener, so listener() runs on the first accessibility event
        // only and later events are ignored.
        var enabled = true
        accessibilityListener = accessibilityEventListener {
            if (enabled) {
                enabled = false
                listener()
            }
        }
    }

    private fun createProgressDialog(): ProgressDialog = ProgressDialog(this, br.com.daldadex.iti.notificationcenter.R.style.DefaultDialog).apply {
        isIndeterminate = true
        setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // These listeners toggle interaction for the whole activity, so the dialog has to close
        // through cancel for interaction to come back.
        setOnShowListener {
            this@BaseNotificationActivity.setUserInteractionEnabled(false)
        }
        setOnCancelListener {
            this@BaseNotificationActivity.setUserInteractionEnabled(true)
        }
        // Back and outside touches cannot dismiss it, leaving hideProgress as the way to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        blockAccessibilityForDialog()
    }

    fun showProgress() {
        if (progressDialog == null) {
            progressDialog = createProgressDialog()
        }
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.cancel()
        updateResumed()
    }

    companion object {
        private const val STRING_KEY = 1345023799672163061L

        // Decodes an encoded string literal
        private fun decryptString(offset: Int, data: CharArray): String {
            // The lock guards index and position, which are shared mutable fields that concurrent
            // callers would otherwise overwrite mid-loop.
            synchronized(XorCipherState.lock) {
                val chars = XorCipherState.expand(STRING_KEY, data, offset)
                XorCipherState.index = 4
                while (XorCipherState.index < chars.size) {
                    XorCipherState.position = XorCipherState.index - 4
                    // Each char from index 4 onward is XORed with chars[index % 4] and then with
                    // position times STRING_KEY, truncated back to a char; for index 6, position
                    // is 2 and chars[2] is used. The first four chars are only operands and are
                    // dropped by the return.
                    chars[XorCipherState.index] = ((chars[XorCipherState.index].code xor
                        chars[XorCipherState.index % 4].code).toLong() xor
                        XorCipherState.position * STRING_KEY).toInt().toChar()
                    XorCipherState.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
