/*
 * Builds the SDK's dependency component once, at construction, and keeps it in a final field that
 * subclasses can read.
 */
package com.obrelia.clovergo.data.model;

import android.content.Context;

import com.obrelia.clovergo.data.DataComponent2;
import com.obrelia.clovergo.data.SDKDataComponent;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.CustomNetworkModule;
import com.obrelia.clovergo.reader.module.ReaderModule;

/**
 * Holds the SDK's data component, built from the reader, network and app modules.
 */
public class SDKApplicationData {

    protected final SDKDataComponent dataComponent;

    public SDKApplicationData(String baseCloverGoApi, String assetsApi, Context context, String baseUrl,
                              String tokenType, String accessToken, String deviceId, String appId, boolean building) {
        // The context goes to all three modules. baseCloverGoApi and assetsApi come first in this
        // constructor but last in the network module's arguments, and building is passed only to
        // the app module.
        dataComponent = DataComponent2.builder().readerModule(new ReaderModule(context))
                .networkModule(new CustomNetworkModule(context, baseUrl, tokenType, accessToken, deviceId, appId, baseCloverGoApi, assetsApi))
                .appModule(new AppModule(context, building)).build();
    }

}
