package com.daldadex.ids.serverdriven.contracts.widgets.buttons.fab

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsFloatActionButton
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * A Floating Action Button is used to display a promoted action that is part of an app's primary
 * functionality.
 *
 * @param styleConfig The style of the widget based on different configurations,
 * such as its variant or view style. There is also the state, for which the value can be hover or
 * enabled.
 *
 * @param content The content that composes the [IdsFloatActionButton].
 * It's possible to provide its [icon] or even its [label].
 *
 * - Note: The [icon] parameter represents an icon, not an url.
 *
 * @param actionClick The action called when the user click on the [IdsFloatActionButton] component.
 *
 * @param shouldHide Boolean value that represents if the component should appear or not.
 *
 * @param extendedAnimation Boolean value that represents if the component should execute the
 * extended animation.
 *
 * @param animationConfig Represents the configuration for the animation if we want to use animations
 * when the animation is displayed or hidden. For more information, check [animateVisibility()] function.
 */
class IDSFloatActionButtonWidget(
    val styleConfig: StyleConfig,
    val content: Bind<Content>,
    val actionClick: List<Action>,
    val shouldHide: Bind<Boolean>? = null,
    val extendedAnimation: Bind<Boolean>? = null,
    val animationConfig: AnimationConfig? = null
) : WidgetView() {

    override fun buildView(rootView: RootView): IdsFloatActionButton {
        val styleId = this.getStyleId(rootView.context)

        return IdsFloatActionButton(
            context = rootView.context,
            defStyleRes = styleId
        ).apply {

            observeBindChanges(rootView, this, content) {
                it?.let {
                    setIcon(it.icon)
                    it.label?.let { label ->
                        setText(label)
                    }
                }
            }

            extendedAnimation?.let {
                observeBindChanges(rootView, this, it) { value ->
                    value?.let {
                        if (value) {
                            this.toggle()
                        }
                    }
                }
            }

            shouldHide?.let {
                observeBindChanges(rootView, this, it) { hide ->
                    hide?.let {
                        val shouldHideOrShow = if (this.viewAlreadyHasState(hide).not()) {
                            hide
                        } else {
                            null
                        }

                        shouldHideOrShow?.let {
                            this@apply.visibility = if (it) View.INVISIBLE else View.VISIBLE
                            this@apply.animateVisibility(this@apply.visibility)
                        }
                    }
                }
            }

            rootView.setupClick(this)
        }
    }

    private fun IdsFloatActionButton.viewAlreadyHasState(isHidden: Boolean) =
        (this.visibility == View.VISIBLE && !isHidden) ||
                (this.visibility != View.VISIBLE && isHidden)

    /**
     * Represents the possible state of visibility, whereas the view can be visible or not,
     * then based on the [AnimationFadeConfig] the animation is executed using [this] view.
     */
    private fun IdsFloatActionButton.animateVisibility(visibility: Int) {
        animationConfig?.run {
            val animation = getAnimation(this, visibility)
            this@animateVisibility.startAnimation(animation)
        }
    }

    private fun getAnimation(config: AnimationConfig, visibility: Int) = when (visibility) {
        View.VISIBLE -> {
            config.fadeIn.buildAnimation(AnimationFadeConfig.FADE_IN)
        }
        View.INVISIBLE -> {
            config.fadeOut.buildAnimation(AnimationFadeConfig.FADE_OUT)
        }
        else -> null
    }

    /**
     * Represents the primordial configuration for an AlphaAnimation based on the [this] property.
     *
     * For each animation, it's necessary to provide the fromAlpha and toAlpha parameters based
     * on the transparency 'values' alpha uses. It's either 1.0 or 0.0 being the latter, the most transparent,
     * therefore the final animation of fadeOut, for instance.
     *
     * @param animationFade the type of the fade performed in the animation.
     *
     * @return the animation that'll be started by the view.
     */
    private fun AnimationConfig.Property.buildAnimation(animationFade: AnimationFadeConfig) =
        AlphaAnimation(animationFade.fromAlpha, animationFade.toAlpha)
            .also {
                it.interpolator = if (animationFade == AnimationFadeConfig.FADE_IN) {
                    DecelerateInterpolator()
                } else {
                    AccelerateInterpolator()
                }
                it.duration = duration.toLong()
                it.startOffset = startOffset.toLong()
            }

    /**
     * Returns the style id of the [IdsFloatActionButton].
     *
     * Maps the data from the [StyleConfig] class and searches for the matching style id.
     *
     * @return the style id of the widget.
     */
    private fun getStyleId(context: Context): Int {
        val data = IdsFloatActionButtonStyleMapper(context)
        return data.mapDataToStyleId(
            FloatActionButtonWidgetStyleData(
                variant = styleConfig.variant,
                viewStyle = styleConfig.viewStyle,
                state = styleConfig.state.value as State
            )
        )
    }

    /**
     * Executes a list of [actionClick] on the [IdsFloatActionButton] click.
     */
    private fun RootView.setupClick(view: IdsFloatActionButton) {
        view.setOnClickListener {
            actionClick.executeAll(
                this,
                view as View,
                "IdsFloatActionButton_actionClick"
            )
        }
    }

    /**
     * Represents the configuration for the fade-in / hide of the component.
     * Each [Property] it's able to customize the duration and the optional start offset of the
     * animation applied by the view.
     */
    data class AnimationConfig(
        val fadeIn: Property,
        val fadeOut: Property
    ) {
        data class Property(
            val duration: Int,
            val startOffset: Int = 0
        )
    }

    private enum class AnimationFadeConfig(val fromAlpha: Float, val toAlpha: Float) {
        FADE_IN(0.0f, 1.0f),
        FADE_OUT(1.0f, 0.0f)
    }

    /**
     * Represents the style config based on different variations, such as the [variant], [viewStyle],
     * or even the [state].
     */
    data class StyleConfig(
        val variant: Variant,
        val viewStyle: ViewStyle,
        val state: Bind<State>
    )

    /**
     * The content of the float action button, e.g. the icon or label
     *
     * @param icon a icon that will be shown inside the float action button, represents a icon variation, not an url.
     * @param label a label that will be shown inside the float action button.
     */
    data class Content(
        val icon: String,
        val label: String? = null
    )

    enum class Variant {
        EXTENDED,
        STANDARD;

        override fun toString() = super.toString().toCamelCase()
    }

    enum class State {
        ENABLED,
        HOVER;

        override fun toString() = super.toString().toCamelCase()
    }

    enum class ViewStyle {
        PRIMARY,
        SECONDARY;

        override fun toString() = super.toString().toCamelCase()
    }
}
