/*
 * Runs the employee, sign-in and merchant use cases against the stub API server and checks each
 * result against server.state() and the locally cached session. Most tests first activate or sign
 * in through ActivateEmployee, signIn or sdkSignIn, then call one job; the errorCode helpers turn
 * a failing job into its domain error code so refusal paths are asserted by string. Jobs on the
 * full component read and write the cached EmployeeMerchant that session() returns, while the sdk
 * component serves the access-token flows. PINs, PIN merchants, EULAs and boarding statuses are
 * changed directly in the server state between steps to steer the jobs.
 */
package com.obrelia.clovergo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeLoginError;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Eula;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.usecase.AcceptEula;
import com.obrelia.clovergo.domain.usecase.ActivateEmployee;
import com.obrelia.clovergo.domain.usecase.AuthenticateEmployee;
import com.obrelia.clovergo.domain.usecase.CallHome;
import com.obrelia.clovergo.domain.usecase.ChangePinMerchant;
import com.obrelia.clovergo.domain.usecase.ChangePrimaryMerchant;
import com.obrelia.clovergo.domain.usecase.GetAllEmployees;
import com.obrelia.clovergo.domain.usecase.GetEula;
import com.obrelia.clovergo.domain.usecase.GetLoggedEmployee;
import com.obrelia.clovergo.domain.usecase.GetMerchantProperties;
import com.obrelia.clovergo.domain.usecase.GetMerchants;
import com.obrelia.clovergo.domain.usecase.GetMerchantsInfoOAuth;
import com.obrelia.clovergo.domain.usecase.GetSDKMerchantsInfo;
import com.obrelia.clovergo.domain.usecase.LogoutEmployee;
import com.obrelia.clovergo.domain.usecase.SetEmployeePin;
import com.obrelia.clovergo.domain.usecase.SwitchActiveEmployee;
import com.obrelia.clovergo.domain.usecase.SwitchPrimaryMerchant;
import com.obrelia.clovergo.domain.usecase.SwitchSessionMerchant;
import com.obrelia.clovergo.domain.usecase.SyncEmployees;
import com.obrelia.clovergo.domain.usecase.ValidateEmployeePin;
import com.obrelia.clovergo.domain.usecase.WasNFCWarningShown;
import com.obrelia.stubs.api.ApiState;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The employee, sign-in and session-merchant jobs. */
public class EmployeeJobsTest extends JobTestBase {

    /**
     * Id of the extra merchant that addSecondMerchant creates and links the seeded employee to.
     */
    private static final String MERCHANT2_ID = "MERCHANT02";

    /** The code of the domain error a job ends with. */
    private static String errorCode(Observable<?> job) {
        // Subscribes, waits up to 10 seconds for termination and casts the first error to the
        // domain Error; a job that succeeds or fails with another type makes the helper throw
        // instead of returning.
        return ((Error) job.test().awaitDone(10, TimeUnit.SECONDS).errors().get(0)).getCode();
    }

    private static String errorCode(Completable job) {
        // A Completable is converted to an Observable so it goes through the same error path.
        return errorCode(job.toObservable());
    }

    /** The session the full component has cached, as GetLoggedEmployee gives it. */
    private EmployeeMerchant session() {
        // blockingGet on the Maybe returns null when no session is cached, which changePinMerchant
        // asserts.
        return new GetLoggedEmployee(full.authenticationRepository()).getBlockingObservable().blockingGet();
    }

    /** A second merchant the seeded employee also works for. */
    private ApiState.Merchant addSecondMerchant() {
        // Callers change boardingStatus on the returned object to make later switches to this
        // merchant fail.
        ApiState.Merchant merchant = server.addMerchant(MERCHANT2_ID, "Second Shop", 4);
        merchant.features.add("tip_adjust");
        server.addEmployeeMerchant(EMPLOYEE_ID, MERCHANT2_ID, "MANAGER");
        return merchant;
    }

    @Test
    public void activateEmployee() {
        // blockingLast waits for the final emission, which carries the activated employee and its
        // merchant.
        EmployeeMerchant activated = new ActivateEmployee(full.authenticationRepository())
                .getObservable(EMAIL, PASSWORD, "device-1", "serial-1").blockingLast();
        assertEquals(EMPLOYEE_ID, activated.getEmployee().getId());
        assertEquals(MERCHANT_ID, activated.getMerchant().getId());
        assertTrue(activated.getEmployee().isPinSet());
        // Activation registers the device on the server with the serial passed in.
        assertEquals("serial-1", server.state().devices.values().iterator().next().serial);
    }

    @Test
    public void activateEmployeeErrors() {
        ActivateEmployee activate = new ActivateEmployee(full.authenticationRepository());
        // A malformed email fails as invalid_email and a wrong password as invalid_credentials.
        assertEquals("invalid_email", errorCode(activate.getObservable("not-an-email", PASSWORD, "d", "s")));
        assertEquals("invalid_credentials", errorCode(activate.getObservable(EMAIL, "wrong", "d", "s")));
    }

    @Test
    public void activateSetPinAndValidatePinWithAppKey() {
        // CallHome runs first so the application's key info, expiring later than now, is present
        // for the PIN jobs that follow.
        Application application = new CallHome(full.applicationRepository()).getObservable(new EnvironmentInfo(
                "model", "app", "1.0", "carrier", "15", "Android", "127.0.0.1", null, null)).blockingFirst();
        assertTrue(application.getKeyInfo().getExpirationDate() > System.currentTimeMillis());
        // EMPLOYEE02 gets null in the fifth slot, where switchActiveEmployee passes 4321;
        // SetEmployeePin then stores 9876 for it at MERCHANT_ID on the server.
        server.addEmployee("EMPLOYEE02", "Nina New", "new@example.com", "password2", null, MERCHANT_ID, "EMPLOYEE");
        new ActivateEmployee(full.authenticationRepository())
                .getObservable("new@example.com", "password2", "device-1", "serial-1").blockingLast();
        new SetEmployeePin(full.authenticationRepository()).getObservable("9876").blockingFirst();
        assertEquals("9876", server.state().employees.get("EMPLOYEE02").pins.get(MERCHANT_ID));
        // ValidateEmployeePin completes only if 9876 now matches.
        new ValidateEmployeePin(full.authenticationRepository()).getObservable("9876").blockingAwait();
    }

    @Test
    public void setEmployeePin() {
        server.addEmployee("EMPLOYEE02", "Nina New", "new@example.com", "password2", null, MERCHANT_ID, "EMPLOYEE");
        new ActivateEmployee(full.authenticationRepository())
                .getObservable("new@example.com", "password2", "device-1", "serial-1").blockingLast();
        EmployeeMerchant set = new SetEmployeePin(full.authenticationRepository()).getObservable("9876").blockingFirst();
        assertTrue(set.getEmployee().isPinSet());
        assertEquals("9876", server.state().employees.get("EMPLOYEE02").pins.get(MERCHANT_ID));
        // Signing in with the new PIN selects the new employee rather than the seeded one.
        EmployeeMerchant signedIn = new AuthenticateEmployee(full.authenticationRepository())
                .getObservable("9876", false, null, null).blockingFirst();
        assertEquals("EMPLOYEE02", signedIn.getEmployee().getId());
    }

    @Test
    public void setEmployeePinWithoutPinTokenDeactivates() {
        server.addEmployee("EMPLOYEE02", "Nina New", "new@example.com", "password2", null, MERCHANT_ID, "EMPLOYEE");
        new ActivateEmployee(full.authenticationRepository())
                .getObservable("new@example.com", "password2", "device-1", "serial-1").blockingLast();
        // As after a restart: the activated employee is on the device, its PIN token is not.
        full.cacheUtil().evictFromCache("employee_merchant");
        // Without the token the PIN can't be set, and GetAllEmployees then failing with
        // no_employee_sign_in shows that no one remains signed in.
        assertEquals("no_pin_token", errorCode(new SetEmployeePin(full.authenticationRepository()).getObservable("9876")));
        assertEquals("no_employee_sign_in", errorCode(new GetAllEmployees(full.authenticationRepository()).getObservable()));
    }

    @Test
    public void setEmployeePinWithNoEmployeeWithoutPin() {
        signIn();
        // The seeded employee already has a PIN, so SetEmployeePin has nobody to act on.
        assertEquals("no_employee_to_set_passcode",
                errorCode(new SetEmployeePin(full.authenticationRepository()).getObservable("9876")));
    }

    @Test
    public void authenticateEmployee() {
        EmployeeMerchant signedIn = signIn();
        assertEquals(EMPLOYEE_ID, signedIn.getEmployee().getId());
        // The session token handed back is the only session the server holds.
        assertEquals(signedIn.getEmployee().getSessionToken(), server.state().sessions.keySet().iterator().next());
        // Only the first sign-in after activation needs the setup.
        assertTrue(signedIn.isNeedsSetup());
        assertFalse(new AuthenticateEmployee(full.authenticationRepository())
                .getObservable(PIN, false, null, null).blockingFirst().isNeedsSetup());
    }

    @Test
    public void authenticateEmployeeWithWrongPin() {
        new ActivateEmployee(full.authenticationRepository())
                .getObservable(EMAIL, PASSWORD, "device-1", "serial-1").blockingLast();
        // A PIN that doesn't match after activation fails with invalid_pin.
        assertEquals("invalid_pin", errorCode(new AuthenticateEmployee(full.authenticationRepository())
                .getObservable("0000", false, null, null)));
    }

    @Test
    public void authenticateEmployeeAtAnotherPinMerchant() {
        addSecondMerchant();
        new ActivateEmployee(full.authenticationRepository())
                .getObservable(EMAIL, PASSWORD, "device-1", "serial-1").blockingLast();
        // The PIN merchant was changed elsewhere after this device was activated.
        server.state().employees.get(EMPLOYEE_ID).pinMerchantId = MERCHANT2_ID;
        Throwable error = new AuthenticateEmployee(full.authenticationRepository())
                .getObservable(PIN, false, null, null).test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        // The error is an EmployeeLoginError that also carries the id and name of the merchant now
        // holding the PIN.
        assertEquals("pin_merchant_mismatch", ((EmployeeLoginError) error).getCode());
        assertEquals(MERCHANT2_ID, ((EmployeeLoginError) error).getMerchantId());
        assertEquals("Second Shop", ((EmployeeLoginError) error).getMerchantName());
    }

    @Test
    public void validateEmployeePin() {
        ValidateEmployeePin validate = new ValidateEmployeePin(full.authenticationRepository());
        // Validation needs a signed-in employee; after sign-in a correct PIN completes, which
        // blockingGet shows as null, and 0000 fails.
        assertEquals("no_employee_logged_in", errorCode(validate.getObservable(PIN)));
        signIn();
        assertNull(validate.getObservable(PIN).blockingGet());
        assertEquals("invalid_pin", errorCode(validate.getObservable("0000")));
    }

    @Test
    public void getLoggedEmployeeAndLogoutEmployee() {
        GetLoggedEmployee logged = new GetLoggedEmployee(full.authenticationRepository());
        // Nothing is cached before sign-in, and LogoutEmployee fails rather than completing.
        assertTrue(logged.getBlockingObservable().isEmpty().blockingGet());
        assertEquals("no_employee_logged_in", errorCode(new LogoutEmployee(full.authenticationRepository()).getObservable()));
        EmployeeMerchant signedIn = signIn();
        assertEquals(signedIn.getEmployee().getSessionToken(),
                logged.getBlockingObservable().blockingGet().getEmployee().getSessionToken());
        new LogoutEmployee(full.authenticationRepository()).getObservable().blockingAwait();
        // Logout ends the session on the server as well as clearing the cached one.
        assertTrue(server.state().sessions.isEmpty());
        assertTrue(logged.getBlockingObservable().isEmpty().blockingGet());
    }

    @Test
    public void getAllEmployees() {
        signIn();
        List<EmployeeMerchant> employees = new GetAllEmployees(full.authenticationRepository())
                .getObservable().toList().blockingGet();
        // The list holds just the one signed-in employee, flagged as logged in.
        assertEquals(1, employees.size());
        assertEquals(EMAIL, employees.get(0).getEmployee().getEmail());
        assertTrue(employees.get(0).getEmployee().isLoggedIn());
    }

    @Test
    public void switchActiveEmployee() {
        server.addEmployee("EMPLOYEE02", "Sam Second", "sam@example.com", "password2", "4321", MERCHANT_ID, "EMPLOYEE");
        ActivateEmployee activate = new ActivateEmployee(full.authenticationRepository());
        activate.getObservable(EMAIL, PASSWORD, "device-1", "serial-1").blockingLast();
        // Both employees are activated on the same device, the second one last.
        activate.getObservable("sam@example.com", "password2", "device-1", "serial-1").blockingLast();
        // The id is passed lowercased and still resolves to EMPLOYEE_ID; the PIN sign-in that
        // follows then signs that employee in.
        EmployeeMerchant switched = new SwitchActiveEmployee(full.authenticationRepository())
                .getObservable(EMPLOYEE_ID.toLowerCase()).blockingFirst();
        assertEquals(EMPLOYEE_ID, switched.getEmployee().getId());
        EmployeeMerchant signedIn = new AuthenticateEmployee(full.authenticationRepository())
                .getObservable(PIN, false, null, null).blockingFirst();
        assertEquals(EMPLOYEE_ID, signedIn.getEmployee().getId());
    }

    @Test
    public void getEulaAndAcceptEula() {
        ApiState.Employee employee = server.state().employees.get(EMPLOYEE_ID);
        // Giving the seeded employee a EULA id and version makes GetEula return an unaccepted EULA
        // after sign-in.
        employee.eulaId = "EULA7";
        employee.eulaVersion = "7";
        signIn();
        Eula eula = new GetEula(full.authenticationRepository()).getBlockingObservable().blockingGet();
        assertEquals("EULA7", eula.getId());
        assertFalse(eula.isAccepted());
        AcceptEula accept = new AcceptEula(full.employeeRepository());
        // AcceptEula emits a value containing the EULA id and marks it accepted on the server; the
        // Eula fetched earlier is expected to read accepted too, and a second accept fails.
        assertTrue(accept.getObservable().blockingFirst().contains("EULA7"));
        assertTrue(employee.eulaAccepted);
        assertTrue(eula.isAccepted());
        assertEquals("eula_already_accepted", errorCode(accept.getObservable()));
    }

    @Test
    public void acceptEulaErrors() {
        AcceptEula accept = new AcceptEula(full.employeeRepository());
        // The login check comes before the EULA check: with nobody signed in the code is
        // no_employee_logged_in, and a signed-in employee without a EULA gets no_eula.
        assertEquals("no_employee_logged_in", errorCode(accept.getObservable()));
        signIn();
        assertEquals("no_eula", errorCode(accept.getObservable()));
    }

    @Test
    public void getMerchants() {
        addSecondMerchant();
        signIn();
        GetMerchants getMerchants = new GetMerchants(full.employeeRepository());
        List<EmployeeMerchant> merchants = getMerchants.getObservable(false).toList().blockingGet();
        assertEquals(2, merchants.size());
        // The PIN merchant is listed first and flagged, followed by the second shop.
        assertEquals(MERCHANT_ID, merchants.get(0).getMerchant().getId());
        assertTrue(merchants.get(0).isPinMerchant());
        assertEquals("Second Shop", merchants.get(1).getMerchant().getName());
        // Once fetched, the stored merchants are served until a refresh is forced.
        server.addMerchant("MERCHANT03", "Third Shop", 4);
        server.addEmployeeMerchant(EMPLOYEE_ID, "MERCHANT03", "MANAGER");
        assertEquals(2, getMerchants.getObservable(false).toList().blockingGet().size());
        // Passing true forces the refresh and picks up MERCHANT03.
        assertEquals(3, getMerchants.getObservable(true).toList().blockingGet().size());
    }

    @Test
    public void merchantJobsNeedLogin() {
        assertEquals("no_employee_logged_in", errorCode(new GetMerchants(full.employeeRepository()).getObservable(true)));
        assertEquals("no_employee_logged_in", errorCode(new GetMerchantProperties(full.employeeRepository()).getObservable(MERCHANT_ID)));
        // ChangePinMerchant reports no_employee_login, a different code from the other five jobs.
        assertEquals("no_employee_login", errorCode(new ChangePinMerchant(full.employeeRepository()).getObservable(MERCHANT_ID)));
        assertEquals("no_employee_logged_in", errorCode(new ChangePrimaryMerchant(full.employeeRepository()).getObservable(MERCHANT_ID)));
        assertEquals("no_employee_logged_in", errorCode(new SwitchPrimaryMerchant(full.employeeRepository()).getObservable(MERCHANT_ID)));
        assertEquals("no_employee_logged_in", errorCode(new SwitchSessionMerchant(full.employeeRepository()).getObservable(MERCHANT_ID)));
    }

    @Test
    public void getMerchantProperties() {
        ApiState.Merchant seeded = server.state().merchants.get(MERCHANT_ID);
        // Properties are seeded on the server before sign-in; the address is already in the
        // session after sign-in, and the session's MCC is checked only after GetMerchantProperties
        // has run.
        seeded.mccCode = "5812";
        seeded.planType = "PAYMENTS";
        seeded.address = JsonNodeFactory.instance.objectNode().put("address_line1", "1 Main St").put("city", "Springfield");
        signIn();
        assertEquals("Springfield", session().getMerchant().getMerchantAddress().getCity());
        EmployeeMerchant properties = new GetMerchantProperties(full.employeeRepository())
                .getObservable(MERCHANT_ID).blockingFirst();
        assertEquals("5812", properties.getMerchant().getMccCode());
        assertEquals("PAYMENTS", properties.getMerchant().getMerchantPlan().getType());
        assertEquals("1 Main St", properties.getMerchant().getMerchantAddress().getStreetAddressLine1());
        // The signed-in employee's role is expected to allow adding a custom item.
        assertTrue(properties.getMerchant().getRoleBasedPermissions().canAddCustomItem());
        assertEquals("5812", session().getMerchant().getMccCode());
        addSecondMerchant();
        // Fetching another merchant's properties leaves the session's merchant where it was.
        new GetMerchantProperties(full.employeeRepository()).getObservable(MERCHANT2_ID).blockingFirst();
        assertEquals(MERCHANT_ID, session().getMerchant().getId());
    }

    @Test
    public void changePinMerchantToTheCurrentOne() {
        signIn();
        // The merchant list is loaded before choosing, as in changePinMerchant.
        new GetMerchants(full.employeeRepository()).getObservable(true).blockingLast();
        new ChangePinMerchant(full.employeeRepository()).getObservable(MERCHANT_ID).blockingAwait();
        assertEquals(MERCHANT_ID, new AuthenticateEmployee(full.authenticationRepository())
                .getObservable(PIN, false, null, null).blockingFirst().getMerchant().getId());
    }

    @Test
    public void changePinMerchant() {
        addSecondMerchant();
        // A PIN for the second merchant is seeded so sign-in can succeed there once it becomes the
        // PIN merchant.
        server.state().employees.get(EMPLOYEE_ID).pins.put(MERCHANT2_ID, "5555");
        signIn();
        // The caller picks the merchant from the listed ones.
        new GetMerchants(full.employeeRepository()).getObservable(true).blockingLast();
        new ChangePinMerchant(full.employeeRepository()).getObservable(MERCHANT2_ID).blockingAwait();
        assertEquals(MERCHANT2_ID, server.state().employees.get(EMPLOYEE_ID).pinMerchantId);
        // Changing the PIN merchant also clears the cached session, so the next step signs in
        // again with the second merchant's PIN.
        assertNull(session());
        EmployeeMerchant signedIn = new AuthenticateEmployee(full.authenticationRepository())
                .getObservable("5555", false, null, null).blockingFirst();
        assertEquals(MERCHANT2_ID, signedIn.getMerchant().getId());
    }

    @Test
    public void changePrimaryMerchant() {
        addSecondMerchant();
        signIn();
        server.state().employees.get(EMPLOYEE_ID).pins.put(MERCHANT2_ID, "5555");
        // Unlike ChangePinMerchant, no merchant list is fetched first; the server's PIN merchant
        // still moves to MERCHANT02.
        new ChangePrimaryMerchant(full.employeeRepository()).getObservable(MERCHANT2_ID).blockingAwait();
        assertEquals(MERCHANT2_ID, server.state().employees.get(EMPLOYEE_ID).pinMerchantId);
        EmployeeMerchant signedIn = new AuthenticateEmployee(full.authenticationRepository())
                .getObservable("5555", false, null, null).blockingFirst();
        assertEquals(MERCHANT2_ID, signedIn.getMerchant().getId());
    }

    @Test
    public void changePrimaryMerchantRefusesPendingMerchant() {
        addSecondMerchant().boardingStatus = "Pending";
        signIn();
        // The refusal's error code is the merchant's boarding status, Pending, and the PIN
        // merchant stays unchanged.
        assertEquals("Pending", errorCode(new ChangePrimaryMerchant(full.employeeRepository()).getObservable(MERCHANT2_ID)));
        assertEquals(MERCHANT_ID, server.state().employees.get(EMPLOYEE_ID).pinMerchantId);
    }

    @Test
    public void switchPrimaryMerchant() {
        addSecondMerchant();
        signIn();
        // Both switch jobs return the new merchant and move the cached session to it.
        Merchant merchant = new SwitchPrimaryMerchant(full.employeeRepository()).getObservable(MERCHANT2_ID).blockingFirst();
        assertEquals("Second Shop", merchant.getName());
        assertEquals(MERCHANT2_ID, session().getMerchant().getId());
    }

    @Test
    public void switchSessionMerchant() {
        addSecondMerchant();
        signIn();
        Merchant merchant = new SwitchSessionMerchant(full.employeeRepository()).getObservable(MERCHANT2_ID).blockingFirst();
        assertEquals("Second Shop", merchant.getName());
        assertEquals(MERCHANT2_ID, session().getMerchant().getId());
    }

    @Test
    public void switchSessionMerchantRefusesDeclinedMerchant() {
        addSecondMerchant().boardingStatus = "DECLINED";
        signIn();
        // A DECLINED merchant is refused with its status as the code, and the session stays on
        // MERCHANT_ID.
        assertEquals("DECLINED", errorCode(new SwitchSessionMerchant(full.employeeRepository()).getObservable(MERCHANT2_ID)));
        assertEquals(MERCHANT_ID, session().getMerchant().getId());
    }

    @Test
    public void getSDKMerchantsInfo() {
        EmployeeMerchant info = sdkSignIn();
        assertEquals(MERCHANT_ID, info.getMerchant().getId());
        assertEquals("Corner Shop", info.getMerchant().getName());
        // The SDK path also brings the merchant's key info.
        assertNotNull(info.getMerchant().getKeyInfo());
    }

    @Test
    public void getSDKMerchantsInfoWithUnknownToken() {
        // Removing the access token from the server makes the lookup fail; it is put back later to
        // show the same job instance then succeeds.
        String[] access = server.state().accessTokens.remove(ACCESS_TOKEN);
        GetSDKMerchantsInfo info = new GetSDKMerchantsInfo(sdk.employeeRepository());
        assertEquals("invalid_access_token", errorCode(info.getCachedObservable()));
        // Even after the failure the cache holds an EmployeeMerchant, but its merchant has no id.
        assertNull(((EmployeeMerchant) sdk.cacheUtil().retrieveFromCache("employee_merchant")).getMerchant().getId());
        server.state().accessTokens.put(ACCESS_TOKEN, access);
        assertEquals(MERCHANT_ID, info.getCachedObservable().blockingFirst().getMerchant().getId());
    }

    @Test
    public void getMerchantsInfoOAuth() {
        // No sign-in step comes first; the OAuth info is read straight through the sdk component.
        EmployeeMerchant info = new GetMerchantsInfoOAuth(sdk.employeeRepository()).getCachedObservable().blockingFirst();
        assertEquals(MERCHANT_ID, info.getMerchant().getId());
        assertEquals("Corner Shop", info.getMerchant().getName());
    }

    @Test
    public void wasNFCWarningShown() {
        // Subclassed inline with an empty body; the first check fails with nfc_warning_not_shown
        // and the second completes, so the first check leaves the warning recorded as shown.
        WasNFCWarningShown shown = new WasNFCWarningShown(sdk.employeeRepository()) { };
        assertEquals("nfc_warning_not_shown", errorCode(shown.getObservable()));
        shown.getObservable().blockingAwait();
    }

    @Test
    public void syncEmployees() {
        EmployeeMerchant session = signIn();
        // SyncEmployees goes through the merchant repository and returns the signed-in employee
        // with its merchant name filled in.
        List<EmployeeMerchant> synced = new SyncEmployees(full.merchantRepository()).getObservable().toList().blockingGet();
        assertEquals(1, synced.size());
        assertEquals(session.getEmployee().getId(), synced.get(0).getEmployee().getId());
        assertEquals("Corner Shop", synced.get(0).getMerchant().getName());
        assertTrue(synced.get(0).getEmployee().isLoggedIn());
    }
}
