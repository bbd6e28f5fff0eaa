/*
 * Wraps a UserService and adds updateDeviceToken. That method passes nip, the token and the
 * caller's continuation straight to putDeviceToken, so its Object result is whatever that suspend
 * call returns: the Result or the suspension marker.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.Response;

import app.result.Result;
import kotlin.coroutines.Continuation;

public class UserRepository {

    public final UserService userService;

    public UserRepository(UserService userService) {
        this.userService = userService;
    }

    public final Object updateDeviceToken(String nip, String deviceToken,
                                          Continuation<? super Result<Boolean, Response>> continuation) {
        return this.userService.putDeviceToken(nip, deviceToken, continuation);
    }

}
