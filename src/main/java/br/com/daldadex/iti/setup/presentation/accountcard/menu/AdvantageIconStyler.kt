/*
 * Configures an IdsIcon for one AdvantagesBO by copying the advantage's icon and applying a fixed
 * style resource, so every advantage icon shares the same style.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AdvantagesBO
import com.daldadex.ids.components.IdsIcon

internal class AdvantageIconStyler(
    private val advantage: AdvantagesBO
) : (IdsIcon) -> Unit {
    override fun invoke(props: IdsIcon) {
        props.icon = advantage.icon
        props.idsStyle = R.style.Ids_Icon_Default_Primary_Base_Medium
    }
}
