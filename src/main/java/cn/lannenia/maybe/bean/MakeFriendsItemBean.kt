/*
 * Holds one user entry of a friends list (profile, media, tags, live-room state and an optional
 * operate scene) and carries it across Android Parcels. The parcel constructor must read values in
 * exactly the order writeToParcel writes them. Nullable lists, numbers and nested objects are
 * preceded by a 1/0 presence flag on both sides. The helper methods derive display state from
 * live_status and user_operate.operate_type, and setChatStatus changes pick_up and that type in
 * place.
 */
package cn.lannenia.maybe.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import cn.lannenia.common.bean.TagBean
import com.example.work.bean.keep.MediaBean
import com.example.work.bean.keep.UserInfo

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones, so setting pick_up or show_selected changes equality and hash.
 */
data class MakeFriendsItemBean(
    var nick: String?,
    var sex: Int = 0,
    var age: Int = 18,
    //用户头像url
    var avatar: String?,
    var avatar_dress: String?,
    //星座
    var constellation: String?,
    var unlock: Boolean = true,//默认解锁
    // 媒体列表
    var medias: List<MediaBean>?,
    //user id
    var uid: Long = 0,
    //聊天账户
    var im_account: UserInfo.ImAccountBean? = null,
    var pick_up: Boolean = false,
    //签名
    val signature: String?,
    //认证图片
    val real_auth_pic: String?,
    val wealth_pic: String?,
    //用户标签
    val tags: List<TagBean>?,
    val launch: BannerBean?,
    var recommend_pick_up: Boolean,
    val voice_room_id: Long?,
    val live_status: Int?,

    val log_content_model: String = "",
    val user_tags: String?,
    val online_status: String?,
    val online_status_desc: String?,
    val diamonds: Int?,

    //是否显示选中效果
    var show_selected: Boolean,

    //用户名字颜色
    val nick_color: String?,
    //主题用户流
    val user_flow_theme: UserFlowTheme?,
    //运营场景对象
    val user_operate: UserOperate?
) : Parcelable {
    /**
     * The operate checks compare fixed strings with operate_type, so a null user_operate or an
     * unknown type makes each of them false.
     */
    fun isChatOperate(): Boolean {
        return "CHAT" == user_operate?.operate_type
    }

    fun isSchemeOperate(): Boolean {
        return "GARDEN_STEAL" == user_operate?.operate_type
    }

    fun isPickOperate(): Boolean {
        return "PICK_UP" == user_operate?.operate_type
    }

    /**
     * Maps the three known operate types to short tags; for example "GARDEN_STEAL" gives "steal",
     * while null or any other type gives "".
     */
    fun getOperateStatusStr(): String {
        return when (user_operate?.operate_type) {
            "PICK_UP" -> "pick"
            "CHAT" -> "chat"
            "GARDEN_STEAL" -> "steal"
            else -> ""
        }
    }

    @SuppressLint("DefaultLocale")
    fun isVoiceLive(): Boolean =
        (live_status ?: 0) == 1 || (live_status
            ?: 0) == 2

    /**
     * 当前用户是否在线
     */
    fun isOnline(): Boolean = TextUtils.equals(online_status, "ONLINE")

    /**
     * The seat check must come first because status 2 also passes isInVoiceRoom: 2 gives "语聊中", 1
     * gives "房间中", and null or 0 gives "".
     */
    fun getLiveTag(): String {
        return if (isOnSeat()) {
            "语聊中"
        } else if (isInVoiceRoom()) {
            "房间中"
        } else ""
    }

    fun isInVoiceRoom(): Boolean {
        // A null live_status counts as 0, as in isVoiceLive: not in a room.
        return live_status != null && live_status != 0
    }

    /**
     * Only status 2 counts as on a seat, whereas isInVoiceRoom accepts any non-zero value,
     * including ones other than 1 and 2.
     */
    fun isOnSeat(): Boolean {
        return live_status != null && 2 == live_status
    }

    /**
     * Each read takes the next value from the parcel, so adding, removing or reordering a field
     * here or in writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<MediaBean>().apply {
            // The element count is read once as the range end, and then that many elements are
            // read; a null element throws at the !!.
            for (index in 0 until parcel.readInt()) {
                add(parcel.readParcelable(MakeFriendsItemBean::class.java.classLoader)!!)
            }
        },
        parcel.readLong(),
        parcel.readParcelable(MakeFriendsItemBean::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<TagBean>().apply {
            for (index in 0 until parcel.readInt()) {
                add(parcel.readParcelable(MakeFriendsItemBean::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable(MakeFriendsItemBean::class.java.classLoader),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserFlowTheme.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserOperate.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 标记为已搭讪，并在非偷菜场景下切换为聊天状态
     */
    fun setChatStatus() {
        // pick_up is always set. In the steal scene the operate type stays; with no user_operate,
        // only pick_up is set.
        pick_up = true
        // In the steal scene, pick_up is set but the operate type is kept.
        if (isSchemeOperate()) {
            return
        }
        user_operate?.operate_type = "CHAT"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nick)
        parcel.writeInt(sex)
        parcel.writeInt(age)
        parcel.writeString(avatar)
        parcel.writeString(avatar_dress)
        parcel.writeString(constellation)
        parcel.writeInt(if (unlock) 1 else 0)
        // A null list writes only 0. Otherwise it writes 1, the size and each element, so two
        // medias write 1, 2, m1, m2.
        medias?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { media ->
                parcel.writeParcelable(media, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeLong(uid)
        // writeParcelable encodes null on its own, so im_account and launch need no presence flag.
        parcel.writeParcelable(im_account, flags)
        parcel.writeInt(if (pick_up) 1 else 0)
        parcel.writeString(signature)
        parcel.writeString(real_auth_pic)
        parcel.writeString(wealth_pic)
        tags?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { tag -> parcel.writeParcelable(tag, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(launch, flags)
        parcel.writeInt(if (recommend_pick_up) 1 else 0)
        if (voice_room_id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(voice_room_id)
        }
        if (live_status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(live_status)
        }
        parcel.writeString(log_content_model)
        parcel.writeString(user_tags)
        parcel.writeString(online_status)
        parcel.writeString(online_status_desc)
        if (diamonds == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(diamonds)
        }
        parcel.writeInt(if (show_selected) 1 else 0)
        parcel.writeString(nick_color)
        if (user_flow_theme == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Nested objects are written directly after the flag and read back through their
            // CREATOR, so no class name goes into the parcel.
            user_flow_theme.writeToParcel(parcel, 0)
        }
        if (user_operate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            user_operate.writeToParcel(parcel, 0)
        }
    }

    /**
     * The companion is named CREATOR because Parcelable looks up a static CREATOR field to rebuild
     * instances; newArray returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<MakeFriendsItemBean> {
        override fun createFromParcel(parcel: Parcel): MakeFriendsItemBean {
            return MakeFriendsItemBean(parcel)
        }

        override fun newArray(size: Int): Array<MakeFriendsItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
