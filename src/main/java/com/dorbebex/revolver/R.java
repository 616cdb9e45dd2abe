package com.dorbebex.revolver;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
    }
    public static final class id {
        public static final int batteryContainer=0x7f060001;
        public static final int layout=0x7f060000;
        public static final int layout2=0x7f060003;
        public static final int notification_image=0x7f060002;
        public static final int notification_text=0x7f060005;
        public static final int notification_title=0x7f060004;
    }
    public static final class layout {
        public static final int native_notification=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int NotificationText=0x7f040001;
        public static final int NotificationTitle=0x7f040002;
        public static final int UnityThemeSelector=0x7f040000;
    }
}
