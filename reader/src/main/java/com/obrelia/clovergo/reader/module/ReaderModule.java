/*
 * Dagger module that builds the CardReader from the Context given at construction; its @Singleton
 * provider lets a singleton-scoped component reuse one instance.
 */
package com.obrelia.clovergo.reader.module;

import android.content.Context;

import com.obrelia.clovergo.reader.reader.CardReader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public class ReaderModule {
  private Context context;

  public ReaderModule(Context context) {
    this.context = context;
  }

  @Provides @Singleton public CardReader providesCardReader() {
    return new CardReader(this.context);
  }
}
