/*
 * Keeps app state objects in an in-memory map by string key and mirrors that map to Realm as
 * AppStateDO rows holding Java-serialized bytes. persistCache writes every map entry in one
 * transaction, restoreCache reads all rows back into the map, updateCache deletes rows whose keys
 * have left the map, and clearPersistedCache deletes all rows. Each Realm method opens its own
 * Realm from the injected configuration and closes it in finally.
 */
package com.obrelia.clovergo.data.utils;

import com.obrelia.clovergo.data.dbmodel.AppStateDO;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PersistentCache {

    /**
     * Lives only in memory: nothing is stored until persistCache runs, and a new instance starts
     * empty until restoreCache.
     */
    private Map<String, Object> cache;
    // key is unique identifier for objects stored in cache
    private RealmConfiguration realmConfiguration;

    @Inject
    public PersistentCache(RealmConfiguration realmConfiguration){
        this.realmConfiguration = realmConfiguration;
        cache = new HashMap<String, Object>();
    }

    public void storeInCache(String key, Object cacheObj){
        cache.put(key, cacheObj);
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller's
     * assignment. A missing key returns null.
     */
    public <T> T retrieveFromCache(String key){
        return (T) cache.get(key);
    }

    public void evictFromCache(String key){
        cache.remove(key);
    }

    /**
     * Every value must be Serializable. If any write throws, the whole transaction is cancelled
     * and no rows from this call are saved.
     */
    public void persistCache(){
        Realm realm = Realm.getInstance(realmConfiguration);
        try{
            realm.beginTransaction();
            Set<String> keys = cache.keySet();
            for(String key : keys){
                Object o = cache.get(key);
                ByteArrayOutputStream boas = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(boas);
                oos.writeObject(o);
                // This only writes or updates rows. Keys evicted from the map stay stored until
                // updateCache or clearPersistedCache runs.
                realm.copyToRealmOrUpdate(new AppStateDO(key, boas.toByteArray()));
            }
            realm.commitTransaction();
        }catch(Exception e){
            realm.cancelTransaction();
        }finally{
            realm.close();
        }
    }

    /**
     * Puts each stored row into the map, replacing in-memory values under the same keys. An
     * exception stops the loop but keeps the rows already restored.
     */
    public void restoreCache(){
        Realm realm = Realm.getInstance(realmConfiguration);
        try{
            RealmResults<AppStateDO> allStates = realm.where(AppStateDO.class).findAll();
            Iterator<AppStateDO> iter = allStates.iterator();
            while(iter.hasNext()){
                AppStateDO state = iter.next();
                ByteArrayInputStream bais = new ByteArrayInputStream(state.getState());
                ObjectInputStream ois = new ObjectInputStream(bais);
                Object o = ois.readObject();
                cache.put(state.getId(), o);
            }
        }catch(Exception e){
        }finally{
            realm.close();
        }
    }

    /**
     * Drops the stored rows whose keys are no longer in the map, so entries evicted since the
     * last persistCache do not come back with the next restoreCache.
     */
    public void updateCache(){
        Realm realm = Realm.getInstance(realmConfiguration);
        try{
            realm.beginTransaction();
            // Stale rows are collected first and deleted afterward, all inside one transaction, so
            // a failure cancels it and deletes nothing.
            List<AppStateDO> stale = new ArrayList<AppStateDO>();
            for(AppStateDO state : realm.where(AppStateDO.class).findAll()){
                if(!cache.containsKey(state.getId())){
                    stale.add(state);
                }
            }
            for(AppStateDO state : stale){
                state.deleteFromRealm();
            }
            realm.commitTransaction();
        }catch(Exception e){
            realm.cancelTransaction();
        }finally{
            realm.close();
        }
    }

    /**
     * Deletes every stored row but leaves the in-memory map as it is.
     */
    public void clearPersistedCache(){
        Realm realm = Realm.getInstance(realmConfiguration);
        try{
            realm.beginTransaction();
            realm.where(AppStateDO.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }catch(Exception e){
            realm.cancelTransaction();
        }finally{
            realm.close();
        }
    }
}
