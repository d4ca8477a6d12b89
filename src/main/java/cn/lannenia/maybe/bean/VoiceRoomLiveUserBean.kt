package cn.lannenia.maybe.bean

import com.example.work.bean.keep.UserInfo

/*
**房间开播用户实体类*/
data class VoiceRoomLiveUserBean(
    val avatar: String?,
    val im_account: UserInfo.ImAccountBean?,
    val nick_name: String?,
    val sex: Int?,
    val uid: Long?,
    val voice_room_id: Long?
)
