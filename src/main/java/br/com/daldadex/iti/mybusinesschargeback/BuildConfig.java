package br.com.daldadex.iti.mybusinesschargeback;

public final class BuildConfig {

}
