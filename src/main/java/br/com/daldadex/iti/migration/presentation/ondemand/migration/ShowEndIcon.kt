package br.com.daldadex.iti.migration.presentation.ondemand.migration

import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import com.daldadex.ids.components.IdsLoadingCircle

internal class ShowEndIcon(
    private val circle: IdsLoadingCircle,
    private val vo: OnDemandSuccessVO
) : () -> Unit {

    override fun invoke() = showEndIcon()

    private fun showEndIcon() {
        // Completes the circle and reveals the icon taken from the success vo.
        circle.finish(icon = vo.icon)
    }
}
