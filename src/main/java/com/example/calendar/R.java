package com.example.calendar;

public final class R {
    public static final class attr {
        public static final int mcv_arrowColor=0x7f010093;
        public static final int mcv_dateTextAppearance=0x7f010090;
        public static final int mcv_firstDayOfWeek=0x7f01009b;
        public static final int mcv_headerTextAppearance=0x7f010092;
        public static final int mcv_leftArrowMask=0x7f010094;
        public static final int mcv_monthLabels=0x7f010099;
        public static final int mcv_rightArrowMask=0x7f010095;
        public static final int mcv_selectionColor=0x7f010096;
        public static final int mcv_showOtherDates=0x7f010097;
        public static final int mcv_tileSize=0x7f01009a;
        public static final int mcv_weekDayLabels=0x7f010098;
        public static final int mcv_weekDayTextAppearance=0x7f010091;
    }
    public static final class array {
        public static final int calendar_weekday_labels=0x7f0d0000;
        public static final int chinese_month_labels=0x7f0d0001;
        public static final int chinese_ten_labels=0x7f0d0002;
    }
    public static final class color {
        public static final int calendar_lua_font_colour=0x7f0e0043;
        public static final int calendar_sola_font_colour=0x7f0e0046;
        public static final int mcv_text_date_dark=0x7f0e01d8;
        public static final int mcv_text_date_light=0x7f0e01d9;
    }
    public static final class dimen {
        public static final int calendar_defalt_size=0x7f090001;
        public static final int calendar_lu_font=0x7f090002;
        public static final int calendar_sola_font=0x7f090003;
    }
    public static final class drawable {
        public static final int calendar_background=0x7f02010e;
        public static final int calendar_left_icon=0x7f020115;
        public static final int calendar_right_icon=0x7f020128;
        public static final int calendar_selected_background=0x7f020129;
        public static final int ic_launcher=0x7f020251;
        public static final int mcv_action_next=0x7f020387;
        public static final int mcv_action_previous=0x7f020388;
    }
    public static final class id {
        public static final int calendarView=0x7f0f06a0;
        public static final int friday=0x7f0f0046;
        public static final int mcv_pager=0x7f0f000d;
        public static final int monday=0x7f0f0047;
        public static final int saturday=0x7f0f0048;
        public static final int sunday=0x7f0f0049;
        public static final int thursday=0x7f0f004a;
        public static final int tuesday=0x7f0f004b;
        public static final int wednesday=0x7f0f004c;
    }
    public static final class layout {
        public static final int main=0x7f0401ea;
    }
    public static final class string {
        public static final int app_name=0x7f0801d0;
        public static final int calendar_pop_new_label=0x7f0801f0;
        public static final int calendar_pop_view_label=0x7f0801f1;
        public static final int chinese_month=0x7f0801f7;
        public static final int chinese_more=0x7f0801f8;
        public static final int chinese_tenth=0x7f0801f9;
    }
    public static final class style {
        public static final int TextAppearance_MaterialCalendarWidget_Date=0x7f0a0100;
        public static final int TextAppearance_MaterialCalendarWidget_Header=0x7f0a0101;
        public static final int TextAppearance_MaterialCalendarWidget_WeekDay=0x7f0a0102;
        public static final int calendarViewStyle=0x7f0a0025;
    }
    public static final class styleable {
        public static final int[] MaterialCalendarView={
            0x7f010090, 0x7f010091, 0x7f010092, 0x7f010093,
            0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097,
            0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b
        };
        public static final int MaterialCalendarView_mcv_arrowColor=3;
        public static final int MaterialCalendarView_mcv_dateTextAppearance=0;
        public static final int MaterialCalendarView_mcv_firstDayOfWeek=11;
        public static final int MaterialCalendarView_mcv_headerTextAppearance=2;
        public static final int MaterialCalendarView_mcv_leftArrowMask=4;
        public static final int MaterialCalendarView_mcv_monthLabels=9;
        public static final int MaterialCalendarView_mcv_rightArrowMask=5;
        public static final int MaterialCalendarView_mcv_selectionColor=6;
        public static final int MaterialCalendarView_mcv_showOtherDates=7;
        public static final int MaterialCalendarView_mcv_tileSize=10;
        public static final int MaterialCalendarView_mcv_weekDayLabels=8;
        public static final int MaterialCalendarView_mcv_weekDayTextAppearance=1;
    }
}
