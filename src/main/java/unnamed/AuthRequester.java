package unnamed;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;

public interface AuthRequester  {
  /**
   * Returns an asynchronous call whose result wraps a String.
   */
  AsyncCall<Result<String>> authenticate(CommonRequestContent targetActivity, String test);
}
