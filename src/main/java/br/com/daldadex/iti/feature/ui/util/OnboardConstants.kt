/*
 * Short aliases for the onboarding module's string, drawable and layout resource classes.
 */
package br.com.daldadex.iti.feature.ui.util

typealias Constants = br.com.daldadex.iti.onboarding.R.string

typealias CheckBoxResource = br.com.daldadex.iti.onboarding.R.drawable

typealias LayoutResource = br.com.daldadex.iti.onboarding.R.layout
