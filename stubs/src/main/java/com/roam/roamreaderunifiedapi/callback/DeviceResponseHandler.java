// Stand-in for the card reader device SDK: receives each command's reply and its progress.
package com.roam.roamreaderunifiedapi.callback;

import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;

import java.util.Map;

public interface DeviceResponseHandler {
    void onResponse(Map<Parameter, Object> response);

    void onProgress(ProgressMessage message, String code);
}
