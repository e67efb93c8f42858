/*
 * Checks a bill's typed line. It strips non-digits, chooses a layout from the digit count, and
 * compares each block's stored check digit with one computed by a shared DigitoPara. A 48-digit
 * line starting with 8 has four 11-digit blocks, each followed by its check digit, and its third
 * digit picks modulus 10 or 11. A 47-digit line uses modulus 10 on blocks of 9, 10 and 10 digits.
 * Any other length is invalid.
 */
package br.com.dalbenex.canarinho.validator;

import br.com.dalbenex.canarinho.DigitoPara;
import br.com.dalbenex.canarinho.formatador.Formatador;

/**
 * Dígitos verificadores dos blocos de boletos: Módulo 10 (boletos bancários e arrecadação com
 * identificação 6 ou 7) e Módulo 11 (demais arrecadações).
 */
public final class ValidadorBoleto implements Validador {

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

    static ValidadorBoleto getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Confere os dígitos verificadores dos blocos da linha digitável, calculados como em
     * {@link br.com.dalbenex.canarinho.formatador.FormatadorLinhaDigitavel}.
     */
    @Override
    public boolean ehValido(String valor) {
        if (valor == null) {
            throw new IllegalArgumentException("Valor não pode ser nulo");
        }

        // Accepts formatted input: dots, spaces and any other non-digit are removed before the
        // length checks.
        String digitos = Formatador.Padroes.nonDigits.matcher(valor).replaceAll("");

        if (digitos.length() == 48 && digitos.startsWith("8")) {
            char identificacao = digitos.charAt(2);
            DigitoPara digito = identificacao == '6' || identificacao == '7' ? modulo10 : modulo11;
            // Blocks start at 0, 12, 24 and 36, so the check digits sit at 11, 23, 35 and 47.
            return blocoValido(digito, digitos, 0, 11)
                    && blocoValido(digito, digitos, 12, 11)
                    && blocoValido(digito, digitos, 24, 11)
                    && blocoValido(digito, digitos, 36, 11);
        }

        if (digitos.length() == 47) {
            // Check digits sit at positions 9, 20 and 31; digits from 32 on are not checked here.
            return blocoValido(modulo10, digitos, 0, 9)
                    && blocoValido(modulo10, digitos, 10, 10)
                    && blocoValido(modulo10, digitos, 21, 10);
        }

        return false;
    }

    private static boolean blocoValido(DigitoPara digito, String digitos, int inicio, int tamanho) {
        String bloco = digitos.substring(inicio, inicio + tamanho);
        // Compares as strings, so compute must return exactly the one-digit text for a block to
        // pass.
        return digito.compute(bloco).equals(digitos.substring(inicio + tamanho, inicio + tamanho + 1));
    }

    /**
     * The JVM creates the instance when getInstance first loads this holder class, and class
     * initialization runs only once.
     */
    static class SingletonHolder {
        private static final ValidadorBoleto instance = new ValidadorBoleto();

        private SingletonHolder() {
        }
    }
}
