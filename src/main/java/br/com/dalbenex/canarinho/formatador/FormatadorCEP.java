package br.com.dalbenex.canarinho.formatador;

/**
 * Formatador de CEP.
 */
public final class FormatadorCEP implements Formatador {

  /**
   * Construtor privado.
   */
  private FormatadorCEP() {
  }

  /**
   * Formata um dado valor.
   *
   * @param value valor que vai ser formatado
   *
   * @return o valor formatado
   *
   * @throws java.lang.IllegalArgumentException se o valor for nulo, ou inválido
   */
  @Override
  public String format(String value) {
    return cep.format(value);
  }

  static class SingletonHolder {
    private static final FormatadorCEP instance = new FormatadorCEP();

    private SingletonHolder() {
    }
  }
}
