package itau.com.avimessenger.util.adjust.model

/**
 * The chat stages an Adjust event is bound to (AdjustModel.stage holds the value).
 */
enum class StageEnum(val value: Int) {
    START_CONTACT(1),
    SELECT_CONTACT(2)
}
