package io.agora.rtm;

/** Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central): the error code and text of a failed RTM call. */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorDescription;
    }
}
