/*
 * Koin view model definitions. Each constructor argument comes from get() by type, out of
 * DataModule, RepositoryModule or other loaded modules.
 */
package app.main.core.di

import app.ui.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.administration.commission.ListCommissionViewModel
import app.administration.loan.LoanViewModel
import app.administration.saving.ListSavingViewModel
import app.ui.info.InfoViewModel
import org.koin.dsl.module

/** The screens' view models. */
object ViewModelModule {
    @JvmField
    val module = module {
        viewModel { LoginViewModel(get(), get(), get()) }
        // SessionStore is registered as a view model. MainViewModel is only an alias of it.
        viewModel { app.device.token.SessionStore(get(), get()) }
        viewModel { app.order.OrderViewModel(get(), get(), get(), get()) }
        // SignViewModel is built by the definition object passed here, not by an inline lambda.
        viewModel<app.sign.SignViewModel>(definition = app.di.PresenterDefinition.INSTANCE)
        viewModel { ListCommissionViewModel(get(), get()) }
        viewModel { LoanViewModel(get(), get()) }
        viewModel { ListSavingViewModel(get(), get()) }
        viewModel { InfoViewModel(get(), get()) }
        viewModel { app.zalvotix.ListQlueViewModel(get(), get()) }
        viewModel { app.schedule.load.ListScheduleViewModel(get(), get()) }
        viewModel { app.grouping.load.GroupingViewModel(get(), get()) }
        viewModel { app.norlenex.load.NorlenexViewModel(get(), get()) }
    }
}
