/*
 * Gives each implementer an Int resource and a String key, which the KeyMatcher predicates
 * compare.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

interface ResourcesProvider {

    val resource: Int

    val key: String
}
