/*
 * Draws an IdsProgressBar whose style comes from StyleConfig and whose max and progress follow two
 * bound values. buildView resolves the style resource through IdsProgressBarStyleMapper, then
 * subscribes to the max value and then the progress value. A bound value that arrives as null is
 * skipped, so the bar keeps the last value set.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.progressbar

import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar

class IDSProgressBarWidget(
    private val progressValue: Bind<Int>,
    private val maxValue: Bind<Int>,
    private val styleConfig: StyleConfig,
) : WidgetView() {
    /**
     * Style and size together pick one of four style resources.
     */
    data class StyleConfig(
        val style: Style,
        val size: Size
    )

    /**
     * Each value string becomes one segment of the style resource name built by the mapper.
     */
    enum class Style(val value: String) {
        PRIMARY("Primary"), GRADIENT("Gradient")
    }

    enum class Size(val value: String) {
        THIN("Thin"), HEAVY("Heavy")
    }

    override fun buildView(rootView: RootView): IdsProgressBar {
        return IdsProgressBar(
            context = rootView.context,
            style = IdsProgressBarStyleMapper(rootView.context).mapDataToStyleId(styleConfig)
        ).apply {
            // Max is subscribed before progress, so each starting value is applied in that order.
            observeMaxValue(rootView, maxValue, this)
            observeProgressValue(rootView, progressValue, this)
        }
    }

    private fun observeMaxValue(
        rootView: RootView,
        maxValue: Bind<Int>,
        originView: IdsProgressBar,
    ) {
        // A null value leaves the current max unchanged.
        this@IDSProgressBarWidget.observeBindChanges(rootView, originView, maxValue) { value: Int? ->
            value?.let { originView.setMax(it) }
        }
    }

    private fun observeProgressValue(
        rootView: RootView,
        progressValue: Bind<Int>,
        originView: IdsProgressBar,
    ) {
        // A null value leaves the current progress unchanged.
        this@IDSProgressBarWidget.observeBindChanges(rootView, originView, progressValue) { value: Int? ->
            value?.let { originView.setProgress(it) }
        }
    }
}
