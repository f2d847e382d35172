package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.CustomerRemoteSource;
import com.obrelia.clovergo.domain.repository.CustomerRepository;

import io.reactivex.Completable;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Customer repository backed by the customer api client. Both calls pass their arguments through
 * by position (employee, merchant, session, payment or order id), as the use cases give them.
 */
@Singleton
public class CustomerRepositoryImpl extends BaseRepository implements CustomerRepository {

    @Inject
    CustomerRemoteSource remoteSource;

    /**
     * Class constructor.
     */
    @Inject
    public CustomerRepositoryImpl() {
    }

    @Override
    public Completable captureSignature(String employeeId, String merchantId, String sessionToken, String paymentId,
                                        ArrayList<int[][]> signature, double tip) {
        Timber.i("capture signature");
        return remoteSource.captureSignature(employeeId, merchantId, sessionToken, paymentId, signature, tip);
    }

    @Override
    public Completable sendReceipt(String employeeId, String merchantId, String sessionToken, String orderId, String email, String phone) {
        Timber.i("send receipt");
        return remoteSource.sendReceipt(employeeId, merchantId, sessionToken, orderId, email, phone);
    }
}
