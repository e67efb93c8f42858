package br.com.daldadex.sdk.android.authcore.model;

/** The answer of the facial biometry authentication of a high-risk transaction. */
public class HighRiskTransactionDTO {
}
