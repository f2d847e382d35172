/*
 * Talks to the server about card readers. fetchReaderData posts the wanted reader names and a
 * force-update value and maps the reply into ReaderCoreData through CardReaderMapper. saveReader
 * marks the reader named by the mac string as ACTIVE. Both send the device id stored under the
 * "Device_ID" preference, log through Timber, and turn failures into a domain Error through
 * onErrorResumeNext.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.model.CardReaderRequest;
import com.obrelia.clovergo.data.model.CardReaderResponse;
import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.utils.CardReaderMapper;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

@Singleton
public class CardReaderRemoteSource extends BaseRepository {


  /**
   * Assigned after construction by CardReaderRepositoryMembersInjector.injectCardReaderService.
   */
  @Inject
  protected CardReaderService cardReaderService;

  @Inject
  public CardReaderRemoteSource(){
    super();
  }



  /**
   * Discards the cause: every load failure, HTTP or not, becomes the same fixed message with code
   * "unknown_error", and the log line does not include the throwable.
   */
  private static ObservableSource toLoadReaderDataError(Throwable throwable) throws Exception {
    Timber.i("load card reader params error");

    Error error = new Error();
    error.setMessage("failed to load card reader data");
    error.setCode("unknown_error");
    return Observable.error(error);
  }

  /**
   * Parses an HTTP error body as ErrorResponse for its code and message; an unreadable body or a
   * non-HTTP failure falls back to the throwable's message and "unknown_error".
   */
  private static CompletableSource toSaveReaderError(Throwable throwable) throws Exception {
    Timber.i("save card reader error");

    Error error = new Error();
    if (throwable instanceof HttpException) {
      HttpException exception = (HttpException) throwable;
      try {
        Converter<ResponseBody, ErrorResponse>
            authErrorConverter =
            (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                .responseBodyConverter(ErrorResponse.class, null, null);
        ErrorResponse errorResponse =
            authErrorConverter.convert(exception.response().errorBody());

        error.setCode(errorResponse.getCode());
        error.setMessage(errorResponse.getMessage());


      } catch (IOException e) {
        error.setMessage(exception.getMessage());
        error.setCode("unknown_error");
      }
    } else {
      error.setCode("unknown_error");
      error.setMessage(throwable.getMessage());
    }
    return Completable.error(error);
  }


  private static ReaderCoreData toReaderCoreData(CardReaderResponse cardReaderResponse) throws Exception {
    return CardReaderMapper.toReaderCoreData(cardReaderResponse);
  }


  /**
   * load a list of available reader types and reader card categories from server
   */
  public Observable<ReaderCoreData> fetchReaderData(Set<String> readers, String paymentTypes) {
    Timber.i("load card reader params");

    CardReaderRequest cardReaderRequest = new CardReaderRequest();
    // The paymentTypes string is sent in the request's force-update field.
    cardReaderRequest.setForceUpdate(paymentTypes);
    cardReaderRequest.setReaders(readers);


    return cardReaderService.loadReaderData(preferenceUtil.getStringValue("Device_ID"), cardReaderRequest)
        .map(CardReaderRemoteSource::toReaderCoreData)
        .onErrorResumeNext(CardReaderRemoteSource::toLoadReaderDataError);
  }

  /**
   * save the given card reader on the server with status ACTIVE
   */
  public Completable saveReader(String mac) {
    Timber.i("save card reader");

    // The request body is the single pair status=ACTIVE; the mac travels as a separate service
    // argument.
    HashMap<String, String> map = new HashMap<>();
    map.put("status", "ACTIVE");
    return cardReaderService.saveReader(preferenceUtil.getStringValue("Device_ID"), mac, map).onErrorResumeNext(CardReaderRemoteSource::toSaveReaderError);
  }
}
