/*
 * Binds one entrance TextView, found once in the root. Each update sets its visibility from show,
 * sets its text, and sets a tap that routes to the entrance's schema.
 */
package lib.core.app.video;

import android.view.View;
import android.widget.TextView;

import app.route.RouteNavigator;
import cn.lannenia.maybe.bean.VideoInviteEntranceBean;
import cn.miyu.chat.R;

/**
 * The video invite entrance of a page: shows the entrance's text while it is on, and opens its
 * link when tapped.
 */
public class VideoInviteHelper {

    private final TextView entranceView;

    public VideoInviteHelper(View root) {
        entranceView = root.findViewById(R.id.tv_video_invite);
    }

    public void update(VideoInviteEntranceBean entrance) {
        entranceView.setVisibility(entrance.show ? View.VISIBLE : View.GONE);
        entranceView.setText(entrance.text);
        // Replaced on every update, so a tap always opens the schema of the latest entrance passed
        // in.
        entranceView.setOnClickListener(v -> RouteNavigator.navigate(entrance.schema, null));
    }
}
