/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

public interface IMRZResult {
    String getDocumentType();
    String getIssuingState();
    String getDocumentNumber();
    String getNationality();
    String getDateOfBirth();
    String getDateOfBirthCheck();
    String getSex();
    String getGivenNames();
    String getSurname();
    String getExpiryDate();
    String getPersonalNumber();
    String getPersonalNumberCheck();
    String getCompositeCheck();
    String getFinalCheck();
}
