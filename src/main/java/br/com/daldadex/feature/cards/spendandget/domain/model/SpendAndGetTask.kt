/*
 * Holds one spend-and-get task as an immutable value: status, display texts, optional progress,
 * and expansion and animation flags.
 */
package br.com.daldadex.feature.cards.spendandget.domain.model

/**
 * Progress title and value are nullable, so a task may carry no progress.
 */
data class SpendAndGetTask(
    val status: TaskStatus,
    val icon: String,
    val period: String,
    val description: String,
    val objectiveValue: String,
    val remainingValue: String,
    val progressTitle: String?,
    val progressValue: Int?,
    val isExpanded: Boolean,
    val shouldShowAnimation: Boolean
)
