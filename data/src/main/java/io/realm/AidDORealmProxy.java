/*
 * Maps the AidDO model onto a Realm table. Each instance is a managed view of one stored row, and
 * its realmGet$ and realmSet$ accessors read and write that row's columns through the keys held in
 * AidDOColumnInfo rather than Java fields. A proxy works only after realm$injectObjectContext has
 * copied the realm, the row and the column keys out of the thread-local BaseRealm.objectContext,
 * so every factory here sets that context, constructs the proxy, then clears the context. The
 * static methods bring data in from a JSONObject, a JsonReader, an unmanaged object (copyOrUpdate,
 * copy, update) or by bulk insert and insertOrUpdate keyed on the string primary key id.
 * createDetachedCopy copies data back out into a plain AidDO.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obrelia.clovergo.data.dbmodel.AidDO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of AidDO. It extends the model so it can be used wherever an AidDO is expected, but
 * its overridden accessors go to the row held in proxyState. Any property added to the model has
 * to be reflected in the column info, the schema builder, the accessors, both JSON factories,
 * copy, update, all four insert methods, createDetachedCopy and toString.
 */
@SuppressWarnings("all")
public class AidDORealmProxy extends com.obrelia.clovergo.data.dbmodel.AidDO
    implements RealmObjectProxy, AidDORealmProxyInterface {

    // Name of the table that backs AidDO.
    public static final class ClassNameHelper {
        /**
         * Must match getTableName, the name given to the schema builder and the name passed to
         * getObjectSchemaInfo. The table is found by this string, so all of these change together.
         */
        public static final String INTERNAL_CLASS_NAME = "AidDO";
    }

    /**
     * Caches one column key per property, so accessors can address the row by a long instead of by
     * name. A proxy gets its instance from the object context in realm$injectObjectContext; the
     * static helpers either fetch one from the schema or take it as a parameter.
     */
    static final class AidDOColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. The lookups by id in copyOrUpdate,
         * createOrUpdateUsingJsonObject, insert and insertOrUpdate all search this column.
         */
        long idColumn;
        long ridColumn;
        long applicationVersionColumn;
        long iccApplicationVersionColumn;
        long priorityIndexColumn;
        long applicationSelectionFlagColumn;
        long isCommonAIDColumn;
        long nameColumn;
        long pixColumn;
        long isNewColumn;
        long cvmLimitColumn;
        long floorLimitColumn;
        long tlvDataColumn;
        long termCapsColumn;
        long txnLimitColumn;

        /**
         * Resolves each key by name from the live schema. Both name arguments of addColumnDetails
         * are the same string for every property, so each Java field name and its stored column
         * name match one to one.
         */
        AidDOColumnInfo(OsSchemaInfo schemaInfo) {
            // Fifteen matches the number of addColumnDetails calls below and the property count in
            // createExpectedObjectSchemaInfo.
            super(15);
            // The lookup name must equal ClassNameHelper.INTERNAL_CLASS_NAME and getTableName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AidDO");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.ridColumn = addColumnDetails("Rid", "Rid", objectSchemaInfo);
            this.applicationVersionColumn = addColumnDetails("applicationVersion", "applicationVersion", objectSchemaInfo);
            // The key field is spelled iccApplicationVersionColumn, but the stored column keeps
            // the upper-case name ICCApplicationVersion, and so do its accessors.
            this.iccApplicationVersionColumn = addColumnDetails("ICCApplicationVersion", "ICCApplicationVersion", objectSchemaInfo);
            this.priorityIndexColumn = addColumnDetails("priorityIndex", "priorityIndex", objectSchemaInfo);
            this.applicationSelectionFlagColumn = addColumnDetails("applicationSelectionFlag", "applicationSelectionFlag", objectSchemaInfo);
            this.isCommonAIDColumn = addColumnDetails("isCommonAID", "isCommonAID", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.pixColumn = addColumnDetails("pix", "pix", objectSchemaInfo);
            this.isNewColumn = addColumnDetails("isNew", "isNew", objectSchemaInfo);
            this.cvmLimitColumn = addColumnDetails("cvmLimit", "cvmLimit", objectSchemaInfo);
            this.floorLimitColumn = addColumnDetails("floorLimit", "floorLimit", objectSchemaInfo);
            this.tlvDataColumn = addColumnDetails("tlvData", "tlvData", objectSchemaInfo);
            this.termCapsColumn = addColumnDetails("termCaps", "termCaps", objectSchemaInfo);
            this.txnLimitColumn = addColumnDetails("txnLimit", "txnLimit", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base class receives src and the mutability flag, then copy(src,
         * this) transfers the fifteen key fields declared in this subclass.
         */
        AidDOColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class clone this info with a chosen mutability while keeping the
            // subclass type and its keys.
            return new AidDOColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume AidDOColumnInfo on each side; column info of another model class
            // would throw ClassCastException. Every key field declared above has to be listed
            // here, or a copy keeps the long default 0 for the missing one.
            final AidDOColumnInfo src = (AidDOColumnInfo) rawSrc;
            final AidDOColumnInfo dst = (AidDOColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.ridColumn = src.ridColumn;
            dst.applicationVersionColumn = src.applicationVersionColumn;
            dst.iccApplicationVersionColumn = src.iccApplicationVersionColumn;
            dst.priorityIndexColumn = src.priorityIndexColumn;
            dst.applicationSelectionFlagColumn = src.applicationSelectionFlagColumn;
            dst.isCommonAIDColumn = src.isCommonAIDColumn;
            dst.nameColumn = src.nameColumn;
            dst.pixColumn = src.pixColumn;
            dst.isNewColumn = src.isNewColumn;
            dst.cvmLimitColumn = src.cvmLimitColumn;
            dst.floorLimitColumn = src.floorLimitColumn;
            dst.tlvDataColumn = src.tlvDataColumn;
            dst.termCapsColumn = src.termCapsColumn;
            dst.txnLimitColumn = src.txnLimitColumn;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor dereferences it, so a proxy is
     * unusable until injection has run.
     */
    private AidDOColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row, default-value flag and excluded-field list. Its null check in
     * realm$injectObjectContext is what limits injection to once per instance.
     */
    private ProxyState<com.obrelia.clovergo.data.dbmodel.AidDO> proxyState;

    AidDORealmProxy() {
        // proxyState must already be set when this line runs, through realm$injectObjectContext
        // and a context the caller staged. Marking construction finished switches every setter
        // from the default-value branch to ordinary validated writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the state from the first call in place, so re-injection can never
        // move a proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill in just before new AidDORealmProxy() and clear right
        // after. That is why those callers keep set, construct and clear together.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AidDOColumnInfo) context.getColumnInfo();
        // The ProxyState is created empty; the four calls below copy the context into it, so the
        // context has to be complete at this point.
        this.proxyState = new ProxyState<com.obrelia.clovergo.data.dbmodel.AidDO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values given to setters while construction is still in progress are
        // written as defaults or dropped. Every factory in this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows the same two steps: validate the owning Realm with checkIfValid, then
     * read the column by its cached key from the current row. No value is cached in the proxy.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // id is the primary key. The schema marks it as not required, so a row created with a null
        // id returns null here.
        return proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * Primary key setter. During construction it ignores the value; afterwards it rejects any
     * change.
     */
    @Override
    public void realmSet$id(String value) {
        // The key was already fixed when the row was created, for example by createObjectInternal
        // receiving json's id. So any value arriving here during construction is discarded.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Throws after construction even when value equals the current key. checkIfValid runs
        // first, so an unusable Realm is reported instead of this error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Rid is a nullable string column, so this getter may return null.
     */
    @Override
    public String realmGet$Rid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ridColumn);
    }

    /**
     * Rid setter, and the template for every nullable string setter below. During construction it
     * writes a default only if the context allows it; afterwards it validates the Realm and writes
     * through the row.
     */
    @Override
    public void realmSet$Rid(String value) {
        // Construction-phase branch. It skips checkIfValid and writes straight to the table by the
        // row's object key, with the final argument true marking the write as a default value.
        if (proxyState.isUnderConstruction()) {
            // Defaults not accepted: the value is discarded and the column keeps whatever the row
            // already holds. The factories here always stage false, so construction-time writes
            // are dropped for them.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken from proxyState because the proxy's own accessors are not yet
            // usable for ordinary writes at this stage.
            final Row row = proxyState.getRow$realm();
            // Null has to go through setNull; setString is used only for non-null values. Both
            // apply to Rid because the schema leaves it nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.ridColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.ridColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Normal path after construction: validate the Realm, then write through the row without
        // the default flag.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // An explicit JSON null for Rid in createOrUpdateUsingJsonObject ends here and clears
            // the stored value.
            proxyState.getRow$realm().setNull(columnInfo.ridColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.ridColumn, value);
            return;
        }
    }

    /**
     * Returns the stored applicationVersion text or null. Nothing is parsed; the value is kept
     * exactly as written.
     */
    @Override
    public String realmGet$applicationVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applicationVersionColumn);
    }

    /**
     * Same construction and post-construction split as realmSet$Rid, applied to
     * applicationVersionColumn.
     */
    @Override
    public void realmSet$applicationVersion(String value) {
        // A default is stored only when the context accepts defaults; otherwise the value is
        // ignored silently.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a real null, not turned into another value, so a later getter call
            // returns null.
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationVersionColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.applicationVersionColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Validated write for applicationVersion; it is reached from
        // createOrUpdateUsingJsonObject, among other callers.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applicationVersionColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.applicationVersionColumn, value);
            return;
        }
    }

    /**
     * Reads the column named ICCApplicationVersion through iccApplicationVersionColumn. The
     * accessor name keeps the stored column's capitalisation.
     */
    @Override
    public String realmGet$ICCApplicationVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iccApplicationVersionColumn);
    }

    /**
     * Setter for ICCApplicationVersion. Its rules are the same as for the other nullable strings:
     * defaults only if accepted during construction, then validated writes.
     */
    @Override
    public void realmSet$ICCApplicationVersion(String value) {
        // Values written during construction to ICCApplicationVersion are flagged as defaults on
        // the table call below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iccApplicationVersionColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.iccApplicationVersionColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // The accessor keeps the upper-case name, so JSON keys and the interface method both use
        // ICCApplicationVersion, while the key field is lower-case.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iccApplicationVersionColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.iccApplicationVersionColumn, value);
            return;
        }
    }

    /**
     * priorityIndex is stored as text, not as a number. For example, "01" and "1" are different
     * stored values, and nothing here compares or sorts them numerically.
     */
    @Override
    public String realmGet$priorityIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.priorityIndexColumn);
    }

    /**
     * Setter for priorityIndex. No numeric validation happens, so any string, including
     * non-digits, is stored as given.
     */
    @Override
    public void realmSet$priorityIndex(String value) {
        // Construction-time writes to priorityIndex follow the shared default-value rule.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priorityIndexColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.priorityIndexColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // After construction the Realm is validated before priorityIndex is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priorityIndexColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.priorityIndexColumn, value);
            return;
        }
    }

    /**
     * applicationSelectionFlag is a nullable string column despite its name; the row can hold any
     * text or null.
     */
    @Override
    public String realmGet$applicationSelectionFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applicationSelectionFlagColumn);
    }

    /**
     * Setter for applicationSelectionFlag. Nothing restricts it to a fixed set of values here.
     */
    @Override
    public void realmSet$applicationSelectionFlag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same default handling as the other string setters, applied to
            // applicationSelectionFlagColumn.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationSelectionFlagColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.applicationSelectionFlagColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // A validated write; null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applicationSelectionFlagColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.applicationSelectionFlagColumn, value);
            return;
        }
    }

    /**
     * isCommonAID is a required boolean column, so the getter returns a primitive and has no null
     * case.
     */
    @Override
    public boolean realmGet$isCommonAID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCommonAIDColumn);
    }

    /**
     * Boolean setter. There is no null branch because the parameter is primitive and the schema
     * marks the column as required.
     */
    @Override
    public void realmSet$isCommonAID(boolean value) {
        // Construction-phase writes are dropped unless defaults are accepted, as with the string
        // setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A single setBoolean call with the default flag replaces the null and non-null pair
            // used for strings.
            row.getTable().setBoolean(columnInfo.isCommonAIDColumn, row.getObjectKey(), value, true);
            return;
        }

        // Normal path: validate, then write the boolean through the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCommonAIDColumn, value);
    }

    /**
     * name is a nullable string column read by key; this getter returns null when the stored value
     * is null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    /**
     * Setter for name, using the shared pattern: default handling during construction, then a
     * validated write or clear.
     */
    @Override
    public void realmSet$name(String value) {
        // When defaults are not accepted, construction-time values for name never reach the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.nameColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // A JSON null for name in createOrUpdateUsingJsonObject clears this column through the
        // null branch below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
            return;
        }
    }

    /**
     * pix is another nullable string column, read straight from the row.
     */
    @Override
    public String realmGet$pix() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pixColumn);
    }

    /**
     * Setter for pix. Null is allowed and stored as null.
     */
    @Override
    public void realmSet$pix(String value) {
        // Construction-time values for pix are written only as defaults, and only when the context
        // accepts them.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pixColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.pixColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Validated write or clear of pix once the proxy is fully built.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pixColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.pixColumn, value);
            return;
        }
    }

    /**
     * isNew is the second required boolean; like isCommonAID, the getter always yields true or
     * false.
     */
    @Override
    public boolean realmGet$isNew() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isNewColumn);
    }

    /**
     * Setter for isNew, with the same structure as realmSet$isCommonAID.
     */
    @Override
    public void realmSet$isNew(boolean value) {
        // A default for isNew is written only if the context accepts defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNewColumn, row.getObjectKey(), value, true);
            return;
        }

        // After construction the boolean is written through the row once the Realm is validated.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNewColumn, value);
    }

    /**
     * cvmLimit is held as text. Nothing here parses or range-checks it, so "0" and null are
     * distinct stored states.
     */
    @Override
    public String realmGet$cvmLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cvmLimitColumn);
    }

    /**
     * Setter for cvmLimit. Callers that treat the value as an amount must parse it themselves;
     * this method stores the string unchanged.
     */
    @Override
    public void realmSet$cvmLimit(String value) {
        // Construction-phase handling for cvmLimit is the same as for the other nullable strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cvmLimitColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.cvmLimitColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Validated write; null clears cvmLimit.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cvmLimitColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.cvmLimitColumn, value);
            return;
        }
    }

    /**
     * floorLimit is also stored as nullable text with no numeric conversion.
     */
    @Override
    public String realmGet$floorLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.floorLimitColumn);
    }

    /**
     * Setter for floorLimit; whatever string is passed is stored exactly.
     */
    @Override
    public void realmSet$floorLimit(String value) {
        // Construction-phase writes to floorLimit are either dropped or stored as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.floorLimitColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.floorLimitColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Post-construction path for floorLimit: validate, then set the value or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floorLimitColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.floorLimitColumn, value);
            return;
        }
    }

    /**
     * tlvData comes back exactly as stored; this class never splits or decodes it.
     */
    @Override
    public String realmGet$tlvData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tlvDataColumn);
    }

    /**
     * Setter for tlvData. Any text, of any length the Realm accepts, or null.
     */
    @Override
    public void realmSet$tlvData(String value) {
        // Same construction-phase rule as the other string columns.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tlvDataColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.tlvDataColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Validated write or clear of tlvData.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tlvDataColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.tlvDataColumn, value);
            return;
        }
    }

    /**
     * termCaps is a nullable string column read directly from the row.
     */
    @Override
    public String realmGet$termCaps() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.termCapsColumn);
    }

    /**
     * Setter for termCaps. No format check is applied.
     */
    @Override
    public void realmSet$termCaps(String value) {
        // Construction-phase values for termCaps follow the default-value rule.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.termCapsColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.termCapsColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // After construction the Realm is validated before termCaps is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.termCapsColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.termCapsColumn, value);
            return;
        }
    }

    /**
     * txnLimit is the last of the fifteen columns and, like the other limits, it is stored as
     * text.
     */
    @Override
    public String realmGet$txnLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.txnLimitColumn);
    }

    /**
     * Setter for txnLimit, following the shared nullable-string pattern.
     */
    @Override
    public void realmSet$txnLimit(String value) {
        // Construction-time writes to txnLimit are kept only as defaults and only when accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.txnLimitColumn, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.txnLimitColumn, row.getObjectKey(), value, true);
                return;
            }
        }

        // Validated write; null clears txnLimit.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.txnLimitColumn);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.txnLimitColumn, value);
            return;
        }
    }

    /**
     * Describes the table this proxy expects: fifteen persisted properties, no computed ones,
     * under the name AidDO. The order of the properties here matches the order used in
     * AidDOColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AidDO", false, 15, 0);
        // The third argument marks id as the primary key. The last argument leaves it not
        // required, which is why the lookups elsewhere search for a null key with findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("Rid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("applicationVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ICCApplicationVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("priorityIndex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("applicationSelectionFlag", RealmFieldType.STRING, false, false, false);
        // isCommonAID and isNew are the only properties with the required flag set, which matches
        // the JSON factories rejecting null for exactly these two; all string columns are
        // nullable.
        builder.addPersistedProperty("isCommonAID", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isNew", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("cvmLimit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("floorLimit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tlvData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("termCaps", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("txnLimit", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh keys from the given schema into a new mutable instance.
     */
    public static AidDOColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AidDOColumnInfo(schemaInfo);
    }

    /**
     * Same literal as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getTableName() {
        return "AidDO";
    }

    /**
     * Creates or updates a managed AidDO from a JSONObject. With update true it first looks for a
     * row whose id matches; if one is found, that row is reused. Only keys present in the JSON are
     * written, so absent keys keep their stored values. Example: {"id":"a","name":null} on an
     * existing row a clears name and leaves Rid untouched. Without a match, a new row is created
     * with the id as its key.
     */
    @SuppressWarnings("cast")
    public static com.obrelia.clovergo.data.dbmodel.AidDO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No fields are excluded; the same empty list is passed to createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        AidDORealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
            AidDOColumnInfo columnInfo = (AidDOColumnInfo) realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update true and no
            // id key, the lookup targets a row with a null primary key, and if there is none, the
            // missing key is rejected below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is staged with defaults not accepted and cleared in finally, so
                    // a failure during construction does not leave this row in the context for the
                    // next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AidDORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has() is false only for a missing key. An explicit JSON null passes and becomes a
            // null primary key in the next branch.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The primary key goes straight to createObjectInternal, which is why realmSet$id
                // ignores values during construction.
                obj = (io.realm.AidDORealmProxy) realm.createObjectInternal(com.obrelia.clovergo.data.dbmodel.AidDO.class, null, true, excludeFields);
            } else {
                obj = (io.realm.AidDORealmProxy) realm.createObjectInternal(com.obrelia.clovergo.data.dbmodel.AidDO.class, json.getString("id"), true, excludeFields);
            }
        }
        // Each optional field follows one rule: skip when the key is absent, clear on JSON null,
        // otherwise write the value read with getString.
        if (json.has("Rid")) {
            if (json.isNull("Rid")) {
                ((AidDORealmProxyInterface) obj).realmSet$Rid(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$Rid((String) json.getString("Rid"));
            }
        }
        if (json.has("applicationVersion")) {
            if (json.isNull("applicationVersion")) {
                ((AidDORealmProxyInterface) obj).realmSet$applicationVersion(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$applicationVersion((String) json.getString("applicationVersion"));
            }
        }
        // ICCApplicationVersion is matched by its exact JSON key spelling; a key in another case
        // is not recognised.
        if (json.has("ICCApplicationVersion")) {
            if (json.isNull("ICCApplicationVersion")) {
                ((AidDORealmProxyInterface) obj).realmSet$ICCApplicationVersion(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$ICCApplicationVersion((String) json.getString("ICCApplicationVersion"));
            }
        }
        if (json.has("priorityIndex")) {
            if (json.isNull("priorityIndex")) {
                ((AidDORealmProxyInterface) obj).realmSet$priorityIndex(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$priorityIndex((String) json.getString("priorityIndex"));
            }
        }
        if (json.has("applicationSelectionFlag")) {
            if (json.isNull("applicationSelectionFlag")) {
                ((AidDORealmProxyInterface) obj).realmSet$applicationSelectionFlag(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$applicationSelectionFlag((String) json.getString("applicationSelectionFlag"));
            }
        }
        // isCommonAID is required, so an explicit null throws. Fields handled earlier in this
        // method have already been written to obj when it does.
        if (json.has("isCommonAID")) {
            if (json.isNull("isCommonAID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCommonAID' to null.");
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$isCommonAID((boolean) json.getBoolean("isCommonAID"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((AidDORealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("pix")) {
            if (json.isNull("pix")) {
                ((AidDORealmProxyInterface) obj).realmSet$pix(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$pix((String) json.getString("pix"));
            }
        }
        // The same null rejection applies to isNew. An absent isNew key is simply skipped, so a
        // new row keeps its initial value.
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$isNew((boolean) json.getBoolean("isNew"));
            }
        }
        if (json.has("cvmLimit")) {
            if (json.isNull("cvmLimit")) {
                ((AidDORealmProxyInterface) obj).realmSet$cvmLimit(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$cvmLimit((String) json.getString("cvmLimit"));
            }
        }
        if (json.has("floorLimit")) {
            if (json.isNull("floorLimit")) {
                ((AidDORealmProxyInterface) obj).realmSet$floorLimit(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$floorLimit((String) json.getString("floorLimit"));
            }
        }
        if (json.has("tlvData")) {
            if (json.isNull("tlvData")) {
                ((AidDORealmProxyInterface) obj).realmSet$tlvData(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$tlvData((String) json.getString("tlvData"));
            }
        }
        if (json.has("termCaps")) {
            if (json.isNull("termCaps")) {
                ((AidDORealmProxyInterface) obj).realmSet$termCaps(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$termCaps((String) json.getString("termCaps"));
            }
        }
        if (json.has("txnLimit")) {
            if (json.isNull("txnLimit")) {
                ((AidDORealmProxyInterface) obj).realmSet$txnLimit(null);
            } else {
                ((AidDORealmProxyInterface) obj).realmSet$txnLimit((String) json.getString("txnLimit"));
            }
        }
        // On the update path this is a new proxy on the existing row, not any instance the caller
        // held before.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged AidDO, then stores it with copyToRealm. There is
     * no lookup of an existing row here, so this method always creates and never updates.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.obrelia.clovergo.data.dbmodel.AidDO createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The unmanaged AidDO serves as a buffer. The cast in each call relies on AidDO
        // implementing AidDORealmProxyInterface, and the setters invoked are AidDO's own, so none
        // of the proxy's construction rules apply.
        com.obrelia.clovergo.data.dbmodel.AidDO obj = new com.obrelia.clovergo.data.dbmodel.AidDO();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue, because the reader advances only
                // when a value is read or skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set for a null id as well, so {"id":null} passes the check after parsing and
                // yields a null primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Rid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$Rid(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$Rid((String) reader.nextString());
                }
            } else if (name.equals("applicationVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$applicationVersion(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$applicationVersion((String) reader.nextString());
                }
            } else if (name.equals("ICCApplicationVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$ICCApplicationVersion(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$ICCApplicationVersion((String) reader.nextString());
                }
            } else if (name.equals("priorityIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$priorityIndex(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$priorityIndex((String) reader.nextString());
                }
            } else if (name.equals("applicationSelectionFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$applicationSelectionFlag(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$applicationSelectionFlag((String) reader.nextString());
                }
            } else if (name.equals("isCommonAID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception ends parsing
                    // with the reader still inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCommonAID' to null.");
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$isCommonAID((boolean) reader.nextBoolean());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("pix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$pix(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$pix((String) reader.nextString());
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Same rejection for isNew. nextBoolean on a non-boolean token fails in the
                    // reader instead.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$isNew((boolean) reader.nextBoolean());
                }
            } else if (name.equals("cvmLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$cvmLimit(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$cvmLimit((String) reader.nextString());
                }
            } else if (name.equals("floorLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$floorLimit(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$floorLimit((String) reader.nextString());
                }
            } else if (name.equals("tlvData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$tlvData(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$tlvData((String) reader.nextString());
                }
            } else if (name.equals("termCaps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$termCaps(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$termCaps((String) reader.nextString());
                }
            } else if (name.equals("txnLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AidDORealmProxyInterface) obj).realmSet$txnLimit(null);
                } else {
                    ((AidDORealmProxyInterface) obj).realmSet$txnLimit((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, including nested objects and arrays, so extra keys in
                // the stream do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key is checked only after the whole object has been read, so a missing id is
        // reported after every other field has been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by staging it in the thread-local context around the
     * constructor. copy uses it after createNewObject. The clear right after construction keeps
     * the next proxy on this thread from picking up this row.
     */
    static io.realm.AidDORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class), false, Collections.<String>emptyList());
        io.realm.AidDORealmProxy obj = new io.realm.AidDORealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AidDO for object. That is the same instance if it already lives in this
     * Realm's file, a cached result if this operation has already handled it, or, when update is
     * true and the id exists, the existing row after overwriting. Otherwise it is a new row made
     * by copy.
     */
    public static com.obrelia.clovergo.data.dbmodel.AidDO copyOrUpdate(Realm realm, AidDOColumnInfo columnInfo, com.obrelia.clovergo.data.dbmodel.AidDO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip this block; only live managed proxies are checked for
        // thread and file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects from another thread are refused before their paths are compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored here, so it is returned as is and
            // nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one operation. A hit returns
        // early, so a source reached twice is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.obrelia.clovergo.data.dbmodel.AidDO) cachedRealmObject;
        }

        com.obrelia.clovergo.data.dbmodel.AidDO realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id,
        // turning the update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = ((AidDORealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id searches for the row whose primary key is null, consistent with id being
            // nullable in the schema.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.AidDORealmProxy();
                    // The new proxy is cached before update runs, so any later path in the same
                    // operation that reaches this source reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row; copy inserts a new one and receives the original update
        // flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. All fifteen values, id included, are collected in one
     * OsObjectBuilder, createNewObject inserts them together, and newProxyInstance wraps the new
     * row.
     */
    public static com.obrelia.clovergo.data.dbmodel.AidDO copy(Realm realm, AidDOColumnInfo columnInfo, com.obrelia.clovergo.data.dbmodel.AidDO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.obrelia.clovergo.data.dbmodel.AidDO) cachedRealmObject;
        }

        // The source may be unmanaged or a managed proxy from another Realm file; both expose the
        // same realmGet$ accessors through the interface.
        AidDORealmProxyInterface realmObjectSource = (AidDORealmProxyInterface) newObject;

        Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        // flags goes to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id is added like any other column; no separate primary key call is made here.
        builder.addString(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.ridColumn, realmObjectSource.realmGet$Rid());
        builder.addString(columnInfo.applicationVersionColumn, realmObjectSource.realmGet$applicationVersion());
        builder.addString(columnInfo.iccApplicationVersionColumn, realmObjectSource.realmGet$ICCApplicationVersion());
        builder.addString(columnInfo.priorityIndexColumn, realmObjectSource.realmGet$priorityIndex());
        builder.addString(columnInfo.applicationSelectionFlagColumn, realmObjectSource.realmGet$applicationSelectionFlag());
        builder.addBoolean(columnInfo.isCommonAIDColumn, realmObjectSource.realmGet$isCommonAID());
        builder.addString(columnInfo.nameColumn, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.pixColumn, realmObjectSource.realmGet$pix());
        builder.addBoolean(columnInfo.isNewColumn, realmObjectSource.realmGet$isNew());
        builder.addString(columnInfo.cvmLimitColumn, realmObjectSource.realmGet$cvmLimit());
        builder.addString(columnInfo.floorLimitColumn, realmObjectSource.realmGet$floorLimit());
        builder.addString(columnInfo.tlvDataColumn, realmObjectSource.realmGet$tlvData());
        builder.addString(columnInfo.termCapsColumn, realmObjectSource.realmGet$termCaps());
        builder.addString(columnInfo.txnLimitColumn, realmObjectSource.realmGet$txnLimit());

        io.realm.AidDORealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the result under the source makes a second copy of that source in this operation
        // return this proxy instead of inserting a duplicate row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object into the table without creating a proxy and returns the row key. An object
     * already managed by this Realm's file is not written again; its existing key is returned
     * instead. A new row is created for the id, and a row with the same id already present is
     * routed to throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, com.obrelia.clovergo.data.dbmodel.AidDO object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        // The native setters below take this table pointer, the column key and the row key. Their
        // final false means the value is not written as a default.
        long tableNativePtr = table.getNativePtr();
        AidDOColumnInfo columnInfo = (AidDOColumnInfo) realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((AidDORealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey returns the new row's key, which replaces the NO_MATCH
            // marker in rowIndex.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when a row with this id already exists; none of that row's columns has
            // been written at this point.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are set, so the map already points to the new row
        // while its fields are filled.
        cache.put(object, rowIndex);
        String realmGet$Rid = ((AidDORealmProxyInterface) object).realmGet$Rid();
        // A null string is skipped rather than written, because the row was just created and its
        // column has had no other value.
        if (realmGet$Rid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ridColumn, rowIndex, realmGet$Rid, false);
        }
        String realmGet$applicationVersion = ((AidDORealmProxyInterface) object).realmGet$applicationVersion();
        if (realmGet$applicationVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationVersionColumn, rowIndex, realmGet$applicationVersion, false);
        }
        String realmGet$ICCApplicationVersion = ((AidDORealmProxyInterface) object).realmGet$ICCApplicationVersion();
        if (realmGet$ICCApplicationVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iccApplicationVersionColumn, rowIndex, realmGet$ICCApplicationVersion, false);
        }
        String realmGet$priorityIndex = ((AidDORealmProxyInterface) object).realmGet$priorityIndex();
        if (realmGet$priorityIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityIndexColumn, rowIndex, realmGet$priorityIndex, false);
        }
        String realmGet$applicationSelectionFlag = ((AidDORealmProxyInterface) object).realmGet$applicationSelectionFlag();
        if (realmGet$applicationSelectionFlag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationSelectionFlagColumn, rowIndex, realmGet$applicationSelectionFlag, false);
        }
        // Booleans have no null case and are written on every call.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommonAIDColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isCommonAID(), false);
        String realmGet$name = ((AidDORealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$pix = ((AidDORealmProxyInterface) object).realmGet$pix();
        if (realmGet$pix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pixColumn, rowIndex, realmGet$pix, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isNew(), false);
        String realmGet$cvmLimit = ((AidDORealmProxyInterface) object).realmGet$cvmLimit();
        if (realmGet$cvmLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cvmLimitColumn, rowIndex, realmGet$cvmLimit, false);
        }
        String realmGet$floorLimit = ((AidDORealmProxyInterface) object).realmGet$floorLimit();
        if (realmGet$floorLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floorLimitColumn, rowIndex, realmGet$floorLimit, false);
        }
        String realmGet$tlvData = ((AidDORealmProxyInterface) object).realmGet$tlvData();
        if (realmGet$tlvData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tlvDataColumn, rowIndex, realmGet$tlvData, false);
        }
        String realmGet$termCaps = ((AidDORealmProxyInterface) object).realmGet$termCaps();
        if (realmGet$termCaps != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termCapsColumn, rowIndex, realmGet$termCaps, false);
        }
        String realmGet$txnLimit = ((AidDORealmProxyInterface) object).realmGet$txnLimit();
        if (realmGet$txnLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.txnLimitColumn, rowIndex, realmGet$txnLimit, false);
        }
        // The returned key is the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer and column info are fetched once for the whole batch,
     * and objects already present in cache are skipped, so an object appearing twice in the
     * iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long tableNativePtr = table.getNativePtr();
        AidDOColumnInfo columnInfo = (AidDOColumnInfo) realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long pkColumnIndex = columnInfo.idColumn;
        com.obrelia.clovergo.data.dbmodel.AidDO object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is an AidDO; an element of another model type throws
            // ClassCastException.
            object = (com.obrelia.clovergo.data.dbmodel.AidDO) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm's file are only recorded with their
                    // existing key; nothing is written for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((AidDORealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Two distinct objects with the same id in one batch reach this branch: the
                    // first creates the row, and the second finds it here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The key is cached before the columns are written, as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$Rid = ((AidDORealmProxyInterface) object).realmGet$Rid();
                if (realmGet$Rid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ridColumn, rowIndex, realmGet$Rid, false);
                }
                String realmGet$applicationVersion = ((AidDORealmProxyInterface) object).realmGet$applicationVersion();
                if (realmGet$applicationVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationVersionColumn, rowIndex, realmGet$applicationVersion, false);
                }
                String realmGet$ICCApplicationVersion = ((AidDORealmProxyInterface) object).realmGet$ICCApplicationVersion();
                if (realmGet$ICCApplicationVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iccApplicationVersionColumn, rowIndex, realmGet$ICCApplicationVersion, false);
                }
                String realmGet$priorityIndex = ((AidDORealmProxyInterface) object).realmGet$priorityIndex();
                if (realmGet$priorityIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priorityIndexColumn, rowIndex, realmGet$priorityIndex, false);
                }
                String realmGet$applicationSelectionFlag = ((AidDORealmProxyInterface) object).realmGet$applicationSelectionFlag();
                if (realmGet$applicationSelectionFlag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationSelectionFlagColumn, rowIndex, realmGet$applicationSelectionFlag, false);
                }
                // Both booleans are written unconditionally, while null strings are skipped on the
                // new row.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommonAIDColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isCommonAID(), false);
                String realmGet$name = ((AidDORealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
                String realmGet$pix = ((AidDORealmProxyInterface) object).realmGet$pix();
                if (realmGet$pix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pixColumn, rowIndex, realmGet$pix, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isNew(), false);
                String realmGet$cvmLimit = ((AidDORealmProxyInterface) object).realmGet$cvmLimit();
                if (realmGet$cvmLimit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cvmLimitColumn, rowIndex, realmGet$cvmLimit, false);
                }
                String realmGet$floorLimit = ((AidDORealmProxyInterface) object).realmGet$floorLimit();
                if (realmGet$floorLimit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.floorLimitColumn, rowIndex, realmGet$floorLimit, false);
                }
                String realmGet$tlvData = ((AidDORealmProxyInterface) object).realmGet$tlvData();
                if (realmGet$tlvData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tlvDataColumn, rowIndex, realmGet$tlvData, false);
                }
                String realmGet$termCaps = ((AidDORealmProxyInterface) object).realmGet$termCaps();
                if (realmGet$termCaps != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termCapsColumn, rowIndex, realmGet$termCaps, false);
                }
                String realmGet$txnLimit = ((AidDORealmProxyInterface) object).realmGet$txnLimit();
                if (realmGet$txnLimit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.txnLimitColumn, rowIndex, realmGet$txnLimit, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of going
     * to the duplicate path. Every column is written, with null strings written as nulls, so the
     * stored row ends up matching object. For example, a stored name "x" becomes null when
     * object's name is null.
     */
    public static long insertOrUpdate(Realm realm, com.obrelia.clovergo.data.dbmodel.AidDO object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long tableNativePtr = table.getNativePtr();
        AidDOColumnInfo columnInfo = (AidDOColumnInfo) realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((AidDORealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing id creates a row. There is no else branch, so an existing row falls
        // through to be overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Rid = ((AidDORealmProxyInterface) object).realmGet$Rid();
        if (realmGet$Rid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ridColumn, rowIndex, realmGet$Rid, false);
        } else {
            // The explicit null clears any value left in the reused row. insert can skip this step
            // only because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.ridColumn, rowIndex, false);
        }
        String realmGet$applicationVersion = ((AidDORealmProxyInterface) object).realmGet$applicationVersion();
        if (realmGet$applicationVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationVersionColumn, rowIndex, realmGet$applicationVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicationVersionColumn, rowIndex, false);
        }
        String realmGet$ICCApplicationVersion = ((AidDORealmProxyInterface) object).realmGet$ICCApplicationVersion();
        if (realmGet$ICCApplicationVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iccApplicationVersionColumn, rowIndex, realmGet$ICCApplicationVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iccApplicationVersionColumn, rowIndex, false);
        }
        String realmGet$priorityIndex = ((AidDORealmProxyInterface) object).realmGet$priorityIndex();
        if (realmGet$priorityIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priorityIndexColumn, rowIndex, realmGet$priorityIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priorityIndexColumn, rowIndex, false);
        }
        String realmGet$applicationSelectionFlag = ((AidDORealmProxyInterface) object).realmGet$applicationSelectionFlag();
        if (realmGet$applicationSelectionFlag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationSelectionFlagColumn, rowIndex, realmGet$applicationSelectionFlag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicationSelectionFlagColumn, rowIndex, false);
        }
        // Booleans are overwritten without condition, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommonAIDColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isCommonAID(), false);
        String realmGet$name = ((AidDORealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$pix = ((AidDORealmProxyInterface) object).realmGet$pix();
        if (realmGet$pix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pixColumn, rowIndex, realmGet$pix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pixColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isNew(), false);
        String realmGet$cvmLimit = ((AidDORealmProxyInterface) object).realmGet$cvmLimit();
        if (realmGet$cvmLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cvmLimitColumn, rowIndex, realmGet$cvmLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cvmLimitColumn, rowIndex, false);
        }
        String realmGet$floorLimit = ((AidDORealmProxyInterface) object).realmGet$floorLimit();
        if (realmGet$floorLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floorLimitColumn, rowIndex, realmGet$floorLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floorLimitColumn, rowIndex, false);
        }
        String realmGet$tlvData = ((AidDORealmProxyInterface) object).realmGet$tlvData();
        if (realmGet$tlvData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tlvDataColumn, rowIndex, realmGet$tlvData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tlvDataColumn, rowIndex, false);
        }
        String realmGet$termCaps = ((AidDORealmProxyInterface) object).realmGet$termCaps();
        if (realmGet$termCaps != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termCapsColumn, rowIndex, realmGet$termCaps, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.termCapsColumn, rowIndex, false);
        }
        String realmGet$txnLimit = ((AidDORealmProxyInterface) object).realmGet$txnLimit();
        if (realmGet$txnLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.txnLimitColumn, rowIndex, realmGet$txnLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.txnLimitColumn, rowIndex, false);
        }
        // Returns the key of the new or reused row, also stored in cache.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-file shortcut as the bulk
     * insert. Two different objects with the same id in one batch both write to the same row, and
     * the later one's values stay.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long tableNativePtr = table.getNativePtr();
        AidDOColumnInfo columnInfo = (AidDOColumnInfo) realm.getSchema().getColumnInfo(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        long pkColumnIndex = columnInfo.idColumn;
        com.obrelia.clovergo.data.dbmodel.AidDO object = null;
        while (objects.hasNext()) {
            object = (com.obrelia.clovergo.data.dbmodel.AidDO) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already-managed objects are recorded and skipped; their stored values are
                    // not touched.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((AidDORealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only for an unseen id; otherwise the row found above is
                    // overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Rid = ((AidDORealmProxyInterface) object).realmGet$Rid();
                if (realmGet$Rid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ridColumn, rowIndex, realmGet$Rid, false);
                } else {
                    // Explicit nulls make each reused row an exact image of the current object,
                    // field by field.
                    Table.nativeSetNull(tableNativePtr, columnInfo.ridColumn, rowIndex, false);
                }
                String realmGet$applicationVersion = ((AidDORealmProxyInterface) object).realmGet$applicationVersion();
                if (realmGet$applicationVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationVersionColumn, rowIndex, realmGet$applicationVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applicationVersionColumn, rowIndex, false);
                }
                String realmGet$ICCApplicationVersion = ((AidDORealmProxyInterface) object).realmGet$ICCApplicationVersion();
                if (realmGet$ICCApplicationVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iccApplicationVersionColumn, rowIndex, realmGet$ICCApplicationVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iccApplicationVersionColumn, rowIndex, false);
                }
                String realmGet$priorityIndex = ((AidDORealmProxyInterface) object).realmGet$priorityIndex();
                if (realmGet$priorityIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priorityIndexColumn, rowIndex, realmGet$priorityIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priorityIndexColumn, rowIndex, false);
                }
                String realmGet$applicationSelectionFlag = ((AidDORealmProxyInterface) object).realmGet$applicationSelectionFlag();
                if (realmGet$applicationSelectionFlag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationSelectionFlagColumn, rowIndex, realmGet$applicationSelectionFlag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applicationSelectionFlagColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommonAIDColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isCommonAID(), false);
                String realmGet$name = ((AidDORealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                String realmGet$pix = ((AidDORealmProxyInterface) object).realmGet$pix();
                if (realmGet$pix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pixColumn, rowIndex, realmGet$pix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pixColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewColumn, rowIndex, ((AidDORealmProxyInterface) object).realmGet$isNew(), false);
                String realmGet$cvmLimit = ((AidDORealmProxyInterface) object).realmGet$cvmLimit();
                if (realmGet$cvmLimit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cvmLimitColumn, rowIndex, realmGet$cvmLimit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cvmLimitColumn, rowIndex, false);
                }
                String realmGet$floorLimit = ((AidDORealmProxyInterface) object).realmGet$floorLimit();
                if (realmGet$floorLimit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.floorLimitColumn, rowIndex, realmGet$floorLimit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.floorLimitColumn, rowIndex, false);
                }
                String realmGet$tlvData = ((AidDORealmProxyInterface) object).realmGet$tlvData();
                if (realmGet$tlvData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tlvDataColumn, rowIndex, realmGet$tlvData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tlvDataColumn, rowIndex, false);
                }
                String realmGet$termCaps = ((AidDORealmProxyInterface) object).realmGet$termCaps();
                if (realmGet$termCaps != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termCapsColumn, rowIndex, realmGet$termCaps, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.termCapsColumn, rowIndex, false);
                }
                String realmGet$txnLimit = ((AidDORealmProxyInterface) object).realmGet$txnLimit();
                if (realmGet$txnLimit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.txnLimitColumn, rowIndex, realmGet$txnLimit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.txnLimitColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AidDO holding the managed object's current values. It returns null when
     * realmObject is null or currentDepth is greater than maxDepth; for example, with maxDepth 0,
     * depth 0 is copied and depth 1 gives null. The cache maps each managed object to its copy and
     * the smallest depth at which it was seen.
     */
    public static com.obrelia.clovergo.data.dbmodel.AidDO createDetachedCopy(com.obrelia.clovergo.data.dbmodel.AidDO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.obrelia.clovergo.data.dbmodel.AidDO unmanagedObject;
        if (cachedObject == null) {
            // A new copy is registered with the current depth before its fields are filled.
            unmanagedObject = new com.obrelia.clovergo.data.dbmodel.AidDO();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached with minDepth 1, a visit at depth 1 or 2 returns the cached copy
                // unchanged, while a visit at depth 0 falls through and refills it.
                return (com.obrelia.clovergo.data.dbmodel.AidDO)cachedObject.object;
            }
            // The same unmanaged instance is refilled rather than replaced, so holders of it see
            // the refreshed values; minDepth records the shallower depth.
            unmanagedObject = (com.obrelia.clovergo.data.dbmodel.AidDO)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The setters called on the copy are AidDO's own, so id can be set here even though the
        // proxy's realmSet$id refuses changes.
        AidDORealmProxyInterface unmanagedCopy = (AidDORealmProxyInterface) unmanagedObject;
        AidDORealmProxyInterface realmSource = (AidDORealmProxyInterface) realmObject;
        // All fifteen values are read from the managed source, so every getter validates its
        // Realm. AidDO has no link fields, so nothing here recurses and depth matters only for the
        // checks at entry.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$Rid(realmSource.realmGet$Rid());
        unmanagedCopy.realmSet$applicationVersion(realmSource.realmGet$applicationVersion());
        unmanagedCopy.realmSet$ICCApplicationVersion(realmSource.realmGet$ICCApplicationVersion());
        unmanagedCopy.realmSet$priorityIndex(realmSource.realmGet$priorityIndex());
        unmanagedCopy.realmSet$applicationSelectionFlag(realmSource.realmGet$applicationSelectionFlag());
        unmanagedCopy.realmSet$isCommonAID(realmSource.realmGet$isCommonAID());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$pix(realmSource.realmGet$pix());
        unmanagedCopy.realmSet$isNew(realmSource.realmGet$isNew());
        unmanagedCopy.realmSet$cvmLimit(realmSource.realmGet$cvmLimit());
        unmanagedCopy.realmSet$floorLimit(realmSource.realmGet$floorLimit());
        unmanagedCopy.realmSet$tlvData(realmSource.realmGet$tlvData());
        unmanagedCopy.realmSet$termCaps(realmSource.realmGet$termCaps());
        unmanagedCopy.realmSet$txnLimit(realmSource.realmGet$txnLimit());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values and returns realmObject, the proxy
     * copyOrUpdate created for that row. Every column is collected, nulls included, so a field
     * that is null in newObject is also null in the stored row afterwards. flags reach the builder
     * unchanged.
     */
    static com.obrelia.clovergo.data.dbmodel.AidDO update(Realm realm, AidDOColumnInfo columnInfo, com.obrelia.clovergo.data.dbmodel.AidDO realmObject, com.obrelia.clovergo.data.dbmodel.AidDO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AidDORealmProxyInterface realmObjectSource = (AidDORealmProxyInterface) newObject;
        Table table = realm.getTable(com.obrelia.clovergo.data.dbmodel.AidDO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included with the other values; it is the value copyOrUpdate used to find the row.
        builder.addString(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.ridColumn, realmObjectSource.realmGet$Rid());
        builder.addString(columnInfo.applicationVersionColumn, realmObjectSource.realmGet$applicationVersion());
        builder.addString(columnInfo.iccApplicationVersionColumn, realmObjectSource.realmGet$ICCApplicationVersion());
        builder.addString(columnInfo.priorityIndexColumn, realmObjectSource.realmGet$priorityIndex());
        builder.addString(columnInfo.applicationSelectionFlagColumn, realmObjectSource.realmGet$applicationSelectionFlag());
        builder.addBoolean(columnInfo.isCommonAIDColumn, realmObjectSource.realmGet$isCommonAID());
        builder.addString(columnInfo.nameColumn, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.pixColumn, realmObjectSource.realmGet$pix());
        builder.addBoolean(columnInfo.isNewColumn, realmObjectSource.realmGet$isNew());
        builder.addString(columnInfo.cvmLimitColumn, realmObjectSource.realmGet$cvmLimit());
        builder.addString(columnInfo.floorLimitColumn, realmObjectSource.realmGet$floorLimit());
        builder.addString(columnInfo.tlvDataColumn, realmObjectSource.realmGet$tlvData());
        builder.addString(columnInfo.termCapsColumn, realmObjectSource.realmGet$termCaps());
        builder.addString(columnInfo.txnLimitColumn, realmObjectSource.realmGet$txnLimit());
        // Applies all collected values to the existing object in one step instead of fifteen
        // setter calls.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns a fixed marker without touching its row, since the getters
        // below would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the shape AidDO = proxy[{id:a},{Rid:null},...,{txnLimit:null}], with the
        // properties in schema order. Each string getter is called twice, once for the null test
        // and once for the value.
        StringBuilder stringBuilder = new StringBuilder("AidDO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Rid:");
        stringBuilder.append(realmGet$Rid() != null ? realmGet$Rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationVersion:");
        stringBuilder.append(realmGet$applicationVersion() != null ? realmGet$applicationVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ICCApplicationVersion:");
        stringBuilder.append(realmGet$ICCApplicationVersion() != null ? realmGet$ICCApplicationVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priorityIndex:");
        stringBuilder.append(realmGet$priorityIndex() != null ? realmGet$priorityIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationSelectionFlag:");
        stringBuilder.append(realmGet$applicationSelectionFlag() != null ? realmGet$applicationSelectionFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommonAID:");
        // Booleans are appended directly as true or false, with no null check.
        stringBuilder.append(realmGet$isCommonAID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pix:");
        stringBuilder.append(realmGet$pix() != null ? realmGet$pix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNew:");
        stringBuilder.append(realmGet$isNew());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cvmLimit:");
        stringBuilder.append(realmGet$cvmLimit() != null ? realmGet$cvmLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floorLimit:");
        stringBuilder.append(realmGet$floorLimit() != null ? realmGet$floorLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tlvData:");
        stringBuilder.append(realmGet$tlvData() != null ? realmGet$tlvData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termCaps:");
        stringBuilder.append(realmGet$termCaps() != null ? realmGet$termCaps() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{txnLimit:");
        stringBuilder.append(realmGet$txnLimit() != null ? realmGet$txnLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static helpers read this state to tell whether an object is already managed and by
        // which Realm and row.
        return proxyState;
    }

    /**
     * The hash comes from where the row lives, not from its values: the Realm file path, the table
     * name and the row key. Editing a field never changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Seed 17 and multiplier 31 combine the three parts in order, so swapping the path and the
        // table name gives a different result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key to 32 bits by XOR with its upper half. For example, key 5 gives 5,
        // and key 4294967297 XOR 1 is 4294967296, which casts to 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so a plain unmanaged AidDO never equals a proxy even
        // when its values are identical.
        if (this.getClass() != o.getClass()) return false;

        AidDORealmProxy aAidDO = (AidDORealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAidDO.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Frozen and live views of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies on the same row but at different Realm versions are also unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAidDO.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Values are never compared: two rows with identical fields but different keys are
        // unequal. hashCode uses the same path, table and key, so equal proxies always hash alike.
        if (proxyState.getRow$realm().getObjectKey() != aAidDO.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
