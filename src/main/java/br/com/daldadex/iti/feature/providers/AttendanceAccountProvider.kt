/*
 * Each member takes no argument and returns a non-null String, so numbers such as the branch and
 * the account digit arrive as text.
 */
package br.com.daldadex.iti.feature.providers

/** The signed-in customer's account, as the host app holds it. */
interface AttendanceAccountProvider {
    fun getTitle(): String
    fun getSubtitle(): String
    fun getBranch(): String
    fun getAccountNumber(): String
    fun getAccountType(): String
    fun getAccountDigit(): String
    fun getAccountHash(): String
    fun getDocumentNumber(): String
    fun getName(): String
    fun channelId(): String
    fun sessionId(): String
    fun digitalIdentifier(): String
    fun userId(): String
    fun segmentId(): String
}
