/*
 * Verifies signed purchase data. It decodes the base64 X.509 public key into an RSA key and checks
 * the signature over the UTF-8 bytes of the data. Any failure to decode or verify becomes an
 * IOException, so callers get either true or false, or an exception.
 */
package com.core.imosys.utils;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's SHA1withRSA signature against the app's base64 X.509 public key. A key or
 * signature that cannot be decoded throws IOException, so nothing verifies without a real key.
 */
public class SignatureVerifier {

    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        try {
            // X509EncodedKeySpec expects the DER SubjectPublicKeyInfo encoding once the base64 has
            // been decoded.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The bytes are UTF-8 so that they match the encoding of the signed purchase JSON.
            verifier.update(signedData.getBytes("UTF-8"));
            // A well-formed signature that does not match returns false; a malformed one throws
            // SignatureException, which is rethrown below.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
