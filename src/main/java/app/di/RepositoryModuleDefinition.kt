package app.di

import app.data.AdministrationService
import app.data.GroupingService
import app.data.InfoService
import app.data.OrderService
import app.data.QlueService
import app.data.UserService
import app.result.ResultCallAdapterFactory
import com.belnolin.bigbirdaccess.R
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Every binding is a single, so each service and the OkHttpClient is created once per Koin
 * container; Picasso's downloader receives that client.
 * Retrofit makes the services on the base URL that the resource base_url sets.
 */
val RepositoryModuleDefinition: Module.() -> Unit = {

    single { createHttpClient(androidContext()) }
    single {
        Retrofit.Builder().baseUrl(androidContext().getString(R.string.base_url)).client(get<OkHttpClient>())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single { get<Retrofit>().create(UserService::class.java) }
    single { get<Retrofit>().create(OrderService::class.java) }
    single { get<Retrofit>().create(InfoService::class.java) }
    single { get<Retrofit>().create(GroupingService::class.java) }
    single { get<Retrofit>().create(AdministrationService::class.java) }
    single { get<Retrofit>().create(QlueService::class.java) }

    single<Picasso>(definition = PicassoDefinition)
}
