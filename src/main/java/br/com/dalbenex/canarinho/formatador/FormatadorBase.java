package br.com.dalbenex.canarinho.formatador;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe base para todos formatadores que usam expressões regulares.
 */
final class FormatadorBase implements Formatador {
    private final Pattern validPattern;
    private final String replacement;
    private final Pattern formatPattern;
    private final String formatReplacement;

    /**
     * @param validPattern      expressão regular para valores já formatados.
     * @param replacement       substituição aplicada ao formatar um valor.
     * @param formatPattern     expressão regular para valores a formatar.
     * @param formatReplacement substituição guardada por esta instância.
     */
    FormatadorBase(
            Pattern validPattern, String replacement, Pattern formatPattern, String formatReplacement) {
        this.validPattern = validPattern;
        this.replacement = replacement;
        this.formatPattern = formatPattern;
        this.formatReplacement = formatReplacement;
    }

    /**
     * Formate um dado valor.
     *
     * @param value valor que deve ser formatado
     * @return valor formatado
     * @throws IllegalArgumentException se o Valor dado for nulo, ou se o Valor
     *                                  dado não é formatado propriamente.
     */
    @Override
    public final String format(String value) throws IllegalArgumentException {
        if (value == null) {
            throw new IllegalArgumentException("Value may not be null.");
        }

        Matcher validMatcher = validPattern.matcher(value);

        if (validMatcher.matches()) {
            return value;
        }

        Matcher formatMatcher = formatPattern.matcher(value);

        return replaceMatches(formatMatcher, replacement);
    }

    /**
     * Substitui todas as correspondências com uma expressão regular no valor fornecido.
     *
     * @param matcher     Matcher usado para pressionar a expressão regular.
     * @param replacement expressão regular para substituir esta derivada.
     * @return valor correspondido e substituído.
     * @throws IllegalArgumentException se o Valor fornecido não é formatado propriamente.
     */
    private String replaceMatches(Matcher matcher, String replacement) {
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Valor não está formatado propriamente.");
        }

        return matcher.replaceAll(replacement);
    }
}
