/*
 * Supplies the AuthenticationRepository binding by taking an AuthenticationRepositoryImpl from its
 * provider and passing it through RepositoryModule.provideAuthenticationRepository, which returns
 * it unchanged as the interface type. Only RepositoryModule offers this method;
 * LiteRepositoryModule has no authentication binding.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.AuthenticationRepositoryImpl;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationRepositoryFactory
    implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;
  private final Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider;
  public AuthenticationRepositoryFactory(RepositoryModule module, Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override 
  public AuthenticationRepository get() {
    // Each get call queries the provider again, and a null result from the module raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAuthenticationRepository(authenticationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationRepository> create(RepositoryModule module, Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider) {
    return new AuthenticationRepositoryFactory(module, authenticationRepositoryProvider);
  }
}
