/*
 * Maps drawable names to fixed int resource IDs. The class has no methods, no instances and no
 * state that changes: a caller reads a field and passes the number to a resource lookup. The names
 * appear in alphabetical order, and the values increase down the list, from 2131231026 to
 * 2131232753. Nothing here computes or checks a number, so adding or renaming a drawable means
 * adding or renaming a field and copying its ID from the packaged resource table. Fields are
 * independent of each other, so no call order or shared setup is involved.
 */
package cn.lannenia.common;

/**
 * Holds the drawable resource IDs for this package, one int per drawable name. The class name
 * matches the binary name of a nested class R.drawable, so a reflective lookup of
 * "cn.lannenia.common.R$drawable" resolves here. Every field is static final with a constant
 * initializer, so Java treats it as a compile-time constant and inlines the number into any class
 * compiled against it. Editing a value here does not change classes already compiled; they keep
 * the old number until they are rebuilt. The values must match the resource table packaged with
 * the app, or a lookup returns a different drawable or fails with a missing-resource error.
 */
public final class R$drawable {
    /**
     * The abc_ fields run from here to abc_vector_test with no gaps. There are 86 names on 86
     * consecutive values, 2131231026 through 2131231111, since 2131231111 − 2131231026 + 1 = 86.
     * In hexadecimal this first value is 0x7F080132, and every value in the class keeps the upper
     * half 0x7F08, up to 0x7F0807F1 at the end.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231026;
    public static final int abc_action_bar_item_background_material = 2131231027;
    public static final int abc_btn_borderless_material = 2131231028;
    public static final int abc_btn_check_material = 2131231029;
    /**
     * An _anim variant sits one ID after its static counterpart, 2131231029 then 2131231030, so
     * the pair names two distinct drawables. Passing one constant where the other was meant still
     * resolves to a real drawable, so the mistake shows up only as the wrong image, not as a
     * missing-resource error.
     */
    public static final int abc_btn_check_material_anim = 2131231030;
    /**
     * The 000 and 015 in these names are part of the names, not offsets. The two constants hold
     * the adjacent values 2131231031 and 2131231032, so a number in a name cannot be added to a
     * base value to reach another drawable.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231031;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231032;
    public static final int abc_btn_colored_material = 2131231033;
    public static final int abc_btn_default_mtrl_shape = 2131231034;
    public static final int abc_btn_radio_material = 2131231035;
    public static final int abc_btn_radio_material_anim = 2131231036;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231037;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231038;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231039;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231040;
    public static final int abc_cab_background_internal_bg = 2131231041;
    public static final int abc_cab_background_top_material = 2131231042;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231043;
    public static final int abc_control_background_material = 2131231044;
    public static final int abc_dialog_material_background = 2131231045;
    public static final int abc_edit_text_material = 2131231046;
    public static final int abc_ic_ab_back_material = 2131231047;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231048;
    public static final int abc_ic_clear_material = 2131231049;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231050;
    public static final int abc_ic_go_search_api_material = 2131231051;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231052;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231053;
    public static final int abc_ic_menu_overflow_material = 2131231054;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231055;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231056;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231057;
    public static final int abc_ic_search_api_material = 2131231058;
    public static final int abc_ic_star_black_16dp = 2131231059;
    public static final int abc_ic_star_black_36dp = 2131231060;
    public static final int abc_ic_star_black_48dp = 2131231061;
    public static final int abc_ic_star_half_black_16dp = 2131231062;
    public static final int abc_ic_star_half_black_36dp = 2131231063;
    public static final int abc_ic_star_half_black_48dp = 2131231064;
    public static final int abc_ic_voice_search_api_material = 2131231065;
    public static final int abc_item_background_holo_dark = 2131231066;
    public static final int abc_item_background_holo_light = 2131231067;
    public static final int abc_list_divider_material = 2131231068;
    public static final int abc_list_divider_mtrl_alpha = 2131231069;
    public static final int abc_list_focused_holo = 2131231070;
    public static final int abc_list_longpressed_holo = 2131231071;
    public static final int abc_list_pressed_holo_dark = 2131231072;
    public static final int abc_list_pressed_holo_light = 2131231073;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231074;
    public static final int abc_list_selector_background_transition_holo_light = 2131231075;
    public static final int abc_list_selector_disabled_holo_dark = 2131231076;
    public static final int abc_list_selector_disabled_holo_light = 2131231077;
    public static final int abc_list_selector_holo_dark = 2131231078;
    public static final int abc_list_selector_holo_light = 2131231079;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231080;
    public static final int abc_popup_background_mtrl_mult = 2131231081;
    public static final int abc_ratingbar_indicator_material = 2131231082;
    public static final int abc_ratingbar_material = 2131231083;
    public static final int abc_ratingbar_small_material = 2131231084;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231085;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231086;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231087;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231088;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231089;
    public static final int abc_seekbar_thumb_material = 2131231090;
    public static final int abc_seekbar_tick_mark_material = 2131231091;
    public static final int abc_seekbar_track_material = 2131231092;
    public static final int abc_spinner_mtrl_am_alpha = 2131231093;
    public static final int abc_spinner_textfield_background_material = 2131231094;
    public static final int abc_switch_thumb_material = 2131231095;
    public static final int abc_switch_track_mtrl_alpha = 2131231096;
    public static final int abc_tab_indicator_material = 2131231097;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231098;
    public static final int abc_text_cursor_material = 2131231099;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131231100;
    public static final int abc_text_select_handle_left_mtrl_light = 2131231101;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131231102;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131231103;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131231104;
    public static final int abc_text_select_handle_right_mtrl_light = 2131231105;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231106;
    public static final int abc_textfield_default_mtrl_alpha = 2131231107;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231108;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231109;
    public static final int abc_textfield_search_material = 2131231110;
    /**
     * abc_vector_test closes the abc_ block at 2131231111, and the next field jumps to 2131231114.
     * A field's position in this list therefore does not give its ID, and each value has to be
     * copied from the resource table rather than counted.
     */
    public static final int abc_vector_test = 2131231111;
    public static final int audio_playing_anim = 2131231114;
    public static final int avd_hide_password = 2131231115;
    public static final int avd_show_password = 2131231116;
    /**
     * blank jumps from the previous 2131231116 to 2131231171, a step of 55. Two fields that are
     * neighbors here need not have neighboring IDs.
     */
    public static final int blank = 2131231171;
    public static final int brvah_sample_footer_loading = 2131231173;
    public static final int brvah_sample_footer_loading_progress = 2131231174;
    /**
     * The eight btn_ fields use eight consecutive IDs, 2131231175 to 2131231182. Each checked,
     * unchecked, on or off drawable sits directly before its transition animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231175;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231176;
    public static final int btn_checkbox_unchecked_mtrl = 2131231177;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231178;
    public static final int btn_radio_off_mtrl = 2131231179;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231180;
    public static final int btn_radio_on_mtrl = 2131231181;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231182;
    public static final int default_img_no_message = 2131231190;
    /**
     * The six design_ fields are consecutive, 2131231194 to 2131231199, following
     * default_img_no_message at 2131231190.
     */
    public static final int design_bottom_navigation_item_background = 2131231194;
    public static final int design_fab_background = 2131231195;
    public static final int design_ic_visibility = 2131231196;
    public static final int design_ic_visibility_off = 2131231197;
    public static final int design_password_eye = 2131231198;
    public static final int design_snackbar_background = 2131231199;
    /**
     * The twenty ic_ fields from here to ic_preview_radio_on take twenty consecutive values,
     * 2131231213 to 2131231232. Any insertion into this run would have to shift none of them,
     * because compiled callers keep the numbers they were built with.
     */
    public static final int ic_arrow_drop_down_white_24dp = 2131231213;
    public static final int ic_calendar_black_24dp = 2131231214;
    public static final int ic_check_white_18dp = 2131231215;
    public static final int ic_clear_black_24dp = 2131231216;
    public static final int ic_edit_black_24dp = 2131231217;
    public static final int ic_empty_dracula = 2131231218;
    public static final int ic_empty_zhihu = 2131231219;
    public static final int ic_gif = 2131231220;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231221;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231222;
    public static final int ic_menu_arrow_down_black_24dp = 2131231223;
    public static final int ic_menu_arrow_up_black_24dp = 2131231224;
    public static final int ic_mtrl_checked_circle = 2131231225;
    public static final int ic_mtrl_chip_checked_black = 2131231226;
    public static final int ic_mtrl_chip_checked_circle = 2131231227;
    public static final int ic_mtrl_chip_close_circle = 2131231228;
    public static final int ic_photo_camera_white_24dp = 2131231229;
    public static final int ic_play_circle_outline_white_48dp = 2131231230;
    public static final int ic_preview_radio_off = 2131231231;
    public static final int ic_preview_radio_on = 2131231232;
    /**
     * icon_audio_fate_play and icon_audio_fate_stop hold 2131231255 and 2131231258, three apart.
     * Code that switches between the two has to name both constants instead of adding an offset to
     * one.
     */
    public static final int icon_audio_fate_play = 2131231255;
    public static final int icon_audio_fate_stop = 2131231258;
    public static final int icon_avatar_default = 2131231277;
    public static final int icon_avatar_default_square = 2131231278;
    public static final int icon_avatar_dress = 2131231279;
    /**
     * icon_tag_boy and icon_tag_girl differ by 2, 2131231623 against 2131231625, so the value
     * between them belongs to no field in this class. icon_tag_group_member_title follows at
     * 2131231626.
     */
    public static final int icon_tag_boy = 2131231623;
    public static final int icon_tag_girl = 2131231625;
    public static final int icon_tag_group_member_title = 2131231626;
    /**
     * From 2131231626 to 2131232162 the list jumps by 536, the largest step in the class. The nine
     * mtrl_ fields then take consecutive values from 2131232162 to 2131232170.
     */
    public static final int mtrl_dialog_background = 2131232162;
    public static final int mtrl_dropdown_arrow = 2131232163;
    public static final int mtrl_ic_arrow_drop_down = 2131232164;
    public static final int mtrl_ic_arrow_drop_up = 2131232165;
    public static final int mtrl_ic_cancel = 2131232166;
    public static final int mtrl_ic_error = 2131232167;
    public static final int mtrl_popupmenu_background = 2131232168;
    public static final int mtrl_popupmenu_background_dark = 2131232169;
    public static final int mtrl_tabs_default_indicator = 2131232170;
    public static final int navigation_empty_icon = 2131232184;
    /**
     * The twelve notification_ and notify_ fields, down to notify_panel_notification_icon_bg, are
     * consecutive: 2131232190 to 2131232201, which is 2201 − 2190 + 1 = 12 values.
     */
    public static final int notification_action_background = 2131232190;
    public static final int notification_bg = 2131232191;
    public static final int notification_bg_low = 2131232192;
    public static final int notification_bg_low_normal = 2131232193;
    public static final int notification_bg_low_pressed = 2131232194;
    public static final int notification_bg_normal = 2131232195;
    public static final int notification_bg_normal_pressed = 2131232196;
    public static final int notification_icon_background = 2131232197;
    public static final int notification_template_icon_bg = 2131232198;
    public static final int notification_template_icon_low_bg = 2131232199;
    public static final int notification_tile_bg = 2131232200;
    public static final int notify_panel_notification_icon_bg = 2131232201;
    public static final int permission_shape_wait_background = 2131232206;
    public static final int shadow_left = 2131232265;
    /**
     * test_custom_background, tooltip_frame_dark and tooltip_frame_light take the three
     * consecutive values 2131232712 to 2131232714, after a step of 447 from shadow_left.
     */
    public static final int test_custom_background = 2131232712;
    public static final int tooltip_frame_dark = 2131232713;
    public static final int tooltip_frame_light = 2131232714;
    /**
     * The sixteen wbcf_ fields take consecutive values from 2131232738 to 2131232753. The last of
     * them is the highest ID in the class. The next number, 2131232754, is used by no field here,
     * but that alone does not make it the right value for a new one, since only the packaged
     * resource table fixes each ID.
     */
    public static final int wbcf_button_bg = 2131232738;
    public static final int wbcf_checkbox_style = 2131232739;
    public static final int wbcf_custom_auth_btn_checked = 2131232740;
    public static final int wbcf_custom_auth_btn_unchecked = 2131232741;
    public static final int wbcf_custom_long_tip_bg = 2131232742;
    public static final int wbcf_custom_result_cancel_btn = 2131232743;
    public static final int wbcf_custom_result_yes_btn = 2131232744;
    public static final int wbcf_customer_long_tip_bg = 2131232745;
    public static final int wbcf_customer_long_tip_bg_white = 2131232746;
    public static final int wbcf_protocol_btn_checked = 2131232747;
    public static final int wbcf_protocol_btn_unchecked = 2131232748;
    public static final int wbcf_round_corner_bg = 2131232749;
    public static final int wbcf_round_corner_bg_cancel = 2131232750;
    public static final int wbcf_round_corner_bg_cancel_white = 2131232751;
    public static final int wbcf_round_corner_bg_press = 2131232752;
    public static final int wbcf_round_corner_dialog_bg = 2131232753;
}
