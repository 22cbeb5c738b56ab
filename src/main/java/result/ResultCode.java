package result;

/**
 * Server result codes. getCode() is the HTTP status text, which callers parse with Integer.valueOf.
 */
public enum ResultCode {
    SUCCESS("200");

    private final String code;

    ResultCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
