/*
 * Serves subject data to the subject feature by reading subjects, the welcome text and follow-up
 * items from MessengerDbWrapper and by listening to subject events from the socket. Socket subject
 * events are parsed into ResponseMessage and only logged, so they change nothing that loadSubject
 * or loadWelcome return.
 */
package itau.com.avimessenger.feature.subject.repository

import android.util.Log
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import itau.com.avimessenger.db.MessengerDbWrapper
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.message.model.response.ResponseMessage
import itau.com.avimessenger.feature.subject.eventservice.EventListenerSubject
import itau.com.avimessenger.feature.subject.model.ItemNextSubject
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.socket.AppSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubjectRepository constructor(
    private val messengerDbWrapper: MessengerDbWrapper,
    socket: AppSocket?
) : EventListenerSubject{

    init {
        // With a null socket no listener is registered, so onSubjects is never triggered through
        // this repository.
        socket?.setEventListenerSubject(this)
    }

    override fun onSubjects(responseSocket: String) {
        val gson = Gson()
        val responseMessage = gson.fromJson(
            responseSocket,
            ResponseMessage::class.java
        )
        // The parsed value is only logged and is neither stored nor forwarded.
        Log.d(this::class.java.name, "subjects $responseMessage")
    }

    fun loadSubject(): LiveData<List<Subject>> {
        return messengerDbWrapper.getListSubject()
    }

    fun loadWelcome(): LiveData<Welcome>{
        return messengerDbWrapper.getWelcomeToSubject()
    }

    suspend fun getItemNext(idSubject: String?): List<ItemNextSubject>?{
        // The database lookup runs on the IO dispatcher so callers may suspend from the main
        // thread.
        return withContext(Dispatchers.IO) {
            // A null idSubject yields null without querying the database.
            idSubject?.let { messengerDbWrapper.getListNextSubject(it) }
        }
    }
}
