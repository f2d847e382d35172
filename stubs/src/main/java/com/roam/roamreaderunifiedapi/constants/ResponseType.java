// Stand-in for the card reader device SDK: what an EMVStartTransaction reply carries.
package com.roam.roamreaderunifiedapi.constants;

public enum ResponseType {
    MAGNETIC_CARD_DATA, LIST_OF_AIDS, CONTACT_AMOUNT_DOL, CONTACTLESS_ONLINE_DOL, CONTACTLESS_RESPONSE_DOL
}
