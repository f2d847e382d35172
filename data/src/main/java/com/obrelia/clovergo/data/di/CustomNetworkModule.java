/*
 * Specializes NetworkModule so its interceptor list carries a tenant header and its trust setup
 * uses the platform default store. The constructor keeps the tenant key and value back from the
 * parent; provideInterceptors appends a HeaderInterceptor built from them, and
 * provideOkHttpClientBuilder, which ignores the parent's version, installs the interceptors with a
 * one-minute read timeout and no automatic retry.
 */
package com.obrelia.clovergo.data.di;

import android.content.Context;

import com.obrelia.clovergo.data.network.HeaderInterceptor;

import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CustomNetworkModule extends NetworkModule {

    /**
     * Set once in the constructor and read only by provideInterceptors.
     */
    private String headerKey;
    private String headerValue;

    public CustomNetworkModule(Context context,
                               String baseUrl,
                               String cloverGoEndpoint,
                               String cloverGoKey,
                               String tenantIdHeaderKey,
                               String tenantIdHeaderValue,
                               String cloverEndpoint,
                               String apiVersion) {
        super(context,
                baseUrl,
                cloverGoEndpoint,
                cloverGoKey,
                cloverEndpoint,
                apiVersion);
        this.headerKey = tenantIdHeaderKey;
        this.headerValue = tenantIdHeaderValue;
    }

    @Override
    public OkHttpClient.Builder provideOkHttpClientBuilder(final List<Interceptor> interceptors,
                                                           final CertificatePinner certificatePinner) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null or empty list yields a builder with no application interceptors; otherwise they
        // are added in list order, so the tenant interceptor appended last runs after the
        // parent's.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (certificatePinner != null) {
            builder.certificatePinner(certificatePinner);
        }
        // With retry disabled a failed connection surfaces as an error rather than being silently
        // retried.
        return builder.readTimeout(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false);
    }

    @Override
    public List<Interceptor> provideInterceptors() {
        List<Interceptor> interceptors = super.provideInterceptors();
        // Needs a modifiable list from the parent; an unmodifiable one throws
        // UnsupportedOperationException here.
        interceptors.add(new HeaderInterceptor(headerKey, headerValue));
        return interceptors;
    }

    @Override
    public TrustManagerFactory provideTrustManagerFactory() {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast selects the KeyStore overload of init, and a null KeyStore loads the
            // platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            return trustManagerFactory;
        } catch (final Exception e) {
            // Returning null makes TrustManagerFactoryFactory throw a NullPointerException when it
            // obtains this value.
            return null;
        }
    }

}
