/*
 * Lazily creates one OkHttp client and one Retrofit adapter for Constants.BASE_URL, using
 * double-checked locking so setup runs once. getRestAdapter runs that setup and returns the
 * current adapter. addRequestInterceptor swaps in a new adapter on the same client that sends the
 * given Cookie header, so later getRestAdapter calls return it too. It reads okHttpClient without
 * running setup, so getRestAdapter must be called first.
 */
package mellero.monish.supervisorchecklist.util;

import com.squareup.okhttp.OkHttpClient;

import mellero.monish.supervisorchecklist.Model.Constants;

import retrofit.RequestInterceptor;
import retrofit.client.OkClient;

public class RestAdapter {

    /**
     * Volatile so threads taking the unlocked check see instance only after both statics are set.
     */
    private static volatile RestAdapter instance;
    private static retrofit.RestAdapter restAdapter;
    private static OkHttpClient okHttpClient;
    private static final String baseUrl = Constants.BASE_URL;

    private RestAdapter() {
    }

    private static RestAdapter getInstance() {
        if (instance == null) {
            synchronized (RestAdapter.class) {
                if (instance == null) {
                    // Order matters: createRestAdapter wraps okHttpClient, which must exist first.
                    initOkHttpClient();
                    createRestAdapter();
                    instance = new RestAdapter();
                }
            }
        }
        return instance;
    }

    private static void initOkHttpClient() {
        okHttpClient = new OkHttpClient();
    }

    private static void createRestAdapter() {
        // Nothing is logged: the login call carries the password in its URL.
        restAdapter = new retrofit.RestAdapter.Builder()
                .setClient(new OkClient(okHttpClient))
                .setEndpoint(baseUrl)
                .setLogLevel(retrofit.RestAdapter.LogLevel.NONE)
                .build();
    }

    public static retrofit.RestAdapter getRestAdapter() {
        getInstance();
        return restAdapter;
    }

    public static retrofit.RestAdapter addRequestInterceptor(final String cookieValue) {
        // Nothing is logged, so neither the session cookie nor the password of a later login
        // reaches the log.
        restAdapter = new retrofit.RestAdapter.Builder()
                .setClient(new OkClient(okHttpClient))
                .setEndpoint(baseUrl)
                .setRequestInterceptor(getRequestInterceptor(cookieValue))
                .setLogLevel(retrofit.RestAdapter.LogLevel.NONE)
                .build();

        return restAdapter;
    }

    /**
     * cookieValue is fixed at creation; a new session cookie needs another addRequestInterceptor
     * call.
     */
    private static RequestInterceptor getRequestInterceptor(final String cookieValue) {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Cookie", cookieValue);
            }
        };
    }
}
