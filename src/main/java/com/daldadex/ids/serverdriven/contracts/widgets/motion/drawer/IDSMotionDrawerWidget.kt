package com.daldadex.ids.serverdriven.contracts.widgets.motion.drawer

import android.widget.FrameLayout

import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent

import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.common.model.AnimationConfig
import com.daldadex.ids.serverdriven.common.model.IDSAnimationConfig
import com.daldadex.ids.serverdriven.common.model.IDSColorData
import com.daldadex.ids.serverdriven.common.model.IDSColorOptions
import com.daldadex.ids.serverdriven.extensions.getColor
import com.daldadex.ids.serverdriven.extensions.loadView
import com.daldadex.ids.serverdriven.extensions.setHeightAutoAndDirtyAllViews

/**
 * IDSMotionDrawer is a container component with animated visibility transitions.
 *
 * By default, it renders in EXPANDED state without any animations. Animations only occur
 * when the state changes via `setValue` actions from your BFF.
 *
 * @property child The widget to be wrapped inside the drawer.
 * @property backgroundColor Legacy background color option for backwards compatibility. Use drawerColor instead.
 * @property state Current state of the drawer (EXPANDED or COLLAPSED).
 *                 By default, the drawer is EXPANDED. When you setValue to COLLAPSED, the animation will run.
 * @property expandAnimationConfig Animation configuration for expanding transitions.
 * @property collapseAnimationConfig Animation configuration for collapsing transitions.
 * @property drawerColor Color data for the drawer background, supporting solid colors and gradients.
 */
class IDSMotionDrawerWidget(
    override val child: ServerDrivenComponent,
    val state: Bind<State>,
    @Deprecated(message = "Use drawerColor instead")
    val backgroundColor: IDSColorOptions? = null,
    val expandAnimationConfig: IDSAnimationConfig,
    val collapseAnimationConfig: IDSAnimationConfig,
    val drawerColor: IDSColorData? = null,
) : WidgetView(), SingleChildComponent {

    /** Tracks the current state of the drawer to avoid unnecessary animations. */
    var currentState: State? = State.EXPANDED

    override fun buildView(rootView: RootView): FrameLayout {
        val colorData = createDrawerColorData(
            rootView = rootView,
            defaultColor = R.attr.ids_color_bg_brand_primary,
        )

        val drawerView = IDSMotionDrawerView(
            context = rootView.context,
            drawerColor = colorData,
            expandedAlpha = getExpandedAlpha(),
        ).also {
            rootView.loadView(it, child)
        }

        return FrameLayout(rootView.context).apply {
            removeAllViews()
            addView(drawerView)
            setHeightAutoAndDirtyAllViews()

            this@IDSMotionDrawerWidget.observeBindChanges(
                rootView,
                this,
                state,
            ) { changedState ->
                if (changedState != currentState) {
                    setAnimationByState(drawerView, rootView, changedState)
                    currentState = changedState
                }
            }
        }
    }

    private fun setAnimationByState(drawerView: IDSMotionDrawerView, rootView: RootView, state: State?) {
        when (state) {
            State.COLLAPSED -> collapse(drawerView, rootView)
            State.EXPANDED -> expand(drawerView, rootView)
            else -> Unit
        }
    }

    // region Animations
    private fun collapse(drawerView: IDSMotionDrawerView, rootView: RootView) {
        if (currentState == State.EXPANDED) {
            drawerView.animateCollapse(
                AnimationConfig.fromIDSAnimationConfig(
                    collapseAnimationConfig,
                    rootView,
                    drawerView,
                    "IDSMotionDrawerWidget_collapseAnimationConfig"),
            )
        }
    }

    private fun expand(drawerView: IDSMotionDrawerView, rootView: RootView) {
        if (currentState == State.COLLAPSED) {
            drawerView.animateExpand(
                AnimationConfig.fromIDSAnimationConfig(
                    expandAnimationConfig,
                    rootView,
                    drawerView,
                    "IDSMotionDrawerWidget_expandAnimationConfig"),
            )
        }
    }

    private fun createDrawerColorData(rootView: RootView, defaultColor: Int): IDSMotionDrawerView.ColorData {
        val colorData = drawerColor?.let {
            IDSMotionDrawerView.ColorData(
                type = when (it.type) {
                    IDSColorData.Type.SOLID -> IDSMotionDrawerView.ColorData.ColorType.SOLID
                    IDSColorData.Type.GRADIENT -> IDSMotionDrawerView.ColorData.ColorType.GRADIENT
                },
                firstColor = it.firstColor.getColor(rootView, defaultColor),
                secondColor = it.secondColor?.getColor(rootView, defaultColor),
                direction = it.direction,
                firstLocation = it.firstLocation,
                secondLocation = it.secondLocation,
            )
        }
        return colorData ?: IDSMotionDrawerView.ColorData(
            type = IDSMotionDrawerView.ColorData.ColorType.SOLID,
            firstColor = backgroundColor?.getColor(rootView, defaultColor) ?: defaultColor,
        )
    }

    private fun getExpandedAlpha(): Float {
        if (drawerColor == null && backgroundColor != null) return 1f

        return 0f
    }

    /** Represents the possible drawer states used to trigger animations. */
    enum class State {
        EXPANDED,
        COLLAPSED,
    }
}
