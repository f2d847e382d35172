// Stand-in for the card reader device SDK: the outcome of each command.
package com.roam.roamreaderunifiedapi.constants;

public enum ResponseCode {
    Success, Error
}
