/*
 * Writes ASN.1 elements as an indefinite-length BER set in enumeration order, and computes its
 * size by summing each element's primitive encoding plus fixed framing.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class BerSet extends Asn1Set {
  // SET tag with indefinite length, closed by two end-of-contents octets
  @Override
  public void encode(Asn1OutputStream out) throws IOException {
    out.write(49);
    out.write(128);
    Enumeration<Asn1Encodable> enumeration = getObjects();
    while (enumeration.hasMoreElements())
      out.writeObject(enumeration.nextElement());
    out.write(0);
    out.write(0);
  }
  
  @Override
  public int encodedLength() throws IOException {
    int i = 0;
    Enumeration<Asn1Encodable> enumeration = getObjects();
    while (enumeration.hasMoreElements())
      i += ((Asn1Encodable)enumeration.nextElement()).toAsn1Primitive().encodedLength(); 
    // Two header octets and two end-of-contents octets; children of 5 and 7 bytes give 12 + 4 =
    // 16.
    return i + 2 + 2;
  }
  
  public BerSet(Asn1Encodable element) {
    super(element);
  }
  
  public BerSet(Asn1EncodableVector vector) {
    super(vector, false);
  }
  
  public BerSet(Asn1Encodable[] elements) {
    super(elements, false);
  }
}
