package br.com.daldadex.iti.mybusiness;

public final class BuildConfig {

}
