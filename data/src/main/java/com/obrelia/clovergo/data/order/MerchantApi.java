/*
 * Wraps each MerchantService call for carbon copy contacts, taxes, employees, discounts,
 * inventory, tips and settings. Incoming response models become domain objects, and outgoing
 * domain data becomes request models. List responses are flattened so subscribers receive one
 * Observable item per domain object, while write calls return Completables that discard the
 * response body. Most calls read the device id from preferenceUtil when the method is invoked, so
 * both preferenceUtil and merchantService must be injected before any method runs. Every chain
 * ends in onErrorResumeNext through toErrorModel, which turns HTTP failures into the server's
 * error code and message when the body can be read.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.model.CarbonCopyRequestResponse;
import com.obrelia.clovergo.data.model.DiscountsResponse;
import com.obrelia.clovergo.data.model.EmployeesResponse;
import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.model.InventoryResponse;
import com.obrelia.clovergo.data.model.SettingsRequestResponse;
import com.obrelia.clovergo.data.model.TaxResponse;
import com.obrelia.clovergo.data.model.TipsResponse;
import com.obrelia.clovergo.data.model.UpdateTaxRateRequest;
import com.obrelia.clovergo.data.net.services.MerchantService;
import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.Category;
import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Eula;
import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tips;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Injected singleton that turns MerchantService responses into domain models. Every call
 * passes failures through toErrorModel, so subscribers receive the domain Error
 * instead of the raw exception.
 */
@Singleton
public class MerchantApi extends BaseRepository {
    /**
     * Synthetic category id and name used in getInventory to group items whose category list is
     * present but empty.
     */
    private static final String OTHER_CATEGORY_ID = "OTHER_CATEGORY_ID";
    private static final String OTHER_CATEGORY_NAME = "Other";

    /**
     * Filled by MerchantRepositoryMembersInjector or MerchantRemoteSourceFactory after the
     * constructor returns, so it is null until injection finishes.
     */
    @Inject protected MerchantService merchantService;

    @Inject public MerchantApi() { super(); }

    /**
     * Returns the list of carbon copy contacts
     * @param sessionToken Session token
     * @param merchantId Merchant Id
     */
    public Observable<CarbonCopyContact> getCarbonCopyContacts(String sessionToken,
                                                               String merchantId) {
        // Each contact entry in the response becomes one emitted CarbonCopyContact; a null contact
        // list completes without emitting anything.
        return merchantService.loadCarbonCopyContacts(sessionToken, merchantId)
                .<CarbonCopyContact>switchMap(carbonCopyRequestResponse -> observer -> {
                    // A hand-built ObservableSource has to call onSubscribe before onNext under
                    // the RxJava contract; an empty Disposable is enough because every emission
                    // happens synchronously inside this lambda.
                    observer.onSubscribe(Disposables.empty());
                    CarbonCopyContact carbonCopyContact = null;
                    if (carbonCopyRequestResponse.getContactReqResps() != null) {
                        for (CarbonCopyRequestResponse.ContactReqResp contactReqResp:carbonCopyRequestResponse.getContactReqResps()) {
                            // Maps the wire strings "phone" and "email" to the domain contact
                            // type.
                            switch (contactReqResp.getContactType()) {
                                case "phone":
                                    carbonCopyContact = new CarbonCopyContact(contactReqResp.getId(),
                                            CarbonCopyContact.CONTACT_TYPE.PHONE, contactReqResp.getContactValue());
                                    break;
                                case "email":
                                    carbonCopyContact = new CarbonCopyContact(contactReqResp.getId(),
                                            CarbonCopyContact.CONTACT_TYPE.EMAIL, contactReqResp.getContactValue());
                                    break;
                            }
                            observer.onNext(carbonCopyContact);
                        }
                    }

                    // Without this, the inner source never completes, so switchMap and the
                    // returned Observable would never complete either.
                    observer.onComplete();
                }).onErrorResumeNext((Function<Throwable, Observable<CarbonCopyContact>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Retrieve taxes information
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     */
    public Observable<TaxRate> getTaxes(String employeeId, String merchantId, String orderId) {
        // The device id is read from preferences each time this method is called, so a changed
        // value is picked up by the next call.
        return merchantService.loadTaxes(preferenceUtil.getStringValue("Device_ID"),
                employeeId, merchantId, orderId)
                .flatMap(taxResponses -> {
                    List<TaxRate> rates = new ArrayList<>();

                    for (TaxResponse taxResponse : taxResponses) {
                        // Rates arrive as integers and are divided by 100000.0, e.g. 825000
                        // becomes 8.25.
                        TaxRate taxRate = new TaxRate(taxResponse.getId(),
                                taxResponse.getName(), taxResponse.getRate()/100000.0,
                                taxResponse.isDefault());

                        rates.add(taxRate);
                    }

                    // fromIterable emits one TaxRate per response entry in response order; an
                    // empty response list gives an Observable that only completes.
                    return Observable.fromIterable(rates);
                }).onErrorResumeNext((Function<Throwable, Observable<TaxRate>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Returns the list of employees who are associated with the given executing device
     */
    public Observable<EmployeeMerchant> syncEmployees() {
        return merchantService.employees(preferenceUtil.getStringValue("Device_ID"),
                preferenceUtil.getStringValue("Device_ID"))
                .flatMap(employeesResponse -> {
                    List<EmployeeMerchant> employees = new ArrayList<>();

                    for (EmployeesResponse.EmployeeMerchantResponse merchantEmployee
                            : employeesResponse.getEmployeeResponses()) {
                        // Each response entry yields one Employee paired with its Merchant, and
                        // setPinSet(true) is applied to every employee built here.
                        Employee employee = Employee.createEmployee(merchantEmployee.getEmployeeResponse().getId());
                        employee.setName(merchantEmployee.getEmployeeResponse().getName());
                        employee.setEmail(merchantEmployee.getEmployeeResponse().getEmail());
                        employee.setPinSet(true);

                        // The EULA is optional; when the response has none, setEula is not called
                        // at all.
                        if (merchantEmployee.getEmployeeResponse().getEulaResponse() != null) {
                            EmployeesResponse.EmployeeMerchantResponse.EmployeeResponse.EulaResponse
                                    eulaResponse = merchantEmployee.getEmployeeResponse().getEulaResponse();
                            employee.setEula(new Eula(eulaResponse.getId(), eulaResponse.getUrl(),
                                    eulaResponse.getVersion(), eulaResponse.isAccepted()));
                        }

                        Merchant merchant = Merchant.createMerchant(merchantEmployee.getMerchantResponse().getId());
                        merchant.setName(merchantEmployee.getMerchantResponse().getName());
                        merchant.setPinLength(merchantEmployee.getMerchantResponse().getPinLength());

                        // The third argument is true for every pairing built by this method.
                        employees.add(EmployeeMerchant.createEmployeeMerchant(employee, merchant, true));
                    }

                    return Observable.fromIterable(employees);
                }).onErrorResumeNext((Function<Throwable, Observable<EmployeeMerchant>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Loads discounts along with their value type
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     */
    public Observable<Order.Discount> getDiscounts(String employeeId, String merchantId,
                                                   String orderId) {
        return merchantService.loadDiscounts(merchantId,
                preferenceUtil.getStringValue("Device_ID"), employeeId, merchantId, orderId)
                .flatMap(discountResponse -> {
                    List<Order.Discount> discountParcels = new ArrayList<>();

                    for (DiscountsResponse.Discount discount : discountResponse.getDiscounts()) {
                        // A positive percentage marks the discount as percent-based, and zero or
                        // less keeps AMOUNT; e.g. percentage 10 gives PERCENT, while percentage 0
                        // with amount 500 gives AMOUNT. Amount and percentage are both passed
                        // through unchanged either way.
                        Order.Discount.ValueType valueType = Order.Discount.ValueType.AMOUNT;
                        if (discount.getPercentage() > 0) {
                            valueType = Order.Discount.ValueType.PERCENT;
                        }

                        // Every discount loaded here is typed MERCHANT_CREATED_PRESET.
                        Order.Discount discountParcel = new Order.Discount(discount.getId(),
                                Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, discount.getName(),
                                valueType, discount.getAmount(), discount.getPercentage());

                        discountParcels.add(discountParcel);
                    }

                    return Observable.fromIterable(discountParcels);
                }).onErrorResumeNext((Function<Throwable, Observable<Order.Discount>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Retrieve all available inventory information
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     */
    public Observable<Catalog> getInventory(String employeeId, String merchantId, String orderId) {
        // Unlike the other loaders this uses map, so the whole response becomes a single Catalog
        // emission.
        return merchantService.loadInventory(preferenceUtil.getStringValue("Device_ID"),
                employeeId, merchantId, orderId)
                .map(inventoryResponse -> {
                    // Stays null rather than empty when no item carries a category list, so
                    // Catalog can be given a null category list.
                    List<Category> categories = null;
                    List<Inventory> items = new ArrayList<>();
                    // Items are grouped by CategoryResponse key, so two responses for the same
                    // category share one list only if CategoryResponse equals and hashCode treat
                    // them as equal.
                    Map<InventoryResponse.InventoryItemResponse.CategoryResponse, List<Inventory>>
                            mappedCategories = null;
                    for (InventoryResponse.InventoryItemResponse inventoryResponseItem
                            :inventoryResponse.getInventoryItemResponseItems()) {
                        // Price is divided by 100.0, e.g. 1250 becomes 12.5. The tax list starts
                        // empty and is replaced below when the item has tax rates.
                        Inventory item = new Inventory(inventoryResponseItem.getId(),
                                inventoryResponseItem.getName(),
                                inventoryResponseItem.getPrice()/100.0,
                                inventoryResponseItem.getPriceType(),
                                inventoryResponseItem.getStockCount(),
                                inventoryResponseItem.getAlternateName(),
                                inventoryResponseItem.getProductCode(),
                                inventoryResponseItem.getSku(), new ArrayList<>());

                        // An item with a null category list is still added to items but appears in
                        // no category.
                        if (inventoryResponseItem.getCategories() != null) {
                            if (mappedCategories == null) {
                                mappedCategories = new HashMap<>();
                            }
                            for (InventoryResponse.InventoryItemResponse.CategoryResponse
                                    categoryResponse : inventoryResponseItem.getCategories()) {
                                // A category's list is created the first time that category is
                                // seen, so an item listed under categories A and B is added to
                                // both lists.
                                if (mappedCategories.get(categoryResponse) == null) {
                                    mappedCategories.put(categoryResponse, new ArrayList<>());
                                }

                                mappedCategories.get(categoryResponse).add(item);
                            }

                            // Items without a category are grouped under a fallback category
                            if (inventoryResponseItem.getCategories().size() == 0) {
                                // A new key object is built for each uncategorised item; they fall
                                // into one Other group only when CategoryResponse equality treats
                                // these objects as the same key.
                                InventoryResponse.InventoryItemResponse.CategoryResponse otherCategory
                                        = new InventoryResponse.InventoryItemResponse.CategoryResponse();
                                otherCategory.setId(OTHER_CATEGORY_ID);
                                otherCategory.setName(OTHER_CATEGORY_NAME);

                                if (mappedCategories.get(otherCategory) == null) {
                                    mappedCategories.put(otherCategory, new ArrayList<>());
                                }

                                mappedCategories.get(otherCategory).add(item);
                            }
                        }

                        // Uses the same 100000 scaling as getTaxes. A null tax list leaves the
                        // empty list passed to the constructor.
                        if (inventoryResponseItem.getTaxRateResponses() != null) {
                            List<TaxRate> taxRates = new ArrayList<>();
                            for (InventoryResponse.InventoryItemResponse.TaxRateResponse
                                    taxRateResponse: inventoryResponseItem.getTaxRateResponses()) {
                                TaxRate taxRate = new TaxRate(taxRateResponse.getId(),
                                        taxRateResponse.getName(),
                                        taxRateResponse.getRate()/100000.0,
                                        taxRateResponse.isDefault());

                                taxRates.add(taxRate);
                            }

                            item.setInventoryTaxes(taxRates);
                        }

                        items.add(item);
                    }

                    if (mappedCategories != null) {
                        categories = new ArrayList<>();

                        // Keys come out in HashMap iteration order, so categories do not keep the
                        // order of the response.
                        for (InventoryResponse.InventoryItemResponse.CategoryResponse category :
                                mappedCategories.keySet()) {
                            Category catModel = new Category(category.getId(), category.getName(),
                                    mappedCategories.get(category));

                            categories.add(catModel);
                        }
                    }

                    // items keeps response order and holds every item, whether or not it has a
                    // category.
                    return new Catalog(items, categories);
                }).onErrorResumeNext((Function<Throwable, Observable<Catalog>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Returns all the required Tip amounts along with their percentage values for the executing device
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     */
    public Observable<Tips> getTips(String employeeId, String merchantId, String orderId) {
        return merchantService.loadTips(preferenceUtil.getStringValue("Device_ID"),
                employeeId, merchantId, orderId)
                .flatMap(tipsResponses -> {
                    List<Tips> tipsList = new ArrayList<>();

                    for (TipsResponse tipsResponse : tipsResponses) {
                        // The percentage is copied unchanged, unlike tax rates, which are
                        // rescaled.
                        Tips tips = new Tips(tipsResponse.getId(), tipsResponse.getName(),
                                tipsResponse.getPercentage());
                        tipsList.add(tips);
                    }

                    return Observable.fromIterable(tipsList);
                }).onErrorResumeNext((Function<Throwable, Observable<Tips>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Update existing carbon copy contacts
     * @param merchantId Merchant Id
     * @param sessionToken Session token
     * @param contactList List of contacts
     */
    public Completable updateCarbonCopyContacts(String merchantId, String sessionToken,
                                                List<CarbonCopyContact> contactList) {
        // Builds a full payload from contactList; a null list sends an empty contact list.
        CarbonCopyRequestResponse carbonCopyRequestResponse = new CarbonCopyRequestResponse();

        //noinspection Convert2Diamond
        List<CarbonCopyRequestResponse.ContactReqResp> contacts
                = new ArrayList<CarbonCopyRequestResponse.ContactReqResp>();
        if (contactList != null) {
            for (CarbonCopyContact carbonCopyContact : contactList) {
                String contactID = carbonCopyContact.getId();
                String contactValue = carbonCopyContact.getValue();

                CarbonCopyRequestResponse.ContactReqResp contactReqResp
                        = new CarbonCopyRequestResponse.ContactReqResp();
                contactReqResp.setId(contactID);

                // Any type other than EMAIL is sent as "phone".
                if (carbonCopyContact.getType() ==  CarbonCopyContact.CONTACT_TYPE.EMAIL) {
                    contactReqResp.setContactType("email");
                } else {
                    contactReqResp.setContactType("phone");
                }

                contactReqResp.setContactValue(contactValue);

                contacts.add(contactReqResp);
            }
        }

        carbonCopyRequestResponse.setContactReqResps(contacts);

        // Reuses the save path but drops the returned contacts, so callers only learn of success
        // or of the converted error.
        return saveOrUpdateContacts(merchantId, sessionToken, carbonCopyRequestResponse).ignoreElements();
    }

    /**
     * Returns the list of carbon-copy receipt contacts
     * @param merchantId Merchant Id
     * @param sessionToken Session token
     * @param emailContacts List of email contacts
     * @param phoneContacts List of phone contacts
     */
    public Observable<CarbonCopyContact> saveCarbonCopyContacts(String merchantId, String sessionToken,
                                                                List<String> emailContacts,
                                                                List<String> phoneContacts) {

        CarbonCopyRequestResponse carbonCopyRequestResponse = new CarbonCopyRequestResponse();

        List<CarbonCopyRequestResponse.ContactReqResp> contacts = new ArrayList<>();
        // Emails are added before phones, none of the entries carries an id, and a null list is
        // skipped.
        if (emailContacts != null) {
            for (String emailContact : emailContacts) {
                CarbonCopyRequestResponse.ContactReqResp contactReqResp = new CarbonCopyRequestResponse.ContactReqResp();
                contactReqResp.setContactType("email");
                contactReqResp.setContactValue(emailContact);

                contacts.add(contactReqResp);
            }
        }

        if (phoneContacts != null) {
            for (String phoneContact : phoneContacts) {
                CarbonCopyRequestResponse.ContactReqResp contactReqResp = new CarbonCopyRequestResponse.ContactReqResp();
                contactReqResp.setContactType("phone");
                contactReqResp.setContactValue(phoneContact);

                contacts.add(contactReqResp);
            }
        }

        carbonCopyRequestResponse.setContactReqResps(contacts);

        // Unlike updateCarbonCopyContacts, this keeps the response and emits each contact the
        // server returns.
        return saveOrUpdateContacts(merchantId, sessionToken, carbonCopyRequestResponse);
    }

    /**
     * Shared by save and update. It sends the payload, converts the returned contact list back
     * into domain contacts, and emits them one by one after the whole list is built.
     */
    private Observable<CarbonCopyContact> saveOrUpdateContacts(String merchantId,
                                                               String sessionToken,
                                                               CarbonCopyRequestResponse carbonCopyRequestResponse) {
        // The service takes sessionToken before merchantId. Both are Strings, so swapping them would
        // still compile.
        return merchantService.saveOrUpdateCarbonCopyContacts(sessionToken, merchantId,
                carbonCopyRequestResponse)
                .flatMap(requestResponse -> {
                    CarbonCopyContact carbonCopyContact = null;
                    List<CarbonCopyContact> carbonCopyContacts = new ArrayList<>();
                    for (CarbonCopyRequestResponse.ContactReqResp contactReqResp:requestResponse.getContactReqResps()) {
                        switch (contactReqResp.getContactType()) {
                            case "phone":
                                carbonCopyContact = new CarbonCopyContact(contactReqResp.getId(),
                                        CarbonCopyContact.CONTACT_TYPE.PHONE, contactReqResp.getContactValue());
                                break;
                            case "email":
                                carbonCopyContact = new CarbonCopyContact(contactReqResp.getId(),
                                        CarbonCopyContact.CONTACT_TYPE.EMAIL, contactReqResp.getContactValue());
                                break;
                        }

                        carbonCopyContacts.add(carbonCopyContact);
                    }

                    return Observable.fromIterable(carbonCopyContacts);
                }).onErrorResumeNext((Function<Throwable, Observable<CarbonCopyContact>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

    /**
     * Converts a failure into the domain error model, reading the server's error body for HTTP errors
     */
    private com.obrelia.clovergo.domain.model.Error toErrorModel(Throwable throwable) {
        // Always returns a populated Error and never rethrows, so the error path itself cannot
        // fail on an unreadable body.
        com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                // Creates a Jackson converter for each failure and reads the HTTP error body as
                // ErrorResponse to take the server's code and message.
                ErrorResponse errorResponse = (ErrorResponse) JacksonConverterFactory.create()
                        .responseBodyConverter(ErrorResponse.class, null, null)
                        .convert(httpException.response().errorBody());
                error.setCode(errorResponse.getCode());
                error.setMessage(errorResponse.getMessage());
            } catch (IOException e) {
                // If the body cannot be read, the HttpException message is used with the code
                // "unknown_error".
                error.setMessage(httpException.getMessage());
                error.setCode("unknown_error");
            }
        } else {
            // Non-HTTP failures, such as I/O errors that occur before any response arrives, keep
            // their own message under the code "unknown_error".
            error.setCode("unknown_error");
            error.setMessage(throwable.getMessage());
        }
        return error;
    }

    /**
     * Deletes existing carbon copy contacts
     * @param merchantId Merchant Id
     * @param sessionToken Session token
     * @param existingContacts Existing contacts
     */
    public Completable deleteCarbonCopyContacts(String merchantId, String sessionToken,
                                                List<CarbonCopyContact> existingContacts) {
        StringBuilder contactIds = new StringBuilder();
        for (CarbonCopyContact contact : existingContacts) {
            contactIds.append(",").append(contact.getId());
        }

        // This uses the same sessionToken-before-merchantId order as saveOrUpdateCarbonCopyContacts.
        return merchantService.deleteCarbonCopyContacts(sessionToken, merchantId, contactIds.toString())
                .ignoreElements().onErrorResumeNext(throwable -> Completable.error(toErrorModel(throwable)));
    }

    /**
     * Updates the merchant's default tax rate for a device
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param taxRateId Tax rate Id
     */
    public Completable updateDefaultTax(String employeeId, String merchantId, String taxRateId) {
        // The device id is sent twice, once inside the request body and once as the first service
        // argument.
        UpdateTaxRateRequest request = new UpdateTaxRateRequest();
        request.setDeviceId(preferenceUtil.getStringValue("Device_ID"));
        request.setEmployeeId(employeeId);
        request.setMerchantId(merchantId);
        request.setTaxRateId(taxRateId);

        return merchantService.setDefaultTaxRate(preferenceUtil.getStringValue("Device_ID"),
                request).ignoreElements()
                .onErrorResumeNext(throwable -> Completable.error(toErrorModel(throwable)));
    }

    /**
     * Sends carbon copy receipt
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     * @param paymentId Payment Id
     */
    public Completable sendCarbonCopyReceipt(String employeeId, String merchantId,
                                             String orderId, String paymentId) {
        Map<String, String> data = new HashMap<>();
        // Every receipt sent by this method is tagged with transaction_type "purchase".
        data.put("transaction_type", "purchase");

        return merchantService.sendCarbonCopyReceipt(preferenceUtil.getStringValue("Device_ID"),
                employeeId, merchantId, orderId, paymentId, data)
                .ignoreElements().onErrorResumeNext(throwable -> Completable.error(toErrorModel(throwable)));
    }

    /**
     * Saves settings information
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     * @param settings Settings information
     */
    public Completable saveSettings(String employeeId, String merchantId,
                                    String orderId, Settings settings) {
        // Flattens Settings into four name/value pairs, with booleans encoded as "1" or "0", the
        // same encoding getSettings decodes.
        SettingsRequestResponse settingsRequestResponse = new SettingsRequestResponse();

        List<SettingsRequestResponse.Setting> settingList = new ArrayList<>();
        SettingsRequestResponse.Setting setting = new SettingsRequestResponse.Setting();
        setting.setName("DEFAULT_PAYMENT_NOTE");
        setting.setValue(settings.getDefaultPaymentNote());

        settingList.add(setting);

        setting = new SettingsRequestResponse.Setting();
        setting.setName("PAYMENT_NOTE_INSTRUCTIONS");
        setting.setValue(settings.getDefaultPaymentNoteInstructions());

        settingList.add(setting);

        setting = new SettingsRequestResponse.Setting();
        setting.setName("PAYMENT_NOTE_REQUIRED");

        if (settings.isRequirePaymentNote()) {
            setting.setValue(String.valueOf(1));
        } else {
            setting.setValue(String.valueOf(0));
        }

        settingList.add(setting);

        setting = new SettingsRequestResponse.Setting();
        setting.setName("NAME_FOR_CUSTOM_ITEM_REQUIRED");

        if (settings.isRequireCustomItemName()) {
            setting.setValue(String.valueOf(1));
        } else {
            setting.setValue(String.valueOf(0));
        }

        settingList.add(setting);

        settingsRequestResponse.setSettings(settingList);

        // Failures are passed to the caller as the domain error model, as in the other calls.
        return merchantService.saveSettings(preferenceUtil.getStringValue("Device_ID"),
                employeeId, merchantId, orderId, settingsRequestResponse)
                .ignoreElements().onErrorResumeNext(throwable -> Completable.error(toErrorModel(throwable)));
    }

    /**
     * Retrieve settings information
     * @param employeeId Employee Id
     * @param merchantId Merchant Id
     * @param orderId Order Id
     */
    public Observable<Settings> getSettings(String employeeId, String merchantId, String orderId) {
        return merchantService.getSettings(
                preferenceUtil.getStringValue("Device_ID"), employeeId, merchantId, orderId)
                .map(requestResponse -> {
                    // These defaults apply when the server omits a setting: empty strings for both
                    // notes and false for both flags.
                    String defaultPaymentNote = "";
                    String paymentNoteInstructions = "";
                    boolean paymentNoteRequired = false;
                    boolean customItemRequired = false;
                    // Names it does not recognise are ignored, and if a name appears twice, the
                    // later value wins.
                    for (SettingsRequestResponse.Setting setting : requestResponse.getSettings()) {
                        if (setting.getName().equals("DEFAULT_PAYMENT_NOTE")) {
                            defaultPaymentNote = setting.getValue();
                        } else if (setting.getName().equals("PAYMENT_NOTE_INSTRUCTIONS")) {
                            paymentNoteInstructions = setting.getValue();
                        } else if (setting.getName().equals("PAYMENT_NOTE_REQUIRED")) {
                            // Only the exact string "1" counts as true; "0", "true" or any other
                            // value gives false.
                            paymentNoteRequired = setting.getValue().equals(String.valueOf(1));
                        } else if (setting.getName().equals("NAME_FOR_CUSTOM_ITEM_REQUIRED")) {
                            customItemRequired = setting.getValue().equals(String.valueOf(1));
                        }
                    }

                    // The constructor takes the custom item flag first, then the payment note
                    // flag, then the two note strings, which is not the order they are parsed in.
                    return new Settings(customItemRequired, paymentNoteRequired, defaultPaymentNote,
                            paymentNoteInstructions);
                }).onErrorResumeNext((Function<Throwable, Observable<Settings>>)
                        throwable -> Observable.error(toErrorModel(throwable)));
    }

}
