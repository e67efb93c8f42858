package itau.com.avimessenger.builder.listener

/**
 * Interface que notifica sobre interações do usuário com mensagens.
 */
internal interface MessageListener {

    /**
     * Notifica quando a mensagem foi recebida pelo servidor.
     */
    fun onMessageReceivedByServer()
}
