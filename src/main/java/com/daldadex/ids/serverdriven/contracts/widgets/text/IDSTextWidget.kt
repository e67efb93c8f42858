/*
 * Builds an IdsText. toTextType turns the flat StyleConfig into a TextType variant and keeps only
 * the attributes that variant takes. IdsTextStyleMapper then turns that variant into the IDS
 * style. The text binding sets the displayed text, and the optional label binding sets the content
 * description.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import android.view.View
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.serverdriven.contracts.widgets.text.style.TextType
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Server-driven [IdsText]. [styleConfig] picks the IDS text style (a title, a body text, a
 * label...), and each text variant reads only the attributes that apply to it. The text, and the
 * accessibility label when given, follow their bindings.
 */
class IDSTextWidget(
    val text: Bind<String>,
    val styleConfig: StyleConfig,
    val accessibilityLabel: Bind<String>? = null,
) : WidgetView() {

    /**
     * This enum has no toString override; it chooses the TextType variant in toTextType and is
     * never written into a style name.
     */
    enum class Type { TITLE, SUBTITLE, SECTION, BODY, LABEL, INSIGHT }

    enum class Contrast {
        DEFAULT,
        ON_DARK;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /** The size segment of the style name: Small/Medium/Large for titles and labels, Body1..., Section1... */
    enum class Size(val value: String) {
        /**
         * Each value is the exact text of its segment; this enum does not go through toCamelCase
         * like the others.
         */
        SMALL("Small"),
        MEDIUM("Medium"),
        LARGE("Large"),
        BODY1("Body1"),
        BODY2("Body2"),
        SECTION1("Section1"),
        SECTION2("Section2"),
    }

    enum class State {
        BASE,
        VARIANT,
        DISABLED,
        ERROR;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class Weight {
        REGULAR,
        BOLD;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class Style {
        NEUTRAL,
        PRIMARY;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * All attributes except type may be null; a null one is passed on as null to the TextType.
     */
    data class StyleConfig(
        val type: Type,
        val contrast: Contrast? = null,
        val size: Size? = null,
        val state: State? = null,
        val weight: Weight? = null,
        val style: Style? = null,
    )

    override fun buildView(rootView: RootView): View {
        val context = rootView.getContext()
        return IdsText(context).apply {
            // The style is set once, at build time; only the text and the label change later.
            setIdsStyle(IdsTextStyleMapper(context, styleConfig.toTextType()).getStyleFromData())
            val setText = CreateTextWidgetLambda(this)
            // A null bound value shows as empty text.
            observeBindChanges(rootView, this, this@IDSTextWidget.text) { value -> setText(value.orEmpty()) }
            accessibilityLabel?.let { label ->
                observeBindChanges(rootView, this, label) { value -> value?.let { contentDescription = it } }
            }
        }
    }

    /**
     * Attributes a variant doesn't take are dropped: a title keeps only contrast and size, so a
     * weight or state sent with it has no effect.
     */
    private fun StyleConfig.toTextType(): TextType = when (type) {
        Type.TITLE -> TextType.TextTitle(contrast, size)
        Type.SUBTITLE -> TextType.TextSubtitle(contrast)
        Type.SECTION -> TextType.TextSection(contrast, size)
        Type.BODY -> TextType.TextBody(contrast, state, size, weight)
        Type.LABEL -> TextType.TextLabel(contrast, style, state, size, weight)
        Type.INSIGHT -> TextType.TextInsight(contrast, weight)
    }
}
