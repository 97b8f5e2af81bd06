/*
 * Builds Retrofit service interfaces and keeps one Retrofit instance per host string in a map, so
 * repeated create calls for the same host reuse one configured client. Each client gets 30-second
 * timeouts, a request interceptor and no proxy. The API header is stored separately and must be
 * set before apiHeaderOrExc is read, or the lateinit access throws.
 */
package app.notify

import app.core.network.http.client.support.interceptor.impl.RequestInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.HashMap
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private val retrofitByHost = HashMap<String, Retrofit>()

    /**
     * On a cache miss, configureClient is passed to OkHttpClientFactory.create. A backend.url
     * system property, when set, replaces the host as the base URL, yet the cache entry is still
     * keyed by the host argument.
     */
    private fun getRetrofit(host: String): Retrofit = retrofitByHost[host] ?: run {
      val client = OkHttpClientFactory.create(::configureClient)
      val retrofit = Retrofit.Builder()
          .baseUrl(System.getProperty("backend.url", host))
          .client(client)
          .addConverterFactory(GsonConverterFactory.create(Gson()))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()
      // Storing the instance before returning it means later calls for this host skip building
      // another client.
      retrofitByHost.put(host, retrofit)
      retrofit
    }

    private fun configureClient(builder: OkHttpClient.Builder) {
      builder.apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        addInterceptor(RequestInterceptor())
        proxy(Proxy.NO_PROXY)
      }
    }

    /**
     * создать сервис
     */
    fun createRemoteApi(): RemoteApi {
        return OkHttpClientFactory.createService(getRetrofit(StringDecoder.decode("")), RemoteApi::class.java)
    }

    /**
     * создать сервис
     */
    fun createBackendApi(): BackendApi {
        return OkHttpClientFactory.createService(getRetrofit(StringDecoder.decode("")), BackendApi::class.java)
    }

    /**
     * создать сервис
     */
    fun createServerApi(): ServerApi {
      return OkHttpClientFactory.createService(getRetrofit(StringDecoder.decode("")), ServerApi::class.java)
    }

    /**
     * шапка для API-запросов
     */
    private lateinit var apiHeader: ApiHeader

    /**
     * возвращает шапку для API-запросов
     */
    val apiHeaderOrExc: ApiHeader
        get() = apiHeader

  fun createWebApi(): WebApi {
    return OkHttpClientFactory.createService(getRetrofit(StringDecoder.decode("")), WebApi::class.java)
  }

  fun createHttpApi(): HttpApi {
    return OkHttpClientFactory.createService(getRetrofit(StringDecoder.decode("")), HttpApi::class.java)
  }

  /**
     * задает шапку для API-запросов
     */
  fun setApiHeader(apiheader: ApiHeader) {
    apiHeader = apiheader
  }
}
