/*
 * Holds one of two ASN.1 name alternatives picked by the tag number of the tagged input,
 * re-encodes it under that same tag, and prints it as an indented text block.
 */
package unnamed;

/**
 * <pre>
 * DistributionPointName ::= CHOICE {
 * fullName                 [0]     GeneralNames,
 * nameRelativeToCRLIssuer  [1]     RelativeDistinguishedName }
 * </pre>
 */
public class DistributionPointName extends Asn1Object implements Asn1Choice {
    public int type;
    public Asn1Encodable name;

    public DistributionPointName(Asn1TaggedObject taggedContent) {
        this.type = taggedContent.tagNo;

        // Tag 0 holds a sequence of names, which is turned into GeneralNames unless it already is
        // one; a null sequence leaves name null. Any other tag number is kept as a tagged value.
        if (type == 0) {
            Asn1Sequence names = Asn1Sequence.getInstance(taggedContent, false);

            name = (Object) names instanceof GeneralNames ? (GeneralNames) (Object) names : names != null ? new GeneralNames(Asn1Sequence.toNames(names)) : null;
        } else {
            name = Asn1Tagged.getInstance(taggedContent, false);
        }
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        return new DerTaggedObject(false, type, name);
    }

    /**
     * Writes the header indented by four spaces and followed by a colon, then the content indented
     * by eight spaces, each ending with lineBreak.
     */
    public final void appendField(StringBuffer stringBuffer, String lineBreak, String header, String content) {
        stringBuffer.append("    ");
        stringBuffer.append(header);
        stringBuffer.append(":");
        stringBuffer.append(lineBreak);
        stringBuffer.append("    ");
        stringBuffer.append("    ");
        stringBuffer.append(content);
        stringBuffer.append(lineBreak);
    }

    @Override
    public String toString() {
        String s = PropertyDecoder.lineSeparator;
        StringBuffer buf = new StringBuffer();
        buf.append("DistributionPointName: [");
        buf.append(s);
        if (type == 0) {
            appendField(buf, s, "fullName", name.toString());
        } else {
            appendField(buf, s, "nameRelativeToCRLIssuer", name.toString());
        }
        buf.append("]");
        buf.append(s);
        return buf.toString();
    }
}
