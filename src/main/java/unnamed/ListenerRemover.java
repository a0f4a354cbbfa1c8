/*
 * When call runs, it removes the captured ln3.b listener from the o collection of the captured
 * ln3.a owner.
 */
package unnamed;

public class ListenerRemover implements gm3
{
	public final ln3.a owner;
	public final ln3.b listener;

	public ListenerRemover (ln3.a owner,
					 ln3.b listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void call ()
	{
		owner.o.remove (listener);
	}
}
