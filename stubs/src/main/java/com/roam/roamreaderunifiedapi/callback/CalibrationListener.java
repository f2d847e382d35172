// Stand-in for the card reader device SDK: receives the progress and outcome of an audio calibration.
package com.roam.roamreaderunifiedapi.callback;

import com.roam.roamreaderunifiedapi.constants.CalibrationResult;
import com.roam.roamreaderunifiedapi.data.CalibrationParameters;

public interface CalibrationListener {
    void onComplete(CalibrationResult result, CalibrationParameters parameters);

    void onInformation(String message);

    void onProgress(double fraction);
}
