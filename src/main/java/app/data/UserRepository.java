package app.data;

import com.belnolin.bigbirdaccess.model.Response;

import d.g.a.d_2;
import p.o.Continuation;

public class UserRepository {

    public final UserService userService;

    public UserRepository(UserService userService) {
        this.userService = userService;
    }

    /**
     * Passes straight through to putDeviceToken; the token travels as a query parameter, not in a
     * body.
     */
    public final Object updateDeviceToken(String nip, String deviceToken,
                                          Continuation<? super d_2<Boolean, Response>> continuation) {
        return this.userService.putDeviceToken(nip, deviceToken, continuation);
    }

}
