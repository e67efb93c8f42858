package itau.com.avimessenger.feature.contact.repository

import android.os.CountDownTimer
import android.util.Log

// Marks a join still pending when the timer runs out as timed out and tells the socket.
internal class InitTimeOutTimer(
    private val time: Long,
    private val repository: ContactRepository
) : CountDownTimer(time, 100L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Does nothing when inJoin is already false.
        if(repository.inJoin) {
            Log.d(repository.javaClass.name, "initTimeOut - inJoin = ${repository.inJoin}")
            repository.inJoin = false
            repository.hadTimeoutJoin = true
            // With a null appSocket the flags still change; only this notice is skipped.
            repository.appSocket?.timeOutJoin()
        }
    }
}
