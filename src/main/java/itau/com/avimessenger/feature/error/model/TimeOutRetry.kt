/*
 * Title and subtitle text pair; data class equality compares both fields.
 */
package itau.com.avimessenger.feature.error.model

data class TimeOutRetry(
    val title: String,
    val subTitle: String
)
