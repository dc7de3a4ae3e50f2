package imaging;

import com.bumptech.glide.request.RequestOptions;

public final class IconOptions {

    // The options the app list applies to each icon.
    public static RequestOptions create() {
        return new RequestOptions();
    }
}
