/*
 * Immutable entry with id, title, description and an active flag; equality compares all four.
 */
package com.daldadex.iti.features.consent.ui.preferences.adapter

data class ItemDataUse(val id: String, val title: String, val description: String, val isActive: Boolean)
