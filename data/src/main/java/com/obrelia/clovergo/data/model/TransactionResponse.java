/*
 * Reads a transaction reply from JSON into plain objects through Jackson. The top-level type holds
 * the balances, the AVS and CVV flags with their messages, an order id, and three nested parts:
 * payment, client data and credit. Payment and credit each carry a card part of the same
 * CardResponse type, and payment also carries a merchant tender part; the card part in turn holds
 * an extra block of text values. Every class is marked to ignore unknown keys, so new server
 * fields do not break parsing. Any absent key leaves the Java default of 0, false or null, because
 * no setter checks or fills values.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * ClovergoTransaction response consists of clientData, payment, credit, avsPrompt, cvvPrompt, orderId, remainingAmount
 */
@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionResponse {

  /**
   * The annotation renames the whole bean property, so Jackson reads and writes the key
   * remainingBalance while Java code uses getRemainingAmount and setRemainingAmount; a missing key
   * leaves 0.
   */
  @JsonProperty("remainingBalance")
  private int          remainingAmount;
  /**
   * Renamed the same way, so the key remainingTaxBalance fills this field; a missing key also
   * gives 0, which callers cannot tell apart from a real zero balance.
   */
  @JsonProperty("remainingTaxBalance")
  private int          remainingTaxAmount;
  /**
   * Filled from the snake_case key avs_prompt; as a primitive boolean it reads false when the key
   * is missing, not unknown.
   */
  @JsonProperty("avs_prompt")
  private boolean      avsPrompt;
  /**
   * Text paired with avsPrompt; it stays null when the reply has no avs_message.
   */
  @JsonProperty("avs_message")
  private String       avsMessage;
  /**
   * Same pattern as the AVS pair: cvv_prompt feeds this flag, and the flag defaults to false.
   */
  @JsonProperty("cvv_prompt")
  private boolean      cvvPrompt;
  @JsonProperty("cvv_message")
  private String       cvvMessage;
  /**
   * The JSON object under payment is bound into the nested PaymentResponse, and this field is null
   * when the reply has no such object.
   */
  @JsonProperty("payment")
  private PaymentResponse paymentResponse;
  @JsonProperty("clientData")
  private ClientDataResponse clientDataResponse;
  /**
   * Each of the three nested parts stays null when its key is absent, so callers must null-check
   * before reading through them.
   */
  @JsonProperty("credit")
  private CreditResponse creditResponse;
  /**
   * Has no annotation, so the JSON key is the bean name orderId.
   */
  private String       orderId;

  public PaymentResponse getPaymentResponse() {
    return paymentResponse;
  }

  public void setPaymentResponse(PaymentResponse paymentResponse) {
    this.paymentResponse = paymentResponse;
  }

  public ClientDataResponse getClientDataResponse() {
    return clientDataResponse;
  }

  public void setClientDataResponse(ClientDataResponse clientDataResponse) {
    this.clientDataResponse = clientDataResponse;
  }

  public boolean isAvsPrompt() {
    return avsPrompt;
  }

  public void setAvsPrompt(boolean avsPrompt) {
    this.avsPrompt = avsPrompt;
  }

  public String getAvsMessage() {
    return avsMessage;
  }

  public void setAvsMessage(String avsMessage) {
    this.avsMessage = avsMessage;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public int getRemainingAmount() {
    return remainingAmount;
  }

  public void setRemainingAmount(int remainingAmount) {
    this.remainingAmount = remainingAmount;
  }

  public int getRemainingTaxAmount() {
    return remainingTaxAmount;
  }

  public void setRemainingTaxAmount(int remainingTaxAmount) {
    this.remainingTaxAmount = remainingTaxAmount;
  }

  public boolean isCvvPrompt() {
    return cvvPrompt;
  }

  public void setCvvPrompt(boolean cvvPrompt) {
    this.cvvPrompt = cvvPrompt;
  }

  public String getCvvMessage() {
    return cvvMessage;
  }

  public void setCvvMessage(String cvvMessage) {
    this.cvvMessage = cvvMessage;
  }

  public CreditResponse getCreditResponse() {
    return creditResponse;
  }

  public void setCreditResponse(CreditResponse creditResponse) {
    this.creditResponse = creditResponse;
  }

  /**
   * ClientData response consists of gwContainer, IssuerAuthenticationData, ApplicationTransactionCounter,
   * AuthorizationResponseCode, AuthorizationCode, IssuerScriptTemplate1, IssuerScriptTemplate2
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClientDataResponse {
    /**
     * Has no annotation, so its key is gwContainer as written; the other six fields take
     * capitalised keys from their annotations.
     */
    private String gwContainer;
    @JsonProperty("IssuerAuthenticationData")
    private String issuerAuthData;
    @JsonProperty("ApplicationTransactionCounter")
    private String applicationTransCounter;
    @JsonProperty("AuthorizationResponseCode")
    private String authResponseCode;
    /**
     * Unlike its siblings, this field name starts with a capital letter; the annotation on the
     * field is what ties the key AuthorizationCode to it.
     */
    @JsonProperty("AuthorizationCode")
    private String AuthCode;
    @JsonProperty("IssuerScriptTemplate1")
    private String issuerScriptTemplate1;
    @JsonProperty("IssuerScriptTemplate2")
    private String issuerScriptTemplate2;

    public String getGwContainer() {
      return gwContainer;
    }

    public void setGwContainer(String gwContainer) {
      this.gwContainer = gwContainer;
    }

    public String getIssuerAuthData() {
      return issuerAuthData;
    }

    public void setIssuerAuthData(String issuerAuthData) {
      this.issuerAuthData = issuerAuthData;
    }

    public String getApplicationTransCounter() {
      return applicationTransCounter;
    }

    public void setApplicationTransCounter(String applicationTransCounter) {
      this.applicationTransCounter = applicationTransCounter;
    }

    public String getAuthResponseCode() {
      return authResponseCode;
    }

    public void setAuthResponseCode(String authResponseCode) {
      this.authResponseCode = authResponseCode;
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
   * PaymentResponse consists of payment amount, paymentId id, payment state, payment tender, timestamp,
   * taxAmount, cardResponse, merchantTenderResponse.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class PaymentResponse {
    /**
     * Amounts in this class are ints, but CreditResponse keeps its amount as a String, so code
     * that handles both kinds must convert one of them.
     */
    private int            amount;
    private String         id;
    private String         state;
    private String         tender;
    /**
     * The field is a Date, but Jackson fills it through setTimeStamp, which takes a long, so the
     * JSON value must be numeric.
     */
    private Date           timeStamp;
    private int            taxAmount;
    /**
     * Both tipAmount and taxAmount default to 0 when absent, so a missing tip reads the same as no
     * tip.
     */
    private int            tipAmount;
    private String         employeeId;
    private String         externalPaymentId;
    /**
     * Bound from the key card into the same CardResponse type that CreditResponse uses, so both
     * parts parse card data alike.
     */
    @JsonProperty("card")
    private CardResponse           cardResponse;
    @JsonProperty("merchantTender")
    private MerchantTenderResponse merchantTenderResponse;

    public int getAmount() {
      return amount;
    }

    public void setAmount(int amount) {
      this.amount = amount;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getState() {
      return state;
    }

    public void setState(String state) {
      this.state = state;
    }

    public String getTender() {
      return tender;
    }

    public void setTender(String tender) {
      this.tender = tender;
    }

    public Date getTimeStamp() {
      return timeStamp;
    }

    /**
     * The JSON number is taken as milliseconds since the epoch: 0 gives the epoch instant itself,
     * and 1000 gives one second after it.
     */
    public void setTimeStamp(long timestamp) {
      this.timeStamp = new Date(timestamp);
    }

    public int getTaxAmount() {
      return taxAmount;
    }

    public int getTipAmount() {
      return tipAmount;
    }

    public void setTipAmount(int tipAmount) {
      this.tipAmount = tipAmount;
    }

    public void setTaxAmount(int taxAmount) {
      this.taxAmount = taxAmount;
    }

    public String getEmployeeId() {
      return employeeId;
    }

    public void setEmployeeId(String employeeId) {
      this.employeeId = employeeId;
    }

    public String getExternalPaymentId() {
      return externalPaymentId;
    }

    public void setExternalPaymentId(String externalPaymentId) {
      this.externalPaymentId = externalPaymentId;
    }

    public CardResponse getCardResponse() {
      return cardResponse;
    }

    public void setCardResponse(CardResponse cardResponse) {
      this.cardResponse = cardResponse;
    }

    public MerchantTenderResponse getMerchantTenderResponse() {
      return merchantTenderResponse;
    }

    public void setMerchantTenderResponse(MerchantTenderResponse merchantTenderResponse) {
      this.merchantTenderResponse = merchantTenderResponse;
    }

    /**
     * Describes the tender used. Every member is held as a String, even those that read like
     * flags, so callers compare text rather than booleans.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantTenderResponse {

      /**
       * Each of these keys matches its field name, because none of the fields carries an
       * annotation.
       */
      private String creditOrDebit;
      private String editable;
      private String enabled;
      private String giftCard;
      private String labelKey;
      private String opensCashDrawer;
      private String visible;

      public String getCreditOrDebit() {
        return creditOrDebit;
      }

      public void setCreditOrDebit(String creditOrDebit) {
        this.creditOrDebit = creditOrDebit;
      }

      public String getEditable() {
        return editable;
      }

      public void setEditable(String editable) {
        this.editable = editable;
      }

      public String getEnabled() {
        return enabled;
      }

      public void setEnabled(String enabled) {
        this.enabled = enabled;
      }

      public String getGiftCard() {
        return giftCard;
      }

      public void setGiftCard(String giftCard) {
        this.giftCard = giftCard;
      }

      public String getLabelKey() {
        return labelKey;
      }

      public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
      }

      public String getOpensCashDrawer() {
        return opensCashDrawer;
      }

      public void setOpensCashDrawer(String opensCashDrawer) {
        this.opensCashDrawer = opensCashDrawer;
      }

      public String getVisible() {
        return visible;
      }

      public void setVisible(String visible) {
        this.visible = visible;
      }

    }
  }

  /**
   * ClovergoCard model response, which consists of card type, entryType, transaction type, auth code,
   * referenceId, card applicationIdentifier, cvmResult, cardholderName, maskedPan, token
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class CardResponse {
    /**
     * The first nine fields have no annotations, so their JSON keys are the field names as
     * written.
     */
    private String type;
    private String entryType;
    private String txType;
    private String authCode;
    private String referenceId;
    private String applicationIdentifier;
    private String cvmResult;
    private String maskedPan;
    private String token;
    /**
     * The key is_auth fills this field; the accessors isAuth and setAuth share the bean name auth,
     * and the annotation renames that property.
     */
    @JsonProperty("is_auth")
    private boolean auth;
    @JsonProperty("cardholderName")
    private String  cardholderName;
    /**
     * Kept as a String, not a boolean, although the key reads like a flag.
     */
    @JsonProperty("show_logo")
    private String  showLogo;

    /**
     * Jackson fills this field straight from the key extra through its annotation, because the
     * class offers only a getter for it. The getter returns null when the card has no extra
     * object.
     */
    @JsonProperty("extra")
    private Extra extraResponse;

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getEntryType() {
      return entryType;
    }

    public void setEntryType(String entryType) {
      this.entryType = entryType;
    }

    public String getTxType() {
      return txType;
    }

    public void setTxType(String txType) {
      this.txType = txType;
    }

    public String getAuthCode() {
      return authCode;
    }

    public void setAuthCode(String authCode) {
      this.authCode = authCode;
    }

    public String getReferenceId() {
      return referenceId;
    }

    public void setReferenceId(String referenceId) {
      this.referenceId = referenceId;
    }

    public String getApplicationIdentifier() {
      return applicationIdentifier;
    }

    public void setApplicationIdentifier(String applicationIdentifier) {
      this.applicationIdentifier = applicationIdentifier;
    }

    public String getCvmResult() {
      return cvmResult;
    }

    public void setCvmResult(String cvmResult) {
      this.cvmResult = cvmResult;
    }

    public String getMaskedPan() {
      return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
      this.maskedPan = maskedPan;
    }

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }

    public boolean isAuth() {
      return auth;
    }

    public void setAuth(boolean auth) {
      this.auth = auth;
    }

    public String getCardholderName() {
      return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
      this.cardholderName = cardholderName;
    }

    public String getShowLogo() {
      return showLogo;
    }

    public void setShowLogo(String showLogo) {
      this.showLogo = showLogo;
    }

    public Extra getExtraResponse() {
      return extraResponse;
    }

    /**
     * Holds further card details, all as text. The first seven keys are annotated on the field and
     * on both accessors with the same name, so all three resolve to one property. The last three
     * rely on their bean names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Extra {

      @JsonProperty("common")
      private String common;
      @JsonProperty("athNtwkId")
      private String athNtwkId;
      @JsonProperty("card")
      private String card;
      /**
       * Separate from CardResponse.cvmResult: each is filled from a different JSON object, so the
       * two values may differ or one may be null.
       */
      @JsonProperty("cvmResult")
      private String cvmResult;
      @JsonProperty("exp")
      private String exp;
      @JsonProperty("func")
      private String func;
      @JsonProperty("authorizingNetworkName")
      private String authorizingNetworkName;
      /**
       * This also has a same-named twin on the enclosing card, and it is filled only from inside
       * the extra object.
       */
      @JsonProperty("applicationIdentifier")
      private String applicationIdentifier;
      @JsonProperty("applicationLabel")
      private String applicationLabel;
      @JsonProperty("balanceInfo")
      private String balanceInfo;

      @JsonProperty("common")
      public String getCommon() {
        return common;
      }

      @JsonProperty("common")
      public void setCommon(String common) {
        this.common = common;
      }

      @JsonProperty("athNtwkId")
      public String getAthNtwkId() {
        return athNtwkId;
      }

      @JsonProperty("athNtwkId")
      public void setAthNtwkId(String athNtwkId) {
        this.athNtwkId = athNtwkId;
      }

      @JsonProperty("card")
      public String getCard() {
        return card;
      }

      @JsonProperty("card")
      public void setCard(String card) {
        this.card = card;
      }

      @JsonProperty("cvmResult")
      public String getCvmResult() {
        return cvmResult;
      }

      @JsonProperty("cvmResult")
      public void setCvmResult(String cvmResult) {
        this.cvmResult = cvmResult;
      }

      @JsonProperty("exp")
      public String getExp() {
        return exp;
      }

      @JsonProperty("exp")
      public void setExp(String exp) {
        this.exp = exp;
      }

      @JsonProperty("func")
      public String getFunc() {
        return func;
      }

      @JsonProperty("func")
      public void setFunc(String func) {
        this.func = func;
      }

      @JsonProperty("authorizingNetworkName")
      public String getAuthorizingNetworkName() {
        return authorizingNetworkName;
      }

      @JsonProperty("authorizingNetworkName")
      public void setAuthorizingNetworkName(String authorizingNetworkName) {
        this.authorizingNetworkName = authorizingNetworkName;
      }

      /**
       * Its accessors carry no annotation, but the field's annotation uses the bean name itself,
       * so the key stays applicationIdentifier.
       */
      public String getApplicationIdentifier() {
        return applicationIdentifier;
      }

      public void setApplicationIdentifier(String applicationIdentifier) {
        this.applicationIdentifier = applicationIdentifier;
      }

      public String getApplicationLabel() {
        return applicationLabel;
      }

      public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
      }

      public String getBalanceInfo() {
        return balanceInfo;
      }

      public void setBalanceInfo(String balanceInfo) {
        this.balanceInfo = balanceInfo;
      }

    }

  }

  /**
   * ClovergoCredit model consisting of transaction id, credit amount, transaction tender and credit card response
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class CreditResponse {
    /**
     * The three text fields use their own names as keys, because they carry no annotations.
     */
    private String id;
    /**
     * Unlike PaymentResponse.amount, this is a String, so any arithmetic needs parsing first.
     */
    private String amount;
    private String tender;

    /**
     * Uses the same CardResponse as payments, including its is_auth, show_logo and extra mappings.
     */
    @JsonProperty("card")
    private CardResponse cardResponse;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getAmount() {
      return amount;
    }

    public void setAmount(String amount) {
      this.amount = amount;
    }

    public String getTender() {
      return tender;
    }

    public void setTender(String tender) {
      this.tender = tender;
    }

    public CardResponse getCardResponse() {
      return cardResponse;
    }

    public void setCardResponse(CardResponse cardResponse) {
      this.cardResponse = cardResponse;
    }
  }
}
