package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One closed transaction, or the totals, of a transaction listing. No caller reads a member, so
 * every key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClosedTransactionResponse {
}
