/*
 * Koin definitions for the data repositories. Each is a single instance shared app-wide, and its
 * one constructor argument is resolved by type through get().
 */
package app.main.core.di

import app.data.AdministrationRepository
import app.data.GroupingRepository
import app.data.InfoRepository
import app.data.OrderRepository
import app.data.QlueRepository
import app.data.UserRepository
import org.koin.dsl.module

/** One repository over each service. */
object RepositoryModule {
    @JvmField
    val module = module {
        single { UserRepository(get()) }
        single { OrderRepository(get()) }
        single { QlueRepository(get()) }
        single { InfoRepository(get()) }
        single { GroupingRepository(get()) }
        single { AdministrationRepository(get()) }
    }
}
