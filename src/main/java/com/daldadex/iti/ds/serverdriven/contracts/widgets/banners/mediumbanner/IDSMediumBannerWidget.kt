/*
 * Builds the server-driven IDS medium banner: the child component is rendered inside the banner,
 * the optional image is loaded through MediumBannerImageSetter, and MediumBannerStateObserver
 * follows the bound state. A tap runs the actionClick actions.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.mediumbanner

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.components.IdsMediumBanner
import com.daldadex.ids.serverdriven.common.model.IDSImageOption
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getDrawable
import com.daldadex.ids.serverdriven.extensions.toView

/**
 * The IDS medium banner: a spot image beside the [child] content, a bound state, and actions run
 * on a tap.
 */
@RegisterWidget
class IDSMediumBannerWidget(
    val styleConfig: StyleConfig,
    val child: ServerDrivenComponent,
    val image: IDSImageOption? = null,
    val actionClick: List<Action>? = null,
    override val context: ContextData? = null
) : WidgetView(), ContextComponent {

    data class StyleConfig(
        val state: Bind<State>
    )

    enum class State { ENABLED, DISABLED, LOADING }

    override fun buildView(rootView: RootView): IdsMediumBanner {
        val originView = IdsMediumBanner(rootView.context)
        originView.addView(child.toView(rootView))
        // No image means no load; the drawable is applied when the listener receives it.
        image?.getDrawable(originView.context, listener = MediumBannerImageSetter(originView))
        observeBindChanges(rootView, originView, styleConfig.state, MediumBannerStateObserver(originView))
        // Without actionClick, no click listener is set on the banner.
        actionClick?.let { actions ->
            originView.setOnClickListener {
                // The actions receive the banner as their origin view, along with a label naming
                // this event.
                actions.executeAll(rootView, originView, "IDSMediumBannerWidget_actionClick")
            }
        }
        return originView
    }
}
