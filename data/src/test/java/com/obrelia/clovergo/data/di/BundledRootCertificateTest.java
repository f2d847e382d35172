/*
 * Builds a NetworkModule with test arguments and checks that the TrustManagerFactory it provides
 * trusts exactly one issuer, matched by its subject name.
 */
package com.obrelia.clovergo.data.di;

import static org.junit.Assert.assertEquals;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full component trusts the root certificate bundled as a raw resource, which the build
 * compiles into the library's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class BundledRootCertificateTest {

    @Test
    public void trustStoreHoldsTheBundledRoot() {
        NetworkModule module = new NetworkModule(RuntimeEnvironment.getApplication(),
                "https://127.0.0.1/api/", "key", "secret", "app", "1.0");

        TrustManagerFactory factory = module.provideTrustManagerFactory();

        // The cast assumes the first trust manager is an X509TrustManager, whose accepted issuers
        // are the CAs the factory trusts.
        X509Certificate[] issuers = ((X509TrustManager) factory.getTrustManagers()[0]).getAcceptedIssuers();
        // A count of one means no other root, such as the platform's own, is trusted beside the
        // bundled one.
        assertEquals(1, issuers.length);
        assertEquals("CN=Placeholder Root CA", issuers[0].getSubjectX500Principal().getName());
    }
}
