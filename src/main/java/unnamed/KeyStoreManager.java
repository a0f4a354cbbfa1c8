/*
 * Manages RSA keys held in the Android KeyStore under a caller-given alias (appDeviceID) and uses
 * them for chunked encryption, PKCS#10 certificate requests and certificate export. The three key
 * methods share the alias namespace: whichever runs first creates the key pair, and the others
 * reuse it. getCertificate also leaves the private key in KeyStoreCache for later use. encrypt and
 * decrypt return a Result holding either the text or the exception message, while the certificate
 * methods throw KeyStore and crypto exceptions to the caller.
 */
package unnamed;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.dravetro.auth.x.android.dto.Result;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class KeyStoreManager implements CryptoHandler {

    /**
     * Lazily created shared instance, set only by the synchronized getInstance.
     */
    public static KeyStoreManager instance;

    /**
     * Method to obtain singleton Instance of the class
     *
     * @return the shared instance of KeyStoreManager
     */
    public static synchronized KeyStoreManager getInstance() {
        // Both the check and the creation run under the class lock, so concurrent first calls
        // still produce a single instance.
        if (instance == null) {
            instance = new KeyStoreManager();
        }
        return instance;
    }


    @Override
    public Result<String> decrypt(PrivateKey privateKey, String inputData) {
        try {
            AppConfig appConfig = AppConfig.getInstance();
            Cipher cipher;
            cipher = Cipher.getInstance(appConfig.getValue("4e5449314d7a51784d6d59304e54517a4e4449795a6a55774e4749304d7a557a4d7a45314d4459784e6a51324e4459354e6d55324e773d3d"));
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Chunk size for ciphertext; the final chunk shrinks to whatever remains, so 300 bytes
            // are read as 256 followed by 44.
            int blockSize = 256;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buf = android.util.Base64.decode(inputData, Base64.NO_WRAP);
            for (int i = 0; i < buf.length; i += blockSize) {
                // Shrinking blockSize only happens on the last pass, because i then moves past the
                // end and the loop stops.
                if (buf.length - i < blockSize) blockSize = buf.length - i;
                byte[] doFinal = cipher.doFinal(buf, i, blockSize);
                outputStream.write(doFinal);
            }
            // The decrypted bytes become a String using the platform default charset.
            return new Result<>(true,
                    new String(outputStream.toByteArray()));

        } catch (Exception e) {
            // Any failure, including a bad Base64 input or a wrong key, is returned as a failed
            // Result carrying the exception message, which may be null.
            return new Result<>(e.getMessage());
        }
    }

    @Override
    public Result<String> encrypt(PublicKey publicKey, String inputData) {
        try {
            AppConfig appConfig = AppConfig.getInstance();
            Cipher cipher;
            cipher = Cipher.getInstance(appConfig.getValue("4e5449314d7a51784d6d59304e54517a4e4449795a6a55774e4749304d7a557a4d7a45314d4459784e6a51324e4459354e6d55324e773d3d"));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Plaintext chunk size; it is smaller than the 256 bytes that decrypt reads per chunk,
            // so each encrypted chunk is expected to come back as one decrypt chunk.
            int blockSize = 245;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buf = android.util.Base64.decode(inputData, Base64.NO_WRAP);
            for (int i = 0; i < buf.length; i += blockSize) {
                if (buf.length - i < blockSize) blockSize = buf.length - i;
                byte[] doFinal = cipher.doFinal(buf, i, blockSize);
                outputStream.write(doFinal);
            }
            return new Result<>(true, Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            return new Result<>(e.getMessage());
        }
    }


    /**
     * Returns a PEM PKCS#10 request whose subject CN is commonName, for the key pair stored under
     * appDeviceID. If the alias is missing, it first generates the pair; otherwise it reuses the
     * stored private key and the certificate's public key. Both branches build the same request
     * and differ only in where the keys come from.
     */
    public Result<String> createCertificateRequest(Context context, String appDeviceID, String commonName)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException, KeyStoreException, CertificateException, UnrecoverableEntryException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded with a null parameter before any alias lookup.
        keyStore.load(null);

        if (!keyStore.containsAlias(appDeviceID)) {
            // Generate a key pair and store it in the Android Keystore under the given alias
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The generated self-signed certificate is valid from now until one year later, with
            // serial number 1 and subject CN set to the alias.
            end.add(Calendar.YEAR, 1);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(appDeviceID)
                    .setSubject(new X500Principal(TextUtils2.joinThree("CN=", appDeviceID, ", O=Android Authority")))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            // Generating through the AndroidKeyStore provider stores the pair under the alias as a
            // side effect, so later calls take the else branch.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);
            KeyPair keyPair = generator.generateKeyPair();

            // The request subject uses commonName, not the alias that named the key's own
            // certificate.
            String dn = String.format("CN=%s, O=Example Company (Private) Limited, OU=Software, L=Example City, C=LK", commonName);

            // The request is signed with the new private key; the second argument is a value read
            // from the app configuration.
            RequestSigner requestSigner = new RequestSigner(keyPair.getPrivate(), AppConfig.getInstance().getValue("4e531abf08f3a5f67fbb61ce82931c3e296852451dc02cde5b26886a0b8dbc31cc50cbe6"));
            JcaPKCS10CertificationRequestBuilder certificateRequestBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Name(dn), keyPair.getPublic());
            {

                // The table maps each extension OID to its Extension, and the vector keeps
                // insertion order so the array below lists extensions in the order they were
                // added.
                Hashtable table = new Hashtable();
                Vector order = new Vector();

                ASN1ObjectIdentifier oid = Extension.basicConstraints;
                boolean isCritical = true;
                // BasicConstraints(false) marks the requested certificate as not a CA; it is added
                // as a critical extension.
                BasicConstraints value = new BasicConstraints(false);

                byte[] encodedValue = value.getEncoded("DER");

                if (table.containsKey(oid)) {
                    throw new IllegalArgumentException("extension " +
                            oid + " already added");
                }
                order.addElement(oid);
                Extension extension = new Extension(oid, isCritical, new DEROctetString(encodedValue));
                table.put(oid, extension);


                // wrap the collected extensions into an extension request attribute

                ASN1ObjectIdentifier oid2 = PKCSObjectIdentifiers.pkcs_9_at_extensionRequest;
                Extension[] extensions = new Extension[order.size()];

                for (int i = 0; i != extensions.length; i++) {
                    oid = (ASN1ObjectIdentifier) order.elementAt(i);
                    extensions[i] = (Extension) table.get(oid);
                }
                Extensions extensionsSequence = new Extensions(extensions);
                // Extensions are requested through the PKCS#9 extensionRequest attribute, the
                // place where a CSR carries wanted certificate extensions.
                certificateRequestBuilder.addAttribute(oid2, extensionsSequence);
            }
            PKCS10CertificationRequest final_result = certificateRequestBuilder.build(requestSigner);


            StringWriter writer = new StringWriter();
            PemWriter pemWriter = new PemWriter(writer);
            // The DER-encoded request is wrapped in a PEM block with the "CERTIFICATE REQUEST"
            // label.
            PemObject obj = new PemObject("CERTIFICATE REQUEST", final_result.getEncoded());
            pemWriter.writeObject(obj);
            pemWriter.flush();
            // The writer must be flushed before the StringWriter is read, or buffered output would
            // be missing from the result.
            pemWriter.close();

            String str = writer.toString();
            return new Result<>(true, str);
        } else {
            // Stored AndroidKeyStore keys have no password, so the protection parameter is null.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(appDeviceID, null);
            keyStore.getKey(appDeviceID, null);

            // Load the certificate from the keystore.
            X509Certificate cert = (X509Certificate) keyStore.getCertificate(appDeviceID);

            String dn = String.format("CN=%s, O=Example Company (Private) Limited, OU=Software, L=Example City, C=LK", commonName);

            RequestSigner requestSigner = new RequestSigner(entry.getPrivateKey(), AppConfig.getInstance().getValue("4e531abf08f3a5f67fbb61ce82931c3e296852451dc02cde5b26886a0b8dbc31cc50cbe6"));
            // The public key comes from the stored certificate, so it matches the stored private
            // key that signs the request.
            JcaPKCS10CertificationRequestBuilder certificateRequestBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Name(dn), cert.getPublicKey());
            {

                Hashtable table = new Hashtable();
                Vector order = new Vector();

                ASN1ObjectIdentifier oid = Extension.basicConstraints;
                boolean isCritical = true;
                BasicConstraints value = new BasicConstraints(false);

                byte[] encodedValue = value.getEncoded("DER");

                if (table.containsKey(oid)) {
                    throw new IllegalArgumentException("extension " +
                            oid + " already added");
                }
                order.addElement(oid);
                Extension extension = new Extension(oid, isCritical, new DEROctetString(encodedValue));
                table.put(oid, extension);


                // wrap the collected extensions into an extension request attribute

                ASN1ObjectIdentifier oid2 = PKCSObjectIdentifiers.pkcs_9_at_extensionRequest;
                Extension[] extensions = new Extension[order.size()];

                for (int i = 0; i != extensions.length; i++) {
                    oid = (ASN1ObjectIdentifier) order.elementAt(i);
                    extensions[i] = (Extension) table.get(oid);
                }
                Extensions extensionsSequence = new Extensions(extensions);
                certificateRequestBuilder.addAttribute(oid2, extensionsSequence);
            }
            PKCS10CertificationRequest final_result = certificateRequestBuilder.build(requestSigner);


            StringWriter writer = new StringWriter();
            PemWriter pemWriter = new PemWriter(writer);
            PemObject obj = new PemObject("CERTIFICATE REQUEST", final_result.getEncoded());
            pemWriter.writeObject(obj);
            pemWriter.flush();
            pemWriter.close();

            String str = writer.toString();
            return new Result<>(true, str);
        }
    }

    /**
     * Returns the Base64 DER certificate stored under appDeviceID and caches its private key in
     * KeyStoreCache. When the alias is missing, it first generates a one-year self-signed RSA pair
     * the same way createCertificateRequest does.
     */
    public Result<String> getCertificate(Context context, String appDeviceID)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, InvalidAlgorithmParameterException, NoSuchProviderException, UnrecoverableEntryException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(appDeviceID)) {
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(appDeviceID, null);
            // Shared static cache: each successful call replaces the previously cached private
            // key.
            KeyStoreCache.privateKey = entry.getPrivateKey();
            // Load the certificate from the keystore.
            X509Certificate cert = (X509Certificate) entry.getCertificate();
            return new Result<>(true, Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP));
        } else {
            // Generate a key pair and store it in the Android Keystore under the given alias
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(appDeviceID)
                    .setSubject(new X500Principal(TextUtils2.joinThree("CN=", appDeviceID, ", O=Android Authority")))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);
            KeyPair keyPair = generator.generateKeyPair();


            // The generated pair is read back through the KeyStore entry, so both branches return
            // the certificate and key exactly as the KeyStore stored them.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(appDeviceID, null);
            KeyStoreCache.privateKey = entry.getPrivateKey();
            // Load the certificate from the keystore.
            X509Certificate cert = (X509Certificate) entry.getCertificate();
            return new Result<>(true, Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP));
        }
    }

    /**
     * Ensures a 2048-bit RSA pair with a certificate exists under appDeviceID, creating it with
     * KeyGenParameterSpec when needed, and returns the certificate as Base64 DER.
     */
    public Result<String> getOrCreateCertificate(String appDeviceID)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, InvalidAlgorithmParameterException, NoSuchProviderException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The key is allowed to encrypt, decrypt, sign and verify, so the same alias serves both
        // the cipher and the signing paths.
        int type = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY;


        // A key is regenerated when the alias is absent or has no certificate attached; otherwise
        // the existing certificate is returned unchanged.
        if (!keyStore.containsAlias(appDeviceID) || keyStore.getCertificate(appDeviceID) == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(
                    new KeyGenParameterSpec.Builder(
                            appDeviceID,
                            type)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                            .setDigests(KeyProperties.DIGEST_SHA256)
                            .setRandomizedEncryptionRequired(false)
                            .setUserAuthenticationRequired(false)
                            .setUserAuthenticationValidityDurationSeconds(60 * 3)
                            .setCertificateSubject(new X500Principal(String.format("CN=%s, O=Example Company (Private) Limited, OU=Software, L=Example City, C=LK, ST=Western Province", appDeviceID)))
                            .setKeySize(2048)
                            .build());
            generator.generateKeyPair();
            // The certificate is fetched back from the KeyStore after generation rather than being
            // built from the returned pair.
            X509Certificate cert = (X509Certificate) keyStore.getCertificate(appDeviceID);
            return new Result<>(true, Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP));
        } else {

            // Load the certificate from the keystore.
            X509Certificate cert = (X509Certificate) keyStore.getCertificate(appDeviceID);
            keyStore.getCertificateChain(appDeviceID);

            return new Result<>(true, Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP));


        }
    }
}
