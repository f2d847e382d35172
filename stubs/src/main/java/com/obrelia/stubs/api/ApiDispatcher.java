// Stand-in for the payment API server: routes each request by method and path and computes the answer from the request and the state.
package com.obrelia.stubs.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import com.obrelia.stubs.api.ApiState.Device;
import com.obrelia.stubs.api.ApiState.Employee;
import com.obrelia.stubs.api.ApiState.LineItem;
import com.obrelia.stubs.api.ApiState.Merchant;
import com.obrelia.stubs.api.ApiState.Order;
import com.obrelia.stubs.api.ApiState.Payment;
import com.obrelia.stubs.api.ApiState.Refund;
import com.obrelia.stubs.api.ApiState.Session;

/**
 * Errors are answered as {"code", "message"} with a 4xx status, the body every remote source
 * parses. Money on the wire is in cents, except where the client reads it without converting
 * (order details and preset discounts), where it is in currency units.
 */
public class ApiDispatcher extends Dispatcher {

    private final ApiState state;
    private final String baseUrl;

    public ApiDispatcher(ApiState state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
    }

    /** An error answer. */
    static class ApiError extends RuntimeException {
        final int status;
        final String code;
        final ObjectNode extra = ApiState.MAPPER.createObjectNode();

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: method, path segments below the prefix, headers and JSON body. */
    private static class Req {
        final RecordedRequest raw;
        final String method;
        final List<String> segs;
        final JsonNode body;

        Req(RecordedRequest raw, String method, List<String> segs, JsonNode body) {
            this.raw = raw;
            this.method = method;
            this.segs = segs;
            this.body = body;
        }

        boolean is(String method, String pattern) {
            String[] parts = pattern.split("/");
            if (!this.method.equals(method) || parts.length != segs.size()) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (!parts[i].equals("*") && !parts[i].equals(segs.get(i))) {
                    return false;
                }
            }
            return true;
        }

        String seg(int i) {
            return segs.get(i);
        }

        String header(String name) {
            return raw.getHeader(name);
        }
    }

    /** Who a request acts for: from its session token, or from an SDK access token. */
    private static class Ctx {
        final Employee employee;
        final Merchant merchant;
        final String deviceId;

        Ctx(Employee employee, Merchant merchant, String deviceId) {
            this.employee = employee;
            this.merchant = merchant;
            this.deviceId = deviceId;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            synchronized (state) {
                return route(request);
            }
        } catch (ApiError e) {
            ObjectNode body = e.extra.deepCopy().put("code", e.code).put("message", e.getMessage());
            return json(e.status, body);
        } catch (Exception e) {
            return json(400, obj().put("code", "bad_request").put("message", String.valueOf(e.getMessage())));
        }
    }

    private MockResponse route(RecordedRequest request) throws Exception {
        List<String> segs = new ArrayList<>(request.getRequestUrl().pathSegments());
        if (segs.isEmpty() || !segs.get(0).equals("api")) {
            throw new ApiError(404, "not_found", "No such resource");
        }
        segs.remove(0);
        String method = request.getMethod();
        String text = request.getBody().readUtf8();
        checkApp(request, method, text);
        JsonNode body = text.trim().isEmpty() ? obj() : ApiState.MAPPER.readTree(text);
        Req r = new Req(request, method, segs, body);

        if (r.is("POST", "beacon")) return beacon(r);
        if (r.is("POST", "orders/close_out")) return closeOut();
        if (r.is("POST", "devices/metrix")) return threatMetrix(r);
        if (r.is("POST", "devices/activate")) return activate(r);
        if (r.is("PUT", "employees/email")) return createPin(r);
        if (r.is("POST", "sessions/validate")) return validatePin(r);
        if (r.is("POST", "sessions")) return login(r);
        if (r.is("DELETE", "sessions/*")) return logout(r);
        if (r.is("POST", "refdata")) return referenceData(r);
        if (r.is("POST", "refdata/reader")) return saveReader(r);
        if (r.is("POST", "transactions/signature/*")) return signature(r);
        if (r.is("POST", "transactions/send_receipt/*")) return sendReceipt(r);
        if (r.is("POST", "transactions/send_carbon_copy_receipt/*")) return sendCarbonCopyReceipt(r);
        if (r.is("PUT", "employees/change_pin_merchant")) return changePinMerchant(r);
        if (r.is("PUT", "employees/update_merchant_tax_rates")) return setDefaultTax(r);
        if (r.is("PUT", "employees/*/eula/*")) return acceptEula(r);
        if (r.is("GET", "employees/*/merchants/basics")) return merchantsOfEmployee(r);
        if (r.is("GET", "merchants/current/info")) return sdkMerchantInfo(r);
        if (r.is("GET", "merchants/current/tip_suggestions")) return json(200, list(auth(r).merchant.tips));
        if (r.is("GET", "merchants/current/tax_rates")) return json(200, list(auth(r).merchant.taxRates));
        if (r.is("GET", "merchants/current/inventory")) return inventory(r);
        if (r.is("POST", "merchants/current/admin_controls")) return saveSettings(r);
        if (r.is("GET", "merchants/current/admin_controls")) return settings(auth(r).merchant);
        if (r.is("GET", "merchants/*/detailed_info")) return merchantDetails(r);
        if (r.is("GET", "merchants/*/discounts")) return discounts(r);
        if (r.is("GET", "merchants/*/contacts")) return contacts(pathMerchant(r, r.seg(1)));
        if (r.is("DELETE", "merchants/*/contacts")) return deleteContacts(r);
        if (r.is("POST", "merchants/*/contacts")) return saveContacts(r);
        if (r.is("GET", "devices/*/activations")) return activations(r);
        if (r.is("POST", "transactions/search")) return search(r);
        if (r.is("POST", "transactions/order")) return saveOpenOrder(r, null);
        if (r.is("PUT", "transactions/order/rename/*")) return renameOpenOrder(r);
        if (r.is("PUT", "transactions/order/*")) return saveOpenOrder(r, r.seg(2));
        if (r.is("GET", "transactions/order/*")) return orderDetails(r);
        if (r.is("DELETE", "orders/*")) return deleteOpenOrder(r);
        if (r.is("GET", "transactions/external/*")) return externalPayments(r);
        if (r.is("POST", "transactions/add_tip/*")) return addTip(r);
        if (r.is("POST", "transactions")) return createTransaction(r);
        if (r.is("POST", "transactions/*")) {
            switch (String.valueOf(text(body, "transaction_type"))) {
                case "capture": return capture(r);
                case "void": return voidPayment(r);
                case "refund_multi": return refundOrder(r);
                case "refund": return refundPayment(r);
                default: throw new ApiError(400, "invalid_transaction_type", "Unknown transaction type");
            }
        }
        throw new ApiError(404, "not_found", "No such resource");
    }

    // --- checks ---

    /** The app key from the four key headers must be known, and POST/PUT must be signed with its secret. */
    private void checkApp(RecordedRequest request, String method, String body) throws Exception {
        String[] names = {"X-Clover-Language", "X-Clover-FeatureSet", "X-Clover-Profile", "X-Clover-SubType"};
        StringBuilder key64 = new StringBuilder();
        for (String name : names) {
            if (request.getHeader(name) == null) {
                throw new ApiError(401, "invalid_api_key", "Missing API key");
            }
            key64.append(request.getHeader(name));
        }
        String apiKey = new String(Base64.getMimeDecoder().decode(key64.toString()), StandardCharsets.UTF_8);
        String secret = state.apps.get(apiKey);
        if (secret == null) {
            throw new ApiError(401, "invalid_api_key", "Unknown API key");
        }
        if (method.equals("POST") || method.equals("PUT")) {
            String nonce = request.getHeader("nonce");
            String timestamp = request.getHeader("timestamp");
            if (nonce == null || timestamp == null
                    || !ApiState.sign(apiKey, secret, timestamp, nonce, body).equals(request.getHeader("Authorization"))) {
                throw new ApiError(401, "invalid_signature", "Request signature does not match");
            }
            if (!state.nonces.add(nonce)) {
                throw new ApiError(401, "replayed_request", "Request was already received");
            }
        }
    }

    /** The session of a signed-in employee, matching the identity headers, or an SDK access token. */
    private Ctx auth(Req r) {
        String device = r.header("X-Clover-Device-Id");
        String employeeId = r.header("X-Clover-Employee-Id");
        String merchantId = r.header("X-Clover-Merchant-Id");
        String token = r.header("X-Clover-Session-Token");
        if (token != null) {
            Session session = state.sessions.get(token);
            if (session == null) {
                throw new ApiError(401, "invalid_session", "Session expired, please login");
            }
            if ((device != null && !device.equals(session.deviceId))
                    || (employeeId != null && !employeeId.equals(session.employeeId))) {
                throw new ApiError(401, "invalid_session", "Session does not belong to this device or employee");
            }
            Employee employee = state.employees.get(session.employeeId);
            String current = merchantId != null ? merchantId : session.merchantId;
            if (!employee.roles.containsKey(current)) {
                throw new ApiError(403, "merchant_access_denied", "Employee has no access to this merchant");
            }
            return new Ctx(employee, state.merchants.get(current), session.deviceId);
        }
        String[] access = r.header("X-Clover-Access-Token") == null ? null
                : state.accessTokens.get(r.header("X-Clover-Access-Token"));
        if (access == null) {
            throw new ApiError(401, "invalid_session", "Please login");
        }
        if (merchantId != null && !merchantId.equals(access[1])) {
            throw new ApiError(403, "merchant_access_denied", "Access token is not valid for this merchant");
        }
        return new Ctx(state.employees.get(access[0]), state.merchants.get(access[1]), device);
    }

    /** A merchant named in the path, which the signed-in employee must belong to. */
    private Merchant pathMerchant(Req r, String merchantId) {
        Ctx ctx = auth(r);
        if (ctx.employee == null || !ctx.employee.roles.containsKey(merchantId)) {
            throw new ApiError(403, "merchant_access_denied", "Employee has no access to this merchant");
        }
        return state.merchants.get(merchantId);
    }

    private Device device(String deviceId) {
        Device device = deviceId == null ? null : state.devices.get(deviceId);
        if (device == null) {
            throw new ApiError(401, "device_not_activated", "Device is not activated");
        }
        return device;
    }

    private Employee employee(String employeeId) {
        Employee employee = employeeId == null ? null : state.employees.get(employeeId);
        if (employee == null) {
            throw new ApiError(404, "employee_not_found", "Employee not found");
        }
        return employee;
    }

    private Order order(Ctx ctx, String orderId) {
        Order order = state.orders.get(orderId);
        if (order == null || !order.merchantId.equals(ctx.merchant.id)) {
            throw new ApiError(404, "order_not_found", "Order not found");
        }
        return order;
    }

    private Payment payment(Ctx ctx, String paymentId) {
        Payment payment = state.payments.get(paymentId);
        if (payment == null || !state.orders.get(payment.orderId).merchantId.equals(ctx.merchant.id)) {
            throw new ApiError(404, "payment_not_found", "Payment not found");
        }
        return payment;
    }

    // --- application ---

    private MockResponse beacon(Req r) {
        state.beacons.add(r.body);
        ObjectNode out = obj();
        out.put("currentVersion", state.currentVersion != null ? state.currentVersion : r.header("X-Clover-App-Version"));
        out.put("url", baseUrl);
        out.put("sessionToken_type", "fixed");
        out.put("allowDiscount", state.allowDiscounts);
        ObjectNode urls = out.putObject("appurls");
        for (String page : new String[]{"learnmore", "forgot", "faq", "signup", "privacy", "cloverurl", "receipturl",
                "faq350", "faq450", "learnMoreAtSignup"}) {
            urls.put(page, baseUrl + "pages/" + page);
        }
        urls.put("supportphone", state.supportPhone);
        urls.put("appleRetailsupportphone", state.supportPhone);
        ArrayNode extensions = out.putArray("emailExtensions");
        state.emailExtensions.forEach(extensions::add);
        out.put("inactivityTimeout", state.inactivityTimeout);
        out.put("tmOrgId", state.tmOrgId);
        out.putObject("rsaCert").putObject("loginFeature").put("key", ApiState.publicKey(state.loginKey))
                .put("expiration", String.valueOf(state.loginKeyExpiration));
        ArrayNode ranges = out.putObject("valueLink").putArray("range");
        state.valueLinkRanges.forEach(ranges::add);
        return json(200, out);
    }

    private MockResponse closeOut() {
        state.closeOuts++;
        return json(200, obj().put("message", "Batch closed"));
    }

    private MockResponse threatMetrix(Req r) {
        if (text(r.body, "tm_session_id") == null) {
            throw new ApiError(400, "invalid_request", "tm_session_id is required");
        }
        state.profiles.add(r.body);
        return json(200, obj());
    }

    // --- authentication ---

    private MockResponse activate(Req r) throws Exception {
        JsonNode in = r.body;
        String password = text(in, "password");
        if (password != null && in.path("is_encrypted").asBoolean()) {
            password = state.decryptLogin(password);
        }
        Device device = text(in, "device_id") == null ? null : state.devices.get(text(in, "device_id"));
        Employee employee = state.employeeByEmail(text(in, "email"));
        if (employee == null || !employee.password.equals(password)) {
            ApiError error = new ApiError(401, "invalid_credentials", "Invalid email or password");
            if (device != null) {
                error.extra.putObject("device").put("id", device.id);
            }
            throw error;
        }
        if (device == null) {
            device = new Device(state.newId("DEV"));
            state.devices.put(device.id, device);
        }
        device.model = text(in, "device_model");
        device.serial = text(in, "device_serial_no");
        Merchant merchant = state.merchants.get(employee.pinMerchantId);
        if (!device.isActivated(employee.id)) {
            device.activations.add(new String[]{employee.id, merchant.id});
        }
        boolean hasPin = employee.pins.containsKey(merchant.id);
        if (!hasPin) {
            employee.pinSetToken = ApiState.randomHex(16);
            employee.pinSetTokenExpiry = System.currentTimeMillis() + 3600 * 1000;
        }
        ObjectNode out = obj().put("device_id", device.id);
        employeeNode(out.putObject("employee"), employee).put("has_pin", hasPin)
                .put("pin_set_token", hasPin ? null : employee.pinSetToken);
        merchantBasics(out.putObject("merchant"), merchant);
        return json(200, out);
    }

    private MockResponse createPin(Req r) throws Exception {
        JsonNode in = r.body;
        Employee employee = state.employeeByEmail(text(in, "email"));
        if (employee == null) {
            throw new ApiError(404, "employee_not_found", "Employee not found");
        }
        if (employee.pinSetToken == null || text(in, "pin_token") == null) {
            throw new ApiError(400, "no_pin_token", "No PIN token for this employee");
        }
        if (!employee.pinSetToken.equals(text(in, "pin_token")) || System.currentTimeMillis() > employee.pinSetTokenExpiry) {
            throw new ApiError(401, "pin_token_expired", "PIN token expired");
        }
        String pin = pin(in);
        Merchant merchant = state.merchants.get(employee.pinMerchantId);
        if (pin == null || !pin.matches("\\d+") || pin.length() != merchant.pinLength) {
            throw new ApiError(400, "invalid_pin", "PIN must have " + merchant.pinLength + " digits");
        }
        employee.pins.put(merchant.id, pin);
        employee.pinSetToken = null;
        return json(200, obj().put("pin", pin).put("pin_merchant_id", merchant.id));
    }

    private MockResponse login(Req r) throws Exception {
        JsonNode in = r.body;
        Device device = device(r.header("X-Clover-Device-Id"));
        Employee employee = employee(r.header("X-Clover-Employee-Id"));
        String merchantId = text(in, "pin_merchant_id");
        if (!device.isActivated(employee.id) || !employee.roles.containsKey(merchantId)) {
            throw new ApiError(401, "employee_not_activated", "Employee is not activated on this device");
        }
        if (!merchantId.equals(employee.pinMerchantId)) {
            Merchant pinMerchant = state.merchants.get(employee.pinMerchantId);
            ApiError error = new ApiError(401, "pin_merchant_mismatch", "PIN belongs to " + pinMerchant.name);
            error.extra.putObject("merchant").put("id", pinMerchant.id).put("name", pinMerchant.name)
                    .put("pin_length", pinMerchant.pinLength);
            throw error;
        }
        String pin = employee.pins.get(merchantId);
        String sent = text(in, "pin");
        if (pin == null || sent == null
                || !(sent.equals(pin) || (in.path("is_hashed").asBoolean() && sent.equalsIgnoreCase(sha256Hex(pin))))) {
            throw new ApiError(401, "invalid_pin", "Invalid PIN");
        }
        Session session = new Session(ApiState.randomHex(24), device.id, employee.id, merchantId);
        state.sessions.put(session.token, session);
        Merchant merchant = state.merchants.get(merchantId);
        ObjectNode out = obj().put("session_token", session.token);
        employeeNode(out.putObject("employee"), employee);
        merchantProfile(out.putObject("merchant"), merchant).remove("key_info");
        out.putObject("employee_merchant").put("role", employee.roles.get(merchantId));
        permissions(out.putObject("role_based_permissions"), employee.roles.get(merchantId));
        keyInfo(out.putObject("key_info"), merchant);
        return json(200, out);
    }

    private MockResponse logout(Req r) {
        Session session = state.sessions.get(String.valueOf(r.header("X-Clover-Session-Token")));
        if (session == null || !session.deviceId.equals(r.seg(1))) {
            throw new ApiError(401, "invalid_session", "No such session on this device");
        }
        state.sessions.remove(session.token);
        return json(200, obj());
    }

    private MockResponse validatePin(Req r) throws Exception {
        Device device = device(r.header("X-Clover-Device-Id"));
        Employee employee = employee(r.header("X-Clover-Employee-Id"));
        String pin = employee.pins.get(employee.pinMerchantId);
        if (!device.isActivated(employee.id) || pin == null || !pin.equals(pin(r.body))) {
            throw new ApiError(401, "invalid_pin", "Invalid PIN");
        }
        return json(200, obj().put("pin_valid", true).put("employee_id", employee.id)
                .put("employee_email", employee.email).put("employee_name", employee.name));
    }

    private String pin(JsonNode in) throws Exception {
        String pin = text(in, "pin");
        return pin != null && in.path("is_encrypted").asBoolean() ? state.decryptLogin(pin) : pin;
    }

    // --- card reader ---

    /** Reference data is for the app; a device id, when sent, must be a known device. */
    private MockResponse referenceData(Req r) {
        if (r.header("X-Clover-Device-Id") != null) {
            device(r.header("X-Clover-Device-Id"));
        }
        ObjectNode out = state.referenceData.deepCopy();
        ArrayNode readers = out.putArray("readers");
        for (JsonNode serial : r.body.path("readers")) {
            readers.addObject().put("serialNo", serial.asText())
                    .put("emv_need_update", state.readers.getOrDefault(serial.asText(), false) ? "no" : "yes")
                    .put("transaction_counter", "0");
        }
        return json(200, out);
    }

    private MockResponse saveReader(Req r) {
        if (r.header("X-Clover-Device-Id") != null) {
            device(r.header("X-Clover-Device-Id"));
        }
        String serial = r.header("X-Clover-Device-SerialNo");
        if (serial == null || !"ACTIVE".equals(text(r.body, "status"))) {
            throw new ApiError(400, "invalid_request", "Reader serial and ACTIVE status are required");
        }
        state.readers.put(serial, true);
        return json(200, obj());
    }

    // --- customer ---

    private MockResponse signature(Req r) {
        Payment payment = payment(auth(r), r.seg(2));
        if (!r.body.path("signature").path("strokes").isArray()) {
            throw new ApiError(400, "invalid_signature", "Signature strokes are required");
        }
        payment.signature = r.body.path("signature");
        if (r.body.path("tip").asLong() > 0) {
            payment.tipAmount = r.body.path("tip").asLong();
        }
        return json(200, obj());
    }

    private MockResponse sendReceipt(Req r) {
        Order order = order(auth(r), r.seg(2));
        String email = text(r.body, "email");
        String phone = text(r.body, "phone");
        if (email == null && phone == null) {
            throw new ApiError(400, "invalid_request", "Email or phone is required");
        }
        state.receipts.add(obj().put("orderId", order.id).put("email", email).put("phone", phone));
        return json(200, obj());
    }

    private MockResponse sendCarbonCopyReceipt(Req r) {
        Ctx ctx = auth(r);
        Order order = order(ctx, r.seg(2));
        for (ObjectNode contact : ctx.merchant.contacts.values()) {
            state.receipts.add(obj().put("orderId", order.id).put(contact.path("contact_type").asText(),
                    contact.path("contact_value").asText()).put("carbonCopy", true));
        }
        return json(200, obj());
    }

    // --- employee ---

    private MockResponse acceptEula(Req r) {
        Employee employee = employee(r.seg(1));
        if (!employee.id.equals(r.header("X-Clover-Employee-Id"))) {
            throw new ApiError(403, "forbidden", "Employee header does not match");
        }
        if (employee.eulaId == null || !employee.eulaId.equals(r.seg(3))) {
            throw new ApiError(404, "eula_not_found", "EULA not found");
        }
        employee.eulaAccepted = true;
        return json(200, obj().put("message", "EULA " + employee.eulaId + " accepted"));
    }

    private MockResponse changePinMerchant(Req r) {
        device(r.header("X-Clover-Device-Id"));
        Employee employee = employee(text(r.body, "employee_id"));
        String merchantId = text(r.body, "pin_merchant_id");
        if (!employee.roles.containsKey(merchantId)) {
            throw new ApiError(403, "merchant_access_denied", "Employee has no access to this merchant");
        }
        employee.pinMerchantId = merchantId;
        Merchant merchant = state.merchants.get(merchantId);
        return json(200, obj().put("employee_id", employee.id).put("pin_merchant_id", merchantId)
                .put("pin_length", merchant.pinLength).put("employee_has_pin", employee.pins.containsKey(merchantId))
                .put("message", "PIN merchant changed to " + merchant.name));
    }

    private MockResponse merchantsOfEmployee(Req r) {
        Ctx ctx = auth(r);
        if (!ctx.employee.id.equals(r.seg(1))) {
            throw new ApiError(403, "forbidden", "Session does not belong to this employee");
        }
        ObjectNode out = obj();
        ArrayNode merchants = out.putArray("merchants");
        for (Map.Entry<String, String> role : ctx.employee.roles.entrySet()) {
            ObjectNode entry = merchants.addObject();
            merchantBasics(entry.putObject("merchant"), state.merchants.get(role.getKey()));
            entry.putObject("employee_merchant").put("pin_merchant", role.getKey().equals(ctx.employee.pinMerchantId))
                    .put("role", role.getValue());
        }
        return json(200, out);
    }

    private MockResponse merchantDetails(Req r) {
        Merchant merchant = pathMerchant(r, r.seg(1));
        ObjectNode out = obj();
        merchantProfile(out.putObject("merchant"), merchant);
        permissions(out.putObject("role_based_permissions"), auth(r).employee.roles.get(merchant.id));
        return json(200, out);
    }

    private MockResponse sdkMerchantInfo(Req r) {
        String[] access = r.header("X-Clover-Access-Token") == null ? null
                : state.accessTokens.get(r.header("X-Clover-Access-Token"));
        if (access == null) {
            throw new ApiError(401, "invalid_access_token", "Unknown access token");
        }
        Merchant merchant = state.merchants.get(access[1]);
        ObjectNode out = obj();
        ObjectNode node = out.putObject("merchant").put("id", merchant.id).put("name", merchant.name);
        ArrayNode features = node.putArray("features");
        merchant.features.forEach(features::add);
        keyInfo(node.putObject("key_info"), merchant);
        return json(200, out);
    }

    private ObjectNode employeeNode(ObjectNode node, Employee employee) {
        node.put("id", employee.id).put("name", employee.name).put("email", employee.email);
        if (employee.eulaId != null) {
            node.putObject("eula").put("id", employee.eulaId).put("url", employee.eulaUrl)
                    .put("version", employee.eulaVersion).put("accepted", employee.eulaAccepted);
        }
        return node;
    }

    private ObjectNode merchantBasics(ObjectNode node, Merchant merchant) {
        return node.put("id", merchant.id).put("name", merchant.name).put("pin_length", merchant.pinLength)
                .put("partner_id", merchant.partnerId);
    }

    private ObjectNode merchantProfile(ObjectNode node, Merchant merchant) {
        merchantBasics(node, merchant).put("mcc_code", merchant.mccCode).put("support_phone", merchant.supportPhone);
        // No features key for a merchant without any: the client stores an absent list, not an empty one.
        if (!merchant.features.isEmpty()) {
            ArrayNode features = node.putArray("features");
            merchant.features.forEach(features::add);
        }
        if (merchant.address != null) {
            node.set("address", merchant.address.deepCopy());
        }
        if (merchant.planType != null) {
            node.putObject("plan").put("type", merchant.planType);
        }
        if (merchant.boardingStatus != null) {
            node.putObject("boarding_info").put("status", merchant.boardingStatus)
                    .put("title", merchant.boardingTitle).put("description", merchant.boardingDescription);
        }
        keyInfo(node.putObject("key_info"), merchant);
        return node;
    }

    private void keyInfo(ObjectNode node, Merchant merchant) {
        node.put("key", ApiState.publicKey(merchant.key)).put("mid", merchant.mid);
    }

    /** Owners, admins and managers may change items and discounts; other roles may not. */
    private void permissions(ObjectNode node, String role) {
        boolean manager = role != null && (role.equalsIgnoreCase("OWNER") || role.equalsIgnoreCase("ADMIN")
                || role.equalsIgnoreCase("MANAGER"));
        node.put("add_custom_discount", manager).put("edit_order_discount", manager)
                .put("add_custom_item", manager).put("edit_item_discount", manager);
    }

    // --- merchant ---

    private MockResponse inventory(Req r) {
        Merchant merchant = auth(r).merchant;
        ObjectNode out = obj();
        ArrayNode items = out.putArray("items");
        for (ObjectNode stored : merchant.inventory) {
            ObjectNode item = stored.deepCopy();
            item.remove("taxRateIds");
            item.set("taxRates", taxRatesOf(merchant, stored));
            items.add(item);
        }
        return json(200, out);
    }

    private ArrayNode taxRatesOf(Merchant merchant, JsonNode item) {
        ArrayNode taxRates = ApiState.MAPPER.createArrayNode();
        for (JsonNode id : item.path("taxRateIds")) {
            if (merchant.taxRate(id.asText()) != null) {
                taxRates.add(merchant.taxRate(id.asText()).deepCopy());
            }
        }
        return taxRates;
    }

    private MockResponse activations(Req r) {
        if (!r.seg(1).equals(r.header("X-Clover-Device-Id"))) {
            throw new ApiError(403, "forbidden", "Device header does not match");
        }
        ObjectNode out = obj();
        ArrayNode employees = out.putArray("employees");
        for (String[] activation : device(r.seg(1)).activations) {
            ObjectNode entry = employees.addObject();
            employeeNode(entry.putObject("employee"), state.employees.get(activation[0]));
            Merchant merchant = state.merchants.get(activation[1]);
            entry.putObject("merchant").put("id", merchant.id).put("name", merchant.name)
                    .put("pin_length", merchant.pinLength);
        }
        return json(200, out);
    }

    private MockResponse setDefaultTax(Req r) {
        Device device = device(r.header("X-Clover-Device-Id"));
        Employee employee = employee(text(r.body, "employee_id"));
        Merchant merchant = state.merchants.get(String.valueOf(text(r.body, "merchant_id")));
        if (!device.isActivated(employee.id) || merchant == null || !employee.roles.containsKey(merchant.id)) {
            throw new ApiError(403, "merchant_access_denied", "Employee has no access to this merchant");
        }
        ObjectNode chosen = merchant.taxRate(text(r.body, "tax_rate_id"));
        if (chosen == null) {
            throw new ApiError(404, "tax_rate_not_found", "Tax rate not found");
        }
        for (ObjectNode taxRate : merchant.taxRates) {
            taxRate.put("isDefault", taxRate == chosen);
        }
        return json(200, obj().put("message", "Default tax rate updated").put("tax_rate_id", chosen.path("id").asText()));
    }

    private MockResponse discounts(Req r) {
        Ctx ctx = auth(r);
        if (!ctx.merchant.id.equals(r.seg(1))) {
            throw new ApiError(403, "merchant_access_denied", "Merchant does not match");
        }
        ObjectNode out = obj();
        out.set("discounts", list(ctx.merchant.discounts));
        return json(200, out);
    }

    private MockResponse contacts(Merchant merchant) {
        ObjectNode out = obj();
        out.set("contacts", list(merchant.contacts.values()));
        return json(200, out);
    }

    private MockResponse deleteContacts(Req r) {
        Merchant merchant = pathMerchant(r, r.seg(1));
        String ids = r.raw.getRequestUrl().queryParameter("ids");
        for (String id : String.valueOf(ids).split(",")) {
            merchant.contacts.remove(id);
        }
        return contacts(merchant);
    }

    private MockResponse saveContacts(Req r) {
        Merchant merchant = pathMerchant(r, r.seg(1));
        JsonNode list = r.body.path("contacts");
        for (JsonNode contact : list) {
            String type = text(contact, "contact_type");
            String value = text(contact, "contact_value");
            if (!("email".equals(type) || "phone".equals(type)) || value == null || value.isEmpty()) {
                throw new ApiError(400, "invalid_contact", "A contact needs a type email or phone and a value");
            }
            String id = text(contact, "id");
            if (id != null && !merchant.contacts.containsKey(id)) {
                throw new ApiError(404, "contact_not_found", "Contact not found");
            }
        }
        for (JsonNode contact : list) {
            String id = text(contact, "id") != null ? text(contact, "id") : state.newId("CC");
            merchant.contacts.put(id, obj().put("id", id).put("contact_type", text(contact, "contact_type"))
                    .put("contact_value", text(contact, "contact_value")));
        }
        return contacts(merchant);
    }

    private MockResponse saveSettings(Req r) {
        Merchant merchant = auth(r).merchant;
        for (JsonNode setting : r.body.path("settings")) {
            if (text(setting, "name") == null) {
                throw new ApiError(400, "invalid_setting", "A setting needs a name");
            }
            merchant.settings.put(text(setting, "name"), text(setting, "value"));
        }
        return json(200, obj());
    }

    private MockResponse settings(Merchant merchant) {
        ObjectNode out = obj();
        ArrayNode settings = out.putArray("settings");
        merchant.settings.forEach((name, value) -> settings.addObject().put("name", name).put("value", value));
        return json(200, out);
    }

    // --- orders ---

    private Order newOrder(Ctx ctx) {
        Order order = new Order(state.newId("ORD"), ctx.merchant.id);
        order.employeeId = ctx.employee != null ? ctx.employee.id : null;
        state.orders.put(order.id, order);
        return order;
    }

    /** Replaces the order's lines, one line per unit, with inventory lines taking name and price from the item. */
    private void setLines(Ctx ctx, Order order, JsonNode lines, JsonNode discounts) {
        order.lines.clear();
        order.discounts = discounts.isArray() ? (ArrayNode) discounts.deepCopy() : ApiState.MAPPER.createArrayNode();
        for (JsonNode line : lines) {
            int quantity = line.has("quantity") ? line.path("quantity").asInt() : line.path("unit_qty").asInt(1);
            String itemId = text(line, "item_id");
            ObjectNode item = itemId == null ? null : ctx.merchant.item(itemId);
            if (itemId != null && item == null) {
                throw new ApiError(404, "item_not_found", "Inventory item " + itemId + " not found");
            }
            if (item == null && (text(line, "name") == null || text(line, "price") == null)) {
                throw new ApiError(400, "invalid_line_item", "A custom item needs a name and a price");
            }
            for (int i = 0; i < quantity; i++) {
                LineItem lineItem = new LineItem(state.newId("LI"));
                lineItem.itemId = itemId;
                lineItem.name = item != null ? item.path("name").asText() : text(line, "name");
                lineItem.price = item != null ? item.path("price").asLong() : cents(line, "price");
                lineItem.taxRateId = text(line, "tax_rate_id");
                lineItem.discounts = line.path("discounts").isArray() ? line.path("discounts") : lineItem.discounts;
                order.lines.add(lineItem);
            }
        }
    }

    private MockResponse saveOpenOrder(Req r, String orderId) {
        Ctx ctx = auth(r);
        Order order = orderId == null ? newOrder(ctx) : order(ctx, orderId);
        if (!order.payments.isEmpty()) {
            throw new ApiError(400, "order_not_open", "Order has payments");
        }
        order.open = true;
        order.name = text(r.body, "name");
        order.total = cents(r.body, "total");
        setLines(ctx, order, r.body.path("line_items"), r.body.path("discounts"));
        order.modified = System.currentTimeMillis();
        return json(200, obj().put(orderId == null ? "created_order" : "updated_order", order.id));
    }

    private MockResponse renameOpenOrder(Req r) {
        Order order = order(auth(r), r.seg(3));
        String name = text(r.body, "name");
        if (name == null || name.isEmpty()) {
            throw new ApiError(400, "invalid_name", "A name is required");
        }
        order.name = name;
        order.modified = System.currentTimeMillis();
        return json(200, obj().put("renamed_order", order.id).put("name", name));
    }

    private MockResponse deleteOpenOrder(Req r) {
        Order order = order(auth(r), r.seg(1));
        if (!order.payments.isEmpty()) {
            throw new ApiError(400, "order_not_open", "Order has payments");
        }
        state.orders.remove(order.id);
        ArrayNode out = ApiState.MAPPER.createArrayNode().add("deleted_order").add(order.id);
        return json(200, out);
    }

    private MockResponse search(Req r) throws Exception {
        Ctx ctx = auth(r);
        JsonNode in = r.body;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(text(in, "time_zone") != null ? TimeZone.getTimeZone(text(in, "time_zone")) : TimeZone.getDefault());
        long from = text(in, "from") != null ? day.parse(text(in, "from")).getTime() : Long.MIN_VALUE;
        long to = text(in, "to") != null ? day.parse(text(in, "to")).getTime() + 24L * 3600 * 1000 : Long.MAX_VALUE;
        boolean open = in.path("open_orders").asBoolean();
        String last4 = text(in, "last4");

        List<Order> found = new ArrayList<>();
        for (Order order : state.orders.values()) {
            List<Payment> paid = order.activePayments();
            long time = open ? order.created : paid.isEmpty() ? 0 : paid.get(paid.size() - 1).created;
            if (!order.merchantId.equals(ctx.merchant.id) || (open ? !(order.open && order.payments.isEmpty()) : paid.isEmpty())
                    || time < from || time >= to) {
                continue;
            }
            if (last4 != null && paid.stream().noneMatch(p -> last4.equals(p.last4))) {
                continue;
            }
            found.add(order);
        }
        found.sort(Comparator.comparingLong(o -> o.created));
        if ("-createdTime".equals(text(in, "sort"))) {
            java.util.Collections.reverse(found);
        }
        int offset = in.path("offset").asInt();
        int limit = text(in, "limit") != null ? Integer.parseInt(text(in, "limit")) : 100;

        ObjectNode out = obj();
        ArrayNode orders = out.putArray("orders");
        for (Order order : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            ObjectNode node = orders.addObject().put("id", order.id).put("name", order.name).put("total", order.total)
                    .put("createdTime", order.created).put("modifiedTime", order.modified)
                    .put("itemCount", order.lines.size());
            List<Payment> paid = order.activePayments();
            if (!paid.isEmpty()) {
                Payment last = paid.get(paid.size() - 1);
                long amount = 0;
                long refunded = 0;
                for (Payment payment : paid) {
                    amount += payment.amount + payment.tipAmount;
                    refunded += payment.refunded();
                }
                node.put("transactionType", last.type).put("last4", last.last4).put("paymentNote", last.note)
                        .put("amount", amount).put("refundAmount", refunded).put("lastPaymentTime", last.created)
                        .put("refundedOrder", refunded > 0);
            }
        }
        out.put("moreAvailable", offset + limit < found.size());
        if ("true".equals(text(in, "get_totals"))) {
            Map<String, long[]> totals = new TreeMap<>();
            for (Order order : found) {
                for (Payment payment : order.activePayments()) {
                    long[] total = totals.computeIfAbsent(day.format(payment.created), d -> new long[4]);
                    total[0]++;
                    total[1] += payment.amount + payment.tipAmount;
                    for (Refund refund : payment.refunds) {
                        long[] refundTotal = totals.computeIfAbsent(day.format(refund.created), d -> new long[4]);
                        refundTotal[2]++;
                        refundTotal[3] += refund.amount;
                    }
                }
            }
            ArrayNode dayTotals = out.putArray("dayTotals");
            totals.forEach((date, t) -> dayTotals.addObject().put("date", date).put("count", t[0]).put("amount", t[1])
                    .put("refundCount", t[2]).put("refundAmount", t[3]));
        }
        return json(200, out);
    }

    /** Order details; amounts here are in currency units, as the client reads them unconverted. */
    private MockResponse orderDetails(Req r) {
        Ctx ctx = auth(r);
        Order order = order(ctx, r.seg(2));
        ObjectNode out = obj().put("id", order.id).put("name", order.name).put("createdTime", order.created)
                .put("clientCreatedTime", order.created).put("modifiedTime", order.modified)
                .put("manualTransaction", order.manualTransaction).put("total", order.total / 100.0);
        if ("true".equals(r.header("X-Clover-Allow-Discounts"))) {
            out.set("discounts", discountsInUnits(order.discounts));
        }
        List<Payment> paid = order.activePayments();
        ArrayNode lines = out.putArray("lineItems");
        Map<String, ObjectNode> customLines = new LinkedHashMap<>();
        for (LineItem line : order.lines) {
            String key = line.name + "|" + line.price + "|" + line.taxRateId;
            if (paid.isEmpty() && line.itemId == null && customLines.containsKey(key)) {
                ObjectNode grouped = customLines.get(key);
                grouped.put("quantity", grouped.path("quantity").asInt() + 1);
                continue;
            }
            ObjectNode node = lines.addObject().put("id", line.id).put("inventoryItemId", line.itemId)
                    .put("name", line.name).put("price", line.price / 100.0).put("quantity", 1)
                    .put("refunded", line.refunded);
            ObjectNode item = line.itemId == null ? null : ctx.merchant.item(line.itemId);
            ArrayNode taxRates = item != null ? taxRatesOf(ctx.merchant, item) : node.arrayNode();
            if (item == null && line.taxRateId != null && ctx.merchant.taxRate(line.taxRateId) != null) {
                taxRates.add(ctx.merchant.taxRate(line.taxRateId).deepCopy());
            }
            node.set("taxRates", taxRates);
            node.set("discounts", discountsInUnits(line.discounts));
            if (line.itemId == null) {
                customLines.put(key, node);
            }
        }
        ArrayNode payments = out.putArray("payments");
        for (Payment payment : paid) {
            ObjectNode node = payments.addObject().put("id", payment.id).put("amount", payment.amount / 100.0)
                    .put("taxAmount", payment.taxAmount / 100.0).put("tipAmount", payment.tipAmount / 100.0)
                    .put("createdTime", payment.created).put("clientCreatedTime", payment.created)
                    .put("result", "SUCCESS");
            node.putObject("tender").put("label", payment.tenderLabel);
            if (payment.last4 != null) {
                node.putObject("cardTransaction").put("last4", payment.last4).put("cardType", payment.cardType)
                        .put("authCode", payment.authCode).put("show_logo", "yes");
            }
            Employee employee = state.employees.get(String.valueOf(payment.employeeId));
            node.putObject("employee").put("id", payment.employeeId).put("name", employee != null ? employee.name : null);
            ArrayNode refunds = node.putArray("refunds");
            for (Refund refund : payment.refunds) {
                refunds.addObject().put("id", refund.id).put("amount", refund.amount / 100.0)
                        .put("taxAmount", refund.taxAmount / 100.0).put("createdTime", refund.created)
                        .put("clientCreatedTime", refund.created);
            }
        }
        return json(200, out);
    }

    private ArrayNode discountsInUnits(JsonNode discounts) {
        ArrayNode out = ApiState.MAPPER.createArrayNode();
        for (JsonNode discount : discounts) {
            out.addObject().put("name", text(discount, "name")).put("amount", discount.path("amount").asLong() / 100.0)
                    .put("percentage", discount.path("percentage").asInt());
        }
        return out;
    }

    private MockResponse externalPayments(Req r) {
        Ctx ctx = auth(r);
        ArrayNode out = ApiState.MAPPER.createArrayNode();
        for (Payment payment : state.payments.values()) {
            Order order = state.orders.get(payment.orderId);
            if (!r.seg(2).equals(payment.externalPaymentId) || !order.merchantId.equals(ctx.merchant.id)) {
                continue;
            }
            ObjectNode node = out.addObject().put("id", payment.id).put("externalPaymentId", payment.externalPaymentId)
                    .put("amount", payment.amount).put("tipAmount", payment.tipAmount)
                    .put("taxAmount", payment.taxAmount).put("note", payment.note)
                    .put("createdTime", payment.created).put("clientCreatedTime", payment.created)
                    .put("modifiedTime", payment.modified).put("orderId", payment.orderId)
                    .put("employeeId", payment.employeeId).put("result", payment.voided ? "VOIDED" : "SUCCESS");
            ArrayNode refunds = node.putArray("refunds");
            for (Refund refund : payment.refunds) {
                refunds.addObject().put("id", refund.id).put("orderId", payment.orderId).put("paymentId", payment.id)
                        .put("amount", refund.amount).put("taxAmount", refund.taxAmount)
                        .put("createdTime", refund.created).put("clientCreatedTime", refund.created);
            }
            node.putObject("cardTransaction").put("cardType", payment.cardType).put("entryType", payment.entryType)
                    .put("first6", payment.first6).put("last4", payment.last4).put("type", payment.type)
                    .put("authCode", payment.authCode).put("referenceId", payment.referenceId)
                    .put("state", payment.state).put("cardholderName", payment.cardholderName)
                    .put("applicationIdentifier", payment.applicationIdentifier);
            node.putObject("tender").put("id", payment.tender).put("editable", false).put("labelKey", payment.tender)
                    .put("label", payment.tenderLabel).put("opensCashDrawer", "cash".equals(payment.tender))
                    .put("enabled", true).put("visible", true);
            Employee employee = state.employees.get(String.valueOf(payment.employeeId));
            if (employee != null) {
                node.putObject("employee").put("id", employee.id).put("name", employee.name)
                        .put("role", employee.roles.get(order.merchantId));
            }
            node.putObject("order").put("id", order.id).put("currency", "USD").put("total", order.total)
                    .put("state", order.activePayments().isEmpty() ? "open" : "locked")
                    .put("manualTransaction", order.manualTransaction).put("createdTime", order.created)
                    .put("modifiedTime", order.modified);
        }
        if (out.size() == 0) {
            throw new ApiError(404, "payment_not_found", "No payment with this external id");
        }
        return json(200, out);
    }

    // --- transactions ---

    private MockResponse createTransaction(Req r) throws Exception {
        Ctx ctx = auth(r);
        JsonNode in = r.body;
        String type = String.valueOf(text(in, "transaction_type"));
        if (!List.of("preauth", "authorize", "purchase", "tokenize", "naked_refund").contains(type)) {
            throw new ApiError(400, "invalid_transaction_type", "Unknown transaction type");
        }
        Payment payment = new Payment(state.newId("PAY"), null);
        readTender(ctx.merchant, in, payment);
        ObjectNode out = obj();
        if (type.equals("tokenize")) {
            if (payment.last4 == null) {
                throw new ApiError(400, "invalid_card", "Only cards can be vaulted");
            }
            ObjectNode node = out.putObject("payment").put("tender", payment.tender);
            card(node.putObject("card"), payment, "TOKENIZE").put("token", "tok" + ApiState.randomHex(12));
            return json(200, out);
        }
        long amount = cents(in, "amount");
        if (amount <= 0) {
            throw new ApiError(400, "invalid_amount", "Amount must be greater than zero");
        }
        String external = text(in, "external_payment_id");
        if (external != null && !"true".equals(r.header("X-Clover-Override-Duplicate"))) {
            for (Payment other : state.payments.values()) {
                if (external.equals(other.externalPaymentId)
                        && state.orders.get(other.orderId).merchantId.equals(ctx.merchant.id)) {
                    throw new ApiError(409, "duplicate_transaction", "A payment with this external id exists");
                }
            }
        }
        JsonNode orderIn = in.path("order");
        Order order = text(orderIn, "id") != null ? order(ctx, text(orderIn, "id")) : newOrder(ctx);
        if (orderIn.has("line_items")) {
            setLines(ctx, order, orderIn.path("line_items"), orderIn.path("discounts"));
        }
        order.manualTransaction = orderIn.path("manual_transaction").asBoolean(order.manualTransaction);
        if (order.total == 0) {
            order.total = amount;
        }
        order.modified = System.currentTimeMillis();
        if (type.equals("naked_refund")) {
            ObjectNode credit = out.put("orderId", order.id).putObject("credit").put("id", state.newId("CRD"))
                    .put("amount", String.valueOf(amount)).put("tender", payment.tender);
            if (payment.last4 != null) {
                card(credit.putObject("card"), payment, "CREDIT");
            }
            state.credits.add(credit.deepCopy().put("orderId", order.id));
            return json(200, out);
        }
        Payment stored = new Payment(payment.id, order.id);
        copyTender(payment, stored);
        stored.type = type;
        stored.state = type.equals("purchase") ? "CLOSED" : type.equals("preauth") ? "PRE_AUTH" : "AUTH";
        stored.amount = amount;
        stored.taxAmount = cents(in, "tax_amount");
        stored.tipAmount = cents(in, "tip_amount");
        stored.employeeId = ctx.employee != null ? ctx.employee.id : null;
        stored.deviceId = ctx.deviceId;
        stored.externalPaymentId = external;
        stored.note = text(in.path("soft_descriptors"), "note");
        if (stored.last4 != null) {
            stored.authCode = String.format("%06d", ApiState.RANDOM.nextInt(1000000));
            stored.referenceId = String.format("%012d", Math.abs(ApiState.RANDOM.nextLong() % 1000000000000L));
        }
        order.payments.add(stored);
        state.payments.put(stored.id, stored);
        out.put("orderId", order.id).put("remainingBalance", 0).put("remainingTaxBalance", 0)
                .put("avs_prompt", false).put("cvv_prompt", false);
        paymentNode(out.putObject("payment"), stored, type.equals("purchase") ? "PAYMENT" : stored.state.replace("_", ""));
        if ("emv".equals(text(in, "method"))) {
            out.putObject("clientData").put("AuthorizationCode", stored.authCode)
                    .put("AuthorizationResponseCode", "3030");
        }
        return json(200, out);
    }

    /** Reads the card or cash tender of a payment request into the payment. */
    private void readTender(Merchant merchant, JsonNode in, Payment payment) throws Exception {
        String method = String.valueOf(text(in, "method"));
        String pan;
        payment.tender = "credit_card";
        payment.tenderLabel = "Credit Card";
        switch (method) {
            case "cash":
            case "check":
                payment.tender = method;
                payment.tenderLabel = method.equals("cash") ? "Cash" : "Check";
                return;
            case "credit_card":
                JsonNode card = in.path("credit_card");
                pan = text(card, "card_number");
                if (pan != null && card.path("is_encrypted").asBoolean()) {
                    if ("transarmor".equals(text(card, "encryption_format"))) {
                        String salted = ApiState.decryptOaep(merchant.key, pan);
                        // the client pads the mid with zeros to 8 characters and salts with its last 8
                        String mid = String.format("%8s", merchant.mid).replace(' ', '0');
                        String salt = mid.substring(mid.length() - 8);
                        if (!salted.startsWith(salt)) {
                            throw new ApiError(400, "invalid_card", "Card data is not for this merchant");
                        }
                        pan = salted.substring(salt.length());
                    } else {
                        pan = state.decryptLogin(pan);
                        payment.tender = "com.clover.giftcard";
                        payment.tenderLabel = "Gift Card";
                    }
                }
                payment.entryType = "KEYED";
                payment.cvmResult = "signature";
                break;
            case "emv":
                JsonNode emv = in.path("emv");
                pan = text(emv, "pan");
                String track2 = text(emv, "track2_equivalent_data");
                if (pan == null && track2 != null) {
                    pan = track2.split("[D=]")[0];
                }
                payment.entryType = "07".equals(text(emv, "pos_entry_mode_code")) ? "EMV_CONTACTLESS" : "EMV_CONTACT";
                payment.cardholderName = text(emv, "card_holder_name");
                payment.cvmResult = text(emv, "cvm_result");
                payment.applicationIdentifier = text(emv, "application_identifier");
                payment.cardType = text(emv, "card_type");
                break;
            case "dukpt":
                JsonNode dukpt = in.path("dukpt");
                pan = text(dukpt, "maskedPan");
                String track1 = text(dukpt, "maskedTrack1");
                if (track1 != null && track1.split("\\^").length > 1) {
                    payment.cardholderName = track1.split("\\^")[1].trim();
                }
                payment.entryType = "SWIPED";
                payment.cvmResult = "signature";
                break;
            default:
                throw new ApiError(400, "invalid_tender", "Unknown payment method");
        }
        if (pan == null || pan.length() < 12) {
            throw new ApiError(400, "invalid_card", "Card number is missing or too short");
        }
        payment.first6 = pan.substring(0, 6);
        payment.last4 = pan.substring(pan.length() - 4);
        if (payment.cardType == null) {
            payment.cardType = pan.startsWith("4") ? "VISA" : pan.matches("(5[1-5]|2[2-7]).*") ? "MC"
                    : pan.matches("3[47].*") ? "AMEX" : pan.startsWith("6") ? "DISCOVER" : "UNKNOWN";
        }
    }

    private void copyTender(Payment from, Payment to) {
        to.tender = from.tender;
        to.tenderLabel = from.tenderLabel;
        to.entryType = from.entryType;
        to.cardType = from.cardType;
        to.first6 = from.first6;
        to.last4 = from.last4;
        to.cardholderName = from.cardholderName;
        to.cvmResult = from.cvmResult;
        to.applicationIdentifier = from.applicationIdentifier;
    }

    private ObjectNode card(ObjectNode node, Payment payment, String txType) {
        String masked = payment.last4 == null ? null
                : payment.first6 + "******" + payment.last4;
        return node.put("type", payment.cardType).put("entryType", payment.entryType).put("txType", txType)
                .put("authCode", payment.authCode).put("referenceId", payment.referenceId)
                .put("applicationIdentifier", payment.applicationIdentifier).put("cvmResult", payment.cvmResult)
                .put("maskedPan", masked).put("cardholderName", payment.cardholderName).put("show_logo", "yes");
    }

    private void paymentNode(ObjectNode node, Payment payment, String txType) {
        node.put("id", payment.id).put("amount", payment.amount).put("taxAmount", payment.taxAmount)
                .put("tipAmount", payment.tipAmount).put("tender", payment.tender).put("state", payment.state)
                .put("employeeId", payment.employeeId).put("externalPaymentId", payment.externalPaymentId)
                .put("timeStamp", payment.created);
        if (payment.last4 != null) {
            card(node.putObject("card"), payment, txType);
        }
    }

    private MockResponse capture(Req r) {
        Payment payment = payment(auth(r), r.seg(1));
        if (!("AUTH".equals(payment.state) || "PRE_AUTH".equals(payment.state)) || payment.voided) {
            throw new ApiError(400, "invalid_payment_state", "Only an authorized payment can be captured");
        }
        long amount = cents(r.body, "amount");
        if (amount <= 0) {
            throw new ApiError(400, "invalid_amount", "Amount must be greater than zero");
        }
        payment.amount = amount;
        payment.tipAmount = cents(r.body, "tip_amount");
        payment.state = "CLOSED";
        payment.modified = System.currentTimeMillis();
        ObjectNode out = obj().put("orderId", payment.orderId);
        paymentNode(out.putObject("payment"), payment, "CAPTURE");
        return json(200, out);
    }

    private MockResponse voidPayment(Req r) {
        Payment payment = payment(auth(r), r.seg(1));
        if (!payment.orderId.equals(text(r.body.path("order"), "id"))) {
            throw new ApiError(400, "order_mismatch", "Payment does not belong to this order");
        }
        if (payment.voided || !payment.refunds.isEmpty()) {
            throw new ApiError(400, "invalid_payment_state", "Payment is already voided or refunded");
        }
        payment.voided = true;
        payment.state = "VOIDED";
        payment.modified = System.currentTimeMillis();
        ObjectNode out = obj().put("orderId", payment.orderId);
        paymentNode(out.putObject("payment"), payment, "VOID");
        return json(200, out);
    }

    private MockResponse addTip(Req r) {
        Ctx ctx = auth(r);
        Payment payment = payment(ctx, r.seg(2));
        long tip = r.body.path("tip").asLong(-1);
        boolean adjustable = "AUTH".equals(payment.state) || "PRE_AUTH".equals(payment.state)
                || ctx.merchant.features.contains("tip_adjust");
        if (payment.voided || !adjustable) {
            throw new ApiError(400, "tip_not_adjustable", "The tip of this payment cannot be adjusted");
        }
        if (tip < 0) {
            throw new ApiError(400, "invalid_amount", "Tip must not be negative");
        }
        payment.tipAmount = tip;
        payment.modified = System.currentTimeMillis();
        return json(200, obj());
    }

    private MockResponse refundOrder(Req r) {
        Ctx ctx = auth(r);
        Order order = order(ctx, r.seg(1));
        JsonNode requests = r.body.path("transactionRequests");
        Map<String, Long> asked = new LinkedHashMap<>();
        for (JsonNode request : requests) {
            Payment payment = payment(ctx, String.valueOf(text(request, "transaction_id")));
            long amount = cents(request, "amount");
            if (!payment.orderId.equals(order.id) || payment.voided) {
                throw new ApiError(400, "invalid_payment", "Payment " + payment.id + " cannot be refunded in this order");
            }
            asked.merge(payment.id, amount, Long::sum);
            if (amount <= 0 || asked.get(payment.id) > payment.amount + payment.tipAmount - payment.refunded()) {
                throw new ApiError(400, "wrong_refund_amounts", "Refund exceeds what remains of payment " + payment.id);
            }
            for (JsonNode line : request.path("order").path("line_items")) {
                if (order.lines.stream().noneMatch(l -> l.id.equals(text(line, "id")))) {
                    throw new ApiError(404, "line_item_not_found", "Line item " + text(line, "id") + " not found");
                }
            }
        }
        ArrayNode out = ApiState.MAPPER.createArrayNode();
        for (JsonNode request : requests) {
            Payment payment = state.payments.get(text(request, "transaction_id"));
            Refund refund = refund(payment, cents(request, "amount"));
            refund.taxAmount = cents(request, "tax_amount");
            refund.tipAmount = cents(request, "tip_amount");
            for (JsonNode line : request.path("order").path("line_items")) {
                order.lines.stream().filter(l -> l.id.equals(text(line, "id"))).forEach(l -> l.refunded = true);
            }
            out.addObject().put("id", refund.id).put("paymentId", payment.id).put("amount", String.valueOf(refund.amount));
        }
        return json(200, out);
    }

    private MockResponse refundPayment(Req r) {
        Payment payment = payment(auth(r), r.seg(1));
        long remaining = payment.amount + payment.tipAmount - payment.refunded();
        long amount = text(r.body, "amount") != null ? cents(r.body, "amount") : remaining;
        if (payment.voided || amount <= 0 || amount > remaining) {
            throw new ApiError(400, "wrong_refund_amounts", "Refund exceeds what remains of the payment");
        }
        Refund refund = refund(payment, amount);
        return json(200, obj().put("id", refund.id).put("paymentId", payment.id)
                .put("amount", String.valueOf(refund.amount)));
    }

    private Refund refund(Payment payment, long amount) {
        Refund refund = new Refund(state.newId("REF"), payment.id);
        refund.amount = amount;
        payment.refunds.add(refund);
        payment.modified = refund.created;
        return refund;
    }

    // --- JSON helpers ---

    private static ObjectNode obj() {
        return ApiState.MAPPER.createObjectNode();
    }

    private static ArrayNode list(Iterable<ObjectNode> nodes) {
        ArrayNode array = ApiState.MAPPER.createArrayNode();
        nodes.forEach(node -> array.add(node.deepCopy()));
        return array;
    }

    /** A text field, or null when absent or null. */
    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    /** A cents amount sent as a number or a decimal string; 0 when absent. */
    private static long cents(JsonNode node, String field) {
        String value = text(node, field);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "invalid_amount", field + " must be a whole number of cents");
        }
    }

    private static String sha256Hex(String value) throws Exception {
        return ApiState.toHex(MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8)));
    }

    private static MockResponse json(int status, JsonNode body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setBody(body.toString());
    }
}
