/*
 * Stores and loads an application record and namespaced key/value bags in Realm, using the
 * realmConfiguration inherited from EmployeeLocalStore. Every method opens its own Realm instance
 * from that configuration and closes it in finally, so no Realm handle outlives a call. Reads are
 * wrapped in Observable.create, so the query runs only when a subscriber arrives. Writes run
 * inside one transaction that is cancelled if anything throws, so a failed save leaves the stored
 * data as it was.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.dbmodel.ApplicationDO;
import com.obrelia.clovergo.data.dbmodel.KeyValueBagDO;
import com.obrelia.clovergo.data.dbmodel.KeyValueDO;
import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.KeyValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ApplicationLocalSource extends EmployeeLocalStore {
  @Inject
  public ApplicationLocalSource() {
  }

  /**
   * Looks up the bag whose id equals namespace. With a non-empty key it emits at most the first
   * entry with that key. With a null or empty key it emits every entry in list order. A missing
   * bag completes with no items, and any exception becomes a domain Error.
   */
  public Observable<KeyValue> getKeyValue(final String namespace, final String key) {
    return Observable.create(emitter -> {
      Realm realm = Realm.getInstance(realmConfiguration);
      try {
        KeyValueBagDO kvbdo = realm.where(KeyValueBagDO.class)
            .equalTo("id", namespace).findFirst();

        // If the subscriber has already disposed, nothing is emitted, not even completion.
        if (!emitter.isDisposed()) {
          if (kvbdo != null) {
            // With a key only the matching entry is emitted, otherwise all entries
            for (KeyValueDO kvdo : kvbdo.getKeyValueList()) {
              if (key != null && !key.isEmpty()) {
                if (kvdo.getKey().equals(key)) {
                  emitter.onNext(kvdo.to());
                  break;
                }
              } else {
                emitter.onNext(kvdo.to());
              }
            }
            emitter.onComplete();
          } else {
            emitter.onComplete();
          }
        }
      } catch (Exception e) {
        if (!emitter.isDisposed()) {
          emitter.onError(new com.obrelia.clovergo.domain.model.Error("Error", "Cannot retrieve key and value"));
        }
      } finally {
        realm.close();
      }
    });
  }

  /**
   * Upserts one entry into the namespace's bag within a single transaction, creating the bag if it
   * does not exist yet.
   */
  public Completable saveKeyValue(final String namespace, final KeyValue keyValue) {
    return Completable.create(emitter -> {
      Realm realm = Realm.getInstance(realmConfiguration);
      try {
        realm.beginTransaction();
        KeyValueBagDO kvbdo = realm.where(KeyValueBagDO.class)
            .equalTo("id", namespace).findFirst();

        if (kvbdo != null) {
          // Replace any existing entry with the same key
          List<KeyValueDO> kvdos = kvbdo.getKeyValueList();
          for (int i = 0; i < kvdos.size(); i++) {
            if (kvdos.get(i).getKey().equals(keyValue.getKey())) {
              kvdos.get(i).deleteFromRealm();
            }
          }
          kvdos.add(KeyValueDO.from(keyValue));
        } else {
          // A new bag uses namespace as its id and starts with keyValue as its only entry.
          kvbdo = new KeyValueBagDO(namespace, keyValue);
        }

        // Inserts the bag, or overwrites the stored bag that has the same primary key.
        realm.copyToRealmOrUpdate(kvbdo);

        realm.commitTransaction();

        if (!emitter.isDisposed()) {
          emitter.onComplete();
        }
      } catch (Exception e) {
        // Rolls back any deletions already made, so the earlier entries survive a failed save.
        realm.cancelTransaction();
        if (!emitter.isDisposed()) {
          emitter.onError(new com.obrelia.clovergo.domain.model.Error("Error", "Cannot retrieve key and value"));
        }
      } finally {
        realm.close();
      }
    });
  }

  /**
   * The log line runs when the Observable is built, not on subscribe. Missing data fails with
   * "no_data", and an exception fails with a domain Error.
   */
  public Observable<Application> getApplication() {
    Timber.i("get application");
    return Observable.create(emitter -> {
      Realm realm = Realm.getInstance(realmConfiguration);
      try {
        // Only the first stored ApplicationDO is read, so the application is treated as a single
        // record.
        ApplicationDO ado = realm.where(ApplicationDO.class).findFirst();
        if (!emitter.isDisposed()) {
          if (ado != null) {
            emitter.onNext(ado.toApplication());
            emitter.onComplete();
          } else {
            emitter.onError(new com.obrelia.clovergo.domain.model.Error("no_data", "Application data not available"));
          }
        }
      } catch (Exception e) {
        Timber.i("get application exception %s", e.getMessage());
        if (!emitter.isDisposed()) {
          emitter.onError(new com.obrelia.clovergo.domain.model.Error("Error", "Cannot retrieve application"));
        }
      } finally {
        realm.close();
      }
    });
  }

  /**
   * Runs synchronously on the caller's thread. Failures are logged and swallowed, so the caller
   * cannot tell whether the save succeeded.
   */
  public void saveApplication(Application application) {
    Timber.i("save application");
    Realm realm = Realm.getInstance(realmConfiguration);
    try {
      realm.beginTransaction();
      // Upserts by primary key, so saving again replaces the stored record instead of adding a
      // second one.
      realm.copyToRealmOrUpdate(ApplicationDO.from(application));
      realm.commitTransaction();
    } catch (Exception e) {
      Timber.i("save application exception %s", e.getMessage());
      realm.cancelTransaction();
    } finally {
      realm.close();
    }
  }
}
