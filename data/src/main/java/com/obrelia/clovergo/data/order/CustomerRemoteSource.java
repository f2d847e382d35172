/*
 * Sends signature captures and receipt requests to the remote CustomerService, and returns each
 * one as a Completable that finishes without a value. Both methods build a request body, read the
 * device id from the inherited preferenceUtil at call time, and drop any emitted items with
 * ignoreElements. They remap every failure into a domain Error whose code and message come from
 * the server's JSON error body when possible. customerService must be injected before either
 * method is called.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.model.SendReceiptRequest;
import com.obrelia.clovergo.data.model.SignatureRequest;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.domain.model.Error;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

/**
 * <p>
 * This class makes the remote calls to capture signatures and send receipts.
 * </p>
 */
@Singleton
public class CustomerRemoteSource extends BaseRepository {

    /**
     * Set after construction, either by CustomerRepositoryMembersInjector or by
     * CustomerLocalMapper; it stays null on an object made only by the bare constructor.
     */
    @Inject
    protected CustomerService customerService;

    @Inject
    public CustomerRemoteSource() {
        //This is an intentional blank constructor
    }

    public Completable captureSignature(final String orderId, final String paymentId,
                                        final String merchantId, final String employeeId,
                                        final ArrayList<int[][]> arrayList3D, double tip) {
        Timber.i("capture signature");
        List<SignatureRequest.SignatureStrokeRequest.StrokesRequest> strokesRequestList = new ArrayList<>();
        // Each int[][] becomes one stroke, in list order. An empty list yields a request with no
        // strokes, and a null list throws NullPointerException here, before any Completable
        // exists.
        for(int[][] points:arrayList3D){
            SignatureRequest.SignatureStrokeRequest.StrokesRequest strokesRequest =
                    new SignatureRequest.SignatureStrokeRequest.StrokesRequest();
            strokesRequest.setPoints(points);
            strokesRequestList.add(strokesRequest);
        }
        SignatureRequest.SignatureStrokeRequest signatureStrokeRequest =
                new SignatureRequest.SignatureStrokeRequest();
        signatureStrokeRequest.setStrokes(strokesRequestList);
        SignatureRequest signatureRequest = new SignatureRequest();
        signatureRequest.setSignatureStrokeRequest(signatureStrokeRequest);
        // The tip is sent as a whole number of hundredths, rounded half up: 2.5 becomes 250, and
        // 0.125 becomes 12.5, which rounds to 13.
        signatureRequest.setTip((int)Math.round(tip*100));


        // The device id is read when this method runs, not when the Completable is subscribed.
        return customerService.captureSignature(preferenceUtil.getStringValue("Device_ID"), orderId, paymentId,
                merchantId, employeeId, signatureRequest).ignoreElements()
                .onErrorResumeNext((Function<Throwable, CompletableSource>) throwable -> {

                    Timber.i("signature error");
                    Error error = new Error();
                    // For an HTTP error status the body is parsed as an ErrorResponse, so the
                    // server's own code and message reach the caller.
                    if (throwable instanceof HttpException) {
                        HttpException responseBody = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException e) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            // When the body can't be read, the HTTP exception's own message is
                            // kept together with the generic code.
                            error.setCode("unknown_error");
                        }
                    } else {
                        // Any non-HTTP failure, such as an IOException from the connection,
                        // carries the generic code and the throwable's message.
                        error.setCode("unknown_error");
                        error.setMessage(throwable.getMessage());
                    }
                    // Every failure path ends here, so subscribers only ever see an Error and
                    // never the original throwable.
                    return Completable.error(error);
                });
    }

    public Completable sendReceipt(final String orderId, final String paymentId,
                                   final String merchantId, final String employeeId,
                                   final String email, final String phone) {
        Timber.i("send receipt");
        SendReceiptRequest sendReceiptRequest = new SendReceiptRequest();
        sendReceiptRequest.setEmail(email);
        sendReceiptRequest.setPhone(phone);

        // Email and phone are passed through unchanged. The error mapping below matches the one in
        // captureSignature, so a change to one handler needs the same change in the other.
        return customerService.sendReceipt(preferenceUtil.getStringValue("Device_ID"), orderId,
                paymentId, merchantId, employeeId,sendReceiptRequest).ignoreElements()
                .onErrorResumeNext((Function<Throwable, CompletableSource>) throwable -> {

                    Timber.i("receipt error");
                    Error error = new Error();
                    if (throwable instanceof HttpException) {
                        HttpException responseBody = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException e) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(throwable.getMessage());
                    }
                    return Completable.error(error);
                });


    }

}
