/*
 * Stamps every outgoing request with identifying headers and signs POST and PUT requests. The
 * constructor Base64-encodes the api key once and splits it into four header values; intercept
 * adds those plus the app identifier and version, and for writes reads the body, makes a nonce and
 * timestamp and asks ApiConfig.sign for the Authorization value. Network errors are rethrown with
 * fixed messages.
 */
package com.obrelia.clovergo.data.network;

import android.util.Base64;

import com.obrelia.clovergo.data.network.security.ApiConfig;

import java.io.IOException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Represents a class for API key interceptor.
 */
public class ApiKeyInterceptor implements Interceptor {

    /**
     * Name passed to SecureRandom.getInstance; if the platform lacks it, intercept throws
     * SecurityException.
     */
    private static final String RANDOM_ALGORITHM = "SHA1PRNG";

    private static final String NONCE_HEADER = "nonce";
    private static final String TIMESTAMP = "timestamp";
    private static final String AUTHORIZATION_HEADER = "Authorization";
    /**
     * The raw key and secret are used only for signing; the headers carry the Base64 split
     * instead.
     */
    private String apiKey;
    private String secret;

    private String language;
    private String profile;
    private String subType;
    private String appIdentifier;
    private String applicationVersion;
    private String featureSet;

    public ApiKeyInterceptor(String apiKey, String secret, String appIdentifier, String applicationVersion) {
        this.apiKey = apiKey;
        this.secret = secret;
        this.appIdentifier = appIdentifier;
        this.applicationVersion = applicationVersion;

        // the Base64 form of the api key is split into four header values
        String apiKey64 = Base64.encodeToString(this.apiKey.getBytes(), Base64.NO_WRAP).trim();
        // The first three parts each take len/4 characters and subType takes the rest. Example: a
        // 16-character string splits 4, 4, 4, 4; a length of 18 would split 4, 4, 4, 6.
        int fullLen = apiKey64.length();
        int quarterLen = fullLen / 4;
        int remainderLen = fullLen % 4;
        int apiKeyStart = 0;
        int apiKeyLength = quarterLen;
        // Parts are cut in the order language, featureSet, profile, subType, which differs from
        // the header order in intercept.
        this.language = apiKey64.substring(apiKeyStart, apiKeyStart + apiKeyLength);
        apiKeyStart = apiKeyStart + apiKeyLength;
        this.featureSet = apiKey64.substring(apiKeyStart, apiKeyStart + apiKeyLength);
        apiKeyStart = apiKeyStart + apiKeyLength;
        this.profile = apiKey64.substring(apiKeyStart, apiKeyStart + apiKeyLength);
        apiKeyStart = apiKeyStart + apiKeyLength;
        apiKeyLength = quarterLen + remainderLen;
        this.subType = apiKey64.substring(apiKeyStart, apiKeyStart + apiKeyLength);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .addHeader("X-Clover-FeatureSet", featureSet)
                    .addHeader("X-Clover-Language", language)
                    .addHeader("X-Clover-Profile", profile)
                    .addHeader("X-Clover-SubType", subType)
                    .addHeader("X-Clover-App-Identifier", appIdentifier)
                    .addHeader("X-Clover-App-Version", applicationVersion);

            // Methods are compared case-insensitively; GET, DELETE and the rest carry only the
            // identifying headers.
            if (chain.request().method().equalsIgnoreCase("post") || chain.request().method().equalsIgnoreCase("put")) {
                String requestBody = "";
                // A missing body is signed as the empty string; the body is written into a
                // separate buffer, and the request passed to proceed is built from the original.
                if (request.body() != null) {
                    Buffer buffer = new Buffer();
                    request.body().writeTo(buffer);
                    requestBody = buffer.readUtf8();
                }
                String nonce = Long.toString(Math.abs(SecureRandom.getInstance(RANDOM_ALGORITHM).nextLong()));
                // The same nonce and timestamp strings feed both the signature and the headers, so
                // they must not be regenerated between the two steps.
                String timestamp = Long.toString(System.currentTimeMillis());
                String apiSign = ApiConfig.sign(apiKey, secret, timestamp, nonce, requestBody);
                builder.addHeader(NONCE_HEADER, nonce)
                        .addHeader(TIMESTAMP, timestamp)
                        .addHeader(AUTHORIZATION_HEADER, apiSign);
            }

            Response response = chain.proceed(builder.build());

            return response;
        } catch (NoSuchAlgorithmException e) {
            // SecurityException is unchecked, so it escapes any handler the caller has for
            // IOException.
            throw new SecurityException("Security exception.");
        } catch (UnknownHostException e) {
            // This catch must come before the IOException one because UnknownHostException is a
            // subclass; both replace the message with a fixed one.
            throw new UnknownHostException("Unable to resolve host.");
        } catch (IOException e) {
            throw new IOException("Network unreachable. Please try again.");
        }
    }
}
