/*
 * Holds one user's profile page data (basic info, relation to the viewer, tags, medals, gifts,
 * levels, online and call status, decorations) and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so both must change together. Nullable nested objects and
 * nullable Ints carry a leading 1/0 presence flag before their payload. Nullable lists carry a
 * flag, then a size, then their elements.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable
import cn.lannenia.common.bean.TagBean
import cn.lannenia.im.bean.keep.UserCouples
import cn.lannenia.maybe.message.group.bean.GroupListBean
import com.example.work.bean.keep.MedalLabelBean
import com.example.work.bean.keep.MediaBean
import com.example.work.bean.keep.UserInfo

/**
 * @description 用户信息数据
 */
data class UserProfileBean(
        var user_info: UserInfo?,              //用户基本信息
        var relation: RelationBean?,           //和目标用户的关系
        val tags: List<TagBean>?,              //标签列表（卡片）
        val achievement: AchievementWrapper?,  //勋章墙
        val gift_wall: GiftWallWrapper?,       //礼物挂墙
        val charm: Charm?,                     //魅力等级
        val wealth: Wealth?,                   //财富等级
        val guard: Guard?,                     //守护信息
        val voice_room_id: Long,               //是否在语音房 >0是
        val garage_icon_url: String?,          //座驾 icon
        val garage_name: String?,              //座驾名称
        val online_status: String?,            // 在线状态 ONLINE='在线',OFFLINE='离线',LIVING='直播中'
        val online_status_desc: String?,       // 在线状态描述 'XXXX'
        val recent_trends: List<MediaBean>?,   //最新动态
        val total_trend_count: Int,            //动态总数
        var user_group_infos: List<GroupListBean>?,        //加入的群信息
        val btn_remind_img: String?,            //底部按钮提示图片
        val fish_pool: FishPool?,              //钓鱼统计数据
        var mute_button: Int,                  //文本聊天按钮是否可点击 0 是；1 否，默认 0
        val video_call_guide: VideoCallGuide?,  //视频通话引导
        val can_call: Int?,                     //是否可以视频聊天, 1:可以, 0:不可以
        var cp: UserCouples?,                   //cp 信息
        val user_manor: UserManor?,             //自家庄园信息
        val delay_report_seconds: Int,          // 广播上报时长 （每隔 x 秒上报一次 进入房间日志 )
        val user_theme: UserTheme?,             // 主题装扮
        val plant_state: PlantState?,            // 树形状
        val special_id_icon: String?,           // “靓号” 标签 icon
        val special_id_color: String?,          // “靓号” 颜色
        val head_dress_pop: HeadDressPop?,      // 头饰下拉提示
        var glean_status: Int,                   //0 未入选 1 已入选
        var svg_info: GarageInfo?,               //动画
        var medal_label: MedalLabelBean?,        //贵族勋章-官方勋章
        val video_status: Int?,                 //视频可用状态 1:可用 2:忙 3:关闭
        val audio_status: Int?                  //语音可用状态 1:可用 2:忙 3:关闭

): Parcelable {

    /**
     * 是否可以视频通话
     */
    fun canVideoChat() = video_status == 1

    /**
     * 是否可以语音通话
     */
    fun canAudioChat() = audio_status == 1

    /**
     * 是否在线
     */
    fun isOnline() = online_status == "ONLINE" || online_status == "LIVING"

    // Rebuilds the bean by reading the fields in exactly the order writeToParcel writes them; a
    // missing or extra read shifts every later field. user_info, relation, cp and medal_label use
    // readParcelable, which handles null itself, so they have no separate flag.
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(UserProfileBean::class.java.classLoader),
            parcel.readParcelable(UserProfileBean::class.java.classLoader),
            if (parcel.readInt() != 0) {
                // A flag of 1 means the list was non-null. Null and empty stay distinct: null is
                // written as 0, while an empty list is written as 1, 0 and comes back as an empty
                // list.
                val list = mutableListOf<TagBean>()
                var size = parcel.readInt()
                // Counts the written size down to zero. For example, size 2 reads two elements,
                // then stops.
                while (size != 0) {
                    // Each tag was written with writeParcelable, so readParcelable is used here.
                    // The `!!` asserts that the list holds no null elements.
                    list.add(parcel.readParcelable(UserProfileBean::class.java.classLoader)!!)
                    size--
                }
                list
            } else null,
            parcel.run { if (readInt() != 0) AchievementWrapper.CREATOR.createFromParcel(this) else null },
            parcel.run { if (readInt() != 0) GiftWallWrapper.CREATOR.createFromParcel(this) else null },
            parcel.run { if (readInt() != 0) Charm.CREATOR.createFromParcel(this) else null },
            parcel.run { if (readInt() != 0) Wealth.CREATOR.createFromParcel(this) else null },
            parcel.run { if (readInt() != 0) Guard.CREATOR.createFromParcel(this) else null },
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Same flag-size-elements layout as the tag list, read with readParcelable to
                // match how recent_trends is written.
                val list = mutableListOf<MediaBean>()
                var size = parcel.readInt()
                while (size != 0) {
                    list.add(parcel.readParcelable(UserProfileBean::class.java.classLoader)!!)
                    size--
                }
                list
            } else null,
            parcel.readInt(),
            if (parcel.readInt() != 0) {
                // Groups are written by calling each element's own writeToParcel, with no
                // class-name header. They are therefore read back directly through
                // GroupListBean.CREATOR rather than with readParcelable.
                val list = mutableListOf<GroupListBean>()
                var size = parcel.readInt()
                while (size != 0) {
                    list.add(GroupListBean.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else null,
            parcel.readString(),
            parcel.run { if (readInt() != 0) FishPool.CREATOR.createFromParcel(this) else null },
            parcel.readInt(),
            parcel.run { if (readInt() != 0) VideoCallGuide.CREATOR.createFromParcel(this) else null },
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.run {readParcelable(UserProfileBean::class.java.classLoader) },
            parcel.run { if (readInt() != 0) UserManor.CREATOR.createFromParcel(this) else null },
            parcel.readInt(),
            parcel.run { if (readInt() != 0) UserTheme.CREATOR.createFromParcel(this) else null },
            parcel.run { if (readInt() != 0) PlantState.CREATOR.createFromParcel(this) else null },
            parcel.readString(),
            parcel.readString(),
            parcel.run { if (readInt() != 0) HeadDressPop.CREATOR.createFromParcel(this) else null },
            parcel.readInt(),
            parcel.run { if (readInt() != 0) GarageInfo.CREATOR.createFromParcel(this) else null },
            parcel.readParcelable(UserProfileBean::class.java.classLoader),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null) {

    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format that the Parcel constructor reads. Nested beans are
    // written with flags 0 instead of the caller's flags.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user_info, flags)
        parcel.writeParcelable(relation, flags)
        // The `1`, size, elements sequence matches the loop in the constructor. A null list writes
        // only 0.
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach { parcel.writeParcelable(it, flags) }
        } else parcel.writeInt(0)
        // Each nested bean follows the same pattern: write a 1 followed by the bean's own fields,
        // or a lone 0 when absent. The constructor checks this int before calling the matching
        // CREATOR.
        if (achievement != null) {
            parcel.writeInt(1)
            achievement.writeToParcel(parcel,0)
        } else parcel.writeInt(0)
        if (gift_wall != null) {
            parcel.writeInt(1)
            gift_wall.writeToParcel(parcel,0)
        } else parcel.writeInt(0)
        if (charm != null) {
            parcel.writeInt(1)
            charm.writeToParcel(parcel,0)
        } else parcel.writeInt(0)
        if (wealth != null) {
            parcel.writeInt(1)
            wealth.writeToParcel(parcel,0)
        } else parcel.writeInt(0)
        if (guard != null){
            parcel.writeInt(1)
            guard.writeToParcel(parcel,0)
        } else parcel.writeInt(0)
        // Plain non-null primitives and Strings have no presence flag; writeString already records
        // a null String.
        parcel.writeLong(voice_room_id)
        parcel.writeString(garage_icon_url)
        parcel.writeString(garage_name)
        parcel.writeString(online_status)
        parcel.writeString(online_status_desc)
        if (recent_trends != null) {
            parcel.writeInt(1)
            parcel.writeInt(recent_trends.size)
            recent_trends.forEach { parcel.writeParcelable(it, flags) }
        } else parcel.writeInt(0)
        parcel.writeInt(total_trend_count)
        // user_group_infos is a var, so Kotlin cannot smart-cast it after the null check; `!!` is
        // used instead.
        if (user_group_infos != null) {
            parcel.writeInt(1)
            parcel.writeInt(user_group_infos!!.size)
            user_group_infos!!.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
        parcel.writeString(btn_remind_img)
        if (fish_pool != null){
            parcel.writeInt(1)
            fish_pool.writeToParcel(parcel,0)
        }else parcel.writeInt(0)
        parcel.writeInt(mute_button)
        if (video_call_guide != null){
            parcel.writeInt(1)
            video_call_guide.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        // A nullable Int is written as flag 1 plus the value, or a lone 0. For example, can_call =
        // 1 writes 1, 1, and null writes 0. The constructor reads it back with `if (readInt() !=
        // 0) readInt() else null`.
        if (can_call != null){
            parcel.writeInt(1)
            parcel.writeInt(can_call)
        }else{
            parcel.writeInt(0)
        }
        // writeParcelable records a null itself, matching the flag-free readParcelable for cp in
        // the constructor.
        parcel.writeParcelable(cp, flags)
        if (user_manor != null){
            parcel.writeInt(1)
            user_manor.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        // Written without a flag because delay_report_seconds is a non-null Int.
        parcel.writeInt(delay_report_seconds)

        if (user_theme != null){
            parcel.writeInt(1)
            user_theme.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if (plant_state != null){
            parcel.writeInt(1)
            plant_state.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(special_id_icon)
        parcel.writeString(special_id_color)


        if(head_dress_pop != null){
            parcel.writeInt(1)
            head_dress_pop.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(glean_status)
        // svg_info is a var, so the `!!` stands in for a smart cast after the null check.
        if (svg_info != null){
            parcel.writeInt(1)
            svg_info!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        // Written with writeParcelable so it pairs with the plain readParcelable for medal_label
        // in the constructor.
        parcel.writeParcelable(medal_label, flags)


        // video_status and audio_status are the last two fields read by the constructor, and they
        // are read in this order.
        if(video_status != null){
            parcel.writeInt(1)
            parcel.writeInt(video_status)
        }else{
            parcel.writeInt(0)
        }

        if(audio_status != null){
            parcel.writeInt(1)
            parcel.writeInt(audio_status)
        }else{
            parcel.writeInt(0)
        }
    }

    // Android locates a Parcelable's creator through a static field named CREATOR; @JvmField
    // exposes it as that static field instead of a companion getter.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfileBean> {
            // Delegates to the Parcel constructor, so all reading logic stays in one place.
            override fun createFromParcel(parcel: Parcel): UserProfileBean {
                return UserProfileBean(parcel)
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<UserProfileBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
