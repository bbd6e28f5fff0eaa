/*
 * Logs a driver in through postLogin. On success, performLogin saves the driver's details and a
 * logout deadline through prefHelper, then sets a notice in stateData and fires singleEventAny.
 * LoginCoroutine runs performLogin as a suspend function of a CoroutineScope, and ignores that
 * scope.
 */
package app.ui.login

import app.result.Result
import com.belnolin.bigbirdaccess.model.Login
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import app.data.postLogin

suspend fun LoginViewModel.performLogin(login: Login) {
  isError.value = false
  isLoading.value = true
  when (val result = userRepository.userService.postLogin(login)) {
    is Result.Success -> {
      isLoading.value = false
      result.value.let { driver ->
        kotlin.run {
          prefHelper.putBoolean("?", true)
          prefHelper.putString("DriverCode", driver.driverCode.toString())
          prefHelper.putString("DriverName", driver.driverName.toString())
          // Pool, phone and login time are written only when present. Null fields are skipped.
          driver.pool?.let { prefHelper.putString("Pool", it) }
          driver.phone?.let { prefHelper.putString("Phone", it) }
          driver.loginTime?.let {
            val loginTime = SimpleDateFormat("dd-MM-yyyy HH:mm").format(it)
            prefHelper.putString("LoginTime", loginTime)
          }
          // The deadline keeps the current hour but sets minute, second and millisecond. For
          // example, a login at 10:15 gives 14 days later at 10:59:59.059. It is stored as epoch
          // milliseconds in text.
          val todayPlus14Days = Calendar.getInstance()
          todayPlus14Days.add(Calendar.DAY_OF_MONTH, 14)
          todayPlus14Days.set(Calendar.MINUTE, 59)
          todayPlus14Days.set(Calendar.SECOND, 59)
          todayPlus14Days.set(Calendar.MILLISECOND, 59)
          val logoutTime = todayPlus14Days.timeInMillis.toString()
          prefHelper.putString("LogoutTime", logoutTime)
        }
        stateData.value =
          "Anda hanya akan dapat mengakses Big Bird Driver's App selama 14 hari. setelah itu, Anda perlu melakukan login kembali."
        singleEventAny.value = null
      }
    }
    is Result.ApiError -> {
      isLoading.value = false
      stateData.value = result.response?.message
    }
    is Result.Failure -> {
      isLoading.value = false
      stateData.value = result.throwable.message.toString()
      isError.value = true
    }
  }
}

/** The login request as the coroutine LoginViewModel.login launches. */
class LoginCoroutine(private val viewModel: LoginViewModel, private val login: Login) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.performLogin(login)
}
