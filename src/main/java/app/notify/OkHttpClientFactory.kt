package app.notify

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Builds the HTTP client and the API services. */
object OkHttpClientFactory {

    fun create(configure: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        val builder = OkHttpClient.Builder()
        configure(builder)
        return builder.build()
    }

    fun <T> createService(retrofit: Retrofit, service: Class<T>): T = retrofit.create(service)
}
