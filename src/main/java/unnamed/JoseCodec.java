package unnamed;

import android.util.Base64;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.Result;

import java.io.IOException;
import java.io.StringWriter;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

public class JoseCodec implements TokenCrypto {
    public static JoseCodec instance;

    public static synchronized JoseCodec getInstance() {
        if (instance == null) {
            instance = new JoseCodec();
        }
        return instance;
    }

    @Override
    public String sign(String string2, X509Certificate x509Certificate, PrivateKey privateKey) throws IOException, tu2 {
        gv2 payload = new gv2(string2);
        Objects.requireNonNull(CertificateParser.getInstance());
        StringWriter stringWriter = new StringWriter();
        ji3 pemWriter = new ji3(stringWriter);
        pemWriter.b(x509Certificate);
        pemWriter.flush();
        pemWriter.close();
        String pem = (String) new Result<>(true, stringWriter.toString()).getData();
        iw2 encodedCertificate = new iw2(Base64.encodeToString(pem.getBytes(), 2));
        ArrayList<iw2> arrayList = new ArrayList<>();
        arrayList.add(encodedCertificate);
        bv2 jWSAlgorithm = bv2.s;
        if (jWSAlgorithm.o.equals(ou2.n.o)) {
            throw new IllegalArgumentException("The JWS algorithm \"alg\" cannot be \"none\"");
        }
        cv2 header = new cv2(jWSAlgorithm, null, null, null, null, null, null, null, null, arrayList, null, null, null);
        dv2 jWSObject = new dv2(header, payload);
        tv2 rSASigner = new tv2(privateKey);
        synchronized (jWSObject) {
            if (jWSObject.s != dv2.a.UNSIGNED) {
                throw new IllegalStateException("The JWS object must be in an unsigned state");
            }
            jWSObject.c(rSASigner);
            try {
                jWSObject.r = rSASigner.a(header, jWSObject.q.getBytes(nw2.a));
            }
            catch (tu2 joseException) {
                throw joseException;
            }
            catch (Exception exception) {
                throw new tu2(exception.getMessage(), exception);
            }
            jWSObject.s = dv2.a.SIGNED;
        }
        return jWSObject.e();
    }

    @Override
    public ow2 parse(String string2) throws ParseException {
        kw2[] kw2Arr = uu2.a(string2);
        if (kw2Arr.length != 3) {
            throw new ParseException("Unexpected number of Base64URL parts, must be three", 0);
        }
        return new ow2(kw2Arr[0], kw2Arr[1], kw2Arr[2]);
    }

    @Override
    public String decrypt(String string2, KeyPair keyPair) throws ParseException, tu2 {
        byte[] byArray = Base64.decode(keyPair.getCipherKey(), 2);
        SecretKeySpec secretKeySpec = new SecretKeySpec(byArray, 0, byArray.length, "AES");
        kw2[] kw2Arr = uu2.a(string2);
        if (kw2Arr.length != 5) {
            throw new ParseException("Unexpected number of Base64URL parts, must be five", 0);
        }
        av2 jweObject = new av2(kw2Arr[0], kw2Arr[1], kw2Arr[2], kw2Arr[3], kw2Arr[4]);
        kv2 decrypter = new kv2(secretKeySpec);
        gv2 payload;
        synchronized (jweObject) {
            if (jweObject.u != av2.a.ENCRYPTED) {
                throw new IllegalStateException("The JWE object must be in an encrypted state");
            }
            try {
                payload = jweObject.n = new gv2(decrypter.a(jweObject.p, jweObject.q, jweObject.r, jweObject.s, jweObject.t));
            }
            catch (tu2 joseException) {
                throw joseException;
            }
            catch (Exception exception) {
                throw new tu2(exception.getMessage(), exception);
            }
            jweObject.u = av2.a.DECRYPTED;
        }
        return payload.toString();
    }

    @Override
    public String encrypt(String string2, KeyPair keyPair) throws tu2 {
        byte[] keyBytes = Base64.decode(keyPair.getCipherKey(), 2);
        zu2 header;
        header = new zu2(wu2.u, ru2.r, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 0, null, null, null, null);
        av2 jweObject = new av2(header, new gv2(string2));
        lv2 encrypter = new lv2(keyBytes);
        av2.a state;
        synchronized (jweObject) {
            if (jweObject.u != av2.a.UNENCRYPTED) {
                throw new IllegalStateException("The JWE object must be in an unencrypted state");
            }
            jweObject.b(encrypter);
            xu2 xu2Var;
            try {
                xu2Var = encrypter.a(jweObject.p, jweObject.n.a());
            }
            catch (tu2 joseException) {
                throw joseException;
            }
            catch (Exception exception) {
                throw new tu2(exception.getMessage(), exception);
            }
            zu2 resultHeader = xu2Var.a;
            if (resultHeader != null) {
                jweObject.p = resultHeader;
            }
            jweObject.q = xu2Var.b;
            jweObject.r = xu2Var.c;
            jweObject.s = xu2Var.d;
            jweObject.t = xu2Var.e;
            state = av2.a.ENCRYPTED;
            jweObject.u = state;
        }
        if (state != state && state != av2.a.DECRYPTED) {
            throw new IllegalStateException("The JWE object must be in an encrypted or decrypted state");
        }
        StringBuilder stringBuilder = new StringBuilder(jweObject.p.b().n);
        stringBuilder.append('.');
        iw2 encryptedKey = jweObject.q;
        if (encryptedKey != null) {
            stringBuilder.append(encryptedKey.n);
        }
        stringBuilder.append('.');
        iw2 iv = jweObject.r;
        if (iv != null) {
            stringBuilder.append(iv.n);
        }
        stringBuilder.append('.');
        stringBuilder.append(jweObject.s.n);
        stringBuilder.append('.');
        iw2 authTag = jweObject.t;
        if (authTag != null) {
            stringBuilder.append(authTag.n);
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean verify(String string2) throws tu2, ParseException, CertificateException {
        dv2 jwsObject = parse(string2);
        iw2 encodedCertificate = jwsObject.p.z.get(0);
        RSAPublicKey publicKey = (RSAPublicKey) ((X509Certificate) CertificateParser.getInstance().parseCertificate(encodedCertificate.a()).getData()).getPublicKey();
        uv2 verifier = new uv2(publicKey);
        boolean bl;
        synchronized (jwsObject) {
            jwsObject.d();
            try {
                bl = verifier.a(jwsObject.p, jwsObject.q.getBytes(nw2.a), jwsObject.r);
            }
            catch (tu2 joseException) {
                throw joseException;
            }
            catch (Exception exception) {
                throw new tu2(exception.getMessage(), exception);
            }
            if (bl) {
                jwsObject.s = dv2.a.VERIFIED;
            }
        }
        return bl;
    }
}
