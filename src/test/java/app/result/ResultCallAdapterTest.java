/*
 * Builds a UserService through Retrofit with ResultCallAdapterFactory against port 1 on localhost,
 * where no answer is expected. It then runs the suspend postLogin from Java inside runBlocking and
 * checks that the call returns Result.Failure rather than throwing.
 */
package app.result;

import static org.junit.Assert.assertTrue;

import app.data.UserService;

import com.belnolin.bigbirdaccess.model.Login;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The success and error cases run through the login tests; here a call that gets no answer. */
public class ResultCallAdapterTest {
    @Test
    public void aCallWithNoAnswerIsAFailure() throws InterruptedException {
        UserService service = new Retrofit.Builder().baseUrl("https://localhost:1/")
                .addCallAdapterFactory(new ResultCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UserService.class);
        // From Java, the coroutine's continuation is passed to postLogin by hand.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.postLogin(new Login(), continuation));
        assertTrue(result instanceof Result.Failure);
    }
}
