/*
 * Shared string constants for the data layer, grouped into nested interfaces for HTTP header
 * names, user-facing error texts and request method names; interface fields are implicitly public
 * static final.
 */
package com.obrelia.clovergo.data.model;

public interface DataConstants {
    String DEVICE_ID = "Device_ID";

    interface Headers {
        String FEATURE_SET = "X-Clover-FeatureSet";
        String LANGUAGE = "X-Clover-Language";
        String PROFILE = "X-Clover-Profile";
        String SUBTYPE = "X-Clover-SubType";
        String APP_ID = "X-Clover-App-Identifier";
        String APP_VER = "X-Clover-App-Version";
        String ACCESS_TOKEN = "X-Clover-Access-Token";
        String SDK_INST_ID = "X-Clover-SDK-Instance-Id";
    }

    interface ErrorMessages {
        String SECURITY_EXCEPTION = "Security exception.";
        String UNABLE_TO_RESOLVE_HOST = "Unable to resolve host.";
        String NETWORK_UNREACHABLE = "Network unreachable. Please try again.";
    }

    /**
     * Stored in lowercase, so an equals check against uppercase method names would not match.
     */
    interface RequestMethods{
        String POST ="post";
        String PUT ="put";
    }
}
