/*
 * Fixed set of messenger flow stages, each carrying a name string.
 */
package itau.com.avimessenger.util.sealeds

sealed class MessengerFlowStage(val name: String) {

    class Joining: MessengerFlowStage("Entrada")

    class Leaving: MessengerFlowStage("Saida")

    class Talking: MessengerFlowStage("Conversa")
}
