package br.com.daldadex.iti.feature.ui.custom

/** The attendance list's icon text: the SDK's icon-font text view. */
typealias TextViewIcon = br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
