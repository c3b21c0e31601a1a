// Stands in for the in-house request-signing SDK's Signer (signer.sdk.core.api.crypto), which no registry serves
// and whose keys are not in the tree: an HMAC-SHA256 of SignInfo.canonical() under a stand-in key, as lower-case hex.
package signer.sdk.core.api.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import signer.sdk.core.api.model.SignInfo;

public final class Signer {
    /** The stand-in's key; a server that checks kl_sign computes the same HMAC with it. */
    public static final String KEY = "wwdz-signer-stand-in";

    private Signer() {
    }

    public static String sign(SignInfo info) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(info.canonical().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
