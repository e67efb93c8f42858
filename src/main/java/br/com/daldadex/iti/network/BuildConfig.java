package br.com.daldadex.iti.network;

public final class BuildConfig {

  public static final Boolean DEBUG = true;

  public static final String ENVIRONMENT = "production";

}
