package br.com.dalbenex.canarinho.watcher.evento;

/**
 * Listener de 'callback' para avisar que o Watcher validou o texto.
 */

public interface EventoDeValidacao {

    void ˊ(String texto);

    void ˋ(String texto);

    /**
     * Unlike the other two callbacks, this one receives a second String along with the text.
     */
    void ˎ(String texto, String erro);
}
