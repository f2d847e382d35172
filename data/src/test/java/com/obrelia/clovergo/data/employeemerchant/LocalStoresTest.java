/*
 * Exercises the local stores and the persistent cache as the Dagger factories wire them, all on
 * one Realm configuration. setUp wraps the configuration provider in DoubleCheck so every store
 * gets the same instance. It then hands the same cache, preferences and configuration providers to
 * each store factory. Each test runs with E1 signed in at pin merchant M1. It then checks what the
 * stores return after saves, replacements, pin moves, deletions and a failed cache write.
 */
package com.obrelia.clovergo.data.employeemerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.MigrationFactory;
import com.obrelia.clovergo.data.di.RealmConfigurationFactory;
import com.obrelia.clovergo.data.di.SharedPreferencesFactory;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PersistentCacheFactory;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.data.utils.PreferenceUtilFactory;
import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.Category;
import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.KeyValue;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tips;
import com.obrelia.clovergo.reader.model.ReaderCoreData;

import dagger.internal.DoubleCheck;

import io.reactivex.Observable;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local stores' rules, through the stores as the components build them on the Realm
 * configuration AppModule provides. Each test starts with an empty store.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    /**
     * Only the configuration is wrapped in DoubleCheck, not this provider. The cache tests call
     * get() again to act as a later session and reach earlier values only through restoreCache.
     */
    private Provider<PersistentCache> cache;
    private AuthenticationLocalSource authenticationStore;
    private EmployeeMerchantRepository employeeStore;
    private MerchantStore merchantStore;
    private ApplicationLocalSource applicationStore;
    private CardReaderLocalSource readerStore;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // Written before AppModule is built, because the store's key is derived from the Android
        // ID.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        AppModule appModule = new AppModule(application);
        // DoubleCheck makes this a single-instance provider, so the Realm configuration, and with
        // it the migration, is built once and shared by every store.
        Provider<RealmConfiguration> realmConfiguration = DoubleCheck.provider(
                RealmConfigurationFactory.create(appModule, MigrationFactory.create(appModule)));
        cache = PersistentCacheFactory.create(realmConfiguration);
        Provider<PreferenceUtil> preferences = PreferenceUtilFactory.create(SharedPreferencesFactory.create(appModule));
        authenticationStore = AuthenticationLocalSourceFactory.create(cache, preferences, realmConfiguration).get();
        employeeStore = EmployeeMerchantRepositoryFactory.create(cache, preferences, realmConfiguration).get();
        merchantStore = MerchantStoreFactory.create(cache, preferences, realmConfiguration).get();
        applicationStore = ApplicationLocalSourceFactory.create(cache, preferences, realmConfiguration).get();
        readerStore = CardReaderLocalSourceFactory.create(cache, preferences, realmConfiguration).get();
        // Every test starts from this sign-in: E1 active, with M1 as its pin merchant.
        authenticationStore.saveSignInEmployee(employeeMerchant("E1", "M1", true));
    }

    private static EmployeeMerchant employeeMerchant(String employeeId, String merchantId, boolean pinMerchant) {
        return EmployeeMerchant.createEmployeeMerchant(
                Employee.createEmployeeForSignIn(employeeId, "Ann", employeeId + "@example.com", true, true, null),
                Merchant.createMerchantForSignIn(merchantId, "Cafe " + merchantId, 4), pinMerchant);
    }

    /**
     * Blocks until the observable completes and keeps emission order, so list comparisons also
     * check the store's ordering.
     */
    private static <T> List<String> ids(Observable<T> items, Function<T, String> id) {
        return items.toList().blockingGet().stream().map(id).collect(Collectors.toList());
    }

    @Test
    public void employeeAndMerchantSavedThenFoundAgain() {
        // Adds a second link for E1, not as pin merchant, alongside the M1 link from setUp.
        employeeStore.saveEmployeeMerchant(employeeMerchant("E1", "M2", false));

        EmployeeMerchant found = employeeStore.getMerchantForEmployee("E1", "M1").blockingFirst();
        assertEquals("Ann", found.getEmployee().getName());
        assertEquals("Cafe M1", found.getMerchant().getName());
        assertEquals(4, found.getMerchant().getPinLength());
        assertTrue(found.isNeedsSetup());
        // Merchants come back in the order they were saved.
        assertEquals(Arrays.asList("M1", "M2"),
                ids(employeeStore.getMerchantsForEmployee("E1"), em -> em.getMerchant().getId()));
        // Only the pin merchant's link counts as signed in.
        assertEquals(Collections.singletonList("M1"),
                ids(authenticationStore.getAllActivatedEmployees(), em -> em.getMerchant().getId()));
        // An unknown employee gives an empty result rather than an error.
        assertTrue(employeeStore.getMerchantForEmployee("E2", "M1").isEmpty().blockingGet());
    }

    @Test
    public void pinMerchantAndActiveEmployeeMoved() {
        employeeStore.saveEmployeeMerchant(employeeMerchant("E1", "M2", false));
        // Moves the pin to M2 and sets its pin length to 6. blockingSingle fails if more than one
        // link, or none, is still activated, so M1 must have lost the pin.
        employeeStore.changePinMerchant("E1", "M2", 6);
        EmployeeMerchant pinMerchant = authenticationStore.getAllActivatedEmployees().blockingSingle();
        assertEquals("M2", pinMerchant.getMerchant().getId());
        assertEquals(6, pinMerchant.getMerchant().getPinLength());

        // Signing E2 in deactivates E1; removing E2 activates the first employee left.
        authenticationStore.saveSignInEmployee(employeeMerchant("E2", "M1", true));
        assertFalse(employeeStore.getMerchantForEmployee("E1", "M1").blockingFirst().getEmployee().isActive());
        // Removal is looked up by email, which employeeMerchant builds from the id.
        authenticationStore.removeEmployeeByEmail("E2@example.com").blockingAwait();
        assertTrue(employeeStore.getMerchantsForEmployee("E2").isEmpty().blockingGet());
        // E1 is the only employee left, so it is the one activated again.
        assertTrue(employeeStore.getMerchantForEmployee("E1", "M1").blockingFirst().getEmployee().isActive());
    }

    @Test
    public void merchantListsReplacedOnSave() {
        // Each setter replaces the merchant's whole list, so the T1 and T2 rates from the first
        // save must be gone.
        merchantStore.setTaxRates("M1", Arrays.asList(new TaxRate("T1", "City", 2.5, false),
                new TaxRate("T2", "State", 5, false)));
        merchantStore.setTaxRates("M1", Collections.singletonList(new TaxRate("T3", "County", 1, false)));
        // Takes both the employee and merchant ids, and the read below must show T3 flagged as the
        // default.
        merchantStore.updateDefaultTax("E1", "M1", "T3");
        List<TaxRate> taxRates = merchantStore.observeTaxRates("E1", "M1").toList().blockingGet();
        assertEquals("T3", taxRates.get(0).getId());
        assertTrue(taxRates.get(0).isDefaultTax());
        assertEquals(1, taxRates.size());

        merchantStore.setTips("M1", Arrays.asList(new Tips("P1", "Good", 15), new Tips("P2", "Great", 20)));
        merchantStore.setTips("M1", Collections.singletonList(new Tips("P3", "Best", 25)));
        // Tips follow the same replace-on-save rule as tax rates.
        assertEquals(Collections.singletonList("P3"), ids(merchantStore.observeTips("M1"), Tips::getId));

        merchantStore.setDiscounts("M1", Arrays.asList(discount("D1"), discount("D2")));
        merchantStore.setDiscounts("M1", Collections.singletonList(discount("D3")));
        // Discounts are replaced too, not merged by id.
        assertEquals(Collections.singletonList("D3"),
                ids(merchantStore.observeDiscounts("M1"), Order.Discount::getId));

        Inventory tea = new Inventory("I1", "Tea", 2.0, null);
        merchantStore.setCatalog("M1", Collections.singletonList(tea),
                Collections.singletonList(new Category("C1", "Drinks", Collections.singletonList(tea))));
        // Passing null categories clears the earlier Drinks category rather than keeping it, and
        // the inventory is replaced the same way.
        merchantStore.setCatalog("M1", Collections.singletonList(new Inventory("I2", "Cake", 3.5, null)), null);
        Catalog catalog = merchantStore.observeCatalog("M1").blockingFirst();
        assertEquals("I2", catalog.getInventoryList().get(0).getId());
        assertEquals(1, catalog.getInventoryList().size());
        assertNull(catalog.getCategoryList());
    }

    private static Order.Discount discount(String id) {
        return new Order.Discount(id, Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, "Staff",
                Order.Discount.ValueType.PERCENT, 0, 10);
    }

    @Test
    public void keyValuePairsKeptPerNamespace() {
        applicationStore.saveKeyValue("reader", new KeyValue("volume", 3)).blockingAwait();
        // Saving an existing key in the same namespace overwrites its value, so 3 becomes 7,
        // without adding a second entry.
        applicationStore.saveKeyValue("reader", new KeyValue("volume", 7)).blockingAwait();
        applicationStore.saveKeyValue("reader", new KeyValue("name", "front")).blockingAwait();
        applicationStore.saveKeyValue("printer", new KeyValue("volume", 1)).blockingAwait();

        assertEquals(7, applicationStore.getKeyValue("reader", "volume").blockingFirst().getIntValue());
        // A null key lists every key in the namespace, here in the order first saved, and leaves
        // out the printer entry.
        assertEquals(Arrays.asList("volume", "name"), ids(applicationStore.getKeyValue("reader", null), KeyValue::getKey));
        assertEquals(1, applicationStore.getKeyValue("printer", "volume").blockingFirst().getIntValue());
        // A namespace with nothing saved yields an empty result, not an error.
        assertTrue(applicationStore.getKeyValue("scanner", "volume").isEmpty().blockingGet());
    }

    @Test
    public void carbonCopyContactsDeletedById() {
        merchantStore.setCarbonCopyContacts("M1", Arrays.asList(contact("C1"), contact("C2"), contact("C3")));

        // Deletion matches by id alone, using fresh objects and no merchant id. C9 was never saved
        // and is skipped without error.
        merchantStore.deleteCarbonCopyContacts(Arrays.asList(contact("C2"), contact("C9")));
        assertEquals(Arrays.asList("C1", "C3"),
                ids(merchantStore.observeCarbonCopyContacts("M1"), CarbonCopyContact::getId));
        // No ids deletes nothing.
        merchantStore.deleteCarbonCopyContacts(Collections.emptyList());
        assertEquals(Arrays.asList("C1", "C3"),
                ids(merchantStore.observeCarbonCopyContacts("M1"), CarbonCopyContact::getId));
    }

    private static CarbonCopyContact contact(String id) {
        return new CarbonCopyContact(id, CarbonCopyContact.CONTACT_TYPE.EMAIL, id + "@example.com");
    }

    @Test
    public void readersKeptWhenReaderDataReplaced() {
        ReaderCoreData first = new ReaderCoreData();
        first.setAmountDOL(new ArrayList<>(Collections.singletonList("9F02")));
        first.setReaders(Collections.singletonList(reader("R1", true)));
        readerStore.saveCardReaderParams(first);
        ReaderCoreData second = new ReaderCoreData();
        second.setAmountDOL(new ArrayList<>(Collections.singletonList("9F03")));
        // The amountDOL of this second save replaces the first. The save carries no readers, yet
        // R1 must survive it.
        readerStore.saveCardReaderParams(second);

        ReaderCoreData loaded = readerStore.loadCardReaderParams().blockingFirst();
        assertEquals(Collections.singletonList("9F03"), loaded.getAmountDOL());
        assertEquals("R1", loaded.getReaders().get(0).getSerialNo());
        // R1 was saved with requireUpdate true, yet it reads as not updated until
        // markReaderUpdated is called.
        assertFalse(readerStore.isReaderUpdated("R1").blockingFirst());
        readerStore.markReaderUpdated("R1");
        // R2 was never saved, yet after marking it the check below reads it as updated.
        readerStore.markReaderUpdated("R2");
        assertTrue(readerStore.isReaderUpdated("R1").blockingFirst());
        assertTrue(readerStore.isReaderUpdated("R2").blockingFirst());
        // An unknown serial number fails with an Error whose code is no_reader_found, rather than
        // returning false.
        readerStore.isReaderUpdated("R9").test().assertError(e -> "no_reader_found".equals(((Error) e).getCode()));
    }

    private static ReaderCoreData.Readers reader(String serialNo, boolean requireUpdate) {
        ReaderCoreData.Readers reader = new ReaderCoreData.Readers();
        reader.setSerialNo(serialNo);
        reader.setRequireUpdate(requireUpdate);
        return reader;
    }

    @Test
    public void persistentCacheSavedAndRestored() {
        PersistentCache saved = cache.get();
        saved.storeInCache("order", "open order");
        // persistCache writes the in-memory entries to the store, and another instance sees them
        // only after restoreCache.
        saved.persistCache();

        PersistentCache restored = cache.get();
        restored.restoreCache();
        assertEquals("open order", restored.retrieveFromCache("order"));

        // Clears what was persisted, so a later restore finds no order entry.
        restored.clearPersistedCache();
        PersistentCache cleared = cache.get();
        cleared.restoreCache();
        assertNull(cleared.retrieveFromCache("order"));
    }

    @Test
    public void failedWriteLeavesStoreAsItWas() {
        PersistentCache saved = cache.get();
        saved.storeInCache("k1", "first");
        saved.persistCache();
        // "k1" is written again before "k2", which cannot be serialized, fails the write.
        saved.storeInCache("k1", "second");
        saved.storeInCache("k2", new Object());
        // This write fails on k2 without throwing to the test. The check below shows k1 still
        // holds "first", not "second", so the store keeps its earlier state instead of a partial
        // write.
        saved.persistCache();

        PersistentCache restored = cache.get();
        restored.restoreCache();
        assertEquals("first", restored.retrieveFromCache("k1"));
        // k2 never reached the store.
        assertNull(restored.retrieveFromCache("k2"));
    }
}
