/*
 * Declares calibration control: start with a callback that receives progress values and a
 * completion result, stop, and save, delete or load an ICommParam.
 */
package com.obrelia.clovergo.reader.interfaces;

import com.obrelia.clovergo.reader.model.CoreCalibrationResult;

public interface ICalibrationManager {
    void startCalibration(ICalibrationCallBack callBack);
    void stopCalibration();
    void saveCalibrationParams(CoreCalibrationResult.ICommParam commParam);
    void deleteCalibrationParams();
    CoreCalibrationResult.ICommParam loadCalibrationParams();

    interface ICalibrationCallBack {
        void onComplete(CoreCalibrationResult result);
        void onProgress(double progress);
    }
}
