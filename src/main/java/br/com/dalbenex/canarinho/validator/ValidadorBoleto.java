package br.com.dalbenex.canarinho.validator;

import br.com.dalbenex.canarinho.DigitoPara;

/**
 * Dígitos verificadores dos blocos de boletos: Módulo 10 (boletos bancários e arrecadação com
 * identificação 6 ou 7) e Módulo 11 (demais arrecadações).
 */
public final class ValidadorBoleto {

    public static final DigitoPara modulo10 = new DigitoPara.Builder()
            .setModulus(10)
            .setWeights(2, 1)
            .enableDoubling()
            .enableComplement()
            .exceptionFor("0", 10)
            .build();

    public static final DigitoPara modulo11 = new DigitoPara.Builder()
            .enableComplement()
            .exceptionFor("0", 10, 11)
            .build();

    private ValidadorBoleto() {
    }
}
