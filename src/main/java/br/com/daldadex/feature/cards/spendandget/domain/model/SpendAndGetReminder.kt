/*
 * Holds a reminder's icon, alert type, title and message. Only the title and message can be read
 * from outside, but equality, hashing and toString cover all four fields, so two reminders that
 * differ only in icon are not equal.
 */
package br.com.daldadex.feature.cards.spendandget.domain.model

class SpendAndGetReminder(
    private val icon: String,
    private val type: AlertType,
    private val title: String,
    private val message: String) {

    fun getTitle(): String {
        return title
    }

    fun getMessage(): String = message

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpendAndGetReminder) {
            return false
        }
        return icon == other.icon &&
                type == other.type &&
                title == other.title &&
                message == other.message
    }

    /**
     * Folds the fields in the same order that equals compares them, using the multiplier 31, so
     * equal reminders always get equal hashes.
     */
    override fun hashCode(): Int =
        ((icon.hashCode() * 31 + type.hashCode()) * 31 + title.hashCode()) * 31 + message.hashCode()

    override fun toString(): String =
        "SpendAndGetReminder(icon=$icon, type=$type, title=$title, message=$message)"
}
