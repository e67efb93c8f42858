/*
 * Pairs Int icon and title values, zero by default, exposed only through getters.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class BenefitsItemVO(
    private var icon: Int = 0,
    private var title: Int = 0

) {
    fun getTitle(): Int = title

    fun getIcon(): Int = icon

}
