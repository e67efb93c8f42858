/*
 * Two-value card stage, blocked or unblocked, coarser than the card status.
 */
package com.daldadex.iti.features.prepaid.domain

enum class PrepaidCardStage() {
    BLOCKED,
    UNBLOCKED,
}
