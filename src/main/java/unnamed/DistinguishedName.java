/*
 * Represents a directory name as an ordered array of RelativeName entries. It is built either from
 * an encoded sequence or by parsing a comma-separated string with DEFAULT_STYLE. equals first
 * compares primitive encodings and then falls back to the style's areEqual. hashCode XORs each
 * attribute type with its canonicalized value and caches the result. toString prints through the
 * style's symbol table, with ',' between entries and '+' inside multi-valued ones.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

/**
 * DistinguishedName object.
 */
public class DistinguishedName extends EncodableObject
    implements  ChoiceType
{

    public RelativeName[] rdns;
    public NameStyle        style;

    public boolean hashCodeCalculated;
    public int cachedHashCode;

    /**
     * Returns an existing DistinguishedName unchanged and null for null. Any other object is read
     * as a sequence.
     */
    public static DistinguishedName getInstance(
        Object  obj)
    {
        if (obj instanceof DistinguishedName)
        {
            return (DistinguishedName)obj;
        }
        else if (obj != null)
        {
            return new DistinguishedName(ObjectSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        // A raw ObjectSequence is accepted too, so a name can equal the encoded sequence it was
        // built from.
        if (!(obj instanceof DistinguishedName) && !(obj instanceof ObjectSequence))
        {
             return false;
        }
        PrimitiveObject primitive = ((Encodable)obj).toPrimitive();
        if (toPrimitive().equals(primitive))
        {
            return true;
        }
        try
        {
            // Fallback: the other object is rebuilt as a name and compared by the style. Any
            // exception during this returns false.
            return this.style.areEqual(this, new DistinguishedName(ObjectSequence.getInstance(((Encodable)obj).toPrimitive())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        if (this.hashCodeCalculated)
        {
            return this.cachedHashCode;
        }

        this.hashCodeCalculated = true;
        Objects.requireNonNull(style);

        RelativeName[] names = getRDNs();
        int hashCodeValue = 0;
        // XOR makes the hash independent of RDN order, and two identical type and value pairs
        // cancel to 0. For example, a name made only of CN=a,CN=a hashes to 0.
        for (int i = 0; i != names.length; i++)
        {
            // Multi-valued entries contribute every pair; single-valued entries contribute only
            // their first pair.
            if (names[i].isMultiValued())
            {
                TypeAndValue[] atv = names[i].getTypesAndValues();
                for (int j = 0; j != atv.length; j++)
                {
                    hashCodeValue = hashCodeValue ^ atv[j].type.hashCode()
                        ^ AttributeUtils.canonicalize(AttributeUtils.valueToString(atv[j].value)).hashCode();
                }
            }
            else
            {
                hashCodeValue = hashCodeValue ^ names[i].getFirst().type.hashCode()
                    ^ AttributeUtils.canonicalize(AttributeUtils.valueToString(names[i].getFirst().value)).hashCode();
            }
        }

        this.cachedHashCode = hashCodeValue;
        return hashCodeValue;
    }

    /**
     * Return the primitive representation of this name.
     */
    @Override
    public PrimitiveObject toPrimitive() {
        RelativeName[] elements = this.rdns;
        return new DerEncoder(elements);
    }

    public RelativeName[] getRDNs()
    {
        // Returns a copy of the array, so callers cannot replace this name's entries; the
        // RelativeName objects themselves are shared.
        RelativeName[] copy = new RelativeName[rdns.length];
        System.arraycopy(rdns, 0, copy, 0, rdns.length);
        return copy;
    }

    @Override
    public String toString()
    {
        // The style must be a DefaultNameStyle; any other NameStyle makes this cast throw
        // ClassCastException.
        DefaultNameStyle x500Style = (DefaultNameStyle) this.style;
        Objects.requireNonNull(x500Style);

        StringBuffer buf = new StringBuffer();
        RelativeName[] names = getRDNs();
        boolean first = true;
        for (int i = 0; i < names.length; i++)
        {
            // The first flag puts ',' between entries but never before the first one.
            if (first)
            {
                first = false;
            }
            else
            {
                buf.append(',');
            }

            RelativeName rdn = names[i];
            Hashtable symbols = x500Style.defaultSymbols;
            if (rdn.isMultiValued())
            {
                TypeAndValue[] atv = rdn.getTypesAndValues();
                boolean firstAtv = true;
                for (int j = 0; j != atv.length; j++)
                {
                    if (firstAtv)
                    {
                        firstAtv = false;
                    }
                    else
                    {
                        buf.append('+');
                    }
                    AttributeUtils.appendTypeAndValue(buf, atv[j], symbols);
                }
            }
            else if (rdn.getFirst() != null)
            {
                // A single-valued entry whose first pair is null prints nothing here, though its
                // separating comma has already been written.
                AttributeUtils.appendTypeAndValue(buf, rdn.getFirst(), symbols);
            }
        }
        return buf.toString();
    }

    /**
     * constructor from a sequence of relative names.
     */
    public DistinguishedName(ObjectSequence seq)
    {
        // Names read from a sequence get DEFAULT_STYLE as it stands when the constructor runs.
        this.style = DEFAULT_STYLE;

        this.rdns = new RelativeName[seq.size()];

        int         index = 0;
        Enumeration e = seq.getObjects();
        while (e.hasMoreElements())
        {
            Object    object = e.nextElement();

            // Each element fills the next slot in sequence order. A RelativeName is used as is,
            // other non-null objects go through ObjectSet.getInstance, and null is kept as a null
            // slot.
            if (object instanceof RelativeName)
            {
                rdns[index++] = (RelativeName)object;
            } else if (object != null){
                rdns[index++] = new RelativeName(ObjectSet.getInstance(object));
            }
            else {
                rdns[index++] = null;
            }

        }
    }

    /**
     * constructor from a comma separated directory string, using the default style.
     */
    public DistinguishedName(String dirName) {
        NameStyle initialStyle = DEFAULT_STYLE;
        DefaultNameStyle x500Style = (DefaultNameStyle) initialStyle;
        Objects.requireNonNull(x500Style);

        StringBuffer curBuf = new StringBuffer();

        // searchPos starts at -1 so the first increment lands on index 0. Each later increment
        // steps past the comma that ended the previous entry; for "CN=a,O=b" the second scan
        // starts at index 5.
        int searchPos = -1;
        Vector rdnAttributesArrays = new Vector();
        while (searchPos != dirName.length()) {

            String curRdnString = null;
            if (searchPos != dirName.length()) {
                searchPos++;
                curBuf.setLength(0);
                boolean escapedChar = false;
                boolean stackedString = false;

                while (searchPos != dirName.length()) {

                    char currentChar = dirName.charAt(searchPos);
                    // An unescaped double quote toggles quoted mode, and the quote itself stays in
                    // the buffer.
                    if (currentChar == '"') {
                        if (!escapedChar) {
                            stackedString = stackedString ? false : true;
                        }
                        curBuf.append(currentChar);
                        escapedChar = false;
                    } else if (escapedChar || stackedString) {
                        // Inside quotes, or right after a backslash, every character is copied as
                        // is, commas included.
                        curBuf.append(currentChar);
                        escapedChar = false;
                    } else if (currentChar == '\\') {
                        // The backslash is kept in the buffer; values are later passed through
                        // AttributeUtils.unescape.
                        curBuf.append(currentChar);
                        escapedChar = true;
                    } else if (currentChar == ',') {
                        // Only an unescaped, unquoted comma ends the current entry.
                        break;
                    } else {
                        curBuf.append(currentChar);
                    }
                    searchPos++;
                }
                curRdnString = curBuf.toString();
            }


            // indexOf <= 0 treats a string with no '+', or whose first '+' is at index 0, as
            // single-valued. "CN=a+O=b" has '+' at index 4 and takes the multi-valued branch.
            if (curRdnString.indexOf('+') <= 0)
            {
                NameTokenizer tokzer = new NameTokenizer(curRdnString, '=');
                String attrType = tokzer.nextToken();
                // A part with no '=' is rejected with IllegalArgumentException.
                if (!tokzer.hasMoreTokens())
                {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                String attrValue = tokzer.nextToken();
                // The type is trimmed before lookup; the value is unescaped and then parsed by the
                // style for that identifier.
                ObjectIdentifier oid = x500Style.lookupIdentifier(attrType.trim());
                Encodable value = x500Style.parseValue(oid, AttributeUtils.unescape(attrValue));
                rdnAttributesArrays.addElement(new RelativeName(oid, value));
            }
            else
            {
                NameTokenizer tokzer = new NameTokenizer(curRdnString, '+');
                NameTokenizer nameValueSplitter = new NameTokenizer(tokzer.nextToken(), '=');

                String attrType = nameValueSplitter.nextToken();
                if (!nameValueSplitter.hasMoreTokens())
                {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                String attrValue = nameValueSplitter.nextToken();
                ObjectIdentifier oid = x500Style.lookupIdentifier(attrType.trim());

                // If splitting on '+' yields only one part, this still ends as a single-valued
                // entry.
                if (tokzer.hasMoreTokens())
                {
                    Vector oids = new Vector();
                    Vector values = new Vector();

                    oids.addElement(oid);
                    values.addElement(AttributeUtils.unescape(attrValue));

                    while (tokzer.hasMoreTokens())
                    {
                        nameValueSplitter = new NameTokenizer(tokzer.nextToken(), '=');

                        attrType = nameValueSplitter.nextToken();
                        if (!nameValueSplitter.hasMoreTokens())
                        {
                            throw new IllegalArgumentException("badly formatted directory string");
                        }
                        attrValue = nameValueSplitter.nextToken();

                        oids.addElement(x500Style.lookupIdentifier(attrType.trim()));
                        values.addElement(AttributeUtils.unescape(attrValue));
                    }

                    // oids and values grow in step, so itemsCount and valuesCount are equal.
                    int itemsCount = oids.size();
                    ObjectIdentifier[] attrsOids = new ObjectIdentifier[itemsCount];
                    for (int i = 0; i != itemsCount; i++) {
                        attrsOids[i] = (ObjectIdentifier)oids.elementAt(i);
                    }

                    int valuesCount = values.size();
                    String[] curRdnAttributes = new String[valuesCount];
                    for (int i = 0; i != valuesCount; i++) {
                        curRdnAttributes[i] = (String)values.elementAt(i);
                    }
                    // Values are parsed only after every identifier has been looked up, so a bad
                    // type fails before any value is parsed.
                    Encodable[] tmpAttrsList = new Encodable[valuesCount];
                    for (int i = 0; i != valuesCount; i++) {
                        tmpAttrsList[i] = x500Style.parseValue(attrsOids[i], curRdnAttributes[i]);
                    }
                    TypeAndValue[] valuesArray = new TypeAndValue[itemsCount];
                    for (int i = 0; i != itemsCount; i++) {
                        valuesArray[i] = new TypeAndValue(attrsOids[i], tmpAttrsList[i]);
                    }

                    rdnAttributesArrays.addElement(new RelativeName(valuesArray));
                }
                else
                {
                    Encodable value = x500Style.parseValue(oid, AttributeUtils.unescape(attrValue));
                    rdnAttributesArrays.addElement(new RelativeName(oid, value));
                }
            }
        }

        // Entries keep the left-to-right order of the string.
        int rdnsCount = rdnAttributesArrays.size();

        RelativeName[] rdnsArray = new RelativeName[rdnsCount];
        for (int i = 0; i != rdnsCount; i++)
        {
            rdnsArray[i] = (RelativeName)rdnAttributesArrays.elementAt(i);
        }
        RelativeName[] copy = new RelativeName[rdnsArray.length];
        System.arraycopy(rdnsArray, 0, copy, 0, rdnsArray.length);
        this.rdns = copy;
        // The style is assigned only after all parsing has succeeded.
        this.style = initialStyle;
    }
    /**
     * This field is public and not final, so reassigning it changes the style used by names
     * constructed afterwards.
     */
    public static NameStyle DEFAULT_STYLE = DefaultNameStyle.INSTANCE;

}
