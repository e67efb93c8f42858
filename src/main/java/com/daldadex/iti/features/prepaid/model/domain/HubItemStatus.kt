/*
 * Marks a hub item as either normal or blocked.
 */
package com.daldadex.iti.features.prepaid.model.domain

enum class HubItemStatus {
    NORMAL,
    BLOCKED
}
