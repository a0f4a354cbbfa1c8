/*
 * Callback for SDK requests, reporting a success message, an error, or a full Result whose
 * handling may throw.
 */
package unnamed;

import com.dravetro.auth.x.android.dto.Result;

public interface SdkRequestCallback {

    void onSuccess(String message);
    void onError(AuthException error);
    void onResult(Result<String> result) throws AuthException;
}
