/*
 * Builds an IdsCollapsedBanner view from a server-driven Beagle description. buildView creates the
 * view with a default style, then sets up state, click, text and image in that order, and runs the
 * onInit actions last. State is a Bind, so observeState keeps updating the view when the bound
 * context value changes. Text, image and click are applied only once, during buildView. The nested
 * data classes and enums describe the shape of the incoming payload.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.components.OnInitiableComponent
import br.com.zup.beagle.android.components.OnInitiableComponentImpl
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.CollapsedBannerTagConfig
import com.daldadex.ids.components.IdsCollapsedBanner
import com.daldadex.ids.serverdriven.common.model.IDSImageOption
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getDrawable
import com.daldadex.iti.ds.serverdriven.R

/**
 * Only styleConfig is required. Every other part can be null, and buildView skips any part that is
 * null. onInit is passed to OnInitiableComponentImpl, which this class delegates to.
 */
class IDSCollapsedBannerWidget(
    val styleConfig: StyleConfig,
    val infoText: InfoText? = null,
    val image: Image? = null,
    val actionClick: List<Action>? = null,
    override val onInit: List<Action>? = null,
    override val context: ContextData? = null
) : WidgetView(), ContextComponent, OnInitiableComponent by OnInitiableComponentImpl(onInit) {

    data class StyleConfig(
        val state: Bind<State>,
    )

    data class InfoText(
        val description: String,
        val title: String? = null,
        val informativeTag: TagType? = null,
        val accessibilityDescription: String? = null
    )

    data class TagType(
        val type: InformativeTagType,
        val label: String,
    ) {
        /**
         * value is passed to CollapsedBannerTagConfig.CollapsedBannerTagType.fromValue. FILLED is
         * looked up by 1 and OUTLINED by 2, so these numbers must match that lookup.
         */
        enum class InformativeTagType(val value: Int) {
            FILLED(1),
            OUTLINED(2)
        }
    }

    enum class State {
        ENABLED,
        LOADING,
        DISABLED;
    }

    /**
     * checked is applied to the banner for both image types, before the image or icon is set.
     */
    data class Image(
        val imageType: ImageType,
        val value: String,
        val checked: Boolean = false
    ) {
        enum class ImageType {
            ICON,
            IMAGE,
        }
    }


    override fun buildView(rootView: RootView): IdsCollapsedBanner {
        val originView = IdsCollapsedBanner(
            rootView.context,
            defStyleRes = R.style.Ids_CollapsedBanner_Default
        )

        // Configure state
        observeState(rootView, this.styleConfig.state, originView)

        // click action
        setupClick(rootView, originView, this.actionClick)

        // configure infoText
        this.infoText?.let {
            configInfoText(originView, it)
        }

        // configure image
        this.image?.let {
            configImage(originView, it)
        }

        // onInit actions
        handleOnInit(rootView, originView)

        return originView
    }

    private fun configImage(
        originView: IdsCollapsedBanner,
        imageData: Image,
    ) {
        originView.setChecked(imageData.checked)
        when (imageData.imageType) {
            Image.ImageType.IMAGE -> {
                // For IMAGE, value is wrapped as a TOKEN option and resolved into a drawable by
                // getDrawable. The drawable is set on the view inside the callback, not returned.
                val imageOpt = IDSImageOption(
                    imageType = IDSImageOption.Type.TOKEN,
                    value = imageData.value,
                )
                imageOpt.getDrawable(originView.context) { drawable ->
                    originView.setImage(drawable)
                }
            }
            Image.ImageType.ICON -> {
                // For ICON, the raw value string goes straight to setIconLeft.
                originView.setIconLeft(imageData.value)
            }
        }
    }

    private fun configInfoText(
        originView: IdsCollapsedBanner,
        infoText: InfoText
    ) {
        originView.setDescription(infoText.description)

        // A tag takes the place of the title: when informativeTag is present, setTitle is not
        // called and the tag label is used as the title for accessibility. For example, tag label
        // "New" and description "Pay now", with no accessibilityDescription, give the content
        // description "New, Pay now". The description is read back from the view.
        val title = infoText.informativeTag?.let {
            originView.setInformativeTag(
                CollapsedBannerTagConfig(
                    text = it.label,
                    typeValue = CollapsedBannerTagConfig.CollapsedBannerTagType.fromValue(it.type.value)
                )
            )
            it.label
        } ?: run {
            originView.setTitle(infoText.title)
            infoText.title
        }

        // accessibility
        val accessibilityDescription = infoText.accessibilityDescription
            ?: "$title, ${originView.getDescription()}"
        originView.contentDescription = accessibilityDescription
    }

    private fun setupClick(
        rootView: RootView,
        originView: IdsCollapsedBanner,
        actionClick: List<Action>?
    ) {
        // Only null hides the right icon and leaves no click handler. An empty list is not null,
        // so it still shows the icon and installs a handler.
        if (actionClick == null) {
            originView.setIconRightVisible(false)
        } else {
            originView.setIconRightVisible(true)
            originView.setActionClick {
                actionClick.executeAll(
                    rootView = rootView,
                    origin = originView,
                    nameComponentAndAction = "IDSCollapsedBannerWidget_actionClick"
                )
            }
        }
    }

    private fun observeState(
        rootView: RootView,
        state: Bind<State>,
        originView: IdsCollapsedBanner,
    ) {
        // The bound value can be null, which is why there is an empty null branch. LOADING turns
        // loading on without changing enabled. ENABLED and DISABLED change enabled without
        // touching loading.
        observeBindChanges(rootView, originView, state) { newState ->
            when (newState) {
                State.ENABLED -> {
                    originView.setEnabled(true)
                }

                State.DISABLED -> {
                    originView.setEnabled(false)
                }

                State.LOADING -> originView.setLoading(true)

                null -> {}
            }
        }
    }
}
