/*
 * Runs the merchant jobs on the full component against the PaymentApiServer that JobTestBase
 * starts. Most tests seed the server, sign in, run a job, then change the server's live state
 * through seeded() to show whether the next read comes from the local store or from the server
 * again. A true argument or ResetUpdateDates makes the job fetch again. Writes are checked on the
 * server record and read back through the same jobs. Failure cases go through errorCode, which
 * gives a job's first error as its domain code.
 */
package com.obrelia.clovergo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tips;
import com.obrelia.clovergo.domain.repository.MerchantRepository;
import com.obrelia.clovergo.domain.usecase.CacheCurrentOrder;
import com.obrelia.clovergo.domain.usecase.DeleteCarbonCopyContacts;
import com.obrelia.clovergo.domain.usecase.GetAllEmployees;
import com.obrelia.clovergo.domain.usecase.GetCarbonCopyContacts;
import com.obrelia.clovergo.domain.usecase.GetCurrentOrder;
import com.obrelia.clovergo.domain.usecase.GetDiscounts;
import com.obrelia.clovergo.domain.usecase.GetInventory;
import com.obrelia.clovergo.domain.usecase.GetSettings;
import com.obrelia.clovergo.domain.usecase.GetTaxes;
import com.obrelia.clovergo.domain.usecase.GetTips;
import com.obrelia.clovergo.domain.usecase.MigrateApp;
import com.obrelia.clovergo.domain.usecase.ResetUpdateDates;
import com.obrelia.clovergo.domain.usecase.SaveCarbonCopyContacts;
import com.obrelia.clovergo.domain.usecase.SaveOrUpdateOpenOrder;
import com.obrelia.clovergo.domain.usecase.SaveSettings;
import com.obrelia.clovergo.domain.usecase.SaveTaxRate;
import com.obrelia.clovergo.domain.usecase.SendCarbonCopyReceipt;
import com.obrelia.clovergo.domain.usecase.UpdateCarbonCopyContacts;
import com.obrelia.stubs.api.ApiState;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Completable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The merchant's inventory, taxes, tips, discounts, settings and carbon-copy contacts, and the cached order. */
public class MerchantJobsTest extends JobTestBase {

    /**
     * Jobs built from separate calls still see one local store: reads after a first fetch are
     * served locally, as the tests below expect.
     */
    private MerchantRepository merchant() {
        return full.merchantRepository();
    }

    /**
     * Returns the server's live record for the seeded merchant; changing its collections changes
     * what later API calls see, which is how the tests tell local reads from server reads.
     */
    private ApiState.Merchant seeded() {
        return server.state().merchants.get(MERCHANT_ID);
    }

    /**
     * Waits up to ten seconds and returns the code of the first error, which must be the domain
     * Error type; a job that completes without error makes get(0) throw, so the test fails.
     */
    private static String errorCode(Completable job) {
        return ((Error) job.toObservable().test().awaitDone(10, TimeUnit.SECONDS).errors().get(0)).getCode();
    }

    /**
     * Collects every stored contact into one list; the index checks below rely on the order it
     * gives.
     */
    private List<CarbonCopyContact> contacts() {
        return new GetCarbonCopyContacts(merchant()).getObservable().toList().blockingGet();
    }

    @Test
    public void getInventory() {
        // The coffee carries TAX1 and the tea no tax; prices are given in cents, so 1999 reads
        // back as 19.99.
        server.addTaxRate(MERCHANT_ID, "TAX1", "City", 8.25, true);
        server.addInventoryItem(MERCHANT_ID, "ITEM1", "Coffee", 1999, "Drinks", "TAX1");
        server.addInventoryItem(MERCHANT_ID, "ITEM2", "Tea", 250, "Drinks");
        signIn();
        // The first item of the first emitted catalog is the coffee, with the 8.25 rate joined
        // from TAX1.
        Inventory item = new GetInventory(merchant()).getObservable(false).blockingFirst().getInventoryList().get(0);
        assertEquals(19.99, item.getPrice(), 0.0001);
        assertEquals(8.25, item.getInventoryTaxes().get(0).getRate(), 0.0001);

        // Fresh: the next read comes from the local store, not from the changed server.
        seeded().inventory.clear();
        // The server's inventory was cleared, yet the tax rate, the Drinks category and both of
        // its items still read back.
        Catalog stored = new GetInventory(merchant()).getObservable(false).blockingFirst();
        assertEquals(8.25, stored.getInventoryList().get(0).getInventoryTaxes().get(0).getRate(), 0.0001);
        assertEquals("Drinks", stored.getCategoryList().get(0).getName());
        assertEquals(2, stored.getCategoryList().get(0).getInventoryList().size());
        // true forces a fetch, which finds the cleared inventory and emits an empty catalog.
        assertEquals(0, new GetInventory(merchant()).getObservable(true).blockingFirst().getInventoryList().size());
        // After that fetch, a non-forced read emits no catalog at all, not an empty one.
        assertEquals(0, new GetInventory(merchant()).getObservable(false).toList().blockingGet().size());
    }

    @Test
    public void getTaxesThenSaveTaxRate() {
        // TAX1 is the default rate and TAX2 is not.
        server.addTaxRate(MERCHANT_ID, "TAX1", "City", 8.25, true);
        server.addTaxRate(MERCHANT_ID, "TAX2", "State", 6.5, false);
        signIn();
        // The test expects the rates in the order added: TAX1 at index 0, TAX2 at index 1.
        List<TaxRate> rates = new GetTaxes(merchant()).getObservable().toList().blockingGet();
        assertEquals(6.5, rates.get(1).getRate(), 0.0001);
        assertTrue(rates.get(0).isDefaultTax());

        // Making TAX2 the default sets isDefault on the server's second rate, and GetTaxes then
        // shows the flag moved from TAX1 to TAX2.
        new SaveTaxRate(merchant()).getObservable("TAX2").blockingAwait();
        assertTrue(seeded().taxRates.get(1).path("isDefault").asBoolean());
        rates = new GetTaxes(merchant()).getObservable().toList().blockingGet();
        assertFalse(rates.get(0).isDefaultTax());
        assertTrue(rates.get(1).isDefaultTax());
    }

    @Test
    public void getTipsThenResetUpdateDates() {
        // Added with the higher tip first, yet expected back as TIP10 then TIP20.
        server.addTip(MERCHANT_ID, "TIP20", "Great", 20);
        server.addTip(MERCHANT_ID, "TIP10", "Fair", 10);
        signIn();
        List<Tips> tips = new GetTips(merchant()).getObservable().toList().blockingGet();
        assertEquals(Arrays.asList("TIP10", "TIP20"), Arrays.asList(tips.get(0).getId(), tips.get(1).getId()));

        // A tip added after the first read is not seen at first: the next read still returns the
        // two stored tips, until ResetUpdateDates makes the read after it go to the server, where
        // TIP15 sits between the other two.
        server.addTip(MERCHANT_ID, "TIP15", "Good", 15);
        assertEquals(2, new GetTips(merchant()).getObservable().toList().blockingGet().size());
        new ResetUpdateDates(merchant()).getObservable().blockingAwait();
        tips = new GetTips(merchant()).getObservable().toList().blockingGet();
        assertEquals("TIP15", tips.get(1).getId());
    }

    @Test
    public void syncThatFindsNoTipsLeftEmptiesTheStoredTips() {
        server.addTip(MERCHANT_ID, "TIP10", "Fair", 10);
        signIn();
        // The first read stores TIP10 locally.
        new GetTips(merchant()).getObservable().blockingSubscribe();
        seeded().tips.clear();
        // With the server's tips cleared, resetting the update dates sends the next read to the
        // server, and its empty answer must empty the store too instead of leaving TIP10 behind.
        new ResetUpdateDates(merchant()).getObservable().blockingAwait();
        new GetTips(merchant()).getObservable().blockingSubscribe();
        assertEquals(0, new GetTips(merchant()).getObservable().toList().blockingGet().size());
    }

    @Test
    public void getDiscounts() {
        // DISC1 has a zero amount and 10 percent, DISC2 an amount of -2.5 and zero percent; the
        // test expects them typed PERCENT and AMOUNT.
        server.addDiscount(MERCHANT_ID, "DISC1", "Staff", 0, 10);
        server.addDiscount(MERCHANT_ID, "DISC2", "Coupon", -2.5, 0);
        signIn();
        List<Order.Discount> discounts = new GetDiscounts(merchant()).getObservable(false).toList().blockingGet();
        assertEquals(Order.Discount.ValueType.PERCENT, discounts.get(0).getValueType());
        assertEquals(Order.Discount.ValueType.AMOUNT, discounts.get(1).getValueType());

        // With the server's discounts cleared, a non-forced read still returns the stored Coupon.
        seeded().discounts.clear();
        assertEquals("Coupon", new GetDiscounts(merchant()).getObservable(false).toList().blockingGet().get(1).getName());
    }

    @Test
    public void saveSettingsThenGetSettings() {
        signIn();
        // The first flag maps to requiring a custom item name, which the server stores as
        // NAME_FOR_CUSTOM_ITEM_REQUIRED set to "1".
        new SaveSettings(merchant()).getObservable(new Settings(true, false, "Table", "Say the table")).blockingAwait();
        assertEquals("1", seeded().settings.get("NAME_FOR_CUSTOM_ITEM_REQUIRED"));

        Settings stored = new GetSettings(merchant()).getObservable(false).blockingFirst();
        assertEquals("Table", stored.getDefaultPaymentNote());
        assertTrue(stored.isRequireCustomItemName());
        // A server-side change to PAYMENT_NOTE_REQUIRED is read back through a forced read.
        seeded().settings.put("PAYMENT_NOTE_REQUIRED", "1");
        assertTrue(new GetSettings(merchant()).getObservable(true).blockingFirst().isRequirePaymentNote());
    }

    @Test
    public void getCarbonCopyContacts() {
        // The server keeps contacts as JSON with contact_type and contact_value; "phone" maps to
        // CONTACT_TYPE.PHONE.
        seeded().contacts.put("CC1", new ObjectMapper().createObjectNode().put("id", "CC1")
                .put("contact_type", "phone").put("contact_value", "5550100"));
        signIn();
        assertEquals(CarbonCopyContact.CONTACT_TYPE.PHONE, contacts().get(0).getType());

        // Fresh: the next read comes from the local store.
        seeded().contacts.clear();
        assertEquals("5550100", contacts().get(0).getValue());
    }

    @Test
    public void saveUpdateDeleteCarbonCopyContacts() {
        signIn();
        // One email and one phone create two server contacts; the returned list has the email
        // first, and the stored list has the phone second.
        List<CarbonCopyContact> saved = new SaveCarbonCopyContacts(merchant())
                .getObservable(Collections.singletonList("cc@example.com"), Collections.singletonList("5550100"))
                .toList().blockingGet();
        assertEquals(2, seeded().contacts.size());
        assertEquals(CarbonCopyContact.CONTACT_TYPE.PHONE, contacts().get(1).getType());

        CarbonCopyContact email = saved.get(0);
        // Updates the email contact by its id, keeping its type; the server's contact_value then
        // holds the new address.
        new UpdateCarbonCopyContacts(merchant()).getObservable(Collections.singletonList(
                new CarbonCopyContact(email.getId(), email.getType(), "books@example.com"))).blockingAwait();
        assertEquals("books@example.com", seeded().contacts.get(email.getId()).path("contact_value").asText());

        // Deletes the phone contact, leaving only the updated email, both on the server and in the
        // store.
        new DeleteCarbonCopyContacts(merchant()).getObservable(Collections.singletonList(saved.get(1))).blockingAwait();
        assertEquals(1, seeded().contacts.size());
        List<CarbonCopyContact> left = contacts();
        assertEquals(1, left.size());
        assertEquals("books@example.com", left.get(0).getValue());
    }

    @Test
    public void sendCarbonCopyReceipt() {
        signIn();
        // Only an email is given, with null for phones, so the receipt below goes to that one
        // address.
        new SaveCarbonCopyContacts(merchant()).getObservable(Collections.singletonList("cc@example.com"), null)
                .blockingSubscribe();
        Order order = new Order();
        order.addCustomItem(new Order.CustomItem("Tea", 3.0, 1, null));
        // The order is saved first so that the receipt has an order id to name.
        String orderId = new SaveOrUpdateOpenOrder(full.orderRepository()).getObservable(order).blockingFirst().getId();

        new SendCarbonCopyReceipt(merchant()).getObservable(orderId).blockingAwait();
        assertEquals("cc@example.com", server.state().receipts.get(0).path("email").asText());
        assertEquals(orderId, server.state().receipts.get(0).path("orderId").asText());
    }

    @Test
    public void migrateApp() {
        signIn();
        // signIn's activation registered one device on the server; its id is reused as the legacy
        // stored device id.
        String deviceId = server.state().devices.keySet().iterator().next();
        server.addEmployee("EMPLOYEE02", "Sam Staff", "staff@example.com", PASSWORD, "5678", MERCHANT_ID, "EMPLOYEE");
        // Activates EMPLOYEE02 on that device on the server so that the migration can find it.
        server.state().devices.get(deviceId).activations.add(new String[]{"EMPLOYEE02", MERCHANT_ID});
        // Writes the legacy preference keys that MigrateApp is expected to move: afterwards the
        // device id sits under Device_ID, PrefDeviceId is gone and EMPLOYEE02 is among the stored
        // employees.
        SharedPreferences preferences = context.getSharedPreferences(
                "com.obrelia.clover.clogo.preference_name", Context.MODE_PRIVATE);
        preferences.edit().putString("PrefDeviceId", deviceId).putString("PrefEmployeeId", "EMPLOYEE02").commit();

        new MigrateApp(merchant()).getObservable().blockingAwait();
        assertEquals(deviceId, preferences.getString("Device_ID", null));
        assertNull(preferences.getString("PrefDeviceId", null));
        List<String> employees = new GetAllEmployees(full.authenticationRepository()).getObservable()
                .map(employeeMerchant -> employeeMerchant.getEmployee().getId()).toList().blockingGet();
        assertTrue(employees.toString(), employees.contains("EMPLOYEE02"));
    }

    @Test
    public void cacheCurrentOrderThenGetCurrentOrder() {
        // Runs without signIn: before anything is cached, the job emits nothing.
        assertTrue(new GetCurrentOrder(merchant()).getBlockingObservable().isEmpty().blockingGet());
        Order order = new Order();
        order.addCustomItem(new Order.CustomItem("Tea", 3.0, 1, null));
        new CacheCurrentOrder(merchant()).getBlockingObservable(order).blockingGet();
        // assertSame: the cached order comes back as the same instance, not a copy.
        assertSame(order, new GetCurrentOrder(merchant()).getBlockingObservable().blockingGet());
    }

    @Test
    public void merchantJobsNeedASignedInEmployee() {
        // No signIn here; ignoreElements turns the Observable job into a Completable for
        // errorCode.
        assertEquals("no_employee_logged_in", errorCode(new GetInventory(merchant()).getObservable(false).ignoreElements()));
        assertEquals("no_employee_logged_in", errorCode(new SaveTaxRate(merchant()).getObservable("TAX1")));
    }

    @Test
    public void carbonCopyJobsRejectEmptyInput() {
        signIn();
        // An empty list, a null list and two null lists are each rejected with no_data.
        assertEquals("no_data", errorCode(new UpdateCarbonCopyContacts(merchant()).getObservable(Collections.emptyList())));
        assertEquals("no_data", errorCode(new DeleteCarbonCopyContacts(merchant()).getObservable(null)));
        assertEquals("no_data", errorCode(new SaveCarbonCopyContacts(merchant()).getObservable(null, null).ignoreElements()));
    }
}
