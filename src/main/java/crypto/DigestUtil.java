package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest under the WeChat SDK checksum in com.tencent.mm.sdk.a.a.b.
 */
public final class DigestUtil {

    private DigestUtil() {
    }

    /** The MD5 of the bytes as 32 lowercase hex digits. */
    public static String digest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // "%02x" keeps each byte at two digits, with negatives taken unsigned: 10 gives
                // "0a" and -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
