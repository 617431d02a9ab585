package com.example.yuzishun.housekeeping.net;

import com.example.yuzishun.housekeeping.utils.Constant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService that ApiMethods uses. The service is made on the first call, from the
 * url.baseUrl of that moment, and made again whenever url.baseUrl has changed since, so pointing
 * the app at another server only needs the field set before the next request.
 */
public class ApiStrategy {

    private static ApiService apiService;
    /**
     * The url.baseUrl the current apiService was built with.
     */
    private static String builtBaseUrl;

    public static synchronized ApiService getApiService() {
        String baseUrl = url.baseUrl;
        if (apiService == null || !baseUrl.equals(builtBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
            builtBaseUrl = baseUrl;
        }
        return apiService;
    }

    private static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    /**
     * Sends the user token as header "access-key", like the direct OkHttp calls do. The token is
     * read for every request, since it changes at login and logout; before login it is "".
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                    .header("access-key", Constant.Token)
                    .build();
            return chain.proceed(request);
        }
    }
}
