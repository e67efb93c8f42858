/*
 * Holds the result of the hub's allow-list toggle check.
 */
package br.com.daldadex.iti.pixhub.domain.entity

data class HubPixAllowList(val isAllowed: Boolean)
