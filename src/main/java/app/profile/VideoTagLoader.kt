/*
 * Runnable that loads a media item's photo into a thumbnail and shows the video tag only when the
 * item is a video.
 */
package app.profile

import cn.lannenia.maybe.view.VideoTagNetImageView
import com.example.work.bean.keep.MediaBean

class VideoTagLoader(
    private val view: VideoTagNetImageView,
    private val bean: MediaBean
) :
    Runnable {
    override fun run() {
        view.load(bean.photoUrl, false)
        view.showVideoTag(bean.isVideo())
    }

}
