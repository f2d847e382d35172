package com.obrelia.clovergo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;

import org.junit.Test;

public class SignInJobsTest extends JobTestBase {

    @Test
    public void authenticateEmployee() {
        EmployeeMerchant signedIn = signIn();
        assertEquals(EMPLOYEE_ID, signedIn.getEmployee().getId());
        assertNotNull(signedIn.getEmployee().getSessionToken());
    }

    @Test
    public void getSDKMerchantsInfo() {
        EmployeeMerchant info = sdkSignIn();
        assertEquals(MERCHANT_ID, info.getMerchant().getId());
    }
}
