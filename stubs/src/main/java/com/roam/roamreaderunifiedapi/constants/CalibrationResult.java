// Stand-in for the card reader device SDK: the outcome of an audio calibration.
package com.roam.roamreaderunifiedapi.constants;

public enum CalibrationResult {
    Succeeded, Failed, Stopped
}
