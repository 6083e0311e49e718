package ezy.boost.update;

/**
 * Stand-in for the update checker's UpdateError (ezy.boost.update; not served): a failure with
 * its code, handed to the failure listener {@link OnFailureListener}.
 */
public class UpdateError extends Exception {

    static final int UPDATE_NO_NEWER = 1002;
    static final int CHECK_NO_URL = 2001;
    static final int CHECK_NETWORK_IO = 2004;
    static final int CHECK_PARSE = 2006;
    static final int DOWNLOAD_NETWORK_IO = 3004;
    static final int DOWNLOAD_HTTP_STATUS = 3005;
    static final int DOWNLOAD_VERIFY = 3008;
    static final int INSTALL_FAILED = 4001;

    /** The failure's code, one of the constants above. */
    public final int code;

    UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    @Override
    public String toString() {
        return "[" + code + "]" + getMessage();
    }
}
