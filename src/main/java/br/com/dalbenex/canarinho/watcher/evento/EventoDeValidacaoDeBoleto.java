package br.com.dalbenex.canarinho.watcher.evento;

/**
 * Listener de 'callback' para avisar que o Watcher validou o texto.
 */

public interface EventoDeValidacaoDeBoleto extends EventoDeValidacao {

    /**
     * Adds a callback with an int index to the three inherited ones, so implementers must provide
     * all four methods.
     */
    void ᐝ(String texto, int index);
}
