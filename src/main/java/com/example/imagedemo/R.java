package com.example.imagedemo;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f09001d;
        public static final int activity_vertical_margin=0x7f09005c;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020251;
    }
    public static final class id {
        public static final int action_settings=0x7f0f07cf;
        public static final int gridview=0x7f0f0216;
        public static final int image=0x7f0f0061;
        public static final int indicator=0x7f0f04ca;
        public static final int iv_avatar=0x7f0f05ac;
        public static final int iv_image=0x7f0f0557;
        public static final int listview=0x7f0f01a8;
        public static final int loading=0x7f0f04c8;
        public static final int pager=0x7f0f04c9;
        public static final int tv_content=0x7f0f05ad;
        public static final int tv_title=0x7f0f046d;
    }
    public static final class layout {
        public static final int activity_main=0x7f040076;
        public static final int image_detail_fragment=0x7f04014a;
        public static final int image_detail_pager=0x7f04014b;
        public static final int item_gridview=0x7f04016b;
        public static final int item_list=0x7f040183;
    }
    public static final class menu {
        public static final int main=0x7f100000;
    }
    public static final class string {
        public static final int action_settings=0x7f0801c8;
        public static final int app_name=0x7f0801d0;
        public static final int hello_world=0x7f080215;
        public static final int viewpager_indicator=0x7f080519;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0005;
        public static final int AppTheme=0x7f0a008d;
    }
}
