/*
 * Closed set of failure kinds that StateError wraps: a backend failure that carries a Throwable,
 * and two stateless singleton failures.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.error

sealed class Failure {
    class BackendFailure(private val t: Throwable) : Failure() {

        override fun equals(other: Any?): Boolean {

            if (this === other) return true

            other as? BackendFailure ?: return false

            // Throwable does not override equals, so this is an identity check unless the
            // throwable's class overrides it.
            if (t != other.t) return false

            return true

        }

        override fun hashCode(): Int = t.hashCode()

        override fun toString(): String = "BackendFailure(t=$t)"
    }

    object NetworkConnectionFailure : Failure()

    object NoActionFailure : Failure()
}
