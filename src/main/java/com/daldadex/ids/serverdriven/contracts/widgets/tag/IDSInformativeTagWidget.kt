/*
 * Builds an IdsInformativeTag. Its style id comes from a mapper fed with contrast, tag type and
 * view style, and its background type comes straight from the tag type. The text and the optional
 * label are bound, so the view updates whenever their bound values change.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.tag

import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Server-driven [IdsInformativeTag]: a short status text, filled or outlined. The text and the
 * accessibility label follow their bindings.
 */
class IDSInformativeTagWidget(
    val text: Bind<String>,
    val styleConfig: StyleConfig,
    val accessibilityLabel: Bind<String>? = null,
) : WidgetView() {

    /**
     * Rendered through toCamelCase, this enum is passed to the style mapper as the tag's contrast.
     */
    enum class Contrast {
        DEFAULT,
        ON_DARK;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * Each constant carries the component's tag type, so buildView can hand it to
     * setBackgroundType without a separate mapping.
     */
    enum class InformativeTagType(internal val tagType: IdsInformativeTag.InformativeTagType) {
        FILLED(IdsInformativeTag.InformativeTagType.FILLED),
        OUTLINED(IdsInformativeTag.InformativeTagType.OUTLINED);

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * This style is optional in StyleConfig; it may be null there.
     */
    enum class Style {
        NEUTRAL,
        PRIMARY,
        POSITIVE,
        WARNING,
        NEGATIVE;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * Only contrast and type have defaults; viewStyle stays null unless the server sends it.
     */
    data class StyleConfig(
        val contrast: Contrast = Contrast.DEFAULT,
        val type: InformativeTagType = InformativeTagType.FILLED,
        val viewStyle: Style? = null,
    )

    override fun buildView(rootView: RootView): IdsInformativeTag {
        val context = rootView.getContext()
        /**
         * The tag type goes into the style lookup and is also set as the background type, so both
         * draw on the same value.
         */
        val style = IdsInformativeTagStyleMapper(context)
            .mapDataToStyleId(InformativeTagData(styleConfig.contrast, styleConfig.type, styleConfig.viewStyle))
        return IdsInformativeTag(context, style = style).apply {
            setBackgroundType(styleConfig.type.tagType)
            // observeBindChanges calls the given handler with each new value of the text binding
            // for as long as this view is in use.
            observeBindChanges(rootView, this, this@IDSInformativeTagWidget.text, IDSInformativeTagWidgetBuildViewLambda1(this, this@IDSInformativeTagWidget))
            // Without an accessibility label, nothing is observed and the tag keeps its default
            // content description.
            accessibilityLabel?.let { observeBindChanges(rootView, this, it, IDSInformativeTagWidgetBuildViewLambda2(this)) }
        }
    }
}
