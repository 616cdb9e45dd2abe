package com.dorbebex.revolvernative;

public final class R {
    public static final class layout {
        public static final int native_notification=0x7f030000;
    }
    public static final class style {
        public static final int NotificationText=0x7f040001;
        public static final int NotificationTitle=0x7f040002;
    }
    public static final class id {
        public static final int batteryContainer=0x7f060001;
        public static final int layout=0x7f060000;
        public static final int layout2=0x7f060003;
        public static final int notification_image=0x7f060002;
        public static final int notification_title=0x7f060004;
        public static final int notification_text=0x7f060005;
    }
}
