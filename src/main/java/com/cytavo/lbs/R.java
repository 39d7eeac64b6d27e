package com.cytavo.lbs;

public final class R {

	public static final class string {
        public static final int CHECK_JOB=2131297134;
        public static final int APPLY_JOB=2131297136;
        public static final int FOLLOW_REGISTER=2131297132;
        public static final int CHECK_CAMPUS=2131297147;
        public static final int JOB_APPLY=2131297138;
        public static final int JOB_SAVE=2131297141;
        public static final int CAMPUS_SAVE=2131297151;
        public static final int CHECK_EXPERIENCE=2131297152;
        public static final int CHECK_PROJECT=2131297142;
        public static final int CHECK_COMMENT=2131297154;
        public static final int CHECK_DISCUSSION=2131297156;
        public static final int CHECK_STRATEGY=2131297158;

        public static final int  Job_take=2131297522;
        public static final int  Job_like=2131297523;
        public static final int  Job_send=2131297524;
        public static final int  Job_full=2131297525;
        public static final int  Job_part=2131297526;
        public static final int  Job_intern=2131297527;
        public static final int  Job_inv_list=2131297499;
        public static final int  Job_deliver_list=2131297500;
        public static final int  Job_like_list=2131297501;
        public static final int  Job_list_jd=2131297514;


        public static final int  Campus_invite=2131297528;
        public static final int  Campus_take =2131297529;
        public static final int  Campus_like =2131297530;
        public static final int  Campus_all  =2131297534;

        public static final int  Company_like=2131297536;
        public static final int  Company_all =2131297537;
        public static final int  Company_feed=2131297599;

        public static final int  Chance_campus=2131297597;
        public static final int  Chance_job=2131297598;

        public static final int  Meet_like =2131297539;
        public static final int  Meet_interested=2131297538;

        public static final int  Card_select=2131297506;
        public static final int  Card_hr_message=2131297507;
        public static final int  Card_cv=2131297508;
        public static final int  Card_like=2131297509;
        public static final int  Card_cvcomplete=2131297510;
        public static final int  Card_like_message=2131297511;

        public static final int  Card_company=2131297512;

        public static final int LBS_joblist_single_fav_pv=2131297834;
        public static final int LBS_joblist_batch_fav_pv=2131297835;
        public static final int LBS_joblist_batch_apply_pv=2131297836;
        public static final int LBS_joblist_job_detail_pv=2131297837;
        public static final int LBS_joblist_job_tags_choose_pv=2131297838;
        public static final int LBS_lbsdetail_job_tags_pv=2131297839;
        public static final int LBS_jobdetail_single_fav_pv=2131297840;
        public static final int LBS_jobdetail_single_apply_uv=2131297841;
        public static final int LBS_switch_address_gps_pv=2131297842;
        public static final int LBS_switch_address_enter_pv=2131297843;
        public static final int LBS_switch_address_common_pv=2131297844;
        public static final int LBS_filter_position_function_pv=2131297845;
        public static final int LBS_filter_near_pv=2131297846;
        public static final int LBS_filter_sort_pv=2131297847;
        public static final int LBS_filter_highlevelfilter_pv=2131297848;


        public static final int Meet_hr=2131297603;
        public static final int Meet_profession=2131297605;
        public static final int Meet_classmate=2131297606;
        public static final int Meet_school=2131297607;
        public static final int Meet_major=2131297608;
        public static final int Meet_together=2131297515;


        public static final int LIKE_THIRD_RENREN=2131297182;
        public static final int LIKE_THIRD_SINA=2131297183;
        public static final int LIKE_THIRD_TENCENT=2131297184;


        public static final int FILE_READ=2131297187;
        public static final int ADD_RESUME=2131297188;
        public static final int ACTIVATE_PUSH_REPLYMESSAGE=2131297190;
        public static final int ACTIVATE_PUSH_INVITE      =2131297191;
        public static final int ACTIVATE_PUSH_MESSAGE     =2131297193;
        public static final int ACTIVATE_PUSH_SYSTEMMESSAGE=2131297192;
        public static final int ACTIVATE_PUSH_FEEDBACK    =2131297194;
        public static final int ACTIVATE_PUSH_NORMAL      =2131297195;

        public static final int Dashan_switch_left_ignore   =2131297577;
        public static final int Dashan_switch_right_like    =2131297578;
        public static final int Dashan_switch_button_ignore =2131297579;
        public static final int Dashan_switch_button_like   =2131297580;
        public static final int Dashan_switch_meet_together_list=2131297581;
        public static final int Dashan_switch_meet_together_message=2131297582;
        public static final int Dashan_switch_meet_together_goon   =2131297583;
        public static final int Dashan_switch_weave_select  =2131297585;
        public static final int Dashan_switch_weave_profile =2131297584;
        public static final int Dashan_profile_weave_off         =2131297586;
        public static final int Dashan_profile_weave_addfriend   =2131297587;
        public static final int Dashan_profile_weave_message     =2131297588;
        public static final int Dashan_profile_weave_more        =2131297589;
        public static final int Dashan_profile_weave_block       =2131297590;
        public static final int Dashan_filter_button             =2131297591;
        public static final int Dashan_filter_OK_button          =2131297592;
        public static final int Dashan_filter_cancel_button      =2131297593;

        public static final int AD_CLICKED=2131297785;
        public static final int AD_OFF=2131297786;
    }

	public static final class style {
		public static final int AnimationActivity = 2131361830;
		public static final int AnimationPreview1 = 2131361798;
		public static final int BtnBack = 2131361813;
		public static final int CommonDialog = 2131361854;
		public static final int CustomDialogCorner = 2131361860;
		public static final int CustomDialogTransparent = 2131361861;
		public static final int CustomListAlertDialog = 2131361859;
		public static final int CustomProgressBarForChapter = 2131361810;
		public static final int CustomProgressBarStyleMiddle = 2131361809;
		public static final int CustomProgressBarStyleSmall = 2131361811;
		public static final int Dialog_Fullscreen = 2131361796;
		public static final int ExperienceEditTheme = 2131361881;
		public static final int Fragment_Title = 2131361815;
		public static final int ItemLineTheme = 2131361800;
		public static final int ItemLineTheme1 = 2131361802;
		public static final int ItemLineTheme2 = 2131361801;
		public static final int ItemLineThemeSearch = 2131361803;
		public static final int JobInfoTheme = 2131361880;
		public static final int LeftOutRightInActivityAnimation = 2131361836;
		public static final int LeftOutRightInActivityAnimationWithNoTransparent = 2131361837;
		public static final int MainAcitivyStyle = 2131361835;
		public static final int Notitle_Fullscreen = 2131361797;
		public static final int PickerViewDialogTheme = 2131361805;
		public static final int PopAnimBottom = 2131361896;
		public static final int PopupAnimation = 2131361879;
		public static final int PullToRefreshProgressBar = 2131361884;
		public static final int PullToRefreshProgressBarWhite = 2131361885;
		public static final int PullToRefreshProgressBarWhite40Trans = 2131361886;
		public static final int PullToRefreshViewPagerProgressBar = 2131361883;
		public static final int RatingBarStarStyle = 2131361799;
		public static final int RefuseReasonDialog = 2131361862;
		public static final int RegDialogAnimation = 2131361827;
		public static final int RegDialogAnimationNew = 2131361828;
		public static final int RightInActivityAnimation = 2131361882;
		public static final int ScrollBarVerticalStyle = 2131361887;
		public static final int SwipeBackLayout = 2131361876;
		public static final int SwipeFling = 2131361863;
		public static final int TextAppearance_TabPageIndicator = 2131361849;
		public static final int Textcolor_dialog_btn_enabled = 2131361892;
		public static final int Textcolor_dialog_btn_enabled_highlight = 2131361893;
		public static final int Textcolor_savebtn_enabled = 2131361891;
		public static final int ThemeActivity = 2131361831;
		public static final int ThemeActivityWithNoTransparent = 2131361833;
		public static final int ThemeActivityWithNoTransparentWithNoAnimation = 2131361834;
		public static final int ThemeActivity_AnimActivity = 2131361853;
		public static final int ThemeActivity_PageIndcator2 = 2131361844;
		public static final int ThemeActivity_PageIndcatorDefaults = 2131361843;
		public static final int ThemePrivateMessageChat = 2131361832;
		public static final int Theme_UMDefault = 2131361909;
		public static final int Theme_UMDialog = 2131361908;
		public static final int Title = 2131361814;
		public static final int TitleRightButton = 2131361804;
		public static final int Widget = 2131361846;
		public static final int Widget_IconPageIndicator = 2131361850;
		public static final int Widget_TabPageIndicator = 2131361847;
		public static final int Widget_TabPageIndicator2 = 2131361848;
		public static final int button_big = 2131361823;
		public static final int button_big_red = 2131361824;
		public static final int button_normal = 2131361842;
		public static final int chat_message_img = 2131361899;
		public static final int chat_message_text = 2131361895;
		public static final int chat_resend = 2131361897;
		public static final int chat_tab_radio = 2131361894;
		public static final int chat_user_head = 2131361898;
		public static final int corp_employee_analysis_title = 2131361872;
		public static final int corp_employee_more = 2131361871;
		public static final int corp_employee_progress_container = 2131361875;
		public static final int corp_employee_progress_name = 2131361874;
		public static final int corp_employee_progress_percent = 2131361873;
		public static final int corp_employee_title = 2131361870;
		public static final int dialog_change_card = 2131361826;
		public static final int dialog_normal = 2131361806;
		public static final int dialogphoto = 2131361840;
		public static final int input_send_btn = 2131361852;
		public static final int input_style = 2131361851;
		public static final int lan_DialogWindowAnim = 2131361793;
		public static final int line_gouda_item_horizontal = 2131361864;
		public static final int line_gouda_item_vertical = 2131361865;
		public static final int loginOrRegItem = 2131361808;
		public static final int loginOrRegItemTextView = 2131361807;
		public static final int main_tab_radio = 2131361855;
		public static final int menu_ignore = 2131361841;
		public static final int moreInfoItem = 2131361816;
		public static final int moreInfoItemIcon = 2131361820;
		public static final int moreInfoItemText = 2131361819;
		public static final int my_count_text = 2131361817;
		public static final int my_unhandle_count_text = 2131361818;
		public static final int myinfo_item_count_warn = 2131361856;
		public static final int myinfo_item_number_warn = 2131361857;
		public static final int myinfo_item_text = 2131361858;
		public static final int newInfoItemIcon = 2131361821;
		public static final int new_content_title = 2131361825;
		public static final int notitleDialog = 2131361795;
		public static final int plugin_progressbar = 2131361829;
		public static final int pop_animation = 2131361866;
		public static final int profile_position_name = 2131361888;
		public static final int profile_position_name2 = 2131361889;
		public static final int profile_position_name3 = 2131361890;
		public static final int progress_bar = 2131361869;
		public static final int progress_layout = 2131361867;
		public static final int progress_title = 2131361868;
		public static final int radioButton = 2131361838;
		public static final int refresh = 2131361812;
		public static final int roomRatingBarbig = 2131361839;
		public static final int scrshot_dlg_style = 2131361792;
		public static final int slideAnimation = 2131361877;
		public static final int slideViewDivider = 2131361878;
		public static final int snapshotDialogWindowAnim = 2131361794;
		public static final int statusbar = 2131361822;
		public static final int tab_radio = 2131361845;
		public static final int umeng_socialize_action_bar_item_im = 2131361901;
		public static final int umeng_socialize_action_bar_item_tv = 2131361902;
		public static final int umeng_socialize_action_bar_itemlayout = 2131361900;
		public static final int umeng_socialize_dialog_anim_fade = 2131361906;
		public static final int umeng_socialize_dialog_animations = 2131361905;
		public static final int umeng_socialize_divider = 2131361910;
		public static final int umeng_socialize_edit_padding = 2131361912;
		public static final int umeng_socialize_list_item = 2131361911;
		public static final int umeng_socialize_popup_dialog = 2131361904;
		public static final int umeng_socialize_popup_dialog_anim = 2131361903;
		public static final int umeng_socialize_shareboard_animation = 2131361907;
		public static final int umeng_xp_dialog_animations = 2131361920;
		public static final int umeng_xp_dialog_but = 2131361916;
		public static final int umeng_xp_dialog_cancel = 2131361918;
		public static final int umeng_xp_dialog_download = 2131361917;
		public static final int umeng_xp_dialog_download_window = 2131361919;
		public static final int umeng_xp_download_but = 2131361914;
		public static final int umeng_xp_grad_but = 2131361913;
		public static final int umeng_xp_more_but = 2131361915;
	}

	public static final class styleable {
		 
		public static final int AsyncImageView_defaultDrawable = 0;
		public static final int AsyncImageView_dst = 1;
		public static final int AsyncImageView_urlType = 2;
		 
		public static final int CircleImageView_border_color = 1;
		/** 边框宽度 */
		public static final int CircleImageView_border_width = 0;
		 
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_android_orientation = 0;
		/**  居中 */
		public static final int CirclePageIndicator_centered = 2;
		/** 填充颜色 */
		public static final int CirclePageIndicator_fillColor = 4;
		/** 内部填充的距离 */
		public static final int CirclePageIndicator_indicatorPadding = 9;
		/** 页面颜色 */
		public static final int CirclePageIndicator_pageColor = 5;
		 
		public static final int CirclePageIndicator_radius = 6;

		public static final int CirclePageIndicator_snap = 7;
		/** 轮廓颜色 */
		public static final int CirclePageIndicator_strokeColor = 8;
		/** 轮廓宽度 */
		public static final int CirclePageIndicator_strokeWidth = 3;

		/** 进度条宽度 */
		public static final int DonutProgress_donut_finished_stroke_width = 4;
		/** 进度条的颜色 */
		public static final int DonutProgress_donut_finished_color = 3;
		/** 底部动态提示文字 */
		public static final int DonutProgress_donut_inner_bottom_text = 12;

		public static final int DonutProgress_donut_inner_bottom_text_color = 14;
		/** 底部文字大小 */
		public static final int DonutProgress_donut_inner_bottom_text_size = 13;
		 
		public static final int DonutProgress_donut_inner_icon = 15;
		 
		public static final int DonutProgress_donut_inner_icon_padding = 16;
		/** 最大进度 */
		public static final int DonutProgress_donut_max = 1;

		public static final int DonutProgress_donut_prefix_text = 8;
		/** 当前进度 */
		public static final int DonutProgress_donut_progress = 0;

		public static final int DonutProgress_donut_suffix_text = 9;

		public static final int DonutProgress_donut_text = 10;

		public static final int DonutProgress_donut_text_color = 7;
		 
		public static final int DonutProgress_donut_text_size = 6;
		/** 进度条背景的颜色 */
		public static final int DonutProgress_donut_background_color = 11;

		public static final int DonutProgress_donut_unfinished_stroke_width = 5;
		/** 未完成的进度条的颜色 */
		public static final int DonutProgress_donut_unfinished_color = 2;


		 
		public static final int Emojicon_emojiconSize = 0;
		/**  最大行 */
		public static final int FlowLayout_maxLine = 0;

		public static final int FlowLayout_horizontalSpacing = 1;
		/**  上下间距 */
		public static final int FlowLayout_verticalSpacing = 2;

		public static final int FlowLayout_orientation = 3;

		public static final int FlowLayout_debugDraw = 4;
		 
		public static final int FlowLayout_LayoutParams_layout_newLine = 0;
		 
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
		 
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;

		public static final int GifTextureView_gifSource = 0;
		 
		public static final int GifTextureView_isOpaque = 1;

		public static final int GifView_freezesAnimation = 0;

		 
		public static final int GridLayout_android_orientation = 0;
		 
		public static final int GridLayout_alignmentMode = 1;
		 
		public static final int GridLayout_columnCount = 3;
		 
		public static final int GridLayout_columnOrderPreserved = 6;
		 
		public static final int GridLayout_rowCount = 2;
		 
		public static final int GridLayout_rowOrderPreserved = 5;
		 
		public static final int GridLayout_useDefaultMargins = 4;
		 
		public static final int GridLayout_Layout_android_layout_column = 1;
		 
		public static final int GridLayout_Layout_android_layout_gravity = 0;
		 
		public static final int GridLayout_Layout_layout_columnSpan = 4;
		 
		public static final int GridLayout_Layout_layout_row = 2;
		 
		public static final int GridLayout_Layout_layout_rowSpan = 3;

		public static final int LoadingWidget_message = 0;

		public static final int PullRefreshLayout_colors = 1;
		 
		public static final int PullRefreshLayout_type = 0;

		/** 适配器背景 */
		public static final int PullToRefresh_adapterViewBackground = 0;
		/**  标题背景 */
		public static final int PullToRefresh_headerBackground = 1;

		public static final int PullToRefresh_headerTextColor = 2;
		/** 模式 */
		public static final int PullToRefresh_mode = 3;
		/** 列表背景 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 20;

		public static final int PullToRefresh_ptrAnimationStyle = 16;
		/** 更新时Drawable */
		public static final int PullToRefresh_ptrDrawable = 10;
		/** 底部 */
		public static final int PullToRefresh_ptrDrawableBottom = 22;

		public static final int PullToRefresh_ptrDrawableEnd = 12;
		/** 头 */
		public static final int PullToRefresh_ptrDrawableHeader = 23;

		public static final int PullToRefresh_ptrDrawableStart = 11;
		/** 顶部 */
		public static final int PullToRefresh_ptrDrawableTop = 21;

		public static final int PullToRefresh_ptrHeaderBackground = 5;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 7;

		public static final int PullToRefresh_ptrHeaderTextColor = 6;

		public static final int PullToRefresh_ptrOverScroll = 13;

		public static final int PullToRefresh_ptrRefreshableViewBackground = 4;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 18;

		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 19;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 17;

		public static final int PullToRefresh_ptrShowIndicator = 9;
		/** 子标题文本外观 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 15;
		/** 标头文本外观 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 14;

		public static final int RatingBar_starCount = 1;
		/** 空的图片 */
		public static final int RatingBar_starEmpty = 2;
		/**  完成的图片 */
		public static final int RatingBar_starFill = 3;

		public static final int RatingBar_starImageSize = 0;

		public static final int RatingBar_clickable = 4;

		/** 形状颜色 */
		public static final int RoundView_solidColor = 0;
		/** 弧度 */
		public static final int RoundView_roundRadius = 1;

		/**  缩放类型 */
		public static final int RoundedImageView_android_scaleType = 0;
		/** 圆角的半径 */
		public static final int RoundedImageView_riv_corner_radius = 1;
		/**  边界 */
		public static final int RoundedImageView_riv_border_width = 2;
		/**  边界颜色 */
		public static final int RoundedImageView_riv_border_color = 3;

		public static final int RoundedImageView_riv_mutate_background = 4;
		/** 是否吧图片变圆 */
		public static final int RoundedImageView_riv_oval = 5;
		/** 平铺 */
		public static final int RoundedImageView_riv_tile_mode = 6;
		/**  X平铺 */
		public static final int RoundedImageView_riv_tile_mode_x = 7;
		/** Y平铺 */
		public static final int RoundedImageView_riv_tile_mode_y = 8;

		public static final int SwipeBackLayout_edge_size = 0;
		/** 边缘标志 */
		public static final int SwipeBackLayout_edge_flag = 1;
		/** 阴影左边 */
		public static final int SwipeBackLayout_shadow_left = 2;

		public static final int SwipeBackLayout_shadow_right = 3;

		public static final int SwipeBackLayout_shadow_bottom = 4;

		public static final int SwipeFlingAdapterView_max_visible = 3;

		 
		public static final int SwipeFlingAdapterView_rotation_degrees = 1;
		 
		public static final int SwipeFlingAdapterView_SwipeFlingStyle = 0;
		 
		public static final int SwipeFlingAdapterView_min_adapter_stack = 2;


		/** 缓冲区 */
		public static final int ViewFlow_sidebuffer = 0;


		 
		public static final int ViewGroup_MarginLayout_android_layout_margin = 0;
		 
		public static final int ViewGroup_MarginLayout_android_layout_marginBottom = 4;
		 
		public static final int ViewGroup_MarginLayout_android_layout_marginLeft = 1;
		 
		public static final int ViewGroup_MarginLayout_android_layout_marginRight = 3;
		 
		public static final int ViewGroup_MarginLayout_android_layout_marginTop = 2;

		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;

		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;

		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		public static final int[] AsyncImageViewAttrs = { 2130771970, 2130771971, 2130771972 };
		public static final int[] CircleImageViewAttrs = { 2130771991, 2130771992 };
		public static final int[] CirclePageIndicatorAttrs = { 16842948, 16842964, 2130772070, 2130772072,
				2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079 };
		public static final int[] DonutProgressAttrs = { 2130772001, 2130772002, 2130772003, 2130772004,
				2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011,
				2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017 };
		public static final int[] EmojiconAttrs = { 2130772053 };
		public static final int[] FlowLayoutAttrs = { 2130771983, 2130771984, 2130771985, 2130771986,
				2130771987 };
		public static final int[] FlowLayoutLayoutParamsAttrs = { 2130771988, 2130771989, 2130771990 };
		public static final int[] GifTextureViewAttrs = { 2130772054, 2130772055 };
		public static final int[] GifViewAttrs = { 2130772056 };
		public static final int[] GridLayoutAttrs = { 16842948, 2130772057, 2130772058, 2130772059,
				2130772060, 2130772061, 2130772062 };
		public static final int[] GridLayoutLayoutAttrs = { 16842931, 16843084, 2130772063, 2130772064,
				2130772065 };
		public static final int[] LoadingWidgetAttrs = { 2130771969 };
		public static final int[] PullRefreshLayoutAttrs = { 2130772066, 2130772067 };
		public static final int[] PullToRefreshAttrs = { 2130772018, 2130772019, 2130772020, 2130772021,
				2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028,
				2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035,
				2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041 };
		public static final int[] RatingBarAttrs = { 2130772042, 2130772043, 2130772044, 2130772045,
				2130772046 };
		public static final int[] RoundViewAttrs = { 2130772068, 2130772069 };
		public static final int[] RoundedImageViewAttrs = { 16843037, 2130771993, 2130771994, 2130771995,
				2130771996, 2130771997, 2130771998, 2130771999, 2130772000 };
		public static final int[] SwipeBackLayoutAttrs = { 2130772047, 2130772048, 2130772049, 2130772050,
				2130772051 };
		public static final int[] SwipeFlingAdapterViewAttrs = { 2130771979, 2130771980, 2130771981,
				2130771982 };
		public static final int[] ViewFlowAttrs = { 2130771968 };
		public static final int[] ViewGroupMarginLayoutAttrs = { 16842998, 16842999, 16843000, 16843001,
				16843002 };
		public static final int[] ViewPagerIndicatorAttrs = { 2130771973, 2130771974, 2130771975, 2130771976,
				2130771977, 2130771978 };
	}
}
