package util.rate;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class drawable {
		public static final int pic_popup=0x7f020111;
		public static final int rate_dialog=0x7f02012f;
		public static final int rate_item=0x7f020130;
		public static final int rate_normal=0x7f020131;
		public static final int rate_pressed=0x7f020132;
		public static final int thumb_down=0x7f02017a;
		public static final int thumb_up=0x7f02017b;
	}
	public static final class layout {
		public static final int rate_dialog=0x7f040077;
	}
	public static final class id {
		public static final int feedback=0x7f0f016e;
		public static final int rate_app=0x7f0f016c;
		public static final int rating=0x7f0f016d;
	}
	public static final class dimen {
		public static final int rate_dialog_height=0x7f090090;
		public static final int rate_dialog_width=0x7f090091;
	}
	public static final class string {
		public static final int rate_app=0x7f08013c;
	}
	public static final class style {
		public static final int Theme_dialog=0x7f0a0102;
	}
}
