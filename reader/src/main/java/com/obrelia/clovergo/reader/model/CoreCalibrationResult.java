/*
 * Carries the outcome of a calibration: a Succeeded or Failed status and, separately, an
 * AudioCommParam. The constructor sets only the status, so getAudioCommParam returns null until
 * setAudioCommParam runs. ICommParam is the type ICalibrationManager saves and loads and
 * IConfigManager.connect accepts; AudioCommParam is its only implementation in this code, so a
 * caller holding an ICommParam checks instanceof before casting.
 */
package com.obrelia.clovergo.reader.model;

public class CoreCalibrationResult {
    private CalibrationStatus calibrationStatus;
    private AudioCommParam audioCommParam;

    public CoreCalibrationResult(CalibrationStatus calibrationStatus) {
        this.calibrationStatus = calibrationStatus;
    }

    public CalibrationStatus getCalibrationStatus() {
        return calibrationStatus;
    }

    public void setCalibrationStatus(CalibrationStatus calibrationStatus) {
        this.calibrationStatus = calibrationStatus;
    }

    public AudioCommParam getAudioCommParam() {
        return audioCommParam;
    }

    public void setAudioCommParam(AudioCommParam audioCommParam) {
        this.audioCommParam = audioCommParam;
    }

    public enum CalibrationStatus {
        Succeeded,
        Failed
    }

    /**
     * Has no methods; it only marks a class as usable wherever the reader API takes calibration
     * parameters.
     */
    public interface ICommParam {
    }

    /**
     * Plain mutable settings with no validation; every field starts at zero until its setter runs.
     */
    public static class AudioCommParam implements ICommParam {
        private int wave;
        private float sendVolume;
        /**
         * voltage, frameLength and both baud fields are short, so they hold at most 32767; an int
         * such as 38400 must be cast and wraps to -27136.
         */
        private short voltage;
        private short frameLength;
        private short sendBaud;
        private short recvBaud;
        private int audioSource;
        /**
         * The two sample frequencies are int, so rates above the short limit fit without a cast.
         */
        private int playSampleFrequency;
        private int recordSampleFrequency;

        public int getWave() {
            return wave;
        }

        public void setWave(int wave) {
            this.wave = wave;
        }

        public short getSendBaud() {
            return sendBaud;
        }

        public void setSendBaud(short sendBaud) {
            this.sendBaud = sendBaud;
        }

        public float getSendVolume() {
            return sendVolume;
        }

        public void setSendVolume(float sendVolume) {
            this.sendVolume = sendVolume;
        }

        public short getRecvBaud() {
            return recvBaud;
        }

        public void setRecvBaud(short recvBaud) {
            this.recvBaud = recvBaud;
        }

        public short getVoltage() {
            return voltage;
        }

        public void setVoltage(short voltage) {
            this.voltage = voltage;
        }

        public int getAudioSource() {
            return audioSource;
        }

        public void setAudioSource(int audioSource) {
            this.audioSource = audioSource;
        }

        public short getFrameLength() {
            return frameLength;
        }

        public void setFrameLength(short frameLength) {
            this.frameLength = frameLength;
        }

        public int getPlaySampleFrequency() {
            return playSampleFrequency;
        }

        public void setPlaySampleFrequency(int playSampleFrequency) {
            this.playSampleFrequency = playSampleFrequency;
        }

        public int getRecordSampleFrequency() {
            return recordSampleFrequency;
        }

        public void setRecordSampleFrequency(int recordSampleFrequency) {
            this.recordSampleFrequency = recordSampleFrequency;
        }
    }
}
