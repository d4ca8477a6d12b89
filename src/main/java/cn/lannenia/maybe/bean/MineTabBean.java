/*
 * Groups the personal-center data into a list of UserTabItem entries and single beans for guide,
 * check-in, VIP, game entrance, theme, fixed entrance and manor, plus a UserInfo held in schema.
 */
package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.UserInfo;
import com.example.work.bean.keep.VipInfoBean;

import java.util.List;

/**
 * Description：Business entity class of personal center
 */

public class MineTabBean {

    public List<UserTabItem> items;
    public UserGuideBean user_guide;
    public CheckInfo check_in_result;
    public UserInfo schema;
    public VipInfoBean vip_info;
    public GameEntranceBean qy_game_entrance;
    public MyTheme my_theme;
    public FixedEntrance fixed_entrance;
    public UserManor user_manor;

}
