// Stand-in for the card reader device SDK: the language of the reader's prompts.
package com.roam.roamreaderunifiedapi.constants;

public enum LanguageCode {
    ENGLISH
}
