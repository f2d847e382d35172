/*
 * Binds the ApplicationDO model to a database table of 23 columns: a string primary key `id`,
 * nineteen other scalar columns, and three link lists. Each proxy wraps one row through proxyState
 * and columnInfo. realm$injectObjectContext fills both from the thread's object context before the
 * constructor body runs. After that, getters read the row and setters write it, with a separate
 * path for setter calls made while the object is still under construction. Static helpers bring
 * data in from JSON objects, JSON streams and plain objects, and createDetachedCopy takes data out
 * to plain objects to a chosen depth. The Map caches threaded through these helpers let a nested
 * RealmString or PartnerDO that is reached more than once be handled only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obrelia.clovergo.data.dbmodel.ApplicationDO;
import com.obrelia.clovergo.data.dbmodel.PartnerDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model's fields are reached through the realmGet$/realmSet$ pairs of
 * ApplicationDORealmProxyInterface. The static helpers cast even plain, never-stored ApplicationDO
 * instances to that interface, so the model class itself must implement it. Otherwise those casts
 * throw ClassCastException.
 */
@SuppressWarnings("all")
public class ApplicationDORealmProxy extends ApplicationDO
    implements RealmObjectProxy, ApplicationDORealmProxyInterface {

    /**
     * Maps each of the 23 properties to its native column key, resolved once by name from the
     * object schema. Accessors then address columns by number instead of by name. An instance
     * belongs to one schema. The proxy reads its copy from the object context, and the static
     * helpers fetch it from realm.getSchema().
     */
    static final class ApplicationDOColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. Every lookup by id in copyOrUpdate, insert, insertOrUpdate
         * and createOrUpdateUsingJsonObject searches this column.
         */
        long idIndex;
        long codeIndex;
        long currentVersionIndex;
        /**
         * Key of the required integer column. It is stored as a 64-bit long and narrowed to int by
         * the getter.
         */
        long inActivityTimeOutIndex;
        long tokenTypeIndex;
        long learnMoreUrlIndex;
        long forgotPasswordUrlIndex;
        long faqUrlIndex;
        long signUpUrlIndex;
        long privacyPolicyUrlIndex;
        long cloverUrlIndex;
        long receiptUrlIndex;
        long supportPhoneIndex;
        long faq350UrlIndex;
        long faq450UrlIndex;
        long appleRetailSupportPhoneIndex;
        long allowDiscountsIndex;
        /**
         * Key of the first of three link-list columns. The keys of these three columns are passed
         * to getModelList and OsList rather than to scalar setters.
         */
        long emailExtensionsIndex;
        long valueLinkCardRangeIndex;
        long partnersIndex;
        long rsaKeyIndex;
        long rsaExpirationDateIndex;
        long threatMatrixOrgIdIndex;

        /**
         * Resolves every column key from the "ApplicationDO" entry of the given schema. Each
         * addColumnDetails call pairs a Java field name with the schema property of the same name
         * and returns that column's key, which is kept in the matching field.
         */
        ApplicationDOColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of addColumnDetails calls below. It is also the persisted-property
            // count given to the schema builder in createExpectedObjectSchemaInfo, so adding or
            // removing a field means changing both numbers and both lists together.
            super(23);
            // The class name here must match getTableName, ApplicationDOTableName and the schema
            // builder. If they differ, the lookup reads a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplicationDO");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.currentVersionIndex = addColumnDetails("currentVersion", "currentVersion", objectSchemaInfo);
            this.inActivityTimeOutIndex = addColumnDetails("inActivityTimeOut", "inActivityTimeOut", objectSchemaInfo);
            this.tokenTypeIndex = addColumnDetails("tokenType", "tokenType", objectSchemaInfo);
            this.learnMoreUrlIndex = addColumnDetails("learnMoreUrl", "learnMoreUrl", objectSchemaInfo);
            this.forgotPasswordUrlIndex = addColumnDetails("forgotPasswordUrl", "forgotPasswordUrl", objectSchemaInfo);
            this.faqUrlIndex = addColumnDetails("faqUrl", "faqUrl", objectSchemaInfo);
            this.signUpUrlIndex = addColumnDetails("signUpUrl", "signUpUrl", objectSchemaInfo);
            this.privacyPolicyUrlIndex = addColumnDetails("privacyPolicyUrl", "privacyPolicyUrl", objectSchemaInfo);
            this.cloverUrlIndex = addColumnDetails("cloverUrl", "cloverUrl", objectSchemaInfo);
            this.receiptUrlIndex = addColumnDetails("receiptUrl", "receiptUrl", objectSchemaInfo);
            this.supportPhoneIndex = addColumnDetails("supportPhone", "supportPhone", objectSchemaInfo);
            this.faq350UrlIndex = addColumnDetails("faq350Url", "faq350Url", objectSchemaInfo);
            this.faq450UrlIndex = addColumnDetails("faq450Url", "faq450Url", objectSchemaInfo);
            this.appleRetailSupportPhoneIndex = addColumnDetails("appleRetailSupportPhone", "appleRetailSupportPhone", objectSchemaInfo);
            this.allowDiscountsIndex = addColumnDetails("allowDiscounts", "allowDiscounts", objectSchemaInfo);
            this.emailExtensionsIndex = addColumnDetails("emailExtensions", "emailExtensions", objectSchemaInfo);
            this.valueLinkCardRangeIndex = addColumnDetails("valueLinkCardRange", "valueLinkCardRange", objectSchemaInfo);
            this.partnersIndex = addColumnDetails("partners", "partners", objectSchemaInfo);
            this.rsaKeyIndex = addColumnDetails("rsaKey", "rsaKey", objectSchemaInfo);
            this.rsaExpirationDateIndex = addColumnDetails("rsaExpirationDate", "rsaExpirationDate", objectSchemaInfo);
            this.threatMatrixOrgIdIndex = addColumnDetails("threatMatrixOrgId", "threatMatrixOrgId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super handles the base class's own state with
         * the requested mutability, and copy(src, this) then copies the 23 key fields that only
         * this subclass knows about.
         */
        ApplicationDOColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this column info without knowing its concrete type, by going
         * through the copying constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ApplicationDOColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst. Both arguments are cast to
         * ApplicationDOColumnInfo, so passing the column info of another model throws
         * ClassCastException. A new key field left out of this list keeps its default value 0 in
         * every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApplicationDOColumnInfo src = (ApplicationDOColumnInfo) rawSrc;
            final ApplicationDOColumnInfo dst = (ApplicationDOColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.codeIndex = src.codeIndex;
            dst.currentVersionIndex = src.currentVersionIndex;
            dst.inActivityTimeOutIndex = src.inActivityTimeOutIndex;
            dst.tokenTypeIndex = src.tokenTypeIndex;
            dst.learnMoreUrlIndex = src.learnMoreUrlIndex;
            dst.forgotPasswordUrlIndex = src.forgotPasswordUrlIndex;
            dst.faqUrlIndex = src.faqUrlIndex;
            dst.signUpUrlIndex = src.signUpUrlIndex;
            dst.privacyPolicyUrlIndex = src.privacyPolicyUrlIndex;
            dst.cloverUrlIndex = src.cloverUrlIndex;
            dst.receiptUrlIndex = src.receiptUrlIndex;
            dst.supportPhoneIndex = src.supportPhoneIndex;
            dst.faq350UrlIndex = src.faq350UrlIndex;
            dst.faq450UrlIndex = src.faq450UrlIndex;
            dst.appleRetailSupportPhoneIndex = src.appleRetailSupportPhoneIndex;
            dst.allowDiscountsIndex = src.allowDiscountsIndex;
            dst.emailExtensionsIndex = src.emailExtensionsIndex;
            dst.valueLinkCardRangeIndex = src.valueLinkCardRangeIndex;
            dst.partnersIndex = src.partnersIndex;
            dst.rsaKeyIndex = src.rsaKeyIndex;
            dst.rsaExpirationDateIndex = src.rsaExpirationDateIndex;
            dst.threatMatrixOrgIdIndex = src.threatMatrixOrgIdIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by all callers of
     * getExpectedObjectSchemaInfo. It describes the table this code expects, not the table found
     * on disk.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy's row lives in. It is assigned only in
     * realm$injectObjectContext and read by every accessor.
     */
    private ApplicationDOColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and exclude list for this proxy. It stays null until
     * realm$injectObjectContext runs, and that method uses the null as its run-once guard.
     */
    private ProxyState<ApplicationDO> proxyState;
    /**
     * Lazily built RealmList wrapper over the emailExtensions link column. It is created on the
     * first realmGet$emailExtensions call and then returned on every later call.
     */
    private RealmList<RealmString> emailExtensions;
    /**
     * Cached wrapper for valueLinkCardRange, filled on first access in the same way.
     */
    private RealmList<RealmString> valueLinkCardRange;
    /**
     * Cached wrapper for the partners list, typed to PartnerDO instead of RealmString.
     */
    private RealmList<PartnerDO> partners;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * construction. The static factories here guarantee this by staging the thread's object
     * context immediately before `new ApplicationDORealmProxy()`.
     */
    ApplicationDORealmProxy() {
        // After this call isUnderConstruction is false. Every setter then takes its live path,
        // which checks the realm and writes the row, instead of its construction path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the acceptDefaultValue flag and the exclude list from the
     * per-thread object context into a new ProxyState. In this file newProxyInstance and the
     * lookup branches of copyOrUpdate and createOrUpdateUsingJsonObject stage that context, always
     * with acceptDefaultValue false and an empty exclude list, and clear it right after
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the row bound first is never replaced by whatever the
        // context holds later.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that the caller set on this thread just before constructing the proxy.
        // The values below are taken from it one by one.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplicationDOColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplicationDO>(this);
        // The realm decides which thread may use this proxy; every later checkIfValid call is made
        // against it.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction may write. With false, which is
        // what every context set in this file passes, those calls are dropped and the row keeps
        // the values it was created with.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose construction-time setters must do nothing.
        // createOrUpdateUsingJsonObject fills this list with the list keys present in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter begins with checkIfValid, which throws once the realm is closed or is used from
     * another thread. The value always comes from the row, never from a Java field. A null stored
     * as the key comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed for the life of the row. During construction the call is silently
     * dropped. Afterwards it always throws, even when value equals the stored key.
     */
    @Override
    public void realmSet$id(String value) {
        // Dropping the value here leaves the key the row was created with, as chosen by
        // createObjectInternal, createRowWithPrimaryKey or the OsObjectBuilder.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so a closed realm or a call from the wrong thread reports that
        // problem instead of this exception.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column; a stored null is returned as Java null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Two write routes. During construction it writes only when acceptDefaultValue is set,
     * addressing the row by its object key through the Table, with the trailing true marking a
     * default-value write. Once constructed, it validates the realm and writes through the Row.
     * Null becomes setNull because the column is declared nullable.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // False in every context this file stages, so when construction is driven from here,
            // any initial value passed in is ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction route skips checkIfValid; only the live route below checks the
            // realm before writing.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true flags this write as an initial default rather than an ordinary
                // change.
                row.getTable().setNull(columnInfo.codeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // Live route: fails fast on a closed realm or a wrong-thread call before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
        }
    }

    /**
     * Another nullable string read. The value is plain text, so comparing versions is left to the
     * caller.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$currentVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentVersionIndex);
    }

    /**
     * Uses the same two write routes as realmSet$code, applied to this column's key. A change to
     * how string columns are written has to be repeated in each such setter.
     */
    @Override
    public void realmSet$currentVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentVersionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.currentVersionIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentVersionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currentVersionIndex, value);
        }
    }

    /**
     * The column is a 64-bit integer and the value is narrowed with an int cast. A stored
     * 2147483648 (2^31) would come back as -2147483648, but this class's setters only ever write
     * values that fit in an int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$inActivityTimeOut() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inActivityTimeOutIndex);
    }

    /**
     * Widening int to long loses nothing. There is no null branch because the parameter is a
     * primitive and the column is declared required.
     */
    @Override
    public void realmSet$inActivityTimeOut(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // Default-value write of the widened value during construction. Zero is written like
            // any other number.
            row.getTable().setLong(columnInfo.inActivityTimeOutIndex, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.inActivityTimeOutIndex, (long) value);
    }

    /**
     * Checked read of a nullable string. The cast to java.lang.String only restates the declared
     * type.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tokenType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenTypeIndex);
    }

    /**
     * Construction-time calls go through Table.setString or setNull, keyed by the row's object key
     * with the default flag true. Later calls go through Row.setString or setNull after
     * checkIfValid.
     */
    @Override
    public void realmSet$tokenType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tokenTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tokenTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tokenTypeIndex, value);
        }
    }

    /**
     * Returns the stored text unchanged; no URL check happens at this layer.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$learnMoreUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.learnMoreUrlIndex);
    }

    /**
     * Any string is stored, empty ones included; only null becomes a database null.
     */
    @Override
    public void realmSet$learnMoreUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.learnMoreUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.learnMoreUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.learnMoreUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.learnMoreUrlIndex, value);
        }
    }

    /**
     * Throws from checkIfValid rather than returning a value once the realm is closed or the
     * object is used off its thread.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$forgotPasswordUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forgotPasswordUrlIndex);
    }

    /**
     * There is no comparison with the current value, so writing the same text again still performs
     * a write.
     */
    @Override
    public void realmSet$forgotPasswordUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.forgotPasswordUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.forgotPasswordUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.forgotPasswordUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.forgotPasswordUrlIndex, value);
        }
    }

    /**
     * Reads through the cached column key, so the column is never looked up by name at access
     * time.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$faqUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faqUrlIndex);
    }

    /**
     * When construction runs with acceptDefaultValue false, the value is dropped entirely; it is
     * not kept for a later write.
     */
    @Override
    public void realmSet$faqUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faqUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.faqUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faqUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.faqUrlIndex, value);
        }
    }

    /**
     * One of the string columns that both JSON readers and every copy, update and insert helper in
     * this class handle in the same way.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$signUpUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signUpUrlIndex);
    }

    /**
     * Null maps to setNull, which the column allows because the schema builder marks it as not
     * required.
     */
    @Override
    public void realmSet$signUpUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signUpUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.signUpUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signUpUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.signUpUrlIndex, value);
        }
    }

    /**
     * Checked nullable read, no different from the other text columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$privacyPolicyUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyPolicyUrlIndex);
    }

    /**
     * Same route choice as the other string setters. Outside construction, the write requires a
     * valid realm on the owning thread.
     */
    @Override
    public void realmSet$privacyPolicyUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyPolicyUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.privacyPolicyUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyPolicyUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacyPolicyUrlIndex, value);
        }
    }

    /**
     * Nullable text column read through the same checked row access.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cloverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cloverUrlIndex);
    }

    /**
     * The construction write carries the default flag; the live write does not.
     */
    @Override
    public void realmSet$cloverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cloverUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cloverUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cloverUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cloverUrlIndex, value);
        }
    }

    /**
     * Nullable text read; an empty string and null stay distinct.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$receiptUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiptUrlIndex);
    }

    /**
     * Setting null here clears the column rather than leaving the old text.
     */
    @Override
    public void realmSet$receiptUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiptUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.receiptUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.receiptUrlIndex, value);
        }
    }

    /**
     * Stored as a string, so formatting such as spaces or a leading plus sign is kept exactly as
     * written.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$supportPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supportPhoneIndex);
    }

    /**
     * Null is written as a database null; no other value gets special handling.
     */
    @Override
    public void realmSet$supportPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supportPhoneIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.supportPhoneIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportPhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.supportPhoneIndex, value);
        }
    }

    /**
     * Plain checked read of a nullable text column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$faq350Url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faq350UrlIndex);
    }

    /**
     * Follows the shared string-setter pattern with this column's key.
     */
    @Override
    public void realmSet$faq350Url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faq350UrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.faq350UrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faq350UrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.faq350UrlIndex, value);
        }
    }

    /**
     * Plain checked read of a nullable text column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$faq450Url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faq450UrlIndex);
    }

    /**
     * Follows the shared string-setter pattern with this column's key.
     */
    @Override
    public void realmSet$faq450Url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faq450UrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.faq450UrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faq450UrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.faq450UrlIndex, value);
        }
    }

    /**
     * Nullable text read with the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$appleRetailSupportPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appleRetailSupportPhoneIndex);
    }

    /**
     * Two write routes as in the other string setters, selected by isUnderConstruction.
     */
    @Override
    public void realmSet$appleRetailSupportPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appleRetailSupportPhoneIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.appleRetailSupportPhoneIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appleRetailSupportPhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appleRetailSupportPhoneIndex, value);
        }
    }

    /**
     * Required boolean column, so the read never yields null.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$allowDiscounts() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowDiscountsIndex);
    }

    /**
     * A primitive parameter, so the only case split is construction versus live; false is written
     * like true.
     */
    @Override
    public void realmSet$allowDiscounts(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowDiscountsIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowDiscountsIndex, value);
    }

    /**
     * The first call wraps the row's native link list in a RealmList bound to this realm and
     * stores it in the field. Later calls return that same wrapper, even after
     * realmSet$emailExtensions has rewritten the list's contents.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmString> realmGet$emailExtensions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (emailExtensions != null) {
            return emailExtensions;
        } else {
            // getModelList returns the native list of object links held in this column. The
            // wrapper is typed to RealmString, so elements are read back as RealmString objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.emailExtensionsIndex);
            emailExtensions = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return emailExtensions;
        }
    }

    /**
     * Makes the stored link list match value. During construction it returns unless defaults are
     * accepted and the field is not excluded, and an unmanaged value is first rebuilt with each
     * unmanaged element copied into the realm. Both routes then write object keys into the native
     * list. With equal sizes each slot is overwritten; otherwise the list is emptied and refilled.
     * A null value leaves the list empty.
     */
    @Override
    public void realmSet$emailExtensions(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("emailExtensions")) {
                return;
            }
            // Only an unmanaged list needs converting. The elements of a managed list already have
            // rows whose keys can be written directly.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    // Null and already-managed elements are carried over unchanged, so managed
                    // ones keep pointing at the same rows.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed copy, and the new list holds that copy
                        // in place of the unmanaged original.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached by live calls and by construction calls that passed the checks above; both
        // routes need a valid realm before the native list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.emailExtensionsIndex);
        // Example: the stored list holds 3 links and value has 3 items, so slots 0, 1 and 2 are
        // overwritten in place. If value had 2 items, the list would be emptied and the 2 keys
        // appended. Equal sizes avoid a full remove-and-add.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject vets each element before the cast to RealmObjectProxy below
                // reads that element's row.
                proxyState.checkValidObject(linkedObject);
                // The key written is the object key of the element's row. That is why each element
                // must be a proxy bound to a row.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: the list starts again from empty.
            osList.removeAll();
            // A null value results in an empty list, not a missing one.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$emailExtensions, over the valueLinkCardRange column. Both
     * lists target the RealmString table, so the same RealmString row can appear in both.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmString> realmGet$valueLinkCardRange() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (valueLinkCardRange != null) {
            return valueLinkCardRange;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.valueLinkCardRangeIndex);
            valueLinkCardRange = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return valueLinkCardRange;
        }
    }

    /**
     * Same sequence as realmSet$emailExtensions, for this column and its exclude-list name. The
     * size comparison, clearing and per-element checks behave identically.
     */
    @Override
    public void realmSet$valueLinkCardRange(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("valueLinkCardRange")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.valueLinkCardRangeIndex);
        // Equal length: element-by-element overwrite. Otherwise, or for null, the list is cleared
        // first.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached wrapper typed to PartnerDO, built on first access from the partners column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PartnerDO> realmGet$partners() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (partners != null) {
            return partners;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.partnersIndex);
            partners = new RealmList<PartnerDO>(PartnerDO.class, osList, proxyState.getRealm$realm());
            return partners;
        }
    }

    /**
     * Same as the other list setters, but its elements are PartnerDO rows. Unmanaged partners are
     * converted with copyToRealm before their keys are linked.
     */
    @Override
    public void realmSet$partners(RealmList<PartnerDO> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("partners")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PartnerDO> original = value;
                value = new RealmList<PartnerDO>();
                for (PartnerDO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.partnersIndex);
        // Same size rule as the other lists: overwrite slot by slot when lengths match, otherwise
        // clear and append.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Stored as plain text in a nullable column and printed in full by toString.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$rsaKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rsaKeyIndex);
    }

    /**
     * Shares the two-route string-setter logic; null clears the column.
     */
    @Override
    public void realmSet$rsaKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rsaKeyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.rsaKeyIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rsaKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rsaKeyIndex, value);
        }
    }

    /**
     * Kept as a string column, not a date column; no date parsing or comparison happens here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$rsaExpirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rsaExpirationDateIndex);
    }

    /**
     * Writes the text unchanged; null becomes a database null.
     */
    @Override
    public void realmSet$rsaExpirationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rsaExpirationDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.rsaExpirationDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rsaExpirationDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rsaExpirationDateIndex, value);
        }
    }

    /**
     * Nullable text read through the checked row access.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$threatMatrixOrgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.threatMatrixOrgIdIndex);
    }

    /**
     * The final string setter, using the same construction and live routes as the rest.
     */
    @Override
    public void realmSet$threatMatrixOrgId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.threatMatrixOrgIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.threatMatrixOrgIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.threatMatrixOrgIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.threatMatrixOrgIdIndex, value);
        }
    }

    /**
     * Describes the schema this class expects: 23 persisted properties and 0 computed ones, listed
     * in the same order as the column info. Each addPersistedProperty call passes name, type,
     * primary-key flag, indexed flag and required flag. Only id is the primary key, and only
     * inActivityTimeOut and allowDiscounts are required, so every other scalar may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApplicationDO", false, 23, 0);
        // id is the primary key, not flagged as indexed, and not required. A null key is therefore
        // valid, and because keys are unique at most one row can hold it.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currentVersion", RealmFieldType.STRING, false, false, false);
        // A required integer column, which is why both JSON readers throw on a null for this key
        // instead of storing one.
        builder.addPersistedProperty("inActivityTimeOut", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tokenType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("learnMoreUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("forgotPasswordUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faqUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("signUpUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("privacyPolicyUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cloverUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiptUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("supportPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faq350Url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faq450Url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appleRetailSupportPhone", RealmFieldType.STRING, false, false, false);
        // A required boolean column; null is rejected by both JSON readers.
        builder.addPersistedProperty("allowDiscounts", RealmFieldType.BOOLEAN, false, false, true);
        // Link-list properties name their target class instead of giving flags. The RealmString
        // and PartnerDO classes must exist in the same schema for these links to resolve.
        builder.addPersistedLinkProperty("emailExtensions", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("valueLinkCardRange", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("partners", RealmFieldType.LIST, "PartnerDO");
        builder.addPersistedProperty("rsaKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rsaExpirationDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("threatMatrixOrgId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Exposes the shared schema description built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Builds a fresh column-key mapping for the given schema; the schema must contain an
     * "ApplicationDO" object.
     */
    public static ApplicationDOColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApplicationDOColumnInfo(schemaInfo);
    }

    /**
     * The literal here matches the name used by the column info, the schema builder and
     * ApplicationDOTableName.
     */
    public static String getTableName() {
        return "ApplicationDO";
    }

    /**
     * With update true, it first looks for a row whose id matches the JSON and wraps it in a
     * proxy. If none is found, or update is false, it creates a row and requires the "id" key to
     * be present. It then applies each key that is present. Strings may be null; inActivityTimeOut
     * and allowDiscounts throw on null; each list is cleared and rebuilt from its array. Keys
     * absent from the JSON leave an existing row's columns untouched.
     */
    public static ApplicationDO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 covers the three list fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        ApplicationDO obj = null;
        if (update) {
            Table table = realm.getTable(ApplicationDO.class);
            final ApplicationDOColumnInfo columnInfo = (ApplicationDOColumnInfo) realm.getSchema().getColumnInfo(ApplicationDO.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for an explicit null and also for a missing key. In update
            // mode, JSON without "id" therefore searches for the row with a null key rather than
            // failing.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString turns non-string values into text, so a numeric id 42 is searched as
                // "42".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A match is wrapped with no defaults and no exclusions. The finally clears the
            // thread's context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ApplicationDO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplicationDORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was found, or update is false, so a new row is created.
        if (obj == null) {
            // Lists present in the JSON are excluded so that construction-time setters do not
            // write an initial list that would be cleared and replaced a few lines below.
            if (json.has("emailExtensions")) {
                excludeFields.add("emailExtensions");
            }
            if (json.has("valueLinkCardRange")) {
                excludeFields.add("valueLinkCardRange");
            }
            if (json.has("partners")) {
                excludeFields.add("partners");
            }
            // Tested with has(), not isNull(), so an explicit "id": null passes this check and
            // creates the row with a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The true argument enables default values, so construction-time setters run for
                // every field except the excluded lists. The result is cast to the proxy type.
                obj = (io.realm.ApplicationDORealmProxy) realm.createObjectInternal(ApplicationDO.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ApplicationDORealmProxy) realm.createObjectInternal(ApplicationDO.class, json.getString("id"), true, excludeFields);
            }
        }

        // Each optional key is applied only when present. On an updated row an absent key keeps
        // the current value, and a null value clears the column.
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("currentVersion")) {
            if (json.isNull("currentVersion")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$currentVersion(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$currentVersion((String) json.getString("currentVersion"));
            }
        }
        // A required column: a JSON null is rejected rather than written.
        if (json.has("inActivityTimeOut")) {
            if (json.isNull("inActivityTimeOut")) {
                // Thrown midway, after earlier keys such as code and currentVersion have already
                // been written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'inActivityTimeOut' to null.");
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$inActivityTimeOut((int) json.getInt("inActivityTimeOut"));
            }
        }
        if (json.has("tokenType")) {
            if (json.isNull("tokenType")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$tokenType(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$tokenType((String) json.getString("tokenType"));
            }
        }
        if (json.has("learnMoreUrl")) {
            if (json.isNull("learnMoreUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$learnMoreUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$learnMoreUrl((String) json.getString("learnMoreUrl"));
            }
        }
        if (json.has("forgotPasswordUrl")) {
            if (json.isNull("forgotPasswordUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$forgotPasswordUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$forgotPasswordUrl((String) json.getString("forgotPasswordUrl"));
            }
        }
        if (json.has("faqUrl")) {
            if (json.isNull("faqUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$faqUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$faqUrl((String) json.getString("faqUrl"));
            }
        }
        if (json.has("signUpUrl")) {
            if (json.isNull("signUpUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$signUpUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$signUpUrl((String) json.getString("signUpUrl"));
            }
        }
        if (json.has("privacyPolicyUrl")) {
            if (json.isNull("privacyPolicyUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$privacyPolicyUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$privacyPolicyUrl((String) json.getString("privacyPolicyUrl"));
            }
        }
        if (json.has("cloverUrl")) {
            if (json.isNull("cloverUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$cloverUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$cloverUrl((String) json.getString("cloverUrl"));
            }
        }
        if (json.has("receiptUrl")) {
            if (json.isNull("receiptUrl")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$receiptUrl(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$receiptUrl((String) json.getString("receiptUrl"));
            }
        }
        if (json.has("supportPhone")) {
            if (json.isNull("supportPhone")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$supportPhone(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$supportPhone((String) json.getString("supportPhone"));
            }
        }
        if (json.has("faq350Url")) {
            if (json.isNull("faq350Url")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$faq350Url(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$faq350Url((String) json.getString("faq350Url"));
            }
        }
        if (json.has("faq450Url")) {
            if (json.isNull("faq450Url")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$faq450Url(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$faq450Url((String) json.getString("faq450Url"));
            }
        }
        if (json.has("appleRetailSupportPhone")) {
            if (json.isNull("appleRetailSupportPhone")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$appleRetailSupportPhone(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$appleRetailSupportPhone((String) json.getString("appleRetailSupportPhone"));
            }
        }
        // The second required column; null is rejected in the same way as inActivityTimeOut.
        if (json.has("allowDiscounts")) {
            if (json.isNull("allowDiscounts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowDiscounts' to null.");
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$allowDiscounts((boolean) json.getBoolean("allowDiscounts"));
            }
        }
        // A present key with an array clears the existing list and then appends one RealmString
        // per element. Each element is created or updated through RealmStringProxy using the same
        // update flag as this call.
        if (json.has("emailExtensions")) {
            // JSON null goes through the setter, which empties the stored list.
            if (json.isNull("emailExtensions")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$emailExtensions(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmGet$emailExtensions().clear();
                // Each element must be a JSON object; getJSONObject throws JSONException for
                // anything else, such as a bare string.
                JSONArray array = json.getJSONArray("emailExtensions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Created or updated before being appended, so with update true a nested item
                    // can reuse an existing row instead of adding a duplicate.
                    RealmString realmString = RealmStringProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ApplicationDORealmProxyInterface) obj).realmGet$emailExtensions().add(realmString);
                }
            }
        }
        if (json.has("valueLinkCardRange")) {
            if (json.isNull("valueLinkCardRange")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$valueLinkCardRange(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmGet$valueLinkCardRange().clear();
                JSONArray array = json.getJSONArray("valueLinkCardRange");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = RealmStringProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ApplicationDORealmProxyInterface) obj).realmGet$valueLinkCardRange().add(realmString);
                }
            }
        }
        // The partners array is handled like the two RealmString arrays, but through
        // PartnerDORealmProxy.
        if (json.has("partners")) {
            if (json.isNull("partners")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$partners(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmGet$partners().clear();
                JSONArray array = json.getJSONArray("partners");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // PartnerDORealmProxy resolves each element with this call's update flag, so
                    // partners follow the same create-or-update rule as the parent.
                    PartnerDO partner = PartnerDORealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ApplicationDORealmProxyInterface) obj).realmGet$partners().add(partner);
                }
            }
        }
        if (json.has("rsaKey")) {
            if (json.isNull("rsaKey")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$rsaKey(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$rsaKey((String) json.getString("rsaKey"));
            }
        }
        if (json.has("rsaExpirationDate")) {
            if (json.isNull("rsaExpirationDate")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$rsaExpirationDate(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$rsaExpirationDate((String) json.getString("rsaExpirationDate"));
            }
        }
        if (json.has("threatMatrixOrgId")) {
            if (json.isNull("threatMatrixOrgId")) {
                ((ApplicationDORealmProxyInterface) obj).realmSet$threatMatrixOrgId(null);
            } else {
                ((ApplicationDORealmProxyInterface) obj).realmSet$threatMatrixOrgId((String) json.getString("threatMatrixOrgId"));
            }
        }
        // The returned object is managed. In update mode it is the proxy of the row that was
        // found; otherwise it is the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain, unmanaged ApplicationDO, then copies it
     * into the realm with copyToRealm. Unknown keys are skipped, and list elements are built by
     * the RealmString and PartnerDO stream readers. There is no update mode here, and nothing for
     * this object reaches the realm until every key has been read and the id check has passed.
     */
    @TargetApi(11)
    public static ApplicationDO createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether "id" appeared at all; a null value still counts as present.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model, so its realmSet$ calls go to ApplicationDO's own implementations,
        // not to the proxy setters above.
        ApplicationDO obj = new ApplicationDO();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes first because nextString on a NULL token would fail; the null is
                // consumed with skipValue before the field is set.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$code(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("currentVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$currentVersion(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$currentVersion((String) reader.nextString());
                }
            } else if (name.equals("inActivityTimeOut")) {
                // The null is consumed before throwing, and parsing stops at this key. copyToRealm
                // has not run yet, so nothing for this object has been stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inActivityTimeOut' to null.");
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$inActivityTimeOut((int) reader.nextInt());
                }
            } else if (name.equals("tokenType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$tokenType(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$tokenType((String) reader.nextString());
                }
            } else if (name.equals("learnMoreUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$learnMoreUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$learnMoreUrl((String) reader.nextString());
                }
            } else if (name.equals("forgotPasswordUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$forgotPasswordUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$forgotPasswordUrl((String) reader.nextString());
                }
            } else if (name.equals("faqUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$faqUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$faqUrl((String) reader.nextString());
                }
            } else if (name.equals("signUpUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$signUpUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$signUpUrl((String) reader.nextString());
                }
            } else if (name.equals("privacyPolicyUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$privacyPolicyUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$privacyPolicyUrl((String) reader.nextString());
                }
            } else if (name.equals("cloverUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$cloverUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$cloverUrl((String) reader.nextString());
                }
            } else if (name.equals("receiptUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$receiptUrl(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$receiptUrl((String) reader.nextString());
                }
            } else if (name.equals("supportPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$supportPhone(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$supportPhone((String) reader.nextString());
                }
            } else if (name.equals("faq350Url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$faq350Url(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$faq350Url((String) reader.nextString());
                }
            } else if (name.equals("faq450Url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$faq450Url(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$faq450Url((String) reader.nextString());
                }
            } else if (name.equals("appleRetailSupportPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$appleRetailSupportPhone(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$appleRetailSupportPhone((String) reader.nextString());
                }
            } else if (name.equals("allowDiscounts")) {
                // Same rejection rule as inActivityTimeOut, for the required boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowDiscounts' to null.");
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$allowDiscounts((boolean) reader.nextBoolean());
                }
            } else if (name.equals("emailExtensions")) {
                // Null clears the list. Otherwise a fresh unmanaged list is installed and filled
                // with one item per array element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$emailExtensions(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$emailExtensions(new RealmList<RealmString>());
                    // beginArray and endArray must wrap the loop, or the reader's position no
                    // longer matches the next property name.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by RealmStringProxy's stream reader, which consumes
                        // exactly that element's tokens.
                        RealmString item = RealmStringProxy.createUsingJsonStream(realm, reader);
                        ((ApplicationDORealmProxyInterface) obj).realmGet$emailExtensions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("valueLinkCardRange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$valueLinkCardRange(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$valueLinkCardRange(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringProxy.createUsingJsonStream(realm, reader);
                        ((ApplicationDORealmProxyInterface) obj).realmGet$valueLinkCardRange().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("partners")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$partners(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$partners(new RealmList<PartnerDO>());
                    // The partners array is read with the same bracketing; PartnerDORealmProxy
                    // builds each element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PartnerDO item = PartnerDORealmProxy.createUsingJsonStream(realm, reader);
                        ((ApplicationDORealmProxyInterface) obj).realmGet$partners().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("rsaKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$rsaKey(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$rsaKey((String) reader.nextString());
                }
            } else if (name.equals("rsaExpirationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$rsaExpirationDate(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$rsaExpirationDate((String) reader.nextString());
                }
            } else if (name.equals("threatMatrixOrgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplicationDORealmProxyInterface) obj).realmSet$threatMatrixOrgId(null);
                } else {
                    ((ApplicationDORealmProxyInterface) obj).realmSet$threatMatrixOrgId((String) reader.nextString());
                }
            } else {
                // skipValue steps over the whole value of an unknown key, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes only after the whole object has been read, so a missing id is
        // reported after parsing but before anything is copied.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm copies the object together with its lists and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It stages realm, row, this realm's column info, no
     * defaults and no exclusions in the thread's context, constructs the proxy, and clears the
     * context.
     */
    static ApplicationDORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Bind a new proxy to the given row through the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApplicationDO.class), false, Collections.<String> emptyList());
        io.realm.ApplicationDORealmProxy obj = new io.realm.ApplicationDORealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * If the object is already a live proxy, it rejects one from another thread and returns as-is
     * one from a realm at the same path. Otherwise it tries the cache. Then, with update true, it
     * looks for a row with the same id. A match is wrapped, cached and overwritten by update(). No
     * match, or update false, goes to copy().
     */
    public static ApplicationDO copyOrUpdate(Realm realm, ApplicationDOColumnInfo columnInfo, ApplicationDO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects from a realm on another thread cannot be copied here; this is checked
                // before the path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means this realm already holds the object, so it is returned
                // as-is. A proxy from a different file on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this run to its managed result, so
        // an object reached twice through lists is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplicationDO) cachedRealmObject;
        } else {
            io.realm.ApplicationDORealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ApplicationDO.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = ((ApplicationDORealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.ApplicationDORealmProxy();
                        // Cached before update() runs, so list items that lead back to this object
                        // reuse this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so copy() will create one even though update was
                    // requested.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject. All scalars go into an OsObjectBuilder in one batch; the
     * row is then created, wrapped and cached. Only after that are the three lists filled. Each
     * element is taken from the cache or passed to copyOrUpdate with the caller's update flag.
     */
    public static ApplicationDO copy(Realm realm, ApplicationDOColumnInfo columnInfo, ApplicationDO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplicationDO) cachedRealmObject;
        } else {
            Table table = realm.getTable(ApplicationDO.class);
            // The import flags go to the builder and on to every nested copyOrUpdate call.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            OsObjectBuilder osObjectBuilder = builder;

            // Add all non-"object reference" fields
            osObjectBuilder.addString(columnInfo.idIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$id());
            osObjectBuilder.addString(columnInfo.codeIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$code());
            osObjectBuilder.addString(columnInfo.currentVersionIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$currentVersion());
            osObjectBuilder.addInteger(columnInfo.inActivityTimeOutIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$inActivityTimeOut());
            osObjectBuilder.addString(columnInfo.tokenTypeIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$tokenType());
            osObjectBuilder.addString(columnInfo.learnMoreUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$learnMoreUrl());
            osObjectBuilder.addString(columnInfo.forgotPasswordUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$forgotPasswordUrl());
            osObjectBuilder.addString(columnInfo.faqUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$faqUrl());
            osObjectBuilder.addString(columnInfo.signUpUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$signUpUrl());
            osObjectBuilder.addString(columnInfo.privacyPolicyUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$privacyPolicyUrl());
            osObjectBuilder.addString(columnInfo.cloverUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$cloverUrl());
            osObjectBuilder.addString(columnInfo.receiptUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$receiptUrl());
            osObjectBuilder.addString(columnInfo.supportPhoneIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$supportPhone());
            osObjectBuilder.addString(columnInfo.faq350UrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$faq350Url());
            osObjectBuilder.addString(columnInfo.faq450UrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$faq450Url());
            osObjectBuilder.addString(columnInfo.appleRetailSupportPhoneIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$appleRetailSupportPhone());
            osObjectBuilder.addBoolean(columnInfo.allowDiscountsIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$allowDiscounts());
            osObjectBuilder.addString(columnInfo.rsaKeyIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$rsaKey());
            osObjectBuilder.addString(columnInfo.rsaExpirationDateIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$rsaExpirationDate());
            osObjectBuilder.addString(columnInfo.threatMatrixOrgIdIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$threatMatrixOrgId());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = osObjectBuilder.createNewObject();
            // newProxyInstance binds the freshly created row to a proxy through the thread's
            // object context.
            io.realm.ApplicationDORealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Keyed by the source object's identity, not its id. Two distinct source objects with
            // the same id are not treated as one here.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<RealmString> emailExtensionsList = ((ApplicationDORealmProxyInterface) newObject).realmGet$emailExtensions();
            // A null source list is skipped, leaving the new row's list untouched.
            if (emailExtensionsList != null) {
                RealmList<RealmString> emailExtensionsRealmList = ((ApplicationDORealmProxyInterface) realmObjectCopy).realmGet$emailExtensions();
                // Cleared first, so the target ends up holding exactly the source's items, in
                // source order.
                emailExtensionsRealmList.clear();
                for (int i = 0; i < emailExtensionsList.size(); i++) {
                    RealmString emailExtensionsItem = emailExtensionsList.get(i);
                    RealmString cacheemailExtensions = (RealmString) cache.get(emailExtensionsItem);
                    if (cacheemailExtensions != null) {
                        emailExtensionsRealmList.add(cacheemailExtensions);
                    } else {
                        // Not yet handled in this run: copyOrUpdate receives the RealmString
                        // column info from this realm's schema and the same update flag and flags.
                        emailExtensionsRealmList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), emailExtensionsItem, update, cache, flags));
                    }
                }
            }

            RealmList<RealmString> valueLinkCardRangeList = ((ApplicationDORealmProxyInterface) newObject).realmGet$valueLinkCardRange();
            if (valueLinkCardRangeList != null) {
                RealmList<RealmString> valueLinkCardRangeRealmList = ((ApplicationDORealmProxyInterface) realmObjectCopy).realmGet$valueLinkCardRange();
                valueLinkCardRangeRealmList.clear();
                for (int i = 0; i < valueLinkCardRangeList.size(); i++) {
                    RealmString valueLinkCardRangeItem = valueLinkCardRangeList.get(i);
                    RealmString cachevalueLinkCardRange = (RealmString) cache.get(valueLinkCardRangeItem);
                    if (cachevalueLinkCardRange != null) {
                        valueLinkCardRangeRealmList.add(cachevalueLinkCardRange);
                    } else {
                        // The same caching rule applies, so one RealmString present in both lists
                        // becomes one managed row linked from both.
                        valueLinkCardRangeRealmList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), valueLinkCardRangeItem, update, cache, flags));
                    }
                }
            }

            RealmList<PartnerDO> partnersList = ((ApplicationDORealmProxyInterface) newObject).realmGet$partners();
            if (partnersList != null) {
                RealmList<PartnerDO> partnersRealmList = ((ApplicationDORealmProxyInterface) realmObjectCopy).realmGet$partners();
                partnersRealmList.clear();
                for (int i = 0; i < partnersList.size(); i++) {
                    PartnerDO partnersItem = partnersList.get(i);
                    PartnerDO cachepartners = (PartnerDO) cache.get(partnersItem);
                    if (cachepartners != null) {
                        partnersRealmList.add(cachepartners);
                    } else {
                        // Partners are copied through PartnerDORealmProxy.copyOrUpdate, which
                        // follows that model's own copy rules.
                        partnersRealmList.add(PartnerDORealmProxy.copyOrUpdate(realm, (PartnerDORealmProxy.PartnerDOColumnInfo) realm.getSchema().getColumnInfo(PartnerDO.class), partnersItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes the object straight into the table without building proxies and returns its row key.
     * A managed object from this realm just returns its key. Otherwise a row is created with the
     * primary key; an existing key throws. Non-null strings and both primitives are then written,
     * and each list element is found in the cache or inserted through its own proxy class before
     * its key is appended.
     */
    public static long insert(Realm realm, ApplicationDO object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Already stored in a realm at this path: nothing to write.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ApplicationDO.class);
        // The native table pointer is used for every static setter call below.
        long tableNativePtr = table.getNativePtr();
        ApplicationDOColumnInfo columnInfo = (ApplicationDOColumnInfo) realm.getSchema().getColumnInfo(ApplicationDO.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((ApplicationDORealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with the key already set, so the key is never written
            // separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites. Finding the key already present is an error; insertOrUpdate
            // is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded right away, so any later lookup of this object in the same run finds its key
        // instead of inserting it again.
        cache.put(object, rowIndex);

        String realmGet$code = ((ApplicationDORealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            // The trailing false marks this as an ordinary write rather than a default value. Null
            // strings are skipped, so their columns are not written.
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$currentVersion = ((ApplicationDORealmProxyInterface) object).realmGet$currentVersion();
        if (realmGet$currentVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentVersionIndex, rowIndex, realmGet$currentVersion, false);
        }
        // Primitive columns are always written, even when the value is 0 or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.inActivityTimeOutIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$inActivityTimeOut(), false);
        String realmGet$tokenType = ((ApplicationDORealmProxyInterface) object).realmGet$tokenType();
        if (realmGet$tokenType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$tokenType, false);
        }
        String realmGet$learnMoreUrl = ((ApplicationDORealmProxyInterface) object).realmGet$learnMoreUrl();
        if (realmGet$learnMoreUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.learnMoreUrlIndex, rowIndex, realmGet$learnMoreUrl, false);
        }
        String realmGet$forgotPasswordUrl = ((ApplicationDORealmProxyInterface) object).realmGet$forgotPasswordUrl();
        if (realmGet$forgotPasswordUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgotPasswordUrlIndex, rowIndex, realmGet$forgotPasswordUrl, false);
        }
        String realmGet$faqUrl = ((ApplicationDORealmProxyInterface) object).realmGet$faqUrl();
        if (realmGet$faqUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faqUrlIndex, rowIndex, realmGet$faqUrl, false);
        }
        String realmGet$signUpUrl = ((ApplicationDORealmProxyInterface) object).realmGet$signUpUrl();
        if (realmGet$signUpUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signUpUrlIndex, rowIndex, realmGet$signUpUrl, false);
        }
        String realmGet$privacyPolicyUrl = ((ApplicationDORealmProxyInterface) object).realmGet$privacyPolicyUrl();
        if (realmGet$privacyPolicyUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyUrlIndex, rowIndex, realmGet$privacyPolicyUrl, false);
        }
        String realmGet$cloverUrl = ((ApplicationDORealmProxyInterface) object).realmGet$cloverUrl();
        if (realmGet$cloverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cloverUrlIndex, rowIndex, realmGet$cloverUrl, false);
        }
        String realmGet$receiptUrl = ((ApplicationDORealmProxyInterface) object).realmGet$receiptUrl();
        if (realmGet$receiptUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptUrlIndex, rowIndex, realmGet$receiptUrl, false);
        }
        String realmGet$supportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$supportPhone();
        if (realmGet$supportPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportPhoneIndex, rowIndex, realmGet$supportPhone, false);
        }
        String realmGet$faq350Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq350Url();
        if (realmGet$faq350Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faq350UrlIndex, rowIndex, realmGet$faq350Url, false);
        }
        String realmGet$faq450Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq450Url();
        if (realmGet$faq450Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faq450UrlIndex, rowIndex, realmGet$faq450Url, false);
        }
        String realmGet$appleRetailSupportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$appleRetailSupportPhone();
        if (realmGet$appleRetailSupportPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appleRetailSupportPhoneIndex, rowIndex, realmGet$appleRetailSupportPhone, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowDiscountsIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$allowDiscounts(), false);

        RealmList<RealmString> emailExtensionsList = ((ApplicationDORealmProxyInterface) object).realmGet$emailExtensions();
        if (emailExtensionsList != null) {
            // Opens the native list on the newly created row. Because the row is new, items are
            // simply appended with no clearing step.
            OsList emailExtensionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailExtensionsIndex);
            for (RealmString emailExtensionsItem : emailExtensionsList) {
                // cache.get returns a boxed Long, and null means the item has not been inserted in
                // this run yet.
                Long cacheItemIndexemailExtensions = cache.get(emailExtensionsItem);
                if (cacheItemIndexemailExtensions == null) {
                    // The nested insert adds the item to the cache, so an item repeated later in
                    // any list reuses that key.
                    cacheItemIndexemailExtensions = RealmStringProxy.insert(realm, emailExtensionsItem, cache);
                }
                emailExtensionsOsList.addRow(cacheItemIndexemailExtensions);
            }
        }

        RealmList<RealmString> valueLinkCardRangeList = ((ApplicationDORealmProxyInterface) object).realmGet$valueLinkCardRange();
        if (valueLinkCardRangeList != null) {
            OsList valueLinkCardRangeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valueLinkCardRangeIndex);
            for (RealmString valueLinkCardRangeItem : valueLinkCardRangeList) {
                Long cacheItemIndexvalueLinkCardRange = cache.get(valueLinkCardRangeItem);
                if (cacheItemIndexvalueLinkCardRange == null) {
                    cacheItemIndexvalueLinkCardRange = RealmStringProxy.insert(realm, valueLinkCardRangeItem, cache);
                }
                valueLinkCardRangeOsList.addRow(cacheItemIndexvalueLinkCardRange);
            }
        }

        RealmList<PartnerDO> partnersList = ((ApplicationDORealmProxyInterface) object).realmGet$partners();
        if (partnersList != null) {
            OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIndex);
            for (PartnerDO partnersItem : partnersList) {
                Long cacheItemIndexpartners = cache.get(partnersItem);
                if (cacheItemIndexpartners == null) {
                    cacheItemIndexpartners = PartnerDORealmProxy.insert(realm, partnersItem, cache);
                }
                partnersOsList.addRow(cacheItemIndexpartners);
            }
        }

        // These string columns are written after the lists; each targets its own column, so the
        // order does not change the result.
        String realmGet$rsaKey = ((ApplicationDORealmProxyInterface) object).realmGet$rsaKey();
        if (realmGet$rsaKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rsaKeyIndex, rowIndex, realmGet$rsaKey, false);
        }
        String realmGet$rsaExpirationDate = ((ApplicationDORealmProxyInterface) object).realmGet$rsaExpirationDate();
        if (realmGet$rsaExpirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rsaExpirationDateIndex, rowIndex, realmGet$rsaExpirationDate, false);
        }
        String realmGet$threatMatrixOrgId = ((ApplicationDORealmProxyInterface) object).realmGet$threatMatrixOrgId();
        if (realmGet$threatMatrixOrgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threatMatrixOrgIdIndex, rowIndex, realmGet$threatMatrixOrgId, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as single insert over an iterator. The table, native pointer
     * and column info are fetched once for the whole batch. Each element is cast to ApplicationDO,
     * so another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApplicationDO.class);
        long tableNativePtr = table.getNativePtr();
        ApplicationDOColumnInfo columnInfo = (ApplicationDOColumnInfo) realm.getSchema().getColumnInfo(ApplicationDO.class);
        long pkColumnIndex = columnInfo.idIndex;
        ApplicationDO object = null;
        while (objects.hasNext()) {
            object = (ApplicationDO) objects.next();
            // An object already handled in this run, at top level or as a nested item, is not
            // written twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm is only recorded in the cache, so
                        // nested references to it resolve to its existing key.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((ApplicationDORealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws midway through the batch; rows written earlier in the
                    // loop are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Stored as a boxed Long because the cache maps objects to row keys.
                cache.put(object, Long.valueOf(rowIndex));

                String realmGet$code = ((ApplicationDORealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                String realmGet$currentVersion = ((ApplicationDORealmProxyInterface) object).realmGet$currentVersion();
                if (realmGet$currentVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentVersionIndex, rowIndex, realmGet$currentVersion, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.inActivityTimeOutIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$inActivityTimeOut(), false);
                String realmGet$tokenType = ((ApplicationDORealmProxyInterface) object).realmGet$tokenType();
                if (realmGet$tokenType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$tokenType, false);
                }
                String realmGet$learnMoreUrl = ((ApplicationDORealmProxyInterface) object).realmGet$learnMoreUrl();
                if (realmGet$learnMoreUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.learnMoreUrlIndex, rowIndex, realmGet$learnMoreUrl, false);
                }
                String realmGet$forgotPasswordUrl = ((ApplicationDORealmProxyInterface) object).realmGet$forgotPasswordUrl();
                if (realmGet$forgotPasswordUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forgotPasswordUrlIndex, rowIndex, realmGet$forgotPasswordUrl, false);
                }
                String realmGet$faqUrl = ((ApplicationDORealmProxyInterface) object).realmGet$faqUrl();
                if (realmGet$faqUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faqUrlIndex, rowIndex, realmGet$faqUrl, false);
                }
                String realmGet$signUpUrl = ((ApplicationDORealmProxyInterface) object).realmGet$signUpUrl();
                if (realmGet$signUpUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signUpUrlIndex, rowIndex, realmGet$signUpUrl, false);
                }
                String realmGet$privacyPolicyUrl = ((ApplicationDORealmProxyInterface) object).realmGet$privacyPolicyUrl();
                if (realmGet$privacyPolicyUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyUrlIndex, rowIndex, realmGet$privacyPolicyUrl, false);
                }
                String realmGet$cloverUrl = ((ApplicationDORealmProxyInterface) object).realmGet$cloverUrl();
                if (realmGet$cloverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cloverUrlIndex, rowIndex, realmGet$cloverUrl, false);
                }
                String realmGet$receiptUrl = ((ApplicationDORealmProxyInterface) object).realmGet$receiptUrl();
                if (realmGet$receiptUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptUrlIndex, rowIndex, realmGet$receiptUrl, false);
                }
                String realmGet$supportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$supportPhone();
                if (realmGet$supportPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportPhoneIndex, rowIndex, realmGet$supportPhone, false);
                }
                String realmGet$faq350Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq350Url();
                if (realmGet$faq350Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faq350UrlIndex, rowIndex, realmGet$faq350Url, false);
                }
                String realmGet$faq450Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq450Url();
                if (realmGet$faq450Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faq450UrlIndex, rowIndex, realmGet$faq450Url, false);
                }
                String realmGet$appleRetailSupportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$appleRetailSupportPhone();
                if (realmGet$appleRetailSupportPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appleRetailSupportPhoneIndex, rowIndex, realmGet$appleRetailSupportPhone, false);
                }
                // Written unconditionally, like the integer column above.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowDiscountsIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$allowDiscounts(), false);

                RealmList<RealmString> emailExtensionsList = ((ApplicationDORealmProxyInterface) object).realmGet$emailExtensions();
                if (emailExtensionsList != null) {
                    OsList emailExtensionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailExtensionsIndex);
                    for (RealmString emailExtensionsItem : emailExtensionsList) {
                        Long cacheItemIndexemailExtensions = cache.get(emailExtensionsItem);
                        if (cacheItemIndexemailExtensions == null) {
                            cacheItemIndexemailExtensions = RealmStringProxy.insert(realm, emailExtensionsItem, cache);
                        }
                        emailExtensionsOsList.addRow(cacheItemIndexemailExtensions);
                    }
                }

                RealmList<RealmString> valueLinkCardRangeList = ((ApplicationDORealmProxyInterface) object).realmGet$valueLinkCardRange();
                if (valueLinkCardRangeList != null) {
                    OsList valueLinkCardRangeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valueLinkCardRangeIndex);
                    for (RealmString valueLinkCardRangeItem : valueLinkCardRangeList) {
                        Long cacheItemIndexvalueLinkCardRange = cache.get(valueLinkCardRangeItem);
                        if (cacheItemIndexvalueLinkCardRange == null) {
                            cacheItemIndexvalueLinkCardRange = RealmStringProxy.insert(realm, valueLinkCardRangeItem, cache);
                        }
                        valueLinkCardRangeOsList.addRow(cacheItemIndexvalueLinkCardRange);
                    }
                }

                RealmList<PartnerDO> partnersList = ((ApplicationDORealmProxyInterface) object).realmGet$partners();
                if (partnersList != null) {
                    OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIndex);
                    for (PartnerDO partnersItem : partnersList) {
                        Long cacheItemIndexpartners = cache.get(partnersItem);
                        if (cacheItemIndexpartners == null) {
                            cacheItemIndexpartners = PartnerDORealmProxy.insert(realm, partnersItem, cache);
                        }
                        partnersOsList.addRow(cacheItemIndexpartners);
                    }
                }

                String realmGet$rsaKey = ((ApplicationDORealmProxyInterface) object).realmGet$rsaKey();
                if (realmGet$rsaKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rsaKeyIndex, rowIndex, realmGet$rsaKey, false);
                }
                String realmGet$rsaExpirationDate = ((ApplicationDORealmProxyInterface) object).realmGet$rsaExpirationDate();
                if (realmGet$rsaExpirationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rsaExpirationDateIndex, rowIndex, realmGet$rsaExpirationDate, false);
                }
                String realmGet$threatMatrixOrgId = ((ApplicationDORealmProxyInterface) object).realmGet$threatMatrixOrgId();
                if (realmGet$threatMatrixOrgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.threatMatrixOrgIdIndex, rowIndex, realmGet$threatMatrixOrgId, false);
                }
            }
        }
    }

    /**
     * Like single insert, but an existing row with the same id is reused and every column
     * overwritten. Null strings are written as null rather than skipped. Each list is reconciled
     * like the proxy list setters: the same size is overwritten slot by slot, a different size is
     * cleared and refilled, and a null source leaves the list empty.
     */
    public static long insertOrUpdate(Realm realm, ApplicationDO object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ApplicationDO.class);
        long tableNativePtr = table.getNativePtr();
        ApplicationDOColumnInfo columnInfo = (ApplicationDOColumnInfo) realm.getSchema().getColumnInfo(ApplicationDO.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((ApplicationDORealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match: create the row. A match falls through, and that row is overwritten; there is
        // no duplicate error here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$code = ((ApplicationDORealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            // Null has to be written explicitly because the row may be an existing one that still
            // holds an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$currentVersion = ((ApplicationDORealmProxyInterface) object).realmGet$currentVersion();
        if (realmGet$currentVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentVersionIndex, rowIndex, realmGet$currentVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentVersionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.inActivityTimeOutIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$inActivityTimeOut(), false);
        String realmGet$tokenType = ((ApplicationDORealmProxyInterface) object).realmGet$tokenType();
        if (realmGet$tokenType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$tokenType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, false);
        }
        String realmGet$learnMoreUrl = ((ApplicationDORealmProxyInterface) object).realmGet$learnMoreUrl();
        if (realmGet$learnMoreUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.learnMoreUrlIndex, rowIndex, realmGet$learnMoreUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.learnMoreUrlIndex, rowIndex, false);
        }
        String realmGet$forgotPasswordUrl = ((ApplicationDORealmProxyInterface) object).realmGet$forgotPasswordUrl();
        if (realmGet$forgotPasswordUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgotPasswordUrlIndex, rowIndex, realmGet$forgotPasswordUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forgotPasswordUrlIndex, rowIndex, false);
        }
        String realmGet$faqUrl = ((ApplicationDORealmProxyInterface) object).realmGet$faqUrl();
        if (realmGet$faqUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faqUrlIndex, rowIndex, realmGet$faqUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faqUrlIndex, rowIndex, false);
        }
        String realmGet$signUpUrl = ((ApplicationDORealmProxyInterface) object).realmGet$signUpUrl();
        if (realmGet$signUpUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signUpUrlIndex, rowIndex, realmGet$signUpUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signUpUrlIndex, rowIndex, false);
        }
        String realmGet$privacyPolicyUrl = ((ApplicationDORealmProxyInterface) object).realmGet$privacyPolicyUrl();
        if (realmGet$privacyPolicyUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyUrlIndex, rowIndex, realmGet$privacyPolicyUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyUrlIndex, rowIndex, false);
        }
        String realmGet$cloverUrl = ((ApplicationDORealmProxyInterface) object).realmGet$cloverUrl();
        if (realmGet$cloverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cloverUrlIndex, rowIndex, realmGet$cloverUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cloverUrlIndex, rowIndex, false);
        }
        String realmGet$receiptUrl = ((ApplicationDORealmProxyInterface) object).realmGet$receiptUrl();
        if (realmGet$receiptUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptUrlIndex, rowIndex, realmGet$receiptUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptUrlIndex, rowIndex, false);
        }
        String realmGet$supportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$supportPhone();
        if (realmGet$supportPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportPhoneIndex, rowIndex, realmGet$supportPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportPhoneIndex, rowIndex, false);
        }
        String realmGet$faq350Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq350Url();
        if (realmGet$faq350Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faq350UrlIndex, rowIndex, realmGet$faq350Url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faq350UrlIndex, rowIndex, false);
        }
        String realmGet$faq450Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq450Url();
        if (realmGet$faq450Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faq450UrlIndex, rowIndex, realmGet$faq450Url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faq450UrlIndex, rowIndex, false);
        }
        String realmGet$appleRetailSupportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$appleRetailSupportPhone();
        if (realmGet$appleRetailSupportPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appleRetailSupportPhoneIndex, rowIndex, realmGet$appleRetailSupportPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appleRetailSupportPhoneIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowDiscountsIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$allowDiscounts(), false);

        // The native list is opened first so its current size can be compared with the source.
        // Example: 2 stored links and 2 source items give setRow(0) and setRow(1); 3 source items
        // give removeAll and then three addRow calls.
        OsList emailExtensionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailExtensionsIndex);
        RealmList<RealmString> emailExtensionsList = ((ApplicationDORealmProxyInterface) object).realmGet$emailExtensions();
        if (emailExtensionsList != null && emailExtensionsList.size() == emailExtensionsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = emailExtensionsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString emailExtensionsItem = emailExtensionsList.get(i);
                Long cacheItemIndexemailExtensions = cache.get(emailExtensionsItem);
                if (cacheItemIndexemailExtensions == null) {
                    // Nested items go through RealmStringProxy.insertOrUpdate, matching this
                    // method's overwrite behaviour.
                    cacheItemIndexemailExtensions = RealmStringProxy.insertOrUpdate(realm, emailExtensionsItem, cache);
                }
                emailExtensionsOsList.setRow(i, cacheItemIndexemailExtensions);
            }
        } else {
            emailExtensionsOsList.removeAll();
            // With a null source, removeAll has already run and nothing is appended, so the list
            // ends up empty.
            if (emailExtensionsList != null) {
                for (RealmString emailExtensionsItem : emailExtensionsList) {
                    Long cacheItemIndexemailExtensions = cache.get(emailExtensionsItem);
                    if (cacheItemIndexemailExtensions == null) {
                        cacheItemIndexemailExtensions = RealmStringProxy.insertOrUpdate(realm, emailExtensionsItem, cache);
                    }
                    emailExtensionsOsList.addRow(cacheItemIndexemailExtensions);
                }
            }
        }

        OsList valueLinkCardRangeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valueLinkCardRangeIndex);
        RealmList<RealmString> valueLinkCardRangeList = ((ApplicationDORealmProxyInterface) object).realmGet$valueLinkCardRange();
        if (valueLinkCardRangeList != null && valueLinkCardRangeList.size() == valueLinkCardRangeOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = valueLinkCardRangeList.size();
            for (int i = 0; i < objects; i++) {
                RealmString valueLinkCardRangeItem = valueLinkCardRangeList.get(i);
                Long cacheItemIndexvalueLinkCardRange = cache.get(valueLinkCardRangeItem);
                if (cacheItemIndexvalueLinkCardRange == null) {
                    cacheItemIndexvalueLinkCardRange = RealmStringProxy.insertOrUpdate(realm, valueLinkCardRangeItem, cache);
                }
                valueLinkCardRangeOsList.setRow(i, cacheItemIndexvalueLinkCardRange);
            }
        } else {
            valueLinkCardRangeOsList.removeAll();
            if (valueLinkCardRangeList != null) {
                for (RealmString valueLinkCardRangeItem : valueLinkCardRangeList) {
                    Long cacheItemIndexvalueLinkCardRange = cache.get(valueLinkCardRangeItem);
                    if (cacheItemIndexvalueLinkCardRange == null) {
                        cacheItemIndexvalueLinkCardRange = RealmStringProxy.insertOrUpdate(realm, valueLinkCardRangeItem, cache);
                    }
                    valueLinkCardRangeOsList.addRow(cacheItemIndexvalueLinkCardRange);
                }
            }
        }

        OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIndex);
        RealmList<PartnerDO> partnersList = ((ApplicationDORealmProxyInterface) object).realmGet$partners();
        if (partnersList != null && partnersList.size() == partnersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = partnersList.size();
            for (int i = 0; i < objects; i++) {
                PartnerDO partnersItem = partnersList.get(i);
                Long cacheItemIndexpartners = cache.get(partnersItem);
                if (cacheItemIndexpartners == null) {
                    // Partners are upserted through PartnerDORealmProxy with the shared cache, the
                    // same as the RealmString lists.
                    cacheItemIndexpartners = PartnerDORealmProxy.insertOrUpdate(realm, partnersItem, cache);
                }
                partnersOsList.setRow(i, cacheItemIndexpartners);
            }
        } else {
            partnersOsList.removeAll();
            if (partnersList != null) {
                for (PartnerDO partnersItem : partnersList) {
                    Long cacheItemIndexpartners = cache.get(partnersItem);
                    if (cacheItemIndexpartners == null) {
                        cacheItemIndexpartners = PartnerDORealmProxy.insertOrUpdate(realm, partnersItem, cache);
                    }
                    partnersOsList.addRow(cacheItemIndexpartners);
                }
            }
        }

        String realmGet$rsaKey = ((ApplicationDORealmProxyInterface) object).realmGet$rsaKey();
        if (realmGet$rsaKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rsaKeyIndex, rowIndex, realmGet$rsaKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rsaKeyIndex, rowIndex, false);
        }
        String realmGet$rsaExpirationDate = ((ApplicationDORealmProxyInterface) object).realmGet$rsaExpirationDate();
        if (realmGet$rsaExpirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rsaExpirationDateIndex, rowIndex, realmGet$rsaExpirationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rsaExpirationDateIndex, rowIndex, false);
        }
        String realmGet$threatMatrixOrgId = ((ApplicationDORealmProxyInterface) object).realmGet$threatMatrixOrgId();
        if (realmGet$threatMatrixOrgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threatMatrixOrgIdIndex, rowIndex, realmGet$threatMatrixOrgId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.threatMatrixOrgIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, pointer and column info are fetched once, objects
     * already in the cache are skipped, and managed objects of this realm are only recorded. Every
     * other element is matched by id, created if absent, and fully overwritten, lists included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApplicationDO.class);
        long tableNativePtr = table.getNativePtr();
        ApplicationDOColumnInfo columnInfo = (ApplicationDOColumnInfo) realm.getSchema().getColumnInfo(ApplicationDO.class);
        long pkColumnIndex = columnInfo.idIndex;
        ApplicationDO object = null;
        while (objects.hasNext()) {
            object = (ApplicationDO) objects.next();
            // Each object is written at most once per run, even if it also appears nested inside
            // another object's list.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((ApplicationDORealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Found rows are overwritten in place; a new row is created only when the key is
                // absent.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$code = ((ApplicationDORealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    // Explicit null, so an existing row loses stale text.
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGet$currentVersion = ((ApplicationDORealmProxyInterface) object).realmGet$currentVersion();
                if (realmGet$currentVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentVersionIndex, rowIndex, realmGet$currentVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentVersionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.inActivityTimeOutIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$inActivityTimeOut(), false);
                String realmGet$tokenType = ((ApplicationDORealmProxyInterface) object).realmGet$tokenType();
                if (realmGet$tokenType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$tokenType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, false);
                }
                String realmGet$learnMoreUrl = ((ApplicationDORealmProxyInterface) object).realmGet$learnMoreUrl();
                if (realmGet$learnMoreUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.learnMoreUrlIndex, rowIndex, realmGet$learnMoreUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.learnMoreUrlIndex, rowIndex, false);
                }
                String realmGet$forgotPasswordUrl = ((ApplicationDORealmProxyInterface) object).realmGet$forgotPasswordUrl();
                if (realmGet$forgotPasswordUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forgotPasswordUrlIndex, rowIndex, realmGet$forgotPasswordUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.forgotPasswordUrlIndex, rowIndex, false);
                }
                String realmGet$faqUrl = ((ApplicationDORealmProxyInterface) object).realmGet$faqUrl();
                if (realmGet$faqUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faqUrlIndex, rowIndex, realmGet$faqUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faqUrlIndex, rowIndex, false);
                }
                String realmGet$signUpUrl = ((ApplicationDORealmProxyInterface) object).realmGet$signUpUrl();
                if (realmGet$signUpUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signUpUrlIndex, rowIndex, realmGet$signUpUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signUpUrlIndex, rowIndex, false);
                }
                String realmGet$privacyPolicyUrl = ((ApplicationDORealmProxyInterface) object).realmGet$privacyPolicyUrl();
                if (realmGet$privacyPolicyUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyUrlIndex, rowIndex, realmGet$privacyPolicyUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyUrlIndex, rowIndex, false);
                }
                String realmGet$cloverUrl = ((ApplicationDORealmProxyInterface) object).realmGet$cloverUrl();
                if (realmGet$cloverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cloverUrlIndex, rowIndex, realmGet$cloverUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cloverUrlIndex, rowIndex, false);
                }
                String realmGet$receiptUrl = ((ApplicationDORealmProxyInterface) object).realmGet$receiptUrl();
                if (realmGet$receiptUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptUrlIndex, rowIndex, realmGet$receiptUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiptUrlIndex, rowIndex, false);
                }
                String realmGet$supportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$supportPhone();
                if (realmGet$supportPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportPhoneIndex, rowIndex, realmGet$supportPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.supportPhoneIndex, rowIndex, false);
                }
                String realmGet$faq350Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq350Url();
                if (realmGet$faq350Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faq350UrlIndex, rowIndex, realmGet$faq350Url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faq350UrlIndex, rowIndex, false);
                }
                String realmGet$faq450Url = ((ApplicationDORealmProxyInterface) object).realmGet$faq450Url();
                if (realmGet$faq450Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faq450UrlIndex, rowIndex, realmGet$faq450Url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faq450UrlIndex, rowIndex, false);
                }
                String realmGet$appleRetailSupportPhone = ((ApplicationDORealmProxyInterface) object).realmGet$appleRetailSupportPhone();
                if (realmGet$appleRetailSupportPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appleRetailSupportPhoneIndex, rowIndex, realmGet$appleRetailSupportPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appleRetailSupportPhoneIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowDiscountsIndex, rowIndex, ((ApplicationDORealmProxyInterface) object).realmGet$allowDiscounts(), false);

                OsList emailExtensionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailExtensionsIndex);
                RealmList<RealmString> emailExtensionsList = ((ApplicationDORealmProxyInterface) object).realmGet$emailExtensions();
                // The element-by-element overwrite applies only when the stored and source lengths
                // are equal.
                if (emailExtensionsList != null && emailExtensionsList.size() == emailExtensionsOsList.size()) {
                    int objectsCount = emailExtensionsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmString emailExtensionsItem = emailExtensionsList.get(i);
                        Long cacheItemIndexemailExtensions = cache.get(emailExtensionsItem);
                        if (cacheItemIndexemailExtensions == null) {
                            cacheItemIndexemailExtensions = RealmStringProxy.insertOrUpdate(realm, emailExtensionsItem, cache);
                        }
                        emailExtensionsOsList.setRow(i, cacheItemIndexemailExtensions);
                    }
                } else {
                    // Lengths differ or the source list is null: clear the list, then append
                    // whatever the source holds.
                    emailExtensionsOsList.removeAll();
                    if (emailExtensionsList != null) {
                        for (RealmString emailExtensionsItem : emailExtensionsList) {
                            Long cacheItemIndexemailExtensions = cache.get(emailExtensionsItem);
                            if (cacheItemIndexemailExtensions == null) {
                                cacheItemIndexemailExtensions = RealmStringProxy.insertOrUpdate(realm, emailExtensionsItem, cache);
                            }
                            emailExtensionsOsList.addRow(cacheItemIndexemailExtensions);
                        }
                    }
                }

                OsList valueLinkCardRangeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valueLinkCardRangeIndex);
                RealmList<RealmString> valueLinkCardRangeList = ((ApplicationDORealmProxyInterface) object).realmGet$valueLinkCardRange();
                if (valueLinkCardRangeList != null && valueLinkCardRangeList.size() == valueLinkCardRangeOsList.size()) {
                    int objectsCount = valueLinkCardRangeList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmString valueLinkCardRangeItem = valueLinkCardRangeList.get(i);
                        Long cacheItemIndexvalueLinkCardRange = cache.get(valueLinkCardRangeItem);
                        if (cacheItemIndexvalueLinkCardRange == null) {
                            cacheItemIndexvalueLinkCardRange = RealmStringProxy.insertOrUpdate(realm, valueLinkCardRangeItem, cache);
                        }
                        valueLinkCardRangeOsList.setRow(i, cacheItemIndexvalueLinkCardRange);
                    }
                } else {
                    valueLinkCardRangeOsList.removeAll();
                    if (valueLinkCardRangeList != null) {
                        for (RealmString valueLinkCardRangeItem : valueLinkCardRangeList) {
                            Long cacheItemIndexvalueLinkCardRange = cache.get(valueLinkCardRangeItem);
                            if (cacheItemIndexvalueLinkCardRange == null) {
                                cacheItemIndexvalueLinkCardRange = RealmStringProxy.insertOrUpdate(realm, valueLinkCardRangeItem, cache);
                            }
                            valueLinkCardRangeOsList.addRow(cacheItemIndexvalueLinkCardRange);
                        }
                    }
                }

                OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIndex);
                RealmList<PartnerDO> partnersList = ((ApplicationDORealmProxyInterface) object).realmGet$partners();
                if (partnersList != null && partnersList.size() == partnersOsList.size()) {
                    int objectsCount = partnersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        PartnerDO partnersItem = partnersList.get(i);
                        Long cacheItemIndexpartners = cache.get(partnersItem);
                        if (cacheItemIndexpartners == null) {
                            cacheItemIndexpartners = PartnerDORealmProxy.insertOrUpdate(realm, partnersItem, cache);
                        }
                        partnersOsList.setRow(i, cacheItemIndexpartners);
                    }
                } else {
                    partnersOsList.removeAll();
                    if (partnersList != null) {
                        for (PartnerDO partnersItem : partnersList) {
                            Long cacheItemIndexpartners = cache.get(partnersItem);
                            if (cacheItemIndexpartners == null) {
                                cacheItemIndexpartners = PartnerDORealmProxy.insertOrUpdate(realm, partnersItem, cache);
                            }
                            partnersOsList.addRow(cacheItemIndexpartners);
                        }
                    }
                }

                String realmGet$rsaKey = ((ApplicationDORealmProxyInterface) object).realmGet$rsaKey();
                if (realmGet$rsaKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rsaKeyIndex, rowIndex, realmGet$rsaKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rsaKeyIndex, rowIndex, false);
                }
                String realmGet$rsaExpirationDate = ((ApplicationDORealmProxyInterface) object).realmGet$rsaExpirationDate();
                if (realmGet$rsaExpirationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rsaExpirationDateIndex, rowIndex, realmGet$rsaExpirationDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rsaExpirationDateIndex, rowIndex, false);
                }
                String realmGet$threatMatrixOrgId = ((ApplicationDORealmProxyInterface) object).realmGet$threatMatrixOrgId();
                if (realmGet$threatMatrixOrgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.threatMatrixOrgIdIndex, rowIndex, realmGet$threatMatrixOrgId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.threatMatrixOrgIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ApplicationDO from a managed one, following lists down to maxDepth. A
     * currentDepth above maxDepth, or a null input, returns null. The cache maps each managed
     * object to its copy and the shallowest depth it was filled at, so shared items are copied
     * once and cycles end. Example: maxDepth 1 from depth 0 copies all scalars and all three
     * lists, and the list items are detached at depth 1.
     */
    public static ApplicationDO createDetachedCopy(ApplicationDO realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check also applies to list items handed in by other detach calls.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplicationDO unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplicationDO();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so it is returned as-is.
                // Example: first reached at depth 2 and now at depth 1, then 1 < 2, so the copy is
                // refilled and can gain list contents that were cut off before.
                return (ApplicationDO)cachedObject.object;
            }
            unmanagedObject = (ApplicationDO)cachedObject.object;
            // Recording the smaller depth stops any further refill at this depth or deeper.
            cachedObject.minDepth = currentDepth;
        }
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$id(((ApplicationDORealmProxyInterface) realmObject).realmGet$id());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$code(((ApplicationDORealmProxyInterface) realmObject).realmGet$code());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$currentVersion(((ApplicationDORealmProxyInterface) realmObject).realmGet$currentVersion());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$inActivityTimeOut(((ApplicationDORealmProxyInterface) realmObject).realmGet$inActivityTimeOut());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$tokenType(((ApplicationDORealmProxyInterface) realmObject).realmGet$tokenType());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$learnMoreUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$learnMoreUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$forgotPasswordUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$forgotPasswordUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$faqUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$faqUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$signUpUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$signUpUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$privacyPolicyUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$privacyPolicyUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$cloverUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$cloverUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$receiptUrl(((ApplicationDORealmProxyInterface) realmObject).realmGet$receiptUrl());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$supportPhone(((ApplicationDORealmProxyInterface) realmObject).realmGet$supportPhone());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$faq350Url(((ApplicationDORealmProxyInterface) realmObject).realmGet$faq350Url());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$faq450Url(((ApplicationDORealmProxyInterface) realmObject).realmGet$faq450Url());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$appleRetailSupportPhone(((ApplicationDORealmProxyInterface) realmObject).realmGet$appleRetailSupportPhone());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$allowDiscounts(((ApplicationDORealmProxyInterface) realmObject).realmGet$allowDiscounts());

        // Deep copy of emailExtensions
        if (currentDepth == maxDepth) {
            ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$emailExtensions(null);
        } else {
            // At depth below maxDepth each list is rebuilt. The fresh unmanaged list is attached
            // to the copy first and then filled, and the filling shows through because the copy
            // holds that same list object.
            RealmList<RealmString> managedemailExtensionsList = ((ApplicationDORealmProxyInterface) realmObject).realmGet$emailExtensions();
            RealmList<RealmString> unmanagedemailExtensionsList = new RealmList<RealmString>();
            ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$emailExtensions(unmanagedemailExtensionsList);
            // Items are detached one level deeper. At the last level allowed they get null lists
            // of their own, as happens here when currentDepth equals maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedemailExtensionsList.size();
            for (int i = 0; i < size; i++) {
                // Cached copies are reused here, so an item shared by two lists becomes one
                // unmanaged object in both.
                RealmString item = RealmStringProxy.createDetachedCopy(managedemailExtensionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailExtensionsList .add(item);
            }
        }

        // Deep copy of valueLinkCardRange
        if (currentDepth == maxDepth) {
            ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$valueLinkCardRange(null);
        } else {
            RealmList<RealmString> managedvalueLinkCardRangeList = ((ApplicationDORealmProxyInterface) realmObject).realmGet$valueLinkCardRange();
            RealmList<RealmString> unmanagedvalueLinkCardRangeList = new RealmList<RealmString>();
            ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$valueLinkCardRange(unmanagedvalueLinkCardRangeList);
            int nextDepth = currentDepth + 1;
            int size = managedvalueLinkCardRangeList.size();
            for (int i = 0; i < size; i++) {
                // Same deep-copy step for the second RealmString list, sharing the cache with the
                // first.
                RealmString item = RealmStringProxy.createDetachedCopy(managedvalueLinkCardRangeList.get(i), nextDepth, maxDepth, cache);
                unmanagedvalueLinkCardRangeList .add(item);
            }
        }

        // Deep copy of partners
        if (currentDepth == maxDepth) {
            ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$partners(null);
        } else {
            RealmList<PartnerDO> managedpartnersList = ((ApplicationDORealmProxyInterface) realmObject).realmGet$partners();
            RealmList<PartnerDO> unmanagedpartnersList = new RealmList<PartnerDO>();
            ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$partners(unmanagedpartnersList);
            int nextDepth = currentDepth + 1;
            int size = managedpartnersList.size();
            for (int i = 0; i < size; i++) {
                // Partners are detached through PartnerDORealmProxy with the same cache and depth
                // limits.
                PartnerDO item = PartnerDORealmProxy.createDetachedCopy(managedpartnersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpartnersList .add(item);
            }
        }

        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$rsaKey(((ApplicationDORealmProxyInterface) realmObject).realmGet$rsaKey());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$rsaExpirationDate(((ApplicationDORealmProxyInterface) realmObject).realmGet$rsaExpirationDate());
        ((ApplicationDORealmProxyInterface) unmanagedObject).realmSet$threatMatrixOrgId(((ApplicationDORealmProxyInterface) realmObject).realmGet$threatMatrixOrgId());
        // The result is a plain object, disconnected from the realm; changing it does not change
        // the row.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row (realmObject) with every field of newObject in one builder pass:
     * scalars, then each list as a full replacement built from cached or copyOrUpdate results. A
     * null list becomes an empty one. updateExistingTopLevelObject applies the batch, and the
     * proxy passed in is returned, now reading the new values.
     */
    static ApplicationDO update(Realm realm, ApplicationDOColumnInfo columnInfo, ApplicationDO realmObject, ApplicationDO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ApplicationDO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        OsObjectBuilder osObjectBuilder = builder;
        // In copyOrUpdate the row was found by this id, so the key written here equals the stored
        // one.
        osObjectBuilder.addString(columnInfo.idIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$id());
        osObjectBuilder.addString(columnInfo.codeIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$code());
        osObjectBuilder.addString(columnInfo.currentVersionIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$currentVersion());
        osObjectBuilder.addInteger(columnInfo.inActivityTimeOutIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$inActivityTimeOut());
        osObjectBuilder.addString(columnInfo.tokenTypeIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$tokenType());
        osObjectBuilder.addString(columnInfo.learnMoreUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$learnMoreUrl());
        osObjectBuilder.addString(columnInfo.forgotPasswordUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$forgotPasswordUrl());
        osObjectBuilder.addString(columnInfo.faqUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$faqUrl());
        osObjectBuilder.addString(columnInfo.signUpUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$signUpUrl());
        osObjectBuilder.addString(columnInfo.privacyPolicyUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$privacyPolicyUrl());
        osObjectBuilder.addString(columnInfo.cloverUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$cloverUrl());
        osObjectBuilder.addString(columnInfo.receiptUrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$receiptUrl());
        osObjectBuilder.addString(columnInfo.supportPhoneIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$supportPhone());
        osObjectBuilder.addString(columnInfo.faq350UrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$faq350Url());
        osObjectBuilder.addString(columnInfo.faq450UrlIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$faq450Url());
        osObjectBuilder.addString(columnInfo.appleRetailSupportPhoneIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$appleRetailSupportPhone());
        osObjectBuilder.addBoolean(columnInfo.allowDiscountsIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$allowDiscounts());

        RealmList<RealmString> emailExtensionsList = ((ApplicationDORealmProxyInterface) newObject).realmGet$emailExtensions();
        if (emailExtensionsList != null) {
            RealmList<RealmString> emailExtensionsManagedList = new RealmList<RealmString>();
            for (int i = 0; i < emailExtensionsList.size(); i++) {
                RealmString emailExtensionsItem = emailExtensionsList.get(i);
                RealmString cacheemailExtensions = (RealmString) cache.get(emailExtensionsItem);
                if (cacheemailExtensions != null) {
                    emailExtensionsManagedList.add(cacheemailExtensions);
                } else {
                    // Nested items are upserted with update set to true regardless of the caller's
                    // flag: when the parent is updated, its list items are updated as well.
                    emailExtensionsManagedList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), emailExtensionsItem, true, cache, flags));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.emailExtensionsIndex, emailExtensionsManagedList);
        } else {
            // A null list is written as an empty one, clearing all existing links in this column.
            osObjectBuilder.addObjectList(columnInfo.emailExtensionsIndex, new RealmList<RealmString>());
        }

        RealmList<RealmString> valueLinkCardRangeList = ((ApplicationDORealmProxyInterface) newObject).realmGet$valueLinkCardRange();
        if (valueLinkCardRangeList != null) {
            RealmList<RealmString> valueLinkCardRangeManagedList = new RealmList<RealmString>();
            for (int i = 0; i < valueLinkCardRangeList.size(); i++) {
                RealmString valueLinkCardRangeItem = valueLinkCardRangeList.get(i);
                RealmString cachevalueLinkCardRange = (RealmString) cache.get(valueLinkCardRangeItem);
                if (cachevalueLinkCardRange != null) {
                    valueLinkCardRangeManagedList.add(cachevalueLinkCardRange);
                } else {
                    valueLinkCardRangeManagedList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), valueLinkCardRangeItem, true, cache, flags));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.valueLinkCardRangeIndex, valueLinkCardRangeManagedList);
        } else {
            osObjectBuilder.addObjectList(columnInfo.valueLinkCardRangeIndex, new RealmList<RealmString>());
        }

        RealmList<PartnerDO> partnersList = ((ApplicationDORealmProxyInterface) newObject).realmGet$partners();
        if (partnersList != null) {
            RealmList<PartnerDO> partnersManagedList = new RealmList<PartnerDO>();
            for (int i = 0; i < partnersList.size(); i++) {
                PartnerDO partnersItem = partnersList.get(i);
                PartnerDO cachepartners = (PartnerDO) cache.get(partnersItem);
                if (cachepartners != null) {
                    partnersManagedList.add(cachepartners);
                } else {
                    // Partners follow the same rule: cached result first, otherwise copyOrUpdate
                    // with update forced on.
                    partnersManagedList.add(PartnerDORealmProxy.copyOrUpdate(realm, (PartnerDORealmProxy.PartnerDOColumnInfo) realm.getSchema().getColumnInfo(PartnerDO.class), partnersItem, true, cache, flags));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.partnersIndex, partnersManagedList);
        } else {
            osObjectBuilder.addObjectList(columnInfo.partnersIndex, new RealmList<PartnerDO>());
        }

        osObjectBuilder.addString(columnInfo.rsaKeyIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$rsaKey());
        osObjectBuilder.addString(columnInfo.rsaExpirationDateIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$rsaExpirationDate());
        osObjectBuilder.addString(columnInfo.threatMatrixOrgIdIndex, ((ApplicationDORealmProxyInterface) newObject).realmGet$threatMatrixOrgId());

        // All columns gathered above are applied to the existing row in this single call.
        osObjectBuilder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints each column as {name:value} inside "ApplicationDO = proxy[...]". Null strings print
     * as null, and lists print only their size, for example RealmList<PartnerDO>[2]. A deleted or
     * closed object prints "Invalid object" instead of throwing.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Checked first, so the getter calls below, each of which runs checkIfValid, are not
        // reached for a deleted object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplicationDO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentVersion:");
        stringBuilder.append(realmGet$currentVersion() != null ? realmGet$currentVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inActivityTimeOut:");
        stringBuilder.append(realmGet$inActivityTimeOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tokenType:");
        stringBuilder.append(realmGet$tokenType() != null ? realmGet$tokenType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learnMoreUrl:");
        stringBuilder.append(realmGet$learnMoreUrl() != null ? realmGet$learnMoreUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forgotPasswordUrl:");
        stringBuilder.append(realmGet$forgotPasswordUrl() != null ? realmGet$forgotPasswordUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faqUrl:");
        stringBuilder.append(realmGet$faqUrl() != null ? realmGet$faqUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signUpUrl:");
        stringBuilder.append(realmGet$signUpUrl() != null ? realmGet$signUpUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyUrl:");
        stringBuilder.append(realmGet$privacyPolicyUrl() != null ? realmGet$privacyPolicyUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloverUrl:");
        stringBuilder.append(realmGet$cloverUrl() != null ? realmGet$cloverUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiptUrl:");
        stringBuilder.append(realmGet$receiptUrl() != null ? realmGet$receiptUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportPhone:");
        stringBuilder.append(realmGet$supportPhone() != null ? realmGet$supportPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faq350Url:");
        stringBuilder.append(realmGet$faq350Url() != null ? realmGet$faq350Url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faq450Url:");
        stringBuilder.append(realmGet$faq450Url() != null ? realmGet$faq450Url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appleRetailSupportPhone:");
        stringBuilder.append(realmGet$appleRetailSupportPhone() != null ? realmGet$appleRetailSupportPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowDiscounts:");
        stringBuilder.append(realmGet$allowDiscounts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailExtensions:");
        // Only the size is shown. This call also creates and caches the list wrapper if no earlier
        // access did.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$emailExtensions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueLinkCardRange:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$valueLinkCardRange().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partners:");
        stringBuilder.append("RealmList<PartnerDO>[").append(realmGet$partners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rsaKey:");
        stringBuilder.append(realmGet$rsaKey() != null ? realmGet$rsaKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rsaExpirationDate:");
        stringBuilder.append(realmGet$rsaExpirationDate() != null ? realmGet$rsaExpirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threatMatrixOrgId:");
        stringBuilder.append(realmGet$threatMatrixOrgId() != null ? realmGet$threatMatrixOrgId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers and other proxies use this to reach this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key with the usual 17/31 scheme. The result
     * depends only on where the row lives, never on its field values, so editing a field does not
     * change it.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5. Key 4294967299 (2^32 + 3) gives
        // 4294967299 ^ 1 = 4294967298, and the int cast keeps the low 32 bits, 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only when the other object is this exact proxy class and both point at the same object
     * key, in the same table, in realms at the same path. Both must also be frozen or both live,
     * at the same version. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality rules out plain ApplicationDO objects and any subclass, so an
        // unmanaged copy never equals a proxy.
        if (o == null || ApplicationDORealmProxy.class != o.getClass()) return false;

        ApplicationDORealmProxy aApplicationDO = (ApplicationDORealmProxy)o;

        final BaseRealm otherRealm = aApplicationDO.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object for the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Realms at different versions, such as two frozen snapshots taken at different points,
        // make otherwise identical proxies unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplicationDO.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check: same table but a different row means not equal.
        if (proxyState.getRow$realm().getObjectKey() != aApplicationDO.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the table name as a constant; the same literal appears in getTableName, the column
     * info and the schema builder.
     */
    public static final class ApplicationDOTableName {

        public static final String tableNameValue = "ApplicationDO";
    }
}
