/*
 * Maps PublicKeyDO objects onto rows of the Realm table "PublicKeyDO", whose six string columns
 * all accept null and are keyed by the string primary key "id". Column keys live in the nested
 * ColumnInfo class b, which is built against the schema that ra describes. Each proxy holds a b
 * and a ProxyState, and every realmGet$/realmSet$ accessor checks that the Realm is valid before
 * it reads or writes that state's row. A proxy is bound to a row through the thread-local
 * BaseRealm.objectContext, so each factory here that calls the constructor first sets the context
 * and then clears it. The static a and b overloads import from JSON or from unmanaged objects,
 * insert rows through native table calls, update rows by primary key, and copy managed objects
 * back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obrelia.clovergo.data.dbmodel.PublicKeyDO;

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

public class PublicKeyDORealmProxy extends PublicKeyDO
    implements RealmObjectProxy, PublicKeyDORealmProxyInterface {

  // Column keys of the PublicKeyDO table.
  static final class b extends ColumnInfo {
    /**
     * Column key of the "id" primary-key column; every accessor, lookup and insert path below
     * selects the id cell through this key.
     */
    long Nd;
    /**
     * Column key of "rid"; the remaining fields hold the keys of "caPubKeyIndex", "key",
     * "expOfPubKey" and "checkSum", in that order, so check the constructor before using one,
     * since Df and df differ only by case.
     */
    long Cf;
    long Df;
    long df;
    long Ef;
    long Ff;

    /**
     * Looks up each column of the "PublicKeyDO" schema by name and keeps its key in the matching
     * field.
     */
    b(OsSchemaInfo schemaInfo) {
      // The 6 is the column count and has to match the six addColumnDetails calls below and the
      // six properties that ra declares.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PublicKeyDO");
      this.Nd = addColumnDetails("id", "id", objectSchemaInfo);
      this.Cf = addColumnDetails("rid", "rid", objectSchemaInfo);
      this.Df = addColumnDetails("caPubKeyIndex", "caPubKeyIndex", objectSchemaInfo);
      this.df = addColumnDetails("key", "key", objectSchemaInfo);
      this.Ef = addColumnDetails("expOfPubKey", "expOfPubKey", objectSchemaInfo);
      this.Ff = addColumnDetails("checkSum", "checkSum", objectSchemaInfo);
    }

    /**
     * Copy constructor behind copy(boolean); the new instance points at the same columns as src,
     * with mutable passed on to ColumnInfo.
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
      // Both arguments must be b instances, or these casts throw ClassCastException. A new column
      // needs its key copied here too, or copies keep the field's default of 0.
      final b src = (b) rawSrc;
      final b dst = (b) rawDst;
      dst.Nd = src.Nd;
      dst.Cf = src.Cf;
      dst.Df = src.Df;
      dst.df = src.df;
      dst.Ef = src.Ef;
      dst.Ff = src.Ff;
    }
  }

  /**
   * Built once when the class loads and handed out by ma, so every caller shares one schema
   * description.
   */
  private static final OsObjectSchemaInfo od = ra();

  /**
   * Set by realm$injectObjectContext, not by the constructor; accessors use its keys to pick a
   * cell in the row.
   */
  private b columnInfo;
  /**
   * Holds the Realm and row this proxy is bound to; it stays null until realm$injectObjectContext
   * runs, and the constructor, accessors, hashCode and equals all dereference it.
   */
  private ProxyState<PublicKeyDO> proxyState;

  PublicKeyDORealmProxy() {
    // proxyState must already be set when this body runs. Because these fields have no
    // initializers, values assigned to them before the body starts are not overwritten.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early on a second call, so a proxy stays bound to the first row it received.
    if (this.proxyState != null) {
      return;
    }

    // Reads whatever a factory stored in the thread-local context just before calling the
    // constructor.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the stored ColumnInfo is a b for this table.
    this.columnInfo = (b) context.getColumnInfo();
    this.proxyState = new ProxyState<PublicKeyDO>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue decides whether setters called during construction write to the row; the
    // factories in this class pass false, so those setters return without writing.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String realmGet$id() {
    // checkIfValid runs before the row is touched, so a closed or otherwise invalid Realm is
    // reported before any read; a null cell comes back as null.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.Nd);
  }

  @Override
  public void realmSet$id(String value) {
    // During construction the call is ignored; after construction every call throws, even one that
    // passes the current value.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$rid() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.Cf);
  }

  @Override
  public void realmSet$rid(String value) {
    // While the proxy is under construction, the value is written only if default values are
    // accepted. The trailing true on the table call flags the write as a default value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // rid is not required in the schema from ra, so null is stored as a null cell rather than
      // rejected.
      if (value == null) {
        row.getTable().setNull(columnInfo.Cf, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.Cf, row.getObjectKey(), value, true);
      }
      return;
    }

    // Outside construction the Realm's validity is checked first, then null and non-null values
    // take separate row calls.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Cf);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.Cf, value);
  }

  @Override
  public String realmGet$caPubKeyIndex() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns null for a null cell, like the other getters here.
    return proxyState.getRow$realm().getString(columnInfo.Df);
  }

  @Override
  public void realmSet$caPubKeyIndex(String value) {
    // Same construction and null handling as realmSet$rid, applied to the caPubKeyIndex column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.Df, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.Df, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Df);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.Df, value);
  }

  @Override
  public String realmGet$key() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.df);
  }

  @Override
  public void realmSet$key(String value) {
    // Same construction and null handling as realmSet$rid, applied to the key column through df,
    // not Df.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.df, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.df, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.df);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.df, value);
  }

  @Override
  public String realmGet$expOfPubKey() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.Ef);
  }

  @Override
  public void realmSet$expOfPubKey(String value) {
    // Same construction and null handling as realmSet$rid, applied to the expOfPubKey column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.Ef, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.Ef, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Ef);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.Ef, value);
  }

  @Override
  public String realmGet$checkSum() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.Ff);
  }

  @Override
  public void realmSet$checkSum(String value) {
    // Same construction and null handling as realmSet$rid, applied to the checkSum column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.Ff, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.Ff, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Ff);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.Ff, value);
  }

  // Builds the schema expected for the PublicKeyDO table.
  private static OsObjectSchemaInfo ra() {
    // The 6 and 0 size the builder for six persisted and no computed properties; the 6 must match
    // the addPersistedProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PublicKeyDO", false, 6, 0);
    // The three booleans mark primary key, indexed and required. Only id is the primary key and no
    // column is required, so every column, id included, accepts null.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("rid", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("caPubKeyIndex", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("expOfPubKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("checkSum", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the schema built once when the class loaded, not a new one.
   */
  public static OsObjectSchemaInfo ma() {
    return od;
  }

  /**
   * Returns a new b on each call, with keys read from the given schema.
   */
  public static b a(OsSchemaInfo schemaInfo) {
    return new b(schemaInfo);
  }

  /**
   * Returns the same table name that ra and b use.
   */
  public static String na() {
    return "PublicKeyDO";
  }

  public static final class a {
    public static final String Md = "PublicKeyDO";
  }

  // Creates the object from JSON, or with update set, updates the row that has the same primary key.
  public static PublicKeyDO a(Realm realm, JSONObject json, boolean update) throws JSONException {
    // Nothing is excluded when a new object is created from JSON.
    final List<String> excludeFields = Collections.<String> emptyList();
    PublicKeyDORealmProxy obj = null;
    // With update false, or when no row has this id, obj stays null and the code further down
    // creates a row.
    if (update) {
      Table table = realm.getTable(PublicKeyDO.class);
      long pkColumnKey = ((b) realm.getSchema().getColumnInfo(PublicKeyDO.class)).Nd;
      long rowIndex;
      // A JSON null id looks up the row whose id is null, since the primary-key column accepts
      // null.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
      }
      // -1 means no row matched; any other value is a row to wrap in a proxy.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The thread-local context must hold the row before new PublicKeyDORealmProxy(), because
          // realm$injectObjectContext reads it from there. The false disables default values, so
          // the existing row is not reset.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PublicKeyDO.class), false, Collections.<String> emptyList());
          obj = new PublicKeyDORealmProxy();
        } finally {
          // clear runs in finally, so a failure during set or construction does not leave this row
          // in the thread-local context.
          objectContext.clear();
        }
      }
    }
    // Both the no-update case and the no-match case end up here; creating a row needs an "id" key
    // in the JSON, though its value may be null.
    if (obj == null) {
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      if (json.isNull("id")) {
        // The true accepts default values, so setters run while the new proxy is under
        // construction write to its row; the id is passed separately because realmSet$id ignores
        // it.
        obj = (PublicKeyDORealmProxy) realm.createObjectInternal(PublicKeyDO.class, null, true, excludeFields);
      } else {
        obj = (PublicKeyDORealmProxy) realm.createObjectInternal(PublicKeyDO.class, json.getString("id"), true, excludeFields);
      }
    }

    // A key that is absent from the JSON leaves its column untouched, and a key with JSON null
    // writes null. Example: {"id":"k1","rid":null} on an existing "k1" row clears rid and keeps
    // key, checkSum and the rest.
    if (json.has("rid")) {
      if (json.isNull("rid")) {
        ((D) obj).realmSet$rid(null);
      } else {
        ((D) obj).realmSet$rid(json.getString("rid"));
      }
    }
    if (json.has("caPubKeyIndex")) {
      if (json.isNull("caPubKeyIndex")) {
        ((D) obj).realmSet$caPubKeyIndex(null);
      } else {
        ((D) obj).realmSet$caPubKeyIndex(json.getString("caPubKeyIndex"));
      }
    }
    if (json.has("key")) {
      if (json.isNull("key")) {
        ((D) obj).realmSet$key(null);
      } else {
        ((D) obj).realmSet$key(json.getString("key"));
      }
    }
    if (json.has("expOfPubKey")) {
      if (json.isNull("expOfPubKey")) {
        ((D) obj).realmSet$expOfPubKey(null);
      } else {
        ((D) obj).realmSet$expOfPubKey(json.getString("expOfPubKey"));
      }
    }
    if (json.has("checkSum")) {
      if (json.isNull("checkSum")) {
        ((D) obj).realmSet$checkSum(null);
      } else {
        ((D) obj).realmSet$checkSum(json.getString("checkSum"));
      }
    }
    return obj;
  }

  // Reads an unmanaged object from the stream and copies it into the Realm.
  @TargetApi(11)
  public static PublicKeyDO a(Realm realm, JsonReader reader) throws IOException {
    // Records whether "id" appeared at all; a JSON null id still counts.
    boolean jsonHasPrimaryKey = false;
    // Values go into a plain, unmanaged PublicKeyDO first, and reach the Realm only after the
    // whole object has been read.
    final PublicKeyDO obj = new PublicKeyDO();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // peek chooses between nextString and skipValue, because nextString throws on a JSON null.
        if (reader.peek() != JsonToken.NULL) {
          ((D) obj).realmSet$id(reader.nextString());
        } else {
          reader.skipValue();
          ((D) obj).realmSet$id(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("rid")) {
        if (reader.peek() != JsonToken.NULL) {
          ((D) obj).realmSet$rid(reader.nextString());
        } else {
          reader.skipValue();
          ((D) obj).realmSet$rid(null);
        }
      } else if (name.equals("caPubKeyIndex")) {
        if (reader.peek() != JsonToken.NULL) {
          ((D) obj).realmSet$caPubKeyIndex(reader.nextString());
        } else {
          reader.skipValue();
          ((D) obj).realmSet$caPubKeyIndex(null);
        }
      } else if (name.equals("key")) {
        if (reader.peek() != JsonToken.NULL) {
          ((D) obj).realmSet$key(reader.nextString());
        } else {
          reader.skipValue();
          ((D) obj).realmSet$key(null);
        }
      } else if (name.equals("expOfPubKey")) {
        if (reader.peek() != JsonToken.NULL) {
          ((D) obj).realmSet$expOfPubKey(reader.nextString());
        } else {
          reader.skipValue();
          ((D) obj).realmSet$expOfPubKey(null);
        }
      } else if (name.equals("checkSum")) {
        if (reader.peek() != JsonToken.NULL) {
          ((D) obj).realmSet$checkSum(reader.nextString());
        } else {
          reader.skipValue();
          ((D) obj).realmSet$checkSum(null);
        }
      } else {
        // Unknown names are skipped, so extra JSON keys are ignored rather than rejected.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs after endObject, so a missing id is detected only once the whole object has
    // been consumed.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // copyToRealm creates a new row and returns the managed copy; this path does not update a row
    // that already holds this id.
    return realm.copyToRealm(obj);
  }

  // Wraps an existing row in a new proxy.
  static PublicKeyDORealmProxy a(BaseRealm realm, Row row) {
    // The context must be set before new PublicKeyDORealmProxy(), and clear must run afterwards, or the next proxy
    // built on this thread would pick up this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PublicKeyDO.class), false, Collections.<String> emptyList());
    // The constructor reads the row from the context, so the returned proxy is bound to row; the
    // false stops construction-time setters from writing into it.
    PublicKeyDORealmProxy obj = new PublicKeyDORealmProxy();
    objectContext.clear();
    return obj;
  }

  // Copies the object into the Realm, or with update set, updates the row that has the same primary key.
  public static PublicKeyDO b(Realm realm, b columnInfo, PublicKeyDO unmanagedObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen proxy bound to a Realm is checked first. One from another thread is rejected;
    // one from the same file path is already in this Realm and is returned as is.
    if (unmanagedObject instanceof RealmObjectProxy && !RealmObject.isFrozen(unmanagedObject)
        && ((RealmObjectProxy) unmanagedObject).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) unmanagedObject).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Path equality counts as the same Realm. A managed object from a different file falls
      // through and is copied like an unmanaged one.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return unmanagedObject;
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects already copied in this operation to their managed proxies, so
    // an object reached twice is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
    if (cachedRealmObject != null) {
      return (PublicKeyDO) cachedRealmObject;
    }

    PublicKeyDO realmObject = null;
    // canUpdate starts as update and turns false when no row holds this id, which sends the object
    // down the create path.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(PublicKeyDO.class);
      long pkColumnIndex = columnInfo.Nd;
      String primaryKeyValue = ((D) unmanagedObject).realmGet$id();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex != -1L) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new PublicKeyDORealmProxy();
          // Caching before the values are written lets later lookups of the same source object
          // reuse this proxy.
          cache.put(unmanagedObject, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    // Example: with update true and a stored "k1" row, an object with id "k1" goes to the
    // row-updating a. With update false, or no "k1" row, it goes to the creating a, which receives
    // the original update flag.
    if (canUpdate) {
      return a(realm, columnInfo, realmObject, unmanagedObject, cache, flags);
    } else {
      return a(realm, columnInfo, unmanagedObject, update, cache, flags);
    }
  }

  // Creates a new row from the object's values.
  public static PublicKeyDO a(Realm realm, b columnInfo, PublicKeyDO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked here too, so a source object already in the cache returns its existing copy
    // whichever path reaches this method.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PublicKeyDO) cachedRealmObject;
    }

    Table table = realm.getTable(PublicKeyDO.class);
    // The builder collects the six values, and createNewObject then makes the row from them.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.Nd, ((D) newObject).realmGet$id());
    builder.addString(columnInfo.Cf, ((D) newObject).realmGet$rid());
    builder.addString(columnInfo.Df, ((D) newObject).realmGet$caPubKeyIndex());
    builder.addString(columnInfo.df, ((D) newObject).realmGet$key());
    builder.addString(columnInfo.Ef, ((D) newObject).realmGet$expOfPubKey());
    builder.addString(columnInfo.Ff, ((D) newObject).realmGet$checkSum());

    // Create the underlying object and cache it.
    PublicKeyDORealmProxy realmObjectCopy = a(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  // Inserts the object; a row with the same primary key already present is an error.
  public static long a(Realm realm, PublicKeyDO object, Map<RealmModel, Long> cache) {
    // A non-frozen proxy from this same Realm file is not copied; its existing object key is
    // returned instead.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(PublicKeyDO.class);
    // The native pointer and the column keys are read once and reused for every write below.
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.getSchema().getColumnInfo(PublicKeyDO.class);
    long pkColumnIndex = columnInfo.Nd;
    String primaryKeyValue = ((D) object).realmGet$id();
    long rowIndex;
    // A null id searches for the row whose id is null, so this path inserts at most one null-id
    // row.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only an id that is not present yet gets a new row; any match goes to
    // throwDuplicatePrimaryKeyException.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the values are written, keyed by the source object, with the new row's key as
    // the value.
    cache.put(object, rowIndex);
    String ridValue = ((D) object).realmGet$rid();
    // Null values are skipped rather than written, and the trailing false marks these as ordinary
    // writes, not defaults.
    if (ridValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Cf, rowIndex, ridValue, false);
    }
    String caPubKeyIndexValue = ((D) object).realmGet$caPubKeyIndex();
    if (caPubKeyIndexValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Df, rowIndex, caPubKeyIndexValue, false);
    }
    String keyValue = ((D) object).realmGet$key();
    if (keyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.df, rowIndex, keyValue, false);
    }
    String expOfPubKeyValue = ((D) object).realmGet$expOfPubKey();
    if (expOfPubKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Ef, rowIndex, expOfPubKeyValue, false);
    }
    String checkSumValue = ((D) object).realmGet$checkSum();
    if (checkSumValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Ff, rowIndex, checkSumValue, false);
    }
    // Returns the key of the created row, the same value the cache now holds.
    return rowIndex;
  }

  // Inserts each object not yet in the cache; a row with the same primary key already present is an error.
  public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table, pointer and column keys are fetched once before the loop and shared by every
    // object.
    Table table = realm.getTable(PublicKeyDO.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.getSchema().getColumnInfo(PublicKeyDO.class);
    long pkColumnIndex = columnInfo.Nd;
    while (objects.hasNext()) {
      PublicKeyDO object = (PublicKeyDO) objects.next();
      // Objects already in the cache were handled earlier in this call or by the caller, so each
      // source object is inserted at most once.
      if (cache.containsKey(object)) {
        continue;
      }
      // A proxy from this same Realm file is recorded with its existing key and not inserted
      // again.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      String primaryKeyValue = ((D) object).realmGet$id();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        // A duplicate id throws partway through, after earlier objects from the iterator have
        // already been inserted.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String ridValue = ((D) object).realmGet$rid();
      // As in the single insert, a null value is not written.
      if (ridValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Cf, rowIndex, ridValue, false);
      }
      String caPubKeyIndexValue = ((D) object).realmGet$caPubKeyIndex();
      if (caPubKeyIndexValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Df, rowIndex, caPubKeyIndexValue, false);
      }
      String keyValue = ((D) object).realmGet$key();
      if (keyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.df, rowIndex, keyValue, false);
      }
      String expOfPubKeyValue = ((D) object).realmGet$expOfPubKey();
      if (expOfPubKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Ef, rowIndex, expOfPubKeyValue, false);
      }
      String checkSumValue = ((D) object).realmGet$checkSum();
      if (checkSumValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Ff, rowIndex, checkSumValue, false);
      }
    }
  }

  // Inserts the object or overwrites the row that has the same primary key, null values included.
  public static long b(Realm realm, PublicKeyDO object, Map<RealmModel, Long> cache) {
    // Same early return as insert: a non-frozen proxy from this Realm file returns its own object
    // key.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(PublicKeyDO.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.getSchema().getColumnInfo(PublicKeyDO.class);
    long pkColumnIndex = columnInfo.Nd;
    String primaryKeyValue = ((D) object).realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Unlike insert, an existing row with this id is reused and overwritten instead of raising an
    // error.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String ridValue = ((D) object).realmGet$rid();
    // Every column is written, with a null value stored as an explicit null, so fields left null
    // on the object clear the matching cells of an existing row. Example: an object with id "k1"
    // and only key set leaves rid, caPubKeyIndex, expOfPubKey and checkSum null in the "k1" row.
    if (ridValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Cf, rowIndex, ridValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Cf, rowIndex, false);
    }
    String caPubKeyIndexValue = ((D) object).realmGet$caPubKeyIndex();
    if (caPubKeyIndexValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Df, rowIndex, caPubKeyIndexValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Df, rowIndex, false);
    }
    String keyValue = ((D) object).realmGet$key();
    if (keyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.df, rowIndex, keyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.df, rowIndex, false);
    }
    String expOfPubKeyValue = ((D) object).realmGet$expOfPubKey();
    if (expOfPubKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Ef, rowIndex, expOfPubKeyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Ef, rowIndex, false);
    }
    String checkSumValue = ((D) object).realmGet$checkSum();
    if (checkSumValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Ff, rowIndex, checkSumValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Ff, rowIndex, false);
    }
    return rowIndex;
  }

  // Inserts each object not yet in the cache or overwrites the row that has the same primary key.
  public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Each object goes through the same steps as the single insertOrUpdate above, plus the cache
    // skip and the same-Realm check of the batch insert.
    Table table = realm.getTable(PublicKeyDO.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.getSchema().getColumnInfo(PublicKeyDO.class);
    long pkColumnIndex = columnInfo.Nd;
    while (objects.hasNext()) {
      PublicKeyDO object = (PublicKeyDO) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      String primaryKeyValue = ((D) object).realmGet$id();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      // There is no duplicate error here: a row that is found is overwritten, so when two objects
      // later in the iterator share an id, the later one's values win.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String ridValue = ((D) object).realmGet$rid();
      if (ridValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Cf, rowIndex, ridValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Cf, rowIndex, false);
      }
      String caPubKeyIndexValue = ((D) object).realmGet$caPubKeyIndex();
      if (caPubKeyIndexValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Df, rowIndex, caPubKeyIndexValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Df, rowIndex, false);
      }
      String keyValue = ((D) object).realmGet$key();
      if (keyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.df, rowIndex, keyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.df, rowIndex, false);
      }
      String expOfPubKeyValue = ((D) object).realmGet$expOfPubKey();
      if (expOfPubKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Ef, rowIndex, expOfPubKeyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Ef, rowIndex, false);
      }
      String checkSumValue = ((D) object).realmGet$checkSum();
      if (checkSumValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Ff, rowIndex, checkSumValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Ff, rowIndex, false);
      }
    }
  }

  // Makes an unmanaged copy of the object.
  public static PublicKeyDO a(PublicKeyDO realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for a null input; all columns are strings, so depth matters
    // here only for the cache entries.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each managed object to its unmanaged copy and to the smallest depth at which
    // it was copied.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PublicKeyDO standaloneObject;
    if (cachedObject == null) {
      standaloneObject = new PublicKeyDO();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (PublicKeyDO)cachedObject.object;
      } else {
        // Example: an object first copied at depth 2 and reached again at depth 1 has its same
        // copy refilled, and minDepth becomes 1. Reached again at depth 3, that copy is returned
        // untouched.
        standaloneObject = (PublicKeyDO)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    ((D) standaloneObject).realmSet$id(((D) realmObject).realmGet$id());
    ((D) standaloneObject).realmSet$rid(((D) realmObject).realmGet$rid());
    ((D) standaloneObject).realmSet$caPubKeyIndex(((D) realmObject).realmGet$caPubKeyIndex());
    ((D) standaloneObject).realmSet$key(((D) realmObject).realmGet$key());
    ((D) standaloneObject).realmSet$expOfPubKey(((D) realmObject).realmGet$expOfPubKey());
    ((D) standaloneObject).realmSet$checkSum(((D) realmObject).realmGet$checkSum());
    // Returns the filled copy, a new PublicKeyDO that is not a proxy and so is not bound to any
    // row.
    return standaloneObject;
  }

  // Writes the new object's values into the existing row of realmObject.
  static PublicKeyDO a(Realm realm, b columnInfo, PublicKeyDO realmObject, PublicKeyDO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The builder holds all six values of newObject, id and nulls included, and
    // updateExistingTopLevelObject writes them onto the existing row with that id.
    Table table = realm.getTable(PublicKeyDO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.Nd, ((D) newObject).realmGet$id());
    builder.addString(columnInfo.Cf, ((D) newObject).realmGet$rid());
    builder.addString(columnInfo.Df, ((D) newObject).realmGet$caPubKeyIndex());
    builder.addString(columnInfo.df, ((D) newObject).realmGet$key());
    builder.addString(columnInfo.Ef, ((D) newObject).realmGet$expOfPubKey());
    builder.addString(columnInfo.Ff, ((D) newObject).realmGet$checkSum());

    builder.updateExistingTopLevelObject();
    // realmObject is returned as given; it already wraps the updated row, so its getters show the
    // new values.
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null if realm$injectObjectContext has not run yet.
    return proxyState;
  }

  @Override
  public String toString() {
    // An invalid object, such as one whose row was deleted or whose Realm was closed, prints fixed
    // text instead of reading its fields.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: PublicKeyDO = proxy[{id:k1},{rid:null},...], with each null cell shown as
    // the word null.
    StringBuilder stringBuilder = new StringBuilder("PublicKeyDO = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rid:");
    stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{caPubKeyIndex:");
    stringBuilder.append(realmGet$caPubKeyIndex() != null ? realmGet$caPubKeyIndex() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expOfPubKey:");
    stringBuilder.append(realmGet$expOfPubKey() != null ? realmGet$expOfPubKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{checkSum:");
    stringBuilder.append(realmGet$checkSum() != null ? realmGet$checkSum() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash combines the Realm file path, the table name and the object key, a subset of what
    // equals compares, so equal proxies hash alike; field values play no part.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its high and low halves. Example: key 5 gives 5,
    // and key 2^32 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only exact PublicKeyDORealmProxy instances can compare equal, so an unmanaged PublicKeyDO
    // never equals a proxy.
    if (o == null || PublicKeyDORealmProxy.class != o.getClass()) return false;

    PublicKeyDORealmProxy aPublicKeyDO = (PublicKeyDORealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aPublicKeyDO.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live proxy of the same row are unequal, as are proxies from different Realm
    // versions.
    if (proxyState.getRealm$realm().isFrozen() != aPublicKeyDO.proxyState.getRealm$realm().isFrozen()) return false;
    if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aPublicKeyDO.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPublicKeyDO.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Once file, frozen state, version and table match, the object key decides; field values are
    // never compared.
    if (proxyState.getRow$realm().getObjectKey() != aPublicKeyDO.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
