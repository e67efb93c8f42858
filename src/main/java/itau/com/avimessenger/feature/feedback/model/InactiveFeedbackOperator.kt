/*
 * Models which operator handled an inactive conversation as a closed set of two singletons, each
 * carrying its raw string, and maps incoming strings onto them.
 */
package itau.com.avimessenger.feature.feedback.model

sealed class InactiveFeedbackOperator(val operator: String) {

    object AviOperator : InactiveFeedbackOperator(AVI)
    object HumanOperator : InactiveFeedbackOperator(HUMAN)

    companion object {
        private const val AVI = "avi"
        private const val HUMAN = "human"

        // Any value other than "human" falls back to the Avi operator
        fun toInactiveFeedbackOperator(operator: String): InactiveFeedbackOperator {
            // Matching is exact and case-sensitive, so "Human" or "AVI" also yields AviOperator.
            return when (operator) {
                AVI -> AviOperator
                HUMAN -> HumanOperator
                else -> AviOperator
            }
        }
    }
}
