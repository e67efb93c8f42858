package br.com.daldadex.iti.creditcard.features.textsinformation.data

/**
 * Interface to local source.
 */
interface TextsInformationLocalSource {
}
