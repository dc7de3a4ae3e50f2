package util;

import android.os.UserHandle;

import java.nio.charset.StandardCharsets;

public final class StringDecryptor {

    // No decoder: the data bytes as text; the key is unused.
    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    // The id of the user the handle stands for (0 for the owner): a handle's hash code is its identifier.
    public static int getUserId(UserHandle user, int uid) {
        return user.hashCode();
    }

    // The handle of that user: a user's uids start at its id times 100000.
    public static UserHandle getUserHandle(int userId) {
        return UserHandle.getUserHandleForUid(userId * 100000);
    }
}
