package com.rendato.spectrum.global;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Security certificate holding the SHA digest of a password; the clear
 * text is never kept.
 */
public class CsSHACertificate {

    private static final String DIGEST_ALGORITHM = "SHA-256";

    private byte[] digest;

    public CsSHACertificate(char[] password) {
        // UTF-8 gives a non-ASCII password the same digest whatever the platform charset, and
        // wrapping the array keeps the password out of a String.
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password));
        try {
            MessageDigest sha = MessageDigest.getInstance(DIGEST_ALGORITHM);
            sha.update(bytes);
            digest = sha.digest();
        } catch (NoSuchAlgorithmException except) {
            // Every Java platform has SHA-256
            throw new IllegalStateException(except);
        }
    }

    public byte[] getDigest() {
        // A copy, so callers cannot change the stored digest.
        return digest.clone();
    }
}
