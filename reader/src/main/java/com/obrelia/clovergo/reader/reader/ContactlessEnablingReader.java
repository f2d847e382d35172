/*
 * Turns on the reader's contactless interface before starting the ContactlessEmvReader read.
 * readCardData only stores the amount and asks the configuration manager to enable contactless,
 * and a successful EnableContactless response then starts the inherited read with that stored
 * amount.
 */
package com.obrelia.clovergo.reader.reader;

import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;

import java.util.Map;

import timber.log.Timber;

/**
 * Reader to activate contact less card workflow.
 */
class ContactlessEnablingReader extends ContactlessEmvReader {
    /**
     * Holds the amount between the enable request and its response, where it is passed to the
     * inherited read.
     */
    private int tipAmount;

    public ContactlessEnablingReader(final DeviceType deviceType) {
        super(deviceType);
    }

    @Override
    public void onProgress(final ProgressMessage progressMessage, final String data) {
        super.onProgress(progressMessage, data);
    }

    @Override
    public void readCardData(final int tipAmount) {
        Timber.i("read card data");
        this.tipAmount = tipAmount;
        super.deviceManager.getConfigurationManager().enableContactless(this);
    }

    @Override
    public void onResponse(final Map<Parameter, Object> response) {
        Timber.i("response");
        // The inherited handling runs first for every response, so DOL results and card removal
        // still work. Only a successful EnableContactless continues into the read.
        super.onResponse(response);
        Command command = (Command) response.get(Parameter.Command);
        ResponseCode responseCode = (ResponseCode) response.get(Parameter.ResponseCode);

        if (responseCode == ResponseCode.Success) {
            Timber.i("success. command %s", command.name());
            if (command == Command.EnableContactless) {
                super.readCardData(tipAmount);
            }
        }
    }

}
