/*
 * Builds Retrofit instances for the app's REST API on top of configured OkHttp clients. Each
 * getApiClient method first stores the caller's Context in a static field, then wraps an OkHttp
 * client in Retrofit with Gson conversion. Every client adds a header interceptor,
 * NetworkConnectionInterceptor, the host-rewriting ApiHostIntercepter and body-level logging, in
 * that order, with five-minute timeouts. The variants differ in certificate pinning, in a fixed or
 * caller-supplied base URL, and in whether the stored bearer token is sent. HeaderIntercepter
 * reads the static Context when a request runs, so a getApiClient call must come before any
 * request.
 */
package com.evrevia.app.base.retrofitController;

import android.content.Context;

import com.evrevia.app.base.util.PreferenceUtil;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Overwritten by every getApiClient call, so it holds the most recent caller's Context;
     * HeaderIntercepter reads this field rather than a per-client copy.
     */
    static Context context;
    /**
     * Does not set the static context itself, so HeaderIntercepter's token lookup depends on an
     * earlier getApiClient call.
     */
    public static OkHttpClient getPinnedClient(final Context context) {
        try {
            // Pins one SHA-256 key hash to a wildcard pattern, which in OkHttp matches exactly one
            // label below the domain. A host outside that pattern connects with no pin check,
            // including one substituted by ApiHostIntercepter.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("*.labs-app.example","sha256/aZeR2aS2g2bguhPzWzTQqUq9OCf4tXk7VWrF6R/zJkM=")
                    .build();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.certificatePinner(certificatePinner);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // keep the bearer token out of the logs
            logging.redactHeader("Authorization");
            // Application interceptors run in the order they are added: headers first, then
            // NetworkConnectionInterceptor, then the host rewrite. Logging comes last so the
            // logged request shows the added headers and the final URL.
            httpClient.addInterceptor(new HeaderIntercepter());
            httpClient.addInterceptor(new NetworkConnectionInterceptor(context));
            httpClient.addInterceptor(new ApiHostIntercepter());
            httpClient.addInterceptor(logging);
            httpClient.connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS);
            return httpClient.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same setup as getPinnedClient but with HeaderIntercepter1, so requests go out without the
     * bearer token.
     */
    public static OkHttpClient getPinnedClient1(final Context context) {
        try {
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("*.labs-app.example","sha256/aZeR2aS2g2bguhPzWzTQqUq9OCf4tXk7VWrF6R/zJkM=")
                    .build();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.certificatePinner(certificatePinner);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(new HeaderIntercepter1());
            httpClient.addInterceptor(new NetworkConnectionInterceptor(context));
            httpClient.addInterceptor(new ApiHostIntercepter());
            httpClient.addInterceptor(logging);
            httpClient.connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS);
            return httpClient.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static Retrofit getApiClient(Context context) {
        // Set before the client is built so HeaderIntercepter can read preferences on the first
        // request.
        ApiClient.context=context;
        // Relative endpoint paths resolve under this base URL; Retrofit rejects a base URL whose
        // path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl("https://mobile-api.labs-app.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getPinnedClient(context))
                .build();
    }
    /**
     * The url argument must end in a slash or Retrofit's builder throws; clients built here send
     * no bearer token.
     */
    public static Retrofit getApiClient1(Context context,String url) {
        ApiClient.context=context;
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getPinnedClient1(context))
                .build();
    }
    /**
     * Same interceptors, logging and timeouts as getPinnedClient and the same fixed base URL, but
     * built inline with no CertificatePinner.
     */
    public static Retrofit getApiClientWithoutPin(final Context context) {
        ApiClient.context=context;
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        Map<String, String> params = new HashMap<>();
        // no certificate pinning; the platform's default certificate checks apply
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().addInterceptor(new HeaderIntercepter());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the logs
        logging.redactHeader("Authorization");
        httpClientBuilder.addInterceptor(new NetworkConnectionInterceptor(context));
        httpClientBuilder.addInterceptor(new ApiHostIntercepter());
        httpClientBuilder.addInterceptor(logging);
        httpClientBuilder.connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .baseUrl("https://mobile-api.labs-app.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
    }
    /**
     * Unpinned counterpart of getApiClient1: caller-supplied base URL, HeaderIntercepter1, no
     * bearer token.
     */
    public static Retrofit getApiClient11(Context context,String url) {
        ApiClient.context=context;
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        Map<String, String> params = new HashMap<>();
        // no certificate pinning; the platform's default certificate checks apply
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().addInterceptor(new HeaderIntercepter1());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(new NetworkConnectionInterceptor(context));
        httpClientBuilder.addInterceptor(new ApiHostIntercepter());
        httpClientBuilder.addInterceptor(logging);
        httpClientBuilder.connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
    }
    public static class HeaderIntercepter implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Runs on every request, so a token saved after login or refresh is used without
            // rebuilding the client. addHeader appends rather than replaces, so a request that
            // already carries an Authorization header ends up with two.
            Request newRequest = chain.request().newBuilder()
                    .addHeader("content", "application/json")
                    .addHeader("Authorization","Bearer "+ PreferenceUtil.getStringPrefs(context,PreferenceUtil.AUTH_TOKEN,""))
                    .build();
            return chain.proceed(newRequest);
        }
    }
    /**
     * With the JVM property evrevia.api set (e.g. http://127.0.0.1:8080), the url's scheme, host
     * and port are replaced by the property's, keeping the path; unset, the url is unchanged.
     */
    public static String api(String url) {
        // Read on every call, so setting or clearing the property affects the next request without
        // rebuilding any client.
        String api = System.getProperty("evrevia.api");
        if (api == null || api.isEmpty()) return url;
        // A malformed property value makes HttpUrl.get throw IllegalArgumentException, which
        // propagates out of the interceptor.
        HttpUrl to = HttpUrl.get(api);
        // Path, query and fragment are kept. port() gives the scheme's default when the property
        // names no port, so an https property without a port yields 443, not the original URL's
        // port.
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
    /**
     * Sends every request, base URL or absolute, to the host that api(url) gives.
     */
    public static class ApiHostIntercepter implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Only the URL changes; the method, headers and body carry over to the rebuilt
            // request.
            return chain.proceed(chain.request().newBuilder().url(api(chain.request().url().toString())).build());
        }
    }
    public static class HeaderIntercepter1 implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Used by getPinnedClient1 and getApiClient11, so hosts reached through a
            // caller-supplied base URL never receive the stored token.
            Request newRequest = chain.request().newBuilder()
                    .addHeader("content", "application/json")
                    .build();
            return chain.proceed(newRequest);
        }
    }
}
