/*
 * Carries one set of card reader calibration values for a phone model, read from and written to
 * JSON by Jackson with snake_case keys. Strings that are null or empty are left out when writing,
 * and unknown keys are skipped when reading, so the same object can serve as both request and
 * response.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardReaderCalibrationReqResp {

    @JsonProperty("phone_model")
    private String phoneModel;

    /**
     * No annotation here, so Jackson takes the key "wave" from the getter and setter names;
     * renaming those accessors changes the JSON key.
     */
    private int wave;

    @JsonProperty("send_baud_type")
    private int sendBaudType;

    /**
     * Held as a double, unlike the other calibration settings, so fractional values survive the
     * round trip.
     */
    @JsonProperty("send_volume_type")
    private double sendVolumeType;

    @JsonProperty("recv_baud_type")
    private int recvBaudType;

    @JsonProperty("voltage_type")
    private int voltageType;

    @JsonProperty("audio_source_type")
    private int audioSourceType;

    @JsonProperty("frame_length_type")
    private int frameLengthType;

    /**
     * Keyed as "message" through its accessor names; as a String it is dropped from output when
     * null or empty.
     */
    private String message;

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public int getWave() {
        return wave;
    }

    public void setWave(int wave) {
        this.wave = wave;
    }

    public int getSendBaudType() {
        return sendBaudType;
    }

    public void setSendBaudType(int sendBaudType) {
        this.sendBaudType = sendBaudType;
    }

    public double getSendVolumeType() {
        return sendVolumeType;
    }

    public void setSendVolumeType(double sendVolumeType) {
        this.sendVolumeType = sendVolumeType;
    }

    public int getRecvBaudType() {
        return recvBaudType;
    }

    public void setRecvBaudType(int recvBaudType) {
        this.recvBaudType = recvBaudType;
    }

    public int getVoltageType() {
        return voltageType;
    }

    public void setVoltageType(int voltageType) {
        this.voltageType = voltageType;
    }

    public int getAudioSourceType() {
        return audioSourceType;
    }

    public void setAudioSourceType(int audioSourceType) {
        this.audioSourceType = audioSourceType;
    }

    public int getFrameLengthType() {
        return frameLengthType;
    }

    public void setFrameLengthType(int frameLengthType) {
        this.frameLengthType = frameLengthType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
