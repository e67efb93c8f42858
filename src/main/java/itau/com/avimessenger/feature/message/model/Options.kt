/*
 * Holds one labeled option; next has no default, so it must be supplied.
 */
package itau.com.avimessenger.feature.message.model

data class Options(

    var idOptions: Long = 0L,

    var optionsMsgId: String = "",

    var label: String = "",

    var next: NextOptionAvi
)
