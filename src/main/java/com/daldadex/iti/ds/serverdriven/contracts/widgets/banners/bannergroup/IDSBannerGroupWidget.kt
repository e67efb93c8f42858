package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.bannergroup

import android.graphics.drawable.Drawable
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.banner.IdsBannerGroup
import com.daldadex.ids.serverdriven.common.model.IDSImageOption
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getDrawable
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Use this widget when you want to create a banner group on the server.
  In case of changing the state of a banner in a group, define which state is desired (expand or collapse).

 * @param items Banner group data list for example [{style, content:{id "setImage", title "title1", description "descriptio1"... }}].

 * @param state Define the banner group status between (EXPAND|COLLAPSE).

 * @param context Property that stores a value in a context and can be accessed by its descendants.

 * @param actionsExpanded Actions executed when the banner group is expanded.

 * @param actionsCollapsed Actions executed when the banner group is collapsed.
 *
 */
@RegisterWidget
data class IDSBannerGroupWidget(
    val items: List<IdsBannerItemData>,
    val state: Bind<State>,
    override val context: ContextData? = null,
    val actionsExpanded: List<Action>? = null,
    val actionsCollapsed: List<Action>? = null
) : WidgetView(), ContextComponent {

    override fun buildView(view: RootView): IdsBannerGroup {
        return buildBannerGroup(view)
    }

    private fun buildBannerGroup(rootView: RootView): IdsBannerGroup {
        return IdsBannerGroup(rootView.context).also { group ->
            group.setBannerGroupItems(
                items = mapToBannerGroupItems(items = items, rootView = rootView, component = group)
            )

            setupListeners(rootView, group)
            setupImage(group)

            observeBindChanges(rootView, group, state) { newState ->
                newState?.let {
                    executeAnimation(it, group)
                }
            }
        }
    }

    private fun setupImage(group: IdsBannerGroup) {
        items.forEach { bannerItem ->
            val id = bannerItem.content.id
            val value = bannerItem.content.banner
            val context = group.context

            value.getDrawable(context = context) { drawable ->
                if (bannerItem.style == Style.IMAGE) group.setItemBackgroundImage(id, drawable)
                else group.setItemIllustration(id, drawable)
            }
        }
    }

    private fun executeAnimation(state: State, component: IdsBannerGroup) {
        when (state) {
            State.EXPAND -> component.expand()
            State.COLLAPSE -> component.collapse()
        }
    }

    private fun setupListeners(rootView: RootView, component: IdsBannerGroup) {
        component.setOnExpandedListener { executeActionsExpanded(rootView, component) }
        component.setOnCollapsedListener { executeActionsCollapsed(rootView, component) }
    }

    private fun executeActionsExpanded(rootView: RootView, component: IdsBannerGroup) {
        actionsExpanded.executeAll(
            rootView = rootView,
            origin = component,
            nameComponentAndAction = "IDSBannerGroupWidget_onExpandedListener"
        )
    }

    private fun executeActionsCollapsed(rootView: RootView, component: IdsBannerGroup) {
        actionsCollapsed.executeAll(
            rootView = rootView,
            origin = component,
            nameComponentAndAction = "IDSBannerGroupWidget_onCollapsedListener"
        )
    }

    private fun mapToBannerGroupItems(
        items: List<IdsBannerItemData>,
        rootView: RootView,
        component: IdsBannerGroup
    ) = items.map { itemData ->
        createBanner(
            data = itemData,
            valueBanner = null,
            onClickBanner = OnClickBanner {
                clickBanner(
                    data = itemData,
                    rootView = rootView,
                    component = component
                )
            }
        )
    }

    private fun createBanner(
        data: IdsBannerItemData,
        valueBanner: Drawable?,
        onClickBanner: OnClickBanner
    ) = CreateBannerByStyle.Builder(style = data.style, content = data.content)
        .withBanner(valueBanner)
        .withClick(onClickBanner)
        .build()

    private fun clickBanner(data: IdsBannerItemData, rootView: RootView, component: IdsBannerGroup) {
        data.actionsClick.executeAll(
            rootView = rootView,
            origin = component,
            nameComponentAndAction = "IDSBannerGroupWidget_onClickBanner"
        )
    }

    /**
     * Enum class that represents the available states of banner group.
     *
     * @param EXPAND Open banner group.
     * @param COLLAPSE Close banner group.
     *
     */
    enum class State() {
        EXPAND,
        COLLAPSE;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * Data class that represents a banner group content.
     *
     */
    data class Content(
        val id: String,
        val title: String,
        val description: String,
        val contentDescriptionArrow: String,
        val banner: IDSImageOption
    )

    /**
     * Data class that represents the data for building a banner group.
     *
     * @param style Is the style banner [Style.DEFAULT, Style.PRIMARY... Style.IMAGE]
     * @param content Define the banner [title, description and contentDescriptionArrow]
     * @param actionsClick Actions executed on banner click.
     */
    data class IdsBannerItemData(
        val style: Style,
        val content: Content,
        val actionsClick: List<Action>? = null
    )

    /**
     * Enum class that represents the available styles for banners.
     */
    enum class Style() {
        DEFAULT,
        PRIMARY,
        SECONDARY,
        ALTERNATIVE,
        IMAGE;

        override fun toString(): String = super.toString().toCamelCase()
    }

    data class StyleConfig(
        val style: Style
    )
}
