package br.com.daldadex.iti.pix.keys.presentation

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/** Base of the feature's screens: resolves from the feature's Koin and covers the screen while loading. */
abstract class BaseInjectActivity : AppCompatActivity(), PixMyKeysComponent {

    private var progress: ProgressBar? = null

    fun showLoading() {
        val view = progress ?: ProgressBar(this).also {
            addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            progress = it
        }
        view.visibility = android.view.View.VISIBLE
    }

    fun hideLoading() {
        progress?.visibility = android.view.View.GONE
    }

    val isLoading: Boolean get() = progress?.visibility == android.view.View.VISIBLE
}
