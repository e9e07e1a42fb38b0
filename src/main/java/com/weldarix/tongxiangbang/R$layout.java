package com.weldarix.tongxiangbang;

/**
 * IDs for this app's layout files, passed to setContentView or a LayoutInflater. Each value reads
 * as 0xPPTTEEEE: PP is the package (0x7f for this app; framework resources use 0x01), TT is the
 * resource type (0x03 for every layout here), and EEEE is the entry index. A high byte of 0x7f
 * keeps every ID positive in a signed int. Entries are numbered in name order, so adding or
 * removing a layout renumbers every layout after it. Never persist these numbers in preferences,
 * databases or saved intents that must outlive a build.
 */
public final class R$layout {
    /**
     * These are compile-time constants, so javac copies each number into every class that uses it,
     * and they can serve as switch case labels. A class compiled against an older set keeps the
     * old number and would inflate the wrong layout, so rebuild everything together. As a worked
     * value, 0x7f030000 is 2130903040 in decimal, which is how it may appear in logs.
     */
    public static final int ac_base = 0x7f030000;
    public static final int ac_deliver_state = 0x7f030001;
    public static final int ac_enterprise_authentication = 0x7f030002;
    public static final int ac_enterprisepromotion = 0x7f030003;
    public static final int ac_mydeliver_state = 0x7f030004;
    public static final int ac_occupationalhistory = 0x7f030005;
    public static final int ac_person_enterprisedata = 0x7f030006;
    public static final int ac_personallightspot = 0x7f030007;
    public static final int ac_personcontact = 0x7f030008;
    public static final int ac_personeducationhistory = 0x7f030009;
    public static final int ac_personpostionmanager = 0x7f03000a;
    public static final int ac_personrecruit = 0x7f03000b;
    public static final int ac_post_detail_dialog = 0x7f03000c;
    public static final int ac_rewardmoney_dialog = 0x7f03000d;
    public static final int ac_trendsdetailnews = 0x7f03000e;
    /**
     * Names are ordered by character code, and an underscore sorts before any letter. So the ac_
     * names come first, then aceshi_ceshi, then the activity_ names.
     */
    public static final int aceshi_ceshi = 0x7f03000f;
    public static final int activity_about_layout = 0x7f030010;
    public static final int activity_add_hide_company = 0x7f030011;
    public static final int activity_award_company = 0x7f030012;
    public static final int activity_award_position = 0x7f030013;
    public static final int activity_communicatefragment_company = 0x7f030014;
    public static final int activity_communicatefragment_person = 0x7f030015;
    public static final int activity_communicatefragment_quanzi = 0x7f030016;
    public static final int activity_communicatefragment_set = 0x7f030017;
    public static final int activity_contactfragment_addfriend = 0x7f030018;
    public static final int activity_contactfragment_chat = 0x7f030019;
    public static final int activity_contactfragment_company = 0x7f03001a;
    public static final int activity_contactfragment_group_details = 0x7f03001b;
    public static final int activity_contactfragment_groups = 0x7f03001c;
    public static final int activity_contactfragment_makegroups = 0x7f03001d;
    public static final int activity_contactfragment_newfriends = 0x7f03001e;
    public static final int activity_contactfragment_onefriends = 0x7f03001f;
    public static final int activity_contactfragment_twofriends = 0x7f030020;
    public static final int activity_contactsposition = 0x7f030021;
    public static final int activity_contactspositiondetail_activity = 0x7f030022;
    public static final int activity_contactspositiondetail_activitytwo = 0x7f030023;
    public static final int activity_edit_message = 0x7f030024;
    public static final int activity_find_pass_word = 0x7f030025;
    public static final int activity_group_modify = 0x7f030026;
    public static final int activity_group_pick_contacts = 0x7f030027;
    public static final int activity_hidecompany = 0x7f030028;
    public static final int activity_hostpositiondetail = 0x7f030029;
    public static final int activity_hotposition = 0x7f03002a;
    public static final int activity_huanxin = 0x7f03002b;
    public static final int activity_list = 0x7f03002c;
    public static final int activity_login = 0x7f03002d;
    public static final int activity_loginorregist = 0x7f03002e;
    public static final int activity_loginphonepenple = 0x7f03002f;
    public static final int activity_main = 0x7f030030;
    public static final int activity_makegroups = 0x7f030031;
    public static final int activity_me_award_money_manage = 0x7f030032;
    public static final int activity_option = 0x7f030033;
    public static final int activity_person_award_manage = 0x7f030034;
    public static final int activity_person_award_position = 0x7f030035;
    public static final int activity_person_deliver_count = 0x7f030036;
    public static final int activity_person_me_award = 0x7f030037;
    public static final int activity_person_me_award_person = 0x7f030038;
    public static final int activity_person_me_work = 0x7f030039;
    public static final int activity_person_money_person = 0x7f03003a;
    public static final int activity_person_recommend_person = 0x7f03003b;
    public static final int activity_person_set = 0x7f03003c;
    public static final int activity_personedit = 0x7f03003d;
    public static final int activity_personmanage = 0x7f03003e;
    public static final int activity_personmessage = 0x7f03003f;
    public static final int activity_personmoney = 0x7f030040;
    public static final int activity_personphone = 0x7f030041;
    public static final int activity_personpublishposition = 0x7f030042;
    public static final int activity_personrecord = 0x7f030043;
    public static final int activity_personset = 0x7f030044;
    public static final int activity_pick_contact_no_checkbox = 0x7f030045;
    public static final int activity_recommendknown = 0x7f030046;
    public static final int activity_regist = 0x7f030047;
    public static final int activity_regist_completeinfomation_photo_edit = 0x7f030048;
    public static final int activity_ret_password = 0x7f030049;
    public static final int activity_search_position_list = 0x7f03004a;
    public static final int activity_searchposition_address = 0x7f03004b;
    public static final int activity_searchposition_date = 0x7f03004c;
    public static final int activity_searchposition_position = 0x7f03004d;
    public static final int activity_searchposition_trade = 0x7f03004e;
    public static final int activity_searchpositon = 0x7f03004f;
    public static final int activity_show_big_image = 0x7f030050;
    public static final int activity_show_file = 0x7f030051;
    public static final int activity_splash = 0x7f030052;
    public static final int activity_suggestion_layout = 0x7f030053;
    public static final int activity_user_profile = 0x7f030054;
    public static final int activity_video_call = 0x7f030055;
    public static final int alert_dialog = 0x7f030056;
    public static final int chat_neterror_item = 0x7f030057;
    public static final int choose_griditem = 0x7f030058;
    public static final int commom_back_btn = 0x7f030059;
    public static final int contact_addfriends_argee = 0x7f03005a;
    public static final int context_menu_for_image = 0x7f03005b;
    public static final int context_menu_for_location = 0x7f03005c;
    public static final int context_menu_for_text = 0x7f03005d;
    public static final int context_menu_for_video = 0x7f03005e;
    public static final int context_menu_for_voice = 0x7f03005f;
    public static final int custom_dialog = 0x7f030060;
    public static final int date_selector_layout = 0x7f030061;
    public static final int expression_gridview = 0x7f030062;
    public static final int fg_more_item = 0x7f030063;
    public static final int fg_positionpublish_headview = 0x7f030064;
    public static final int fg_positionpublish_lv = 0x7f030065;
    public static final int fg_positionpublish_vp = 0x7f030066;
    public static final int fragment_guide_splash = 0x7f030067;
    /**
     * A name with no prefix still takes its place in plain alphabetical order, here between the
     * fragment_ and guide_ names. Its index, 0x68, is 104.
     */
    public static final int grid = 0x7f030068;
    public static final int guide_view_one = 0x7f030069;
    public static final int guide_view_three = 0x7f03006a;
    public static final int guide_view_two = 0x7f03006b;
    public static final int image_grid_fragment = 0x7f03006c;
    public static final int item_award_company = 0x7f03006d;
    public static final int item_communicatefragment = 0x7f03006e;
    public static final int item_contact_add_friends = 0x7f03006f;
    public static final int item_contact_list_friends = 0x7f030070;
    public static final int item_contactspositiondetail_activity = 0x7f030071;
    public static final int item_deliver_state_result = 0x7f030072;
    public static final int item_deliver_state_select = 0x7f030073;
    public static final int item_deliver_state_unselect = 0x7f030074;
    public static final int item_experience_layout = 0x7f030075;
    public static final int item_group_list = 0x7f030076;
    public static final int item_group_member = 0x7f030077;
    public static final int item_hide_company = 0x7f030078;
    public static final int item_hotpositiondetail_activity = 0x7f030079;
    public static final int item_hotpositiondetail_three_activity = 0x7f03007a;
    public static final int item_hotpositiondetail_two_activity = 0x7f03007b;
    public static final int item_hotprefecture_activity = 0x7f03007c;
    public static final int item_hotprefecture_gridview = 0x7f03007d;
    public static final int item_hotprefecturedetail_activity = 0x7f03007e;
    public static final int item_list_app = 0x7f03007f;
    public static final int item_me_work = 0x7f030080;
    public static final int item_option_activity = 0x7f030081;
    public static final int item_person_deliver_count = 0x7f030082;
    public static final int item_person_me_award_person = 0x7f030083;
    public static final int item_person_money_person = 0x7f030084;
    public static final int item_person_position_listview = 0x7f030085;
    public static final int item_personal_info_profession = 0x7f030086;
    public static final int item_personcontact = 0x7f030087;
    public static final int item_personmeawardmoney_listview = 0x7f030088;
    public static final int item_personposition = 0x7f030089;
    public static final int item_personpostionmanage = 0x7f03008a;
    public static final int item_popupwindow = 0x7f03008b;
    public static final int item_popupwindow_adapter = 0x7f03008c;
    public static final int item_positionfragment_hot = 0x7f03008d;
    public static final int item_publishposition_gridview = 0x7f03008e;
    public static final int item_savepopupwindows = 0x7f03008f;
    public static final int item_savepupupswindow = 0x7f030090;
    public static final int item_search_position_list = 0x7f030091;
    public static final int item_search_position_record = 0x7f030092;
    public static final int item_searchposition_record = 0x7f030093;
    public static final int item_searchposition_trade = 0x7f030094;
    public static final int item_searchresume = 0x7f030095;
    public static final int item_select_group_friends = 0x7f030096;
    public static final int item_spinner_dropdown = 0x7f030097;
    public static final int item_spinner_right_gravity = 0x7f030098;
    public static final int item_system_compeny_msg = 0x7f030099;
    public static final int item_system_image_msg = 0x7f03009a;
    public static final int item_system_personal_msg = 0x7f03009b;
    public static final int item_system_text_msg = 0x7f03009c;
    public static final int item_trendsfragment = 0x7f03009d;
    /**
     * This name sorts after every item_ entry because its fifth character is n, not m. Indexes
     * follow the spelling exactly as written, so renaming an entry can move it and shift its
     * neighbours.
     */
    public static final int iten_hotposition_activity = 0x7f03009e;
    public static final int layout_item_searchposition_list = 0x7f03009f;
    public static final int layout_person_head = 0x7f0300a0;
    public static final int layout_person_head_bianji = 0x7f0300a1;
    public static final int layout_person_hopework = 0x7f0300a2;
    public static final int layout_popupwindow = 0x7f0300a3;
    public static final int listview_item_layout = 0x7f0300a4;
    public static final int logout_actionsheet = 0x7f0300a5;
    public static final int main_communicate_fragment = 0x7f0300a6;
    public static final int main_contacts_fragment = 0x7f0300a7;
    public static final int main_person_fragment = 0x7f0300a8;
    public static final int main_position_fragment = 0x7f0300a9;
    public static final int main_trends_fragment = 0x7f0300aa;
    public static final int personal_detail_layout = 0x7f0300ab;
    public static final int personfragment_content = 0x7f0300ac;
    public static final int popupwindow_reward = 0x7f0300ad;
    public static final int popupwindow_share = 0x7f0300ae;
    public static final int positionactivity_publish_position = 0x7f0300af;
    public static final int positionfragment_search_position = 0x7f0300b0;
    public static final int progress_softupdate = 0x7f0300b1;
    public static final int pull_to_refresh_header_horizontal = 0x7f0300b2;
    public static final int pull_to_refresh_header_vertical = 0x7f0300b3;
    public static final int recorder_activity = 0x7f0300b4;
    public static final int row_chat_history = 0x7f0300b5;
    public static final int row_contact = 0x7f0300b6;
    public static final int row_contact_with_checkbox = 0x7f0300b7;
    public static final int row_expression = 0x7f0300b8;
    public static final int row_group = 0x7f0300b9;
    public static final int row_received_file = 0x7f0300ba;
    public static final int row_received_location = 0x7f0300bb;
    public static final int row_received_menu = 0x7f0300bc;
    public static final int row_received_message = 0x7f0300bd;
    public static final int row_received_picture = 0x7f0300be;
    public static final int row_received_video = 0x7f0300bf;
    public static final int row_received_video_call = 0x7f0300c0;
    public static final int row_received_voice = 0x7f0300c1;
    public static final int row_received_voice_call = 0x7f0300c2;
    public static final int row_robots = 0x7f0300c3;
    public static final int row_sent_file = 0x7f0300c4;
    public static final int row_sent_location = 0x7f0300c5;
    public static final int row_sent_message = 0x7f0300c6;
    public static final int row_sent_picture = 0x7f0300c7;
    public static final int row_sent_video = 0x7f0300c8;
    public static final int row_sent_video_call = 0x7f0300c9;
    public static final int row_sent_voice = 0x7f0300ca;
    public static final int row_sent_voice_call = 0x7f0300cb;
    public static final int search_bar = 0x7f0300cc;
    public static final int search_bar_with_padding = 0x7f0300cd;
    public static final int showvideo_activity = 0x7f0300ce;
    public static final int softupdate_progress = 0x7f0300cf;
    public static final int tab_communicate = 0x7f0300d0;
    public static final int tab_contacts = 0x7f0300d1;
    public static final int tab_person = 0x7f0300d2;
    public static final int tab_position = 0x7f0300d3;
    public static final int tab_trends = 0x7f0300d4;
    public static final int view_empty = 0x7f0300d5;
    public static final int view_title_bar2 = 0x7f0300d6;
    public static final int vw_footer = 0x7f0300d7;
    public static final int vw_header = 0x7f0300d8;
    public static final int xlistview_footer = 0x7f0300d9;
    /**
     * This is the last layout entry. Index 0xda is 218, so this type holds 219 layouts numbered 0
     * through 218. A new layout whose name sorted after this one would take 0x7f0300db, while any
     * name sorting earlier would push this entry up by one.
     */
    public static final int xlistview_header = 0x7f0300da;
}
