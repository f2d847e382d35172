package com.obrelia.clovergo.data.order;

/**
 * Abstract base class of the remote data sources
 */
public abstract class BaseRepository extends com.obrelia.clovergo.data.cardreader.BaseRepository {
}
