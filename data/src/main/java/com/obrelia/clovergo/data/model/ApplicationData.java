/*
 * Application class that loads a native library, builds the dependency graph for a named
 * environment, and drives a cache through load and save steps. The API key and secret come from
 * native methods keyed by the environment name and go into the network module. loadApplicationData
 * restores and then updates the cache, at most once per process. saveApplicationData updates and
 * persists the cache and also sets the shared flag, so any later load call is skipped.
 */
package com.obrelia.clovergo.data.model;

import androidx.multidex.MultiDexApplication;

import com.obrelia.clovergo.data.DaggerDataComponent;
import com.obrelia.clovergo.data.DataComponent;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.reader.module.ReaderModule;

// To load an environment lib for CloverGo application
public class ApplicationData extends MultiDexApplication {

    static {
        // Runs when the class is loaded, before any constructor. This order matters because the
        // constructor calls the native getApiKey and getSecret, which throw UnsatisfiedLinkError
        // if the library is not loaded.
        System.loadLibrary("environment-lib");
    }

    protected final DataComponent dataComponent;

    /**
     * Static, so the once-only guard holds across every instance in the process, not just one.
     */
    static private boolean savedOrLoaded = false;

    public native String getApiKey(String environment);

    public native String getSecret(String environment);

    public ApplicationData(String domainHeader, String tokenEndpoint, String baseUrl, String environment) {
        dataComponent = DaggerDataComponent.builder().setReaderModule(new ReaderModule(this))
                .setNetworkModule(new NetworkModule(this, baseUrl, getApiKey(environment), getSecret(environment), domainHeader, tokenEndpoint))
                .setAppModule(new AppModule(this)).build();
    }

    public final void loadApplicationData() {
        // Avoid multiple calls.
        if (!savedOrLoaded) {
            dataComponent.cacheUtil().restoreCache();
            dataComponent.cacheUtil().updateCache();

            savedOrLoaded = true;
        }
    }

    public final void saveApplicationData() {
        dataComponent.cacheUtil().updateCache();
        dataComponent.cacheUtil().persistCache();

        savedOrLoaded = true;
    }
}
