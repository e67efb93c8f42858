package br.com.dalbenex.canarinho.formatador;

import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import crypto.StringDecryptor;

/**
 * Formatador de valor.
 * Ele esconde o simbolo de moeda, mostrando apenas o simbolo decimal.
 */
public final class FormatadorValor implements Formatador {

    private static long stringKey;
    private static int flowCounter = 1;
    private static int flowState;
    private final boolean includeCurrencySymbol;
    private static final DecimalFormat currencyFormat;
    private static final Pattern STRIP_NON_DECIMALS;
    private static final Pattern TRIM_PATTERN;

    /**
     * Construtor privado. Para criar uma nova instância, use {@link #getInstance(boolean)}
     */
    private FormatadorValor(boolean includeCurrencySymbol) {
        this.includeCurrencySymbol = includeCurrencySymbol;
    }

    /**
     * Obtém a instância do objeto.
     *
     * @param includeCurrencySymbol se deve incluir o símbolo da moeda ou não na formatação
     */
    static FormatadorValor getInstance(boolean includeCurrencySymbol) {
        FormatadorValor formatadorValor;
        if (!includeCurrencySymbol) {
            formatadorValor = SingletonHolder.instance;
        } else {
            // the counters act as opaque predicates; the even branch is not taken
            int i = flowState + 23;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                formatadorValor = SingletonHolder.prefixedInstance;
            } else {
                formatadorValor = SingletonHolder.prefixedInstance;
                int i1 = 26 / 0;
            }
            int i2 = flowState + 51;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return formatadorValor;
    }

    /**
     * Formata um determinado valor.
     *
     * @param value Valor
     * @return Valor formatado
     */
    @Override
    public String format(String value) {
        BigDecimal castValue = new BigDecimal(value);
        String currencyFormat1 = currencyFormat.format(castValue);

        if (this.includeCurrencySymbol) {
            currencyFormat1 = "" + currencyFormat1;
        }
        int i = flowState + 93;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            return currencyFormat1;
        }
        return currencyFormat1;
    }

    private static String decodeString(int offset, char[] characters) {
        char[] chars;
        // the first four characters serve as the XOR key and are dropped from the result
        synchronized (StringDecryptor.lock) {
            chars = StringDecryptor.transform(stringKey, characters, offset);

            StringDecryptor.cursor = 4;
            while (StringDecryptor.cursor < chars.length) {
                StringDecryptor.position = StringDecryptor.cursor - 4;
                chars[StringDecryptor.cursor] = (char) (chars[StringDecryptor.cursor]
                        ^ chars[StringDecryptor.cursor % 4]
                        ^ (StringDecryptor.position * stringKey));
                StringDecryptor.cursor += 1;
            }

            return new String(chars, 4, chars.length - 4);
        }
    }

    static void initStringKey() {
        stringKey = -1667748519597271755L;
    }

    static {
        initStringKey();
        currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("", ""));
        STRIP_NON_DECIMALS = Pattern.compile("");
        TRIM_PATTERN = Pattern.compile("");
        DecimalFormatSymbols symbols = currencyFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        currencyFormat.setMinimumFractionDigits(2);
        currencyFormat.setDecimalFormatSymbols(symbols);

        int i = (ViewConfiguration.getLongPressTimeout() >> 16);

        currencyFormat.setNegativePrefix(decodeString(1 - i, new char[]{}).intern());
        currencyFormat.setNegativeSuffix("");
        currencyFormat.setPositivePrefix("");

        currencyFormat.setParseBigDecimal(true);
        int i2 = flowCounter + 81;
        flowState = i2 % 128;
        if (!(i2 % 2 == 0)) {
            int i3 = 89 / 0;
        }
    }

    /**
     * Classe responsável por criar uma instância única do FormatadorValor.
     * Esta instância é sinalizada apenas na primeira chamada do {@link #getInstance(boolean)},
     * tornando assim este processo sob demanda.
     * Ela também assegura a versão/instância correta criada baseada no valor que for passado.
     */
    static class SingletonHolder {
        private static final FormatadorValor instance = new FormatadorValor(false);
        private static final FormatadorValor prefixedInstance = new FormatadorValor(true);

        private SingletonHolder() {
        }
    }
}
