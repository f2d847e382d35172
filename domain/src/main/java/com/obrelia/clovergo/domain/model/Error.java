package com.obrelia.clovergo.domain.model;

/**
 * The error every job reports: a code for callers to match on and a message to show. Inside this
 * package the name hides java.lang.Error, which EmployeeLoginError and TransactionError rely on.
 */
public class Error extends RuntimeException {

    private String code;
    private String message;

    public Error() {
        super();
    }

    public Error(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An Error is returned as it is, with code "Error" when it has none. Any other throwable
     * becomes an Error with code "Error" and its message.
     */
    public static Error convertToError(Throwable throwable) {
        if (throwable instanceof Error) {
            Error error = (Error) throwable;
            if (error.getCode() == null) {
                error.setCode("Error");
            }
            return error;
        }
        return new Error("Error", throwable.getMessage());
    }
}
