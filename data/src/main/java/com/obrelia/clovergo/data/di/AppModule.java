/*
 * Dagger module that builds app-wide objects from one Context: a private preferences file, the
 * Realm migration, an encrypted RealmConfiguration and a FileStorage. Both constructors run init
 * before any provider can be called, so Timber logging is set up first. provideRealmConfiguration
 * takes its migration from provideMigration and derives the database key from the device's Android
 * ID, so the same Android ID always gives the same key.
 */
package com.obrelia.clovergo.data.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.obrelia.clovergo.data.dbmodel.realmmodules.CloverGoPOSModule;
import com.obrelia.clovergo.data.migration.VersionTwoMigration;
import com.obrelia.clovergo.data.utils.FileStorage;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Provides the preferences, the encrypted Realm configuration and the {@link FileStorage}.
 */
@Module
@Singleton
public class AppModule {

    /**
     * Read by the preference, Realm and FileStorage providers.
     */
    private Context context;

    /**
     * Same as passing devBuild false: no tree is planted, so Timber calls produce no output.
     */
    public AppModule(Context context) {
        this.context = context;
        init(false);
    }

    public AppModule(Context context, boolean devBuild){
        this.context = context;
        init(devBuild);
    }

    /**
     * Removes all Timber trees; in a dev build every message is logged at info level
     * under a "Go_SDK/" tag.
     */
    private void init(boolean devBuild) {
        // Clearing earlier trees keeps a second AppModule from logging each message twice.
        Timber.uprootAll();
        if (devBuild) {
            Timber.plant(new Timber.DebugTree() {
                @Override
                protected void log(int priority, String tag, @NotNull String message, Throwable t) {
                    String myTag = "Go_SDK/" + tag;
                    Log.i(myTag, message);
                }
            });
        }
    }

    @Singleton
    @Provides
    public SharedPreferences provideSharedPreferences(){
        return context.getSharedPreferences("com.obrelia.clover.clogo.preference_name",
                Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public VersionTwoMigration provideMigration() {
        return new VersionTwoMigration();
    }

    @Provides
    @Singleton
    public RealmConfiguration provideRealmConfiguration(VersionTwoMigration migration) {
        // The encryption key is the SHA-512 digest of the device's Android ID
        String deviceName = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] key = null;
        try {
            // A SHA-512 digest is 64 bytes, the key length Realm requires.
            key = MessageDigest.getInstance("SHA-512").digest(deviceName.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // key stays null
        }
        // Realm needs init with a Context before a RealmConfiguration is built, so this comes
        // first.
        Realm.init(context);
        // A database stored with a schema version below 3 is upgraded through the given migration
        // when it is opened.
        return new RealmConfiguration.Builder()
                .name("CloverGoPOS")
                .modules(new CloverGoPOSModule())
                .schemaVersion(3)
                .migration(migration)
                .encryptionKey(key)
                .build();
    }

    @Singleton
    @Provides
    public FileStorage provideDeviceHelper(){
        return new FileStorage(context);
    }

}
