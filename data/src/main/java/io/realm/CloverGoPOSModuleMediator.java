/*
 * Routes Realm's generic schema, instance, write, JSON and copy calls for a fixed set of 23 model
 * classes to the class paired with each one, so the library can work on any of them through a
 * single mediator object. Most methods first settle on one model class, either from a Class
 * argument (usually screened by checkClass) or from an object's runtime class with proxies stepped
 * up to their superclass. They then walk the same chain of equals tests and call the paired
 * routine, throwing getMissingProxyClassException when no test matches. The shared state is the
 * MODEL_CLASSES set, built once in the static block, and the object context from BaseRealm, which
 * newInstance fills before construction and clears afterwards. Insert and insertOrUpdate each come
 * in two forms: a single-object form that uses the caller's cache, and a batch form that makes one
 * cache per call and routes the whole collection by its first element.
 */
package io.realm;

import android.util.JsonReader;

import com.obrelia.clovergo.data.dbmodel.AidDO;
import com.obrelia.clovergo.data.dbmodel.AppStateDO;
import com.obrelia.clovergo.data.dbmodel.ApplicationDO;
import com.obrelia.clovergo.data.dbmodel.CarbonCopyContactDO;
import com.obrelia.clovergo.data.dbmodel.CategoryDO;
import com.obrelia.clovergo.data.dbmodel.DiscountDO;
import com.obrelia.clovergo.data.dbmodel.EmployeeDO;
import com.obrelia.clovergo.data.dbmodel.EmployeeMerchantDO;
import com.obrelia.clovergo.data.dbmodel.EulaDO;
import com.obrelia.clovergo.data.dbmodel.InventoryDO;
import com.obrelia.clovergo.data.dbmodel.KeyValueBagDO;
import com.obrelia.clovergo.data.dbmodel.KeyValueDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;
import com.obrelia.clovergo.data.dbmodel.PartnerDO;
import com.obrelia.clovergo.data.dbmodel.PublicKeyDO;
import com.obrelia.clovergo.data.dbmodel.RawCommandDO;
import com.obrelia.clovergo.data.dbmodel.ReaderCoreDataDO;
import com.obrelia.clovergo.data.dbmodel.ReaderDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;
import com.obrelia.clovergo.data.dbmodel.SettingDO;
import com.obrelia.clovergo.data.dbmodel.SyncHistoryDO;
import com.obrelia.clovergo.data.dbmodel.TaxRateDO;
import com.obrelia.clovergo.data.dbmodel.TipsDO;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes each of the 23 model classes to the class paired with it in every method below. Every
 * method lists the same classes, so a model added to or removed from MODEL_CLASSES must be changed
 * in each branch chain as well. A class missing from one chain fails only when that method is
 * called.
 */
@RealmModule
class CloverGoPOSModuleMediator extends RealmProxyMediator {
    /**
     * Fixed set of model classes this module covers. It is built once at class load and must list
     * exactly the classes handled by every branch chain below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The requested capacity of 23 equals the number of add calls below. HashSet rounds it up
        // to a table of 32 with a resize threshold of 24 at the default load factor of 0.75, so
        // all 23 entries fit without a rehash. A 24th model would still fit, and a 25th would
        // trigger one resize, which costs time but does not change the result.
        Set<Class<? extends RealmModel>> modelClasses =
                new HashSet<Class<? extends RealmModel>>(23);
        // A HashSet keeps no insertion order, so the order of these adds has no effect on lookups
        // or on iteration. It only mirrors the order of the branch chains below, which lets the
        // lists be compared side by side.
        modelClasses.add(PartnerDO.class);
        modelClasses.add(SettingDO.class);
        modelClasses.add(TaxRateDO.class);
        modelClasses.add(ReaderCoreDataDO.class);
        modelClasses.add(PublicKeyDO.class);
        modelClasses.add(ApplicationDO.class);
        modelClasses.add(CarbonCopyContactDO.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(DiscountDO.class);
        modelClasses.add(CategoryDO.class);
        modelClasses.add(AppStateDO.class);
        modelClasses.add(MerchantDO.class);
        modelClasses.add(AidDO.class);
        modelClasses.add(EmployeeDO.class);
        modelClasses.add(TipsDO.class);
        modelClasses.add(SyncHistoryDO.class);
        modelClasses.add(RawCommandDO.class);
        modelClasses.add(KeyValueBagDO.class);
        modelClasses.add(InventoryDO.class);
        modelClasses.add(ReaderDO.class);
        modelClasses.add(EmployeeMerchantDO.class);
        modelClasses.add(EulaDO.class);
        // Last of the 23 entries. A class left out of this list but given branches below is still
        // absent from the set getModelClasses returns. A class listed here without a branch in
        // some method fails in that method through its final else.
        modelClasses.add(KeyValueDO.class);
        // Wrapped unmodifiable because getModelClasses returns this same instance to every caller.
        // Adding to it would throw UnsupportedOperationException rather than change the module.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh HashMap on every call, pairing each of the 23 model classes with the
     * OsObjectSchemaInfo returned by the static ma() of its paired class. Unlike getModelClasses,
     * the result is a new mutable map, so a caller that edits it changes only its own copy. The
     * keys are class literals rather than caller input, so no checkClass is needed here.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the set above: a capacity of 23 becomes a table of 32 with a threshold of
        // 24, so the 23 puts below finish without the map growing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(23);
        // The ma() calls run in this order on every invocation, but the map does not keep that
        // order, since a HashMap iterates by hash and not by insertion.
        map.put(PartnerDO.class, A.ma());
        map.put(SettingDO.class, M.ma());
        map.put(TaxRateDO.class, Q.ma());
        // ReaderCoreDataDO, PublicKeyDO and CategoryDO are paired with classes whose names end in
        // RealmProxy, while the other 20 use one-letter names. Each model keeps the same partner
        // in every method of this class, so renaming a partner means editing every chain.
        map.put(ReaderCoreDataDO.class, ReaderCoreDataDORealmProxy.ma());
        map.put(PublicKeyDO.class, PublicKeyDORealmProxy.ma());
        map.put(ApplicationDO.class, e.ma());
        map.put(CarbonCopyContactDO.class, g.ma());
        map.put(RealmString.class, K.ma());
        map.put(DiscountDO.class, k.ma());
        map.put(CategoryDO.class, CategoryDORealmProxy.ma());
        map.put(AppStateDO.class, c.ma());
        map.put(MerchantDO.class, y.ma());
        map.put(AidDO.class, a.ma());
        map.put(EmployeeDO.class, m.ma());
        map.put(TipsDO.class, T.ma());
        map.put(SyncHistoryDO.class, O.ma());
        // RawCommandDO's partner is written as io.realm.E here and in every other branch for it.
        // In the methods that declare a type parameter named E, a bare E would mean that parameter
        // and not the class, so the qualified name is what lets those branches reach the class.
        // Using it here too keeps all the references alike.
        map.put(RawCommandDO.class, io.realm.E.ma());
        map.put(KeyValueBagDO.class, u.ma());
        map.put(InventoryDO.class, s.ma());
        map.put(ReaderDO.class, I.ma());
        map.put(EmployeeMerchantDO.class, o.ma());
        map.put(EulaDO.class, q.ma());
        map.put(KeyValueDO.class, w.ma());
        return map;
    }

    /**
     * Returns the ColumnInfo built by the static a(OsSchemaInfo) of the paired class. schemaInfo
     * is handed on unchanged and nothing here keeps the result, so each call yields whatever that
     * routine builds.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is checked before any branch, so an unusable argument is rejected by the
        // library's check rather than reaching a branch.
        checkClass(clazz);
        // Class does not override equals, so each test is an identity check against one literal. A
        // subclass of PartnerDO, proxy classes included, does not match this branch and goes on
        // down the chain.
        if (clazz.equals(PartnerDO.class)) {
            return A.a(schemaInfo);
        } else if (clazz.equals(SettingDO.class)) {
            return M.a(schemaInfo);
        } else if (clazz.equals(TaxRateDO.class)) {
            return Q.a(schemaInfo);
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return ReaderCoreDataDORealmProxy.a(schemaInfo);
        } else if (clazz.equals(PublicKeyDO.class)) {
            return PublicKeyDORealmProxy.a(schemaInfo);
        } else if (clazz.equals(ApplicationDO.class)) {
            return e.a(schemaInfo);
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return g.a(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return K.a(schemaInfo);
        } else if (clazz.equals(DiscountDO.class)) {
            return k.a(schemaInfo);
        } else if (clazz.equals(CategoryDO.class)) {
            return CategoryDORealmProxy.a(schemaInfo);
        } else if (clazz.equals(AppStateDO.class)) {
            return c.a(schemaInfo);
        } else if (clazz.equals(MerchantDO.class)) {
            return y.a(schemaInfo);
        } else if (clazz.equals(AidDO.class)) {
            return a.a(schemaInfo);
        } else if (clazz.equals(EmployeeDO.class)) {
            return m.a(schemaInfo);
        } else if (clazz.equals(TipsDO.class)) {
            return T.a(schemaInfo);
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return O.a(schemaInfo);
        } else if (clazz.equals(RawCommandDO.class)) {
            return io.realm.E.a(schemaInfo);
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return u.a(schemaInfo);
        } else if (clazz.equals(InventoryDO.class)) {
            return s.a(schemaInfo);
        } else if (clazz.equals(ReaderDO.class)) {
            return I.a(schemaInfo);
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return o.a(schemaInfo);
        } else if (clazz.equals(EulaDO.class)) {
            return q.a(schemaInfo);
        } else if (clazz.equals(KeyValueDO.class)) {
            // KeyValueDO is tested last, so resolving it costs 23 equals calls against one for
            // PartnerDO. Because the 23 literals are distinct classes, at most one branch can
            // match, and the order of the tests changes only that cost, not which routine runs.
            return w.a(schemaInfo);
        } else {
            // Reached only by a class that passes checkClass but is not one of the 23 listed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The names are fixed string literals, not computed from clazz at run time, so the result for
     * each class is set in this chain alone. clazz itself is used only for checkClass and the
     * equals tests.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Each string equals the simple name of its class. If a model class is renamed, its string
        // here must be updated to match.
        checkClass(clazz);
        if (clazz.equals(PartnerDO.class)) {
            return "PartnerDO";
        } else if (clazz.equals(SettingDO.class)) {
            return "SettingDO";
        } else if (clazz.equals(TaxRateDO.class)) {
            return "TaxRateDO";
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return "ReaderCoreDataDO";
        } else if (clazz.equals(PublicKeyDO.class)) {
            return "PublicKeyDO";
        } else if (clazz.equals(ApplicationDO.class)) {
            return "ApplicationDO";
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return "CarbonCopyContactDO";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(DiscountDO.class)) {
            return "DiscountDO";
        } else if (clazz.equals(CategoryDO.class)) {
            return "CategoryDO";
        } else if (clazz.equals(AppStateDO.class)) {
            return "AppStateDO";
        } else if (clazz.equals(MerchantDO.class)) {
            return "MerchantDO";
        } else if (clazz.equals(AidDO.class)) {
            return "AidDO";
        } else if (clazz.equals(EmployeeDO.class)) {
            return "EmployeeDO";
        } else if (clazz.equals(TipsDO.class)) {
            return "TipsDO";
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return "SyncHistoryDO";
        } else if (clazz.equals(RawCommandDO.class)) {
            return "RawCommandDO";
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return "KeyValueBagDO";
        } else if (clazz.equals(InventoryDO.class)) {
            return "InventoryDO";
        } else if (clazz.equals(ReaderDO.class)) {
            return "ReaderDO";
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return "EmployeeMerchantDO";
        } else if (clazz.equals(EulaDO.class)) {
            return "EulaDO";
        } else if (clazz.equals(KeyValueDO.class)) {
            return "KeyValueDO";
        } else {
            // As in createColumnInfo, this throw is the fallback for a class that got past
            // checkClass yet has no string in the chain above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the instance for one stored row of clazz.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The constructors below take no arguments, so this context is the only channel through
        // which baseRealm, row, columnInfo, acceptDefaultValue and excludeFields are supplied to
        // the new instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // objectContext is fetched before the try, so a failure in that lookup leaves nothing set
        // and nothing for the finally block to clear.
        try {
            // The context is filled before checkClass and before construction, and the finally
            // block clears it. It therefore holds this row and column info only while this call
            // runs, even when checkClass or the dispatch throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            // The same chain as in the other methods, but each branch constructs its partner with
            // new instead of calling a static routine. This is the one method in this class where
            // the partner classes' constructors run.
            if (clazz.equals(PartnerDO.class)) {
                // clazz.cast checks at run time that the new instance is a PartnerDO, throwing
                // ClassCastException otherwise, and gives it the static type E without an
                // unchecked cast. A ClassCastException here is still an exit through the finally
                // block below, so the context does not outlive it.
                return clazz.cast(new A());
            } else if (clazz.equals(SettingDO.class)) {
                return clazz.cast(new M());
            } else if (clazz.equals(TaxRateDO.class)) {
                return clazz.cast(new Q());
            } else if (clazz.equals(ReaderCoreDataDO.class)) {
                return clazz.cast(new ReaderCoreDataDORealmProxy());
            } else if (clazz.equals(PublicKeyDO.class)) {
                return clazz.cast(new PublicKeyDORealmProxy());
            } else if (clazz.equals(ApplicationDO.class)) {
                return clazz.cast(new e());
            } else if (clazz.equals(CarbonCopyContactDO.class)) {
                return clazz.cast(new g());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new K());
            } else if (clazz.equals(DiscountDO.class)) {
                return clazz.cast(new k());
            } else if (clazz.equals(CategoryDO.class)) {
                return clazz.cast(new CategoryDORealmProxy());
            } else if (clazz.equals(AppStateDO.class)) {
                return clazz.cast(new c());
            } else if (clazz.equals(MerchantDO.class)) {
                return clazz.cast(new y());
            } else if (clazz.equals(AidDO.class)) {
                return clazz.cast(new a());
            } else if (clazz.equals(EmployeeDO.class)) {
                return clazz.cast(new m());
            } else if (clazz.equals(TipsDO.class)) {
                return clazz.cast(new T());
            } else if (clazz.equals(SyncHistoryDO.class)) {
                return clazz.cast(new O());
            } else if (clazz.equals(RawCommandDO.class)) {
                // Here the qualified name is required: this method declares the type parameter E,
                // so new E() would name the parameter, which cannot be instantiated, and the code
                // would not compile.
                return clazz.cast(new io.realm.E());
            } else if (clazz.equals(KeyValueBagDO.class)) {
                return clazz.cast(new u());
            } else if (clazz.equals(InventoryDO.class)) {
                return clazz.cast(new s());
            } else if (clazz.equals(ReaderDO.class)) {
                return clazz.cast(new I());
            } else if (clazz.equals(EmployeeMerchantDO.class)) {
                return clazz.cast(new o());
            } else if (clazz.equals(EulaDO.class)) {
                return clazz.cast(new q());
            } else if (clazz.equals(KeyValueDO.class)) {
                // The return value is computed before the finally block runs, so by the time the
                // caller holds the new object, its context has already been cleared. Anything the
                // instance needs from that context has to be taken during construction.
                return clazz.cast(new w());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here covers every exit, including getMissingProxyClassException and a
            // failing constructor, so no later instance can pick up this call's row or realm.
            objectContext.clear();
        }
    }

    /**
     * Each call hands back the same instance, so two results compare equal with ==. The cost is
     * constant and nothing is rebuilt per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set, not a copy.
        return MODEL_CLASSES;
    }

    /**
     * Routes obj to the copy-or-update routine of its model class, with the same update, cache and
     * flags.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a subclass that implements RealmObjectProxy, so its
        // superclass is the model class. An unmanaged object is the model class itself. Resolving
        // this first lets both kinds reach the same branch.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // No checkClass precedes this chain, so an unknown class is caught only by the final else.
        // A null obj makes the instanceof test above false and then throws NullPointerException at
        // obj.getClass, before any lookup of column info.
        if (clazz.equals(PartnerDO.class)) {
            // The column info from the schema is cast to the exact type the paired routine
            // expects. These target types differ from class to class, so each must be changed
            // together with its routine or this throws ClassCastException.
            return (E) clazz.cast(A.b(realm, (A.b) realm.getSchema().getColumnInfo(PartnerDO.class), (PartnerDO) obj, update, cache, flags));
        } else if (clazz.equals(SettingDO.class)) {
            // Two casts meet here. clazz.cast checks the routine's result against the resolved
            // model class at run time, and the unchecked (E) cast then fits the return type, which
            // the compiler cannot tie to clazz since clazz is a Class<?>. The SuppressWarnings on
            // the method covers that second cast.
            return (E) clazz.cast(M.b(realm, (M.b) realm.getSchema().getColumnInfo(SettingDO.class), (SettingDO) obj, update, cache, flags));
        } else if (clazz.equals(TaxRateDO.class)) {
            return (E) clazz.cast(Q.b(realm, (Q.b) realm.getSchema().getColumnInfo(TaxRateDO.class), (TaxRateDO) obj, update, cache, flags));
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return (E) clazz.cast(ReaderCoreDataDORealmProxy.b(realm, (ReaderCoreDataDORealmProxy.b) realm.getSchema().getColumnInfo(ReaderCoreDataDO.class), (ReaderCoreDataDO) obj, update, cache, flags));
        } else if (clazz.equals(PublicKeyDO.class)) {
            return (E) clazz.cast(PublicKeyDORealmProxy.b(realm, (PublicKeyDORealmProxy.b) realm.getSchema().getColumnInfo(PublicKeyDO.class), (PublicKeyDO) obj, update, cache, flags));
        } else if (clazz.equals(ApplicationDO.class)) {
            // In this branch, and for CarbonCopyContactDO, CategoryDO and AppStateDO, the column
            // info is cast to a nested type named a rather than b, while the routine called is
            // still b. A branch edited to look like its neighbours must keep these nested names as
            // they are.
            return (E) clazz.cast(e.b(realm, (e.a) realm.getSchema().getColumnInfo(ApplicationDO.class), (ApplicationDO) obj, update, cache, flags));
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return (E) clazz.cast(g.b(realm, (g.a) realm.getSchema().getColumnInfo(CarbonCopyContactDO.class), (CarbonCopyContactDO) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(K.b(realm, (K.b) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(DiscountDO.class)) {
            return (E) clazz.cast(k.b(realm, (k.b) realm.getSchema().getColumnInfo(DiscountDO.class), (DiscountDO) obj, update, cache, flags));
        } else if (clazz.equals(CategoryDO.class)) {
            return (E) clazz.cast(CategoryDORealmProxy.b(realm, (CategoryDORealmProxy.a) realm.getSchema().getColumnInfo(CategoryDO.class), (CategoryDO) obj, update, cache, flags));
        } else if (clazz.equals(AppStateDO.class)) {
            return (E) clazz.cast(c.b(realm, (c.a) realm.getSchema().getColumnInfo(AppStateDO.class), (AppStateDO) obj, update, cache, flags));
        } else if (clazz.equals(MerchantDO.class)) {
            return (E) clazz.cast(y.b(realm, (y.b) realm.getSchema().getColumnInfo(MerchantDO.class), (MerchantDO) obj, update, cache, flags));
        } else if (clazz.equals(AidDO.class)) {
            // AidDO's column info is cast to a.a_2, the one target in this chain with a suffix.
            // This name too must be kept as it stands when nearby branches are edited.
            return (E) clazz.cast(a.b(realm, (a.a_2) realm.getSchema().getColumnInfo(AidDO.class), (AidDO) obj, update, cache, flags));
        } else if (clazz.equals(EmployeeDO.class)) {
            return (E) clazz.cast(m.b(realm, (m.b) realm.getSchema().getColumnInfo(EmployeeDO.class), (EmployeeDO) obj, update, cache, flags));
        } else if (clazz.equals(TipsDO.class)) {
            return (E) clazz.cast(T.b(realm, (T.b) realm.getSchema().getColumnInfo(TipsDO.class), (TipsDO) obj, update, cache, flags));
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return (E) clazz.cast(O.b(realm, (O.b) realm.getSchema().getColumnInfo(SyncHistoryDO.class), (SyncHistoryDO) obj, update, cache, flags));
        } else if (clazz.equals(RawCommandDO.class)) {
            // Both the routine and the cast target carry the io.realm qualifier, since in this
            // method E is the type parameter and a bare E.b would not name the class.
            return (E) clazz.cast(io.realm.E.b(realm, (io.realm.E.b) realm.getSchema().getColumnInfo(RawCommandDO.class), (RawCommandDO) obj, update, cache, flags));
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return (E) clazz.cast(u.b(realm, (u.b) realm.getSchema().getColumnInfo(KeyValueBagDO.class), (KeyValueBagDO) obj, update, cache, flags));
        } else if (clazz.equals(InventoryDO.class)) {
            return (E) clazz.cast(s.b(realm, (s.b) realm.getSchema().getColumnInfo(InventoryDO.class), (InventoryDO) obj, update, cache, flags));
        } else if (clazz.equals(ReaderDO.class)) {
            return (E) clazz.cast(I.b(realm, (I.b) realm.getSchema().getColumnInfo(ReaderDO.class), (ReaderDO) obj, update, cache, flags));
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return (E) clazz.cast(o.b(realm, (o.b) realm.getSchema().getColumnInfo(EmployeeMerchantDO.class), (EmployeeMerchantDO) obj, update, cache, flags));
        } else if (clazz.equals(EulaDO.class)) {
            return (E) clazz.cast(q.b(realm, (q.b) realm.getSchema().getColumnInfo(EulaDO.class), (EulaDO) obj, update, cache, flags));
        } else if (clazz.equals(KeyValueDO.class)) {
            return (E) clazz.cast(w.b(realm, (w.b) realm.getSchema().getColumnInfo(KeyValueDO.class), (KeyValueDO) obj, update, cache, flags));
        } else {
            // Reached when the resolved class is none of the 23. For example, a plain subclass of
            // PartnerDO that does not implement RealmObjectProxy resolves to itself, fails the
            // identity test for PartnerDO, and ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the routine of its class, sharing the caller's cache.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same resolution as in copyOrUpdate: proxies resolve to their superclass, plain model
        // objects to their own class. An unknown class reaches getMissingProxyClassException,
        // never a silent no-op.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // Nothing is returned: the write goes through the paired routine, and the caller's cache
        // map is handed on as is, so whatever that routine puts into it remains there after this
        // call returns.
        if (clazz.equals(PartnerDO.class)) {
            // A.a is overloaded: this single-object form takes the object and the cache, while the
            // batch insert below calls a form that takes an Iterator of the remaining elements.
            A.a(realm, (PartnerDO) object, cache);
        } else if (clazz.equals(SettingDO.class)) {
            M.a(realm, (SettingDO) object, cache);
        } else if (clazz.equals(TaxRateDO.class)) {
            Q.a(realm, (TaxRateDO) object, cache);
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            ReaderCoreDataDORealmProxy.a(realm, (ReaderCoreDataDO) object, cache);
        } else if (clazz.equals(PublicKeyDO.class)) {
            PublicKeyDORealmProxy.a(realm, (PublicKeyDO) object, cache);
        } else if (clazz.equals(ApplicationDO.class)) {
            e.a(realm, (ApplicationDO) object, cache);
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            g.a(realm, (CarbonCopyContactDO) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            K.a(realm, (RealmString) object, cache);
        } else if (clazz.equals(DiscountDO.class)) {
            k.a(realm, (DiscountDO) object, cache);
        } else if (clazz.equals(CategoryDO.class)) {
            CategoryDORealmProxy.a(realm, (CategoryDO) object, cache);
        } else if (clazz.equals(AppStateDO.class)) {
            c.a(realm, (AppStateDO) object, cache);
        } else if (clazz.equals(MerchantDO.class)) {
            y.a(realm, (MerchantDO) object, cache);
        } else if (clazz.equals(AidDO.class)) {
            a.a(realm, (AidDO) object, cache);
        } else if (clazz.equals(EmployeeDO.class)) {
            m.a(realm, (EmployeeDO) object, cache);
        } else if (clazz.equals(TipsDO.class)) {
            T.a(realm, (TipsDO) object, cache);
        } else if (clazz.equals(SyncHistoryDO.class)) {
            O.a(realm, (SyncHistoryDO) object, cache);
        } else if (clazz.equals(RawCommandDO.class)) {
            io.realm.E.a(realm, (RawCommandDO) object, cache);
        } else if (clazz.equals(KeyValueBagDO.class)) {
            u.a(realm, (KeyValueBagDO) object, cache);
        } else if (clazz.equals(InventoryDO.class)) {
            s.a(realm, (InventoryDO) object, cache);
        } else if (clazz.equals(ReaderDO.class)) {
            I.a(realm, (ReaderDO) object, cache);
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            o.a(realm, (EmployeeMerchantDO) object, cache);
        } else if (clazz.equals(EulaDO.class)) {
            q.a(realm, (EulaDO) object, cache);
        } else if (clazz.equals(KeyValueDO.class)) {
            w.a(realm, (KeyValueDO) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insert for one class of object at a time.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A null objects collection throws NullPointerException here, before any cache is made or
        // anything is written.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null when the collection is empty and is read only inside the branch below.
        RealmModel object = null;
        // One cache is shared by the first element and the rest of the batch, so a repeated or
        // nested object met again later is found in it. It is sized to the collection only to
        // limit rehashing.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection inserts nothing and leaves the cache unused. Only the first
        // element's class is checked here; every later element goes to that same class's batch
        // routine unchecked, so a batch is expected to hold one model class.
        if (iterator.hasNext()) {
            // access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A null first element fails here with NullPointerException from getClass, before
            // anything is written.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // This chain repeats the routing of the single-object insert, and a second chain
            // follows for the rest of the batch. A model added to the module needs a branch in
            // both chains here as well as in the single insert.
            if (clazz.equals(PartnerDO.class)) {
                // Worked case: for a list of three PartnerDO objects, this call writes the first,
                // leaving two in the iterator. The second chain then passes that iterator to the
                // Iterator form of A.a, and all three writes share the one cache.
                A.a(realm, (PartnerDO) object, cache);
            } else if (clazz.equals(SettingDO.class)) {
                M.a(realm, (SettingDO) object, cache);
            } else if (clazz.equals(TaxRateDO.class)) {
                Q.a(realm, (TaxRateDO) object, cache);
            } else if (clazz.equals(ReaderCoreDataDO.class)) {
                ReaderCoreDataDORealmProxy.a(realm, (ReaderCoreDataDO) object, cache);
            } else if (clazz.equals(PublicKeyDO.class)) {
                PublicKeyDORealmProxy.a(realm, (PublicKeyDO) object, cache);
            } else if (clazz.equals(ApplicationDO.class)) {
                e.a(realm, (ApplicationDO) object, cache);
            } else if (clazz.equals(CarbonCopyContactDO.class)) {
                g.a(realm, (CarbonCopyContactDO) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                K.a(realm, (RealmString) object, cache);
            } else if (clazz.equals(DiscountDO.class)) {
                k.a(realm, (DiscountDO) object, cache);
            } else if (clazz.equals(CategoryDO.class)) {
                CategoryDORealmProxy.a(realm, (CategoryDO) object, cache);
            } else if (clazz.equals(AppStateDO.class)) {
                c.a(realm, (AppStateDO) object, cache);
            } else if (clazz.equals(MerchantDO.class)) {
                y.a(realm, (MerchantDO) object, cache);
            } else if (clazz.equals(AidDO.class)) {
                a.a(realm, (AidDO) object, cache);
            } else if (clazz.equals(EmployeeDO.class)) {
                m.a(realm, (EmployeeDO) object, cache);
            } else if (clazz.equals(TipsDO.class)) {
                T.a(realm, (TipsDO) object, cache);
            } else if (clazz.equals(SyncHistoryDO.class)) {
                O.a(realm, (SyncHistoryDO) object, cache);
            } else if (clazz.equals(RawCommandDO.class)) {
                io.realm.E.a(realm, (RawCommandDO) object, cache);
            } else if (clazz.equals(KeyValueBagDO.class)) {
                u.a(realm, (KeyValueBagDO) object, cache);
            } else if (clazz.equals(InventoryDO.class)) {
                s.a(realm, (InventoryDO) object, cache);
            } else if (clazz.equals(ReaderDO.class)) {
                I.a(realm, (ReaderDO) object, cache);
            } else if (clazz.equals(EmployeeMerchantDO.class)) {
                o.a(realm, (EmployeeMerchantDO) object, cache);
            } else if (clazz.equals(EulaDO.class)) {
                q.a(realm, (EulaDO) object, cache);
            } else if (clazz.equals(KeyValueDO.class)) {
                w.a(realm, (KeyValueDO) object, cache);
            } else {
                // An unknown first class throws before any write. The iterator has moved past one
                // element, but nothing else has happened.
                throw getMissingProxyClassException(clazz);
            }
            // The first element has already been taken from the iterator and inserted above, so
            // the batch routine gets only the remaining elements and nothing is written twice.
            // With a single element this branch is skipped.
            if (iterator.hasNext()) {
                // The class is tested again instead of remembering which branch matched, so this
                // chain must stay in step with the first. A class present there but missing here
                // would write its first element and then throw.
                if (clazz.equals(PartnerDO.class)) {
                    // Only the realm, the iterator and the shared cache go to this routine, so how
                    // each remaining element is read and written is decided there, with no class
                    // check made here.
                    A.a(realm, iterator, cache);
                } else if (clazz.equals(SettingDO.class)) {
                    M.a(realm, iterator, cache);
                } else if (clazz.equals(TaxRateDO.class)) {
                    Q.a(realm, iterator, cache);
                } else if (clazz.equals(ReaderCoreDataDO.class)) {
                    ReaderCoreDataDORealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(PublicKeyDO.class)) {
                    PublicKeyDORealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(ApplicationDO.class)) {
                    e.a(realm, iterator, cache);
                } else if (clazz.equals(CarbonCopyContactDO.class)) {
                    g.a(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    K.a(realm, iterator, cache);
                } else if (clazz.equals(DiscountDO.class)) {
                    k.a(realm, iterator, cache);
                } else if (clazz.equals(CategoryDO.class)) {
                    CategoryDORealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(AppStateDO.class)) {
                    c.a(realm, iterator, cache);
                } else if (clazz.equals(MerchantDO.class)) {
                    y.a(realm, iterator, cache);
                } else if (clazz.equals(AidDO.class)) {
                    a.a(realm, iterator, cache);
                } else if (clazz.equals(EmployeeDO.class)) {
                    m.a(realm, iterator, cache);
                } else if (clazz.equals(TipsDO.class)) {
                    T.a(realm, iterator, cache);
                } else if (clazz.equals(SyncHistoryDO.class)) {
                    O.a(realm, iterator, cache);
                } else if (clazz.equals(RawCommandDO.class)) {
                    io.realm.E.a(realm, iterator, cache);
                } else if (clazz.equals(KeyValueBagDO.class)) {
                    u.a(realm, iterator, cache);
                } else if (clazz.equals(InventoryDO.class)) {
                    s.a(realm, iterator, cache);
                } else if (clazz.equals(ReaderDO.class)) {
                    I.a(realm, iterator, cache);
                } else if (clazz.equals(EmployeeMerchantDO.class)) {
                    o.a(realm, iterator, cache);
                } else if (clazz.equals(EulaDO.class)) {
                    q.a(realm, iterator, cache);
                } else if (clazz.equals(KeyValueDO.class)) {
                    w.a(realm, iterator, cache);
                } else {
                    // Cannot be reached while this chain lists the same 23 classes as the first,
                    // because any class reaching this point has already matched one of them above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object form of insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves proxies and plain model objects to one model class, as in insert. A null obj
        // throws NullPointerException at getClass.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // The b overloads are called here, where insert calls the a overloads with the same
        // arguments. Apart from that name, the single-object insert and insertOrUpdate route
        // alike.
        if (clazz.equals(PartnerDO.class)) {
            A.b(realm, (PartnerDO) obj, cache);
        } else if (clazz.equals(SettingDO.class)) {
            M.b(realm, (SettingDO) obj, cache);
        } else if (clazz.equals(TaxRateDO.class)) {
            Q.b(realm, (TaxRateDO) obj, cache);
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            ReaderCoreDataDORealmProxy.b(realm, (ReaderCoreDataDO) obj, cache);
        } else if (clazz.equals(PublicKeyDO.class)) {
            PublicKeyDORealmProxy.b(realm, (PublicKeyDO) obj, cache);
        } else if (clazz.equals(ApplicationDO.class)) {
            e.b(realm, (ApplicationDO) obj, cache);
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            g.b(realm, (CarbonCopyContactDO) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            K.b(realm, (RealmString) obj, cache);
        } else if (clazz.equals(DiscountDO.class)) {
            k.b(realm, (DiscountDO) obj, cache);
        } else if (clazz.equals(CategoryDO.class)) {
            CategoryDORealmProxy.b(realm, (CategoryDO) obj, cache);
        } else if (clazz.equals(AppStateDO.class)) {
            c.b(realm, (AppStateDO) obj, cache);
        } else if (clazz.equals(MerchantDO.class)) {
            y.b(realm, (MerchantDO) obj, cache);
        } else if (clazz.equals(AidDO.class)) {
            a.b(realm, (AidDO) obj, cache);
        } else if (clazz.equals(EmployeeDO.class)) {
            m.b(realm, (EmployeeDO) obj, cache);
        } else if (clazz.equals(TipsDO.class)) {
            T.b(realm, (TipsDO) obj, cache);
        } else if (clazz.equals(SyncHistoryDO.class)) {
            O.b(realm, (SyncHistoryDO) obj, cache);
        } else if (clazz.equals(RawCommandDO.class)) {
            io.realm.E.b(realm, (RawCommandDO) obj, cache);
        } else if (clazz.equals(KeyValueBagDO.class)) {
            u.b(realm, (KeyValueBagDO) obj, cache);
        } else if (clazz.equals(InventoryDO.class)) {
            s.b(realm, (InventoryDO) obj, cache);
        } else if (clazz.equals(ReaderDO.class)) {
            I.b(realm, (ReaderDO) obj, cache);
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            o.b(realm, (EmployeeMerchantDO) obj, cache);
        } else if (clazz.equals(EulaDO.class)) {
            q.b(realm, (EulaDO) obj, cache);
        } else if (clazz.equals(KeyValueDO.class)) {
            w.b(realm, (KeyValueDO) obj, cache);
        } else {
            // As in insert, an unknown class ends in an exception, and the caller's cache is not
            // touched on that path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insertOrUpdate, routed like the batch insert above.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Follows the same two-stage pattern as the batch insert, with the b overloads in both
        // chains. A null objects collection throws NullPointerException here.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // This cache lives for one call and is shared across the whole batch.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing. As with insert, the first element's class decides
        // the routine for the whole batch, and a null first element throws NullPointerException at
        // getClass.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A managed first element resolves through getSuperclass. So a list that starts with a
            // managed PartnerDO proxy and goes on with unmanaged PartnerDO objects still routes
            // every element to PartnerDO's routines.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(PartnerDO.class)) {
                A.b(realm, (PartnerDO) object, cache);
            } else if (clazz.equals(SettingDO.class)) {
                M.b(realm, (SettingDO) object, cache);
            } else if (clazz.equals(TaxRateDO.class)) {
                Q.b(realm, (TaxRateDO) object, cache);
            } else if (clazz.equals(ReaderCoreDataDO.class)) {
                ReaderCoreDataDORealmProxy.b(realm, (ReaderCoreDataDO) object, cache);
            } else if (clazz.equals(PublicKeyDO.class)) {
                PublicKeyDORealmProxy.b(realm, (PublicKeyDO) object, cache);
            } else if (clazz.equals(ApplicationDO.class)) {
                e.b(realm, (ApplicationDO) object, cache);
            } else if (clazz.equals(CarbonCopyContactDO.class)) {
                g.b(realm, (CarbonCopyContactDO) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                K.b(realm, (RealmString) object, cache);
            } else if (clazz.equals(DiscountDO.class)) {
                k.b(realm, (DiscountDO) object, cache);
            } else if (clazz.equals(CategoryDO.class)) {
                CategoryDORealmProxy.b(realm, (CategoryDO) object, cache);
            } else if (clazz.equals(AppStateDO.class)) {
                c.b(realm, (AppStateDO) object, cache);
            } else if (clazz.equals(MerchantDO.class)) {
                y.b(realm, (MerchantDO) object, cache);
            } else if (clazz.equals(AidDO.class)) {
                a.b(realm, (AidDO) object, cache);
            } else if (clazz.equals(EmployeeDO.class)) {
                m.b(realm, (EmployeeDO) object, cache);
            } else if (clazz.equals(TipsDO.class)) {
                T.b(realm, (TipsDO) object, cache);
            } else if (clazz.equals(SyncHistoryDO.class)) {
                O.b(realm, (SyncHistoryDO) object, cache);
            } else if (clazz.equals(RawCommandDO.class)) {
                io.realm.E.b(realm, (RawCommandDO) object, cache);
            } else if (clazz.equals(KeyValueBagDO.class)) {
                u.b(realm, (KeyValueBagDO) object, cache);
            } else if (clazz.equals(InventoryDO.class)) {
                s.b(realm, (InventoryDO) object, cache);
            } else if (clazz.equals(ReaderDO.class)) {
                I.b(realm, (ReaderDO) object, cache);
            } else if (clazz.equals(EmployeeMerchantDO.class)) {
                o.b(realm, (EmployeeMerchantDO) object, cache);
            } else if (clazz.equals(EulaDO.class)) {
                q.b(realm, (EulaDO) object, cache);
            } else if (clazz.equals(KeyValueDO.class)) {
                w.b(realm, (KeyValueDO) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already passed the first element, so it is not inserted or updated
            // a second time.
            if (iterator.hasNext()) {
                // With a single-element collection this test is false and the second chain is
                // skipped, so only the single-object b overload runs for that one element.
                if (clazz.equals(PartnerDO.class)) {
                    A.b(realm, iterator, cache);
                } else if (clazz.equals(SettingDO.class)) {
                    M.b(realm, iterator, cache);
                } else if (clazz.equals(TaxRateDO.class)) {
                    Q.b(realm, iterator, cache);
                } else if (clazz.equals(ReaderCoreDataDO.class)) {
                    ReaderCoreDataDORealmProxy.b(realm, iterator, cache);
                } else if (clazz.equals(PublicKeyDO.class)) {
                    PublicKeyDORealmProxy.b(realm, iterator, cache);
                } else if (clazz.equals(ApplicationDO.class)) {
                    e.b(realm, iterator, cache);
                } else if (clazz.equals(CarbonCopyContactDO.class)) {
                    g.b(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    K.b(realm, iterator, cache);
                } else if (clazz.equals(DiscountDO.class)) {
                    k.b(realm, iterator, cache);
                } else if (clazz.equals(CategoryDO.class)) {
                    CategoryDORealmProxy.b(realm, iterator, cache);
                } else if (clazz.equals(AppStateDO.class)) {
                    c.b(realm, iterator, cache);
                } else if (clazz.equals(MerchantDO.class)) {
                    y.b(realm, iterator, cache);
                } else if (clazz.equals(AidDO.class)) {
                    a.b(realm, iterator, cache);
                } else if (clazz.equals(EmployeeDO.class)) {
                    m.b(realm, iterator, cache);
                } else if (clazz.equals(TipsDO.class)) {
                    T.b(realm, iterator, cache);
                } else if (clazz.equals(SyncHistoryDO.class)) {
                    O.b(realm, iterator, cache);
                } else if (clazz.equals(RawCommandDO.class)) {
                    io.realm.E.b(realm, iterator, cache);
                } else if (clazz.equals(KeyValueBagDO.class)) {
                    u.b(realm, iterator, cache);
                } else if (clazz.equals(InventoryDO.class)) {
                    s.b(realm, iterator, cache);
                } else if (clazz.equals(ReaderDO.class)) {
                    I.b(realm, iterator, cache);
                } else if (clazz.equals(EmployeeMerchantDO.class)) {
                    o.b(realm, iterator, cache);
                } else if (clazz.equals(EulaDO.class)) {
                    q.b(realm, iterator, cache);
                } else if (clazz.equals(KeyValueDO.class)) {
                    w.b(realm, iterator, cache);
                } else {
                    // Unreachable while both chains list the same classes, since the first chain
                    // has already thrown for any class outside them.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The update flag is passed through unchanged to the routine for the class. JSONException from
     * parsing propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Rejected classes never reach the JSON routines.
        checkClass(clazz);
        // Each branch calls the static a(Realm, JSONObject, boolean) of the paired class and
        // checks its result with clazz.cast. A routine that returned an object of some other class
        // would surface here as ClassCastException instead of reaching the caller as the wrong
        // type.
        if (clazz.equals(PartnerDO.class)) {
            return clazz.cast(A.a(realm, json, update));
        } else if (clazz.equals(SettingDO.class)) {
            return clazz.cast(M.a(realm, json, update));
        } else if (clazz.equals(TaxRateDO.class)) {
            return clazz.cast(Q.a(realm, json, update));
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return clazz.cast(ReaderCoreDataDORealmProxy.a(realm, json, update));
        } else if (clazz.equals(PublicKeyDO.class)) {
            return clazz.cast(PublicKeyDORealmProxy.a(realm, json, update));
        } else if (clazz.equals(ApplicationDO.class)) {
            return clazz.cast(e.a(realm, json, update));
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return clazz.cast(g.a(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(K.a(realm, json, update));
        } else if (clazz.equals(DiscountDO.class)) {
            return clazz.cast(k.a(realm, json, update));
        } else if (clazz.equals(CategoryDO.class)) {
            return clazz.cast(CategoryDORealmProxy.a(realm, json, update));
        } else if (clazz.equals(AppStateDO.class)) {
            return clazz.cast(c.a(realm, json, update));
        } else if (clazz.equals(MerchantDO.class)) {
            return clazz.cast(y.a(realm, json, update));
        } else if (clazz.equals(AidDO.class)) {
            return clazz.cast(a.a(realm, json, update));
        } else if (clazz.equals(EmployeeDO.class)) {
            return clazz.cast(m.a(realm, json, update));
        } else if (clazz.equals(TipsDO.class)) {
            return clazz.cast(T.a(realm, json, update));
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return clazz.cast(O.a(realm, json, update));
        } else if (clazz.equals(RawCommandDO.class)) {
            return clazz.cast(io.realm.E.a(realm, json, update));
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return clazz.cast(u.a(realm, json, update));
        } else if (clazz.equals(InventoryDO.class)) {
            return clazz.cast(s.a(realm, json, update));
        } else if (clazz.equals(ReaderDO.class)) {
            return clazz.cast(I.a(realm, json, update));
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return clazz.cast(o.a(realm, json, update));
        } else if (clazz.equals(EulaDO.class)) {
            return clazz.cast(q.a(realm, json, update));
        } else if (clazz.equals(KeyValueDO.class)) {
            return clazz.cast(w.a(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from the stream. IOException from the reader propagates, and the
     * reader's position after a failure is not restored here.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is touched, so a rejected class throws with the stream
        // still where the caller left it.
        checkClass(clazz);
        // There is no update flag on this path. Each routine receives only the realm and the
        // reader, and its result is checked with clazz.cast as in the JSONObject method above.
        if (clazz.equals(PartnerDO.class)) {
            return clazz.cast(A.a(realm, reader));
        } else if (clazz.equals(SettingDO.class)) {
            return clazz.cast(M.a(realm, reader));
        } else if (clazz.equals(TaxRateDO.class)) {
            return clazz.cast(Q.a(realm, reader));
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return clazz.cast(ReaderCoreDataDORealmProxy.a(realm, reader));
        } else if (clazz.equals(PublicKeyDO.class)) {
            return clazz.cast(PublicKeyDORealmProxy.a(realm, reader));
        } else if (clazz.equals(ApplicationDO.class)) {
            return clazz.cast(e.a(realm, reader));
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return clazz.cast(g.a(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(K.a(realm, reader));
        } else if (clazz.equals(DiscountDO.class)) {
            return clazz.cast(k.a(realm, reader));
        } else if (clazz.equals(CategoryDO.class)) {
            return clazz.cast(CategoryDORealmProxy.a(realm, reader));
        } else if (clazz.equals(AppStateDO.class)) {
            return clazz.cast(c.a(realm, reader));
        } else if (clazz.equals(MerchantDO.class)) {
            return clazz.cast(y.a(realm, reader));
        } else if (clazz.equals(AidDO.class)) {
            return clazz.cast(a.a(realm, reader));
        } else if (clazz.equals(EmployeeDO.class)) {
            return clazz.cast(m.a(realm, reader));
        } else if (clazz.equals(TipsDO.class)) {
            return clazz.cast(T.a(realm, reader));
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return clazz.cast(O.a(realm, reader));
        } else if (clazz.equals(RawCommandDO.class)) {
            return clazz.cast(io.realm.E.a(realm, reader));
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return clazz.cast(u.a(realm, reader));
        } else if (clazz.equals(InventoryDO.class)) {
            return clazz.cast(s.a(realm, reader));
        } else if (clazz.equals(ReaderDO.class)) {
            return clazz.cast(I.a(realm, reader));
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return clazz.cast(o.a(realm, reader));
        } else if (clazz.equals(EulaDO.class)) {
            return clazz.cast(q.a(realm, reader));
        } else if (clazz.equals(KeyValueDO.class)) {
            return clazz.cast(w.a(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a copy of realmObject made by the routine of its class, down to maxDepth.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // The class comes from getSuperclass with no RealmObjectProxy test first, unlike
        // copyOrUpdate and insert, so realmObject is expected to be an object whose direct
        // superclass is the model class. The cast to Class<E> is unchecked and is verified only by
        // these equals tests. A null realmObject throws NullPointerException at getClass above.
        if (clazz.equals(PartnerDO.class)) {
            // Copying starts at depth 0 and is bounded by maxDepth. The cache is passed down so an
            // object reached twice maps to one copy.
            return clazz.cast(A.a((PartnerDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingDO.class)) {
            return clazz.cast(M.a((SettingDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaxRateDO.class)) {
            return clazz.cast(Q.a((TaxRateDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return clazz.cast(ReaderCoreDataDORealmProxy.a((ReaderCoreDataDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PublicKeyDO.class)) {
            return clazz.cast(PublicKeyDORealmProxy.a((PublicKeyDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationDO.class)) {
            return clazz.cast(e.a((ApplicationDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return clazz.cast(g.a((CarbonCopyContactDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(K.a((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiscountDO.class)) {
            return clazz.cast(k.a((DiscountDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryDO.class)) {
            return clazz.cast(CategoryDORealmProxy.a((CategoryDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppStateDO.class)) {
            return clazz.cast(c.a((AppStateDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MerchantDO.class)) {
            return clazz.cast(y.a((MerchantDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AidDO.class)) {
            return clazz.cast(a.a((AidDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmployeeDO.class)) {
            return clazz.cast(m.a((EmployeeDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TipsDO.class)) {
            return clazz.cast(T.a((TipsDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return clazz.cast(O.a((SyncHistoryDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RawCommandDO.class)) {
            return clazz.cast(io.realm.E.a((RawCommandDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return clazz.cast(u.a((KeyValueBagDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InventoryDO.class)) {
            return clazz.cast(s.a((InventoryDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReaderDO.class)) {
            return clazz.cast(I.a((ReaderDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return clazz.cast(o.a((EmployeeMerchantDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EulaDO.class)) {
            return clazz.cast(q.a((EulaDO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValueDO.class)) {
            return clazz.cast(w.a((KeyValueDO) realmObject, 0, maxDepth, cache));
        } else {
            // Only the 23 listed classes produce a copy. Any other superclass throws here before
            // the cache reaches a routine, so the map is left as the caller gave it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * None of the 23 classes is embedded. A class outside the list throws instead of returning
     * false, and a null clazz throws NullPointerException at equals.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns false, yet each class is tested on its own, and that is what makes
        // an unknown class throw. Changing one class to true must go together with its branch in
        // updateEmbeddedObject, which throws for all 23.
        if (clazz.equals(PartnerDO.class)) {
            return false;
        } else if (clazz.equals(SettingDO.class)) {
            return false;
        } else if (clazz.equals(TaxRateDO.class)) {
            return false;
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            return false;
        } else if (clazz.equals(PublicKeyDO.class)) {
            return false;
        } else if (clazz.equals(ApplicationDO.class)) {
            return false;
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(DiscountDO.class)) {
            return false;
        } else if (clazz.equals(CategoryDO.class)) {
            return false;
        } else if (clazz.equals(AppStateDO.class)) {
            return false;
        } else if (clazz.equals(MerchantDO.class)) {
            return false;
        } else if (clazz.equals(AidDO.class)) {
            return false;
        } else if (clazz.equals(EmployeeDO.class)) {
            return false;
        } else if (clazz.equals(TipsDO.class)) {
            return false;
        } else if (clazz.equals(SyncHistoryDO.class)) {
            return false;
        } else if (clazz.equals(RawCommandDO.class)) {
            return false;
        } else if (clazz.equals(KeyValueBagDO.class)) {
            return false;
        } else if (clazz.equals(InventoryDO.class)) {
            return false;
        } else if (clazz.equals(ReaderDO.class)) {
            return false;
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            return false;
        } else if (clazz.equals(EulaDO.class)) {
            return false;
        } else if (clazz.equals(KeyValueDO.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Since isEmbedded is false for every class here, each listed class throws a not-embedded
     * exception. Only unknown classes get the missing-proxy exception instead.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();
        // No branch here returns normally: each of the 23 throws getNotEmbeddedClassException and
        // the final else throws as well, so every call ends in an exception. A null managedObject
        // has already thrown NullPointerException at getClass above.
        if (clazz.equals(PartnerDO.class)) {
            // The full class name goes into the exception message so the failing model can be
            // identified.
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.PartnerDO");
        } else if (clazz.equals(SettingDO.class)) {
            // The full names are fixed literals, so moving or renaming a model class means editing
            // its string here by hand. Nothing derives them from clazz.
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.SettingDO");
        } else if (clazz.equals(TaxRateDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.TaxRateDO");
        } else if (clazz.equals(ReaderCoreDataDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.ReaderCoreDataDO");
        } else if (clazz.equals(PublicKeyDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.PublicKeyDO");
        } else if (clazz.equals(ApplicationDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.ApplicationDO");
        } else if (clazz.equals(CarbonCopyContactDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.CarbonCopyContactDO");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.RealmString");
        } else if (clazz.equals(DiscountDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.DiscountDO");
        } else if (clazz.equals(CategoryDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.CategoryDO");
        } else if (clazz.equals(AppStateDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.AppStateDO");
        } else if (clazz.equals(MerchantDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.MerchantDO");
        } else if (clazz.equals(AidDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.AidDO");
        } else if (clazz.equals(EmployeeDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.EmployeeDO");
        } else if (clazz.equals(TipsDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.TipsDO");
        } else if (clazz.equals(SyncHistoryDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.SyncHistoryDO");
        } else if (clazz.equals(RawCommandDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.RawCommandDO");
        } else if (clazz.equals(KeyValueBagDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.KeyValueBagDO");
        } else if (clazz.equals(InventoryDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.InventoryDO");
        } else if (clazz.equals(ReaderDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.ReaderDO");
        } else if (clazz.equals(EmployeeMerchantDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.EmployeeMerchantDO");
        } else if (clazz.equals(EulaDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.EulaDO");
        } else if (clazz.equals(KeyValueDO.class)) {
            throw getNotEmbeddedClassException("com.obrelia.clovergo.data.dbmodel.KeyValueDO");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always true for this module.
     */
    @Override
    public boolean transformerApplied() {
        // A constant: no model class, field or argument is consulted, so every call on any
        // instance of this class gives the same answer.
        return true;
    }
}
