package com.daldadex.iti.core.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.core.util.AccessibilityComponent
import dagger.android.AndroidInjection

/**
 * Base of the screens.
 *
 * @param layoutId the layout set as content in onCreate (none when null).
 * @param inject whether the screen's members are injected (dagger-android) before onCreate.
 * @param hasDarkStatusBar draws the status bar icons light, for screens with a dark top.
 * @param viewToFocusOnRestart the view that gets the accessibility focus when the user comes back
 *   to the screen (usually the header's back button).
 * @param hasLateralMarginsEnabled gives the content the screens' side margins.
 */
abstract class BaseCoreActivity(
    private val layoutId: Int? = null,
    private val inject: Boolean = false,
    private val hasDarkStatusBar: Boolean = false,
    private var viewToFocusOnRestart: Int? = null,
    private val hasLateralMarginsEnabled: Boolean = false
) : AppCompatActivity(), AccessibilityComponent {

    private var focusOnResumeEnabled = true

    /** Whether [viewToFocusOnRestart] gets the accessibility focus when the user comes back. */
    fun setFocusOnResumeEnabled(enabled: Boolean) {
        focusOnResumeEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (inject) AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        layoutId?.let { setContentView(it) }
        if (hasLateralMarginsEnabled) {
            val margin = (LATERAL_MARGIN_DP * resources.displayMetrics.density).toInt()
            findViewById<View>(android.R.id.content).setPadding(margin, 0, margin, 0)
        }
        if (hasDarkStatusBar) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    /** What a screen does each time it comes to the front (nothing by default). */
    protected open fun onResumeHook() {}

    override fun onRestart() {
        super.onRestart()
        viewToFocusOnRestart?.takeIf { focusOnResumeEnabled }?.let { id ->
            findViewById<View>(id)?.let { view ->
                view.post { view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
            }
        }
    }

    /** Hears the accessibility events of every view of the screen. */
    fun registerAccessibilityListener(listener: AccessibilityComponent.OnAccessibilityEventListener) =
        findViewById<ViewGroup>(android.R.id.content).bindAccessibilityListener(listener)

    /** Shows or hides the action bar (screens that draw their own header hide it). */
    fun setToolbarVisible(visible: Boolean) {
        supportActionBar?.run { if (visible) show() else hide() }
    }

    /** Sets up the screen's frame: whether the action bar shows. */
    fun configureBase(showToolbar: Boolean) = setToolbarVisible(showToolbar)

    /** Sets the view that gets the accessibility focus when the user comes back (null: none). */
    fun setHeaderBackButtonId(id: Int?) {
        viewToFocusOnRestart = id
    }

    /** Shows or hides the action bar's back (up) button. */
    fun initActionBarItemBackButton(showBackButton: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
    }

    private companion object {
        const val LATERAL_MARGIN_DP = 16
    }
}
