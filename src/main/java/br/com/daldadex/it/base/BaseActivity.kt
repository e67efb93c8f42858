package br.com.daldadex.it.base

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice
import dagger.android.AndroidInjection

/**
 * Base of the app's screens: dagger-android injects the screen's members (the app component's
 * BuildersModule binds each subclass) before the layout is set.
 *
 * @param layoutId the layout set as content (none when 0).
 * @param mHasDefaultToolbar whether the action bar shows.
 * @param mExtraFlag the third flag some screens pass; the first commit gives no more of it.
 */
abstract class BaseActivity(
    @LayoutRes private val layoutId: Int = 0,
    private val mHasDefaultToolbar: Boolean = false,
    private val mExtraFlag: Boolean = false
) : AppCompatActivity() {

    /** The in-app notification slice the app component injects into every screen. */
    lateinit var inAppNotificationViewSlice: InAppNotificationViewSlice

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (layoutId != 0) setContentView(layoutId)
        supportActionBar?.run { if (mHasDefaultToolbar) show() else hide() }
    }

    /** Shows or hides the screen's action bar (as [mHasDefaultToolbar] does at creation). */
    fun initBase(showToolbar: Boolean) {
        supportActionBar?.run { if (showToolbar) show() else hide() }
    }

    /** Looks a view of the screen up; screens that cache their views override it. */
    open fun findView(@IdRes id: Int): View? = findViewById(id)
}
