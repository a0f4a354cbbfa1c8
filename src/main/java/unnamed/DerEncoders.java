/*
 * Holds two shared singletons: a DER Encoder and a ContentSequence sequence type.
 */
package unnamed;

public class DerEncoders
{
	public static final Encoder DER_ENCODER = new DerEncoder();

	public static final SequenceType CONTENT_SEQUENCE = new ContentSequence();
}
