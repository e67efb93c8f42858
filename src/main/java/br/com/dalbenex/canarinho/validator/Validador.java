package br.com.dalbenex.canarinho.validator;

/**
 * Valida valores pelos seus dígitos verificadores.
 */
public interface Validador {

    /** Linha digitável de boletos: bancários (47 dígitos) e de arrecadação (48 dígitos, começa com 8). */
    Validador boleto = ValidadorBoleto.getInstance();

    /**
     * Valida um dado valor, com ou sem formatação.
     *
     * @param valor valor que deve ser validado
     * @return {@code true} se o valor é válido
     * @throws IllegalArgumentException se o valor for nulo
     */
    boolean ehValido(String valor);
}
