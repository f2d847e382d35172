/*
 * Extends the package's Error with optional authorization and issuer values held in ClientData,
 * and turns any Throwable into a TransactionError through convertToError.
 */
package com.obrelia.clovergo.domain.model;

public class TransactionError extends Error {

  /**
   * Plain mutable holder; every field starts null and is filled only through its setter.
   */
  public static class ClientData {

    private String authResponseCode;
    private String issuerAuthData;
    private String AuthCode;
    private String issuerScriptTemplate1;
    private String issuerScriptTemplate2;

    public String getAuthResponseCode() {
      return authResponseCode;
    }

    public void setAuthResponseCode(String authResponseCode) {
      this.authResponseCode = authResponseCode;
    }

    public String getIssuerAuthData() {
      return issuerAuthData;
    }

    public void setIssuerAuthData(String issuerAuthData) {
      this.issuerAuthData = issuerAuthData;
    }

    public String getAuthCode() {
      return AuthCode;
    }

    public void setAuthCode(String authCode) {
      AuthCode = authCode;
    }

    public String getIssuerScriptTemplate1() {
      return issuerScriptTemplate1;
    }

    public void setIssuerScriptTemplate1(String issuerScriptTemplate1) {
      this.issuerScriptTemplate1 = issuerScriptTemplate1;
    }

    public String getIssuerScriptTemplate2() {
      return issuerScriptTemplate2;
    }

    public void setIssuerScriptTemplate2(String issuerScriptTemplate2) {
      this.issuerScriptTemplate2 = issuerScriptTemplate2;
    }
  }

  /**
   * Stays null unless setClientData is called; neither constructor nor convertToError fills it.
   */
  private ClientData clientData;

  public ClientData getClientData() {
    return clientData;
  }

  public void setClientData(ClientData clientData) {
    this.clientData = clientData;
  }

  public TransactionError() {
    super();
  }

  public TransactionError(String code, String message) {
    super(code, message);
  }

  /**
   * A TransactionError input is returned as the same object after a null code is replaced with
   * "Error", while a non-null code is kept; any other Throwable goes through Error.convertToError,
   * and its code and message are copied into a fresh TransactionError whose clientData is null.
   */
  public static TransactionError convertToError(Throwable throwable) {
    if (throwable instanceof TransactionError) {
      ((TransactionError)throwable).setCode(((TransactionError)throwable).getCode() != null
              ? ((TransactionError)throwable).getCode() : "Error");
      return (TransactionError) throwable;
    }
    Error error = Error.convertToError(throwable);
    TransactionError transactionError = new TransactionError();
    transactionError.setCode(error.getCode());
    transactionError.setMessage(error.getMessage());
    return transactionError;
  }
}
