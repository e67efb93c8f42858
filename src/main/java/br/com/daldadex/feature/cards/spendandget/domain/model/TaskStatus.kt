/*
 * Declares TaskStatus, an enum type in the spend-and-get cards domain model package.
 */
package br.com.daldadex.feature.cards.spendandget.domain.model

enum class TaskStatus
