package br.com.dalbenex.canarinho.formatador;

/**
 * Formatador de CPF/CNPJ.
 */
public final class FormatadorCPFCNPJ implements Formatador {

  /**
   * Construtor privado.
   */
  private FormatadorCPFCNPJ() {
  }

  static FormatadorCPFCNPJ getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Formata um dado valor em um formato apropriado de CPF ou CNPJ.
   *
   * @param value valor que vai ser formatado
   *
   * @return o valor formatado
   *
   * @throws java.lang.IllegalArgumentException se o valor for nulo, ou inválido
   */
  @Override
  public String format(String value) {
    return isCpf(value) ? cpf.format(value) : cnpj.format(value);
  }

  /**
   * Verifica se um valor é um CPF.
   *
   * @param value O valor para testar, ou todos tipos de formatação.
   *
   * @return {@code true} se o valor é um CPF, {@code false} se for CNPJ ou inválido.
   *
   * @throws java.lang.IllegalArgumentException Se o valor for nulo.
   */
  private boolean isCpf(String value) {
    if (value == null) {
      throw new IllegalArgumentException("Valor não pode ser nulo");
    }

    return Padroes.nonDigits.matcher(value).
        replaceAll("").
        length() < 12;
  }

  static class SingletonHolder {
    private static final FormatadorCPFCNPJ instance = new FormatadorCPFCNPJ();

    private SingletonHolder() {
    }
  }
}
