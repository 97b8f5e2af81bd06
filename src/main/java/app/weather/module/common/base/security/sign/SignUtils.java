package app.weather.module.common.base.security.sign;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Signs and encrypts the API header's parameters. */
public class SignUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** MD5 of the parameters in key order, as k=v&amp;..., followed by the key. */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return EncryptUtils.encryptMD5ToString(text.append(key).toString());
    }

    /** A 16-byte AES key made from the app id and key. */
    public static String deriveKey(int appId, String appKey) {
        return EncryptUtils.encryptMD5ToString(appId + appKey).substring(0, 16);
    }

    /** AES of the text under the key, in Base64. */
    public static String encrypt(String key, String text) {
        byte[] data = EncryptUtils.encryptAES2Base64(text.getBytes(StandardCharsets.UTF_8),
                key.getBytes(StandardCharsets.UTF_8), TRANSFORMATION, null);
        return new String(data, StandardCharsets.US_ASCII);
    }
}
