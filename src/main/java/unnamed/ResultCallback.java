/*
 * Callback with one method for each connection state result and one for completion.
 */
package unnamed;

public interface ResultCallback {


	void onResult(
			ConnectionState result);


	void onComplete();
}
