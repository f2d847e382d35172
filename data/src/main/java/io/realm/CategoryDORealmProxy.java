/*
 * Maps the CategoryDO model onto a Realm table with a string primary key id, a nullable name and a
 * list of links to InventoryDO rows. Static entry points build managed objects from JSON, copy or
 * update unmanaged objects, insert objects through native table calls, and make detached copies
 * down to a depth limit. Each write path first looks up the row by id, then reuses it, overwrites
 * it, creates a new one or rejects the duplicate. A proxy wraps one row and gets its state from a
 * per-thread object context, so callers set that context just before the constructor and clear it
 * afterwards. The maps passed through the copy and insert calls record every object already
 * handled, so an object reached twice through links maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obrelia.clovergo.data.dbmodel.CategoryDO;
import com.obrelia.clovergo.data.dbmodel.InventoryDO;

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

public class CategoryDORealmProxy extends CategoryDO
  implements RealmObjectProxy, CategoryDORealmProxyInterface
{
  /**
   * Built once when the class loads, by ra; ma hands out this same instance every time.
   */
  private static final OsObjectSchemaInfo od = ra();
  /**
   * Column keys for this proxy's table, taken from the thread's object context in
   * realm$injectObjectContext.
   */
  private a columnInfo;
  private ProxyState<CategoryDO> proxyState;
  /**
   * Cached wrapper around the row's inventories link list, created on the first read by
   * realmGet$inventories and reused after that.
   */
  private RealmList<InventoryDO> ud;

  /**
   * proxyState must already have been assigned by realm$injectObjectContext from the thread's
   * object context before this line runs; otherwise it throws NullPointerException. Marking
   * construction finished moves the setters out of construction mode, so realmSet$id then throws
   * and the other setters write directly to the row.
   */
  CategoryDORealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  // Schema expected for the CategoryDO table.
  private static OsObjectSchemaInfo ra()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CategoryDO", false, 3, 0);
    // id is declared as the primary key and is not required, which is why lookups elsewhere handle
    // a null id with findFirstNull.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    // inventories holds links to the InventoryDO table, so that table must exist in the same
    // schema.
    builder.addPersistedLinkProperty("inventories", RealmFieldType.LIST, "InventoryDO");
    return builder.build();
  }

  public static OsObjectSchemaInfo ma()
  {
    return od;
  }

  /**
   * Resolves this class's column keys in the given schema; see the nested class a.
   */
  public static a a(OsSchemaInfo paramOsSchemaInfo)
  {
    return new a(paramOsSchemaInfo);
  }

  /**
   * Same table name as the one used in ra, in class a and in class b.
   */
  public static String na()
  {
    return "CategoryDO";
  }

  // Creates a managed object from a JSON object, reusing the row with the same primary key when updating.
  public static CategoryDO a(Realm paramRealm, JSONObject paramJSONObject, boolean update)
    throws JSONException
  {
    // Lists the fields that the JSON supplies as lists. The list is handed to
    // createObjectInternal, and realmSet$inventories returns early during construction when its
    // excluded fields contain inventories, so the list is filled below instead.
    List<String> localArrayList = new ArrayList<String>(1);
    CategoryDORealmProxy proxy = null;
    // With update, a row that already has the same id is wrapped and overwritten field by field
    // instead of a new row being created.
    if (update)
    {
      Table localTable = paramRealm.getTable(CategoryDO.class);
      long idColumn = ((a)paramRealm.getSchema().getColumnInfo(CategoryDO.class)).Nd;
      long l;
      // A JSON null id matches the row whose id is null.
      if (paramJSONObject.isNull("id"))
        l = localTable.findFirstNull(idColumn);
      else
        l = localTable.findFirstString(idColumn, paramJSONObject.getString("id"));
      // -1 means no row has this id; proxy then stays null and a new object is created below.
      if (l != -1L)
      {
        // The constructor reads this thread-local context, so the context is set just around the
        // constructor call and cleared in finally even if construction throws.
        BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        try
        {
          localRealmObjectContext.set(paramRealm, localTable.getUncheckedRow(l), paramRealm.getSchema().getColumnInfo(CategoryDO.class), false, Collections.<String>emptyList());
          proxy = new CategoryDORealmProxy();
        }
        finally
        {
          localRealmObjectContext.clear();
        }
      }
    }
    // Reached without update, or with update when no row matched.
    if (proxy == null)
    {
      if (paramJSONObject.has("inventories"))
        localArrayList.add("inventories");
      // A missing id key is rejected, while an explicit null id creates an object keyed null.
      // Example: {"name":"x"} throws IllegalArgumentException, and {"id":null} creates a row whose
      // id is null.
      if (paramJSONObject.has("id"))
        if (paramJSONObject.isNull("id"))
          proxy = (CategoryDORealmProxy)paramRealm.createObjectInternal(CategoryDO.class, null, true, localArrayList);
        else
          proxy = (CategoryDORealmProxy)paramRealm.createObjectInternal(CategoryDO.class, paramJSONObject.getString("id"), true, localArrayList);
      else
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Absent keys leave a field untouched, so an update changes only the fields present in the
    // JSON.
    if (paramJSONObject.has("name"))
      if (paramJSONObject.isNull("name"))
        ((j)proxy).realmSet$name(null);
      else
        ((j)proxy).realmSet$name(paramJSONObject.getString("name"));
    // inventories follows the same rule: an absent key keeps the list, a JSON null passes null,
    // and an array replaces the contents.
    if (paramJSONObject.has("inventories"))
      if (paramJSONObject.isNull("inventories"))
      {
        ((j)proxy).realmSet$inventories(null);
      }
      else
      {
        ((j)proxy).realmGet$inventories().clear();
        // The list was emptied just above, so the array's elements replace the old links in array
        // order.
        JSONArray localJSONArray = paramJSONObject.getJSONArray("inventories");
        for (int index = 0; index < localJSONArray.length(); index++)
        {
          // Each array element is handed to s.a with the same update flag, and whatever it returns
          // is appended to the list.
          InventoryDO localInventoryDO = s.a(paramRealm, localJSONArray.getJSONObject(index), update);
          ((j)proxy).realmGet$inventories().add(localInventoryDO);
        }
      }
    return proxy;
  }

  // Reads an unmanaged object from a JSON stream and copies it into the Realm.
  @TargetApi(11)
  public static CategoryDO a(Realm paramRealm, JsonReader paramJsonReader)
    throws IOException
  {
    // Records whether an id key appeared at all, because a JSON null id still counts as present.
    boolean hasPrimaryKey = false;
    // The object is built unmanaged and reaches the Realm only through copyToRealm at the end.
    CategoryDO localCategoryDO = new CategoryDO();
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      String str = paramJsonReader.nextName();
      if (str.equals("id"))
      {
        // nextString would fail on a null token, so a null is consumed with skipValue and stored
        // as null.
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          ((j)localCategoryDO).realmSet$id(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          ((j)localCategoryDO).realmSet$id(null);
        }
        hasPrimaryKey = true;
      }
      else if (str.equals("name"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          ((j)localCategoryDO).realmSet$name(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          ((j)localCategoryDO).realmSet$name(null);
        }
      }
      else if (str.equals("inventories"))
      {
        // A null clears the field; otherwise a new unmanaged list is filled from the array in
        // order.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((j)localCategoryDO).realmSet$inventories(null);
        }
        else
        {
          ((j)localCategoryDO).realmSet$inventories(new RealmList<InventoryDO>());
          paramJsonReader.beginArray();
          while (paramJsonReader.hasNext())
          {
            InventoryDO localInventoryDO = s.a(paramRealm, paramJsonReader);
            ((j)localCategoryDO).realmGet$inventories().add(localInventoryDO);
          }
          paramJsonReader.endArray();
        }
      }
      else
      {
        // Unknown keys are skipped, so extra JSON fields do not stop parsing.
        paramJsonReader.skipValue();
      }
    }
    paramJsonReader.endObject();
    // The whole object is read before this check. Example: {"name":"a"} without an id ends in
    // IllegalArgumentException instead of a copy.
    if (hasPrimaryKey)
      return (CategoryDO)paramRealm.copyToRealm(localCategoryDO, new ImportFlag[0]);
    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
  }

  // Wraps an existing row in a new proxy.
  static CategoryDORealmProxy a(BaseRealm paramBaseRealm, Row paramRow)
  {
    // Sets this thread's object context so that the constructor's injection picks up this row,
    // with acceptDefaultValue false and no excluded fields. The context is cleared right after, so
    // later constructions do not reuse it.
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    localRealmObjectContext.set(paramBaseRealm, paramRow, paramBaseRealm.getSchema().getColumnInfo(CategoryDO.class), false, Collections.<String>emptyList());
    CategoryDORealmProxy proxy = new CategoryDORealmProxy();
    localRealmObjectContext.clear();
    return proxy;
  }

  // Copies the object into the Realm, or updates the existing row with the same primary key.
  public static CategoryDO b(Realm paramRealm, a paramCategoryDOColumnInfo, CategoryDO paramCategoryDO, boolean update, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Live proxies are checked first: one from a Realm on another thread is rejected, and one from
    // a Realm with the same path is already stored there and is returned unchanged. Frozen objects
    // skip this check and are copied.
    if ((paramCategoryDO instanceof RealmObjectProxy) && (!RealmObject.isFrozen(paramCategoryDO)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramCategoryDO;
      if (localRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm localBaseRealm = localRealmObjectProxy.realmGet$proxyState().getRealm$realm();
        if (localBaseRealm.threadId != paramRealm.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        if (localBaseRealm.getPath().equals(paramRealm.getPath()))
          return paramCategoryDO;
      }
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // Returns the result already produced for this object in the current operation, so an object
    // reached twice through links maps to one row.
    RealmObjectProxy cachedProxy = paramMap.get(paramCategoryDO);
    if (cachedProxy != null)
      return (CategoryDO)cachedProxy;
    CategoryDORealmProxy proxy = null;
    // canUpdate starts as update and drops to false when no row has this id, which sends the
    // object to plain creation.
    boolean canUpdate = update;
    if (canUpdate)
    {
      Table localTable = paramRealm.getTable(CategoryDO.class);
      long idColumn = paramCategoryDOColumnInfo.Nd;
      String str = ((j)paramCategoryDO).realmGet$id();
      long l;
      if (str == null)
        l = localTable.findFirstNull(idColumn);
      else
        l = localTable.findFirstString(idColumn, str);
      if (l == -1L)
      {
        canUpdate = false;
      }
      else
      {
        try
        {
          localRealmObjectContext.set(paramRealm, localTable.getUncheckedRow(l), paramCategoryDOColumnInfo, false, Collections.<String>emptyList());
          proxy = new CategoryDORealmProxy();
          // The proxy is recorded in the map before any fields are written, so later references to
          // this object in the same operation resolve to it.
          paramMap.put(paramCategoryDO, proxy);
        }
        finally
        {
          localRealmObjectContext.clear();
        }
      }
    }
    // Either overwrites the found row or creates a new one; update is passed on so that linked
    // InventoryDO objects are handled the same way.
    if (canUpdate)
      return a(paramRealm, paramCategoryDOColumnInfo, proxy, paramCategoryDO, paramMap, paramSet);
    return a(paramRealm, paramCategoryDOColumnInfo, paramCategoryDO, update, paramMap, paramSet);
  }

  // Creates a new row holding a copy of the object.
  public static CategoryDO a(Realm paramRealm, a paramCategoryDOColumnInfo, CategoryDO paramCategoryDO, boolean update, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Same cache check as in b, because this method can also be called directly.
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramCategoryDO);
    if (localRealmObjectProxy != null)
      return (CategoryDO)localRealmObjectProxy;
    Table localTable = paramRealm.getTable(CategoryDO.class);
    // id and name go through the builder, and createNewObject creates the row with these values at
    // once; the list is filled afterwards through the proxy, once the row exists to link from.
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
    localOsObjectBuilder.addString(paramCategoryDOColumnInfo.Nd, ((j)paramCategoryDO).realmGet$id());
    localOsObjectBuilder.addString(paramCategoryDOColumnInfo.Ud, ((j)paramCategoryDO).realmGet$name());
    CategoryDORealmProxy proxy = a(paramRealm, localOsObjectBuilder.createNewObject());
    // Registered before the list is copied, so any later lookup of this object in the same
    // operation, including one reached through its own inventories, finds this proxy.
    paramMap.put(paramCategoryDO, proxy);
    RealmList<InventoryDO> localRealmList = ((j)paramCategoryDO).realmGet$inventories();
    if (localRealmList != null)
    {
      RealmList<InventoryDO> proxyList = proxy.realmGet$inventories();
      proxyList.clear();
      // Source order is kept. An item already copied in this operation reuses its proxy from the
      // map; otherwise it is passed to s.b with InventoryDO's column info and the same map.
      for (int index = 0; index < localRealmList.size(); index++)
      {
        InventoryDO inventoryItem = localRealmList.get(index);
        InventoryDO localInventoryDO = (InventoryDO)paramMap.get(inventoryItem);
        if (localInventoryDO != null)
        {
          proxyList.add(localInventoryDO);
        }
        else
        {
          s.b localInventoryDOColumnInfo = (s.b)paramRealm.getSchema().getColumnInfo(InventoryDO.class);
          proxyList.add(s.b(paramRealm, localInventoryDOColumnInfo, inventoryItem, update, paramMap, paramSet));
        }
      }
    }
    return proxy;
  }

  // Inserts the object; an existing row with the same primary key is an error.
  public static long a(Realm paramRealm, CategoryDO paramCategoryDO, Map<RealmModel, Long> paramMap)
  {
    // An object already managed by a Realm at the same path is not inserted again; its existing
    // object key is returned.
    if ((paramCategoryDO instanceof RealmObjectProxy) && (!RealmObject.isFrozen(paramCategoryDO)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramCategoryDO;
      if ((localRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (localRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        return localRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table localTable = paramRealm.getTable(CategoryDO.class);
    long nativePtr = localTable.getNativePtr();
    a localCategoryDOColumnInfo = (a)paramRealm.getSchema().getColumnInfo(CategoryDO.class);
    long idColumn = localCategoryDOColumnInfo.Nd;
    String str = ((j)paramCategoryDO).realmGet$id();
    long l;
    if (str == null)
      l = Table.nativeFindFirstNull(nativePtr, idColumn);
    else
      l = Table.nativeFindFirstString(nativePtr, idColumn, str);
    // Insert refuses ids that are already present: a second object with id "x" ends in
    // throwDuplicatePrimaryKeyException.
    if (l == -1L)
      l = OsObject.createRowWithPrimaryKey(localTable, idColumn, str);
    else
      Table.throwDuplicatePrimaryKeyException(str);
    // The key is recorded before the links are written, so repeated references within the same
    // insert reuse this row.
    paramMap.put(paramCategoryDO, Long.valueOf(l));
    str = ((j)paramCategoryDO).realmGet$name();
    // A null name is not written, so the new row keeps its default value.
    if (str != null)
      Table.nativeSetString(nativePtr, localCategoryDOColumnInfo.Ud, l, str, false);
    RealmList<InventoryDO> localRealmList = ((j)paramCategoryDO).realmGet$inventories();
    if (localRealmList != null)
    {
      // Links are appended to the new row's list. An item already in the map reuses its key; any
      // other item goes through s.a with the same map.
      OsList localOsList = new OsList(localTable.getUncheckedRow(l), localCategoryDOColumnInfo.Ce);
      Iterator<InventoryDO> inventoryIterator = localRealmList.iterator();
      while (inventoryIterator.hasNext())
      {
        InventoryDO localInventoryDO = inventoryIterator.next();
        Long localLong = paramMap.get(localInventoryDO);
        if (localLong == null)
          localLong = Long.valueOf(s.a(paramRealm, localInventoryDO, paramMap));
        localOsList.addRow(localLong.longValue());
      }
    }
    return l;
  }

  /**
   * Bulk form of the single insert: the table, native pointer and column keys are looked up once,
   * and each object from the iterator then goes through the same steps, sharing one map.
   */
  public static void a(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.getTable(CategoryDO.class);
    long nativePtr = localTable.getNativePtr();
    a localCategoryDOColumnInfo = (a)paramRealm.getSchema().getColumnInfo(CategoryDO.class);
    long idColumn = localCategoryDOColumnInfo.Nd;
    while (paramIterator.hasNext())
    {
      CategoryDO localCategoryDO = (CategoryDO)paramIterator.next();
      // Objects already in the map were handled earlier in this call, possibly through another
      // object's links, and are skipped.
      if (paramMap.containsKey(localCategoryDO))
        continue;
      if ((localCategoryDO instanceof RealmObjectProxy) && (!RealmObject.isFrozen(localCategoryDO)))
      {
        RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)localCategoryDO;
        if ((localRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (localRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        {
          // An object already stored in this Realm only has its key recorded.
          paramMap.put(localCategoryDO, Long.valueOf(localRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
          continue;
        }
      }
      String str = ((j)localCategoryDO).realmGet$id();
      long l;
      if (str == null)
        l = Table.nativeFindFirstNull(nativePtr, idColumn);
      else
        l = Table.nativeFindFirstString(nativePtr, idColumn, str);
      if (l == -1L)
        l = OsObject.createRowWithPrimaryKey(localTable, idColumn, str);
      else
        Table.throwDuplicatePrimaryKeyException(str);
      paramMap.put(localCategoryDO, Long.valueOf(l));
      str = ((j)localCategoryDO).realmGet$name();
      if (str != null)
        Table.nativeSetString(nativePtr, localCategoryDOColumnInfo.Ud, l, str, false);
      RealmList<InventoryDO> localRealmList = ((j)localCategoryDO).realmGet$inventories();
      if (localRealmList != null)
      {
        OsList localOsList = new OsList(localTable.getUncheckedRow(l), localCategoryDOColumnInfo.Ce);
        Iterator<InventoryDO> inventoryIterator = localRealmList.iterator();
        while (inventoryIterator.hasNext())
        {
          InventoryDO localInventoryDO = inventoryIterator.next();
          Long localLong = paramMap.get(localInventoryDO);
          if (localLong == null)
            localLong = Long.valueOf(s.a(paramRealm, localInventoryDO, paramMap));
          localOsList.addRow(localLong.longValue());
        }
      }
    }
  }

  // Inserts the object or overwrites the row with the same primary key.
  public static long b(Realm paramRealm, CategoryDO paramCategoryDO, Map<RealmModel, Long> paramMap)
  {
    // Insert-or-update: the same early return applies to objects already stored, but a row found
    // by id is reused and overwritten instead of raising an error.
    if ((paramCategoryDO instanceof RealmObjectProxy) && (!RealmObject.isFrozen(paramCategoryDO)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramCategoryDO;
      if ((localRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (localRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        return localRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table localTable = paramRealm.getTable(CategoryDO.class);
    long nativePtr = localTable.getNativePtr();
    a localCategoryDOColumnInfo = (a)paramRealm.getSchema().getColumnInfo(CategoryDO.class);
    long idColumn = localCategoryDOColumnInfo.Nd;
    String str = ((j)paramCategoryDO).realmGet$id();
    long l;
    if (str == null)
      l = Table.nativeFindFirstNull(nativePtr, idColumn);
    else
      l = Table.nativeFindFirstString(nativePtr, idColumn, str);
    // When a row with this id exists, its key is kept and all of its fields are overwritten.
    if (l == -1L)
      l = OsObject.createRowWithPrimaryKey(localTable, idColumn, str);
    paramMap.put(paramCategoryDO, Long.valueOf(l));
    str = ((j)paramCategoryDO).realmGet$name();
    // Null is written explicitly here so that an update clears an old name.
    if (str != null)
      Table.nativeSetString(nativePtr, localCategoryDOColumnInfo.Ud, l, str, false);
    else
      Table.nativeSetNull(nativePtr, localCategoryDOColumnInfo.Ud, l, false);
    OsList localOsList = new OsList(localTable.getUncheckedRow(l), localCategoryDOColumnInfo.Ce);
    RealmList<InventoryDO> localRealmList = ((j)paramCategoryDO).realmGet$inventories();
    // Equal sizes overwrite the links in place by index; otherwise the list is emptied and
    // rebuilt. Example: a row with 3 links and a source list of 3 gets setRow at 0, 1 and 2, while
    // a source list of 2 empties the list and adds 2. A null source clears every link.
    if ((localRealmList != null) && (localRealmList.size() == localOsList.size()))
    {
      int size = localRealmList.size();
      for (int index = 0; index < size; index++)
      {
        InventoryDO localInventoryDO = localRealmList.get(index);
        Long localLong = paramMap.get(localInventoryDO);
        if (localLong == null)
          localLong = Long.valueOf(s.b(paramRealm, localInventoryDO, paramMap));
        localOsList.setRow(index, localLong.longValue());
      }
    }
    else
    {
      localOsList.removeAll();
      if (localRealmList != null)
      {
        Iterator<InventoryDO> inventoryIterator = localRealmList.iterator();
        while (inventoryIterator.hasNext())
        {
          InventoryDO localInventoryDO = inventoryIterator.next();
          Long localLong = paramMap.get(localInventoryDO);
          if (localLong == null)
            localLong = Long.valueOf(s.b(paramRealm, localInventoryDO, paramMap));
          localOsList.addRow(localLong.longValue());
        }
      }
    }
    return l;
  }

  /**
   * Bulk form of insert-or-update: for each object from the iterator it follows the same steps as
   * b above, and the map is shared across the whole iteration.
   */
  public static void b(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.getTable(CategoryDO.class);
    long nativePtr = localTable.getNativePtr();
    a localCategoryDOColumnInfo = (a)paramRealm.getSchema().getColumnInfo(CategoryDO.class);
    long idColumn = localCategoryDOColumnInfo.Nd;
    while (paramIterator.hasNext())
    {
      CategoryDO localCategoryDO = (CategoryDO)paramIterator.next();
      // Skips objects already handled in this call, including those reached through earlier
      // objects' links.
      if (paramMap.containsKey(localCategoryDO))
        continue;
      if ((localCategoryDO instanceof RealmObjectProxy) && (!RealmObject.isFrozen(localCategoryDO)))
      {
        RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)localCategoryDO;
        if ((localRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (localRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        {
          paramMap.put(localCategoryDO, Long.valueOf(localRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
          continue;
        }
      }
      String str = ((j)localCategoryDO).realmGet$id();
      long l;
      if (str == null)
        l = Table.nativeFindFirstNull(nativePtr, idColumn);
      else
        l = Table.nativeFindFirstString(nativePtr, idColumn, str);
      if (l == -1L)
        l = OsObject.createRowWithPrimaryKey(localTable, idColumn, str);
      paramMap.put(localCategoryDO, Long.valueOf(l));
      str = ((j)localCategoryDO).realmGet$name();
      if (str != null)
        Table.nativeSetString(nativePtr, localCategoryDOColumnInfo.Ud, l, str, false);
      else
        Table.nativeSetNull(nativePtr, localCategoryDOColumnInfo.Ud, l, false);
      OsList localOsList = new OsList(localTable.getUncheckedRow(l), localCategoryDOColumnInfo.Ce);
      RealmList<InventoryDO> localRealmList = ((j)localCategoryDO).realmGet$inventories();
      if ((localRealmList != null) && (localRealmList.size() == localOsList.size()))
      {
        int size = localRealmList.size();
        for (int index = 0; index < size; index++)
        {
          InventoryDO localInventoryDO = localRealmList.get(index);
          Long localLong = paramMap.get(localInventoryDO);
          if (localLong == null)
            localLong = Long.valueOf(s.b(paramRealm, localInventoryDO, paramMap));
          localOsList.setRow(index, localLong.longValue());
        }
      }
      else
      {
        localOsList.removeAll();
        if (localRealmList != null)
        {
          Iterator<InventoryDO> inventoryIterator = localRealmList.iterator();
          while (inventoryIterator.hasNext())
          {
            InventoryDO localInventoryDO = inventoryIterator.next();
            Long localLong = paramMap.get(localInventoryDO);
            if (localLong == null)
              localLong = Long.valueOf(s.b(paramRealm, localInventoryDO, paramMap));
            localOsList.addRow(localLong.longValue());
          }
        }
      }
    }
  }

  // Builds an unmanaged copy down to maxDepth levels of linked objects.
  public static CategoryDO a(CategoryDO paramCategoryDO, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    // Returns null past maxDepth or for a null source.
    if ((currentDepth <= maxDepth) && (paramCategoryDO != null))
    {
      // For each source object the map holds its copy and the smallest depth at which it was
      // copied.
      RealmObjectProxy.CacheData<RealmModel> cachedData = paramMap.get(paramCategoryDO);
      CategoryDO unmanagedCopy;
      if (cachedData == null)
      {
        unmanagedCopy = new CategoryDO();
        paramMap.put(paramCategoryDO, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
      }
      else
      {
        // A copy made at the same or a shallower depth already reaches at least as far, so it is
        // reused. When an object is met again at a shallower depth, its copy is refilled to reach
        // further. Example: an object first copied at depth 2 of max 2 has null inventories; met
        // again at depth 1, minDepth becomes 1 and its list is filled.
        if (currentDepth >= cachedData.minDepth)
          return (CategoryDO)cachedData.object;
        unmanagedCopy = (CategoryDO)cachedData.object;
        cachedData.minDepth = currentDepth;
      }
      ((j)unmanagedCopy).realmSet$id(((j)paramCategoryDO).realmGet$id());
      ((j)unmanagedCopy).realmSet$name(((j)paramCategoryDO).realmGet$name());
      // At maxDepth the links are not followed and the list is left null.
      if (currentDepth == maxDepth)
      {
        ((j)unmanagedCopy).realmSet$inventories(null);
      }
      else
      {
        RealmList<InventoryDO> managedList = ((j)paramCategoryDO).realmGet$inventories();
        RealmList<InventoryDO> unmanagedList = new RealmList<InventoryDO>();
        ((j)unmanagedCopy).realmSet$inventories(unmanagedList);
        // Items are copied one level deeper through s.a with the same map, in list order.
        int nextDepth = currentDepth + 1;
        int size = managedList.size();
        for (int index = 0; index < size; index++)
          unmanagedList.add(s.a(managedList.get(index), nextDepth, maxDepth, paramMap));
      }
      return unmanagedCopy;
    }
    return null;
  }

  // Overwrites the existing row behind paramCategoryDO1 with the values of paramCategoryDO2.
  static CategoryDO a(Realm paramRealm, a paramCategoryDOColumnInfo, CategoryDO paramCategoryDO1, CategoryDO paramCategoryDO2, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Builds the complete new state of the row in a builder, including the id, and then writes it
    // over the existing row in one step with updateExistingTopLevelObject.
    Table localTable = paramRealm.getTable(CategoryDO.class);
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
    localOsObjectBuilder.addString(paramCategoryDOColumnInfo.Nd, ((j)paramCategoryDO2).realmGet$id());
    localOsObjectBuilder.addString(paramCategoryDOColumnInfo.Ud, ((j)paramCategoryDO2).realmGet$name());
    RealmList<InventoryDO> localRealmList = ((j)paramCategoryDO2).realmGet$inventories();
    if (localRealmList != null)
    {
      RealmList<InventoryDO> managedList = new RealmList<InventoryDO>();
      for (int index = 0; index < localRealmList.size(); index++)
      {
        InventoryDO inventoryItem = localRealmList.get(index);
        // Items already handled in this operation reuse their proxy; the others go through s.b
        // with update forced to true and the same map.
        InventoryDO localInventoryDO = (InventoryDO)paramMap.get(inventoryItem);
        if (localInventoryDO != null)
        {
          managedList.add(localInventoryDO);
        }
        else
        {
          s.b localInventoryDOColumnInfo = (s.b)paramRealm.getSchema().getColumnInfo(InventoryDO.class);
          managedList.add(s.b(paramRealm, localInventoryDOColumnInfo, inventoryItem, true, paramMap, paramSet));
        }
      }
      localOsObjectBuilder.addObjectList(paramCategoryDOColumnInfo.Ce, managedList);
    }
    else
    {
      // A null source list is written as an empty list, so the row's links are cleared.
      localOsObjectBuilder.addObjectList(paramCategoryDOColumnInfo.Ce, new RealmList<InventoryDO>());
    }
    localOsObjectBuilder.updateExistingTopLevelObject();
    // The same proxy is returned, and its getters now read the overwritten row.
    return paramCategoryDO1;
  }

  @Override
  public void realm$injectObjectContext()
  {
    // Runs only once per proxy; a second call leaves the state alone. It copies the realm, row,
    // acceptDefaultValue and excluded fields from this thread's object context, which the factory
    // methods set just before constructing.
    if (this.proxyState != null)
      return;
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    this.columnInfo = ((a)localRealmObjectContext.getColumnInfo());
    this.proxyState = new ProxyState<CategoryDO>(this);
    this.proxyState.setRealm$realm(localRealmObjectContext.getRealm());
    this.proxyState.setRow$realm(localRealmObjectContext.getRow());
    this.proxyState.setAcceptDefaultValue$realm(localRealmObjectContext.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(localRealmObjectContext.getExcludeFields());
  }

  @Override
  public String realmGet$id()
  {
    // Every getter calls checkIfValid on the Realm before it touches the row, so reads fail early
    // when the Realm cannot be used.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.Nd);
  }

  @Override
  public void realmSet$id(String value)
  {
    // During construction the value is ignored because the row already received its key when it
    // was created. Afterwards any call, even one with the same value, throws RealmException.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$name()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.Ud);
  }

  @Override
  public void realmSet$name(String value)
  {
    // During construction the value is written only when acceptDefaultValue is set, through the
    // table-level setter. Outside construction a null clears the column.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row localRow = this.proxyState.getRow$realm();
      if (value == null)
        localRow.getTable().setNull(this.columnInfo.Ud, localRow.getObjectKey(), true);
      else
        localRow.getTable().setString(this.columnInfo.Ud, localRow.getObjectKey(), value, true);
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null)
      {
        this.proxyState.getRow$realm().setNull(this.columnInfo.Ud);
        return;
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.Ud, value);
    }
  }

  @Override
  public RealmList<InventoryDO> realmGet$inventories()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // The list wrapper is built once over the row's link list and cached in ud, so later calls
    // return the same RealmList.
    if (this.ud != null)
      return this.ud;
    OsList localOsList = this.proxyState.getRow$realm().getModelList(this.columnInfo.Ce);
    BaseRealm localBaseRealm = this.proxyState.getRealm$realm();
    this.ud = new RealmList<InventoryDO>(InventoryDO.class, localOsList, localBaseRealm);
    return this.ud;
  }

  @Override
  public void realmSet$inventories(RealmList<InventoryDO> paramRealmList)
  {
    RealmList<InventoryDO> managedList = paramRealmList;
    // During construction the call is skipped unless acceptDefaultValue is on and inventories is
    // not excluded.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      if (this.proxyState.getExcludeFields$realm().contains("inventories"))
        return;
      // Unmanaged items have to be copied into the Realm before they can be linked.
      if ((paramRealmList != null) && (!paramRealmList.isManaged()))
      {
        Realm localRealm = (Realm)this.proxyState.getRealm$realm();
        managedList = new RealmList<InventoryDO>();
        // Null entries and items that are already managed pass through unchanged; each unmanaged
        // item is copied in with copyToRealm.
        for (InventoryDO localInventoryDO : paramRealmList)
        {
          if ((localInventoryDO == null) || (RealmObject.isManaged(localInventoryDO)))
            managedList.add(localInventoryDO);
          else
            managedList.add(localRealm.copyToRealm(localInventoryDO, new ImportFlag[0]));
        }
      }
    }
    this.proxyState.getRealm$realm().checkIfValid();
    OsList localOsList = this.proxyState.getRow$realm().getModelList(this.columnInfo.Ce);
    // Same rule as insert-or-update: equal sizes overwrite the links by index; otherwise the list
    // is emptied and refilled, and a null list leaves it empty. checkValidObject runs on every
    // item before its object key is read.
    if ((managedList != null) && (managedList.size() == localOsList.size()))
    {
      int size = managedList.size();
      for (int index = 0; index < size; index++)
      {
        RealmModel localRealmModel = managedList.get(index);
        this.proxyState.checkValidObject(localRealmModel);
        localOsList.setRow(index, ((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
    else
    {
      localOsList.removeAll();
      if (managedList == null)
        return;
      int size = managedList.size();
      for (int index = 0; index < size; index++)
      {
        RealmModel localRealmModel = managedList.get(index);
        this.proxyState.checkValidObject(localRealmModel);
        localOsList.addRow(((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public String toString()
  {
    // An invalid or deleted object prints "Invalid object" instead of reading the row.
    if (!RealmObject.isValid(this))
      return "Invalid object";
    StringBuilder localStringBuilder = new StringBuilder("CategoryDO = proxy[");
    localStringBuilder.append("{id:");
    String str;
    if (realmGet$id() != null)
      str = realmGet$id();
    else
      str = "null";
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{name:");
    if (realmGet$name() != null)
      str = realmGet$name();
    else
      str = "null";
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{inventories:");
    // Only the size of the list is printed, for example CategoryDO =
    // proxy[{id:c1},{name:Food},{inventories:RealmList<InventoryDO>[2]}].
    localStringBuilder.append("RealmList<InventoryDO>[").append(realmGet$inventories().size()).append("]");
    localStringBuilder.append("}");
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return this.proxyState;
  }

  @Override
  public int hashCode()
  {
    String realmPath = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long objectKey = this.proxyState.getRow$realm().getObjectKey();
    // Combines the Realm path, the table name and the object key, all of which equals also
    // compares, so equal proxies hash alike. The key's two 32-bit halves are XORed into one int.
    int result = 17;
    int pathHash;
    if (realmPath != null)
      pathHash = realmPath.hashCode();
    else
      pathHash = 0;
    result = 31 * result + pathHash;
    int nameHash;
    if (tableName != null)
      nameHash = tableName.hashCode();
    else
      nameHash = 0;
    result = 31 * result + nameHash;
    return 31 * result + (int)(objectKey ^ objectKey >>> 32);
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (paramObject == null)
      return false;
    // The exact class check means a plain CategoryDO never equals a proxy.
    if (CategoryDORealmProxy.class != paramObject.getClass())
      return false;
    CategoryDORealmProxy otherProxy = (CategoryDORealmProxy)paramObject;
    BaseRealm localBaseRealm = this.proxyState.getRealm$realm();
    BaseRealm otherBaseRealm = otherProxy.proxyState.getRealm$realm();
    String path = localBaseRealm.getPath();
    String otherPath = otherBaseRealm.getPath();
    if (path != null)
    {
      if (!path.equals(otherPath))
        return false;
    }
    else if (otherPath != null)
    {
      return false;
    }
    // Proxies of the same row are unequal if only one is frozen or if they sit at different Realm
    // versions.
    if (localBaseRealm.isFrozen() != otherBaseRealm.isFrozen())
      return false;
    if (!localBaseRealm.sharedRealm.getVersionID().equals(otherBaseRealm.sharedRealm.getVersionID()))
      return false;
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
    if (tableName != null)
    {
      if (!tableName.equals(otherTableName))
        return false;
    }
    else if (otherTableName != null)
    {
      return false;
    }
    if (this.proxyState.getRow$realm().getObjectKey() != otherProxy.proxyState.getRow$realm().getObjectKey())
      return false;
    return true;
  }

  /**
   * Holds the class name used as the table name, the same value that na returns.
   */
  public static final class b
  {
    public static final String Md = "CategoryDO";
  }

  // Column keys of the CategoryDO table: Nd = id, Ud = name, Ce = inventories.
  static final class a extends ColumnInfo
  {
    long Nd;
    long Ud;
    long Ce;

    /**
     * Resolves each key by property name from the schema's CategoryDO entry.
     */
    a(OsSchemaInfo paramOsSchemaInfo)
    {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("CategoryDO");
      this.Nd = addColumnDetails("id", "id", objectSchemaInfo);
      this.Ud = addColumnDetails("name", "name", objectSchemaInfo);
      this.Ce = addColumnDetails("inventories", "inventories", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the copy call inside it then transfers the three
     * keys.
     */
    a(ColumnInfo paramColumnInfo, boolean mutable)
    {
      super(paramColumnInfo, mutable);
      copy(paramColumnInfo, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      return new a(this, mutable);
    }

    /**
     * All three keys must be copied here; a key left out of this method would stay 0 in copies.
     */
    @Override
    protected final void copy(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      a source = (a)paramColumnInfo1;
      a target = (a)paramColumnInfo2;
      target.Nd = source.Nd;
      target.Ud = source.Ud;
      target.Ce = source.Ce;
    }
  }
}
