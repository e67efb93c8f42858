/*
 * Builds a server-driven loading shimmer view. buildView first asks IdsLoadingShimmerStyleMapper
 * for a style id derived from the contrast, because that id must be passed to the
 * IdsLoadingShimmer constructor as defStyle. It then sets the view's gradient type by translating
 * shimmerType into the component's own enum.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.shimmer

import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsLoadingShimmer
import com.daldadex.ids.serverdriven.extensions.toCamelCase

class IDSLoadingShimmerWidget(
    val shimmerType: Type,
    val contrast: Contrast
) : WidgetView() {

    enum class Type {
        LINEAR,
        RADIAL,
        SWEEP
    }

    enum class Contrast {
        DEFAULT,
        ON_DARK,
        ON_LIGHT;

        /**
         * The camel-cased name is the text the style mapper appends to the style name, so renaming
         * a constant changes which style is looked up.
         */
        override fun toString(): String = super.toString().toCamelCase()
    }

    override fun buildView(rootView: RootView): IdsLoadingShimmer {
        val context = rootView.getContext()
        val styleId = IdsLoadingShimmerStyleMapper(context)
            .mapDataToStyleId(contrast.toString())
        val loadingShimmer = IdsLoadingShimmer(context, defStyle = styleId)
        loadingShimmer.type = gradientDrawableType(shimmerType)
        return loadingShimmer
    }

    /**
     * The when covers every Type constant, so a new constant without a branch here will not
     * compile.
     */
    private fun gradientDrawableType(type: IDSLoadingShimmerWidget.Type) : IdsLoadingShimmer.GradientDrawableType {
        return when (type) {
            Type.LINEAR -> IdsLoadingShimmer.GradientDrawableType.LINEAR
            Type.RADIAL -> IdsLoadingShimmer.GradientDrawableType.RADIAL
            Type.SWEEP -> IdsLoadingShimmer.GradientDrawableType.SWEEP
        }
    }

}
