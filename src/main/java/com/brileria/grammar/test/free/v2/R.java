package com.brileria.grammar.test.free.v2;

public final class R {
    public static final class anim {
        public static final int decelerate_quint=0x7f040000;
        public static final int slide_left_in=0x7f040001;
        public static final int slide_left_out=0x7f040002;
        public static final int slide_right_in=0x7f040003;
        public static final int slide_right_out=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bg_footer=0x7f050007;
        public static final int bg_item_child=0x7f050008;
        public static final int bg_list_article=0x7f050002;
        public static final int bg_splash=0x7f050000;
        public static final int color_header_line_bottom=0x7f050004;
        public static final int color_text_header=0x7f050003;
        public static final int line_category=0x7f050001;
        public static final int red_image_question=0x7f050005;
        public static final int text_diable=0x7f050009;
        public static final int text_item_detail=0x7f05000a;
        public static final int user_select_image_question=0x7f050006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int height_header=0x7f06000f;
        public static final int margin_answer_component=0x7f06000b;
        public static final int margin_bottom_button_continue=0x7f060009;
        public static final int margin_each_item_dialog=0x7f06000d;
        public static final int margin_left_button_continue=0x7f060008;
        public static final int margin_network_unavaiable=0x7f060010;
        public static final int margin_question_show_time=0x7f060002;
        public static final int margin_top_textview=0x7f060006;
        public static final int padding_icon_back_header=0x7f060003;
        public static final int padding_infomation_quiz=0x7f060007;
        public static final int padding_left_text_group_categories=0x7f060004;
        public static final int padding_text_enter=0x7f06000e;
        public static final int text_button=0x7f06000a;
        public static final int text_header_size=0x7f060005;
        public static final int text_size_footer=0x7f060011;
        public static final int text_size_version=0x7f060012;
        public static final int textsize_header_dialog=0x7f06000c;
    }
    public static final class drawable {
        public static final int bg_input_text=0x7f020000;
        public static final int bg_loading=0x7f020001;
        public static final int bg_media=0x7f020002;
        public static final int btn_blue=0x7f020003;
        public static final int btn_green=0x7f020004;
        public static final int btn_grey=0x7f020005;
        public static final int btn_red=0x7f020006;
        public static final int dialog_btn_grey=0x7f020007;
        public static final int dialog_btn_red=0x7f020008;
        public static final int drawable_enter_text=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int ico_back=0x7f02000b;
        public static final int ico_check=0x7f02000c;
        public static final int ico_check_wrong=0x7f02000d;
        public static final int ico_checked=0x7f02000e;
        public static final int ico_next_test=0x7f02000f;
        public static final int ico_oval=0x7f020010;
        public static final int ico_pause=0x7f020011;
        public static final int ico_play=0x7f020012;
        public static final int icon_app=0x7f020013;
        public static final int img_banner=0x7f020014;
        public static final int logo=0x7f020015;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0044;
        public static final int btnBack=0x7f0b0027;
        public static final int btnContinue=0x7f0b001e;
        public static final int btnControl=0x7f0b0022;
        public static final int btnIntro=0x7f0b0035;
        public static final int btnLogin=0x7f0b0021;
        public static final int btnOK=0x7f0b0011;
        public static final int btnOk=0x7f0b0012;
        public static final int btnRestart=0x7f0b0041;
        public static final int btnReview=0x7f0b0040;
        public static final int btnRight=0x7f0b001a;
        public static final int btnSelectOther=0x7f0b0042;
        public static final int btnStart=0x7f0b0034;
        public static final int btnleft=0x7f0b0019;
        public static final int button1=0x7f0b0039;
        public static final int container_button_control=0x7f0b002b;
        public static final int container_fragment=0x7f0b0030;
        public static final int content=0x7f0b000b;
        public static final int content_question=0x7f0b002a;
        public static final int edtAnswer=0x7f0b0013;
        public static final int edtPassword=0x7f0b0020;
        public static final int edtUsername=0x7f0b001f;
        public static final int footer=0x7f0b000c;
        public static final int header=0x7f0b000a;
        public static final int header_time=0x7f0b0029;
        public static final int idContent=0x7f0b0033;
        public static final int imageView1=0x7f0b0005;
        public static final int imgBack=0x7f0b0016;
        public static final int imgContent=0x7f0b0017;
        public static final int imgMoreQuestion=0x7f0b000e;
        public static final int imgOpenGroup=0x7f0b0009;
        public static final int imgProversion=0x7f0b0015;
        public static final int imgStatusAnswer=0x7f0b0001;
        public static final int layoutDraw=0x7f0b0018;
        public static final int layout_contain_answer=0x7f0b000f;
        public static final int layout_footer=0x7f0b0014;
        public static final int left_button=0x7f0b002c;
        public static final int logo=0x7f0b0031;
        public static final int lstCategory=0x7f0b0003;
        public static final int lstItem=0x7f0b0007;
        public static final int player=0x7f0b0025;
        public static final int progressBar1=0x7f0b0043;
        public static final int right_button=0x7f0b002d;
        public static final int scroller=0x7f0b0026;
        public static final int textView1=0x7f0b0036;
        public static final int textView2=0x7f0b0037;
        public static final int textView3=0x7f0b0038;
        public static final int timer=0x7f0b0023;
        public static final int txtContent=0x7f0b0008;
        public static final int txtContentAnswer=0x7f0b0002;
        public static final int txtContentTime=0x7f0b002f;
        public static final int txtDate=0x7f0b003f;
        public static final int txtDetail=0x7f0b0006;
        public static final int txtHeader=0x7f0b0010;
        public static final int txtInstructions=0x7f0b001d;
        public static final int txtPercentage=0x7f0b003d;
        public static final int txtQuestion=0x7f0b000d;
        public static final int txtScore=0x7f0b003c;
        public static final int txtSpentTime=0x7f0b003e;
        public static final int txtStatus=0x7f0b003b;
        public static final int txtSubContentTime=0x7f0b002e;
        public static final int txtTestResult=0x7f0b003a;
        public static final int txtTimeRight=0x7f0b0024;
        public static final int txtTitle=0x7f0b0004;
        public static final int txtTotalQuestion=0x7f0b001c;
        public static final int txtTotalTime=0x7f0b001b;
        public static final int txtVersionName=0x7f0b0032;
        public static final int txt_detail_Question=0x7f0b0028;
        public static final int webAbout=0x7f0b0000;
    }
    public static final class integer {
        public static final int animation_in_time=0x7f070000;
        public static final int animation_out_time=0x7f070001;
    }
    public static final class layout {
        public static final int layout_about_fragment=0x7f030000;
        public static final int layout_answer_component=0x7f030001;
        public static final int layout_categories_child=0x7f030002;
        public static final int layout_categories_child_detail=0x7f030003;
        public static final int layout_categories_group_child_view=0x7f030004;
        public static final int layout_categories_parent=0x7f030005;
        public static final int layout_categoties_group_view=0x7f030006;
        public static final int layout_container_fragment=0x7f030007;
        public static final int layout_detail_question=0x7f030008;
        public static final int layout_dialog_correct=0x7f030009;
        public static final int layout_dialog_notification_network_unavaiable=0x7f03000a;
        public static final int layout_enter_text_question=0x7f03000b;
        public static final int layout_footer=0x7f03000c;
        public static final int layout_header=0x7f03000d;
        public static final int layout_image_question=0x7f03000e;
        public static final int layout_incorrect_answer=0x7f03000f;
        public static final int layout_infomation_quiz=0x7f030010;
        public static final int layout_login=0x7f030011;
        public static final int layout_media_player=0x7f030012;
        public static final int layout_media_question=0x7f030013;
        public static final int layout_more_question_image=0x7f030014;
        public static final int layout_more_question_text=0x7f030015;
        public static final int layout_question_content=0x7f030016;
        public static final int layout_question_header_time=0x7f030017;
        public static final int layout_screen=0x7f030018;
        public static final int layout_splash=0x7f030019;
        public static final int layout_test_content=0x7f03001a;
        public static final int layout_test_result=0x7f03001b;
        public static final int layout_text_view=0x7f03001c;
        public static final int loading_dialog_view=0x7f03001d;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int about_title=0x7f080035;
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int back=0x7f080017;
        public static final int cannot_get_image=0x7f080031;
        public static final int connect_io=0x7f08002b;
        public static final int connect_timeout=0x7f08002a;
        public static final int content_footer=0x7f080036;
        public static final int content_limit_dialog=0x7f08003b;
        public static final int content_network_unavaiable=0x7f080038;
        public static final int correct=0x7f080022;
        public static final int done=0x7f080025;
        public static final int free_version_name=0x7f080033;
        public static final int header_categories_parent=0x7f080004;
        public static final int header_login=0x7f080003;
        public static final int header_pro_version=0x7f08003c;
        public static final int hello_world=0x7f080002;
        public static final int incorrect=0x7f080014;
        public static final int instructions=0x7f08000a;
        public static final int intro=0x7f080034;
        public static final int log_in=0x7f08000e;
        public static final int message_cancel=0x7f080030;
        public static final int message_continue=0x7f08002f;
        public static final int message_faild=0x7f080023;
        public static final int message_pass=0x7f080024;
        public static final int minutes=0x7f08000c;
        public static final int minutes_1=0x7f080028;
        public static final int more=0x7f080012;
        public static final int next=0x7f080011;
        public static final int no_network=0x7f080029;
        public static final int of=0x7f08000d;
        public static final int ok=0x7f080013;
        public static final int pro_version_name=0x7f080032;
        public static final int reference_answer=0x7f080015;
        public static final int require_answer=0x7f08002e;
        public static final int restart=0x7f080026;
        public static final int skip=0x7f08000f;
        public static final int splash_login=0x7f080006;
        public static final int splash_start=0x7f080005;
        public static final int status_date=0x7f08001e;
        public static final int status_percentage=0x7f08001c;
        public static final int status_restart=0x7f080020;
        public static final int status_review=0x7f08001f;
        public static final int status_select_other=0x7f080021;
        public static final int status_spend_time=0x7f08001d;
        public static final int status_test_faild=0x7f080019;
        public static final int status_test_pass=0x7f08001a;
        public static final int status_usersrcore=0x7f08001b;
        public static final int str_message=0x7f08002d;
        public static final int str_ok=0x7f08002c;
        public static final int submit=0x7f080010;
        public static final int test_result=0x7f080018;
        public static final int text_continue=0x7f08000b;
        public static final int time=0x7f080007;
        public static final int title_limit_dialog=0x7f08003a;
        public static final int title_network_unavaiable=0x7f080037;
        public static final int total_question=0x7f080008;
        public static final int total_time=0x7f080009;
        public static final int view_more=0x7f080039;
        public static final int view_result=0x7f080027;
        public static final int your_answer=0x7f080016;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
