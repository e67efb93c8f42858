/*
 * Immutable screen content holding text, tags, a container type, card info and a list of buttons;
 * all seven properties are private, so only equality, hashing and toString see them.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class ScreenContentViewData(
    private val title: String,
    private val description: String,
    private val screenTag: String,
    private val sectionTag: String,
    private val containerType: String,
    private val cardInfo: CardInfoViewData,
    private val buttonsList: List<ButtonListViewData>
)
