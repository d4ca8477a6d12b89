package app.im.message.provider;

/**
 * A received message row (left side): the sender header and the content of getLayoutId(), which
 * holds the header views too.
 */
public abstract class BaseLeftItem extends NormalMessageProvider {

    @Override
    public int layout() {
        return getLayoutId();
    }
}
