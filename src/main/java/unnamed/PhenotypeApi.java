/*
 * Builds content URIs under a fixed base for an encoded name, and holds a client key and builder
 * that are checked for null when the class loads.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeApi {
  public static final KeyEquality.Key<PhenotypeClient> CLIENT_KEY = new KeyEquality.Key<>();
  public static final KeyEquality.Builder<PhenotypeClient, ?> CLIENT_BUILDER = new ClientBuilderImpl();

  static {
    Checks.checkNotNull(CLIENT_BUILDER, "Cannot construct an Api with a null ClientBuilder");
    Checks.checkNotNull(CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
  }

  public static Uri buildPhenotypeUri(String str) {
    Uri parse;
    String valueOf = String.valueOf(Uri.encode(str));
    // Example: "a b" is encoded to "a%20b" and appended to the base; an empty encoded string
    // yields the base URI alone.
    if (valueOf.length() != 0) {
      parse = Uri.parse("content://com.google.android.gms.phenotype/".concat(valueOf));
    } else {
      parse = Uri.parse(new String("content://com.google.android.gms.phenotype/"));
    }
    return parse;
  }
}
