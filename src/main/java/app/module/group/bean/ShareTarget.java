package app.module.group.bean;

/**
 * 分享对象: the friend or group a share goes to.
 */
public class ShareTarget {
    private String avatar;
    private String nick_name;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nick_name;
    }
}
