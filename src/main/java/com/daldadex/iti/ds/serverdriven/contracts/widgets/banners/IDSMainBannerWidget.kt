/*
 * Server-driven IDS main banner: buildView creates the IdsMainBanner, wires the optional button,
 * and subscribes to the bound state and content, so later context changes update the view.
 * StateObserver and ContentObserver receive the banner and this widget, whose internal helpers set
 * the labels and image. The illustration becomes the background image only for the IMAGE style.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners

import android.content.Context
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsMainBanner
import com.daldadex.ids.serverdriven.common.model.IDSImageOption
import com.daldadex.ids.serverdriven.extensions.getDrawable

/**
 * The IDS main banner: its content (description, label, button label, illustration) and state are
 * bound, and its button runs [button]'s actions.
 */
@RegisterWidget
class IDSMainBannerWidget(
    val styleConfig: StyleConfig,
    val content: Bind<Content>,
    val button: Button? = null,
    override val context: ContextData? = null
) : WidgetView(), ContextComponent {

    data class StyleConfig(
        val style: Style,
        val state: Bind<State>
    )

    /**
     * IMAGE decides where setupImage places the illustration.
     */
    enum class Style { DEFAULT, PRIMARY, SECONDARY, ALTERNATIVE, IMAGE }

    enum class State { ENABLED, DISABLED, LOADING }

    data class Content(
        val description: String? = null,
        val topLabel: String? = null,
        val buttonLabel: String? = null,
        val illustration: IDSImageOption? = null
    )

    data class Button(
        val actionClick: List<Action>? = null
    )

    override fun buildView(rootView: RootView): IdsMainBanner {
        val originView = IdsMainBanner(rootView.context)
        /**
         * Without a button, no click action is set on the banner.
         */
        button?.let { originView.setAction(ButtonClickExecutor(it, rootView, originView)) }
        /**
         * Each observer runs again whenever its bind's value changes in the context.
         */
        observeBindChanges(rootView, originView, styleConfig.state, StateObserver(originView, this))
        observeBindChanges(rootView, originView, content, ContentObserver(originView, this))
        return originView
    }

    internal fun setTopLabel(originView: IdsMainBanner, content: Content) {
        originView.setIdsBottomLabel(content.topLabel)
    }

    internal fun setButtonLabel(originView: IdsMainBanner, content: Content) {
        // The label is applied through a new ButtonLabelObserver for this banner rather than
        // through a direct setter.
        ButtonLabelObserver(originView).invoke(content.buttonLabel)
    }

    internal fun setupImage(context: Context, illustration: IDSImageOption?, originView: IdsMainBanner) {
        // With no illustration nothing is set; the drawable arrives through the callback, and the
        // style is checked at that moment.
        illustration?.getDrawable(context) { drawable ->
            if (styleConfig.style == Style.IMAGE) originView.setIdsBgImage(drawable) else originView.setIdsIllustration(drawable)
        }
    }
}
