/*
 * Declares Retrofit GET endpoints that fetch the loans, commissions and savings lists for the nip
 * query parameter. Each method is a Kotlin suspend function seen from Java: Retrofit resumes the
 * trailing Continuation, and the Object returned is either the Result (typed by the list and
 * Response) or the coroutine suspension marker.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.Commission;
import com.belnolin.bigbirdaccess.model.Loan;
import com.belnolin.bigbirdaccess.model.Response;
import com.belnolin.bigbirdaccess.model.Saving;

import java.util.ArrayList;

import app.result.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdministrationService {
    @GET("Api/Adm/GetLoans")
    Object getLoans(@Query("nip") String nip,
                    Continuation<? super Result<? extends ArrayList<Loan>, Response>> continuation);

    @GET("Api/Adm/GetKomisi")
    Object getCommissions(@Query("nip") String nip,
                          Continuation<? super Result<? extends ArrayList<Commission>, Response>> continuation);

    @GET("Api/Adm/GetSavings")
    Object getSavings(@Query("nip") String nip,
                      Continuation<? super Result<? extends ArrayList<Saving>, Response>> continuation);

}
