package br.com.daldadex.iti.contratacao.presentation.model

/** The machine manual menu, in the order it shows. */
object MenuMachineManual {
    fun getMenuItems(): List<MenuMachineManualViewData> = MenuMachineManualViewData.values().toList()
}
