/*
 * Holds one shared set of socket objects for the chat: a Socket.IO client, a JSON mapper, a values
 * catcher with its mapper, and the AppSocket that combines them. initInstances builds these
 * objects in dependency order, and clearInstances drops every reference. The public getters
 * therefore return null before initialisation and after clearing. The socket configuration comes
 * from ToggleServiceLocator, which is declared as this locator's dependency.
 */
package itau.com.avimessenger.socket.di

import io.socket.client.Socket

import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.socket.feature.valuecatcher.SocketValuesCatcher
import itau.com.avimessenger.socket.feature.valuecatcher.mapper.SocketValuesCatcherMapper
import itau.com.avimessenger.socket.mapper.SocketMapper
import itau.com.avimessenger.toggle.di.ToggleServiceLocator

internal object AppSocketServiceLocator: ChatServiceLocator() {
    /**
     * The backing fields are nullable vars so that clearInstances can release them. The getters
     * below expose the values as read-only.
     */
    private var appSocketCleanable: AppSocket? = null
    private var socketCleanable: Socket? = null
    private var socketMapperCleanable: SocketMapper? = null
    private var socketValuesCatcherCleanable: SocketValuesCatcher? = null
    private var socketValuesCatcherMapperCleanable: SocketValuesCatcherMapper? = null

    val socket: Socket?
        get() = socketCleanable

    val socketMapper: SocketMapper?
        get() = socketMapperCleanable

    val appSocket: AppSocket?
        get() = appSocketCleanable

    val socketValuesCatcher: SocketValuesCatcher?
        get() = socketValuesCatcherCleanable

    /**
     * ToggleServiceLocator is needed because initInstances reads its chatToggle to configure the
     * socket.
     */
    override fun dependencyList(): List<ChatServiceLocator> = listOf(
        ToggleServiceLocator
    )

    /**
     * Order matters. The mapper, socket and values catcher are assigned before AppSocket is built,
     * so the !! reads cannot find null. The socket options are read once here, so later changes to
     * toggles or ChatMessenger values apply only after another initialisation.
     */
    override fun initInstances() {
        socketMapperCleanable = SocketMapper(WithoutDependenciesServiceLocator.gson)
        socketCleanable = SocketIODefinition.create(ToggleServiceLocator.chatToggle)
        socketValuesCatcherMapperCleanable = SocketValuesCatcherMapper()
        socketValuesCatcherCleanable = SocketValuesCatcher(socketValuesCatcherMapperCleanable!!)
        appSocketCleanable = AppSocket(
            socketCleanable!!,
            socketMapperCleanable!!,
            socketValuesCatcherCleanable!!
        )
    }

    /**
     * Drops every reference, so each getter returns null until initInstances runs again.
     */
    override fun clearInstances() {
        appSocketCleanable = null
        socketCleanable = null
        socketMapperCleanable = null
        socketValuesCatcherCleanable = null
        socketValuesCatcherMapperCleanable = null
    }
}
