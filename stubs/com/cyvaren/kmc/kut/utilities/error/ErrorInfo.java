/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.error;

/** The SDK's error codes; the cause is filled in where an error is reported. */
public enum ErrorInfo {
    KMC_SUCCESS("Success"),
    KMC_GN_UNKNOWN_ERROR("Unknown error"),
    KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION("Illegal argument"),
    KMC_GN_DESERIALIZE_OBJECT_ERROR("The object could not be deserialized"),
    KMC_GN_DESERIALIZE_VERSION_ERROR("The serialized object has another version"),
    KMC_ED_IMAGELEAK("The image was not released"),
    KMC_EV_CANCEL_OPERATION_SUCCESS("The operation was cancelled"),
    KMC_CL_INVALID_BARCODE_STRING("Invalid bar code data"),
    KMC_CL_ENCRYPTED_BARCODE_STRING("The bar code data is encrypted"),
    KMC_NFC_EXCEPTION("NFC error"),
    KMC_NFC_TAG_CONNECT_ERROR("The NFC tag could not be connected"),
    KMC_LO_NOT_LOGGED_IN("Not logged in"),
    KMC_LO_USER_LOGIN_ERROR("Login failed"),
    KMC_LO_USER_LOGOUT_ERROR("Logout failed"),
    KMC_LO_USERNAME_NOT_SET("The user name is not set"),
    KMC_LO_INVALID_DOCUMENT_TYPE_NAME("Invalid document type name"),
    KMC_LO_INVALID_CERTIFICATE("Invalid server certificate"),
    KMC_LO_REGISTER_REQUIRES_AUTH("Device registration requires authentication"),
    KMC_LO_DEVICE_REG_LICENSING_ERROR("Device registration was refused by licensing"),
    KMC_UT_LICENSE_NOT_SET("No SDK licence is set");

    private final String errMsg;
    private String errCause;

    ErrorInfo(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrCause() {
        return errCause;
    }

    public void setErrCause(String errCause) {
        this.errCause = errCause;
    }
}
