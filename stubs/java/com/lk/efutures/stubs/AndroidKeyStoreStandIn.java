/*
 * Registers a JCA provider named AndroidKeyStore. It keeps RSA pairs with self-signed certificates
 * and AES keys in one map that the store and both generators share. Unlike the device key store,
 * it persists nothing, and install() replaces the provider, which drops every key.
 */
package com.lk.efutures.stubs;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * STAND-IN for the device key store ("AndroidKeyStore"), which is device hardware and absent on a
 * JVM. It keeps real software keys in memory: RSA key pairs with a self-signed X.509 certificate
 * (made with Bouncy Castle) and AES keys, each under the alias its KeyGenParameterSpec or
 * KeyPairGeneratorSpec names, so the code's own key generation, signing and decryption run
 * unchanged. install() registers it (a fresh, empty store); the tests and the start harness call
 * it, the app never does.
 */
public class AndroidKeyStoreStandIn extends Provider {
    public static final String NAME = "AndroidKeyStore";

    public final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public static synchronized void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Stand-in for the device key store");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store(entries);
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", RsaGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new RsaGenerator(entries);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new AesGenerator(entries);
            }
        });
    }

    /** Alias to {key, certificate chain or null}. */
    public static class Store extends KeyStoreSpi {
        public final Map<String, Object[]> entries;

        public Store(Map<String, Object[]> entries) {
            this.entries = entries;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object[] entry = entries.get(alias);
            return entry == null ? null : (Key) entry[0];
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Object[] entry = entries.get(alias);
            return entry == null ? null : (Certificate[]) entry[1];
        }

        /** Entries are read without a password, as on the device. */
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Object[] entry = entries.get(alias);
            if (entry == null) {
                return null;
            }
            if (entry[0] instanceof PrivateKey) {
                return new KeyStore.PrivateKeyEntry((PrivateKey) entry[0], (Certificate[]) entry[1]);
            }
            if (entry[0] instanceof SecretKey) {
                return new KeyStore.SecretKeyEntry((SecretKey) entry[0]);
            }
            return new KeyStore.TrustedCertificateEntry(((Certificate[]) entry[1])[0]);
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the current time on every call; the device key store gives the time the entry
            // was created.
            return entries.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            entries.put(alias, new Object[]{key, chain});
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            entries.put(alias, new Object[]{null, new Certificate[]{cert}});
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            Object[] entry = entries.get(alias);
            return entry != null && entry[0] != null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            Object[] entry = entries.get(alias);
            return entry != null && entry[0] == null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Object[]> entry : entries.entrySet()) {
                Certificate[] chain = (Certificate[]) entry.getValue()[1];
                if (chain != null && chain[0].equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** RSA pairs stored with a self-signed certificate for the spec's subject. */
    public static class RsaGenerator extends KeyPairGeneratorSpi {
        public final Map<String, Object[]> entries;
        public String alias;
        public String subject;
        public int keySize = 2048;

        public RsaGenerator(Map<String, Object[]> entries) {
            this.entries = entries;
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            this.keySize = keySize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (params instanceof KeyGenParameterSpec) {
                KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
                alias = spec.getKeystoreAlias();
                subject = spec.getCertificateSubject().getName();
                if (spec.getKeySize() > 0) {
                    keySize = spec.getKeySize();
                }
            } else if (params instanceof KeyPairGeneratorSpec) {
                KeyPairGeneratorSpec spec = (KeyPairGeneratorSpec) params;
                alias = spec.getKeystoreAlias();
                subject = spec.getSubjectDN().getName();
                if (spec.getKeySize() > 0) {
                    keySize = spec.getKeySize();
                }
            } else {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec or KeyPairGeneratorSpec is needed");
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                long now = System.currentTimeMillis();
                X500Name name = new X500Name(subject == null || subject.isEmpty() ? "CN=" + alias : subject);
                // Uses a fixed serial number and validity here; the device key store takes these
                // from the spec.
                JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now),
                        new Date(now - 60000L), new Date(now + 365L * 24 * 3600 * 1000), name, pair.getPublic());
                Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                        builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
                entries.put(alias, new Object[]{pair.getPrivate(), new Certificate[]{certificate}});
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** AES keys under the spec's alias. */
    public static class AesGenerator extends KeyGeneratorSpi {
        public final Map<String, Object[]> entries;
        public String alias;

        public AesGenerator(Map<String, Object[]> entries) {
            this.entries = entries;
        }

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                // Always makes a 256-bit key and ignores the spec's size and usage restrictions,
                // both of which the device key store applies.
                generator.init(256);
                SecretKey key = generator.generateKey();
                entries.put(alias, new Object[]{key, null});
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
