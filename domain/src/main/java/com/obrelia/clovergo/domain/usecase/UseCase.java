/*
 * Base for the use cases, holding the repository each of them works through.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.repository.Repository;

public abstract class UseCase<T extends Repository> {
    /**
     * Set once in the constructor; subclasses call log, cache and data methods on it.
     */
    protected final T repository;

    protected UseCase(T repository) {
        this.repository = repository;
    }
}
