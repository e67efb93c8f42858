package br.com.dalbenex.canarinho.formatador;

import java.util.regex.Pattern;

/**
 * Formata valores: CEP, CPF, CNPJ, linha digitável de boletos e valores monetários.
 */
public interface Formatador {

    Formatador cep = new FormatadorBase(Padroes.cepFormatado, "$1-$2", Padroes.cepDesformatado, "$1$2");

    Formatador cpf = new FormatadorBase(Padroes.cpfFormatado, "$1.$2.$3-$4", Padroes.cpfDesformatado, "$1$2$3$4");

    Formatador cnpj = new FormatadorBase(
            Padroes.cnpjFormatado, "$1.$2.$3/$4-$5", Padroes.cnpjDesformatado, "$1$2$3$4$5");

    /** CPF ou CNPJ, escolhido pela quantidade de dígitos do valor. */
    Formatador cpfCnpj = FormatadorCPFCNPJ.getInstance();

    /** Linha digitável a partir dos 44 dígitos do código de barras. */
    Formatador linhaDigitavel = FormatadorLinhaDigitavel.getInstance();

    /** Valor monetário sem o símbolo da moeda. */
    Formatador valor = FormatadorValor.getInstance(false);

    /**
     * Formata um dado valor.
     *
     * @param value valor que deve ser formatado
     * @return valor formatado
     * @throws IllegalArgumentException se o valor for nulo ou inválido
     */
    String format(String value);

    /**
     * Expressões regulares usadas pelos formatadores.
     */
    final class Padroes {
        public static final Pattern nonDigits = Pattern.compile("[^0-9]");
        static final Pattern cepFormatado = Pattern.compile("\\d{5}-\\d{3}");
        static final Pattern cepDesformatado = Pattern.compile("(\\d{5})(\\d{3})");
        static final Pattern cpfFormatado = Pattern.compile("\\d{3}\\.\\d{3}\\.\\d{3}-\\d{2}");
        static final Pattern cpfDesformatado = Pattern.compile("(\\d{3})(\\d{3})(\\d{3})(\\d{2})");
        static final Pattern cnpjFormatado = Pattern.compile("\\d{2}\\.\\d{3}\\.\\d{3}/\\d{4}-\\d{2}");
        static final Pattern cnpjDesformatado = Pattern.compile("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})");

        private Padroes() {
        }
    }
}
