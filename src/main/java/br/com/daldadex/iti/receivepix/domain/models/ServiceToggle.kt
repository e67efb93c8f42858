/*
 * Whether the receive pix service is on, as the repository fetches it.
 */
package br.com.daldadex.iti.receivepix.domain.models

data class ServiceToggle(val isEnabled: Boolean)
