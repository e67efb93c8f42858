package itau.com.avimessenger.util

import android.app.Service
import android.content.Intent
import android.os.IBinder
import itau.com.avimessenger.socket.di.AppSocketServiceLocator

/**
 * Runs while the chat is open: when the user swipes the app away, the chat leaves its room and
 * closes the socket instead of leaving the session open on the server.
 */
class MessengerService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        AppSocketServiceLocator.appSocket?.let { socket ->
            socket.emitLeaveRoom()
            socket.disconnect()
        }
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
