/*
 * Holds one mutable menu option, with its title, badge, icon strings, call to action, position and
 * nullable OptionType, and is usable as a SectionVO.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class OptionVO(
    var title: String?,
    var badge: String?,
    var icons: List<String>?,
    var callToAction: CallToActionVO?,
    var position: Int,
    var type: OptionType?
) : SectionVO
