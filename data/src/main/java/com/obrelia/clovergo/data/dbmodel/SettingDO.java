/*
 * Persists app Settings in Realm as two flags and two strings. The flags say whether a custom item
 * name and a payment note are required; the strings are the default payment note and the payment
 * instruction note. from copies a Settings object into a new record under a random UUID key.
 * toSettings rebuilds a Settings from the four stored values, leaving out the id. Public getters
 * and setters forward to the Realm accessors.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Settings;

import io.realm.SettingDORealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class SettingDO extends RealmObject implements SettingDORealmProxyInterface {

    /**
     * A fresh random UUID is set on each from call, so converting the same settings twice gives
     * two different keys.
     */
    @PrimaryKey
    private String id;

    private boolean requireCustomItemName;

    private boolean requirePaymentNote;

    private String defaultPaymentNote;

    private String paymentInstructionNote;

    /**
     * A plain instance made with new skips the context injection; only a Realm proxy performs it.
     */
    public SettingDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static SettingDO from(Settings settings) {
        SettingDO sdo = new SettingDO();
        // The source's default payment note instructions are stored in paymentInstructionNote; the
        // two types name this field differently.
        sdo.setPaymentInstructionNote(settings.getDefaultPaymentNoteInstructions());
        sdo.setRequireCustomItemName(settings.isRequireCustomItemName());
        sdo.setRequirePaymentNote(settings.isRequirePaymentNote());
        sdo.setDefaultPaymentNote(settings.getDefaultPaymentNote());
        // The id is set last; the order does not matter, because no setter reads another field.
        sdo.setId(UUID.randomUUID().toString());
        return sdo;
    }

    /**
     * Argument order must match the Settings constructor: requireCustomItemName,
     * requirePaymentNote, defaultPaymentNote, paymentInstructionNote. Swapping the two string
     * arguments would still compile but would exchange the two notes.
     */
    public Settings toSettings() {
        Settings settings = new Settings(realmGet$requireCustomItemName(),
                                        realmGet$requirePaymentNote(),
                                        realmGet$defaultPaymentNote(),
                                        realmGet$paymentInstructionNote());
        return settings;
    }

    public boolean isRequireCustomItemName() {
        return realmGet$requireCustomItemName();
    }

    public void setRequireCustomItemName(boolean requireCustomItemName) {
        realmSet$requireCustomItemName(requireCustomItemName);
    }

    public boolean isRequirePaymentNote() {
        return realmGet$requirePaymentNote();
    }

    public void setRequirePaymentNote(boolean requirePaymentNote) {
        realmSet$requirePaymentNote(requirePaymentNote);
    }

    public String getDefaultPaymentNote() {
        return realmGet$defaultPaymentNote();
    }

    public void setDefaultPaymentNote(String defaultPaymentNote) {
        this.realmSet$defaultPaymentNote(defaultPaymentNote);
    }

    public String getPaymentInstructionNote() {
        return realmGet$paymentInstructionNote();
    }

    public void setPaymentInstructionNote(String paymentInstructionNote) {
        realmSet$paymentInstructionNote(paymentInstructionNote);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * The Realm accessors below are the only code that reads or writes the fields directly.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$requireCustomItemName() {
        return requireCustomItemName;
    }

    @Override
    public void realmSet$requireCustomItemName(boolean requireCustomItemName) {
        this.requireCustomItemName = requireCustomItemName;
    }

    @Override
    public boolean realmGet$requirePaymentNote() {
        return requirePaymentNote;
    }

    @Override
    public void realmSet$requirePaymentNote(boolean requirePaymentNote) {
        this.requirePaymentNote = requirePaymentNote;
    }

    @Override
    public String realmGet$defaultPaymentNote() {
        return defaultPaymentNote;
    }

    @Override
    public void realmSet$defaultPaymentNote(String defaultPaymentNote) {
        this.defaultPaymentNote = defaultPaymentNote;
    }

    @Override
    public String realmGet$paymentInstructionNote() {
        return paymentInstructionNote;
    }

    @Override
    public void realmSet$paymentInstructionNote(String paymentInstructionNote) {
        this.paymentInstructionNote = paymentInstructionNote;
    }
}
