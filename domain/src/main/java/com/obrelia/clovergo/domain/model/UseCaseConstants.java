/*
 * Shared string keys, available to any class that references or implements the interface.
 */
package com.obrelia.clovergo.domain.model;

public interface UseCaseConstants {

  public static final String EMPLOYEE_MERCHANT = "employee_merchant";
  public static final String ORDER = "order";
  public static final String APPLICATION = "application";

}
