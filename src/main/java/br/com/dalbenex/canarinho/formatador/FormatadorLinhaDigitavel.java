package br.com.dalbenex.canarinho.formatador;

import br.com.dalbenex.canarinho.DigitoPara;
import br.com.dalbenex.canarinho.validator.ValidadorBoleto;

/**
 * Formatador de Linha Digitável de Boletos. A linha digitável contém todas informações
 * para capturar e validar o pagamento do boleto.
 */
public final class FormatadorLinhaDigitavel implements Formatador {

    /**
     * Construtor privado.
     */
    private FormatadorLinhaDigitavel() {
    }

    static FormatadorLinhaDigitavel getInstance() {
        return FormatadorLinhaDigitavel.SingletonHolder.instance;
    }

    /**
     * Formata um dado valor.
     *
     * @param value valor que vai ser formatado
     * @return o valor formatado
     * @throws java.lang.IllegalArgumentException se o valor for nulo, inválido ou não tem 44 caracteres.
     */
    @Override
    public String format(String value) {
        if (value == null || value.length() != 44) {
            throw new IllegalArgumentException("Linha digitável deve conter 44 caracteres. "
                    + "Valor possui " + (value == null ? 0 : value.length()) + " caracteres");
        }

        String campo1;
        String campo2;
        String campo3;
        String campo4;

        if (value.startsWith("8")) {
            //guarda dados
            campo1 = value.substring(0, 11);
            campo2 = value.substring(11, 22);
            campo3 = value.substring(22, 33);
            campo4 = value.substring(33, 44);

            // o terceiro dígito define qual cálculo de dígito verificador é usado
            // em cada bloco (Módulo 10 ou Módulo 11)

            DigitoPara digit11 = hasDocumentDueDate(value) ?
                    ValidadorBoleto.modulo10 : ValidadorBoleto.modulo11;


            return campo1 + digit11.compute(campo1)
                    + campo2 + digit11.compute(campo2)
                    + campo3 + digit11.compute(campo3)
                    + campo4 + digit11.compute(campo4);
        }

        campo1 = value.substring(0, 4);
        campo2 = value.substring(4, 19);
        campo3 = value.substring(19, 24);
        campo4 = value.substring(24, 34);
        String campo5 = value.substring(34, 44);
        StringBuilder sb = new StringBuilder(campo1);
        sb.append(campo3);
        sb.append(campo4);
        sb.append(campo5);
        sb.append(campo2);

        campo1 = sb.substring(0, 9);
        campo2 = sb.substring(9, 19);
        campo3 = sb.substring(19, 29);
        campo4 = sb.substring(29);

        return campo1 + ValidadorBoleto.modulo10.compute(campo1)
                + campo2 + ValidadorBoleto.modulo10.compute(campo2)
                + campo3 + ValidadorBoleto.modulo10.compute(campo3)
                + campo4;
    }

    private boolean hasDocumentDueDate(String value) {
        char characteristicIdentification = value.charAt(2);
        return characteristicIdentification == '6' || characteristicIdentification == '7';
    }

    static class SingletonHolder {
        private static final FormatadorLinhaDigitavel instance = new FormatadorLinhaDigitavel();

        private SingletonHolder() {
        }
    }
}
