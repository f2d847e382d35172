package com.obrelia.clovergo.reader.reader;

import android.content.Context;

import com.obrelia.clovergo.reader.interfaces.ICalibrationManager;
import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.landicorp.emv.comm.api.CommParameter;
import com.landicorp.robert.comm.setting.AudioCommParam;
import com.roam.roamreaderunifiedapi.DeviceManager;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.callback.CalibrationListener;
import com.roam.roamreaderunifiedapi.constants.CalibrationResult;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.data.CalibrationParameters;

import java.io.File;

import timber.log.Timber;

/**
 * Implementation of Calibration Manager Interface for Roam devices
 */
public class RoamCalibrationManager implements CalibrationListener, ICalibrationManager {

    /**
     * Must be set through setContext before starting or stopping calibration or touching the
     * calibration file, since all of these read it.
     */
    private Context context;
    protected DeviceManager deviceManager;

    /**
     * Replaced on each startCalibration call; onComplete and onProgress forward to whichever
     * callback was stored last, so it must be set before any result arrives.
     */
    private ICalibrationCallBack callback;
    /**
     * Save, load and delete all build the same path from the files directory and this name, so
     * they always address the same file.
     */
    public final static String CALIBRATION_FILE_NAME = "CalibrationParams.xml";

    /**
     * Instantiates an instance of the Roam calibration manager for the specified device type
     * @param type DeviceType
     */
    public RoamCalibrationManager(DeviceType type)
    {
        // The device manager is picked once for the given type and kept for this object's
        // lifetime.
        deviceManager = RoamReaderUnifiedAPI.getDeviceManager(type);
    }

    /**
     * Sets the current context the calibration manager should use
     * @param context Context of the current application
     */
    void setContext(Context context){
        this.context = context;
    }

    /**
     * Retrieves the context used by the calibration manager
     * @return Context associated with this calibration manager
     */
    public Context getContext(){
        return context;
    }

    /**
     * Initiates a calibration operation for the associated reader
     * @param callback ICalibrationCallback
     */
    @Override
    public void startCalibration(ICalibrationCallBack callback) {
        Timber.i("start calibration");
        // Stored before the start request so progress and completion events raised during it reach
        // this callback.
        this.callback = callback;
        deviceManager.startCalibration(getContext() , this);
    }

    /**
     * Stops the current calibration operation for the associated reader
     */
    @Override
    public void stopCalibration() {
        Timber.i("stop calibration");
        deviceManager.stopCalibration(getContext());
    }


    /**
     * Sends the result of the calibration, with the comm parameters on success, to the callback.
     *
     * @param calibrationResult the result of the Calibration operation
     * @param calibrationParameters the Calibration data of the Calibration operation
     */
    @Override
    public void onComplete(CalibrationResult calibrationResult, CalibrationParameters calibrationParameters) {
        Timber.i("complete %s", calibrationResult.name());
        CoreCalibrationResult result;
        // Only Succeeded carries parameters; every other result becomes Failed with no audio
        // parameters attached.
        switch (calibrationResult) {
            case Succeeded:
                result = new CoreCalibrationResult(CoreCalibrationResult.CalibrationStatus.Succeeded);

                //Pull the comm parameters out of the Calibration parameters and convert to a
                //generic comm parameter.
                AudioCommParam cp = calibrationParameters.getParams().getAudioCommParam();
                // All nine fields are copied, including both sample frequencies, so the caller
                // gets the full calibrated set.
                CoreCalibrationResult.AudioCommParam ccp = new CoreCalibrationResult.AudioCommParam();
                ccp.setWave(cp.XCP_getWave());
                ccp.setSendBaud(cp.XCP_getSendBaud());
                ccp.setSendVolume(cp.XCP_getSendVolume());
                ccp.setRecvBaud(cp.XCP_getRecvBaud());
                ccp.setVoltage(cp.XCP_getVoltage());
                ccp.setAudioSource(cp.XCP_getAudioSource());
                ccp.setFrameLength(cp.XCP_getFrameLength());
                ccp.setPlaySampleFrequency(cp.XCP_getPlaySampleFrequency());
                ccp.setRecordSampleFrequency(cp.XCP_getRecordSampleFrequency());

                result.setAudioCommParam(ccp);
                break;

            default:
                //fail
                result = new CoreCalibrationResult(CoreCalibrationResult.CalibrationStatus.Failed);
                break;
        }
        // Called once per completion, after the result has been fully filled in.
        callback.onComplete(result);
    }

    /**
     * Logs an information message from the calibration process
     * @param message the information message
     */
    @Override
    public void onInformation(String message) {
        Timber.i("info %s", message);
    }

    /**
     * Updates the calibration progress callback
     * @param percentComplete progress of the calibration process
     */
    @Override
    public void onProgress(double percentComplete) {
        // Forwarded unchanged, with no range check on the value.
        callback.onProgress(percentComplete);
    }


    /**
     * Removes any stored calibration parameters for the current device.
     */
    @Override
    public void deleteCalibrationParams() {
        Timber.i("delete calibration params");
        try {
            // The delete result and any exception are both ignored, so a missing file or an unset
            // context ends silently.
            new File(context.getFilesDir() + CALIBRATION_FILE_NAME).delete();
        } catch (Exception e) {

        }
    }

    /**
     * Saves the specified calibration comm parameters to the calibration file.
     * @param commParam ICommParam
     */
    @Override
    public void saveCalibrationParams(CoreCalibrationResult.ICommParam commParam){
        Timber.i("save calibration params");
        // Precondition: commParam must be a CoreCalibrationResult.AudioCommParam, or this cast
        // throws ClassCastException to the caller.
        CoreCalibrationResult.AudioCommParam audioParams = (CoreCalibrationResult.AudioCommParam) commParam;
        // Wave, both baud rates, volume, voltage, audio source and frame length are passed here;
        // the sample frequencies are not among the arguments.
        AudioCommParam p = new AudioCommParam(audioParams.getWave(), audioParams.getSendBaud(), audioParams.getSendVolume(),
                audioParams.getRecvBaud(), audioParams.getVoltage(), audioParams.getAudioSource(), audioParams.getFrameLength(),null);
        Timber.i("audio comm param %s", p.toString());
        CommParameter commParameter = new CommParameter(p, CommParameter.CommParamType.TYPE_AUDIOJACK);
        String file = context.getFilesDir() + CALIBRATION_FILE_NAME;
        CalibrationParameters calibrationParameters = new CalibrationParameters(commParameter);
        // Writes to the same path that load and delete use.
        calibrationParameters.save(file);
    }


    /**
     * Loads the the calibration comm parameters from the calibration file.
     *
     * @return ICommParam or null if no parameters have been loaded
     */
    @Override
    public CoreCalibrationResult.ICommParam loadCalibrationParams() {
        Timber.i("load calibration params");
        // Stays null unless the file loads, and a null here makes the method return null.
        CoreCalibrationResult result = null;

        try {
            CalibrationParameters calibrationParams = new CalibrationParameters();
            String calibrationPath = context.getFilesDir() + CALIBRATION_FILE_NAME;
            // A false result leads to a null return rather than an exception.
            boolean isCalibrationParametersLoaded = calibrationParams.load(calibrationPath);

            if (isCalibrationParametersLoaded) {
                //pull the comm parameters out of the roamcalibration parameters and convert to a
                //generic comm parameter.
                result = new CoreCalibrationResult(CoreCalibrationResult.CalibrationStatus.Succeeded);

                // load audio parameters
                AudioCommParam cp = calibrationParams.getParams().getAudioCommParam();
                CoreCalibrationResult.AudioCommParam ccp = new CoreCalibrationResult.AudioCommParam();
                ccp.setWave(cp.XCP_getWave());
                ccp.setSendBaud(cp.XCP_getSendBaud());
                ccp.setSendVolume(cp.XCP_getSendVolume());
                ccp.setRecvBaud(cp.XCP_getRecvBaud());
                ccp.setVoltage(cp.XCP_getVoltage());
                ccp.setAudioSource(cp.XCP_getAudioSource());
                ccp.setFrameLength(cp.XCP_getFrameLength());
                ccp.setPlaySampleFrequency(cp.XCP_getPlaySampleFrequency());
                ccp.setRecordSampleFrequency(cp.XCP_getRecordSampleFrequency());
                result.setAudioCommParam(ccp);
                Timber.i("audio comm param %s", cp.toString());

            }

            if (result != null) {
                return result.getAudioCommParam();
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Any failure while reading or converting also returns null, so callers see the same
            // result as when nothing was saved.
            return null;
        }
    }
}
