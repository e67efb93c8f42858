package br.com.daldadex.iti.openbankinguserconsent;

public final class BuildConfig {

}
