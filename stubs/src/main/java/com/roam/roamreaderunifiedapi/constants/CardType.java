// Stand-in for the card reader device SDK: the card scheme, told by the card number.
package com.roam.roamreaderunifiedapi.constants;

public enum CardType {
    VISA, MC, AMEX, DISCOVER, UNKNOWN
}
