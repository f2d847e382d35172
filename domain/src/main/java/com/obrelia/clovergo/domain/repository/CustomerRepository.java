package com.obrelia.clovergo.domain.repository;

import io.reactivex.Completable;

import java.util.ArrayList;

/**
 * Argument order differs between these methods: captureSignature takes merchantId before
 * employeeId, and sendReceipt takes them the other way round. All are Strings, so a swapped call
 * still compiles.
 */
public interface CustomerRepository extends Repository {

    /**
     * Captures the signature for a transaction
     * @param merchantId
     * @param employeeId
     * @param sessionToken
     * @param transactionId
     * @param signature
     * @param threshold
     * @return Completable
     */
    Completable captureSignature(String merchantId,String employeeId, String sessionToken, String transactionId, ArrayList<int[][]> signature, double threshold);

    /**
     * Sends the receipt to various channels (SMS, EMAIL, etc...)
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param transactionId
     * @param receipt
     * @param destination
     * @return Completable
     */
    Completable sendReceipt(String employeeId, String merchantId, String sessionToken, String transactionId, String receipt, String destination);
}
