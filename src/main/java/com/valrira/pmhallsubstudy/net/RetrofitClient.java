/*
 * getAPIService caches one APIService in static fields and rebuilds it only when none exists yet
 * or the studyhall.api property now names a URL other than baseUrl. synchronized stops two threads
 * from building at once. The interceptor reads the token from TokenStore on every request, so
 * logging in or out takes effect on the next call without a rebuild.
 */
package com.valrira.pmhallsubstudy.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one APIService. The server is APIService.MAIN_ADDRESS unless the system property
 * studyhall.api names another; the stored token goes with every request, and answers are handed
 * to the main thread.
 */
public class RetrofitClient {
    private static String baseUrl;
    private static APIService apiService;

    public static synchronized APIService getAPIService() {
        // Read on every call, so changing the property switches servers on the next call.
        String url = System.getProperty("studyhall.api", APIService.MAIN_ADDRESS);
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String token = TokenStore.getTokenStore().getToken();
                if (token != null) {
                    // header replaces any existing token header instead of adding a second one;
                    // with no token, the request goes out unchanged.
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            }).build();
            // Enqueued calls deliver their callbacks through this handler's post, so HttpCallback
            // code runs on the main thread and may touch views.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // If Retrofit.Builder throws, for example on a malformed base URL, the old apiService
            // and baseUrl stay as they were, and the next call tries again.
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
            // Recorded only after a successful build, so the comparison above matches the service
            // actually held.
            baseUrl = url;
        }
        return apiService;
    }
}
