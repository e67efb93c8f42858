/*
 * Common sealed base for the title, paragraph and bullet rows in the mapped list.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model

sealed class TextsInformationItemViewData
