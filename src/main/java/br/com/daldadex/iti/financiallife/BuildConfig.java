package br.com.daldadex.iti.financiallife;

public final class BuildConfig {
}
