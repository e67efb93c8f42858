/*
 * Card response whose snake_case property names are the JSON keys themselves, with every field
 * nullable.
 */
package itau.com.avimessenger.feature.message.model.response

data class ResponseDataCard(
    val img_url: String? = null,
    val text:String? = null,
    val sub_text:String? = null,
    val card_id: String? = null
)
