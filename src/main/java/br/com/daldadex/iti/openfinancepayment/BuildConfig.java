package br.com.daldadex.iti.openfinancepayment;

public final class BuildConfig {

}
