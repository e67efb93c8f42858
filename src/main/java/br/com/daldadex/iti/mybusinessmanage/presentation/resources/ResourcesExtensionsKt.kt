/*
 * ORs the resource value of every provider into one Int. For example, values 1 and 4 give 5, and
 * an empty iterable gives 0.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

fun Iterable<ResourcesProvider>.combine(): Int {
    return orAllResources()
}

private fun Iterable<ResourcesProvider>.orAllResources(): Int {
    return fold(initial = 0) { result, provider ->
        provider.resource or result
    }
}
