package itau.com.avimessenger.util.adjust

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.util.adjust.model.AdjustModel
import itau.com.avimessenger.util.adjust.model.StageEnum

/**
 * Used to emit Adjust events
 */
object AdjustUtil {

    /**
     * Emit the pre-defined Adjust event
     *
     * @param contactId indicates the contactId used to find the Adjust event
     * @param currentStage indicates the current Stage
     */
    fun emitEventAdjust(contactId: String, currentStage: StageEnum) {
        ChatMessenger.eventsAdjustListener?.let { listener ->
            ChatMessenger.adjustList.firstOrNull { isEvent(it, currentStage, contactId) }?.let {
                listener.emitAdjust(it.id)
            }
        }
    }

    /**
     * Check by stage and contactId if we have a valid event to emit
     */
    private fun isEvent(adjustModel: AdjustModel, currentStage: StageEnum, contactId: String): Boolean
    = adjustModel.stage == currentStage.value && adjustModel.contactId == contactId
}
