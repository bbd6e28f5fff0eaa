/*
 * Sends the token for codeLabel only when both are set and tokenSent is exactly false.
 */
package app.ui.login
import app.data.updateDeviceToken

suspend fun LoginViewModel.putDeviceToken() {
  val code = codeLabel.value
  val sent = tokenSent
  if (code != null && sent != null && sent == false) {
    val tk = token
    if (tk != null) {
      userRepository.userService.updateDeviceToken(code, tk)
    }
  }
}
