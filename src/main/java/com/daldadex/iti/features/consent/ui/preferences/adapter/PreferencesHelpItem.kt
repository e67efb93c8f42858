/*
 * Immutable pair of an icon string and its content text; equality compares both.
 */
package com.daldadex.iti.features.consent.ui.preferences.adapter

data class PreferencesHelpItem (
    val icon: String,
    val content: String
)
