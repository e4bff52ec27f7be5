/*
 * Holds integer ids in public static fields, sorted into final nested holder classes and reached
 * through the holder, as ResourceIds.LayoutRes.chat_layout or
 * ResourceIds.StyleableRes.JCameraView. No holder can be instantiated, and none declares a method.
 * No field is final. A field without an initializer starts at the Java default of 0, and because
 * none is a compile-time constant, each read is resolved when it runs, so it sees whatever value
 * is stored at that moment. StyleableRes alone pairs int arrays with index fields that point into
 * them. Each nested holder is initialized on its own first use.
 */
package com.brarolin.sdk.config;

// 按资源类型分组的资源 id
public final class ResourceIds {
    /**
     * The private constructor stops anyone from creating an instance of the outer class.
     * ResourceIds has no instance members, so an instance would serve no purpose; the class only
     * gives the nested holders a shared qualifier. Reflection with setAccessible could still reach
     * this constructor, but nothing declared here reads or needs an instance.
     */
    private ResourceIds(){}


    /**
     * Two ids of the anim kind. The holder is final, so it cannot be subclassed, and its fields
     * are public static int without final. A field starts at 0 until some code assigns it, and any
     * code that can see the field may overwrite it. Because the fields are not constant variables,
     * javac cannot inline their values into callers. A read such as AnimRes.dialog_bottom_in
     * always fetches the current value when it runs. For the same reason, these fields cannot
     * appear as case labels in a Java switch statement.
     */
    public static final class AnimRes {
        public static int dialog_bottom_in;
        public static int dialog_bottom_out;

        /**
         * The private constructor blocks instances from outside, and the same pattern ends every
         * holder below. The final modifier on the class already forbids subclasses, so this
         * constructor only has to prevent direct construction.
         */
        private AnimRes() {}
    }

    /**
     * These fields are of type int, not boolean, so each one stores an id, not a true or false
     * value. Reading emoji_filter_key yields a number that starts at 0. Any boolean it refers to
     * has to be obtained by using that number somewhere else; the field cannot be tested directly
     * in an if statement.
     */
    public static final class BoolRes {
        public static int emoji_filter_key;
        public static int emoji_filter_value;
        public static int group_join_type;

        private BoolRes() {}
    }

    /**
     * Attribute ids. Most names here come back as suffixes of the index fields in StyleableRes.
     * For example, iconSrc here pairs with StyleableRes.JCameraView_iconSrc. The two are still
     * separate fields with unrelated values. JCameraView_iconSrc is initialized to 5 as a position
     * in the StyleableRes.JCameraView array, while iconSrc starts at 0 like the rest of this
     * class. Assigning one never changes the other, so code that needs both must read both.
     */
    public static final class AttrRes {
        public static int alpha;
        public static int canNav;
        public static int default_image;
        public static int duration_max;
        public static int fastScrollEnabled;
        public static int fastScrollHorizontalThumbDrawable;
        public static int fastScrollHorizontalTrackDrawable;
        public static int fastScrollVerticalThumbDrawable;
        public static int fastScrollVerticalTrackDrawable;
        public static int freezesAnimation;
        public static int gifSource;
        public static int iconLeft;
        public static int iconMargin;
        public static int iconRight;
        public static int iconSize;
        public static int iconSrc;
        public static int image_radius;
        public static int indexBarPressBackground;
        public static int indexBarTextSize;
        public static int isBottom;
        public static int isOpaque;
        public static int isShowLine;
        public static int isSwitch;
        public static int layoutManager;
        public static int loopCount;
        /**
         * IdRes also declares a field named name. If both holders are brought in with on-demand
         * static imports, an unqualified use of name is ambiguous and fails to compile. Writing
         * AttrRes.name or IdRes.name avoids this.
         */
        public static int name;
        public static int reverseLayout;
        public static int spanCount;
        public static int stackFromEnd;
        public static int subject;
        public static int synthesized_default_image;
        public static int synthesized_image_bg;
        public static int synthesized_image_gap;
        public static int synthesized_image_size;
        public static int tr_autoLoadMore;
        public static int tr_bottomView;
        public static int tr_bottom_height;
        public static int tr_enable_keepIView;
        public static int tr_enable_loadmore;
        public static int tr_enable_overscroll;
        public static int tr_enable_refresh;
        public static int tr_floatRefresh;
        public static int tr_head_height;
        public static int tr_headerView;
        public static int tr_max_bottom_height;
        public static int tr_max_head_height;
        public static int tr_overscroll_bottom_show;
        public static int tr_overscroll_height;
        public static int tr_overscroll_top_show;
        public static int tr_pureScrollMode_on;
        public static int tr_showLoadingWhenOverScroll;
        public static int tr_showRefreshingWhenOverScroll;
        public static int vciv_et_background;
        public static int vciv_et_cursor_color;
        public static int vciv_et_cursor_height;
        public static int vciv_et_cursor_width;
        public static int vciv_et_foucs_background;
        public static int vciv_et_height;
        public static int vciv_et_inputType;
        public static int vciv_et_number;
        public static int vciv_et_spacing;
        public static int vciv_et_text_color;
        public static int vciv_et_text_size;
        public static int vciv_et_underline_default_color;
        public static int vciv_et_underline_focus_color;
        public static int vciv_et_underline_height;
        public static int vciv_et_underline_show;
        public static int vciv_et_width;

        /**
         * This constructor keeps the large attribute holder from being instantiated. All of its
         * members are reached statically.
         */
        private AttrRes() {}
    }

    /**
     * Color ids. Several names look like near-duplicates: white and color_white, black and
     * color_black, color_red and Red, color_blue and Blue. Each is its own static field, so it
     * starts at 0 and is assigned on its own. Setting ColorRes.white leaves ColorRes.color_white
     * unchanged. Code that treats them as the same color must read the specific field it means.
     * The capitalised names such as Blue or Orange are ordinary fields; Java puts no limit on
     * field name case.
     */
    public static final class ColorRes {
        public static int Blue;
        public static int Green;
        public static int Orange;
        public static int Red;
        public static int Yellow;
        public static int all_back_tran;
        public static int bg_negative_btn;
        public static int bg_positive_btn;
        public static int black;
        public static int bright_back_tran;
        public static int bright_theme_tran;
        public static int color_3;
        public static int color_6;
        public static int color_74;
        public static int color_9;
        public static int color_black;
        public static int color_blue;
        public static int color_c;
        public static int color_f5;
        public static int color_fail;
        public static int color_ing;
        public static int color_line;
        public static int color_red;
        public static int color_success;
        public static int color_theme;
        public static int color_white;
        public static int color_xiao7;
        public static int negative_text;
        public static int positive_text;
        public static int transparent;
        public static int white;

        /**
         * This constructor prevents instances of the color holder.
         */
        private ColorRes() {}
    }

    /**
     * Dimension ids. Each field holds an int id, not a measured size. The fastscroll_ fields and
     * the item_touch_helper_ fields are read through this holder, separately from the StyleableRes
     * indexes whose names also start with fastScroll; those belong to the RecyclerView group there
     * and hold array positions, not ids.
     */
    public static final class DimenRes {
        public static int fastscroll_default_thickness;
        public static int fastscroll_margin;
        public static int fastscroll_minimum_range;
        public static int item_touch_helper_max_drag_scroll_per_frame;
        public static int item_touch_helper_swipe_escape_max_velocity;
        public static int item_touch_helper_swipe_escape_velocity;

        /**
         * This constructor prevents instances of the dimension holder.
         */
        private DimenRes() {}
    }

    /**
     * Drawable ids, the second largest holder. Some names also exist in other holders. IdRes has
     * its own default_img and add_group_member, and AttrRes has default_image. Qualify each
     * reference by holder, because DrawableRes.default_img and IdRes.default_img are two
     * independent fields. Numbered families in this class are separate fields, not arrays:
     * ic_volume_1 to ic_volume_8, shap_oval_loading_1 to shap_oval_loading_5, voice_msg_playing_1
     * to voice_msg_playing_3 and shap_mine_1 to shap_mine_6.
     */
    public static final class DrawableRes {
        public static int action_audio_selector;
        public static int action_face_selector;
        public static int action_more_selector;
        public static int action_textinput_selector;
        /**
         * IdRes.add_group_member has the same spelling. Each is updated only through its own
         * holder, so assigning DrawableRes.add_group_member leaves the IdRes field at whatever it
         * held.
         */
        public static int add_group_member;
        public static int alert_bg;
        public static int angle_left;
        public static int angle_right;
        public static int anim_loading;
        public static int anim_loading_view;
        public static int arrow_right;
        public static int arrow_right_white;
        public static int arrow_theme_right;
        public static int bg_loading_dialog;
        public static int bottom_action_border;
        public static int btn_back_select_blue;
        public static int btn_back_select_bright;
        public static int btn_back_select_dart;
        public static int btn_back_select_other;
        public static int btn_theme_selector;
        public static int chat_bubble_myself;
        public static int chat_c2c;
        public static int chat_group;
        public static int chat_left_live_group_bg;
        public static int chat_other_bg;
        public static int chat_right_live_group_bg;
        public static int check_box_selected;
        public static int check_box_unselected;
        public static int checkbox_selector;
        public static int conversation_more;
        public static int cursor_theme;
        public static int default_head;
        /**
         * This shares its name with IdRes.default_img. The two start equal, both at 0, only
         * because of the Java default. Once either is assigned they diverge, so a mix-up between
         * them only shows at run time.
         */
        public static int default_img;
        public static int del_group_member;
        public static int editor_border_gray;
        public static int emoji_default;
        public static int face_delete;
        public static int file_icon;
        public static int float_img;
        public static int gift_has_ling;
        public static int gray_btn_bg;
        public static int group_black_list;
        public static int group_common_list;
        public static int group_new_friend;
        public static int ic_arrow;
        public static int ic_back;
        public static int ic_camera;
        public static int ic_chat_play_icon;
        public static int ic_disturb;
        public static int ic_launcher_background;
        public static int ic_more_camera;
        public static int ic_more_file;
        public static int ic_more_picture;
        public static int ic_more_video;
        public static int ic_personal_member;
        public static int ic_photo;
        /**
         * First of eight volume fields, ic_volume_1 through ic_volume_8. Without reflection, Java
         * cannot turn a level number into a field name. Code that maps a level to one of these
         * must list all eight, for example in a local array {ic_volume_1, ..., ic_volume_8}. A
         * level of 3 would then pick index 2, which is ic_volume_3. Build such an array after the
         * fields have their final values, because it copies the ints at the moment it is created.
         */
        public static int ic_volume_1;
        public static int ic_volume_2;
        public static int ic_volume_3;
        public static int ic_volume_4;
        public static int ic_volume_5;
        public static int ic_volume_6;
        public static int ic_volume_7;
        public static int ic_volume_8;
        public static int ic_volume_dialog_bg;
        public static int ic_volume_dialog_cancel;
        public static int ic_volume_dialog_length_short;
        public static int icon_account_default;
        public static int icon_angle_top;
        public static int icon_arrow_left;
        public static int icon_arrow_right;
        public static int icon_back_all;
        public static int icon_buble_vip;
        public static int icon_cha;
        public static int icon_cha_hide;
        public static int icon_erro_input;
        public static int icon_eye_close;
        public static int icon_eye_open;
        public static int icon_gonggao_img;
        public static int icon_gzh_ewm;
        public static int icon_hb_show;
        public static int icon_jiqiren;
        public static int icon_kefu;
        public static int icon_logo;
        public static int icon_logo_1;
        public static int icon_oval_no;
        public static int icon_oval_yes;
        public static int icon_pay_djq;
        public static int icon_pay_ptb;
        public static int icon_pay_wx;
        public static int icon_pay_yl;
        public static int icon_pay_zfb;
        public static int icon_red_arrow_right;
        public static int icon_red_back;
        public static int icon_red_delete;
        public static int icon_red_money_role;
        public static int icon_red_open;
        public static int icon_red_record_top;
        public static int icon_return_cha;
        public static int icon_sanjiao_down;
        public static int icon_select_shake;
        public static int icon_shake_hide;
        public static int icon_success_input;
        public static int icon_theme_return;
        public static int icon_vip_back;
        public static int icon_vip_type;
        public static int icon_yueka_head;
        public static int imgv_search;
        public static int indicator_point_nomal;
        public static int indicator_point_select;
        public static int input_chat_back;
        public static int kefu_arrow_right;
        public static int kefu_qq;
        public static int kefu_qq_group;
        public static int kefu_wx;
        public static int knief_down;
        public static int main_chat;
        public static int main_coin;
        public static int main_gift;
        public static int main_user;
        public static int message_send_border;
        public static int message_send_fail;
        public static int mine_account;
        public static int mine_bind_phone;
        public static int mine_game;
        public static int mine_gonggao;
        public static int mine_money;
        public static int mine_psd;
        public static int mine_ptb;
        public static int mine_realname;
        public static int mine_unbind_phone;
        public static int mine_user;
        public static int msg_editor_border;
        public static int my_cursor;
        public static int notice_cha;
        public static int play_voice_message;
        public static int popu_dialog_bg;
        public static int process_bg;
        public static int progress_drawable;
        public static int progressbar_back;
        public static int recording_volume;
        public static int selector_face_text;
        public static int shap_0_80_left;
        public static int shap_0_80_left_bottom;
        public static int shap_0_80_right;
        public static int shap_0_80_right_bottom;
        public static int shap_0_left;
        public static int shap_0_left_top;
        public static int shap_0_right;
        public static int shap_0_right_top;
        public static int shap_arrow_down;
        public static int shap_b3_100;
        public static int shap_b3_16;
        public static int shap_b3_8;
        public static int shap_back_role_flag_red;
        public static int shap_back_role_flag_yellow;
        public static int shap_birght_no_8;
        public static int shap_blue_8;
        public static int shap_blue_8_1;
        public static int shap_d5d5d5_100;
        public static int shap_f5_8;
        public static int shap_gradient_1;
        public static int shap_hongbao;
        public static int shap_hongbao_bottom;
        public static int shap_hongbao_top;
        public static int shap_leftbubble_white_8;
        public static int shap_mine_1;
        public static int shap_mine_2;
        public static int shap_mine_3;
        public static int shap_mine_4;
        public static int shap_mine_5;
        public static int shap_mine_6;
        public static int shap_other_8;
        public static int shap_out_theme;
        public static int shap_oval_c;
        public static int shap_oval_cha;
        public static int shap_oval_grey;
        /**
         * One of five loading fields, shap_oval_loading_1 to shap_oval_loading_5. As with the
         * volume set, picking one by number requires listing all five. An int array built from
         * them holds copies of the values at build time, so a later assignment here does not reach
         * that array.
         */
        public static int shap_oval_loading_1;
        public static int shap_oval_loading_2;
        public static int shap_oval_loading_3;
        public static int shap_oval_loading_4;
        public static int shap_oval_loading_5;
        public static int shap_oval_theme;
        public static int shap_oval_white;
        public static int shap_red_100;
        public static int shap_rightbubble_theme_8;
        public static int shap_theme_100;
        public static int shap_theme_8;
        public static int shap_trance_100;
        public static int shap_tuijian_4;
        public static int shap_unselect_8;
        public static int shap_white_8;
        public static int shap_white_left_100;
        public static int shap_white_stroke_4;
        public static int shap_yzm_et_bg;
        public static int shap_yzm_et_select_bg;
        public static int shape_dialog;
        public static int shape_search;
        public static int shape_side_bar_bg;
        public static int shiming_1;
        public static int shiming_2;
        public static int shiming_3;
        public static int switch_account;
        public static int switch_thumb;
        public static int switch_thumb_blue;
        public static int switch_thumb_gray;
        public static int switch_track;
        public static int switch_track_blue;
        public static int switch_track_gray;
        public static int text_border;
        public static int theme_dui;
        public static int title_bar_back;
        public static int trans_bg;
        public static int vciv_paste_bg;
        public static int view_original_image_border;
        public static int voice_btn_selector;
        /**
         * Three separate playing fields, voice_msg_playing_1 to voice_msg_playing_3. Cycling
         * through them in order means naming each one. With a counter n, n % 3 gives 0, 1 or 2,
         * and those map to suffixes 1, 2 and 3.
         */
        public static int voice_msg_playing_1;
        public static int voice_msg_playing_2;
        public static int voice_msg_playing_3;
        public static int xiaohao_select;

        /**
         * This constructor prevents instances of the drawable holder.
         */
        private DrawableRes() {}
    }

    /**
     * View ids, the largest holder. Many names match fields in other holders. chat_layout,
     * chat_input_layout, chat_notice_layout, forward_layout, group_info_layout,
     * group_apply_manager_layout, group_member_del_layout and group_member_invite_layout all also
     * exist in LayoutRes. default_img and add_group_member also exist in DrawableRes, and name
     * also exists in AttrRes. Each pair is two unrelated statics that start at 0 and are set
     * independently. Passing IdRes.chat_layout where LayoutRes.chat_layout was meant compiles
     * without complaint, so the holder prefix is the only thing that tells them apart.
     */
    public static final class IdRes {
        public static int account_des;
        public static int account_edit;
        public static int account_login_txt;
        public static int account_name;
        public static int acount_edit;
        public static int acount_txt;
        public static int action_type;
        public static int add_account;
        public static int add_group_member;
        public static int add_wording;
        public static int all_cons;
        public static int all_lin;
        public static int all_rel;
        public static int arrow;
        public static int arrow_fram;
        public static int arrow_img;
        public static int audio_content_ll;
        public static int audio_play_iv;
        public static int audio_time_tv;
        public static int audio_unread;
        public static int auto_account;
        public static int avatar;
        public static int blackList;
        public static int bless_txt;
        public static int bottom;
        public static int bottomLine;
        public static int bottom_daohang;
        public static int bottom_lin;
        public static int btn;
        public static int btnChat;
        public static int btnDel;
        public static int btnSwitch;
        public static int btn_lin;
        public static int btn_msg_ok;
        public static int btn_neg;
        public static int btn_pos;
        public static int cancel;
        public static int cancel_action;
        public static int cancle;
        public static int cancle_default;
        public static int capture_layout;
        public static int card_txt;
        public static int cha_1;
        public static int cha_2;
        public static int cha_fram;
        public static int cha_txt;
        public static int change_acount;
        public static int chart_face_gv;
        public static int chat_at_lin;
        public static int chat_at_text_view;
        public static int chat_fram;
        public static int chat_fram_por;
        public static int chat_group_apply_layout;
        public static int chat_input_layout;
        /**
         * LayoutRes.chat_layout has the same name. This one lives in the view holder, and only the
         * qualifier separates the two at a call site.
         */
        public static int chat_layout;
        public static int chat_lin;
        public static int chat_message_input;
        public static int chat_message_layout;
        public static int chat_notice_layout;
        public static int chat_time_tv;
        public static int chat_tips_tv;
        public static int chat_title_bar;
        public static int chat_to_top;
        public static int chat_to_top_switch;
        public static int chat_voice_input;
        public static int close_img;
        public static int coin_fram;
        public static int coin_fram_por;
        public static int contact_check_box;
        public static int contact_indexBar;
        public static int contact_loading_bar;
        public static int contact_member_list;
        public static int contact_tvSideBarHint;
        public static int contain_child;
        public static int container;
        public static int content;
        public static int contentText;
        public static int content_image_iv;
        public static int content_list_rg;
        public static int content_time;
        public static int content_txt;
        public static int conversation_at_msg;
        public static int conversation_icon;
        public static int conversation_last_msg;
        public static int conversation_list;
        public static int conversation_time;
        public static int conversation_title;
        public static int conversation_unread;
        public static int conversation_user_icon_view;
        public static int danwei;
        public static int daoju_name;
        public static int default_img;
        public static int default_txt;
        public static int delete;
        public static int delete_button;
        public static int des;
        public static int des_red_txt;
        public static int des_txt;
        public static int dialog_cancel_btn;
        public static int dialog_content;
        public static int dialog_editor;
        public static int dialog_sure_btn;
        public static int dialog_title;
        public static int djq_rel;
        public static int djq_select_img;
        public static int djq_txt;
        public static int djq_yue;
        public static int down_num;
        public static int down_rel;
        public static int down_txt;
        public static int draweeView;
        public static int edit_content_et;
        public static int edit_title_bar;
        public static int empty_txt;
        public static int empty_view;
        public static int erro_img;
        public static int erro_txt;
        public static int ewm_img;
        public static int ex_header;
        public static int extpand_lin;
        public static int extpand_txt;
        public static int face_btn;
        public static int face_first_set;
        public static int face_group_tab_icon;
        public static int face_image;
        public static int face_indicator;
        public static int face_viewPager;
        public static int face_view_group;
        public static int father_fram;
        public static int file_icon_iv;
        public static int file_name_tv;
        public static int file_size_tv;
        public static int file_status_tv;
        public static int find_psd;
        public static int forward_arrow;
        public static int forward_button;
        public static int forward_contact_select_list;
        public static int forward_contact_select_list_layout;
        public static int forward_conversation_layout;
        public static int forward_label;
        /**
         * LayoutRes.forward_layout has the same name; qualify each use with its holder.
         */
        public static int forward_layout;
        public static int forward_merge;
        public static int forward_msg_layout;
        public static int forward_one_by_one;
        public static int forward_select_layout;
        public static int forward_select_list;
        public static int forward_select_list_layout;
        public static int forward_title;
        public static int fouce_view;
        public static int fragment_container;
        public static int fram_all;
        public static int fram_default;
        public static int friend_profile;
        public static int friend_titlebar;
        public static int fuhao;
        public static int game_name;
        public static int gg_content;
        public static int gg_title;
        public static int gift_fram;
        public static int gift_fram_por;
        public static int gift_img;
        public static int gift_obj_lin;
        public static int gift_obj_txt;
        public static int gift_txt;
        public static int glide_custom_view_target_tag;
        public static int group_account;
        public static int group_all_members;
        public static int group_apply_accept;
        public static int group_apply_manager_layout;
        public static int group_apply_member_icon;
        public static int group_apply_member_name;
        public static int group_apply_members;
        public static int group_apply_reason;
        public static int group_apply_refuse;
        public static int group_apply_title_bar;
        public static int group_create_member_list;
        public static int group_create_title_bar;
        public static int group_del_members;
        public static int group_dissolve_button;
        public static int group_icon;
        /**
         * LayoutRes.group_info_layout has the same name; the two fields do not share storage.
         */
        public static int group_info_layout;
        public static int group_info_title_bar;
        public static int group_invite_member_list;
        public static int group_invite_title_bar;
        public static int group_manager_base;
        public static int group_member_bar;
        public static int group_member_del_check;
        public static int group_member_del_layout;
        public static int group_member_grid_layout;
        public static int group_member_icon;
        public static int group_member_invite_layout;
        public static int group_member_name;
        public static int group_member_title_bar;
        public static int group_members;
        public static int group_name;
        public static int group_notice;
        public static int group_type_bar;
        public static int group_type_join;
        public static int hb_img;
        public static int hb_type;
        public static int head_img;
        public static int icon_2_img;
        /**
         * A field literally named id. Inside IdRes the simple name id refers to this field. From
         * outside, it is reached as IdRes.id, so a local variable called id in calling code does
         * not clash with it.
         */
        public static int id;
        public static int imageView;
        public static int image_photo;
        public static int image_switch;
        public static int img;
        public static int img_1_1;
        public static int img_1_2;
        public static int img_2_1;
        public static int img_2_2;
        public static int img_3_1;
        public static int img_3_2;
        public static int img_back;
        public static int img_cha;
        public static int img_djq;
        public static int img_line;
        public static int img_open;
        public static int img_ptb;
        public static int img_wx;
        public static int img_yl;
        public static int img_zfb;
        public static int input_extra_area;
        public static int is_read_tv;
        public static int item_left;
        public static int item_touch_helper_previous_elevation;
        public static int ivAvatar;
        public static int iv_arrow;
        public static int iv_loading;
        public static int jcameraview;
        public static int jinyan_notice_txt;
        public static int jinyan_time;
        public static int join_time;
        public static int join_txt;
        public static int join_type_bar;
        public static int kefu_land_fram;
        public static int kefu_lin;
        public static int kefu_por_fram;
        public static int left_flag;
        public static int left_flag_fram;
        public static int left_lin;
        public static int left_user_icon_view;
        public static int left_user_name_tv;
        public static int left_vip_img;
        public static int lin_1;
        public static int lin_2;
        public static int lin_all;
        public static int lin_bottom;
        public static int lin_in;
        public static int lin_info;
        public static int lin_kefu_vertical;
        public static int lin_login;
        public static int lin_logining;
        public static int lin_new_msg;
        public static int line;
        public static int line_1;
        public static int line_2;
        public static int line_4;
        public static int line_ver_1;
        public static int line_view;
        public static int ling_img;
        public static int ll_alert;
        public static int ll_background;
        public static int login_float;
        public static int login_out_txt;
        public static int message_sending_pb;
        public static int message_status_iv;
        public static int messsage_content_layout;
        public static int mine_img;
        public static int mine_lin;
        public static int mine_txt;
        public static int money;
        public static int money_edit;
        public static int money_lin;
        public static int money_txt;
        public static int more_btn;
        public static int more_djq;
        public static int more_groups;
        public static int more_img;
        public static int msg_body_tv;
        public static int msg_content_fl;
        public static int msg_content_ll;
        public static int msg_content_out;
        public static int msg_forward_content;
        public static int msg_forward_title;
        public static int msg_rev_opt;
        public static int msg_rev_option;
        public static int msg_total_unread;
        public static int msg_total_unread_1;
        /**
         * AttrRes.name has the same spelling. A static import of both holders on demand makes a
         * bare name ambiguous at compile time.
         */
        public static int name;
        public static int name_txt;
        public static int need_money_txt;
        public static int new_psd;
        public static int new_psd_again;
        public static int not_disturb;
        public static int notice_content;
        public static int notice_content_extra;
        public static int notice_lin;
        public static int notice_txt;
        public static int now_login_txt;
        public static int num_txt;
        public static int number;
        public static int numberPassword;
        public static int oval_img;
        public static int ower_red;
        public static int page_title;
        public static int page_title_layout;
        public static int page_title_left_group;
        public static int page_title_left_icon;
        public static int page_title_left_text;
        public static int page_title_right_group;
        public static int page_title_right_icon;
        public static int page_title_right_text;
        public static int pay_txt;
        public static int pb_progress;
        public static int phone_des;
        public static int phone_edit;
        public static int phone_txt;
        public static int photo_view;
        public static int photo_view_back;
        public static int profile_icon;
        public static int profile_icon_group;
        public static int progress;
        public static int progress_download;
        public static int psd_edit;
        public static int psd_edit_2;
        public static int ptb_detail;
        public static int ptb_name;
        public static int ptb_rel;
        public static int ptb_select_img;
        public static int ptb_txt;
        public static int ptb_yue;
        public static int qq_group_rel;
        public static int qq_rel;
        public static int random_btn;
        public static int random_edit;
        public static int random_login_txt;
        public static int recording_icon;
        public static int recording_tips;
        public static int recycle;
        public static int recycle_lin;
        public static int recyclerview;
        public static int red_container;
        public static int refresh;
        public static int refreshLayout;
        public static int register_txt;
        public static int rel_1;
        public static int rel_all;
        public static int rel_item;
        public static int remain_txt;
        public static int remark;
        public static int remove_group_member;
        public static int result_img;
        public static int return_img;
        public static int rightArrow;
        public static int right_flag;
        public static int right_flag_fram;
        public static int right_group_layout;
        public static int right_lin;
        public static int right_txt;
        public static int right_txt_1;
        public static int right_txt_2;
        public static int right_user_icon_view;
        public static int right_user_name_tv;
        public static int right_vip_img;
        public static int ripple;
        public static int round1;
        public static int round2;
        public static int say_text;
        public static int scroll;
        public static int search_button;
        public static int search_title;
        public static int select_checkbox;
        public static int select_lin_land;
        public static int select_lin_por;
        public static int select_no;
        public static int select_yes;
        public static int selectable_contact_item;
        public static int self_nickname_bar;
        public static int send_btn;
        public static int status_txt;
        public static int step_lin;
        public static int sure;
        public static int sure_btn;
        public static int sure_rel;
        public static int sure_txt;
        public static int switch_lin;
        public static int switch_txt;
        public static int text;
        public static int textPassword;
        public static int textView;
        public static int text_download;
        public static int time;
        public static int time_txt;
        public static int title;
        public static int title_2;
        public static int title_txt;
        public static int tj_des;
        public static int top_return;
        public static int top_view;
        public static int tuijian_txt;
        public static int tv;
        public static int tvCity;
        public static int tv_title;
        public static int txt;
        public static int txt_1;
        public static int txt_1_1;
        public static int txt_1_2;
        public static int txt_2;
        public static int txt_2_1;
        public static int txt_2_2;
        public static int txt_3;
        public static int txt_3_1;
        public static int txt_3_2;
        public static int txt_4;
        public static int txt_5;
        public static int txt_6;
        public static int txt_7;
        public static int txt_8;
        public static int txt_9;
        public static int txt_des_1;
        public static int txt_ewm;
        public static int txt_id_card;
        public static int txt_no;
        public static int txt_real_name;
        public static int txt_status;
        public static int txt_yes;
        public static int txt_zg;
        public static int up_role;
        public static int update_content;
        public static int update_status;
        public static int update_version;
        public static int user_fram;
        public static int user_fram_por;
        public static int userid;
        public static int version_auto;
        public static int version_txt;
        public static int video_duration_tv;
        public static int video_play_btn;
        public static int video_play_view;
        public static int video_preview;
        public static int video_view_back;
        public static int viewPager;
        public static int view_1;
        public static int view_2;
        public static int view_3;
        public static int view_4;
        public static int view_5;
        public static int view_line;
        public static int view_original_btn;
        public static int view_pager;
        public static int view_title;
        public static int viewpager;
        public static int vip_img;
        public static int voice_input_switch;
        public static int voice_recording_view;
        public static int webview;
        public static int wx_rel;
        public static int wx_select_img;
        public static int wx_txt;
        public static int xiaohao;
        public static int xieyi_txt;
        public static int xq_txt;
        public static int yanjing_img;
        public static int yl_rel;
        public static int yl_select_img;
        public static int yl_txt;
        public static int yzm_view;
        public static int zfb_rel;
        public static int zfb_select_img;
        public static int zfb_txt;
        public static int zhuanzhang;

        /**
         * This constructor prevents instances of the view id holder.
         */
        private IdRes() {}
    }

    /**
     * Layout ids. Several entries share names with IdRes fields. Any method that accepts a plain
     * int cannot tell a LayoutRes value from an IdRes value, because both are int. The holder a
     * value was read from is the only thing that records its kind, and the compiler does not check
     * it.
     */
    public static final class LayoutRes {
        public static int activity_camera;
        public static int activity_float;
        public static int activity_photo_view;
        public static int activity_red_ling;
        public static int activity_red_record;
        public static int activity_the_demo_first;
        public static int activity_transparent;
        public static int activity_video_view;
        public static int activity_wx_h5_pay;
        public static int chat_input_camera_view;
        public static int chat_input_layout;
        public static int chat_input_layout_actoin;
        public static int chat_inputmore_fragment;
        public static int chat_inputmore_layout;
        public static int chat_layout;
        public static int chat_notice_layout;
        public static int contact_friend_profile_layout;
        public static int contact_list;
        public static int contact_selecable_adapter_item;
        public static int conversation_adapter;
        public static int conversation_custom_adapter;
        public static int conversation_forward_label_adapter;
        public static int conversation_forward_select_adapter;
        public static int conversation_search_adapter;
        public static int dialog_default_login;
        public static int dialog_float_hide;
        public static int dialog_input_xiaohao;
        public static int dialog_normal;
        public static int dialog_shiming_zc;
        public static int dialog_system_loading;
        public static int face_group_icon;
        public static int forward_activity;
        public static int forward_contact_selector_item;
        public static int forward_conversation_selector_item;
        public static int forward_dialog_layout;
        public static int forward_fragment;
        public static int forward_layout;
        public static int forward_msg_holder;
        public static int forward_select_group_contact;
        public static int fragment_account_login;
        public static int fragment_change_phone;
        public static int fragment_change_psd;
        public static int fragment_chat;
        public static int fragment_danjinquan;
        public static int fragment_face;
        public static int fragment_findpsd_1;
        public static int fragment_findpsd_2;
        public static int fragment_first;
        public static int fragment_gift;
        public static int fragment_gift_detail;
        public static int fragment_gift_item;
        public static int fragment_gonggao;
        public static int fragment_group_at_select;
        public static int fragment_item_notice;
        public static int fragment_kefu;
        public static int fragment_mine;
        public static int fragment_more_game;
        public static int fragment_normal_register;
        public static int fragment_notice;
        public static int fragment_notice_detail;
        public static int fragment_notice_list;
        public static int fragment_pay;
        public static int fragment_phone_bind;
        public static int fragment_random_login;
        public static int fragment_real_name;
        public static int fragment_realname_status;
        public static int fragment_register;
        public static int fragment_the_web;
        public static int fragment_update;
        public static int fragment_user_detail;
        public static int fragment_wx_pay_result;
        public static int fragment_xiaohao_manager;
        public static int fragment_xiaohao_select;
        public static int group_apply_manager_activity;
        public static int group_apply_manager_layout;
        public static int group_apply_member_activity;
        public static int group_fragment_del_members;
        public static int group_fragment_invite_members;
        public static int group_fragment_members;
        public static int group_info_activity;
        public static int group_info_fragment;
        public static int group_info_layout;
        public static int group_member_adpater;
        public static int group_member_apply_adpater;
        public static int group_member_del_adpater;
        public static int group_member_del_layout;
        public static int group_member_invite_layout;
        public static int group_member_layout;
        public static int group_member_pop_menu;
        public static int item_chat_join;
        public static int item_daijinquan;
        public static int item_face;
        public static int item_gift;
        public static int item_gonggao_show;
        public static int item_join_group;
        public static int item_login_record;
        public static int item_mine;
        public static int item_more_game;
        public static int item_notice;
        public static int item_notice_list;
        public static int item_red_list;
        public static int item_red_top;
        public static int item_xiaohao;
        public static int item_xiaohao_1;
        public static int layout_dialog;
        public static int layout_empty;
        public static int layout_ensure_dialog;
        public static int layout_face_grid;
        public static int layout_float_img;
        public static int layout_hongbao_show;
        public static int layout_kefu_land;
        public static int layout_kefu_por;
        public static int layout_loading;
        public static int layout_login;
        public static int layout_login_top;
        public static int layout_my_hide;
        public static int layout_pay_way;
        public static int layout_share_trade;
        public static int layout_top;
        public static int line_controller_view;
        public static int loading_progress_bar;
        public static int message_adapter_content_audio;
        public static int message_adapter_content_file;
        public static int message_adapter_content_image;
        public static int message_adapter_content_text;
        public static int message_adapter_content_tips;
        public static int message_adapter_item_content;
        public static int message_adapter_item_empty;
        public static int pop_more_acount;
        public static int profile_icon_view;
        public static int selection_activity;
        public static int title_bar_layout;
        public static int view_bezier;
        public static int view_dialog;
        public static int view_sinaheader;

        /**
         * This constructor prevents instances of the layout holder.
         */
        private LayoutRes() {}
    }

    /**
     * A separate holder whose names reuse loading, which StringRes also has, together with a
     * numbered refresh_loading set. LoadingRes.loading and StringRes.loading are different fields,
     * and each is assigned on its own.
     */
    public static final class LoadingRes {
        public static int loading;
        public static int refresh_head_arrow;
        /**
         * Twelve frames, refresh_loading01 to refresh_loading12, with two-digit suffixes. Code
         * that plays them in order must list each field. Frame index i from 0 to 11 corresponds to
         * suffix i + 1, so i = 9 gives refresh_loading10. Going past 11 has no field to land on.
         */
        public static int refresh_loading01;
        public static int refresh_loading02;
        public static int refresh_loading03;
        public static int refresh_loading04;
        public static int refresh_loading05;
        public static int refresh_loading06;
        public static int refresh_loading07;
        public static int refresh_loading08;
        public static int refresh_loading09;
        public static int refresh_loading10;
        public static int refresh_loading11;
        public static int refresh_loading12;

        /**
         * This constructor prevents instances of the loading holder.
         */
        private LoadingRes() {}
    }

    /**
     * String ids. Names here overlap other holders in three places. loading also exists in
     * LoadingRes, forward_button also exists in IdRes, and video sits beside video_extra and
     * similar _extra variants that are separate fields. Reading StringRes.forward_button gives a
     * string id, and IdRes.forward_button gives a view id. Both are plain ints, so swapping them
     * raises no compile error.
     */
    public static final class StringRes {
        public static int aini;
        public static int aiqing;
        public static int aixin;
        public static int aoman;
        public static int app_name;
        public static int audio_extra;
        public static int auto_judge;
        public static int baiyan;
        public static int bangbangtang;
        public static int banned;
        public static int baobao;
        public static int baojin;
        public static int baoquan;
        public static int be_group_manager;
        public static int bianbian;
        public static int bianpao;
        public static int bishi;
        public static int bizui;
        public static int cahan;
        public static int caidai;
        public static int caidao;
        public static int caiqiu;
        public static int cancle_banned;
        public static int cancle_group_manager;
        public static int chajin;
        public static int chaopiao;
        public static int chexiang;
        public static int ciya;
        public static int copy_action;
        public static int create_group;
        public static int custom_emoji;
        public static int custom_msg;
        public static int dabing;
        public static int dahaqian;
        public static int daku;
        public static int dangao;
        public static int dao;
        public static int delete_action;
        public static int dengpao;
        public static int deyi;
        public static int diaoxie;
        public static int duoyun;
        public static int etc;
        public static int fadai;
        public static int fadou;
        public static int feiji;
        public static int feiwen;
        public static int fendou;
        public static int fengche;
        public static int file;
        public static int file_extra;
        public static int forbid_join;
        /**
         * IdRes.forward_button has the same spelling; only the holder shows which kind of id a
         * read returns.
         */
        public static int forward_button;
        public static int forward_extra;
        public static int ganga;
        public static int get_info_erro;
        public static int gouyin;
        public static int group_apply_tips;
        public static int guzhang;
        public static int haixiu;
        public static int hanxiao;
        public static int hongdenglong;
        public static int hongshuangxi;
        public static int huaixiao;
        public static int huishou;
        public static int huitou;
        public static int invite_joined_group;
        public static int jidong;
        public static int jie;
        public static int jiewu;
        public static int jingkong;
        public static int jingya;
        public static int join_group;
        public static int kafei;
        public static int keai;
        public static int kelian;
        public static int ketou;
        public static int kick_group_tip;
        public static int koubi;
        public static int ku;
        public static int kuaikule;
        public static int kulou;
        public static int kun;
        public static int kun2;
        public static int lanqiu;
        public static int lazhu;
        public static int lenghan;
        public static int lipindai;
        public static int liuhan;
        public static int liulei;
        public static int liwu;
        /**
         * LoadingRes.loading has the same spelling. Each field is set on its own, and both read 0
         * until assigned.
         */
        public static int loading;
        public static int maikefeng;
        public static int majiang;
        public static int manager_judge;
        public static int maomi;
        public static int meigui;
        public static int memeda;
        public static int miantiao;
        public static int mifan;
        public static int modify_group_avatar;
        public static int modify_group_name_is;
        public static int modify_notice;
        public static int move_owner;
        public static int naiping;
        public static int nanguo;
        public static int naozhong;
        public static int no_emoji;
        public static int nu;
        public static int ok_emoji;
        public static int ouhuo;
        public static int photo;
        public static int piaochong;
        public static int pic;
        public static int picture_extra;
        public static int piezui;
        public static int pijiu;
        public static int pingpang;
        public static int piqiu;
        public static int qiang;
        public static int qiaoda;
        public static int qingwa;
        public static int qiudale;
        public static int quantou;
        public static int quit_group;
        public static int resend_action;
        public static int revoke_action;
        public static int revoke_tips;
        public static int revoke_tips_other;
        public static int revoke_tips_you;
        public static int ruo;
        public static int se;
        public static int shafa;
        public static int shandian;
        public static int shengli;
        public static int shiai;
        public static int shouqiang;
        public static int suan;
        public static int taiyang;
        public static int tiaopi;
        public static int tiaosheng;
        public static int tiaotiao;
        public static int titlebar_mutiselect;
        public static int touxiao;
        public static int tu;
        public static int ui_at_all;
        public static int ui_at_all_me;
        public static int ui_at_me;
        public static int video;
        public static int video_extra;
        public static int weiqu;
        public static int weixiao;
        public static int woshou;
        public static int xia;
        public static int xiangjiao;
        public static int xiangqi;
        public static int xianwen;
        public static int xiayu;
        public static int xigua;
        public static int xinfeng;
        public static int xinsuile;
        public static int xiongmao;
        public static int xu;
        public static int yinxian;
        public static int yiwen;
        public static int youchetou;
        public static int youhengheng;
        public static int youtaiji;
        public static int yueliang;
        public static int yun;
        public static int yusan;
        public static int zaijian;
        public static int zhadan;
        public static int zhemo;
        public static int zhijin;
        public static int zhouma;
        public static int zhukuang;
        public static int zhutou;
        public static int zuanjie;
        public static int zuanquan;
        public static int zuochetou;
        public static int zuohengheng;
        public static int zuotaiji;

        /**
         * This constructor prevents instances of the string holder.
         */
        private StringRes() {}
    }

    /**
     * Style ids. Names keep their own capitalisation, as in AppTheme, MyTranslucentTheme and
     * UPPay, which Java allows for fields. dialog and dialog2 are two independent fields, not a
     * sequence, so code choosing between them names each one directly.
     */
    public static final class StyleRes {
        public static int AppTheme;
        public static int DialogBottomAnim;
        public static int MyTheme;
        public static int MyTranslucentTheme;
        public static int TUIKit_Theme_Transparent;
        public static int UPPay;
        public static int dialog;
        public static int dialog2;

        /**
         * This constructor prevents instances of the style holder.
         */
        private StyleRes() {}
    }

    /**
     * Two related kinds of member live here. The int arrays, declared last, are named after a
     * group such as JCameraView. The int fields named Group_attr hold positions into the array of
     * that group. In each group the first index has no initializer and so is 0, and the following
     * ones are set to 1, 2, 3 and so on, in the order listed. Each group's indexes therefore cover
     * 0 to length minus 1 of its array. For example, LineControllerView_canNav through
     * LineControllerView_subject run from 0 to 5 over the six-entry LineControllerView array.
     */
    public static final class StyleableRes {
        /**
         * Index 0. Together with ColorStateListItem_android_alpha = 1 and
         * ColorStateListItem_android_color = 2, it covers all three slots of the
         * ColorStateListItem array. The indexes follow the name order alpha, android_alpha,
         * android_color, so reordering the names without renumbering would point them at different
         * slots.
         */
        public static int ColorStateListItem_alpha;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 2;
        /**
         * Index 0. Together with GifTextureView_isOpaque = 1, it covers both entries of the
         * two-element GifTextureView array.
         */
        public static int GifTextureView_gifSource;
        public static int GifTextureView_isOpaque = 1;
        /**
         * Index 0. Together with GifView_loopCount = 1, it fills the two-element GifView array,
         * one slot per field.
         */
        public static int GifView_freezesAnimation;
        public static int GifView_loopCount = 1;
        /**
         * Index 0. Together with IndexBar_indexBarTextSize = 1, it covers both slots of the
         * IndexBar array.
         */
        public static int IndexBar_indexBarPressBackground;
        public static int IndexBar_indexBarTextSize = 1;
        /**
         * Index 0 of six. duration_max, iconLeft, iconMargin, iconRight, iconSize and iconSrc map
         * to 0 through 5 in the six-element JCameraView array. JCameraView[JCameraView_iconSize]
         * reads slot 4.
         */
        public static int JCameraView_duration_max;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        /**
         * Index 0 of six, running canNav, isBottom, isShowLine, isSwitch, name, subject to 0
         * through 5. Adding a seventh attribute would need index 6 and a seventh array entry, or
         * indexing with it would throw ArrayIndexOutOfBoundsException.
         */
        public static int LineControllerView_canNav;
        public static int LineControllerView_isBottom = 1;
        public static int LineControllerView_isShowLine = 2;
        public static int LineControllerView_isSwitch = 3;
        public static int LineControllerView_name = 4;
        public static int LineControllerView_subject = 5;
        /**
         * Index 0 of eleven. The two android_ entries take 0 and 1, and the nine RecyclerView
         * attributes take 2 to 10, ending with RecyclerView_stackFromEnd = 10. The RecyclerView
         * array below has exactly 11 entries, so 10 is its last valid position.
         */
        public static int RecyclerView_android_descendantFocusability;
        public static int RecyclerView_android_orientation = 1;
        public static int RecyclerView_fastScrollEnabled = 2;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static int RecyclerView_layoutManager = 7;
        public static int RecyclerView_reverseLayout = 8;
        public static int RecyclerView_spanCount = 9;
        public static int RecyclerView_stackFromEnd = 10;
        /**
         * Index 0 of four; the four synthesized_ attributes cover 0 to 3 of the
         * SynthesizedImageView array.
         */
        public static int SynthesizedImageView_synthesized_default_image;
        public static int SynthesizedImageView_synthesized_image_bg = 1;
        public static int SynthesizedImageView_synthesized_image_gap = 2;
        public static int SynthesizedImageView_synthesized_image_size = 3;
        /**
         * Index 0 of eighteen. The tr_ attributes run in the listed order up to
         * TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 17, which matches the 18
         * entries of the TwinklingRefreshLayout array.
         */
        public static int TwinklingRefreshLayout_tr_autoLoadMore;
        public static int TwinklingRefreshLayout_tr_bottomView = 1;
        public static int TwinklingRefreshLayout_tr_bottom_height = 2;
        public static int TwinklingRefreshLayout_tr_enable_keepIView = 3;
        public static int TwinklingRefreshLayout_tr_enable_loadmore = 4;
        public static int TwinklingRefreshLayout_tr_enable_overscroll = 5;
        public static int TwinklingRefreshLayout_tr_enable_refresh = 6;
        public static int TwinklingRefreshLayout_tr_floatRefresh = 7;
        public static int TwinklingRefreshLayout_tr_head_height = 8;
        public static int TwinklingRefreshLayout_tr_headerView = 9;
        public static int TwinklingRefreshLayout_tr_max_bottom_height = 10;
        public static int TwinklingRefreshLayout_tr_max_head_height = 11;
        public static int TwinklingRefreshLayout_tr_overscroll_bottom_show = 12;
        public static int TwinklingRefreshLayout_tr_overscroll_height = 13;
        public static int TwinklingRefreshLayout_tr_overscroll_top_show = 14;
        public static int TwinklingRefreshLayout_tr_pureScrollMode_on = 15;
        public static int TwinklingRefreshLayout_tr_showLoadingWhenOverScroll = 16;
        public static int TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 17;
        /**
         * Index 0. Together with UserIconView_image_radius = 1, it covers the two-element
         * UserIconView array.
         */
        public static int UserIconView_default_image;
        public static int UserIconView_image_radius = 1;
        /**
         * Index 0 of sixteen. The vciv_et_ attributes count up to
         * VerificationCodeInputView_vciv_et_width = 15, and the VerificationCodeInputView array
         * has 16 entries. The spelling foucs_background is kept exactly as written, because
         * AttrRes.vciv_et_foucs_background uses the same form.
         */
        public static int VerificationCodeInputView_vciv_et_background;
        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static int VerificationCodeInputView_vciv_et_height = 5;
        public static int VerificationCodeInputView_vciv_et_inputType = 6;
        public static int VerificationCodeInputView_vciv_et_number = 7;
        public static int VerificationCodeInputView_vciv_et_spacing = 8;
        public static int VerificationCodeInputView_vciv_et_text_color = 9;
        public static int VerificationCodeInputView_vciv_et_text_size = 10;
        public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;
        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
        public static int VerificationCodeInputView_vciv_et_underline_height = 13;
        public static int VerificationCodeInputView_vciv_et_underline_show = 14;
        public static int VerificationCodeInputView_vciv_et_width = 15;
        /**
         * Three entries, with positions 0 to 2 reached through the three ColorStateListItem_
         * indexes above. The nonzero values sit at positions 1 and 2, which
         * ColorStateListItem_android_alpha and ColorStateListItem_android_color select. Neither
         * the field nor the array is final. Code may write into its elements, or replace the whole
         * array with one of another length, and either change affects every later read through
         * this field.
         */
        public static int[] ColorStateListItem = {0, 16843551, 16843173};
        /**
         * Two entries, indexed by GifTextureView_gifSource (0) and GifTextureView_isOpaque (1).
         */
        public static int[] GifTextureView = {0, 0};
        /**
         * Two entries, indexed by GifView_freezesAnimation (0) and GifView_loopCount (1).
         */
        public static int[] GifView = {0, 0};
        /**
         * Two entries, indexed by IndexBar_indexBarPressBackground (0) and
         * IndexBar_indexBarTextSize (1).
         */
        public static int[] IndexBar = {0, 0};
        /**
         * Six entries for the JCameraView indexes 0 to 5. Its length must stay at least one more
         * than the largest index, which is JCameraView_iconSrc = 5.
         */
        public static int[] JCameraView = {0, 0, 0, 0, 0, 0};
        /**
         * Six entries for the LineControllerView indexes 0 to 5.
         * LineControllerView[LineControllerView_isSwitch] reads position 3.
         */
        public static int[] LineControllerView = {0, 0, 0, 0, 0, 0};
        /**
         * Eleven entries. The two nonzero ones at positions 0 and 1 are the slots that
         * RecyclerView_android_descendantFocusability and RecyclerView_android_orientation select.
         * Positions 2 to 10 belong to the fastScroll, layoutManager, reverseLayout, spanCount and
         * stackFromEnd indexes.
         */
        public static int[] RecyclerView = {16842993, 16842948, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        /**
         * Four entries, one for each SynthesizedImageView index from 0 to 3.
         */
        public static int[] SynthesizedImageView = {0, 0, 0, 0};
        /**
         * Eighteen entries, positions 0 to 17, one for each TwinklingRefreshLayout index above.
         * Because the array length comes only from this initializer, adding an element without a
         * matching index, or the other way round, breaks the one-to-one pairing.
         */
        public static int[] TwinklingRefreshLayout = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        /**
         * Two entries, indexed by UserIconView_default_image (0) and UserIconView_image_radius
         * (1).
         */
        public static int[] UserIconView = {0, 0};
        /**
         * Sixteen entries, matching VerificationCodeInputView indexes 0 to 15. Static initializers
         * run in textual order, so these arrays are created after the index fields. Neither
         * depends on the other, so the order does not change any value.
         */
        public static int[] VerificationCodeInputView = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        /**
         * This constructor prevents instances of the styleable holder. The arrays and indexes are
         * still created, as static state, the first time any member of StyleableRes is read.
         */
        private StyleableRes() {}
    }

    /**
     * Two ids of the xml kind. Like the other holders, it is initialized separately the first time
     * one of its fields is read, and reading it does not cause the other holders to be
     * initialized.
     */
    public static final class XmlRes {
        public static int file_paths;

        /**
         * A separate field from file_paths. The blank line before it has no effect on the class,
         * and network starts at 0 like its neighbour.
         */
        public static int network;

        /**
         * This constructor prevents instances of the last holder, so XmlRes, like the classes
         * above it, serves only as a static namespace.
         */
        private XmlRes() {}
    }
}
