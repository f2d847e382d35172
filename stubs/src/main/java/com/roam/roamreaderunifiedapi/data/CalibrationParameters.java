// Stand-in for the card reader device SDK: calibrated audio-jack settings, kept in an XML properties file.
package com.roam.roamreaderunifiedapi.data;

import com.landicorp.emv.comm.api.CommParameter;
import com.landicorp.robert.comm.setting.AudioCommParam;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Holds one audio-jack CommParameter, which is null after the no-argument constructor until load
 * succeeds. save writes its seven AudioCommParam values as strings to an XML properties file. load
 * parses those keys back into a new AudioCommParam, passing null as its last argument. Because
 * load catches RuntimeException as well as IOException, a missing key or a value that does not
 * parse also returns false.
 */
public class CalibrationParameters {
    private CommParameter params;

    public CalibrationParameters() {
    }

    public CalibrationParameters(CommParameter params) {
        this.params = params;
    }

    public CommParameter getParams() {
        return params;
    }

    public void save(String path) {
        AudioCommParam audio = params.getAudioCommParam();
        Properties properties = new Properties();
        properties.setProperty("wave", String.valueOf(audio.XCP_getWave()));
        properties.setProperty("sendBaud", String.valueOf(audio.XCP_getSendBaud()));
        properties.setProperty("sendVolume", String.valueOf(audio.XCP_getSendVolume()));
        properties.setProperty("recvBaud", String.valueOf(audio.XCP_getRecvBaud()));
        properties.setProperty("voltage", String.valueOf(audio.XCP_getVoltage()));
        properties.setProperty("audioSource", String.valueOf(audio.XCP_getAudioSource()));
        properties.setProperty("frameLength", String.valueOf(audio.XCP_getFrameLength()));
        try (OutputStream out = new FileOutputStream(path)) {
            properties.storeToXML(out, "calibration");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** False when the file is missing or unreadable; the settings then stay as they were. */
    public boolean load(String path) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.loadFromXML(in);
            AudioCommParam audio = new AudioCommParam(
                    Integer.parseInt(properties.getProperty("wave")),
                    Short.parseShort(properties.getProperty("sendBaud")),
                    Float.parseFloat(properties.getProperty("sendVolume")),
                    Short.parseShort(properties.getProperty("recvBaud")),
                    Short.parseShort(properties.getProperty("voltage")),
                    Integer.parseInt(properties.getProperty("audioSource")),
                    Short.parseShort(properties.getProperty("frameLength")),
                    null);
            params = new CommParameter(audio, CommParameter.CommParamType.TYPE_AUDIOJACK);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
