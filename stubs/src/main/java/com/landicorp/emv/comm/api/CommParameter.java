// Stand-in for the card reader device SDK: the link settings a reader is opened with.
package com.landicorp.emv.comm.api;

import com.landicorp.robert.comm.setting.AudioCommParam;

public class CommParameter {
    private final AudioCommParam audioCommParam;
    private final CommParamType type;

    public CommParameter(AudioCommParam audioCommParam, CommParamType type) {
        this.audioCommParam = audioCommParam;
        this.type = type;
    }

    public AudioCommParam getAudioCommParam() {
        return audioCommParam;
    }

    public enum CommParamType {
        TYPE_AUDIOJACK
    }
}
