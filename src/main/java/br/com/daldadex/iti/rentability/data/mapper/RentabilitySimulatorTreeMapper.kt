/*
 * Takes the warning title and tree items from an already-mapped SimulatorV0 and puts them into a
 * RentabilityTreeItemVO, turning the item list into an ArrayList with toArrayList().
 */
package br.com.daldadex.iti.rentability.data.mapper

import br.com.daldadex.iti.rentability.domain.vo.RentabilityTreeItemVO
import br.com.daldadex.iti.rentability.domain.vo.SimulatorV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList

object RentabilitySimulatorTreeMapper {

    fun toTreeItem(simulator: SimulatorV0): RentabilityTreeItemVO {
        return RentabilityTreeItemVO(
            warning = simulator.warningTitle,
            treeInfoItemVO = simulator.treeInfo.toArrayList()
        )
    }

}
