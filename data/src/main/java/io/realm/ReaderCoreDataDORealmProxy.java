/*
 * Maps the ReaderCoreDataDO model onto a Realm table whose row holds a nullable string primary
 * key, id, and ten link-list columns. Each proxy instance is bound to one row through proxyState
 * and the column keys held in the nested b. Getters wrap each list column in a RealmList once and
 * then reuse it, and setters write links by object key. The static methods build the schema,
 * create or update managed objects from a JSONObject or a streaming JsonReader, copy unmanaged
 * graphs into a Realm, insert graphs straight into the table using a row-key cache, and detach
 * managed objects down to a depth limit. Every construction site loads the thread's object context
 * before new ReaderCoreDataDORealmProxy() and clears it afterwards, because
 * realm$injectObjectContext reads it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obrelia.clovergo.data.dbmodel.AidDO;
import com.obrelia.clovergo.data.dbmodel.PublicKeyDO;
import com.obrelia.clovergo.data.dbmodel.RawCommandDO;
import com.obrelia.clovergo.data.dbmodel.ReaderCoreDataDO;
import com.obrelia.clovergo.data.dbmodel.ReaderDO;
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
 * Managed view of a single ReaderCoreDataDO row: reads and writes go through proxyState's row and
 * realm, not through fields stored on the instance. Two proxies compare equal only when they point
 * at the same object key in the same table, Realm file, frozen state and version.
 */
public class ReaderCoreDataDORealmProxy extends ReaderCoreDataDO
    implements RealmObjectProxy, ReaderCoreDataDORealmProxyInterface {

    /**
     * Column keys for the ReaderCoreDataDO table, looked up by property name from the schema of
     * one opened Realm. The capacity passed to super must cover the eleven columns registered
     * here. Every accessor and static writer reads its column key from one of these fields, so a
     * column added in ra also needs a field, an addColumnDetails call and a line in copy.
     */
    static final class b extends ColumnInfo {
        /**
         * Key of the id column. The static writers pass it as the primary key column to
         * findFirstNull, findFirstString and createRowWithPrimaryKey.
         */
        long Nd;
        /**
         * The remaining ten keys follow the schema order: aids, publicKeys, rawCommands,
         * amountDOL, onlineDOL, responseDOL, contactLessOnlineDOL, contactLessResponseDOL,
         * contactlessAidObjects and readers, ending with Rf.
         */
        long If;
        long Jf;
        long Kf;
        long Lf;
        long Mf;
        long Nf;
        long Of;
        long Pf;
        long Qf;
        long Rf;

        /**
         * Resolves each key from the object schema named ReaderCoreDataDO. For every property, the
         * Java field name and the stored column name are the same string.
         */
        b(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReaderCoreDataDO");
            this.Nd = addColumnDetails("id", "id", objectSchemaInfo);
            this.If = addColumnDetails("aids", "aids", objectSchemaInfo);
            this.Jf = addColumnDetails("publicKeys", "publicKeys", objectSchemaInfo);
            this.Kf = addColumnDetails("rawCommands", "rawCommands", objectSchemaInfo);
            this.Lf = addColumnDetails("amountDOL", "amountDOL", objectSchemaInfo);
            this.Mf = addColumnDetails("onlineDOL", "onlineDOL", objectSchemaInfo);
            this.Nf = addColumnDetails("responseDOL", "responseDOL", objectSchemaInfo);
            this.Of = addColumnDetails("contactLessOnlineDOL", "contactLessOnlineDOL", objectSchemaInfo);
            this.Pf = addColumnDetails("contactLessResponseDOL", "contactLessResponseDOL", objectSchemaInfo);
            this.Qf = addColumnDetails("contactlessAidObjects", "contactlessAidObjects", objectSchemaInfo);
            this.Rf = addColumnDetails("readers", "readers", objectSchemaInfo);
        }

        /**
         * Builds a copy of another b. super records whether the copy is mutable, and copy(src,
         * this) then transfers the eleven keys.
         */
        b(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new b(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final b src = (b) rawSrc;
            final b dst = (b) rawDst;
            dst.Nd = src.Nd;
            dst.If = src.If;
            dst.Jf = src.Jf;
            dst.Kf = src.Kf;
            dst.Lf = src.Lf;
            dst.Mf = src.Mf;
            dst.Nf = src.Nf;
            dst.Of = src.Of;
            dst.Pf = src.Pf;
            dst.Qf = src.Qf;
            dst.Rf = src.Rf;
        }
    }

    /**
     * Schema description built once by ra when the class loads and handed out unchanged by ma, so
     * every caller sees the same object.
     */
    private static final OsObjectSchemaInfo od = ra();

    /**
     * Column keys for the Realm this proxy belongs to. They are taken from the object context in
     * realm$injectObjectContext and used by every getter and setter.
     */
    private b columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the exclude list. It stays null until
     * realm$injectObjectContext runs, which is why that method returns early once it is set.
     */
    private ProxyState<ReaderCoreDataDO> proxyState;
    /**
     * Cached wrapper for the aids column, created on the first realmGet$aids call. realmSet$aids
     * writes through the row's list and does not reset this field, so the getter keeps returning
     * the same wrapper.
     */
    private RealmList<AidDO> Cd;
    /**
     * Dd and Ed cache the publicKeys and rawCommands wrappers. Fd through Jd below cache
     * amountDOL, onlineDOL, responseDOL, contactLessOnlineDOL and contactLessResponseDOL, in that
     * order. Each is filled on its getter's first call.
     */
    private RealmList<PublicKeyDO> Dd;
    private RealmList<RawCommandDO> Ed;
    private RealmList<RealmString> Fd;
    private RealmList<RealmString> Gd;
    private RealmList<RealmString> Hd;
    private RealmList<RealmString> Id;
    private RealmList<RealmString> Jd;
    /**
     * Kd caches contactlessAidObjects and Ld caches readers. Kd has the same element type as Cd
     * but wraps a different column, Qf instead of If.
     */
    private RealmList<AidDO> Kd;
    private RealmList<ReaderDO> Ld;

    /**
     * The body dereferences proxyState, so it must already be set when this runs. Every shown call
     * site fills the thread's object context before calling new ReaderCoreDataDORealmProxy().
     */
    ReaderCoreDataDORealmProxy() {
        // After this call isUnderConstruction is false. From then on realmSet$id throws, and the
        // list setters no longer consult the default-value flag or the exclude list.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding instead of reading a context that may since have
        // been cleared or reused for another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this table's b. Every caller passes the column
        // info looked up for ReaderCoreDataDO.class.
        this.columnInfo = (b) context.getColumnInfo();
        this.proxyState = new ProxyState<ReaderCoreDataDO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list decide whether list setters called during
        // construction take effect; see realmSet$aids.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Nd);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<AidDO> realmGet$aids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Cd != null) {
            return Cd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.If);
            Cd = new RealmList<AidDO>(AidDO.class, osList, proxyState.getRealm$realm());
            return Cd;
        }
    }

    @Override
    public void realmSet$aids(RealmList<AidDO> value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies wrapped around an existing row are built with this flag false, so defaults
            // applied during construction do not replace stored links.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSONObject importer puts every list key present in the input here before
            // creating the object, and then fills those lists itself.
            if (proxyState.getExcludeFields$realm().contains("aids")) {
                return;
            }
            // An unmanaged list can hold unmanaged items that have no row yet. It is rebuilt so
            // that each such item is first copied into this Realm with copyToRealm. Null items and
            // already managed items are kept as they are, and the caller's list is left untouched.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AidDO> original = value;
                value = new RealmList<AidDO>();
                for (AidDO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and an ordinary set reach this point. The write below goes
        // straight to the row's list, not to the cached wrapper.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.If);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            // Each position is overwritten in place. For example, three stored links replaced by
            // three new objects give setRow calls at 0, 1 and 2 and nothing is removed.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // checkValidObject rejects an object that is not managed by this proxy's Realm,
                // since such an object has no object key here to link.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For a different length or a null value, the stored list is cleared first. Three
            // stored links replaced by two objects end as exactly those two, in order. A null
            // value stops at the next check and leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<PublicKeyDO> realmGet$publicKeys() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Dd != null) {
            return Dd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Jf);
            Dd = new RealmList<PublicKeyDO>(PublicKeyDO.class, osList, proxyState.getRealm$realm());
            return Dd;
        }
    }

    @Override
    public void realmSet$publicKeys(RealmList<PublicKeyDO> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("publicKeys")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PublicKeyDO> original = value;
                value = new RealmList<PublicKeyDO>();
                for (PublicKeyDO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Jf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RawCommandDO> realmGet$rawCommands() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Ed != null) {
            return Ed;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Kf);
            Ed = new RealmList<RawCommandDO>(RawCommandDO.class, osList, proxyState.getRealm$realm());
            return Ed;
        }
    }

    @Override
    public void realmSet$rawCommands(RealmList<RawCommandDO> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rawCommands")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RawCommandDO> original = value;
                value = new RealmList<RawCommandDO>();
                for (RawCommandDO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Kf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RealmString> realmGet$amountDOL() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Fd != null) {
            return Fd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Lf);
            Fd = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return Fd;
        }
    }

    @Override
    public void realmSet$amountDOL(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("amountDOL")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Lf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RealmString> realmGet$onlineDOL() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Gd != null) {
            return Gd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Mf);
            Gd = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return Gd;
        }
    }

    @Override
    public void realmSet$onlineDOL(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("onlineDOL")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Mf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RealmString> realmGet$responseDOL() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Hd != null) {
            return Hd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Nf);
            Hd = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return Hd;
        }
    }

    @Override
    public void realmSet$responseDOL(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("responseDOL")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Nf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RealmString> realmGet$contactLessOnlineDOL() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Id != null) {
            return Id;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Of);
            Id = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return Id;
        }
    }

    @Override
    public void realmSet$contactLessOnlineDOL(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("contactLessOnlineDOL")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Of);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RealmString> realmGet$contactLessResponseDOL() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Jd != null) {
            return Jd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Pf);
            Jd = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return Jd;
        }
    }

    @Override
    public void realmSet$contactLessResponseDOL(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("contactLessResponseDOL")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Pf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<AidDO> realmGet$contactlessAidObjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Kd != null) {
            return Kd;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Qf);
            Kd = new RealmList<AidDO>(AidDO.class, osList, proxyState.getRealm$realm());
            return Kd;
        }
    }

    @Override
    public void realmSet$contactlessAidObjects(RealmList<AidDO> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("contactlessAidObjects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AidDO> original = value;
                value = new RealmList<AidDO>();
                for (AidDO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Qf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<ReaderDO> realmGet$readers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Ld != null) {
            return Ld;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Rf);
            Ld = new RealmList<ReaderDO>(ReaderDO.class, osList, proxyState.getRealm$realm());
            return Ld;
        }
    }

    @Override
    public void realmSet$readers(RealmList<ReaderDO> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("readers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReaderDO> original = value;
                value = new RealmList<ReaderDO>();
                for (ReaderDO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.Rf);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the ReaderCoreDataDO table for schema creation and checking: an id string primary
     * key plus ten lists of links to the AidDO, PublicKeyDO, RawCommandDO, RealmString and
     * ReaderDO classes.
     */
    private static OsObjectSchemaInfo ra() {
        // The arguments are the class name, not embedded, room for eleven persisted properties and
        // no computed ones. The eleven add calls below must match that count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReaderCoreDataDO", false, 11, 0);
        // The flags are primary key true, indexed false and required false, so id may be null. The
        // lookups elsewhere use findFirstNull for that case.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        // Each link-list property names its target by Realm class name, which is why AidDO is the
        // target of both aids and contactlessAidObjects.
        builder.addPersistedLinkProperty("aids", RealmFieldType.LIST, "AidDO");
        builder.addPersistedLinkProperty("publicKeys", RealmFieldType.LIST, "PublicKeyDO");
        builder.addPersistedLinkProperty("rawCommands", RealmFieldType.LIST, "RawCommandDO");
        builder.addPersistedLinkProperty("amountDOL", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("onlineDOL", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("responseDOL", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("contactLessOnlineDOL", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("contactLessResponseDOL", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("contactlessAidObjects", RealmFieldType.LIST, "AidDO");
        builder.addPersistedLinkProperty("readers", RealmFieldType.LIST, "ReaderDO");
        return builder.build();
    }

    /**
     * Returns the schema cached in od instead of building a new one.
     */
    public static OsObjectSchemaInfo ma() {
        return od;
    }

    /**
     * Creates the column-key holder for the given schema. Keys are read from that schema, so each
     * opened Realm gets its own b.
     */
    public static b a(OsSchemaInfo schemaInfo) {
        return new b(schemaInfo);
    }

    /**
     * Returns the Realm class name of this model. It is the same text as a.Md and the name used in
     * ra and in b's lookup.
     */
    public static String na() {
        return "ReaderCoreDataDO";
    }

    /**
     * Creates or updates a managed ReaderCoreDataDO from a JSONObject. With update set, the row
     * whose id matches the JSON id is reused; otherwise a new row is created with that id, and a
     * missing id key throws IllegalArgumentException. A list key present in the JSON replaces the
     * whole list, a JSON null empties it, and an absent key leaves the stored list unchanged. For
     * example, {"id":"r1","aids":[…]} with update true and r1 stored rewrites aids only.
     */
    public static ReaderCoreDataDO a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // One slot for each of the ten list properties; id is never added here.
        final List<String> excludeFields = new ArrayList<String>(10);
        ReaderCoreDataDO obj = null;
        // Only the update path searches for an existing row. With update false, the creation
        // branch below is always taken.
        if (update) {
            Table table = realm.getTable(ReaderCoreDataDO.class);
            b columnInfo = (b) realm.getSchema().getColumnInfo(ReaderCoreDataDO.class);
            long pkColumnIndex = columnInfo.Nd;
            long rowIndex;
            // org.json's isNull is also true when the key is absent. A JSON object without id
            // therefore searches for the row whose id is null rather than failing here.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row matched. The object is then created below exactly as in the
            // non-update case.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with its column info, no default values and no excluded
                    // fields. The finally block clears the context even if construction throws, so
                    // the thread-local does not keep pointing at this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ReaderCoreDataDO.class), false, Collections.<String> emptyList());
                    obj = new ReaderCoreDataDORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached with update false, or with update true when no row matched.
        if (obj == null) {
            // Every list key present in the JSON is excluded, so list setters called while the new
            // object is built skip those columns. The loops further down then fill them from the
            // JSON.
            if (json.has("aids")) {
                excludeFields.add("aids");
            }
            if (json.has("publicKeys")) {
                excludeFields.add("publicKeys");
            }
            if (json.has("rawCommands")) {
                excludeFields.add("rawCommands");
            }
            if (json.has("amountDOL")) {
                excludeFields.add("amountDOL");
            }
            if (json.has("onlineDOL")) {
                excludeFields.add("onlineDOL");
            }
            if (json.has("responseDOL")) {
                excludeFields.add("responseDOL");
            }
            if (json.has("contactLessOnlineDOL")) {
                excludeFields.add("contactLessOnlineDOL");
            }
            if (json.has("contactLessResponseDOL")) {
                excludeFields.add("contactLessResponseDOL");
            }
            if (json.has("contactlessAidObjects")) {
                excludeFields.add("contactlessAidObjects");
            }
            if (json.has("readers")) {
                excludeFields.add("readers");
            }
            // The third argument, true, lets the new object accept default values for the columns
            // not in excludeFields. A JSON null id creates a row whose primary key is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (ReaderCoreDataDORealmProxy) realm.createObjectInternal(ReaderCoreDataDO.class, null, true, excludeFields);
                } else {
                    obj = (ReaderCoreDataDORealmProxy) realm.createObjectInternal(ReaderCoreDataDO.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // An object is never created without an id key. An update call with no id already
                // searched for a null id, so it only reaches this throw when no such row exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Every realmGet$ and realmSet$ call below goes through this H cast of obj.
        final H objProxy = (H) obj;
        // Only keys present in the JSON are touched, and the same shape repeats for the other nine
        // lists.
        if (json.has("aids")) {
            // A JSON null calls realmSet$aids(null), which on this managed object empties the
            // stored list.
            if (json.isNull("aids")) {
                objProxy.realmSet$aids(null);
            } else {
                // Clearing before the loop makes the array replace the stored links instead of
                // adding to them, so an empty array leaves aids empty.
                objProxy.realmGet$aids().clear();
                // getJSONArray throws JSONException when the value is not an array, and
                // getJSONObject throws it when an element is not an object. That can happen after
                // earlier lists were already written.
                JSONArray array = json.getJSONArray("aids");
                for (int i = 0; i < array.length(); i++) {
                    // Each element object is passed, with the same realm and update flag, to
                    // io.realm.a.a, and the result is appended in array order.
                    AidDO item = io.realm.a.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$aids().add(item);
                }
            }
        }
        // publicKeys gets the same replace-or-empty handling; each element goes through C.a with
        // the update flag.
        if (json.has("publicKeys")) {
            if (json.isNull("publicKeys")) {
                objProxy.realmSet$publicKeys(null);
            } else {
                objProxy.realmGet$publicKeys().clear();
                JSONArray array = json.getJSONArray("publicKeys");
                for (int i = 0; i < array.length(); i++) {
                    PublicKeyDO item = C.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$publicKeys().add(item);
                }
            }
        }
        // rawCommands follows the same steps, with E.a producing each element.
        if (json.has("rawCommands")) {
            if (json.isNull("rawCommands")) {
                objProxy.realmSet$rawCommands(null);
            } else {
                objProxy.realmGet$rawCommands().clear();
                JSONArray array = json.getJSONArray("rawCommands");
                for (int i = 0; i < array.length(); i++) {
                    RawCommandDO item = E.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$rawCommands().add(item);
                }
            }
        }
        // All five RealmString lists, amountDOL through contactLessResponseDOL, use K.a per
        // element, and each writes only to its own column.
        if (json.has("amountDOL")) {
            if (json.isNull("amountDOL")) {
                objProxy.realmSet$amountDOL(null);
            } else {
                objProxy.realmGet$amountDOL().clear();
                JSONArray array = json.getJSONArray("amountDOL");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = K.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$amountDOL().add(item);
                }
            }
        }
        if (json.has("onlineDOL")) {
            if (json.isNull("onlineDOL")) {
                objProxy.realmSet$onlineDOL(null);
            } else {
                objProxy.realmGet$onlineDOL().clear();
                JSONArray array = json.getJSONArray("onlineDOL");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = K.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$onlineDOL().add(item);
                }
            }
        }
        if (json.has("responseDOL")) {
            if (json.isNull("responseDOL")) {
                objProxy.realmSet$responseDOL(null);
            } else {
                objProxy.realmGet$responseDOL().clear();
                JSONArray array = json.getJSONArray("responseDOL");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = K.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$responseDOL().add(item);
                }
            }
        }
        if (json.has("contactLessOnlineDOL")) {
            if (json.isNull("contactLessOnlineDOL")) {
                objProxy.realmSet$contactLessOnlineDOL(null);
            } else {
                objProxy.realmGet$contactLessOnlineDOL().clear();
                JSONArray array = json.getJSONArray("contactLessOnlineDOL");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = K.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$contactLessOnlineDOL().add(item);
                }
            }
        }
        if (json.has("contactLessResponseDOL")) {
            if (json.isNull("contactLessResponseDOL")) {
                objProxy.realmSet$contactLessResponseDOL(null);
            } else {
                objProxy.realmGet$contactLessResponseDOL().clear();
                JSONArray array = json.getJSONArray("contactLessResponseDOL");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = K.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$contactLessResponseDOL().add(item);
                }
            }
        }
        // contactlessAidObjects uses the same element call as aids but fills column Qf.
        if (json.has("contactlessAidObjects")) {
            if (json.isNull("contactlessAidObjects")) {
                objProxy.realmSet$contactlessAidObjects(null);
            } else {
                objProxy.realmGet$contactlessAidObjects().clear();
                JSONArray array = json.getJSONArray("contactlessAidObjects");
                for (int i = 0; i < array.length(); i++) {
                    AidDO item = io.realm.a.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$contactlessAidObjects().add(item);
                }
            }
        }
        // readers follows the same steps, with I.a producing each element.
        if (json.has("readers")) {
            if (json.isNull("readers")) {
                objProxy.realmSet$readers(null);
            } else {
                objProxy.realmGet$readers().clear();
                JSONArray array = json.getJSONArray("readers");
                for (int i = 0; i < array.length(); i++) {
                    ReaderDO item = I.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$readers().add(item);
                }
            }
        }
        // Returns either the proxy around the matched row or the newly created object; both are
        // managed by realm.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ReaderCoreDataDO a(Realm realm, JsonReader reader)
            throws IOException {
        // Set when the id key is seen, whether its value is a string or null. It is checked only
        // after the whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // Built as a plain object, not a proxy. All values are gathered first and reach the Realm
        // in the single copyToRealm at the end.
        ReaderCoreDataDO obj = new ReaderCoreDataDO();
        final H objProxy = (H) obj;
        reader.beginObject();
        // The reader must be positioned at an object; beginObject consumes the opening brace, and
        // the loop runs until hasNext reports the closing one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null value must still be consumed with skipValue before the setter runs;
                // otherwise the next nextName call would meet the null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Marked for both the string and the null case, so {"id":null} passes the check at
                // the end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("aids")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$aids(null);
                } else {
                    // A fresh RealmList is set before elements are read, and each element is then
                    // appended to the list returned by the getter.
                    objProxy.realmSet$aids(new RealmList<AidDO>());
                    // beginArray and endArray bracket the element loop; hasNext turns false at the
                    // closing bracket, which endArray then consumes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AidDO item = io.realm.a.a(realm, reader);
                        objProxy.realmGet$aids().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("publicKeys")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$publicKeys(null);
                } else {
                    objProxy.realmSet$publicKeys(new RealmList<PublicKeyDO>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PublicKeyDO item = C.a(realm, reader);
                        objProxy.realmGet$publicKeys().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("rawCommands")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rawCommands(null);
                } else {
                    objProxy.realmSet$rawCommands(new RealmList<RawCommandDO>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RawCommandDO item = E.a(realm, reader);
                        objProxy.realmGet$rawCommands().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("amountDOL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amountDOL(null);
                } else {
                    objProxy.realmSet$amountDOL(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = K.a(realm, reader);
                        objProxy.realmGet$amountDOL().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("onlineDOL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$onlineDOL(null);
                } else {
                    objProxy.realmSet$onlineDOL(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = K.a(realm, reader);
                        objProxy.realmGet$onlineDOL().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("responseDOL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$responseDOL(null);
                } else {
                    objProxy.realmSet$responseDOL(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = K.a(realm, reader);
                        objProxy.realmGet$responseDOL().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("contactLessOnlineDOL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactLessOnlineDOL(null);
                } else {
                    objProxy.realmSet$contactLessOnlineDOL(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = K.a(realm, reader);
                        objProxy.realmGet$contactLessOnlineDOL().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("contactLessResponseDOL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactLessResponseDOL(null);
                } else {
                    objProxy.realmSet$contactLessResponseDOL(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = K.a(realm, reader);
                        objProxy.realmGet$contactLessResponseDOL().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("contactlessAidObjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactlessAidObjects(null);
                } else {
                    objProxy.realmSet$contactlessAidObjects(new RealmList<AidDO>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AidDO item = io.realm.a.a(realm, reader);
                        objProxy.realmGet$contactlessAidObjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("readers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$readers(null);
                } else {
                    objProxy.realmSet$readers(new RealmList<ReaderDO>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReaderDO item = I.a(realm, reader);
                        objProxy.realmGet$readers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their nested values, so extra JSON fields
                // do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing id fails only after the reader has passed the
        // whole object and before anything is written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm returns the managed copy, and that copy replaces obj; the unmanaged instance
        // built above is not what the caller receives.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Wraps an existing row in a new proxy by loading the thread's object context, constructing,
     * and clearing the context. No defaults are accepted and no fields are excluded, so
     * construction writes nothing to the row.
     */
    static ReaderCoreDataDORealmProxy a(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ReaderCoreDataDO.class), false, Collections.<String> emptyList());
        ReaderCoreDataDORealmProxy proxyObject = new ReaderCoreDataDORealmProxy();
        // Clearing right after construction stops this row from being picked up by a later proxy
        // on the same thread.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Copies one ReaderCoreDataDO into realm, as a plain copy or, with update set, as
     * copy-or-update. Objects already managed by this Realm file are returned unchanged, and
     * objects already copied in this operation come from cache. Otherwise the id decides between
     * updating the matching row and creating a new one. The cache maps source objects to managed
     * copies across the whole graph, so an object reached twice is written once.
     */
    public static ReaderCoreDataDO b(Realm realm, b columnInfo, ReaderCoreDataDO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this branch. Frozen and unmanaged objects skip it and are
        // copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Realm objects are confined to their thread, so a managed object from a Realm on
            // another thread is refused instead of being read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already in this Realm and needs no
            // copy. A managed object from a different file on the same thread continues below and
            // is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        // A hit means this source object was copied earlier in the same operation, which also ends
        // cycles in the object graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReaderCoreDataDO) cachedRealmObject;
        }

        ReaderCoreDataDO realmObject = null;
        boolean canUpdate = update;
        // Without update, the code goes straight to creating a row and never looks for an existing
        // one with the same id.
        if (canUpdate) {
            Table table = realm.getTable(ReaderCoreDataDO.class);
            long pkColumnIndex = columnInfo.Nd;
            long rowIndex;
            // A null id searches for the row whose primary key is null, matching the nullable id
            // column.
            String value = ((H) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // With no row for this id, the flag drops to false and a new object is created as if
            // update had not been asked for.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ReaderCoreDataDORealmProxy();
                    // The proxy is cached before the update starts, so a link back to this object
                    // found while copying its lists resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with the id found calls the six-argument a with the existing proxy,
        // which rewrites every column. Update true with the id missing, or update false, calls the
        // create overload with the original update value, so nested copies use the same mode.
        return (canUpdate) ? a(realm, columnInfo, realmObject, object, cache, flags) : a(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and then copies its links. The id goes in first through
     * OsObjectBuilder, because the row is created together with its primary key. The new proxy is
     * cached before any list is filled, so an element linking back to newObject reuses this copy
     * instead of starting another one.
     */
    public static ReaderCoreDataDO a(Realm realm, b columnInfo, ReaderCoreDataDO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because this method can also be reached without going through b.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReaderCoreDataDO) cachedRealmObject;
        }

        Table table = realm.getTable(ReaderCoreDataDO.class);
        // flags go to the builder here and are passed on to every nested copy below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.Nd, ((H) newObject).realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // Wrapped with a(BaseRealm, Row), which sets and clears the object context around the
        // constructor.
        ReaderCoreDataDORealmProxy realmObjectCopy = a(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AidDO> aidsList = ((H) newObject).realmGet$aids();
        // A null source list leaves the new row's list empty; otherwise the list is cleared and
        // filled in source order.
        if (aidsList != null) {
            RealmList<AidDO> aidsRealmList = realmObjectCopy.realmGet$aids();
            aidsRealmList.clear();
            for (int i = 0; i < aidsList.size(); i++) {
                AidDO aidsItem = aidsList.get(i);
                // An element already copied in this operation is linked directly, so a copy made
                // for an earlier list or object is not made again.
                AidDO cache_aids = (AidDO) cache.get(aidsItem);
                if (cache_aids != null) {
                    aidsRealmList.add(cache_aids);
                } else {
                    // Otherwise the element goes through io.realm.a.b with the AidDO column info
                    // and the same update flag, cache and flags, and the object it returns is
                    // appended.
                    aidsRealmList.add(io.realm.a.b(realm, (io.realm.a.a_2) realm.getSchema().getColumnInfo(AidDO.class), aidsItem, update, cache, flags));
                }
            }
        }

        // The remaining nine lists repeat this pattern with their own element types: PublicKeyDO
        // uses C.b, RawCommandDO E.b, RealmString K.b and ReaderDO I.b, each with column info
        // looked up for its class.
        RealmList<PublicKeyDO> publicKeysList = ((H) newObject).realmGet$publicKeys();
        if (publicKeysList != null) {
            RealmList<PublicKeyDO> publicKeysRealmList = realmObjectCopy.realmGet$publicKeys();
            publicKeysRealmList.clear();
            for (int i = 0; i < publicKeysList.size(); i++) {
                PublicKeyDO publicKeysItem = publicKeysList.get(i);
                PublicKeyDO cache_publicKeys = (PublicKeyDO) cache.get(publicKeysItem);
                if (cache_publicKeys != null) {
                    publicKeysRealmList.add(cache_publicKeys);
                } else {
                    publicKeysRealmList.add(C.b(realm, (C.b) realm.getSchema().getColumnInfo(PublicKeyDO.class), publicKeysItem, update, cache, flags));
                }
            }
        }

        RealmList<RawCommandDO> rawCommandsList = ((H) newObject).realmGet$rawCommands();
        if (rawCommandsList != null) {
            RealmList<RawCommandDO> rawCommandsRealmList = realmObjectCopy.realmGet$rawCommands();
            rawCommandsRealmList.clear();
            for (int i = 0; i < rawCommandsList.size(); i++) {
                RawCommandDO rawCommandsItem = rawCommandsList.get(i);
                RawCommandDO cache_rawCommands = (RawCommandDO) cache.get(rawCommandsItem);
                if (cache_rawCommands != null) {
                    rawCommandsRealmList.add(cache_rawCommands);
                } else {
                    rawCommandsRealmList.add(E.b(realm, (E.b) realm.getSchema().getColumnInfo(RawCommandDO.class), rawCommandsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmString> amountDOLList = ((H) newObject).realmGet$amountDOL();
        if (amountDOLList != null) {
            RealmList<RealmString> amountDOLRealmList = realmObjectCopy.realmGet$amountDOL();
            amountDOLRealmList.clear();
            for (int i = 0; i < amountDOLList.size(); i++) {
                RealmString amountDOLItem = amountDOLList.get(i);
                RealmString cache_amountDOL = (RealmString) cache.get(amountDOLItem);
                if (cache_amountDOL != null) {
                    amountDOLRealmList.add(cache_amountDOL);
                } else {
                    amountDOLRealmList.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), amountDOLItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmString> onlineDOLList = ((H) newObject).realmGet$onlineDOL();
        if (onlineDOLList != null) {
            RealmList<RealmString> onlineDOLRealmList = realmObjectCopy.realmGet$onlineDOL();
            onlineDOLRealmList.clear();
            for (int i = 0; i < onlineDOLList.size(); i++) {
                RealmString onlineDOLItem = onlineDOLList.get(i);
                RealmString cache_onlineDOL = (RealmString) cache.get(onlineDOLItem);
                if (cache_onlineDOL != null) {
                    onlineDOLRealmList.add(cache_onlineDOL);
                } else {
                    onlineDOLRealmList.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), onlineDOLItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmString> responseDOLList = ((H) newObject).realmGet$responseDOL();
        if (responseDOLList != null) {
            RealmList<RealmString> responseDOLRealmList = realmObjectCopy.realmGet$responseDOL();
            responseDOLRealmList.clear();
            for (int i = 0; i < responseDOLList.size(); i++) {
                RealmString responseDOLItem = responseDOLList.get(i);
                RealmString cache_responseDOL = (RealmString) cache.get(responseDOLItem);
                if (cache_responseDOL != null) {
                    responseDOLRealmList.add(cache_responseDOL);
                } else {
                    responseDOLRealmList.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), responseDOLItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmString> contactLessOnlineDOLList = ((H) newObject).realmGet$contactLessOnlineDOL();
        if (contactLessOnlineDOLList != null) {
            RealmList<RealmString> contactLessOnlineDOLRealmList = realmObjectCopy.realmGet$contactLessOnlineDOL();
            contactLessOnlineDOLRealmList.clear();
            for (int i = 0; i < contactLessOnlineDOLList.size(); i++) {
                RealmString contactLessOnlineDOLItem = contactLessOnlineDOLList.get(i);
                RealmString cache_contactLessOnlineDOL = (RealmString) cache.get(contactLessOnlineDOLItem);
                if (cache_contactLessOnlineDOL != null) {
                    contactLessOnlineDOLRealmList.add(cache_contactLessOnlineDOL);
                } else {
                    contactLessOnlineDOLRealmList.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), contactLessOnlineDOLItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmString> contactLessResponseDOLList = ((H) newObject).realmGet$contactLessResponseDOL();
        if (contactLessResponseDOLList != null) {
            RealmList<RealmString> contactLessResponseDOLRealmList = realmObjectCopy.realmGet$contactLessResponseDOL();
            contactLessResponseDOLRealmList.clear();
            for (int i = 0; i < contactLessResponseDOLList.size(); i++) {
                RealmString contactLessResponseDOLItem = contactLessResponseDOLList.get(i);
                RealmString cache_contactLessResponseDOL = (RealmString) cache.get(contactLessResponseDOLItem);
                if (cache_contactLessResponseDOL != null) {
                    contactLessResponseDOLRealmList.add(cache_contactLessResponseDOL);
                } else {
                    contactLessResponseDOLRealmList.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), contactLessResponseDOLItem, update, cache, flags));
                }
            }
        }

        // contactlessAidObjects uses the same element call as aids but writes into column Qf of
        // the new row.
        RealmList<AidDO> contactlessAidObjectsList = ((H) newObject).realmGet$contactlessAidObjects();
        if (contactlessAidObjectsList != null) {
            RealmList<AidDO> contactlessAidObjectsRealmList = realmObjectCopy.realmGet$contactlessAidObjects();
            contactlessAidObjectsRealmList.clear();
            for (int i = 0; i < contactlessAidObjectsList.size(); i++) {
                AidDO contactlessAidObjectsItem = contactlessAidObjectsList.get(i);
                AidDO cache_contactlessAidObjects = (AidDO) cache.get(contactlessAidObjectsItem);
                if (cache_contactlessAidObjects != null) {
                    contactlessAidObjectsRealmList.add(cache_contactlessAidObjects);
                } else {
                    contactlessAidObjectsRealmList.add(io.realm.a.b(realm, (io.realm.a.a_2) realm.getSchema().getColumnInfo(AidDO.class), contactlessAidObjectsItem, update, cache, flags));
                }
            }
        }

        RealmList<ReaderDO> readersList = ((H) newObject).realmGet$readers();
        if (readersList != null) {
            RealmList<ReaderDO> readersRealmList = realmObjectCopy.realmGet$readers();
            readersRealmList.clear();
            for (int i = 0; i < readersList.size(); i++) {
                ReaderDO readersItem = readersList.get(i);
                ReaderDO cache_readers = (ReaderDO) cache.get(readersItem);
                if (cache_readers != null) {
                    readersRealmList.add(cache_readers);
                } else {
                    readersRealmList.add(I.b(realm, (I.b) realm.getSchema().getColumnInfo(ReaderDO.class), readersItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy with its id and all ten lists written.
        return realmObjectCopy;
    }

    /**
     * Inserts one object graph without creating proxies and returns the key of the object's row. A
     * live managed object of this Realm file just returns its own key. Otherwise a row is created
     * with the object's id; if that id already exists, throwDuplicatePrimaryKeyException is called
     * instead. The cache maps each inserted source object to its row key, so shared or cyclic
     * references are inserted once.
     */
    public static long a(Realm realm, ReaderCoreDataDO object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ReaderCoreDataDO.class);
        // The native table pointer lets the lookups below call Table's static native search
        // methods directly.
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(ReaderCoreDataDO.class);
        long pkColumnIndex = columnInfo.Nd;
        long rowIndex;
        String primaryKeyValue = ((H) object).realmGet$id();
        // A null id is looked up with the null search, matching the nullable primary key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means the id is free, so a new row is created with it as the primary key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing id is treated as an error in this insert mode; the b overload with the
            // same arguments reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so an element linking back to this object finds
        // its row key in cache.
        cache.put(object, rowIndex);
        RealmList<AidDO> aidsList = ((H) object).realmGet$aids();
        if (aidsList != null) {
            // The row was just created, so its lists start empty and every element is appended. A
            // null source list writes nothing.
            OsList aidsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.If);
            for (AidDO aidsItem : aidsList) {
                // A cached key is linked directly. Otherwise io.realm.a.a is called with the same
                // cache and the key it returns is linked.
                Long cache_aids = cache.get(aidsItem);
                if (cache_aids == null) {
                    cache_aids = io.realm.a.a(realm, aidsItem, cache);
                }
                aidsOsList.addRow(cache_aids);
            }
        }

        // The other lists follow the same steps, using C.a, E.a, K.a and I.a for their element
        // types.
        RealmList<PublicKeyDO> publicKeysList = ((H) object).realmGet$publicKeys();
        if (publicKeysList != null) {
            OsList publicKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Jf);
            for (PublicKeyDO publicKeysItem : publicKeysList) {
                Long cache_publicKeys = cache.get(publicKeysItem);
                if (cache_publicKeys == null) {
                    cache_publicKeys = C.a(realm, publicKeysItem, cache);
                }
                publicKeysOsList.addRow(cache_publicKeys);
            }
        }

        RealmList<RawCommandDO> rawCommandsList = ((H) object).realmGet$rawCommands();
        if (rawCommandsList != null) {
            OsList rawCommandsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Kf);
            for (RawCommandDO rawCommandsItem : rawCommandsList) {
                Long cache_rawCommands = cache.get(rawCommandsItem);
                if (cache_rawCommands == null) {
                    cache_rawCommands = E.a(realm, rawCommandsItem, cache);
                }
                rawCommandsOsList.addRow(cache_rawCommands);
            }
        }

        RealmList<RealmString> amountDOLList = ((H) object).realmGet$amountDOL();
        if (amountDOLList != null) {
            OsList amountDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Lf);
            for (RealmString amountDOLItem : amountDOLList) {
                Long cache_amountDOL = cache.get(amountDOLItem);
                if (cache_amountDOL == null) {
                    cache_amountDOL = K.a(realm, amountDOLItem, cache);
                }
                amountDOLOsList.addRow(cache_amountDOL);
            }
        }

        RealmList<RealmString> onlineDOLList = ((H) object).realmGet$onlineDOL();
        if (onlineDOLList != null) {
            OsList onlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Mf);
            for (RealmString onlineDOLItem : onlineDOLList) {
                Long cache_onlineDOL = cache.get(onlineDOLItem);
                if (cache_onlineDOL == null) {
                    cache_onlineDOL = K.a(realm, onlineDOLItem, cache);
                }
                onlineDOLOsList.addRow(cache_onlineDOL);
            }
        }

        RealmList<RealmString> responseDOLList = ((H) object).realmGet$responseDOL();
        if (responseDOLList != null) {
            OsList responseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Nf);
            for (RealmString responseDOLItem : responseDOLList) {
                Long cache_responseDOL = cache.get(responseDOLItem);
                if (cache_responseDOL == null) {
                    cache_responseDOL = K.a(realm, responseDOLItem, cache);
                }
                responseDOLOsList.addRow(cache_responseDOL);
            }
        }

        RealmList<RealmString> contactLessOnlineDOLList = ((H) object).realmGet$contactLessOnlineDOL();
        if (contactLessOnlineDOLList != null) {
            OsList contactLessOnlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Of);
            for (RealmString contactLessOnlineDOLItem : contactLessOnlineDOLList) {
                Long cache_contactLessOnlineDOL = cache.get(contactLessOnlineDOLItem);
                if (cache_contactLessOnlineDOL == null) {
                    cache_contactLessOnlineDOL = K.a(realm, contactLessOnlineDOLItem, cache);
                }
                contactLessOnlineDOLOsList.addRow(cache_contactLessOnlineDOL);
            }
        }

        RealmList<RealmString> contactLessResponseDOLList = ((H) object).realmGet$contactLessResponseDOL();
        if (contactLessResponseDOLList != null) {
            OsList contactLessResponseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Pf);
            for (RealmString contactLessResponseDOLItem : contactLessResponseDOLList) {
                Long cache_contactLessResponseDOL = cache.get(contactLessResponseDOLItem);
                if (cache_contactLessResponseDOL == null) {
                    cache_contactLessResponseDOL = K.a(realm, contactLessResponseDOLItem, cache);
                }
                contactLessResponseDOLOsList.addRow(cache_contactLessResponseDOL);
            }
        }

        RealmList<AidDO> contactlessAidObjectsList = ((H) object).realmGet$contactlessAidObjects();
        if (contactlessAidObjectsList != null) {
            OsList contactlessAidObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Qf);
            for (AidDO contactlessAidObjectsItem : contactlessAidObjectsList) {
                Long cache_contactlessAidObjects = cache.get(contactlessAidObjectsItem);
                if (cache_contactlessAidObjects == null) {
                    cache_contactlessAidObjects = io.realm.a.a(realm, contactlessAidObjectsItem, cache);
                }
                contactlessAidObjectsOsList.addRow(cache_contactlessAidObjects);
            }
        }

        RealmList<ReaderDO> readersList = ((H) object).realmGet$readers();
        if (readersList != null) {
            OsList readersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Rf);
            for (ReaderDO readersItem : readersList) {
                Long cache_readers = cache.get(readersItem);
                if (cache_readers == null) {
                    cache_readers = I.a(realm, readersItem, cache);
                }
                readersOsList.addRow(cache_readers);
            }
        }

        // Returns the key of the new row, the same value stored in cache under object.
        return rowIndex;
    }

    /**
     * Bulk form of the insert above. Each object from the iterator is handled the same way,
     * sharing one table handle, column info and cache. Objects already in cache are skipped, so an
     * object listed twice, or inserted earlier as another object's element, is written once.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReaderCoreDataDO.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(ReaderCoreDataDO.class);
        long pkColumnIndex = columnInfo.Nd;
        ReaderCoreDataDO object = null;
        while (objects.hasNext()) {
            // Every element of the iterator must be a ReaderCoreDataDO; any other model makes this
            // cast throw ClassCastException.
            object = (ReaderCoreDataDO) objects.next();
            if (!cache.containsKey(object)) {
                // Managed objects of this Realm file are not rewritten. Their existing key is
                // recorded so that later links to them resolve.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((H) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single insert, an existing id calls throwDuplicatePrimaryKeyException
                // instead of reusing the row.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The key goes into cache before any list is written, which lets elements that
                // point back at this object link to it.
                cache.put(object, rowIndex);
                RealmList<AidDO> aidsList = ((H) object).realmGet$aids();
                if (aidsList != null) {
                    OsList aidsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.If);
                    for (AidDO aidsItem : aidsList) {
                        Long cache_aids = cache.get(aidsItem);
                        if (cache_aids == null) {
                            cache_aids = io.realm.a.a(realm, aidsItem, cache);
                        }
                        aidsOsList.addRow(cache_aids);
                    }
                }

                RealmList<PublicKeyDO> publicKeysList = ((H) object).realmGet$publicKeys();
                if (publicKeysList != null) {
                    OsList publicKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Jf);
                    for (PublicKeyDO publicKeysItem : publicKeysList) {
                        Long cache_publicKeys = cache.get(publicKeysItem);
                        if (cache_publicKeys == null) {
                            cache_publicKeys = C.a(realm, publicKeysItem, cache);
                        }
                        publicKeysOsList.addRow(cache_publicKeys);
                    }
                }

                RealmList<RawCommandDO> rawCommandsList = ((H) object).realmGet$rawCommands();
                if (rawCommandsList != null) {
                    OsList rawCommandsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Kf);
                    for (RawCommandDO rawCommandsItem : rawCommandsList) {
                        Long cache_rawCommands = cache.get(rawCommandsItem);
                        if (cache_rawCommands == null) {
                            cache_rawCommands = E.a(realm, rawCommandsItem, cache);
                        }
                        rawCommandsOsList.addRow(cache_rawCommands);
                    }
                }

                RealmList<RealmString> amountDOLList = ((H) object).realmGet$amountDOL();
                if (amountDOLList != null) {
                    OsList amountDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Lf);
                    for (RealmString amountDOLItem : amountDOLList) {
                        Long cache_amountDOL = cache.get(amountDOLItem);
                        if (cache_amountDOL == null) {
                            cache_amountDOL = K.a(realm, amountDOLItem, cache);
                        }
                        amountDOLOsList.addRow(cache_amountDOL);
                    }
                }

                RealmList<RealmString> onlineDOLList = ((H) object).realmGet$onlineDOL();
                if (onlineDOLList != null) {
                    OsList onlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Mf);
                    for (RealmString onlineDOLItem : onlineDOLList) {
                        Long cache_onlineDOL = cache.get(onlineDOLItem);
                        if (cache_onlineDOL == null) {
                            cache_onlineDOL = K.a(realm, onlineDOLItem, cache);
                        }
                        onlineDOLOsList.addRow(cache_onlineDOL);
                    }
                }

                RealmList<RealmString> responseDOLList = ((H) object).realmGet$responseDOL();
                if (responseDOLList != null) {
                    OsList responseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Nf);
                    for (RealmString responseDOLItem : responseDOLList) {
                        Long cache_responseDOL = cache.get(responseDOLItem);
                        if (cache_responseDOL == null) {
                            cache_responseDOL = K.a(realm, responseDOLItem, cache);
                        }
                        responseDOLOsList.addRow(cache_responseDOL);
                    }
                }

                RealmList<RealmString> contactLessOnlineDOLList = ((H) object).realmGet$contactLessOnlineDOL();
                if (contactLessOnlineDOLList != null) {
                    OsList contactLessOnlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Of);
                    for (RealmString contactLessOnlineDOLItem : contactLessOnlineDOLList) {
                        Long cache_contactLessOnlineDOL = cache.get(contactLessOnlineDOLItem);
                        if (cache_contactLessOnlineDOL == null) {
                            cache_contactLessOnlineDOL = K.a(realm, contactLessOnlineDOLItem, cache);
                        }
                        contactLessOnlineDOLOsList.addRow(cache_contactLessOnlineDOL);
                    }
                }

                RealmList<RealmString> contactLessResponseDOLList = ((H) object).realmGet$contactLessResponseDOL();
                if (contactLessResponseDOLList != null) {
                    OsList contactLessResponseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Pf);
                    for (RealmString contactLessResponseDOLItem : contactLessResponseDOLList) {
                        Long cache_contactLessResponseDOL = cache.get(contactLessResponseDOLItem);
                        if (cache_contactLessResponseDOL == null) {
                            cache_contactLessResponseDOL = K.a(realm, contactLessResponseDOLItem, cache);
                        }
                        contactLessResponseDOLOsList.addRow(cache_contactLessResponseDOL);
                    }
                }

                RealmList<AidDO> contactlessAidObjectsList = ((H) object).realmGet$contactlessAidObjects();
                if (contactlessAidObjectsList != null) {
                    OsList contactlessAidObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Qf);
                    for (AidDO contactlessAidObjectsItem : contactlessAidObjectsList) {
                        Long cache_contactlessAidObjects = cache.get(contactlessAidObjectsItem);
                        if (cache_contactlessAidObjects == null) {
                            cache_contactlessAidObjects = io.realm.a.a(realm, contactlessAidObjectsItem, cache);
                        }
                        contactlessAidObjectsOsList.addRow(cache_contactlessAidObjects);
                    }
                }

                RealmList<ReaderDO> readersList = ((H) object).realmGet$readers();
                if (readersList != null) {
                    OsList readersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Rf);
                    for (ReaderDO readersItem : readersList) {
                        Long cache_readers = cache.get(readersItem);
                        if (cache_readers == null) {
                            cache_readers = I.a(realm, readersItem, cache);
                        }
                        readersOsList.addRow(cache_readers);
                    }
                }

            }
        }
    }

    /**
     * Insert-or-update for one object. The row with the same id is reused when it exists and
     * created otherwise, and every list column is rewritten from the object. Unlike the insert
     * overload, an existing id is not an error. Elements are written through the b methods of
     * their classes, with the same cache.
     */
    public static long b(Realm realm, ReaderCoreDataDO object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ReaderCoreDataDO.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(ReaderCoreDataDO.class);
        long pkColumnIndex = columnInfo.Nd;
        long rowIndex;
        String primaryKeyValue = ((H) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing id creates a row. A found row is kept, and its lists are rewritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every list column is processed even when the source list is null, and a null list ends
        // up empty in the row.
        OsList aidsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.If);
        RealmList<AidDO> aidsList = ((H) object).realmGet$aids();
        // Equal sizes overwrite links position by position. A stored list of two AidDO links and a
        // source of two objects gives setRow at 0 and 1; a source of three objects instead clears
        // the list and appends all three.
        if (aidsList != null && aidsList.size() == aidsOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = aidsList.size();
            for (int i = 0; i < objects; i++) {
                AidDO aidsItem = aidsList.get(i);
                Long cache_aids = cache.get(aidsItem);
                if (cache_aids == null) {
                    cache_aids = io.realm.a.b(realm, aidsItem, cache);
                }
                aidsOsList.setRow(i, cache_aids);
            }
        } else {
            // removeAll runs for every size mismatch, including a null source list, after which
            // nothing is appended.
            aidsOsList.removeAll();
            if (aidsList != null) {
                for (AidDO aidsItem : aidsList) {
                    Long cache_aids = cache.get(aidsItem);
                    if (cache_aids == null) {
                        cache_aids = io.realm.a.b(realm, aidsItem, cache);
                    }
                    aidsOsList.addRow(cache_aids);
                }
            }
        }

        // publicKeys and the following eight lists repeat the same overwrite-or-rebuild steps with
        // their own element types and columns.
        OsList publicKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Jf);
        RealmList<PublicKeyDO> publicKeysList = ((H) object).realmGet$publicKeys();
        if (publicKeysList != null && publicKeysList.size() == publicKeysOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = publicKeysList.size();
            for (int i = 0; i < objects; i++) {
                PublicKeyDO publicKeysItem = publicKeysList.get(i);
                Long cache_publicKeys = cache.get(publicKeysItem);
                if (cache_publicKeys == null) {
                    cache_publicKeys = C.b(realm, publicKeysItem, cache);
                }
                publicKeysOsList.setRow(i, cache_publicKeys);
            }
        } else {
            publicKeysOsList.removeAll();
            if (publicKeysList != null) {
                for (PublicKeyDO publicKeysItem : publicKeysList) {
                    Long cache_publicKeys = cache.get(publicKeysItem);
                    if (cache_publicKeys == null) {
                        cache_publicKeys = C.b(realm, publicKeysItem, cache);
                    }
                    publicKeysOsList.addRow(cache_publicKeys);
                }
            }
        }

        OsList rawCommandsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Kf);
        RealmList<RawCommandDO> rawCommandsList = ((H) object).realmGet$rawCommands();
        if (rawCommandsList != null && rawCommandsList.size() == rawCommandsOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = rawCommandsList.size();
            for (int i = 0; i < objects; i++) {
                RawCommandDO rawCommandsItem = rawCommandsList.get(i);
                Long cache_rawCommands = cache.get(rawCommandsItem);
                if (cache_rawCommands == null) {
                    cache_rawCommands = E.b(realm, rawCommandsItem, cache);
                }
                rawCommandsOsList.setRow(i, cache_rawCommands);
            }
        } else {
            rawCommandsOsList.removeAll();
            if (rawCommandsList != null) {
                for (RawCommandDO rawCommandsItem : rawCommandsList) {
                    Long cache_rawCommands = cache.get(rawCommandsItem);
                    if (cache_rawCommands == null) {
                        cache_rawCommands = E.b(realm, rawCommandsItem, cache);
                    }
                    rawCommandsOsList.addRow(cache_rawCommands);
                }
            }
        }

        OsList amountDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Lf);
        RealmList<RealmString> amountDOLList = ((H) object).realmGet$amountDOL();
        if (amountDOLList != null && amountDOLList.size() == amountDOLOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = amountDOLList.size();
            for (int i = 0; i < objects; i++) {
                RealmString amountDOLItem = amountDOLList.get(i);
                Long cache_amountDOL = cache.get(amountDOLItem);
                if (cache_amountDOL == null) {
                    cache_amountDOL = K.b(realm, amountDOLItem, cache);
                }
                amountDOLOsList.setRow(i, cache_amountDOL);
            }
        } else {
            amountDOLOsList.removeAll();
            if (amountDOLList != null) {
                for (RealmString amountDOLItem : amountDOLList) {
                    Long cache_amountDOL = cache.get(amountDOLItem);
                    if (cache_amountDOL == null) {
                        cache_amountDOL = K.b(realm, amountDOLItem, cache);
                    }
                    amountDOLOsList.addRow(cache_amountDOL);
                }
            }
        }

        OsList onlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Mf);
        RealmList<RealmString> onlineDOLList = ((H) object).realmGet$onlineDOL();
        if (onlineDOLList != null && onlineDOLList.size() == onlineDOLOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = onlineDOLList.size();
            for (int i = 0; i < objects; i++) {
                RealmString onlineDOLItem = onlineDOLList.get(i);
                Long cache_onlineDOL = cache.get(onlineDOLItem);
                if (cache_onlineDOL == null) {
                    cache_onlineDOL = K.b(realm, onlineDOLItem, cache);
                }
                onlineDOLOsList.setRow(i, cache_onlineDOL);
            }
        } else {
            onlineDOLOsList.removeAll();
            if (onlineDOLList != null) {
                for (RealmString onlineDOLItem : onlineDOLList) {
                    Long cache_onlineDOL = cache.get(onlineDOLItem);
                    if (cache_onlineDOL == null) {
                        cache_onlineDOL = K.b(realm, onlineDOLItem, cache);
                    }
                    onlineDOLOsList.addRow(cache_onlineDOL);
                }
            }
        }

        OsList responseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Nf);
        RealmList<RealmString> responseDOLList = ((H) object).realmGet$responseDOL();
        if (responseDOLList != null && responseDOLList.size() == responseDOLOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = responseDOLList.size();
            for (int i = 0; i < objects; i++) {
                RealmString responseDOLItem = responseDOLList.get(i);
                Long cache_responseDOL = cache.get(responseDOLItem);
                if (cache_responseDOL == null) {
                    cache_responseDOL = K.b(realm, responseDOLItem, cache);
                }
                responseDOLOsList.setRow(i, cache_responseDOL);
            }
        } else {
            responseDOLOsList.removeAll();
            if (responseDOLList != null) {
                for (RealmString responseDOLItem : responseDOLList) {
                    Long cache_responseDOL = cache.get(responseDOLItem);
                    if (cache_responseDOL == null) {
                        cache_responseDOL = K.b(realm, responseDOLItem, cache);
                    }
                    responseDOLOsList.addRow(cache_responseDOL);
                }
            }
        }

        OsList contactLessOnlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Of);
        RealmList<RealmString> contactLessOnlineDOLList = ((H) object).realmGet$contactLessOnlineDOL();
        if (contactLessOnlineDOLList != null && contactLessOnlineDOLList.size() == contactLessOnlineDOLOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = contactLessOnlineDOLList.size();
            for (int i = 0; i < objects; i++) {
                RealmString contactLessOnlineDOLItem = contactLessOnlineDOLList.get(i);
                Long cache_contactLessOnlineDOL = cache.get(contactLessOnlineDOLItem);
                if (cache_contactLessOnlineDOL == null) {
                    cache_contactLessOnlineDOL = K.b(realm, contactLessOnlineDOLItem, cache);
                }
                contactLessOnlineDOLOsList.setRow(i, cache_contactLessOnlineDOL);
            }
        } else {
            contactLessOnlineDOLOsList.removeAll();
            if (contactLessOnlineDOLList != null) {
                for (RealmString contactLessOnlineDOLItem : contactLessOnlineDOLList) {
                    Long cache_contactLessOnlineDOL = cache.get(contactLessOnlineDOLItem);
                    if (cache_contactLessOnlineDOL == null) {
                        cache_contactLessOnlineDOL = K.b(realm, contactLessOnlineDOLItem, cache);
                    }
                    contactLessOnlineDOLOsList.addRow(cache_contactLessOnlineDOL);
                }
            }
        }

        OsList contactLessResponseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Pf);
        RealmList<RealmString> contactLessResponseDOLList = ((H) object).realmGet$contactLessResponseDOL();
        if (contactLessResponseDOLList != null && contactLessResponseDOLList.size() == contactLessResponseDOLOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = contactLessResponseDOLList.size();
            for (int i = 0; i < objects; i++) {
                RealmString contactLessResponseDOLItem = contactLessResponseDOLList.get(i);
                Long cache_contactLessResponseDOL = cache.get(contactLessResponseDOLItem);
                if (cache_contactLessResponseDOL == null) {
                    cache_contactLessResponseDOL = K.b(realm, contactLessResponseDOLItem, cache);
                }
                contactLessResponseDOLOsList.setRow(i, cache_contactLessResponseDOL);
            }
        } else {
            contactLessResponseDOLOsList.removeAll();
            if (contactLessResponseDOLList != null) {
                for (RealmString contactLessResponseDOLItem : contactLessResponseDOLList) {
                    Long cache_contactLessResponseDOL = cache.get(contactLessResponseDOLItem);
                    if (cache_contactLessResponseDOL == null) {
                        cache_contactLessResponseDOL = K.b(realm, contactLessResponseDOLItem, cache);
                    }
                    contactLessResponseDOLOsList.addRow(cache_contactLessResponseDOL);
                }
            }
        }

        OsList contactlessAidObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Qf);
        RealmList<AidDO> contactlessAidObjectsList = ((H) object).realmGet$contactlessAidObjects();
        if (contactlessAidObjectsList != null && contactlessAidObjectsList.size() == contactlessAidObjectsOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = contactlessAidObjectsList.size();
            for (int i = 0; i < objects; i++) {
                AidDO contactlessAidObjectsItem = contactlessAidObjectsList.get(i);
                Long cache_contactlessAidObjects = cache.get(contactlessAidObjectsItem);
                if (cache_contactlessAidObjects == null) {
                    cache_contactlessAidObjects = io.realm.a.b(realm, contactlessAidObjectsItem, cache);
                }
                contactlessAidObjectsOsList.setRow(i, cache_contactlessAidObjects);
            }
        } else {
            contactlessAidObjectsOsList.removeAll();
            if (contactlessAidObjectsList != null) {
                for (AidDO contactlessAidObjectsItem : contactlessAidObjectsList) {
                    Long cache_contactlessAidObjects = cache.get(contactlessAidObjectsItem);
                    if (cache_contactlessAidObjects == null) {
                        cache_contactlessAidObjects = io.realm.a.b(realm, contactlessAidObjectsItem, cache);
                    }
                    contactlessAidObjectsOsList.addRow(cache_contactlessAidObjects);
                }
            }
        }

        OsList readersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Rf);
        RealmList<ReaderDO> readersList = ((H) object).realmGet$readers();
        if (readersList != null && readersList.size() == readersOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = readersList.size();
            for (int i = 0; i < objects; i++) {
                ReaderDO readersItem = readersList.get(i);
                Long cache_readers = cache.get(readersItem);
                if (cache_readers == null) {
                    cache_readers = I.b(realm, readersItem, cache);
                }
                readersOsList.setRow(i, cache_readers);
            }
        } else {
            readersOsList.removeAll();
            if (readersList != null) {
                for (ReaderDO readersItem : readersList) {
                    Long cache_readers = cache.get(readersItem);
                    if (cache_readers == null) {
                        cache_readers = I.b(realm, readersItem, cache);
                    }
                    readersOsList.addRow(cache_readers);
                }
            }
        }

        // Returns the row key, whether the row was found or created.
        return rowIndex;
    }

    /**
     * Bulk form of insert-or-update. Each object not already in cache is written like the
     * single-object b, sharing one table, column info and cache for the whole iteration.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReaderCoreDataDO.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(ReaderCoreDataDO.class);
        long pkColumnIndex = columnInfo.Nd;
        ReaderCoreDataDO object = null;
        while (objects.hasNext()) {
            object = (ReaderCoreDataDO) objects.next();
            // Objects seen earlier, in this loop or as elements of an earlier object, are not
            // written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((H) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing row is reused. If two different objects in the iterator carry the
                // same id, both write to that row and the later one's lists remain.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList aidsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.If);
                RealmList<AidDO> aidsList = ((H) object).realmGet$aids();
                if (aidsList != null && aidsList.size() == aidsOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = aidsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AidDO aidsItem = aidsList.get(i);
                        Long cache_aids = cache.get(aidsItem);
                        if (cache_aids == null) {
                            cache_aids = io.realm.a.b(realm, aidsItem, cache);
                        }
                        aidsOsList.setRow(i, cache_aids);
                    }
                } else {
                    aidsOsList.removeAll();
                    if (aidsList != null) {
                        for (AidDO aidsItem : aidsList) {
                            Long cache_aids = cache.get(aidsItem);
                            if (cache_aids == null) {
                                cache_aids = io.realm.a.b(realm, aidsItem, cache);
                            }
                            aidsOsList.addRow(cache_aids);
                        }
                    }
                }

                OsList publicKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Jf);
                RealmList<PublicKeyDO> publicKeysList = ((H) object).realmGet$publicKeys();
                if (publicKeysList != null && publicKeysList.size() == publicKeysOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = publicKeysList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PublicKeyDO publicKeysItem = publicKeysList.get(i);
                        Long cache_publicKeys = cache.get(publicKeysItem);
                        if (cache_publicKeys == null) {
                            cache_publicKeys = C.b(realm, publicKeysItem, cache);
                        }
                        publicKeysOsList.setRow(i, cache_publicKeys);
                    }
                } else {
                    publicKeysOsList.removeAll();
                    if (publicKeysList != null) {
                        for (PublicKeyDO publicKeysItem : publicKeysList) {
                            Long cache_publicKeys = cache.get(publicKeysItem);
                            if (cache_publicKeys == null) {
                                cache_publicKeys = C.b(realm, publicKeysItem, cache);
                            }
                            publicKeysOsList.addRow(cache_publicKeys);
                        }
                    }
                }

                OsList rawCommandsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Kf);
                RealmList<RawCommandDO> rawCommandsList = ((H) object).realmGet$rawCommands();
                if (rawCommandsList != null && rawCommandsList.size() == rawCommandsOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = rawCommandsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RawCommandDO rawCommandsItem = rawCommandsList.get(i);
                        Long cache_rawCommands = cache.get(rawCommandsItem);
                        if (cache_rawCommands == null) {
                            cache_rawCommands = E.b(realm, rawCommandsItem, cache);
                        }
                        rawCommandsOsList.setRow(i, cache_rawCommands);
                    }
                } else {
                    rawCommandsOsList.removeAll();
                    if (rawCommandsList != null) {
                        for (RawCommandDO rawCommandsItem : rawCommandsList) {
                            Long cache_rawCommands = cache.get(rawCommandsItem);
                            if (cache_rawCommands == null) {
                                cache_rawCommands = E.b(realm, rawCommandsItem, cache);
                            }
                            rawCommandsOsList.addRow(cache_rawCommands);
                        }
                    }
                }

                OsList amountDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Lf);
                RealmList<RealmString> amountDOLList = ((H) object).realmGet$amountDOL();
                if (amountDOLList != null && amountDOLList.size() == amountDOLOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = amountDOLList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString amountDOLItem = amountDOLList.get(i);
                        Long cache_amountDOL = cache.get(amountDOLItem);
                        if (cache_amountDOL == null) {
                            cache_amountDOL = K.b(realm, amountDOLItem, cache);
                        }
                        amountDOLOsList.setRow(i, cache_amountDOL);
                    }
                } else {
                    amountDOLOsList.removeAll();
                    if (amountDOLList != null) {
                        for (RealmString amountDOLItem : amountDOLList) {
                            Long cache_amountDOL = cache.get(amountDOLItem);
                            if (cache_amountDOL == null) {
                                cache_amountDOL = K.b(realm, amountDOLItem, cache);
                            }
                            amountDOLOsList.addRow(cache_amountDOL);
                        }
                    }
                }

                OsList onlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Mf);
                RealmList<RealmString> onlineDOLList = ((H) object).realmGet$onlineDOL();
                if (onlineDOLList != null && onlineDOLList.size() == onlineDOLOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = onlineDOLList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString onlineDOLItem = onlineDOLList.get(i);
                        Long cache_onlineDOL = cache.get(onlineDOLItem);
                        if (cache_onlineDOL == null) {
                            cache_onlineDOL = K.b(realm, onlineDOLItem, cache);
                        }
                        onlineDOLOsList.setRow(i, cache_onlineDOL);
                    }
                } else {
                    onlineDOLOsList.removeAll();
                    if (onlineDOLList != null) {
                        for (RealmString onlineDOLItem : onlineDOLList) {
                            Long cache_onlineDOL = cache.get(onlineDOLItem);
                            if (cache_onlineDOL == null) {
                                cache_onlineDOL = K.b(realm, onlineDOLItem, cache);
                            }
                            onlineDOLOsList.addRow(cache_onlineDOL);
                        }
                    }
                }

                OsList responseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Nf);
                RealmList<RealmString> responseDOLList = ((H) object).realmGet$responseDOL();
                if (responseDOLList != null && responseDOLList.size() == responseDOLOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = responseDOLList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString responseDOLItem = responseDOLList.get(i);
                        Long cache_responseDOL = cache.get(responseDOLItem);
                        if (cache_responseDOL == null) {
                            cache_responseDOL = K.b(realm, responseDOLItem, cache);
                        }
                        responseDOLOsList.setRow(i, cache_responseDOL);
                    }
                } else {
                    responseDOLOsList.removeAll();
                    if (responseDOLList != null) {
                        for (RealmString responseDOLItem : responseDOLList) {
                            Long cache_responseDOL = cache.get(responseDOLItem);
                            if (cache_responseDOL == null) {
                                cache_responseDOL = K.b(realm, responseDOLItem, cache);
                            }
                            responseDOLOsList.addRow(cache_responseDOL);
                        }
                    }
                }

                OsList contactLessOnlineDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Of);
                RealmList<RealmString> contactLessOnlineDOLList = ((H) object).realmGet$contactLessOnlineDOL();
                if (contactLessOnlineDOLList != null && contactLessOnlineDOLList.size() == contactLessOnlineDOLOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = contactLessOnlineDOLList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString contactLessOnlineDOLItem = contactLessOnlineDOLList.get(i);
                        Long cache_contactLessOnlineDOL = cache.get(contactLessOnlineDOLItem);
                        if (cache_contactLessOnlineDOL == null) {
                            cache_contactLessOnlineDOL = K.b(realm, contactLessOnlineDOLItem, cache);
                        }
                        contactLessOnlineDOLOsList.setRow(i, cache_contactLessOnlineDOL);
                    }
                } else {
                    contactLessOnlineDOLOsList.removeAll();
                    if (contactLessOnlineDOLList != null) {
                        for (RealmString contactLessOnlineDOLItem : contactLessOnlineDOLList) {
                            Long cache_contactLessOnlineDOL = cache.get(contactLessOnlineDOLItem);
                            if (cache_contactLessOnlineDOL == null) {
                                cache_contactLessOnlineDOL = K.b(realm, contactLessOnlineDOLItem, cache);
                            }
                            contactLessOnlineDOLOsList.addRow(cache_contactLessOnlineDOL);
                        }
                    }
                }

                OsList contactLessResponseDOLOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Pf);
                RealmList<RealmString> contactLessResponseDOLList = ((H) object).realmGet$contactLessResponseDOL();
                if (contactLessResponseDOLList != null && contactLessResponseDOLList.size() == contactLessResponseDOLOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = contactLessResponseDOLList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString contactLessResponseDOLItem = contactLessResponseDOLList.get(i);
                        Long cache_contactLessResponseDOL = cache.get(contactLessResponseDOLItem);
                        if (cache_contactLessResponseDOL == null) {
                            cache_contactLessResponseDOL = K.b(realm, contactLessResponseDOLItem, cache);
                        }
                        contactLessResponseDOLOsList.setRow(i, cache_contactLessResponseDOL);
                    }
                } else {
                    contactLessResponseDOLOsList.removeAll();
                    if (contactLessResponseDOLList != null) {
                        for (RealmString contactLessResponseDOLItem : contactLessResponseDOLList) {
                            Long cache_contactLessResponseDOL = cache.get(contactLessResponseDOLItem);
                            if (cache_contactLessResponseDOL == null) {
                                cache_contactLessResponseDOL = K.b(realm, contactLessResponseDOLItem, cache);
                            }
                            contactLessResponseDOLOsList.addRow(cache_contactLessResponseDOL);
                        }
                    }
                }

                OsList contactlessAidObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Qf);
                RealmList<AidDO> contactlessAidObjectsList = ((H) object).realmGet$contactlessAidObjects();
                if (contactlessAidObjectsList != null && contactlessAidObjectsList.size() == contactlessAidObjectsOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = contactlessAidObjectsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AidDO contactlessAidObjectsItem = contactlessAidObjectsList.get(i);
                        Long cache_contactlessAidObjects = cache.get(contactlessAidObjectsItem);
                        if (cache_contactlessAidObjects == null) {
                            cache_contactlessAidObjects = io.realm.a.b(realm, contactlessAidObjectsItem, cache);
                        }
                        contactlessAidObjectsOsList.setRow(i, cache_contactlessAidObjects);
                    }
                } else {
                    contactlessAidObjectsOsList.removeAll();
                    if (contactlessAidObjectsList != null) {
                        for (AidDO contactlessAidObjectsItem : contactlessAidObjectsList) {
                            Long cache_contactlessAidObjects = cache.get(contactlessAidObjectsItem);
                            if (cache_contactlessAidObjects == null) {
                                cache_contactlessAidObjects = io.realm.a.b(realm, contactlessAidObjectsItem, cache);
                            }
                            contactlessAidObjectsOsList.addRow(cache_contactlessAidObjects);
                        }
                    }
                }

                OsList readersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.Rf);
                RealmList<ReaderDO> readersList = ((H) object).realmGet$readers();
                if (readersList != null && readersList.size() == readersOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int objectCount = readersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ReaderDO readersItem = readersList.get(i);
                        Long cache_readers = cache.get(readersItem);
                        if (cache_readers == null) {
                            cache_readers = I.b(realm, readersItem, cache);
                        }
                        readersOsList.setRow(i, cache_readers);
                    }
                } else {
                    readersOsList.removeAll();
                    if (readersList != null) {
                        for (ReaderDO readersItem : readersList) {
                            Long cache_readers = cache.get(readersItem);
                            if (cache_readers == null) {
                                cache_readers = I.b(realm, readersItem, cache);
                            }
                            readersOsList.addRow(cache_readers);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ReaderCoreDataDO, following links down to maxDepth. At
     * currentDepth equal to maxDepth the id is copied and every list is set to null; above
     * maxDepth the result is null. The cache maps each managed object to its copy and the
     * shallowest depth it was built at, so an object reached along several paths is copied once
     * and shared. With maxDepth 1 and the root at 0, each list is rebuilt and its elements are
     * requested at depth 1.
     */
    public static ReaderCoreDataDO a(ReaderCoreDataDO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object, not by id.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReaderCoreDataDO unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReaderCoreDataDO();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already built at this depth or a shallower one, so that copy holds at least as
                // much of the graph and is returned as it is.
                return (ReaderCoreDataDO)cachedObject.object;
            }
            // Seen before only at a deeper level, where fewer links were followed. The same
            // instance is refilled at this shallower depth and minDepth is lowered. Example: first
            // reached at depth 3 with maxDepth 3, so its lists were null, then reached at depth 1;
            // the lists are now rebuilt with elements at depth 2, and every holder of that
            // instance sees them.
            unmanagedObject = (ReaderCoreDataDO)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((H) unmanagedObject).realmSet$id(((H) realmObject).realmGet$id());
        // At the depth limit no links are followed and the list is set to null rather than to an
        // empty list. The same check guards each of the ten lists.
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$aids(null);
        } else {
            RealmList<AidDO> managedaidsList = ((H) realmObject).realmGet$aids();
            // The new list is set on the copy before it is filled. Elements are requested at
            // currentDepth + 1 and appended in source order.
            RealmList<AidDO> unmanagedaidsList = new RealmList<AidDO>();
            ((H) unmanagedObject).realmSet$aids(unmanagedaidsList);
            int nextDepth = currentDepth + 1;
            int size = managedaidsList.size();
            for (int i = 0; i < size; i++) {
                AidDO item = io.realm.a.a(managedaidsList.get(i), nextDepth, maxDepth, cache);
                unmanagedaidsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$publicKeys(null);
        } else {
            RealmList<PublicKeyDO> managedpublicKeysList = ((H) realmObject).realmGet$publicKeys();
            RealmList<PublicKeyDO> unmanagedpublicKeysList = new RealmList<PublicKeyDO>();
            ((H) unmanagedObject).realmSet$publicKeys(unmanagedpublicKeysList);
            int nextDepth = currentDepth + 1;
            int size = managedpublicKeysList.size();
            for (int i = 0; i < size; i++) {
                PublicKeyDO item = C.a(managedpublicKeysList.get(i), nextDepth, maxDepth, cache);
                unmanagedpublicKeysList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$rawCommands(null);
        } else {
            RealmList<RawCommandDO> managedrawCommandsList = ((H) realmObject).realmGet$rawCommands();
            RealmList<RawCommandDO> unmanagedrawCommandsList = new RealmList<RawCommandDO>();
            ((H) unmanagedObject).realmSet$rawCommands(unmanagedrawCommandsList);
            int nextDepth = currentDepth + 1;
            int size = managedrawCommandsList.size();
            for (int i = 0; i < size; i++) {
                RawCommandDO item = E.a(managedrawCommandsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrawCommandsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$amountDOL(null);
        } else {
            RealmList<RealmString> managedamountDOLList = ((H) realmObject).realmGet$amountDOL();
            RealmList<RealmString> unmanagedamountDOLList = new RealmList<RealmString>();
            ((H) unmanagedObject).realmSet$amountDOL(unmanagedamountDOLList);
            int nextDepth = currentDepth + 1;
            int size = managedamountDOLList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = K.a(managedamountDOLList.get(i), nextDepth, maxDepth, cache);
                unmanagedamountDOLList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$onlineDOL(null);
        } else {
            RealmList<RealmString> managedonlineDOLList = ((H) realmObject).realmGet$onlineDOL();
            RealmList<RealmString> unmanagedonlineDOLList = new RealmList<RealmString>();
            ((H) unmanagedObject).realmSet$onlineDOL(unmanagedonlineDOLList);
            int nextDepth = currentDepth + 1;
            int size = managedonlineDOLList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = K.a(managedonlineDOLList.get(i), nextDepth, maxDepth, cache);
                unmanagedonlineDOLList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$responseDOL(null);
        } else {
            RealmList<RealmString> managedresponseDOLList = ((H) realmObject).realmGet$responseDOL();
            RealmList<RealmString> unmanagedresponseDOLList = new RealmList<RealmString>();
            ((H) unmanagedObject).realmSet$responseDOL(unmanagedresponseDOLList);
            int nextDepth = currentDepth + 1;
            int size = managedresponseDOLList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = K.a(managedresponseDOLList.get(i), nextDepth, maxDepth, cache);
                unmanagedresponseDOLList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$contactLessOnlineDOL(null);
        } else {
            RealmList<RealmString> managedcontactLessOnlineDOLList = ((H) realmObject).realmGet$contactLessOnlineDOL();
            RealmList<RealmString> unmanagedcontactLessOnlineDOLList = new RealmList<RealmString>();
            ((H) unmanagedObject).realmSet$contactLessOnlineDOL(unmanagedcontactLessOnlineDOLList);
            int nextDepth = currentDepth + 1;
            int size = managedcontactLessOnlineDOLList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = K.a(managedcontactLessOnlineDOLList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontactLessOnlineDOLList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$contactLessResponseDOL(null);
        } else {
            RealmList<RealmString> managedcontactLessResponseDOLList = ((H) realmObject).realmGet$contactLessResponseDOL();
            RealmList<RealmString> unmanagedcontactLessResponseDOLList = new RealmList<RealmString>();
            ((H) unmanagedObject).realmSet$contactLessResponseDOL(unmanagedcontactLessResponseDOLList);
            int nextDepth = currentDepth + 1;
            int size = managedcontactLessResponseDOLList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = K.a(managedcontactLessResponseDOLList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontactLessResponseDOLList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$contactlessAidObjects(null);
        } else {
            RealmList<AidDO> managedcontactlessAidObjectsList = ((H) realmObject).realmGet$contactlessAidObjects();
            RealmList<AidDO> unmanagedcontactlessAidObjectsList = new RealmList<AidDO>();
            ((H) unmanagedObject).realmSet$contactlessAidObjects(unmanagedcontactlessAidObjectsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontactlessAidObjectsList.size();
            for (int i = 0; i < size; i++) {
                AidDO item = io.realm.a.a(managedcontactlessAidObjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontactlessAidObjectsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((H) unmanagedObject).realmSet$readers(null);
        } else {
            RealmList<ReaderDO> managedreadersList = ((H) realmObject).realmGet$readers();
            RealmList<ReaderDO> unmanagedreadersList = new RealmList<ReaderDO>();
            ((H) unmanagedObject).realmSet$readers(unmanagedreadersList);
            int nextDepth = currentDepth + 1;
            int size = managedreadersList.size();
            for (int i = 0; i < size; i++) {
                ReaderDO item = I.a(managedreadersList.get(i), nextDepth, maxDepth, cache);
                unmanagedreadersList.add(item);
            }
        }
        // Returns either a new copy or the cached instance refilled at a shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row wrapped by realmObject with every value of newObject in one
     * builder pass. Each list is rebuilt from cached or freshly copied elements, always passing
     * update true. A null source list is written as an empty list, which clears the stored links.
     */
    static ReaderCoreDataDO a(Realm realm, b columnInfo, ReaderCoreDataDO realmObject, ReaderCoreDataDO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ReaderCoreDataDO.class);
        // The builder collects all eleven values first; nothing reaches the row until
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id written here is the value b searched with, so it matches the row that realmObject
        // already wraps.
        builder.addString(columnInfo.Nd, ((H) newObject).realmGet$id());
        RealmList<AidDO> aidsList = ((H) newObject).realmGet$aids();
        // Cached elements are reused. The rest go through io.realm.a.b with update true and the
        // same cache and flags.
        if (aidsList != null) {
            RealmList<AidDO> aidsManagedCopy = new RealmList<AidDO>();
            for (int i = 0; i < aidsList.size(); i++) {
                AidDO aidsItem = aidsList.get(i);
                AidDO cacheaids = (AidDO) cache.get(aidsItem);
                if (cacheaids != null) {
                    aidsManagedCopy.add(cacheaids);
                } else {
                    aidsManagedCopy.add(io.realm.a.b(realm, (io.realm.a.a_2) realm.getSchema().getColumnInfo(AidDO.class), aidsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.If, aidsManagedCopy);
        } else {
            // A null list still writes a value: an empty RealmList, which removes every stored
            // link in aids.
            builder.addObjectList(columnInfo.If, new RealmList<AidDO>());
        }

        RealmList<PublicKeyDO> publicKeysList = ((H) newObject).realmGet$publicKeys();
        if (publicKeysList != null) {
            RealmList<PublicKeyDO> publicKeysManagedCopy = new RealmList<PublicKeyDO>();
            for (int i = 0; i < publicKeysList.size(); i++) {
                PublicKeyDO publicKeysItem = publicKeysList.get(i);
                PublicKeyDO cachepublicKeys = (PublicKeyDO) cache.get(publicKeysItem);
                if (cachepublicKeys != null) {
                    publicKeysManagedCopy.add(cachepublicKeys);
                } else {
                    publicKeysManagedCopy.add(C.b(realm, (C.b) realm.getSchema().getColumnInfo(PublicKeyDO.class), publicKeysItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Jf, publicKeysManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Jf, new RealmList<PublicKeyDO>());
        }

        RealmList<RawCommandDO> rawCommandsList = ((H) newObject).realmGet$rawCommands();
        if (rawCommandsList != null) {
            RealmList<RawCommandDO> rawCommandsManagedCopy = new RealmList<RawCommandDO>();
            for (int i = 0; i < rawCommandsList.size(); i++) {
                RawCommandDO rawCommandsItem = rawCommandsList.get(i);
                RawCommandDO cacherawCommands = (RawCommandDO) cache.get(rawCommandsItem);
                if (cacherawCommands != null) {
                    rawCommandsManagedCopy.add(cacherawCommands);
                } else {
                    rawCommandsManagedCopy.add(E.b(realm, (E.b) realm.getSchema().getColumnInfo(RawCommandDO.class), rawCommandsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Kf, rawCommandsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Kf, new RealmList<RawCommandDO>());
        }

        RealmList<RealmString> amountDOLList = ((H) newObject).realmGet$amountDOL();
        if (amountDOLList != null) {
            RealmList<RealmString> amountDOLManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < amountDOLList.size(); i++) {
                RealmString amountDOLItem = amountDOLList.get(i);
                RealmString cacheamountDOL = (RealmString) cache.get(amountDOLItem);
                if (cacheamountDOL != null) {
                    amountDOLManagedCopy.add(cacheamountDOL);
                } else {
                    amountDOLManagedCopy.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), amountDOLItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Lf, amountDOLManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Lf, new RealmList<RealmString>());
        }

        RealmList<RealmString> onlineDOLList = ((H) newObject).realmGet$onlineDOL();
        if (onlineDOLList != null) {
            RealmList<RealmString> onlineDOLManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < onlineDOLList.size(); i++) {
                RealmString onlineDOLItem = onlineDOLList.get(i);
                RealmString cacheonlineDOL = (RealmString) cache.get(onlineDOLItem);
                if (cacheonlineDOL != null) {
                    onlineDOLManagedCopy.add(cacheonlineDOL);
                } else {
                    onlineDOLManagedCopy.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), onlineDOLItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Mf, onlineDOLManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Mf, new RealmList<RealmString>());
        }

        RealmList<RealmString> responseDOLList = ((H) newObject).realmGet$responseDOL();
        if (responseDOLList != null) {
            RealmList<RealmString> responseDOLManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < responseDOLList.size(); i++) {
                RealmString responseDOLItem = responseDOLList.get(i);
                RealmString cacheresponseDOL = (RealmString) cache.get(responseDOLItem);
                if (cacheresponseDOL != null) {
                    responseDOLManagedCopy.add(cacheresponseDOL);
                } else {
                    responseDOLManagedCopy.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), responseDOLItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Nf, responseDOLManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Nf, new RealmList<RealmString>());
        }

        RealmList<RealmString> contactLessOnlineDOLList = ((H) newObject).realmGet$contactLessOnlineDOL();
        if (contactLessOnlineDOLList != null) {
            RealmList<RealmString> contactLessOnlineDOLManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < contactLessOnlineDOLList.size(); i++) {
                RealmString contactLessOnlineDOLItem = contactLessOnlineDOLList.get(i);
                RealmString cachecontactLessOnlineDOL = (RealmString) cache.get(contactLessOnlineDOLItem);
                if (cachecontactLessOnlineDOL != null) {
                    contactLessOnlineDOLManagedCopy.add(cachecontactLessOnlineDOL);
                } else {
                    contactLessOnlineDOLManagedCopy.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), contactLessOnlineDOLItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Of, contactLessOnlineDOLManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Of, new RealmList<RealmString>());
        }

        RealmList<RealmString> contactLessResponseDOLList = ((H) newObject).realmGet$contactLessResponseDOL();
        if (contactLessResponseDOLList != null) {
            RealmList<RealmString> contactLessResponseDOLManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < contactLessResponseDOLList.size(); i++) {
                RealmString contactLessResponseDOLItem = contactLessResponseDOLList.get(i);
                RealmString cachecontactLessResponseDOL = (RealmString) cache.get(contactLessResponseDOLItem);
                if (cachecontactLessResponseDOL != null) {
                    contactLessResponseDOLManagedCopy.add(cachecontactLessResponseDOL);
                } else {
                    contactLessResponseDOLManagedCopy.add(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), contactLessResponseDOLItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Pf, contactLessResponseDOLManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Pf, new RealmList<RealmString>());
        }

        RealmList<AidDO> contactlessAidObjectsList = ((H) newObject).realmGet$contactlessAidObjects();
        if (contactlessAidObjectsList != null) {
            RealmList<AidDO> contactlessAidObjectsManagedCopy = new RealmList<AidDO>();
            for (int i = 0; i < contactlessAidObjectsList.size(); i++) {
                AidDO contactlessAidObjectsItem = contactlessAidObjectsList.get(i);
                AidDO cachecontactlessAidObjects = (AidDO) cache.get(contactlessAidObjectsItem);
                if (cachecontactlessAidObjects != null) {
                    contactlessAidObjectsManagedCopy.add(cachecontactlessAidObjects);
                } else {
                    contactlessAidObjectsManagedCopy.add(io.realm.a.b(realm, (io.realm.a.a_2) realm.getSchema().getColumnInfo(AidDO.class), contactlessAidObjectsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Qf, contactlessAidObjectsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Qf, new RealmList<AidDO>());
        }

        RealmList<ReaderDO> readersList = ((H) newObject).realmGet$readers();
        if (readersList != null) {
            RealmList<ReaderDO> readersManagedCopy = new RealmList<ReaderDO>();
            for (int i = 0; i < readersList.size(); i++) {
                ReaderDO readersItem = readersList.get(i);
                ReaderDO cachereaders = (ReaderDO) cache.get(readersItem);
                if (cachereaders != null) {
                    readersManagedCopy.add(cachereaders);
                } else {
                    readersManagedCopy.add(I.b(realm, (I.b) realm.getSchema().getColumnInfo(ReaderDO.class), readersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.Rf, readersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.Rf, new RealmList<ReaderDO>());
        }

        // Applies all the collected values to the existing row in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that b created around the row, not newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReaderCoreDataDO = proxy[");
        stringBuilder.append("{id:");
        // A null id prints as the word null rather than throwing.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aids:");
        // Each size comes from the list getter, so printing also creates and caches the list
        // wrappers.
        stringBuilder.append("RealmList<AidDO>[").append(realmGet$aids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicKeys:");
        stringBuilder.append("RealmList<PublicKeyDO>[").append(realmGet$publicKeys().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawCommands:");
        stringBuilder.append("RealmList<RawCommandDO>[").append(realmGet$rawCommands().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amountDOL:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$amountDOL().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineDOL:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$onlineDOL().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseDOL:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$responseDOL().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactLessOnlineDOL:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$contactLessOnlineDOL().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactLessResponseDOL:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$contactLessResponseDOL().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactlessAidObjects:");
        stringBuilder.append("RealmList<AidDO>[").append(realmGet$contactlessAidObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readers:");
        stringBuilder.append("RealmList<ReaderDO>[").append(realmGet$readers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. For example, key 0x100000002
        // gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must be ReaderCoreDataDORealmProxy. A ReaderCoreDataDO that is not a proxy never equals a
        // proxy.
        if (o == null || ReaderCoreDataDORealmProxy.class != o.getClass()) return false;

        ReaderCoreDataDORealmProxy aReaderCoreDataDO = (ReaderCoreDataDORealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aReaderCoreDataDO.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared through sharedRealm, so two live Realms on the same file at
        // different versions give false.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReaderCoreDataDO.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // An object key identifies one object within its table, so with the checks above it pins
        // down the row.
        if (proxyState.getRow$realm().getObjectKey() != aReaderCoreDataDO.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the Realm class name as a constant, the same string that na returns.
     */
    public static final class a {
        public static final String Md = "ReaderCoreDataDO";
    }

}
