/*
 * Holds a payment record that Jackson deserializes from JSON and turns it into the domain Payment.
 * toPayment is the entry point. It copies the scalar fields, divides money amounts by 100 and
 * wraps millisecond timestamps in Date objects. It then hands off to RefundResponse.toListRefund,
 * to CardTransaction.toCard (which calls CardTransactionExtra.toExtra) and to
 * TenderResponse.toTender. Each nested class ignores unknown JSON keys, so extra fields in the
 * payload are dropped instead of failing deserialization. The card extra block carries a second
 * JSON document as text in common, and its setter parses that text into a typed
 * CardTransactionExtraCommon while the outer payload is being read.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obrelia.clovergo.domain.model.Card;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Refund;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unknown JSON properties are skipped, so added payload fields do not break parsing. Each nested
 * class repeats the annotation because a class-level annotation does not carry over to the types
 * of its properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalPaymentResponse {

    /**
     * Becomes Payment.paymentId in toPayment.
     */
    private String id;
    /**
     * amount, tipAmount and taxAmount are stored exactly as received. toPayment divides them by
     * 100, so the code treats them as hundredths of the currency unit.
     */
    private double amount;
    private double tipAmount;
    private double taxAmount;
    /**
     * Kept with the other amounts but left unscaled here, because only getters and setters touch
     * it.
     */
    private double cashBackAmount;
    /**
     * Passed straight through to Payment.externalPaymentId.
     */
    private String externalPaymentId;
    private String note;
    /**
     * Primitive, so a null from setOffline must be collapsed to false before it is stored.
     */
    private boolean offline;
    /**
     * Epoch milliseconds. An absent value stays 0 and converts to a Date at the epoch origin.
     */
    private long createdTime;
    private long clientCreatedTime;
    private long modifiedTime;
    /**
     * Plain order id string, which toPayment copies. It is separate from the nested order object.
     */
    private String orderId;
    private String employeeId;
    /**
     * Copied verbatim into Payment.result; no value is checked here.
     */
    private String result;
    /**
     * May be null when the payload has no refunds, and toListRefund accepts that.
     */
    private List<RefundResponse> refunds;
    /**
     * toPayment dereferences this and tender directly, so both must be present in the payload
     * before conversion.
     */
    private CardTransaction cardTransaction;
    private TenderResponse tender;
    /**
     * Optional. toPayment reads only its name.
     */
    private Employee employee;
    private Order order;


    /**
     * Builds a fresh Payment on every call. Example: amount 1250, tipAmount 200 and taxAmount 0
     * give amountCharged 12.5, tipCharged 2.0 and taxCharged 0.
     */
    public Payment toPayment() {
        Payment payment = new Payment();
        payment.setPaymentId(id);
        payment.setExternalPaymentId(externalPaymentId);
        // Always divided, so a zero amount stays 0.0 and a negative amount stays negative after
        // scaling.
        payment.setAmountCharged(amount / 100.0);
        // Tip and tax are scaled only when positive. Zero or a negative value is passed on
        // unchanged.
        payment.setTipCharged(tipAmount > 0 ? tipAmount / 100.0 : tipAmount);
        payment.setTaxCharged(taxAmount > 0 ? taxAmount / 100.0 : taxAmount);
        // Date(long) takes the value as milliseconds since the epoch. The same holds for the two
        // timestamps below.
        payment.setCreatedTime(new Date(createdTime));
        payment.setModifiedTime(new Date(modifiedTime));
        payment.setClientCreatedTime(new Date(clientCreatedTime));
        payment.setResult(result);
        payment.setOrderId(orderId);
        payment.setEmployeeId(employeeId);
        // Appends the converted refunds to the list the Payment already holds instead of replacing
        // it. Null or empty refunds add nothing.
        payment.getRefunds().addAll(RefundResponse.toListRefund(refunds));
        // See CardTransaction.toCard for how extra and cvmResult are filled.
        payment.setCard(cardTransaction.toCard());
        // An absent employee gives a null name instead of failing. The outer class can read the
        // private name field because nested and outer classes share private access.
        payment.setEmployeeName(employee != null ? employee.name : null);
        payment.setTender(tender.toTender());
        // The note is copied as is; null stays null.
        payment.setNote(note);
        return payment;
    }

    /**
     * One entry of the refunds array. Only id, the two amounts and the two timestamps reach the
     * domain Refund.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RefundResponse {
        private String id;
        private String orderId;
        private String deviceId;
        private double amount;
        private double taxAmount;
        private long createdTime;
        private long clientCreatedTime;
        private String paymentId;
        private String employeeId;

        /**
         * Returns a new mutable list in input order. A null or empty input gives an empty list,
         * never null, so the caller can addAll without a check.
         */
        static List<Refund> toListRefund(List<RefundResponse> refundResponses) {
            List<Refund> refunds = new ArrayList<>();
            if (refundResponses != null && refundResponses.size() > 0)
                for (RefundResponse response : refundResponses) {
                    refunds.add(response.toRefund());
                }
            return refunds;
        }

        /**
         * Calls Refund(id, amount, tax, created, clientCreated). Amounts are divided by 100 only
         * when positive; zero or negative becomes 0. For example, amount 500 gives 5.0 and amount
         * -500 gives 0.
         */
        Refund toRefund() {
            return new Refund(id,
                    amount > 0 ? amount / 100 : 0,
                    taxAmount > 0 ? taxAmount / 100 : 0,
                    new Date(createdTime),
                    new Date(clientCreatedTime));
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public long getClientCreatedTime() {
            return clientCreatedTime;
        }

        public void setClientCreatedTime(long clientCreatedTime) {
            this.clientCreatedTime = clientCreatedTime;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getClientCreatedTime() {
        return clientCreatedTime;
    }

    public void setClientCreatedTime(long clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public CardTransaction getCardTransaction() {
        return cardTransaction;
    }

    public void setCardTransaction(CardTransaction cardTransaction) {
        this.cardTransaction = cardTransaction;
    }

    public TenderResponse getTender() {
        return tender;
    }

    public void setTender(TenderResponse tender) {
        this.tender = tender;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<RefundResponse> getRefunds() {
        return refunds;
    }

    /**
     * Stores the caller's list reference. Later changes to that list show up in the next toPayment
     * call.
     */
    public void setRefunds(List<RefundResponse> refunds) {
        this.refunds = refunds;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(double cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public String getExternalPaymentId() {
        return externalPaymentId;
    }

    public void setExternalPaymentId(String externalPaymentId) {
        this.externalPaymentId = externalPaymentId;
    }

    /**
     * Boxes the primitive field, so this never returns null even though the return type allows it.
     */
    public Boolean getOffline() {
        return offline;
    }

    /**
     * A null argument is stored as false.
     */
    public void setOffline(Boolean offline) {
        this.offline = offline != null && offline;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Nested order object. The JSON key id fills orderId and isVat fills vat; every other key
     * matches its field name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order {
        @JsonProperty("id")
        private String orderId;
        private Employee employee;
        private String currency;
        /**
         * A whole-number total, unlike the double amounts on the payment itself.
         */
        private long total;
        private boolean taxRemoved;
        /**
         * An explicit name is needed because the JSON key isVat differs from the field name vat.
         */
        @JsonProperty("isVat")
        private boolean vat;
        private String state;
        private boolean manualTransaction;
        private boolean groupLineItems;
        private boolean testMode;
        /**
         * Epoch-millisecond timestamps kept as raw longs; nothing here converts them to Date.
         */
        private long createdTime;
        private long clientCreatedTime;
        private long modifiedTime;
        private String deviceId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Employee getEmployee() {
            return employee;
        }

        public void setEmployee(Employee employee) {
            this.employee = employee;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public boolean isTaxRemoved() {
            return taxRemoved;
        }

        public void setTaxRemoved(boolean taxRemoved) {
            this.taxRemoved = taxRemoved;
        }

        public boolean isVat() {
            return vat;
        }

        public void setVat(boolean vat) {
            this.vat = vat;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isManualTransaction() {
            return manualTransaction;
        }

        public void setManualTransaction(boolean manualTransaction) {
            this.manualTransaction = manualTransaction;
        }

        public boolean isGroupLineItems() {
            return groupLineItems;
        }

        public void setGroupLineItems(boolean groupLineItems) {
            this.groupLineItems = groupLineItems;
        }

        public boolean isTestMode() {
            return testMode;
        }

        public void setTestMode(boolean testMode) {
            this.testMode = testMode;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public long getClientCreatedTime() {
            return clientCreatedTime;
        }

        public void setClientCreatedTime(long clientCreatedTime) {
            this.clientCreatedTime = clientCreatedTime;
        }

        public long getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(long modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * Minimal employee record reused by Order. toPayment reads only name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Employee {
        private String id;
        private String name;
        private String role;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }

    /**
     * Tender descriptor that is copied field for field into Payment.Tender.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TenderResponse {
        private String id;
        private boolean editable;
        private String labelKey;
        private String label;
        private boolean opensCashDrawer;
        private boolean enabled;
        private boolean visible;

        /**
         * Creates a new Payment.Tender on each call. Booleans missing from the JSON arrive as
         * false and are copied as false.
         */
        public Payment.Tender toTender() {
            Payment.Tender tender = new Payment.Tender();
            tender.setId(id);
            tender.setEditable(editable);
            tender.setLabelKey(labelKey);
            tender.setLabel(label);
            tender.setOpensCashDrawer(opensCashDrawer);
            tender.setEnabled(enabled);
            tender.setVisible(visible);
            return tender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public String getLabelKey() {
            return labelKey;
        }

        public void setLabelKey(String labelKey) {
            this.labelKey = labelKey;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isOpensCashDrawer() {
            return opensCashDrawer;
        }

        public void setOpensCashDrawer(boolean opensCashDrawer) {
            this.opensCashDrawer = opensCashDrawer;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Card details for the payment. toCard builds the domain Card and renames type to
     * transactionType.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CardTransaction {
        private String cardType;
        private String entryType;
        /**
         * first6 and last4 are copied as given; no masking or length check happens in this class.
         */
        private String first6;
        private String last4;
        private String type;
        private String authCode;
        private String referenceId;
        private String state;
        /**
         * Optional. When it is null, the card gets neither an Extra nor a cvmResult.
         */
        private CardTransactionExtra extra;
        private String cardholderName;
        private String applicationIdentifier;

        /**
         * When extra exists, cvmResult is written twice: once into Card.Extra through toExtra and
         * once onto the Card itself. Both places therefore hold the same value.
         */
        Card toCard() {
            Card card = new Card();
            if (extra != null) {
                card.setExtra(extra.toExtra());
                card.setCvmResult(extra.cvmResult);
            }
            card.setCardType(cardType);
            card.setEntryType(entryType);
            card.setFirst6(first6);
            card.setLast4(last4);
            card.setCardholderName(cardholderName);
            // The JSON field type becomes the card's transactionType.
            card.setTransactionType(type);
            card.setAuthCode(authCode);
            card.setReferenceId(referenceId);
            card.setState(state);
            card.setApplicationIdentifier(applicationIdentifier);

            return card;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getEntryType() {
            return entryType;
        }

        public void setEntryType(String entryType) {
            this.entryType = entryType;
        }

        public String getLast4() {
            return last4;
        }

        public void setLast4(String last4) {
            this.last4 = last4;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public CardTransactionExtra getExtra() {
            return extra;
        }

        public void setExtra(CardTransactionExtra extra) {
            this.extra = extra;
        }

        public String getFirst6() {
            return first6;
        }

        public void setFirst6(String first6) {
            this.first6 = first6;
        }

        public String getCardholderName() {
            return cardholderName;
        }

        public void setCardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
        }

        public String getApplicationIdentifier() {
            return applicationIdentifier;
        }

        public void setApplicationIdentifier(String applicationIdentifier) {
            this.applicationIdentifier = applicationIdentifier;
        }


        /**
         * Extra card data. Its common field holds a nested JSON document as text.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CardTransactionExtra {

            /**
             * Raw text of common as received. extraCommon holds its parsed form.
             */
            private String common;
            private String cvmResult;
            private String func;
            /**
             * These string fields, like exp and card, pass through toExtra unchanged.
             */
            private String authorizingNetworkName;
            private String athNtwkId;
            private String exp;
            private String card;

            @JsonIgnore
            private CardTransactionExtraCommon extraCommon;

            /**
             * Copies the string fields, including the raw common text, into Card.Extra. The parsed
             * extraCommon is not carried over.
             */
            Card.Extra toExtra() {
                Card.Extra extra = new Card.Extra();
                extra.setCommon(common);
                extra.setCvmResult(cvmResult);
                extra.setFunc(func);
                extra.setAuthorizingNetworkName(authorizingNetworkName);
                extra.setAthNtwkId(athNtwkId);
                extra.setExp(exp);
                extra.setCard(card);
                return extra;
            }

            public CardTransactionExtraCommon getExtraCommon() {
                return extraCommon;
            }

            /**
             * Jackson calls this for the common key, so the inner document is parsed while the
             * outer payload is deserialized, using a new ObjectMapper on each call. A null common
             * returns before any parsing and leaves any earlier extraCommon in place.
             */
            public void setCommon(String common) {
                this.common = common;
                if (common == null) {
                    return;
                }
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Malformed text makes readValue throw a JsonProcessingException, which is an
                    // IOException and is caught below. Unknown inner keys are ignored because
                    // CardTransactionExtraCommon carries ignoreUnknown.
                    extraCommon = mapper.readValue(common, CardTransactionExtraCommon.class);
                } catch (IOException e) {
                    // common is not parseable JSON; extraCommon is left unchanged
                }
            }

            public String getCvmResult() {
                return cvmResult;
            }

            public void setCvmResult(String cvmResult) {
                this.cvmResult = cvmResult;
            }

            public String getFunc() {
                return func;
            }

            public void setFunc(String func) {
                this.func = func;
            }


            public String getAuthorizingNetworkName() {
                return authorizingNetworkName;
            }

            public void setAuthorizingNetworkName(String authorizingNetworkName) {
                this.authorizingNetworkName = authorizingNetworkName;
            }

            /**
             * Returns the raw text, not the parsed object.
             */
            public String getCommon() {
                return common;
            }

            public String getAthNtwkId() {
                return athNtwkId;
            }

            public void setAthNtwkId(String athNtwkId) {
                this.athNtwkId = athNtwkId;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public String getCard() {
                return card;
            }

            public void setCard(String card) {
                this.card = card;
            }

            /**
             * Sets the parsed form directly without touching common, so the two can then differ.
             */
            public void setExtraCommon(CardTransactionExtraCommon extraCommon) {
                this.extraCommon = extraCommon;
            }


            /**
             * Typed view of the common document. Every field is a String, and each JSON key is
             * named explicitly because the keys are spelled and capitalized differently from the
             * Java fields.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CardTransactionExtraCommon {

                @JsonProperty("MerchID")
                private String merchId;
                @JsonProperty("TermID")
                private String termId;
                @JsonProperty("TrnmsnDateTime")
                private String transmissionDateTime;
                @JsonProperty("POSID")
                private String posId;
                @JsonProperty("POSCondCode")
                private String POSCondCode;
                @JsonProperty("LocalDateTime")
                private String localDateTime;
                @JsonProperty("STAN")
                private String stan;
                @JsonProperty("TermEntryCapablt")
                private String termEntryCapablt;
                @JsonProperty("POSEntryMode")
                private String POSEntryMode;

                public String getMerchId() {
                    return merchId;
                }

                public void setMerchId(String merchId) {
                    this.merchId = merchId;
                }

                public String getTermId() {
                    return termId;
                }

                public void setTermId(String termId) {
                    this.termId = termId;
                }

                public String getTransmissionDateTime() {
                    return transmissionDateTime;
                }

                public void setTransmissionDateTime(String transmissionDateTime) {
                    this.transmissionDateTime = transmissionDateTime;
                }

                public String getPosId() {
                    return posId;
                }

                public void setPosId(String posId) {
                    this.posId = posId;
                }

                public String getPOSCondCode() {
                    return POSCondCode;
                }

                public void setPOSCondCode(String POSCondCode) {
                    this.POSCondCode = POSCondCode;
                }

                public String getLocalDateTime() {
                    return localDateTime;
                }

                public void setLocalDateTime(String localDateTime) {
                    this.localDateTime = localDateTime;
                }

                public String getStan() {
                    return stan;
                }

                public void setStan(String stan) {
                    this.stan = stan;
                }

                public String getTermEntryCapablt() {
                    return termEntryCapablt;
                }

                public void setTermEntryCapablt(String termEntryCapablt) {
                    this.termEntryCapablt = termEntryCapablt;
                }

                public String getPOSEntryMode() {
                    return POSEntryMode;
                }

                public void setPOSEntryMode(String POSEntryMode) {
                    this.POSEntryMode = POSEntryMode;
                }


            }

        }
    }
}
