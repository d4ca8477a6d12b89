package cn.lannenia.im.voiceroom.model

/**
 * 语音房用户
 */
data class VoiceRoomUser(val avatar: String?, val nick: String?)
