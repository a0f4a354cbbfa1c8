package unnamed;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;

import rx.Observable;

public interface AuthRequester  {
  /**
   * Returns an observable call whose result wraps a String.
   */
  Observable<Result<String>> authenticate(CommonRequestContent targetActivity, String test);
}
