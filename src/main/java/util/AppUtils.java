package util;

import android.os.UserHandle;

public final class AppUtils {

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecryptor.decrypt(data, key);
    }

    public static int getUserSerialNumber(UserHandle user, int uid) {
        return StringDecryptor.getUserId(user, uid);
    }
}
