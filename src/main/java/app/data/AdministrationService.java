package app.data;

import com.belnolin.bigbirdaccess.model.Commission;
import com.belnolin.bigbirdaccess.model.Loan;
import com.belnolin.bigbirdaccess.model.Response;
import com.belnolin.bigbirdaccess.model.Saving;

import java.util.ArrayList;

import d.g.a.d_2;
import p.o.Continuation;
import t.k0.GET;
import t.k0.Query;

/**
 * All three lookups send only the nip query parameter; they differ just in path and list element
 * type.
 */
public interface AdministrationService {
    @GET("Api/Adm/GetLoans")
    Object getLoans(@Query("nip") String nip,
                    Continuation<? super d_2<? extends ArrayList<Loan>, Response>> continuation);

    /**
     * The path keeps the server's spelling GetKomisi, even though the method and model say
     * commission.
     */
    @GET("Api/Adm/GetKomisi")
    Object getCommissions(@Query("nip") String nip,
                          Continuation<? super d_2<? extends ArrayList<Commission>, Response>> continuation);

    @GET("Api/Adm/GetSavings")
    Object getSavings(@Query("nip") String nip,
                      Continuation<? super d_2<? extends ArrayList<Saving>, Response>> continuation);

}
