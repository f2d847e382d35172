/*
 * Holds the string codes and user-facing messages for domain errors, mostly as pairs named
 * ERROR_CODE_x and ERROR_MESSAGE_x. When a pre-transaction check fails, TransactionUtil passes a
 * pair to the domain Error type. Examples are a missing employee, a null order or a failed card
 * check. Some messages, such as the order ID and order name ones, have no matching code constant.
 */
package com.obrelia.clovergo.domain.utils;

/**
 * The class has only static final constants, so nothing needs an instance.
 */
public class DomainConstants {

    /**
     * Paired with the message below. It is raised when a transaction is given no EmployeeMerchant.
     */
    public static final String ERROR_CODE_NO_EMPLOYEE_LOGGED_IN = "no_employee_logged_in";
    public static final String ERROR_MESSAGE_NO_EMPLOYEE_LOGGED_IN = "Please login";
    public static final String ERROR_MESSAGE_CHECK_EXTERNAL_PAYMENT_ID = "Please check external payment ID";
    public static final String ERROR_CODE_NO_DATA = "no_data";
    public static final String ERROR_MESSAGE_ENTER_VALID_DATA = "Please enter valid data";
    public static final String ERROR_MESSAGE_CHECK_ORDER_ID = "Please check order ID";
    public static final String ERROR_MESSAGE_CHECK_ORDER_NAME = "Please check order Name";
    public static final String ERROR_MESSAGE_CHECK_DATA_BEFORE_SAVING = "Please check data before saving";
    public static final String ERROR_CODE_INVALID_EMAIL = "invalid_email";
    public static final String ERROR_MESSAGE_INVALID_EMAIL = "Please validate email";
    public static final String ERROR_CODE_INVALID_DATA = "invalid_data";
    public static final String ERROR_MESSAGE_INVALID_DATA = "Please validate data";
    public static final String ERROR_CODE_INVALID_TRANSACTION_ID = "invalid_transaction_id";
    public static final String ERROR_MESSAGE_INVALID_TRANSACTION_ID = "Please provide valid transaction ID";
    public static final String ERROR_CODE_INVALID_PHONE = "invalid_phone";
    public static final String ERROR_MESSAGE_INVALID_PHONE = "Please validate phone";
    public static final String ERROR_CODE_NO_EULA = "no_eula";
    public static final String ERROR_MESSAGE_NO_EULA = "No eula associated with the employee";
    public static final String ERROR_CODE_EULA_ACCEPTED = "eula_already_accepted";
    public static final String ERROR_MESSAGE_EULA_ACCEPTED = "EULA has already been accepted";
    /**
     * The refund path uses this pair when the order's total amount is zero or negative.
     */
    public static final String ERROR_CODE_INVALID_ORDER_TOTAL = "invalid_order_total";
    public static final String ERROR_MESSAGE_INVALID_ORDER_TOTAL = "Order total must be greater than zero";
    public static final String ERROR_CODE_INVALID_CARD = "invalid_card";
    public static final String ERROR_MESSAGE_INVALID_CARD = "Please validate card";
    public static final String ERROR_CODE_INVALID_ORDER = "invalid_order";
    public static final String ERROR_MESSAGE_INVALID_ORDER = "Order cannot be null";
    /**
     * Raised when a non-empty external payment ID is longer than 32 characters or fails the
     * alphanumeric check.
     */
    public static final String ERROR_CODE_INVALID_EXT_PAY_ID = "invalid_external_payment_id";
    public static final String ERROR_MESSAGE_INVALID_EXT_PAY_ID = "External payment ID must be alphanumeric and less than 32 chars";
}
