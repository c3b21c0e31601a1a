/*
 * Shows a bottom dialog with four linked wheels (year, month-day, hour, minute) that pick a moment
 * between a start and an end time. By default the range runs from now to one year ahead, and the
 * wheels open on now or on a preset default time. The wheels are filled in order from year to
 * minute, because each later list is trimmed by the positions of the earlier wheels. Turning a
 * wheel rebuilds every wheel after it. Confirming turns the four selected strings into a
 * "yyyy-MM-dd HH:mm" text and hands it to the registered callback.
 */
package com.torbenia.wwdz.common.view.date;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseDialogDateChooseBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.view.wheelview.OnWheelChangedListener;
import com.torbenia.wwdz.common.view.wheelview.WheelView;
import com.torbenia.wwdz.common.view.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 描述：日期选择框
 */
public class DateDialogFragment extends WwdzBaseBottomDialog<BaseDialogDateChooseBinding> {

    /**
     * The selected entry is drawn at MAX_TEXT_SIZE and the others at MIN_TEXT_SIZE. Both sizes are
     * also passed into each adapter.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    /**
     * startCalendar is the lower bound and endCalendar the upper bound; nowCalendar is the value
     * the wheels open on, either the current time or defaultTime.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Calendar nowCalendar;
    /**
     * Each arry_ list holds one wheel's display strings and is cleared and refilled in place; its
     * adapter keeps a reference to the same list.
     */
    private ArrayList<String> arry_year = new ArrayList<>();
    private CalendarTextAdapter mYearAdapter;
    private ArrayList<String> arry_date = new ArrayList<>();
    private CalendarTextAdapter mDateAdapter;
    private ArrayList<String> arry_hour = new ArrayList<>();
    private CalendarTextAdapter mHourAdapter;
    private ArrayList<String> arry_minute = new ArrayList<>();
    private CalendarTextAdapter mMinuteAdapter;
    /**
     * These are indexes into the current lists, not calendar values. For example, yearPosition 0
     * means the start year, and a later wheel reads 0 or size-1 here to tell whether it sits on
     * the range boundary.
     */
    private int yearPosition;
    private int datePosition;
    private int hourPosition;
    private int minutePosition;

    /**
     * Zero means no default. The value is read only in initView, so setDefaultTime must be called
     * before the view is built.
     */
    private long defaultTime = 0L;
    private DateChooseInterface dateChooseInterface;
    
    public static DateDialogFragment newInstance() {
        return new DateDialogFragment();
    }

    /**
     * Both times are epoch milliseconds, stored under the keys that initView reads back.
     */
    public static DateDialogFragment newInstance(long startTime, long endTime) {
        Bundle bundle = new Bundle();
        bundle.putLong("START_TIME", startTime);
        bundle.putLong("END_TIME", endTime);
        DateDialogFragment dateDialogFragment = new DateDialogFragment();
        dateDialogFragment.setArguments(bundle);
        return dateDialogFragment;
    }

    @Override
    public void initView() {
        // -1 marks a missing argument. With newInstance() the range is therefore now to now plus
        // one year.
        long startTime = -1;
        long endTime = -1;
        if (getArguments() != null) {
            startTime = getArguments().getLong("START_TIME", -1);
            endTime = getArguments().getLong("END_TIME", -1);
        }
        startCalendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();//当前时间
        endCalendar = Calendar.getInstance();

        endCalendar.add(Calendar.YEAR, 1);//+1年

        if (startTime != -1) {
            startCalendar.setTimeInMillis(startTime);
        }
        // The end time is used only when it is later than the start value read. When both are
        // absent (-1 and -1), the comparison fails and the one-year default stays.
        if(endTime > startTime){
            endCalendar.setTimeInMillis(endTime);
        }
        if (defaultTime > 0){
            nowCalendar.setTimeInMillis(defaultTime);
        }
        // The order is required: initDate reads yearPosition, initHour reads the year and date
        // positions and list sizes, and initMinute reads all three.
        initYear();
        initDate(true);
        initHour(true);
        initMinute(true);
        initListener();
        onViewClick();
    }

    /**
     * Minutes normally run 0..59. When the first year, date and hour are all selected, the list
     * starts at the start minute; when the last of each is selected, it ends at the end minute.
     * For example, a start of 10:45 gives a first list of 45..59.
     */
    private void initMinute(boolean isInit) {
        arry_minute.clear();
        int currentMinute = nowCalendar.get(Calendar.MINUTE);
        int cur_start_minute = 0;
        int cur_end_minute = 59;
        int startH = startCalendar.get(Calendar.MINUTE);
        int endH = endCalendar.get(Calendar.MINUTE);
        if (yearPosition == 0 && datePosition == 0 && hourPosition == 0) {//开始时
            cur_start_minute = startH;
        }
        if (yearPosition == arry_year.size() - 1 && datePosition == arry_date.size() - 1 && hourPosition == arry_hour.size() - 1) {//结束时
            cur_end_minute = endH;
        }
        for (int i = cur_start_minute; i <= cur_end_minute; i++) {
            String temp = i + "";
            if (i < 10) {
                temp = "0" + i;
            }
            arry_minute.add(temp);
            //判断位置
            if (isInit && currentMinute == i) {
                minutePosition = arry_minute.size()-1;
            }
        }
        // Keeps a carried-over position inside a shorter list. For example, position 30 with the
        // list 45..59 (15 entries) becomes 14.
        if (minutePosition >= arry_minute.size()) {
            minutePosition = arry_minute.size()-1;
        }
        mMinuteAdapter = new CalendarTextAdapter(getContext(), arry_minute, minutePosition, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        binding.minuteWv.setVisibleItems(5);
        binding.minuteWv.setViewAdapter(mMinuteAdapter);
        binding.minuteWv.setCurrentItem(minutePosition);
        setTextViewStyle(arry_minute.get(minutePosition) + "", mMinuteAdapter);
    }

    /**
     * This works like initMinute over hours 0..23. It is bounded by the start hour only when the
     * first year and date are selected, and by the end hour only when the last ones are.
     */
    private void initHour(boolean isInit) {
        arry_hour.clear();
        int currentHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int cur_start_hour = 0;
        int cur_end_hour = 23;
        int startH = startCalendar.get(Calendar.HOUR_OF_DAY);
        int endH = endCalendar.get(Calendar.HOUR_OF_DAY);
        if (yearPosition == 0 && datePosition == 0) {//开始时
            cur_start_hour = startH;
        }
        if (yearPosition == arry_year.size() - 1 && datePosition == arry_date.size() - 1) {//结束时
            cur_end_hour = endH;
        }
        for (int i = cur_start_hour; i <= cur_end_hour; i++) {
            String temp = i + "";
            if (i < 10) {
                temp = "0" + i;
            }
            arry_hour.add(temp);
            //判断位置
            if (isInit && currentHour == i) {
                hourPosition = arry_hour.size()-1;
            }
        }
        if (hourPosition >= arry_hour.size()) {
            hourPosition = arry_hour.size()-1;
        }
        mHourAdapter = new CalendarTextAdapter(getContext(), arry_hour, hourPosition, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        binding.hourWv.setVisibleItems(5);
        binding.hourWv.setViewAdapter(mHourAdapter);
        binding.hourWv.setCurrentItem(hourPosition);
        setTextViewStyle(arry_hour.get(hourPosition) + "", mHourAdapter);
    }

    /**
     * Applies the Gregorian leap-year rule: 2024 and 2000 are leap years, 1900 is not.
     */
    private boolean isRunNian(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Appends "MM月dd日" entries for one year to arry_date without clearing it, so the caller must
     * clear it first. The value 100 works as "no limit": months are capped by i <= 12, and a day
     * bound of 100 is never used because no month equals 100.
     */
    private void getDateList(int year, boolean isInit) {
        int startY = startCalendar.get(Calendar.YEAR);
        int endY = endCalendar.get(Calendar.YEAR);
        int currentMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int currentDay = nowCalendar.get(Calendar.DATE);
        int cur_start_month = 1;
        int cur_end_month = 100;
        int cur_start_day = 1;
        int cur_end_day = 100;
        int startM = startCalendar.get(Calendar.MONTH) + 1;
        int endM = endCalendar.get(Calendar.MONTH) + 1;
        int startD = startCalendar.get(Calendar.DATE);
        int endD = endCalendar.get(Calendar.DATE);
        // In the start year, months begin at the start month, and that first month begins at the
        // start day.
        if (startY == year) {//开始时
            cur_start_month = startM;
            cur_start_day = startD;
        }
        if (endY == year) {//结束时
            cur_end_month = endM;
            cur_end_day = endD;
        }
        boolean flag = isRunNian(year);
        for (int i = cur_start_month; i <= cur_end_month && i <= 12; i++) {
            int start_day = 1;
            // Only the first month of the range begins at cur_start_day; every later month begins
            // at 1.
            if (i == cur_start_month) start_day = cur_start_day;
            // In the end month the month length is replaced by the end day. For example, an end of
            // 2025-02-10 in a non-leap year gives February 01..10.
            int end_day = 31;//每月结束的天数，默认31天
            switch (i) {
                case 1:// 如果是1,3,5,7,8,10,12结束日期为31
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    if (i == cur_end_month) {
                        end_day = cur_end_day;
                    }
                    break;
                case 4:// 如果是4,6,9,11,结束日期为30
                case 6:
                case 9:
                case 11:
                    end_day = 30;
                    if (i == cur_end_month) {
                        end_day = cur_end_day;
                    }
                    break;
                case 2://如果为闰年结束日期为29，否则28
                    if (!flag) {
                        end_day = 28;
                        if (i == cur_end_month) {
                            end_day = cur_end_day;
                        }
                    } else {
                        end_day = 29;
                        if (i == cur_end_month) {
                            end_day = cur_end_day;
                        }
                    }
                    break;
            }
            for (int j = start_day; j <= end_day; j++) {
                String month = i + "";
                String day = j + "";
                if (i < 10) {
                    month = "0" + i;
                }
                if (j < 10) {
                    day = "0" + j;
                }
                arry_date.add(month + "月" + day + "日");
                //判断位置(唯一)
                if (isInit && currentMonth == i && currentDay == j) {
                    datePosition = arry_date.size()-1;
                }
            }
        }
    }

    /**
     * The year list counts up from the start year one by one, so startY + yearPosition is the
     * selected year.
     */
    private void initDate(boolean isInit) {
        arry_date.clear();
        int startY = startCalendar.get(Calendar.YEAR);
        // After the rebuild, a position carried over from a longer year is clamped to the last
        // date.
        getDateList(startY + yearPosition, isInit);
        if (datePosition >= arry_date.size()) {
            datePosition = arry_date.size()-1;
        }
        mDateAdapter = new CalendarTextAdapter(getContext(), arry_date, datePosition, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        binding.dateWv.setVisibleItems(5);
        binding.dateWv.setViewAdapter(mDateAdapter);
        binding.dateWv.setCurrentItem(datePosition);
        setTextViewStyle(arry_date.get(datePosition), mDateAdapter);
    }

    /**
     * yearPosition is the current year minus the start year, clamped to 0..size-1. For example, a
     * start in 2023 and now in 2024 gives 1; a now before the start gives 0; a now after the end
     * gives the last year.
     */
    private void initYear() {
        arry_year.clear();
        int startY = startCalendar.get(Calendar.YEAR);
        int currentYear = nowCalendar.get(Calendar.YEAR);
        int endY = endCalendar.get(Calendar.YEAR);
        yearPosition = Math.max(currentYear - startY, 0);
        for (int i = startY; i <= endY; i++) {
            arry_year.add(i + "年");
        }
        if (yearPosition >= arry_year.size()) {
            yearPosition = arry_year.size()-1;
        }
        mYearAdapter = new CalendarTextAdapter(getContext(), arry_year, yearPosition, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        binding.yearWv.setVisibleItems(5);
        binding.yearWv.setViewAdapter(mYearAdapter);
        binding.yearWv.setCurrentItem(yearPosition);
    }

    /**
     * Each listener records its wheel's new index, enlarges the selected text, and rebuilds the
     * wheels after it with isInit false. Those wheels keep their index positions, clamped to the
     * new list lengths, instead of jumping back to nowCalendar.
     */
    private void initListener() {
        binding.yearWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearPosition = wheel.getCurrentItem();
                String currentText = (String) mYearAdapter.getItemText(yearPosition);
                setTextViewStyle(currentText, mYearAdapter);
                initDate(false);
                initHour(false);//年变化整个刷新
                initMinute(false);
            }
        });
        binding.dateWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                datePosition = wheel.getCurrentItem();
                String currentText = (String) mDateAdapter.getItemText(datePosition);
                setTextViewStyle(currentText, mDateAdapter);
                initHour(false);//日期变化 时和分刷新
                initMinute(false);
            }
        });
        binding.hourWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                hourPosition = wheel.getCurrentItem();
                String currentText = (String) mHourAdapter.getItemText(hourPosition);
                setTextViewStyle(currentText, mHourAdapter);
                initMinute(false);//时变化分刷新
            }
        });
        binding.minuteWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                minutePosition = wheel.getCurrentItem();
                String currentText = (String) mMinuteAdapter.getItemText(minutePosition);
                setTextViewStyle(currentText, mMinuteAdapter);
            }
        });
    }

    /**
     * Walks the item views the adapter has created and compares each one's text with the selected
     * text. Matches get MAX_TEXT_SIZE and the rest get MIN_TEXT_SIZE. Entries within one wheel are
     * distinct, so only views showing the selected value grow.
     */
    public void setTextViewStyle(String currentText, CalendarTextAdapter calendarTextAdapter) {
        ArrayList<View> arrayList = calendarTextAdapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            String currentText2 = textView.getText().toString();
            if (currentText.equals(currentText2)) {
                textView.setTextSize(MAX_TEXT_SIZE);
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
            }
        }
    }

    /**
     * Feeds a wheel from a list of strings, using the base_item_birth_year layout and its value
     * TextView for each row.
     */
    public class CalendarTextAdapter extends AbstractWheelTextAdapter {
        public ArrayList<String> list;

        public CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.base_item_birth_year, R.id.item_birth_year_value, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // The count comes from the shared list reference, so it follows any in-place refill of
            // that list.
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }

    /**
     * Cancel only closes the dialog; confirm reports the selection first and then closes it.
     */
    private void onViewClick() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no callback registered, confirm just closes the dialog.
                if (dateChooseInterface != null) {
                    // The four selections are combined into one text. For example, "2024年",
                    // "03月05日", "14" and "07" give "2024-03-05 14:07".
                    String dateTime = strTimeToDateFormat(arry_year.get(yearPosition), arry_date.get(datePosition),
                            arry_hour.get(hourPosition),arry_minute.get(minutePosition));
                    dateChooseInterface.getDateTime(dateTime);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Produces a date without a time. For example, "2024年" and "03月05日" give "2024-03-05".
     */
    private  String strTimeToDateFormat(String yearDateStr, String monthDateStr){
        return yearDateStr.replace("年","-")
                +monthDateStr.replace("月","-").replace("日","");
    }

    /**
     * 年 and 月 become dashes, and 日 becomes the space before "hour:minute".
     */
    private  String strTimeToDateFormat(String yearDateStr, String monthDateStr,String hourStr,String minuteStr){
        return yearDateStr.replace("年","-")
                +monthDateStr.replace("月","-").replace("日"," ")
                +hourStr+":"+minuteStr;
    }

    private void dismissDialog() {
        dismiss();
    }

    public void setDateChooseInterface(DateChooseInterface dateChooseInterface) {
        this.dateChooseInterface = dateChooseInterface;
    }

    /**
     * The value is in epoch milliseconds, and zero or a negative value leaves the current time as
     * the start selection.
     */
    public void setDefaultTime(long defaultTime) {
        this.defaultTime = defaultTime;
    }

    /**
     * Receives the chosen moment as a "yyyy-MM-dd HH:mm" string.
     */
    public interface DateChooseInterface {
        void getDateTime(String time);
    }
}
