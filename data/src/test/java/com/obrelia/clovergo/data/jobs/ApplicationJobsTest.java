/*
 * Exercises the application-level use cases against a stub API server: CallHome and the metadata
 * it stores, the two profiling jobs, close-out, per-merchant key/value storage, and a cache that
 * is persisted and restored into a rebuilt component. Each test seeds server.state(), runs a use
 * case through the sdk or full repositories with blocking RxJava calls, then checks both the
 * returned model and what the server recorded. Several tests run CallHome before the job under
 * test because later reads depend on what its response stored.
 */
package com.obrelia.clovergo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obrelia.clovergo.data.DaggerDataComponent;
import com.obrelia.clovergo.data.DataComponent;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.KeyValue;
import com.obrelia.clovergo.domain.usecase.CallHome;
import com.obrelia.clovergo.domain.usecase.CloseOut;
import com.obrelia.clovergo.domain.usecase.CreateThreatMatrixProfile;
import com.obrelia.clovergo.domain.usecase.CreateThreatMetrixProfile;
import com.obrelia.clovergo.domain.usecase.GetAppMetaData;
import com.obrelia.clovergo.domain.usecase.GetKeyValue;
import com.obrelia.clovergo.domain.usecase.GetLoggedEmployee;
import com.obrelia.clovergo.domain.usecase.SaveKeyValue;
import com.obrelia.clovergo.domain.utils.CreditCardUtil;
import com.obrelia.clovergo.reader.module.ReaderModule;

import java.util.List;

import org.junit.Test;

public class ApplicationJobsTest extends JobTestBase {

    /**
     * Device and app details passed to every CallHome here; its first field, Pixel 8, is what
     * callHomeThenGetAppMetaData expects to find as device_model in the first beacon the server
     * received.
     */
    private static final EnvironmentInfo ENV = new EnvironmentInfo("Pixel 8", "com.example.pos", "2.4.1",
            "Carrier", "15", "Android", "10.0.0.7", "40.7", "-74.0");

    @Test
    public void callHomeThenGetAppMetaData() {
        server.state().tmOrgId = "tm-org-7";
        // A value-link range whose low and high ends are both 601056; the isValueLinkCard check
        // below relies on CallHome having delivered it.
        server.state().valueLinkRanges.add("601056-601056");
        GetAppMetaData metaData = new GetAppMetaData(sdk.applicationRepository());
        // Before any CallHome nothing is stored, so the metadata Maybe completes empty.
        assertTrue(metaData.getBlockingObservable().isEmpty().blockingGet());

        // blockingFirst takes the first emitted Application; the same response is expected to fill
        // the stored metadata read at the end of the test.
        Application application = new CallHome(sdk.applicationRepository()).getObservable(ENV).blockingFirst();

        assertEquals("tm-org-7", application.getThreatMetrixOrgId());
        assertEquals("Pixel 8", server.state().beacons.get(0).path("device_model").asText());
        // 6010561234567890 begins with 601056, inside the seeded range, so this holds only if
        // CallHome passed the server's ranges on to CreditCardUtil.
        assertTrue(CreditCardUtil.isValueLinkCard("6010561234567890"));
        assertEquals("tm-org-7", metaData.getBlockingObservable().blockingGet().getThreatMetrixOrgId());
    }

    @Test
    public void callHomeFallsBackToTheStoredApplication() throws Exception {
        server.state().tmOrgId = "tm-org-7";
        new CallHome(sdk.applicationRepository()).getObservable(ENV).blockingFirst();
        // With the server closed the second CallHome can't reach it, yet it still returns
        // tm-org-7, so the first call must have stored the application it received.
        server.close();

        Application stored = new CallHome(sdk.applicationRepository()).getObservable(ENV).blockingFirst();
        assertEquals("tm-org-7", stored.getThreatMetrixOrgId());
    }

    @Test
    public void createThreatMetrixProfile() {
        server.state().tmOrgId = "tm-org-7";
        // Signs in and calls home first, so both profiling jobs run with a session and a stored
        // application.
        sdkSignIn();
        new CallHome(sdk.applicationRepository()).getObservable(ENV).blockingFirst();

        // No endpoint creates a profile, so no profile id comes back and nothing is saved.
        new CreateThreatMetrixProfile(sdk.applicationRepository()).getObservable(ENV).blockingAwait();
        new CreateThreatMatrixProfile(sdk.applicationRepository()).getObservable().blockingAwait();
        assertTrue(server.state().profiles.isEmpty());
        // With no profile id saved, the repository still reports profiling as required.
        assertTrue(sdk.applicationRepository().isProfilingRequired().blockingFirst());
    }

    @Test
    public void closeOut() {
        CloseOut closeOut = new CloseOut(sdk.applicationRepository());
        // blockingGet on a Completable returns the error instead of throwing, or null on success;
        // with nobody signed in it is a domain Error.
        Throwable notSignedIn = closeOut.getObservable().blockingGet();
        assertEquals("no_employee_logged", ((Error) notSignedIn).getCode());

        // The same CloseOut instance is reused; each getObservable call builds a new job, and
        // after sign-in it reaches the server exactly once.
        sdkSignIn();
        closeOut.getObservable().blockingAwait();
        assertEquals(1, server.state().closeOuts);
    }

    @Test
    public void saveKeyValueThenGetKeyValue() {
        SaveKeyValue save = new SaveKeyValue(sdk.applicationRepository());
        save.getObservable(MERCHANT_ID, new KeyValue("printer", "kitchen")).blockingAwait();
        save.getObservable(MERCHANT_ID, new KeyValue("copies", 2)).blockingAwait();
        // Saving printer again for the same merchant replaces kitchen instead of adding a third
        // entry.
        save.getObservable(MERCHANT_ID, new KeyValue("printer", "front")).blockingAwait();

        GetKeyValue get = new GetKeyValue(sdk.applicationRepository());
        assertEquals("front", get.getObservable(MERCHANT_ID, "printer").blockingSingle().getStrValue());
        // A null key lists every entry for the merchant, copies and printer, with copies expected
        // first and holding the integer 2.
        List<KeyValue> all = get.getObservable(MERCHANT_ID, null).toList().blockingGet();
        assertEquals(2, all.size());
        assertEquals(2, all.get(0).getIntValue());
        // Entries are scoped by merchant id, so another merchant finds nothing under the same key.
        assertTrue(get.getObservable("OTHER-MERCHANT", "printer").isEmpty().blockingGet());
    }

    /** ApplicationData's saveApplicationData, then loadApplicationData in a new process. */
    @Test
    public void persistentCacheIsSavedAndRestored() {
        signIn();
        // CallHome puts the application into the full component's cache before the first persist.
        new CallHome(full.applicationRepository()).getObservable(ENV).blockingFirst();
        full.cacheUtil().updateCache();
        full.cacheUtil().persistCache();
        // Evicting application and persisting again overwrites the saved copy, so the restored
        // cache should hold the signed-in session but no application.
        full.cacheUtil().evictFromCache("application");
        full.cacheUtil().updateCache();
        full.cacheUtil().persistCache();

        // A second component built from the same context and server starts with an empty cache
        // until restoreCache reads back the persisted one.
        DataComponent next = DaggerDataComponent.builder().setReaderModule(new ReaderModule(context))
                .setNetworkModule(new NetworkModule(context, server.baseUrl(), API_KEY, SECRET, "job-tests", "1.0"))
                .setAppModule(new AppModule(context)).build();
        next.cacheUtil().restoreCache();
        next.cacheUtil().updateCache();

        // The restored session still carries EMPLOYEE_ID, while the evicted application reads back
        // as null.
        assertEquals(EMPLOYEE_ID, new GetLoggedEmployee(next.authenticationRepository())
                .getBlockingObservable().blockingGet().getEmployee().getId());
        assertNull(new GetAppMetaData(next.applicationRepository()).getBlockingObservable().blockingGet());
    }
}
