package br.com.dalbenex.canarinho;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Esta classe calcula um dígito verificador (Módulo 10, Módulo 11, entre outros) para um dado input.
 */
public final class DigitoPara {
    private final boolean complement;
    private final int modulus;
    private final boolean doubled;
    private final SparseArray<String> exceptions;
    private final List<Integer> weights;

    private final List<Integer> digits = new LinkedList<>();

    /**
     * Construtor privado. Use {@link DigitoPara.Builder#build()}
     *
     * @param builder passado pela classe builder para esta
     */
    private DigitoPara(Builder builder) {
        this.weights = builder.weights;
        this.complement = builder.complement;
        this.modulus = builder.modulus;
        this.doubled = builder.doubled;
        this.exceptions = builder.exceptions;
    }

    /**
     * Compute um dígito verifidar dado um número para calcular
     *
     * @param valueToCompute valor que o dígito verificador será calculado
     * @return o dígito verificador
     */
    public final String compute(String valueToCompute) {
        digits.clear();
        char[] splitDigits = valueToCompute.toCharArray();

        for (int i = 0; i < splitDigits.length; i++) {
            digits.add(Character.getNumericValue(splitDigits[i]));
        }

        Collections.reverse(digits);

        int sum = 0;
        int weightIndex = 0;

        for (int i = 0; i < digits.size(); i++) {
            int weight = weights.get(weightIndex);
            int product = digits.get(i) * weight;

            if (doubled) {
                product = sumDigits(product);
            }

            sum += product;

            weightIndex = nextWeightIndex(weightIndex);
        }

        int remainder = sum % modulus;

        if (complement) {
            remainder = modulus - remainder;
        }

        if (exceptions.get(remainder) != null) {
            return exceptions.get(remainder);
        }

        return String.valueOf(remainder);
    }

    /**
     * Soma as dezenas e as unidades do produto.
     *
     * @param product digito que será somado
     * @return a soma dos algarismos
     */
    private int sumDigits(int product) {
        return (product / 10) + (product % 10);
    }

    /**
     * Obtém o próximo peso tentando envolver todo o caminho se necessário.
     *
     * @param weightIndex o peso atual até o index
     * @return retorna o próximo peso
     */
    private int nextWeightIndex(int weightIndex) {
        int nextIndex = weightIndex + 1;

        if (nextIndex == weights.size()) {
            nextIndex = 0;
        }

        return nextIndex;
    }

    /**
     * Objeto resposável pela construção do objeto DigitoPara.
     */
    public static final class Builder {
        private boolean complement;
        private List<Integer> weights;
        private int modulus;
        private boolean doubled;
        private final SparseArray<String> exceptions;

        public Builder() {
            weights = new ArrayList<>();
            exceptions = new SparseArray<>();
        }

        /**
         * Set O Módulo que você deseja usar.
         *
         * @param modulus o módulo.
         * @return o builder.
         */
        public final Builder setModulus(int modulus) {
            this.modulus = modulus;

            return this;
        }

        /**
         * Constrói um range de pesos de um início ao fim.
         *
         * @param begin começo do range
         * @param end final do range
         * @return o builder.
         */
        public final Builder weightRange(int begin, int end) {
            weights.clear();

            for (int i = begin; i <= end; i++) {
                this.weights.add(i);
            }

            return this;
        }

        /**
         * Habilita a soma dos algarismos de cada produto na soma.
         *
         * @return o builder.
         */
        public final Builder enableDoubling() {
            this.doubled = true;
            return this;
        }

        /**
         * Habilita o complemento de um módulo.
         *
         * @return o builder.
         */
        public final Builder enableComplement() {
            this.complement = true;
            return this;
        }

        /**
         * Cria uma lista de exceções, substituídas pelo valor fornecido.
         *
         * @param newValue qual o novo valor será
         * @param exceptions quais valores devem ser substituídos por isto
         * @return o builder.
         */
        public final Builder exceptionFor(String newValue, Integer... exceptions) {
            this.exceptions.clear();

            for (Integer exception : exceptions) {
                this.exceptions.put(exception, newValue);
            }

            return this;
        }

        public final Builder setWeights(Integer... weights) {
            this.weights.clear();
            this.weights.addAll(Arrays.asList(weights));

            return this;
        }

        /**
         * Cria o objeto DigitoPara a partir do builder.
         *
         * @return DigitoPara
         */
        public final DigitoPara build() {
            if (weights.size() == 0) {
                weightRange(2, 9);
            }

            if (modulus == 0) {
                setModulus(11);
            }

            return new DigitoPara(this);
        }
    }
}
