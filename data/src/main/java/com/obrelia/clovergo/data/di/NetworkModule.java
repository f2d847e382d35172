/*
 * Dagger module that assembles the HTTP stack for the API from the base URL and credentials passed
 * to its constructor. On the main path provideTrustManagerFactory feeds provideSslSocketFactory,
 * while provideInterceptors and provideCertificatePinner feed provideOkHttpClientBuilder, and
 * these meet in provideOkHttpClient and then provideApiClient. provideNoCertApiClient goes around
 * that graph and builds its own client in createNoCertClient. Both clients accept only TLS 1.2
 * connections and send each request through an ApiKeyInterceptor. A private preferences file can
 * add a pin and an extra CA, read each time the pinner or trust manager factory is built.
 */
package com.obrelia.clovergo.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrelia.clovergo.data.R;
import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.network.ApiKeyInterceptor;
import com.obrelia.clovergo.data.network.HttpLogger;
import com.obrelia.clovergo.data.network.security.ApiConfig;
import com.obrelia.clovergo.data.network.security.TlsSocketFactory;

import dagger.Module;
import dagger.Provides;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Provides the HTTP clients, certificate pinning and trust setup used to reach the API.
 */
@Module
@Singleton
public class NetworkModule {

    /**
     * Reads the certificate preferences and opens the bundled root CA resource.
     */
    private final Context context;
    /**
     * Shared by both ApiClients and used as the preferences key for an extra pin.
     */
    private String baseUrl;
    /**
     * These four values go into every ApiKeyInterceptor this module creates; clientId alone also
     * builds the ApiConfig.
     */
    private String apiKey;
    private String clientId;
    private String clientSecret;
    private String applicationVersion;

    /**
     * Holds an optional pin under the base URL as key and an optional PEM certificate under the
     * key held in caValidationFileName; nothing in this class writes to it.
     */
    static final String CERT_PREFERENCES_NAME = "com.obrelia.clover.cgo.cert_preferences";
    /**
     * Qualifier separating the unpinned ApiClient from the default one at injection points.
     */
    static final String NO_CERT_CLIENT_QUALIFIER = "NoCertApiClient";

    public NetworkModule(Context context, String baseUrl, String apiKey, String clientId,
                         String clientSecret, String applicationVersion) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.applicationVersion = applicationVersion;
    }

    /**
     * Builds a client without certificate pinning that checks server certificates against
     * the same CAs as the main client, or the platform's default CAs if those cannot be loaded.
     */
    private OkHttpClient createNoCertClient() {
        try {
            TrustManagerFactory trustManagerFactory = provideTrustManagerFactory();
            // Passing a null KeyStore to init makes the fallback factory use the platform's
            // installed CAs.
            if (trustManagerFactory == null) {
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
            }

            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // TLS 1.2 here matches the only protocol allowed by the connection spec set below.
            final SSLContext sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName());
            sslContext.init(null, trustManagers, null);
            final TlsSocketFactory sslSocketFactory = new TlsSocketFactory(sslContext.getSocketFactory());
            final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            // BODY level logs the headers and bodies of requests and responses.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // No pinner, timeout or retry setting is applied, so OkHttp's defaults stay; the
            // logger, added after ApiKeyInterceptor, sees each request after that interceptor has
            // run.
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // OkHttp takes the X509TrustManager together with the socket factory; the first
            // manager from the factory is cast to that type, and a failed cast ends in the catch
            // below.
            clientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2)
                            .build()))
                    .addInterceptor(new ApiKeyInterceptor(apiKey, clientId, clientSecret, applicationVersion))
                    .addInterceptor(httpLoggingInterceptor);
            return clientBuilder.build();
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so no half-configured client is ever returned.
            throw new RuntimeException(e);
        }
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(CERT_PREFERENCES_NAME, context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public ApiConfig provideApiConfig() {
        return new ApiConfig(clientId);
    }

    @Provides
    @Singleton
    public ApiClient provideApiClient(OkHttpClient client, CallAdapter.Factory callAdapterFactory,
                                      Converter.Factory converterFactory) {
        return new ApiClient(client, callAdapterFactory, converterFactory, baseUrl);
    }

    @Provides
    @Singleton
    @Named(NO_CERT_CLIENT_QUALIFIER)
    public ApiClient provideNoCertApiClient(CallAdapter.Factory callAdapterFactory,
                                            Converter.Factory converterFactory) {
        // Calls createNoCertClient directly instead of taking the injected OkHttpClient, so none
        // of the pinned builder's settings reach this client.
        return new ApiClient(createNoCertClient(), callAdapterFactory, converterFactory, baseUrl);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder,
                                            List<ConnectionSpec> specsList,
                                            TrustManagerFactory factory,
                                            SSLSocketFactory socketFactory) {
        OkHttpClient okHttpClient;
        try {
            // The builder from provideOkHttpClientBuilder already carries the interceptors,
            // one-minute read timeout and pinner; only the TLS settings are added here.
            okHttpClient = builder
                    .sslSocketFactory(socketFactory, (X509TrustManager) factory.getTrustManagers()[0])
                    .connectionSpecs(specsList)
                    .build();
        } catch (Exception e) {
            // Reached when the factory is null or its first manager is not an X509TrustManager;
            // the builder is then given the socket factory alone.
            okHttpClient = builder
                    .sslSocketFactory(socketFactory)
                    .connectionSpecs(specsList)
                    .build();
        }
        return okHttpClient;
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpClientBuilder(List<Interceptor> interceptorList,
                                                    CertificatePinner certificatePinner) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // A null or empty list adds nothing; otherwise interceptors run in list order.
        if (interceptorList != null && interceptorList.size() > 0) {
            for (Interceptor interceptor : interceptorList) {
                builder.addInterceptor(interceptor);
            }
        }
        // With retryOnConnectionFailure off, a request is not silently repeated after a connection
        // failure; reads wait up to one minute.
        return builder
                .readTimeout(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .certificatePinner(certificatePinner);
    }

    @Provides
    @Singleton
    public CallAdapter.Factory provideCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @Singleton
    public Converter.Factory provideConverterFactory() {
        return JacksonConverterFactory.create();
    }

    /**
     * Pins the key stored in the preferences for the base URL, if there is one, and the
     * default key for each of the known API hosts.
     */
    @Provides
    @Singleton
    public CertificatePinner provideCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();

        final String DEFAULT_PIN = "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=";
        final String HTTPS_PREFIX = "https://";
        final String SHA256_PIN_PREFIX = "sha256/";

        // A stored value counts only if it starts with sha256/; a missing key or any other value
        // adds no extra pin.
        String publicKeyPin = getSharedPreferences().getString(baseUrl, null);
        if (publicKeyPin != null && publicKeyPin.startsWith(SHA256_PIN_PREFIX)) {
            builder.add(baseUrl.replace(HTTPS_PREFIX,""), publicKeyPin);
        }
        // Several pins for one host are alternatives, so a connection passes if any of them
        // matches a key in the server's chain.
        return builder
                .add("api.payments.example", DEFAULT_PIN)
                .add("api-int.payments.example", DEFAULT_PIN)
                .add("api-qa.payments.example", DEFAULT_PIN)
                .add("api-cat.payments.example", DEFAULT_PIN)
                .build();
    }

    @Provides
    @Singleton
    public List<Interceptor> provideInterceptors() {
        List<Interceptor> interceptorList = new ArrayList<>();
        // The list's only entry; createNoCertClient builds its own equivalent interceptor.
        interceptorList.add(new ApiKeyInterceptor(apiKey, clientId, clientSecret, applicationVersion));

        return interceptorList;
    }

    @Provides
    @Singleton
    public List<ConnectionSpec> provideConnectionSpecs() {
        // Because cleartext is not in the list, plain http URLs are refused by clients built with
        // it.
        return Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build());
    }

    @Provides
    @Singleton
    public SSLSocketFactory provideSslSocketFactory(TrustManagerFactory factory) {
        try {
            // Trust comes from the given factory's managers, so this socket factory checks chains
            // against whatever CAs that factory holds.
            SSLContext sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName());
            sslContext.init(null, factory.getTrustManagers(), null);
            return new TlsSocketFactory(sslContext.getSocketFactory());
        } catch (Exception exception){
            // Also reached when the factory is null, since getTrustManagers then throws.
            return null;
        }
    }

    /**
     * Builds a TrustManagerFactory over a KeyStore holding the CA stored in the preferences,
     * if there is one, and the bundled root CA.
     */
    @Provides
    @Singleton
    public TrustManagerFactory provideTrustManagerFactory(){
        try {
            String caRootFileName = "caRoot";
            String caValidationFileName = "caPemqa";
            CertificateFactory certificateFactory;
            certificateFactory = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; entries cannot be set before a store is
            // loaded.
            keyStore.load(null, null);

            // The stored text is converted to bytes and parsed as an X.509 certificate.
            String caRootCert = getSharedPreferences().getString(caValidationFileName, null);
            if (caRootCert != null) {
                InputStream stream = new ByteArrayInputStream(caRootCert.getBytes());
                Certificate certificate = certificateFactory.generateCertificate(stream);
                stream.close();
                keyStore.setCertificateEntry(caValidationFileName, certificate);
            }

            // If the bundled resource cannot be read or parsed, the catch returns null and the
            // stored CA is lost with it.
            InputStream stream = new BufferedInputStream(context.getResources().
                    openRawResource(R.raw.apigee_root_ca_pem));
            Certificate certificate = certificateFactory.generateCertificate(stream);
            stream.close();
            keyStore.setCertificateEntry(caRootFileName, certificate);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // Only the CAs in this store are trusted, not the platform's, so server chains must
            // lead to one of them.
            trustManagerFactory.init(keyStore);
            return trustManagerFactory;

        } catch (Exception exception) {
            // createNoCertClient checks for this null and falls back to the platform's CAs.
            return null;
        }
    }
}
