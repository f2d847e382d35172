// Stand-in for the card reader device SDK: the settings of the audio-jack link that a calibration finds.
package com.landicorp.robert.comm.setting;

public class AudioCommParam {
    private final int wave;
    private final short sendBaud;
    private final float sendVolume;
    private final short recvBaud;
    private final short voltage;
    private final int audioSource;
    private final short frameLength;
    private final int playSampleFrequency;
    private final int recordSampleFrequency;

    /** extra is unused: the sample frequencies are the link's own, 44100 Hz both ways. */
    public AudioCommParam(int wave, short sendBaud, float sendVolume, short recvBaud, short voltage,
                          int audioSource, short frameLength, Object extra) {
        this.wave = wave;
        this.sendBaud = sendBaud;
        this.sendVolume = sendVolume;
        this.recvBaud = recvBaud;
        this.voltage = voltage;
        this.audioSource = audioSource;
        this.frameLength = frameLength;
        this.playSampleFrequency = 44100;
        this.recordSampleFrequency = 44100;
    }

    public int XCP_getWave() {
        return wave;
    }

    public short XCP_getSendBaud() {
        return sendBaud;
    }

    public float XCP_getSendVolume() {
        return sendVolume;
    }

    public short XCP_getRecvBaud() {
        return recvBaud;
    }

    public short XCP_getVoltage() {
        return voltage;
    }

    public int XCP_getAudioSource() {
        return audioSource;
    }

    public short XCP_getFrameLength() {
        return frameLength;
    }

    public int XCP_getPlaySampleFrequency() {
        return playSampleFrequency;
    }

    public int XCP_getRecordSampleFrequency() {
        return recordSampleFrequency;
    }

    @Override
    public String toString() {
        return "wave=" + wave + " sendBaud=" + sendBaud + " sendVolume=" + sendVolume + " recvBaud=" + recvBaud
                + " voltage=" + voltage + " audioSource=" + audioSource + " frameLength=" + frameLength;
    }
}
