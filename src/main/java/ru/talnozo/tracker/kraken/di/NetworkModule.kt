/*
 * Wires the HTTP stack lazily as a chain: logging interceptor, OkHttp client, Retrofit with the
 * shared Gson, the NetworkApi proxy, then its repository and interactor. Only networkInteractor is
 * visible outside, and its first access builds every link once; Kotlin's default lazy is
 * synchronized, so concurrent first reads still get one instance. Because the converter uses
 * LibraryModule.gson, JSON field names follow its underscore naming.
 */
package ru.talnozo.tracker.kraken.di

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.talnozo.tracker.kraken.api.network.NetworkApi
import ru.talnozo.tracker.kraken.constants.Constants
import ru.talnozo.tracker.kraken.interactor.NetworkInteractor
import ru.talnozo.tracker.kraken.repository.NetworkRepository

object NetworkModule {
    private val httpLoggingInterceptor: HttpLoggingInterceptor by lazy { provideHttpLoggingInterceptor() }

    private val okHttpClient: OkHttpClient by lazy {
        provideOkHttpClient(httpLoggingInterceptor)
    }

    private val retrofit: Retrofit by lazy {
        provideRetrofit(
            client = okHttpClient,
            gson = LibraryModule.gson
        )
    }

    private val networkApi: NetworkApi by lazy { provideNetworkApi(retrofit) }

    private val networkRepository: NetworkRepository by lazy {
        provideNetworkRepository(networkApi)
    }

    internal val networkInteractor: NetworkInteractor by lazy {
        provideNetworkInteractor(networkRepository)
    }

    private fun provideNetworkInteractor(repository: NetworkRepository): NetworkInteractor {
        return NetworkInteractor(repository)
    }

    private fun provideNetworkRepository(api: NetworkApi): NetworkRepository {
        return NetworkRepository(api)
    }

    /**
     * Retrofit returns a generated implementation whose methods turn the interface's annotations
     * into HTTP calls.
     */
    private fun provideNetworkApi(retrofit: Retrofit): NetworkApi {
        return retrofit.create(NetworkApi::class.java)
    }

    private fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit rejects a base URL that does not end with "/". Relative endpoint paths are
        // resolved against it. The system property kraken.baseUrl, read once on the first send,
        // points it at another collection server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("kraken.baseUrl", "https://api.tracker.example/"))
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(gson)
            ).build()
    }

    /**
     * The same limit is applied separately to connecting, reading and writing, so one request can
     * take longer than it in total.
     */
    private fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(Constants.REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(Constants.REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(Constants.REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * BASIC logs each request line and the response status, timing and body size, but no headers
     * or bodies.
     */
    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }
}
