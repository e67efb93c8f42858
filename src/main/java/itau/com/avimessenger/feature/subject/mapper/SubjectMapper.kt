/*
 * Turns a stored next-subject item into the JSON request for the next step, using Gson.
 */
package itau.com.avimessenger.feature.subject.mapper

import com.google.gson.Gson
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.subject.model.ItemNextSubject
import itau.com.avimessenger.feature.subject.model.request.RequestNextSubject

class SubjectMapper(private val gson: Gson) {
    /**
     * The arguments are positional, so their order must match RequestNextSubject. Only from
     * changes: a value of "<cpf_cliente>" becomes ChatMessenger.hashId.
     */
    fun fromItemNextSubjectToRequestNextSubjectJson(next: ItemNextSubject): String =
        RequestNextSubject(
            next.event,
            if (next.from == "<cpf_cliente>")
                ChatMessenger.hashId
            else
                next.from,
            next.type,
            next.text,
            next.data,
            next.inputState
        ).run {
            gson.toJson(this)
        }
}
