package util.share;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class color {
		public static final int bg_blue=0x7f0d000c;
		public static final int bg_red=0x7f0d000d;
		public static final int color_hei_8=0x7f0d0016;
		public static final int file_add=0x7f0d002f;
		public static final int file_add_ripples=0x7f0d0030;
		public static final int file_check=0x7f0d0031;
		public static final int item_divider=0x7f0d0038;
		public static final int item_main_title_color=0x7f0d0039;
		public static final int item_selected_color=0x7f0d003a;
		public static final int item_sub_title_color=0x7f0d003b;
		public static final int lock_bg_blue=0x7f0d003e;
		public static final int lock_bg_green=0x7f0d003f;
		public static final int lock_bg_white=0x7f0d0040;
		public static final int lock_status_alpha=0x7f0d0041;
		public static final int md_black_0=0x7f0d0047;
		public static final int md_black_1=0x7f0d0048;
		public static final int md_black_2=0x7f0d0049;
		public static final int md_black_3=0x7f0d004a;
		public static final int md_white_0=0x7f0d004b;
		public static final int md_white_1=0x7f0d004c;
		public static final int md_white_2=0x7f0d004d;
		public static final int md_white_3=0x7f0d004e;
		public static final int ripple_water=0x7f0d0081;
		public static final int shoot=0x7f0d0086;
		public static final int shoot_selected=0x7f0d0087;
		public static final int text_color_black2=0x7f0d008c;
		public static final int text_color_grey=0x7f0d008d;
		public static final int text_color_white=0x7f0d008e;
		public static final int text_green=0x7f0d008f;
		public static final int text_grey=0x7f0d0090;
		public static final int text_red=0x7f0d0091;
		public static final int title_bg_color=0x7f0d0093;
		public static final int transparent=0x7f0d0094;
		public static final int white=0x7f0d0095;
	}
	public static final class drawable {
		public static final int list_item=0x7f020109;
		public static final int more_black=0x7f02010a;
		public static final int more_white=0x7f02010d;
		public static final int pic_popup=0x7f020111;
		public static final int rate_dialog=0x7f02012f;
		public static final int rate_item=0x7f020130;
		public static final int rate_normal=0x7f020131;
		public static final int rate_pressed=0x7f020132;
		public static final int share_others=0x7f02013b;
		public static final int thumb_down=0x7f02017a;
		public static final int thumb_up=0x7f02017b;
		public static final int trans=0x7f020187;
	}
	public static final class layout {
		public static final int image_share=0x7f040044;
		public static final int rate_dialog=0x7f040077;
		public static final int share_item=0x7f04007c;
		public static final int video_share=0x7f040084;
	}
	public static final class id {
		public static final int feedback=0x7f0f016e;
		public static final int icon=0x7f0f0057;
		public static final int image=0x7f0f0054;
		public static final int path=0x7f0f00fb;
		public static final int rate_app=0x7f0f016c;
		public static final int rating=0x7f0f016d;
		public static final int share_grid=0x7f0f00fc;
		public static final int title=0x7f0f0058;
		public static final int title_layout=0x7f0f00fa;
		public static final int video=0x7f0f0093;
		public static final int video_path=0x7f0f0186;
	}
	public static final class dimen {
		public static final int rate_dialog_height=0x7f090090;
		public static final int rate_dialog_width=0x7f090091;
	}
	public static final class string {
		public static final int rate_app=0x7f08013c;
		public static final int share=0x7f08009e;
		public static final int share_app=0x7f08009f;
		public static final int share_content=0x7f0800a1;
	}
	public static final class style {
		public static final int Theme_dialog=0x7f0a0102;
	}
}
