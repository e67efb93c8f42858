/*
 * Predicate that is true when an enum constant, cast to ResourcesProvider, has the given key.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

class KeyMatcher3(private val key: String): (Enum<*>) -> Boolean {

    override fun invoke(p1: Enum<*>): Boolean {
        return key == (p1 as ResourcesProvider).key
    }

}
