package br.com.daldadex.iti.hubbillpayment.presentation.hub.insight

/**
 * The insight card (its title and, with a link, its button) and the grid of actions under it.
 */
data class HubInsightUiState(
    val title: String,
    val buttonText: String? = null,
    val buttonLink: String? = null,
    val showActions: Boolean = false,
    val actionsTitle: String? = null,
    val actions: List<HubInsightActionItem>? = null
)
