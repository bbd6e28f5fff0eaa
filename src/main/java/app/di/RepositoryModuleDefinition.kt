package app.di

import app.data.AdministrationService
import app.data.GroupingService
import app.data.InfoService
import app.data.OrderService
import app.data.QlueService
import app.data.UserService
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Every binding is a single, so each service and the plain OkHttpClient() is created once per Koin
 * container; Picasso's downloader receives that client.
 */
val RepositoryModuleDefinition: Module.() -> Unit = {

    single { OkHttpClient() }

    single { UserService() }
    single { OrderService() }
    single { InfoService() }
    single { GroupingService() }
    single { AdministrationService() }
    single { QlueService() }

    single<Picasso>(definition = PicassoDefinition)
}
