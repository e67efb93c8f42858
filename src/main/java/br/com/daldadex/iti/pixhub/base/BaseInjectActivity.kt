package br.com.daldadex.iti.pixhub.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.pixhub.di.PixHubKoinContext
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.routes.PixHubExternalRoutes
import br.com.daldadex.iti.pixhub.routes.PixHubRoutes
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base of the hub's screens: sets the view binding that [inflateBinding] gives as the content, resolves
 * from the feature's own Koin container and hands the screens the hub's routes and the host's routes.
 */
abstract class BaseInjectActivity : AppCompatActivity(), KoinComponent {

    private lateinit var viewBinding: ViewBinding

    open val binding: ViewBinding get() = viewBinding

    val routes: PixHubRoutes get() = PixHub.getRoutes()

    val externalRoutes: PixHubExternalRoutes by lazy { getKoin().get<PixHubExternalRoutes>() }

    private var progress: View? = null

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    override fun getKoin(): Koin = PixHubKoinContext.getKoinApplication().koin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
    }

    /** Covers the screen with a progress wheel till [hideProgress]. */
    fun showProgress() {
        if (progress == null) {
            progress = android.widget.ProgressBar(this).also {
                addContentView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
        progress?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress?.visibility = View.GONE
    }

    /** Hands [listener] each accessibility event that a view of the screen sends. */
    fun setAccessibilityListener(listener: AccessibilityComponent.OnAccessibilityEventListener) {
        (binding.root as? ViewGroup)?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                listener.onAccessibilityEvent(event)
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }
}
