/*
 * Adds the access token and SDK instance id, fixed at construction, as headers on every request
 * passing through this interceptor, and rethrows network failures with fixed messages.
 */
package com.obrelia.clovergo.data.network;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private String accessToken;
    private String sdkInstanceId;

    public HeaderInterceptor(String accessToken, String sdkInstanceId) {
        this.accessToken = accessToken;
        this.sdkInstanceId = sdkInstanceId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // addHeader appends, so a request that already carries these names ends up with both
            // values.
            builder.addHeader("X-Clover-Access-Token", accessToken);
            builder.addHeader("X-Clover-SDK-Instance-Id", sdkInstanceId);

            Response response = chain.proceed(builder.build());
            return response;
        } catch (UnknownHostException e) {
            // Listed before the IOException catch because UnknownHostException is a subclass.
            throw new UnknownHostException("Unable to resolve host.");
        } catch (IOException e) {
            throw new IOException("Network unreachable. Please try again.");
        }
    }
}
